// Stand-in for Tink's Key: the base of parsed keys.
package keyset;

public abstract class KeyPayload {
    /** The output prefix of RAW keys. */
    public static final byte[] EMPTY_PREFIX = new byte[0];
}
