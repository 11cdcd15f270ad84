// Stand-in for OkHttp's HttpUrl.Builder: parses and checks an http/https URL.
package http;

import java.net.URI;

public final class UrlBuilder {
    private URI url;

    /** Parses input (relative to base, if any); only http and https URLs with a host pass. */
    public UrlBuilder parse(URI base, String input) {
        URI u;
        try {
            u = base != null ? base.resolve(input) : new URI(input);
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        String s = u.getScheme();
        if (!"http".equalsIgnoreCase(s) && !"https".equalsIgnoreCase(s)) {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + s + "'");
        }
        if (u.getHost() == null) throw new IllegalArgumentException("Invalid URL host: " + input);
        url = u;
        return this;
    }

    public URI build() {
        return url;
    }
}
