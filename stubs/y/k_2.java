// Stand-in for AndroidX core's font style extractor: weight and italic of a font.
package y;

public interface k_2 {
    int q(Object font);

    boolean r(Object font);
}
