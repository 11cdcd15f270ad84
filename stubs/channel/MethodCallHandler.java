// Stand-in for Flutter's MethodChannel.MethodCallHandler: handles the calls of one channel.
package channel;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, ResultChannel result) throws Exception;
}
