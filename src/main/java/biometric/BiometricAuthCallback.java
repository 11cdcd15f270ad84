package biometric;

import android.content.SharedPreferences;
import android.util.Base64;

import io.flutter.view.j_2;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import animation.CryptoHolder;

import channel.ResultChannel;

import auth.AuthState;

import prompt.AuthResult;

import text.TextCharsets;

import results.ResultSink;

/**
 * Completes the result channel at most once for each AuthState; later callbacks on the same state
 * are dropped.
 */
public final class BiometricAuthCallback extends j_2 {
    public final ResultChannel result;
    public final AuthState authState;
    public final SharePlusSession session;

    public BiometricAuthCallback(AuthState flag, SharePlusSession options, ResultSink callback) {
        this.authState = flag;
        this.session = options;
        this.result = callback;
    }

    @Override
    public final void f0(int errorCode, CharSequence errString) {
        j_2.w(errString, "errString");
        AuthState authState = this.authState;
        // Error and success share this flag, so only the first outcome reaches the channel.
        if (authState.handled) {
            return;
        }
        this.result.error("AUTH_ERROR", errString.toString(), null);
        authState.handled = true;
    }

    @Override
    public final void h0(AuthResult authResult) {
        byte[] output;
        SharePlusSession sharePlusSession = this.session;
        j_2.w(authResult, "authResult");
        AuthState authState = this.authState;
        if (authState.handled) {
            return;
        }
        ResultChannel resultChannel = this.result;
        CryptoHolder cryptoHolder = authResult.cryptoHolder;
        try {
            // A missing crypto holder or cipher is reported as an error and still marks the state
            // handled.
            if (cryptoHolder == null) {
                resultChannel.error("CRYPTO_OBJECT_NULL", "CryptoObject is null", null);
            } else {
                Cipher cipher = (Cipher) cryptoHolder.cipher;
                if (cipher == null) {
                    resultChannel.error("CIPHER_NULL", "Cipher is null", null);
                } else {
                    SharedPreferences sharedPreferences = ((SharedPreferences) sharePlusSession.prefs);
                    String string = sharedPreferences.getString("encrypted_data", null);
                    String encryptedDataBase64 = string;
                    // Stored data is run through the cipher; otherwise a fixed value is processed and stored.
                    if (encryptedDataBase64 != null) {
                        // Flag 0 is Base64.DEFAULT, the same flag used when the value is stored
                        // below, so the stored text decodes.
                        byte[] decode = Base64.decode(encryptedDataBase64, 0);
                        output = cipher.doFinal(decode);
                        resultChannel.success(Boolean.TRUE);
                    } else {
                        output = cipher.doFinal("Sensitive data".getBytes(TextCharsets.defaultCharset));
                        ((SharedPreferences) sharePlusSession.prefs).edit().putString("encrypted_data", Base64.encodeToString(output, 0)).apply();
                        resultChannel.success(Boolean.TRUE);
                    }
                }
            }
        } catch (IllegalBlockSizeException e) {
            // The two cipher exceptions are caught before the general Exception so each keeps its
            // own error code.
            resultChannel.error("ENCRYPTION_ERROR", "Failed to encrypt data due to block size issues", null);
        } catch (BadPaddingException e2) {
            resultChannel.error("DECRYPTION_ERROR", "Failed to decrypt data due to bad padding", null);
        } catch (Exception e3) {
            resultChannel.error("CRYPTO_ERROR", "Failed to process data", null);
        }
        // Reached after every outcome, including caught errors, so this callback reports only
        // once.
        authState.handled = true;
    }

    @Override
    public final void g0() {
    }
}
