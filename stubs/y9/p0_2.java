// Stand-in for kotlinx.coroutines' MutableStateFlow.
package y9;

public interface p0_2 {
}
