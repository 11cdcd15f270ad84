// Stand-in for a compiler switch map: log type (1..5) at index type - 1 -> logger slot
// (1 debug, 2 error, 3 warning, 4 verbose, 5 info).
package d4;

public final class m1_2 {
    public static final int[] a = {1, 2, 3, 4, 5};
}
