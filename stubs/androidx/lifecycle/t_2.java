// Stand-in for androidx.lifecycle.LifecycleOwner: the owner a view lifecycle observer is handed.
package androidx.lifecycle;

public interface t_2 {
}
