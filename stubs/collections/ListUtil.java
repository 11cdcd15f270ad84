// Stand-in for Kotlin's List.first().
package collections;

import java.util.List;
import java.util.NoSuchElementException;

public final class ListUtil {
    public static <T> T first(List<T> list) {
        if (list.isEmpty()) throw new NoSuchElementException("List is empty.");
        return list.get(0);
    }
}
