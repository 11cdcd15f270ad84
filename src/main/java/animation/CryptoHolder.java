package animation;

import javax.crypto.Cipher;

/** The crypto object (a cipher) that a biometric prompt unlocks. */
public final class CryptoHolder {
    public final Object cipher;

    public CryptoHolder(Cipher cipher) {
        this.cipher = cipher;
    }
}
