// Stand-in for androidx.biometric's BiometricPrompt, the system prompt and the sensor: the prompt stays
// pending until the caller, playing the user, answers; each answer reaches the callback on the executor.
package prompt;

import android.app.Activity;

import java.util.concurrent.Executor;

import animation.CryptoHolder;
import io.flutter.view.j_2;

public final class BiometricPromptCompat {
    /** The last prompt shown. */
    public static BiometricPromptCompat pending;

    public final Executor executor;
    public final j_2 callback;
    public CryptoHolder crypto;

    public BiometricPromptCompat(Activity activity, Executor executor, j_2 callback) {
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
        executor.execute(() -> callback.h0(new AuthResult(crypto)));
    }

    public void error(int code, CharSequence text) {
        executor.execute(() -> callback.f0(code, text));
    }

    public void fail() {
        executor.execute(callback::g0);
    }
}
