// Stand-in for the Flutter engine and its Dart side: delivers a method call to the handler of a
// channel and keeps what the handler answers (success value, error, or not implemented).
package embedding;

import java.util.HashMap;
import java.util.Map;

import channel.MethodCall;
import channel.MethodCallHandler;
import results.ResultSink;

public final class HostEngine {
    public final Map<String, MethodCallHandler> handlers = new HashMap<>();

    public void setMethodCallHandler(String channel, MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Sends a call; the reply may come later, from another thread. */
    public Reply invoke(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return reply;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        } catch (Exception e) {
            // As Flutter's channel does, a handler's exception becomes an error reply.
            reply.error("error", e.getMessage(), null);
        }
        return reply;
    }

    /** What the Dart side receives for one call. */
    public static final class Reply implements ResultSink {
        public volatile boolean done;
        public Object value;
        public String errorCode;
        public String errorMessage;
        public Object errorDetails;
        public boolean notImplemented;

        @Override
        public synchronized void success(Object result) {
            value = result;
            done = true;
        }

        @Override
        public synchronized void error(String code, String message, Object details) {
            errorCode = code;
            errorMessage = message;
            errorDetails = details;
            done = true;
        }

        @Override
        public synchronized void notImplemented() {
            notImplemented = true;
            done = true;
        }

        @Override
        public String toString() {
            if (!done) return "(no reply yet)";
            if (notImplemented) return "not implemented";
            if (errorCode != null) return "error " + errorCode + ": " + errorMessage + (errorDetails == null ? "" : " " + errorDetails);
            return String.valueOf(value);
        }
    }
}
