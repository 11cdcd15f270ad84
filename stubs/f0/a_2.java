// Stand-in for AndroidX Consumer (androidx.core.util): takes one value.
package f0;

public interface a_2<T> {
    void accept(T value);
}
