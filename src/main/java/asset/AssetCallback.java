/*
 * Receives the outcome of loading an asset: failure, or a code with data.
 */
package asset;

public interface AssetCallback {
    void onFailure();

    void onResult(int code, Object data);
}
