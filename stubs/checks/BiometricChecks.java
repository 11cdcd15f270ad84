// Stand-in for androidx.biometric's AuthenticatorUtils and ContextCompat.checkSelfPermission.
package checks;

import android.content.Context;
import android.os.Process;

import animation.CryptoHolder;
import prompt.PromptInfo;

public final class BiometricChecks {
    /** The allowed authenticators; when unset, strong (15) with a crypto object, else weak (255). */
    public static int getAuthenticators(PromptInfo info, CryptoHolder crypto) {
        int a = info.allowedAuthenticators;
        return a != 0 ? a : crypto != null ? 15 : 255;
    }

    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return (authenticators & 32768) != 0;
    }

    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
