// Stand-in for Tink's MutableSerializationRegistry: turns serialized keys into parsed keys.
package serialization;

import java.security.GeneralSecurityException;
import keyset.KeyPayload;

public final class KeyParserRegistry {
    public static final KeyParserRegistry INSTANCE = new KeyParserRegistry();

    /** No parser is registered here: the serialization is kept as a legacy key. */
    public KeyPayload parseKey(KeysetParams params) throws GeneralSecurityException {
        return new LegacyKey(params);
    }

    public static final class LegacyKey extends KeyPayload {
        public final KeysetParams serialization;

        LegacyKey(KeysetParams serialization) {
            this.serialization = serialization;
        }
    }
}
