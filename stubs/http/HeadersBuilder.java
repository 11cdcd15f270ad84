// Stand-in for OkHttp's Headers.Builder: keeps header names and values in the order added.
package http;

import java.util.ArrayList;
import java.util.List;

public final class HeadersBuilder {
    /** Alternating names and values. */
    public final List<String> namesAndValues = new ArrayList<>();

    /** Adds a "Name: value" line. */
    public HeadersBuilder addLine(String line) {
        int colon = line.indexOf(':');
        if (colon == -1) throw new IllegalArgumentException("Unexpected header: " + line);
        String name = line.substring(0, colon).trim();
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
        namesAndValues.add(name);
        namesAndValues.add(line.substring(colon + 1).trim());
        return this;
    }
}
