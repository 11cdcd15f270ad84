// Stand-in for OkHttp's HttpMethod: which methods may carry a request body.
package httpmethod;

public final class HttpMethod {
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
