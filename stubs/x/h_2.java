// Stand-in for FontsContractCompat.FontInfo: `b` weight, `c` italic.
package x;

public final class h_2 {
    public final int b;
    public final boolean c;

    public h_2(int weight, boolean italic) {
        b = weight;
        c = italic;
    }
}
