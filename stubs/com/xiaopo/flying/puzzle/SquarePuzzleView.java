// Stand-in for the puzzle view library (not served): a square collage of a PuzzleLayout's pieces.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each piece's photo centre-cropped into its area of the layout, inset by the lines (the
 * background shows through them) and clipped to rounded corners. A tap selects the piece under it;
 * rotate, mirror, flip and replace act on the selected piece.
 */
public class SquarePuzzleView extends View {
  /** One piece: its photo and the turn, mirror and flip applied to it. */
  public static final class Piece {
    Bitmap bitmap;
    float degrees;
    boolean mirrored;
    boolean flipped;
  }

  private final List<Piece> pieces = new ArrayList<>();
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  private final Path clip = new Path();
  private PuzzleLayout layout;
  private Piece handlingPiece;
  private int lineSize;
  private float pieceRadian;
  private boolean needDrawLine;
  private boolean needDrawOuterLine;

  public SquarePuzzleView(Context context) {
    super(context);
  }

  public SquarePuzzleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    int size = MeasureSpec.getSize(widthSpec);
    if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) {
      size = Math.min(size, MeasureSpec.getSize(heightSpec));
    }
    setMeasuredDimension(size, size);
  }

  /** Shows layout with empty pieces and no selection. */
  public void setPuzzleLayout(PuzzleLayout layout) {
    this.layout = layout;
    pieces.clear();
    for (int i = 0; i < layout.getPieceCount(); i++) {
      pieces.add(new Piece());
    }
    handlingPiece = null;
    invalidate();
  }

  /** Puts the bitmaps into the pieces in order. */
  public void addPieces(List<Bitmap> bitmaps) {
    for (int i = 0; i < pieces.size() && i < bitmaps.size(); i++) {
      pieces.get(i).bitmap = bitmaps.get(i);
    }
    invalidate();
  }

  public Piece getHandlingPiece() {
    return handlingPiece;
  }

  /** Turns the selected piece by degrees. */
  public void rotate(float degrees) {
    handlingPiece.degrees += degrees;
    invalidate();
  }

  /** Mirrors the selected piece left to right. */
  public void mirror() {
    handlingPiece.mirrored = !handlingPiece.mirrored;
    invalidate();
  }

  /** Flips the selected piece upside down. */
  public void flip() {
    handlingPiece.flipped = !handlingPiece.flipped;
    invalidate();
  }

  /** Clears the selection (so a capture shows no highlight). */
  public void clearHandlingPiece() {
    handlingPiece = null;
    invalidate();
  }

  /** Replaces the selected piece's photo. */
  public void replace(Bitmap bitmap, String path) {
    handlingPiece.bitmap = bitmap;
    invalidate();
  }

  public int getLineSize() {
    return lineSize;
  }

  public void setLineSize(int lineSize) {
    this.lineSize = lineSize;
    invalidate();
  }

  public float getPieceRadian() {
    return pieceRadian;
  }

  public void setPieceRadian(int pieceRadian) {
    this.pieceRadian = pieceRadian;
    invalidate();
  }

  public void setNeedDrawLine(boolean needDrawLine) {
    this.needDrawLine = needDrawLine;
    invalidate();
  }

  public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
    this.needDrawOuterLine = needDrawOuterLine;
    invalidate();
  }

  /** Piece i's bounds in pixels: inner edges give up half a line each, outer edges a whole one. */
  private RectF bounds(int i) {
    RectF a = layout.area(i);
    float w = getWidth();
    float h = getHeight();
    float in = needDrawLine ? lineSize / 2f : 0f;
    float out = needDrawOuterLine ? lineSize : 0f;
    return new RectF(a.left * w + (a.left <= 0f ? out : in), a.top * h + (a.top <= 0f ? out : in),
        a.right * w - (a.right >= 1f ? out : in), a.bottom * h - (a.bottom >= 1f ? out : in));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    for (int i = 0; i < pieces.size(); i++) {
      Piece p = pieces.get(i);
      RectF r = bounds(i);
      canvas.save();
      clip.reset();
      clip.addRoundRect(r, pieceRadian, pieceRadian, Path.Direction.CW);
      canvas.clipPath(clip);
      paint.setStyle(Paint.Style.FILL);
      if (p.bitmap == null) {
        paint.setColor(0xFFDDDDDD);
        canvas.drawRect(r, paint);
      } else {
        float cx = r.centerX();
        float cy = r.centerY();
        canvas.rotate(p.degrees, cx, cy);
        canvas.scale(p.mirrored ? -1f : 1f, p.flipped ? -1f : 1f, cx, cy);
        boolean across = p.degrees % 180f != 0f;
        float s = Math.max((across ? r.height() : r.width()) / p.bitmap.getWidth(),
            (across ? r.width() : r.height()) / p.bitmap.getHeight());
        float hw = p.bitmap.getWidth() * s / 2f;
        float hh = p.bitmap.getHeight() * s / 2f;
        canvas.drawBitmap(p.bitmap, null, new RectF(cx - hw, cy - hh, cx + hw, cy + hh), paint);
      }
      canvas.restore();
      if (p == handlingPiece) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(0xFFFFC107);
        canvas.drawRoundRect(r, pieceRadian, pieceRadian, paint);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return super.onTouchEvent(event);
    }
    if (event.getAction() == MotionEvent.ACTION_UP) {
      handlingPiece = null;
      for (int i = 0; i < pieces.size(); i++) {
        if (bounds(i).contains(event.getX(), event.getY())) {
          handlingPiece = pieces.get(i);
        }
      }
      invalidate();
    }
    return true;
  }
}
