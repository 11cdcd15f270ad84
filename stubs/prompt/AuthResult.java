// Stand-in for androidx.biometric's BiometricPrompt.AuthenticationResult: the unlocked crypto object.
package prompt;

import animation.CryptoHolder;

public final class AuthResult {
    public final CryptoHolder cryptoHolder;

    public AuthResult(CryptoHolder cryptoHolder) {
        this.cryptoHolder = cryptoHolder;
    }
}
