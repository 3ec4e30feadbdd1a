package app.core;

import android.content.Context;

import java.io.File;

/**
 * Computes the total size of the asset pack folder of the app.
 */
final class AssetPackSizer {

  private final Context context;

  AssetPackSizer(Context context) {
    this.context = context;
  }

  /**
   * Adds up file lengths recursively. A directory whose listing returns null counts as 0.
   */
  private static long sizeOf(File file) {
    if (!file.isDirectory()) {
      return file.length();
    }

    File[] contents = file.listFiles();
    long totalSize = 0;
    if (contents != null) {
      for (File child : contents) {
        totalSize += sizeOf(child);
      }
    }

    return totalSize;
  }

  /**
   * Computes the size of the entire asset pack folder.
   */
  final long getAssetPacksSize() {
    // If the folder does not exist, it is not a directory and File.length gives 0.
    File dir = new File(context.getFilesDir(), "assetpacks");
    return sizeOf(dir);
  }
}
