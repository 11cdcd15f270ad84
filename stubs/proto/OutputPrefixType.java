// Stand-in for Tink's OutputPrefixType proto enum (ordinals as in the proto).
package proto;

public enum OutputPrefixType { UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY }
