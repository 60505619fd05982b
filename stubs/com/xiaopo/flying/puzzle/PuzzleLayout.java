// Stand-in for the puzzle view library (not served): a layout of pieces in a square.
package com.xiaopo.flying.puzzle;

import android.graphics.RectF;

public abstract class PuzzleLayout {
  /** The piece count. */
  public abstract int getPieceCount();

  /** The area of piece index, as fractions (0..1) of the square's side. */
  public abstract RectF area(int index);
}
