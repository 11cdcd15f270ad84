// Stand-in for a shared default value object (`a` the singleton).
package f;

public final class c_2 {
    public static final c_2 a = new c_2();
}
