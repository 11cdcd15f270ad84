// Stand-in for kotlinx.coroutines' flow internals: `b` is the NULL marker.
package z9;

import n3.r_2;

public final class c_2 {
    public static final r_2 b = new r_2("NULL");
}
