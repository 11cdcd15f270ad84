// Stand-in for androidx.collection.ArrayMap: a map sized for a known count.
package r;

import java.util.HashMap;

public class b_2<K, V> extends HashMap<K, V> {
    public b_2(int capacity) {
        super(capacity);
    }
}
