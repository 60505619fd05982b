/*
 * Exposes the views of the activity_jigsaw layout as typed fields, including a nested
 * LayTopbarBinding for the included top bar. Both inflate overloads lead to bind, which checks 15
 * child ids in a fixed order and throws on the first one absent, naming it by resource name. The
 * private constructor receives only non-null views. getRoot returns the root, which must be a
 * QMUIWindowInsetLayout2.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.photo.editor.app.R;
import com.zenreria.zdzq.view.ColorPickerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.xiaopo.flying.puzzle.DegreeSeekBar;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public final class ActivityJigsawBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final ConstraintLayout clJigsaw;

  /**
   * colorList and colorPicker share the ColorPickerView type but come from two ids, color_list and
   * color_picker. Swapping them in bind or the constructor would compile without error.
   */
  @NonNull
  public final ColorPickerView colorList;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final DegreeSeekBar degreeSeekBar;

  @NonNull
  public final SquarePuzzleView puzzleView;

  @NonNull
  public final QMUIAlphaTextView qtvPuzzle1;

  @NonNull
  public final QMUIAlphaTextView qtvPuzzle2;

  @NonNull
  public final QMUIAlphaTextView qtvPuzzle3;

  @NonNull
  public final QMUIAlphaTextView qtvPuzzle4;

  @NonNull
  public final QMUIAlphaTextView qtvPuzzle5;

  @NonNull
  public final QMUIAlphaTextView qtvPuzzle6;

  @NonNull
  public final QMUIAlphaTextView qtvPuzzle7;

  @NonNull
  public final LayTopbarBinding topBar;

  /**
   * Private, so bind alone creates instances. Arguments must stay in the same order as the
   * parameters, because the seven QMUIAlphaTextView parameters in a row would accept a swap
   * silently.
   */
  private ActivityJigsawBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull ConstraintLayout clJigsaw, @NonNull ColorPickerView colorList,
      @NonNull ColorPickerView colorPicker, @NonNull DegreeSeekBar degreeSeekBar,
      @NonNull SquarePuzzleView puzzleView, @NonNull QMUIAlphaTextView qtvPuzzle1,
      @NonNull QMUIAlphaTextView qtvPuzzle2, @NonNull QMUIAlphaTextView qtvPuzzle3,
      @NonNull QMUIAlphaTextView qtvPuzzle4, @NonNull QMUIAlphaTextView qtvPuzzle5,
      @NonNull QMUIAlphaTextView qtvPuzzle6, @NonNull QMUIAlphaTextView qtvPuzzle7,
      @NonNull LayTopbarBinding topBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.clJigsaw = clJigsaw;
    this.colorList = colorList;
    this.colorPicker = colorPicker;
    this.degreeSeekBar = degreeSeekBar;
    this.puzzleView = puzzleView;
    this.qtvPuzzle1 = qtvPuzzle1;
    this.qtvPuzzle2 = qtvPuzzle2;
    this.qtvPuzzle3 = qtvPuzzle3;
    this.qtvPuzzle4 = qtvPuzzle4;
    this.qtvPuzzle5 = qtvPuzzle5;
    this.qtvPuzzle6 = qtvPuzzle6;
    this.qtvPuzzle7 = qtvPuzzle7;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJigsawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJigsawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the jigsaw root, not parent, for bind. Parent,
    // if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_jigsaw, parent, false);
    // With attachToParent true, parent must be non-null, or addView is invoked on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJigsawBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerView2;
      FrameLayout bannerView2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerView2 == null) {
        break missingId;
      }

      id = R.id.cl_jigsaw;
      ConstraintLayout clJigsaw = ViewBindings.findChildViewById(rootView, id);
      if (clJigsaw == null) {
        break missingId;
      }

      id = R.id.color_list;
      // The lookup result is cast to ColorPickerView on assignment. A view of another class at
      // color_list throws ClassCastException rather than the missing-id error.
      ColorPickerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.degree_seek_bar;
      DegreeSeekBar degreeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (degreeSeekBar == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      SquarePuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      // The seven puzzle text views are checked in numeric order. If both qtv_puzzle3 and
      // qtv_puzzle5 are absent, id holds qtv_puzzle3 at the break, so only that one is reported.
      id = R.id.qtv_puzzle1;
      QMUIAlphaTextView qtvPuzzle1 = ViewBindings.findChildViewById(rootView, id);
      if (qtvPuzzle1 == null) {
        break missingId;
      }

      id = R.id.qtv_puzzle2;
      QMUIAlphaTextView qtvPuzzle2 = ViewBindings.findChildViewById(rootView, id);
      if (qtvPuzzle2 == null) {
        break missingId;
      }

      id = R.id.qtv_puzzle3;
      QMUIAlphaTextView qtvPuzzle3 = ViewBindings.findChildViewById(rootView, id);
      if (qtvPuzzle3 == null) {
        break missingId;
      }

      id = R.id.qtv_puzzle4;
      QMUIAlphaTextView qtvPuzzle4 = ViewBindings.findChildViewById(rootView, id);
      if (qtvPuzzle4 == null) {
        break missingId;
      }

      id = R.id.qtv_puzzle5;
      QMUIAlphaTextView qtvPuzzle5 = ViewBindings.findChildViewById(rootView, id);
      if (qtvPuzzle5 == null) {
        break missingId;
      }

      id = R.id.qtv_puzzle6;
      QMUIAlphaTextView qtvPuzzle6 = ViewBindings.findChildViewById(rootView, id);
      if (qtvPuzzle6 == null) {
        break missingId;
      }

      id = R.id.qtv_puzzle7;
      QMUIAlphaTextView qtvPuzzle7 = ViewBindings.findChildViewById(rootView, id);
      if (qtvPuzzle7 == null) {
        break missingId;
      }

      // The id here is topbar in lower case, unlike the field name topBar, so the layout must keep
      // that spelling. The found view is wrapped by LayTopbarBinding.bind, which resolves the
      // included bar's own children.
      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      LayTopbarBinding binding_topbar = LayTopbarBinding.bind(topbar);

      // Reached only after all 15 lookups succeed. rootView is cast to QMUIWindowInsetLayout2 only
      // here, so a wrong root class fails with ClassCastException.
      return new ActivityJigsawBinding((QMUIWindowInsetLayout2) rootView, bannerView, bannerView2,
          clJigsaw, colorList, colorPicker, degreeSeekBar, puzzleView, qtvPuzzle1, qtvPuzzle2,
          qtvPuzzle3, qtvPuzzle4, qtvPuzzle5, qtvPuzzle6, qtvPuzzle7, binding_topbar);
    }
    // id still holds the value assigned just before the break. getResourceName turns it into
    // package:type/entry form for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
