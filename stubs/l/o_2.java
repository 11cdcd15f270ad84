// Stand-in for AppCompat's MenuBuilder: the menu handed to menu callbacks.
package l;

public class o_2 {
}
