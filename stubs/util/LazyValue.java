// Stand-in for Kotlin's Lazy (by lazy { }): a value computed on the first get() and kept.
package util;

import java.util.function.Supplier;

public final class LazyValue<T> {
    private Supplier<T> init;
    private T value;

    public LazyValue(Supplier<T> init) {
        this.init = init;
    }

    public synchronized T get() {
        if (init != null) {
            value = init.get();
            init = null;
        }
        return value;
    }
}
