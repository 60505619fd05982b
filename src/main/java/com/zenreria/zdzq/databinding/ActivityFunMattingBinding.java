/*
 * Exposes the views of the activity_fun_matting layout as typed fields, with a nested
 * LayTopbarBinding for the included top bar. Both inflate overloads lead to bind, which looks up
 * eight children in order and throws on the first one missing. The private constructor runs only
 * when all eight are found. The root must be a QMUIWindowInsetLayout2, which getRoot returns.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.photo.editor.app.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zero.magicshow.matting.MattingView;

public final class ActivityFunMattingBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final ConstraintLayout clMatting;

  @NonNull
  public final MattingView mattingView;

  @NonNull
  public final QMUIAlphaImageButton qibRedo;

  @NonNull
  public final QMUIAlphaImageButton qibUndo;

  @NonNull
  public final RecyclerView recyclerPictureMatting;

  /**
   * A binding of its own rather than a view, so the top bar's children are reached as topBar's
   * fields, and its root through topBar.getRoot().
   */
  @NonNull
  public final LayTopbarBinding topBar;

  private ActivityFunMattingBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull ConstraintLayout clMatting, @NonNull MattingView mattingView,
      @NonNull QMUIAlphaImageButton qibRedo, @NonNull QMUIAlphaImageButton qibUndo,
      @NonNull RecyclerView recyclerPictureMatting, @NonNull LayTopbarBinding topBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.clMatting = clMatting;
    this.mattingView = mattingView;
    this.qibRedo = qibRedo;
    this.qibUndo = qibUndo;
    this.recyclerPictureMatting = recyclerPictureMatting;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunMattingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunMattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root for bind. Attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fun_matting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunMattingBinding bind(@NonNull View rootView) {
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

      id = R.id.cl_matting;
      ConstraintLayout clMatting = ViewBindings.findChildViewById(rootView, id);
      if (clMatting == null) {
        break missingId;
      }

      id = R.id.matting_view;
      // The result is cast to MattingView on assignment, so a different class at matting_view
      // throws ClassCastException instead of taking the missing-id path.
      MattingView mattingView = ViewBindings.findChildViewById(rootView, id);
      if (mattingView == null) {
        break missingId;
      }

      id = R.id.qib_redo;
      QMUIAlphaImageButton qibRedo = ViewBindings.findChildViewById(rootView, id);
      if (qibRedo == null) {
        break missingId;
      }

      id = R.id.qib_undo;
      QMUIAlphaImageButton qibUndo = ViewBindings.findChildViewById(rootView, id);
      if (qibUndo == null) {
        break missingId;
      }

      id = R.id.recycler_picture_matting;
      RecyclerView recyclerPictureMatting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPictureMatting == null) {
        break missingId;
      }

      // The included top bar is found as a plain View under the id topBar, then handed to
      // LayTopbarBinding.bind, which resolves that layout's own children.
      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayTopbarBinding binding_topBar = LayTopbarBinding.bind(topBar);

      // rootView is cast to QMUIWindowInsetLayout2 only here, after every lookup, so a wrong root
      // class throws ClassCastException rather than the missing-id error.
      return new ActivityFunMattingBinding((QMUIWindowInsetLayout2) rootView, bannerView,
          bannerView2, clMatting, mattingView, qibRedo, qibUndo, recyclerPictureMatting,
          binding_topBar);
    }
    // id holds the id of whichever lookup failed. For example, if cl_matting is absent, the
    // message names <package>:id/cl_matting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
