// Stand-in for androidx.lifecycle.Observer: told of each new value.
package androidx.lifecycle;

public interface b0_2 {
    void p(Object value);
}
