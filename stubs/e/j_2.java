// Stand-in for an AndroidX font request: delivers the loaded typeface to its callback g, if any.
package e;

public final class j_2 {
    public final h_2 g;

    public j_2(h_2 g) {
        this.g = g;
    }
}
