/*
 * Draws a gradient bar with a ring at the mark and turns touches into a mark position between 0
 * and 1. A touch calls the listener's start method, then onColorChanged on each down or move with
 * the colour getColor blends at the new mark, then the stop method on up or cancel. The gradient
 * shader is rebuilt whenever the size or the colour list changes.
 */
package com.zenreria.zdzq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal colour bar: a gradient through its colours (a hue rainbow unless setColors is
 * called) with a mark, starting in the middle, that a touch moves. getColor() is the colour at the
 * mark.
 */
public class ColorPickerView extends View {
  public interface OnColorPickerChangeListener {
    void onColorChanged(ColorPickerView picker, int color);

    void onStartTrackingTouch(ColorPickerView picker);

    void onStopTrackingTouch(ColorPickerView picker);
  }

  private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Red sits at both ends, so the bar wraps round the hue circle. getColor needs at least two
   * entries.
   */
  private int[] colors = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
      Color.MAGENTA, Color.RED};
  /**
   * A fraction of the width, kept within 0 to 1 by moveMark.
   */
  private float mark = 0.5f;
  private OnColorPickerChangeListener listener;

  public ColorPickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    markPaint.setStyle(Paint.Style.STROKE);
    markPaint.setStrokeWidth(4f);
    markPaint.setColor(Color.WHITE);
  }

  public void setColors(int... colors) {
    this.colors = colors;
    updateShader();
    invalidate();
  }

  public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
    this.listener = listener;
  }

  /** The colour at the mark, blended between the two colours around it. */
  public int getColor() {
    // With seven colours and a mark of 0.5, position is 3.0, index is 3 and f is 0, giving cyan. A
    // mark of 1 gives position 6, which is clamped to index 5 with f 1, so the result is the last
    // colour.
    float position = mark * (colors.length - 1);
    int index = Math.min((int) position, colors.length - 2);
    float f = position - index;
    int from = colors[index];
    int to = colors[index + 1];
    return Color.argb(
        Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f),
        Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * f),
        Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * f),
        Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    updateShader();
  }

  private void updateShader() {
    // Taking the max with 1 keeps the gradient's end point off its start while the width is still
    // 0. Passing null spreads the colours evenly.
    barPaint.setShader(new LinearGradient(0, 0, Math.max(1, getWidth()), 0, colors, null,
        Shader.TileMode.CLAMP));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float h = getHeight();
    // The bar fills the middle half of the height with corner radius h/4. The ring's radius of h/2
    // - 2 puts the outer edge of its 4-pixel stroke at the view's top and bottom.
    canvas.drawRoundRect(0, h / 4, getWidth(), h * 3 / 4, h / 4, h / 4, barPaint);
    canvas.drawCircle(mark * getWidth(), h / 2, h / 2 - 2, markPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        if (listener != null) {
          listener.onStartTrackingTouch(this);
        }
        moveMark(event.getX());
        return true;
      case MotionEvent.ACTION_MOVE:
        moveMark(event.getX());
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (listener != null) {
          listener.onStopTrackingTouch(this);
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  private void moveMark(float x) {
    // A zero width keeps the mark in the middle. For example, width 200 and x 250 gives 1.25,
    // which is clamped to 1.
    mark = getWidth() == 0 ? 0.5f : Math.max(0f, Math.min(1f, x / getWidth()));
    invalidate();
    if (listener != null) {
      listener.onColorChanged(this, getColor());
    }
  }
}
