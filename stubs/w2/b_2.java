// Stand-in for javax.inject.Provider (Dagger): supplies a value.
package w2;

public interface b_2 {
    Object get();
}
