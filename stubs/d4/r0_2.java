// Stand-in for the measurement service's logger: one writer per level and origin.
package d4;

public final class r0_2 {
    public final s0_2 k = new s0_2("error");
    public final s0_2 l = new s0_2("service error");
    public final s0_2 m = new s0_2("remote error");
    public final s0_2 n = new s0_2("warn");
    public final s0_2 o = new s0_2("service warn");
    public final s0_2 p = new s0_2("remote warn");
    public final s0_2 q = new s0_2("info");
    public final s0_2 r = new s0_2("debug");
    public final s0_2 s = new s0_2("verbose");
}
