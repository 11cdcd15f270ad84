// Stand-in for Flutter's FlutterActivity: makes the engine stand-in, registers the app's plugins
// (secure storage, share) and lets the subclass configure its own channels.
package embedding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import share.ShareMethodHandler;

public class HostContext extends Activity {
    public static final String STORAGE_CHANNEL = "plugins.it_nomads.com/flutter_secure_storage";
    public static final String SHARE_CHANNEL = "dev.fluttercommunity.plus/share";

    public HostEngine engine;
    public ShareMethodHandler share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = new HostEngine();
        engine.setMethodCallHandler(STORAGE_CHANNEL, new j7.b_2(this));
        share = new ShareMethodHandler(this, this);
        engine.setMethodCallHandler(SHARE_CHANNEL, share);
        configureChannels(engine);
    }

    /** Where the app registers its own channels. */
    public void configureChannels(HostEngine engine) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        share.onActivityResult(requestCode, resultCode);
    }
}
