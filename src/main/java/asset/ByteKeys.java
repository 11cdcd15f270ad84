package asset;

/** The version bytes of an ART baseline profile (three ASCII digits and a NUL) per API level. */
public final class ByteKeys {
    public static final byte[] keyApi26 = {'0', '0', '5', 0};
    public static final byte[] keyApi27 = {'0', '0', '9', 0};
    public static final byte[] keyApi28To30 = {'0', '1', '0', 0};
    public static final byte[] keyApi31To34 = {'0', '1', '5', 0};
}
