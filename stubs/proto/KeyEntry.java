// Stand-in for Tink's Keyset.Key proto: one key of a keyset.
package proto;

public final class KeyEntry {
    private final KeyData keyData;
    private final KeyStatus status;
    private final int keyId;
    private final OutputPrefixType prefixType;

    public KeyEntry(KeyData keyData, KeyStatus status, int keyId, OutputPrefixType prefixType) {
        this.keyData = keyData;
        this.status = status;
        this.keyId = keyId;
        this.prefixType = prefixType;
    }

    /**
     * Unlike protobuf getters, which return a default instance, null stays null.
     */
    public KeyData getKeyData() { return keyData; }

    public KeyStatus getStatus() { return status; }

    public int getKeyId() { return keyId; }

    public OutputPrefixType getOutputPrefixType() { return prefixType; }
}
