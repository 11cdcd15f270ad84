// Stand-in for Tink's PrimitiveSet.Prefix: an output prefix as a map key, equal by content.
package keyset;

import java.util.Arrays;

public final class PrimitiveKey {
    public final byte[] prefix;

    public PrimitiveKey(byte[] prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PrimitiveKey && Arrays.equals(prefix, ((PrimitiveKey) o).prefix);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(prefix);
    }
}
