// Stand-in for an AndroidX core compat implementation used below API 30 (`a` its flags).
package g0;

public class u_2 {
    public final int a;

    public u_2(int flags) {
        a = flags;
    }
}
