// Stand-in for Tink's KeyData proto: the key's type URL, serialized value and material type.
package proto;

public final class KeyData {
    public enum MaterialType { UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE }

    private final String typeUrl;
    private final byte[] value;
    private final MaterialType materialType;

    public KeyData(String typeUrl, byte[] value, MaterialType materialType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.materialType = materialType;
    }

    public String getTypeUrl() { return typeUrl; }

    public byte[] getValue() { return value; }

    public MaterialType getKeyMaterialType() { return materialType; }
}
