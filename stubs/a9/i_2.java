// Stand-in for kotlin.NoWhenBranchMatchedException: no branch of a when matched.
package a9;

public class i_2 extends RuntimeException {
}
