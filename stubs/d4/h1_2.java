// Stand-in for the measurement service's install-referrer client, bound to the service's components a.
package d4;

public final class h1_2 {
    public final t1_2 a;

    public h1_2(t1_2 a) {
        this.a = a;
    }
}
