package cache;

import android.graphics.Bitmap;

/**
 * Bitmaps handed between screens: bitmap is the picture being laid out, editBitmap the step a
 * photo tool edits, saveBitmap what the save screen shows and saves.
 */
public final class BitmapCache {
  /**
   * Each is null until some screen sets it. The fields are shared by all screens.
   */
  public static Bitmap bitmap;
  public static Bitmap editBitmap;
  public static Bitmap saveBitmap;

  private BitmapCache() {
  }
}
