/*
 * Holds typed references to the child views of one inflated layout whose root is a
 * QMUIWindowInsetLayout2, so callers reach them through final fields instead of repeated lookups.
 * Both inflate overloads end in bind. bind searches the tree once for each required id in a fixed
 * order, wraps the included top bar in a LayTopbarBinding, and only then calls the private
 * constructor. Because construction happens only after every lookup succeeds, no field is ever
 * null, and nothing is reassigned afterwards.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.photo.editor.app.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivitySpaceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the concrete layout type so callers
   * need no cast.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final FrameLayout flPicture;

  @NonNull
  public final ImageView imageOriginal;

  @NonNull
  public final ImageView imageUpdate;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final QMUIAlphaImageButton qibContrast;

  @NonNull
  public final QMUIAlphaImageButton qibRedo;

  @NonNull
  public final QMUIAlphaImageButton qibUndo;

  @NonNull
  public final RecyclerView recyclerSpace;

  @NonNull
  public final SeekBar sbPosition;

  /**
   * This is a nested binding built from the included top bar's root, not a view, so the top bar's
   * own children are reached as fields of this object.
   */
  @NonNull
  public final LayTopbarBinding topBar;

  @NonNull
  public final TextView tvPosition;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View vMask;

  private ActivitySpaceBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull FrameLayout flPicture, @NonNull ImageView imageOriginal,
      @NonNull ImageView imageUpdate, @NonNull ImageView ivBg,
      @NonNull QMUIAlphaImageButton qibContrast, @NonNull QMUIAlphaImageButton qibRedo,
      @NonNull QMUIAlphaImageButton qibUndo, @NonNull RecyclerView recyclerSpace,
      @NonNull SeekBar sbPosition, @NonNull LayTopbarBinding topBar, @NonNull TextView tvPosition,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.flPicture = flPicture;
    this.imageOriginal = imageOriginal;
    this.imageUpdate = imageUpdate;
    this.ivBg = ivBg;
    this.qibContrast = qibContrast;
    this.qibRedo = qibRedo;
    this.qibUndo = qibUndo;
    this.recyclerSpace = recyclerSpace;
    this.sbPosition = sbPosition;
    this.topBar = topBar;
    this.tvPosition = tvPosition;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false. The root gets no layout params
   * from a container and is attached nowhere.
   */
  @NonNull
  public static ActivitySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the root.
   */
  @NonNull
  public static ActivitySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so a non-null parent only supplies layout params. Attaching is
    // done separately by addView because inflating with attach set to true would return the
    // parent, and bind would then receive the wrong root.
    View root = inflater.inflate(R.layout.activity_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed, and every
    // failure shares the single throw below. Example: if both qib_redo and qib_undo are absent,
    // only qib_redo is reported, because it is searched first.
    missingId: {
      id = R.id.bannerView;
      // findChildViewById searches the root's children and their subtrees and returns null when
      // none has the id. A view that has the id but a different class fails the implicit cast with
      // ClassCastException instead of taking the null path.
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerView2;
      FrameLayout bannerView2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerView2 == null) {
        break missingId;
      }

      id = R.id.fl_picture;
      FrameLayout flPicture = ViewBindings.findChildViewById(rootView, id);
      if (flPicture == null) {
        break missingId;
      }

      id = R.id.image_original;
      ImageView imageOriginal = ViewBindings.findChildViewById(rootView, id);
      if (imageOriginal == null) {
        break missingId;
      }

      id = R.id.image_update;
      ImageView imageUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imageUpdate == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.qib_contrast;
      QMUIAlphaImageButton qibContrast = ViewBindings.findChildViewById(rootView, id);
      if (qibContrast == null) {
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

      id = R.id.recycler_space;
      RecyclerView recyclerSpace = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSpace == null) {
        break missingId;
      }

      id = R.id.sb_position;
      SeekBar sbPosition = ViewBindings.findChildViewById(rootView, id);
      if (sbPosition == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Looked up as a plain View because it is only handed to LayTopbarBinding.bind, which builds
      // the nested binding stored in topBar.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayTopbarBinding binding_topBar = LayTopbarBinding.bind(topBar);

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast assumes the layout root is a
      // QMUIWindowInsetLayout2 and throws ClassCastException otherwise.
      return new ActivitySpaceBinding((QMUIWindowInsetLayout2) rootView, bannerView, bannerView2,
          flPicture, imageOriginal, imageUpdate, ivBg, qibContrast, qibRedo, qibUndo,
          recyclerSpace, sbPosition, binding_topBar, tvPosition, vMask);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name in
    // the form package:id/v_mask when v_mask was the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
