// Stand-in for androidx.biometric's BiometricPrompt, the system prompt and the sensor: the prompt stays
// pending until the caller, playing the user, answers; each answer reaches the callback on the executor.
package prompt;

import android.app.Activity;

import java.util.concurrent.Executor;

import animation.CryptoHolder;

public final class BiometricPromptCompat {
    /** The last prompt shown. */
    public static BiometricPromptCompat pending;

    public final Executor executor;
    public final AuthenticationCallback callback;
    public CryptoHolder crypto;

    public BiometricPromptCompat(Activity activity, Executor executor, AuthenticationCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public void authenticate(PromptInfo info, CryptoHolder crypto) {
        if (info == null) throw new IllegalArgumentException("PromptInfo cannot be null.");
        if (crypto == null) throw new IllegalArgumentException("CryptoObject cannot be null.");
        this.crypto = crypto;
        pending = this;
    }

    public void succeed() {
        executor.execute(() -> callback.onAuthenticationSucceeded(new AuthResult(crypto)));
    }

    public void error(int code, CharSequence text) {
        executor.execute(() -> callback.onAuthenticationError(code, text));
    }

    public void fail() {
        executor.execute(callback::onAuthenticationFailed);
    }
}
