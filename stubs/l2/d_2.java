// Stand-in for an AndroidX completion callback: told the result once the work is done.
package l2;

public interface d_2 {
    void b(Object result);
}
