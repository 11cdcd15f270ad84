// Stand-in for Tink's ProtoKeySerialization: a key in its serialized form.
package serialization;

import java.security.GeneralSecurityException;
import proto.KeyData.MaterialType;
import proto.OutputPrefixType;

public final class KeysetParams {
    public String typeUrl;
    public byte[] value;
    public MaterialType materialType;
    public OutputPrefixType prefixType;
    public Integer idRequirement;

    /** RAW keys must have no ID requirement, every other prefix type must have one. */
    public static KeysetParams create(String typeUrl, byte[] value, MaterialType materialType,
            OutputPrefixType prefixType, Integer idRequirement) throws GeneralSecurityException {
        boolean raw = prefixType == OutputPrefixType.RAW;
        if (raw != (idRequirement == null)) {
            throw new GeneralSecurityException(raw ? "RAW keys must not have an id requirement"
                    : "keys other than RAW must have an id requirement");
        }
        KeysetParams p = new KeysetParams();
        p.typeUrl = typeUrl;
        p.value = value;
        p.materialType = materialType;
        p.prefixType = prefixType;
        p.idRequirement = idRequirement;
        return p;
    }
}
