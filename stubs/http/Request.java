// Stand-in for OkHttp's Request: an immutable HTTP request built from a request builder.
package http;

import app.wrapper.RequestBody;
import biometric.SharePlusSession;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;

public final class Request {
    public final URI url;
    public final String method;
    public final Headers headers;
    public final RequestBody body;
    public final Map<Object, Object> tags;

    /** From the builder's fields as kind 11 lays them out. */
    public Request(SharePlusSession b) {
        url = (URI) b.payload;
        method = (String) b.primaryKey;
        headers = ((Headers.Builder) b.keyStore).build();
        body = (RequestBody) b.cipher;
        tags = Collections.unmodifiableMap(new LinkedHashMap<Object, Object>((Map<?, ?>) b.prefs));
    }
}
