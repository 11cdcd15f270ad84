// Stand-in for Tink's MutableSerializationRegistry: turns serialized keys into parsed keys.
package serialization;

import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import keyset.KeyPayload;

public final class KeyParserRegistry {
    public static final KeyParserRegistry INSTANCE = new KeyParserRegistry();

    public interface Parser {
        KeyPayload parse(KeysetParams params) throws GeneralSecurityException;
    }

    public final Map<String, Parser> parsers = new ConcurrentHashMap<>();

    /** Parses with the parser of the type URL, else keeps the serialization as a legacy key. */
    public KeyPayload parseKey(KeysetParams params) throws GeneralSecurityException {
        Parser parser = parsers.get(params.typeUrl);
        return parser != null ? parser.parse(params) : new LegacyKey(params);
    }

    public static final class LegacyKey extends KeyPayload {
        public final KeysetParams serialization;

        LegacyKey(KeysetParams serialization) {
            this.serialization = serialization;
        }
    }
}
