// Stand-in for the profile installer's merged result lambda: kind 2 hands a result to the loader's callback.
package runnable;

import asset.AssetLoader;

import java.io.Serializable;

public final class ResultRunnable implements Runnable {
    public final int id;
    public final int kind;
    public final AssetLoader loader;
    public final Serializable data;

    public ResultRunnable(int id, int kind, AssetLoader loader, Serializable data) {
        this.id = id;
        this.kind = kind;
        this.loader = loader;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind != 2) {
            throw new IllegalStateException("unknown kind " + kind);
        }
        loader.callback.onResult(id, data);
    }
}
