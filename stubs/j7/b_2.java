// Stand-in for the flutter_secure_storage plugin: answers its channel's calls, one at a time, on a worker thread.
package j7;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;

import app.tasks.QueuedTask;
import channel.MethodCall;
import channel.MethodCallHandler;
import channel.ResultChannel;

public final class b_2 implements MethodCallHandler {
    /** The storage the calls work on. */
    public final u2.h_2 g;
    private final Handler worker;

    public b_2(Context context) {
        g = new u2.h_2(context);
        HandlerThread thread = new HandlerThread("SecureStorage");
        thread.start();
        worker = new Handler(thread.getLooper());
    }

    /** The reply comes from the worker thread. */
    @Override
    public void onMethodCall(MethodCall call, ResultChannel result) {
        // This constructor rotates its arguments: call -> primary, result -> secondary, this -> tertiary.
        worker.post(new QueuedTask(this, call, result, 17));
    }

    /** The stored key of the call's "key" argument: the storage's prefix, "_", the key. */
    public static String a(b_2 plugin, MethodCall call) {
        return plugin.g.prefix + "_" + ((Map<?, ?>) call.arguments).get("key");
    }
}
