// Stand-in for the measurement consent status: one value per consent string character.
package d4;

public enum f2_2 {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    f2_2(char code) {
        this.code = code;
    }
}
