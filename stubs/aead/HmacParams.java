// Stand-in for Tink's AesCtrHmacAeadParameters: the checked parameters of an AES-CTR-HMAC AEAD key.
package aead;

public final class HmacParams {
    public final int aesKeySize;
    public final int hmacKeySize;
    public final int tagSize;
    public final KeyVariant variant;
    public final HashType hashType;

    public HmacParams(int aesKeySize, int hmacKeySize, int tagSize, KeyVariant variant, HashType hashType) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.tagSize = tagSize;
        this.variant = variant;
        this.hashType = hashType;
    }
}
