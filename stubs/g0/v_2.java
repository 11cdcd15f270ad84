// Stand-in for the AndroidX core compat implementation used on API 30 and above.
package g0;

public class v_2 {
}
