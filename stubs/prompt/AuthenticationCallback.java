// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationCallback: what a prompt tells its caller.
package prompt;

public abstract class AuthenticationCallback {
    /** The prompt ended with an error code and its text. */
    public void onAuthenticationError(int errorCode, CharSequence errString) {
    }

    /** A try was not recognised; the prompt stays open. */
    public void onAuthenticationFailed() {
    }

    /** The user was authenticated. */
    public void onAuthenticationSucceeded(AuthResult result) {
    }
}
