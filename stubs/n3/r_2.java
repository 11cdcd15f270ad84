// Stand-in for kotlinx.coroutines' Symbol: a named marker, equal only to itself.
package n3;

public final class r_2 {
    public final String a;

    public r_2(String name) {
        a = name;
    }

    @Override
    public String toString() {
        return "<" + a + ">";
    }
}
