// Stand-in for Flutter's MethodChannel.Result with its not-implemented answer.
package results;

import channel.ResultChannel;

public interface ResultSink extends ResultChannel {
    void notImplemented();
}
