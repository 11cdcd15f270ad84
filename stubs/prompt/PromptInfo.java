// Stand-in for androidx.biometric's PromptInfo and its Builder; build() makes the builder's checks.
package prompt;

import android.os.Build;
import android.text.TextUtils;

public final class PromptInfo {
    public CharSequence title, subtitle, negativeButtonText;
    public int allowedAuthenticators;

    public PromptInfo build() {
        int a = allowedAuthenticators, sdk = Build.VERSION.SDK_INT;
        if (TextUtils.isEmpty(title)) throw new IllegalArgumentException("Title must be set and non-empty.");
        // BIOMETRIC_STRONG 15, BIOMETRIC_WEAK 255, DEVICE_CREDENTIAL 32768
        boolean ok = a == 0 || a == 15 || a == 255 || a == (255 | 32768)
                || a == (15 | 32768) && (sdk < 28 || sdk > 29) || a == 32768 && sdk >= 30;
        if (!ok) throw new IllegalArgumentException("Authenticator combination is unsupported on API " + sdk + ": " + a);
        boolean credential = (a & 32768) != 0;
        if (TextUtils.isEmpty(negativeButtonText) != credential) {
            throw new IllegalArgumentException(credential
                    ? "Negative text must not be set if device credential authentication is allowed."
                    : "Negative text must be set and non-empty.");
        }
        // This returns the same object, where the real Builder makes a new PromptInfo.
        return this;
    }
}
