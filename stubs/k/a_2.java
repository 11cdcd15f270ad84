// Stand-in for the measurement job service's holder: keeps the service a.
package k;

public final class a_2 {
    public final Object a;

    public a_2(Object a) {
        this.a = a;
    }
}
