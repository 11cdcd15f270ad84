/*
 * Holds what is needed to read a bundled asset and report results. The constructor stores its
 * arguments and picks a byte array from ByteKeys by API level, leaving sdkBytes null below 26 or
 * above 34. openStream opens the asset through a file descriptor and returns null when that fails
 * with not-found. postResult hands a result to the executor wrapped in a ResultRunnable that also
 * carries this loader.
 */
package asset;

import android.content.res.AssetManager;
import android.os.Build;

import concurrency.TaskExecutor;
import runnable.ResultRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetLoader {
    public final Executor executor;
    public final AssetCallback callback;
    public final String assetName;
    public final File saveDir;
    public final byte[] sdkBytes;
    public AssetEntry[] entries;
    public byte[] bytes;
    public boolean processed = false;

    public AssetLoader(AssetManager assetManager, TaskExecutor taskExecutor, AssetCallback callback, String assetName, File saveDir) {
        this.executor = taskExecutor;
        this.callback = callback;
        this.assetName = assetName;
        this.saveDir = saveDir;
        int sdkInt = Build.VERSION.SDK_INT;
        byte[] arr = null;
        // Pick the byte set matching the running API level; others stay null.
        if (sdkInt <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // API 29, for example, falls through to the shared 28–30 array, and API 25 matches no
            // case, so arr stays null.
            switch (sdkInt) {
                case Build.VERSION_CODES.O:
                    arr = ByteKeys.keyApi26;
                    break;
                case Build.VERSION_CODES.O_MR1:
                    arr = ByteKeys.keyApi27;
                    break;
                case Build.VERSION_CODES.P:
                case Build.VERSION_CODES.Q:
                case Build.VERSION_CODES.R:
                    arr = ByteKeys.keyApi28To30;
                    break;
                case Build.VERSION_CODES.S:
                case Build.VERSION_CODES.S_V2:
                case Build.VERSION_CODES.TIRAMISU:
                case Build.VERSION_CODES.UPSIDE_DOWN_CAKE:
                    arr = ByteKeys.keyApi31To34;
                    break;
            }
        }
        this.sdkBytes = arr;
    }

    /**
     * Other IOExceptions propagate to the caller; only FileNotFoundException is turned into a null
     * return.
     */
    public final FileInputStream openStream(AssetManager assetManager, String assetName) throws IOException {
        try {
            return assetManager.openFd(assetName).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // Only a not-found message mentioning compression also tells the callback about the
            // failure; either way the caller gets null and must check it.
            if (message != null && message.contains("compressed")) {
                this.callback.onFailure();
                return null;
            }
            return null;
        }
    }

    public final void postResult(int id, Serializable metrics) {
        // Runs asynchronously on the executor, so the callback sees the result after this method
        // returns.
        this.executor.execute(new ResultRunnable(id, 2, this, metrics));
    }
}
