// Stand-in for Flutter's MethodChannel.Result: the reply to one method call.
package channel;

public interface ResultChannel {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
