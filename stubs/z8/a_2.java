// Stand-in for a Dagger provider of the application Context.
package z8;

public interface a_2 {
    Object get();
}
