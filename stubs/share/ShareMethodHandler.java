// Stand-in for share_plus's plugin: answers "share" and "shareFiles" through a SharePlusSession.
package share;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.List;
import java.util.Map;

import kotlin.LazyKt;

import biometric.SharePlusSession;
import channel.MethodCall;
import channel.MethodCallHandler;
import channel.ResultChannel;
import results.ResultSink;

public final class ShareMethodHandler implements MethodCallHandler {
    public final ShareSuccessManager manager = new ShareSuccessManager();
    public final SharePlusSession session = new SharePlusSession();

    /** With an activity the call is answered when the chooser returns; without, at once. */
    public ShareMethodHandler(Context context, Activity activity) {
        session.payload = context;
        session.keyStore = activity;
        session.cipher = manager;
        session.primaryKey = LazyKt.lazy(() -> context.getPackageName() + ".flutter.share_provider");
        session.prefs = LazyKt.lazy(() -> Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMethodCall(MethodCall call, ResultChannel result) {
        boolean text = call.method.equals("share");
        if (!text && !call.method.equals("shareFiles")) {
            ((ResultSink) result).notImplemented();
            return;
        }
        if (!manager.setCallback(result)) return;
        Map<String, Object> args = (Map<String, Object>) call.arguments;
        try {
            if (text) {
                session.shareText((String) args.get("text"), (String) args.get("subject"));
            } else {
                session.shareFiles((List<String>) args.get("paths"), (List<String>) args.get("mimeTypes"),
                        (String) args.get("text"), (String) args.get("subject"));
            }
        } catch (Exception e) {
            manager.finish("Share failed", e.getMessage());
        }
    }

    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == 22643) manager.onChooserClosed();
    }
}
