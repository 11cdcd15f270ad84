// Stand-in for a measurement config flag: name and default value.
package d4;

public final class e0_2 {
    public final String a;
    public final boolean b;

    public e0_2(String a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
