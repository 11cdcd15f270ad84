package asset;

/** One dex file's entry in a baseline profile read from an asset. */
public final class AssetEntry {
}
