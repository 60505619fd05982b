// Stand-in for the puzzle view library (not served): a ruler slider of whole steps from min to max.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A ruler under a centre mark; dragging right by one tick raises the value by one. */
public class DegreeSeekBar extends View {
  public interface ScrollingListener {
    /** A drag starts. */
    void onScrollStart();

    /** The value changed during a drag. */
    void onScroll(int currentDegrees);

    /** A drag ends. */
    void onScrollEnd();
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float tick = 4 * getResources().getDisplayMetrics().density;
  private int min;
  private int max = 100;
  private int current;
  private float downX;
  private int downValue;
  private ScrollingListener listener;

  public DegreeSeekBar(Context context) {
    super(context);
  }

  public DegreeSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCurrentDegrees(int degrees) {
    current = degrees;
    invalidate();
  }

  /** Sets the range; the value is kept inside it. */
  public void setDegreeRange(int min, int max) {
    this.min = min;
    this.max = max;
    current = Math.max(min, Math.min(max, current));
    invalidate();
  }

  public void setScrollingListener(ScrollingListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downValue = current;
        listener.onScrollStart();
        break;
      case MotionEvent.ACTION_MOVE:
        int value = Math.max(min, Math.min(max, downValue + Math.round((event.getX() - downX) / tick)));
        if (value != current) {
          current = value;
          invalidate();
          listener.onScroll(value);
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        listener.onScrollEnd();
        break;
      default:
        break;
    }
    return true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    paint.setStrokeWidth(2f);
    paint.setColor(0xFF999999);
    for (int d = min; d <= max; d++) {
      float x = cx + (d - current) * tick;
      float len = d % 10 == 0 ? cy / 2f : cy / 4f;
      canvas.drawLine(x, cy - len, x, cy + len, paint);
    }
    paint.setColor(0xFF00BCD4);
    canvas.drawLine(cx, cy / 2f, cx, cy * 1.5f, paint);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(cy / 3f);
    canvas.drawText(String.valueOf(current), cx, cy / 2f - 2f, paint);
  }
}
