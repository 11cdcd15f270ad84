// Stand-in for an entry of the AndroidX registry l2.e_2.
package l2;

public final class a_2 {
}
