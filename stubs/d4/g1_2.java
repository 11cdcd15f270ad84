// Stand-in for the measurement service's install-referrer request: the package asked about and its client.
package d4;

public final class g1_2 {
    public final String a;
    public final h1_2 b;

    public g1_2(String a, h1_2 b) {
        this.a = a;
        this.b = b;
    }
}
