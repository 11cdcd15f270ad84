/*
 * Turns biometric prompt outcomes into replies on a result channel, with a shared boolean ref that
 * ends further replies once set. On success, the cipher from the result's crypto holder processes
 * either the Base64 value stored under encrypted_data, or a fixed string whose Base64 output is
 * then stored there. Both paths reply true, and crypto exceptions map to separate error codes. A
 * rejected attempt sends nothing.
 */
package biometric;

import android.content.SharedPreferences;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import animation.CryptoHolder;

import channel.ResultChannel;

import prompt.AuthResult;
import prompt.AuthenticationCallback;

import results.ResultSink;

/**
 * Completes the result channel at most once for each flag; later callbacks on the same flag are
 * dropped.
 */
public final class BiometricAuthCallback extends AuthenticationCallback {
    public final ResultChannel result;
    /**
     * Supplied by the creator and possibly shared; once true, every later callback returns early.
     */
    public final Ref.BooleanRef authState;
    public final SharePlusSession session;

    public BiometricAuthCallback(Ref.BooleanRef flag, SharePlusSession options, ResultSink callback) {
        this.authState = flag;
        this.session = options;
        this.result = callback;
    }

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        Intrinsics.checkNotNullParameter(errString, "errString");
        Ref.BooleanRef authState = this.authState;
        if (authState.element) {
            return;
        }
        this.result.error("AUTH_ERROR", errString.toString(), null);
        // Set after replying, so this error is the one reported.
        authState.element = true;
    }

    @Override
    public final void onAuthenticationSucceeded(AuthResult authResult) {
        byte[] output;
        SharePlusSession sharePlusSession = this.session;
        Intrinsics.checkNotNullParameter(authResult, "authResult");
        Ref.BooleanRef authState = this.authState;
        if (authState.element) {
            return;
        }
        ResultChannel resultChannel = this.result;
        CryptoHolder cryptoHolder = authResult.cryptoHolder;
        try {
            if (cryptoHolder == null) {
                resultChannel.error("CRYPTO_OBJECT_NULL", "CryptoObject is null", null);
            } else {
                Cipher cipher = (Cipher) cryptoHolder.cipher;
                if (cipher == null) {
                    resultChannel.error("CIPHER_NULL", "Cipher is null", null);
                } else {
                    // The session's prefs are read back as SharedPreferences, so they must be one.
                    SharedPreferences sharedPreferences = ((SharedPreferences) sharePlusSession.prefs);
                    String encryptedDataBase64 = sharedPreferences.getString("encrypted_data", null);
                    // Stored data is run through the cipher; otherwise a fixed value is processed and stored.
                    if (encryptedDataBase64 != null) {
                        byte[] decode = Base64.decode(encryptedDataBase64, Base64.DEFAULT);
                        output = cipher.doFinal(decode);
                        resultChannel.success(Boolean.TRUE);
                    } else {
                        output = cipher.doFinal("Sensitive data".getBytes(Charsets.UTF_8));
                        ((SharedPreferences) sharePlusSession.prefs).edit().putString("encrypted_data", Base64.encodeToString(output, Base64.DEFAULT)).apply();
                        resultChannel.success(Boolean.TRUE);
                    }
                }
            }
        } catch (IllegalBlockSizeException e) {
            resultChannel.error("ENCRYPTION_ERROR", "Failed to encrypt data due to block size issues", null);
        } catch (BadPaddingException e2) {
            resultChannel.error("DECRYPTION_ERROR", "Failed to decrypt data due to bad padding", null);
        } catch (Exception e3) {
            resultChannel.error("CRYPTO_ERROR", "Failed to process data", null);
        }
        // Reached after error replies as well as success, so one call here ends all later
        // reporting.
        authState.element = true;
    }

    @Override
    public final void onAuthenticationFailed() {
    }
}
