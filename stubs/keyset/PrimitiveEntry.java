// Stand-in for Tink's PrimitiveSet.Entry: a primitive with the key it was made from.
package keyset;

import primitive.Primitive;
import proto.KeyStatus;
import proto.OutputPrefixType;

public final class PrimitiveEntry {
    public final Primitive fullPrimitive;
    public final Object primitive;
    public final byte[] outputPrefix;
    public final KeyStatus status;
    public final OutputPrefixType prefixType;
    public final int keyId;
    public final String typeUrl;
    public final KeyPayload parsedKey;

    public PrimitiveEntry(Primitive fullPrimitive, Object primitive, byte[] outputPrefix, KeyStatus status,
            OutputPrefixType prefixType, int keyId, String typeUrl, KeyPayload parsedKey) {
        this.fullPrimitive = fullPrimitive;
        this.primitive = primitive;
        this.outputPrefix = outputPrefix;
        this.status = status;
        this.prefixType = prefixType;
        this.keyId = keyId;
        this.typeUrl = typeUrl;
        this.parsedKey = parsedKey;
    }
}
