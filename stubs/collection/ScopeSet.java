// Stand-in for the ArraySet of Google Play services scopes: a set of scope strings.
package collection;

import java.util.LinkedHashSet;

public final class ScopeSet extends LinkedHashSet<String> {
}
