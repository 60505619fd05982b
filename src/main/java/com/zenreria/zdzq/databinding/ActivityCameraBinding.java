/*
 * Exposes the views of the activity_camera layout as typed final fields so callers reach each
 * widget without their own id lookups. Both inflate overloads end in bind, which looks up 23 child
 * ids in a fixed order, stops at the first one not found and throws with that id's resource name.
 * The private constructor runs only when every lookup succeeds. The root must be a
 * QMUIWindowInsetLayout2; it is exposed twice, through getRoot and through insetLayout. The class
 * has no static state, and each instance only holds references into one view tree.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.photo.editor.app.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zero.magicshow.core.widget.CameraFocusView;
import com.zero.magicshow.widget.CountdownView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind fills it by casting the view it was given, so it is
   * the same object as insetLayout rather than a separate child.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final CameraFocusView cameraFocusView;

  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final QMUIWindowInsetLayout2 insetLayout;

  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final FrameLayout flCameraContainer;

  @NonNull
  public final QMUIAlphaTextView grid;

  /**
   * Declared as plain View, so any view class at iv_camera_bottom is accepted; the same holds for
   * ivCameraTop.
   */
  @NonNull
  public final View ivCameraBottom;

  @NonNull
  public final View ivCameraTop;

  @NonNull
  public final ImageView ivFilterLine;

  @NonNull
  public final ImageView ivWg;

  @NonNull
  public final QMUIAlphaTextView qibAlbum;

  @NonNull
  public final QMUIAlphaImageButton qibBack;

  @NonNull
  public final QMUIAlphaTextView qibCountDown;

  @NonNull
  public final QMUIAlphaTextView qibFilter;

  @NonNull
  public final QMUIAlphaImageButton qibFlash;

  @NonNull
  public final QMUIAlphaImageButton qibSize;

  @NonNull
  public final QMUIAlphaImageButton qibSwitch;

  @NonNull
  public final QMUIAlphaImageButton qibTakePhoto;

  @NonNull
  public final QMUIRadiusImageView2 qivFilterOriginal;

  @NonNull
  public final QMUIRadiusImageView2 qivFilterOriginalCheck;

  @NonNull
  public final RecyclerView recyclerCameraFilter;

  /**
   * Private, so bind is the only way to build an instance, and every field arrives already checked
   * for null. The parameter order must match the argument order in bind's return statement:
   * several neighbours share a type, such as the five QMUIAlphaImageButton parameters, so a swap
   * would still compile.
   */
  private ActivityCameraBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull CameraFocusView cameraFocusView, @NonNull ConstraintLayout clFilter,
      @NonNull QMUIWindowInsetLayout2 insetLayout, @NonNull CountdownView countDown,
      @NonNull FrameLayout flCamera, @NonNull FrameLayout flCameraContainer,
      @NonNull QMUIAlphaTextView grid, @NonNull View ivCameraBottom, @NonNull View ivCameraTop,
      @NonNull ImageView ivFilterLine, @NonNull ImageView ivWg, @NonNull QMUIAlphaTextView qibAlbum,
      @NonNull QMUIAlphaImageButton qibBack, @NonNull QMUIAlphaTextView qibCountDown,
      @NonNull QMUIAlphaTextView qibFilter, @NonNull QMUIAlphaImageButton qibFlash,
      @NonNull QMUIAlphaImageButton qibSize, @NonNull QMUIAlphaImageButton qibSwitch,
      @NonNull QMUIAlphaImageButton qibTakePhoto, @NonNull QMUIRadiusImageView2 qivFilterOriginal,
      @NonNull QMUIRadiusImageView2 qivFilterOriginalCheck,
      @NonNull RecyclerView recyclerCameraFilter) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.cameraFocusView = cameraFocusView;
    this.clFilter = clFilter;
    this.insetLayout = insetLayout;
    this.countDown = countDown;
    this.flCamera = flCamera;
    this.flCameraContainer = flCameraContainer;
    this.grid = grid;
    this.ivCameraBottom = ivCameraBottom;
    this.ivCameraTop = ivCameraTop;
    this.ivFilterLine = ivFilterLine;
    this.ivWg = ivWg;
    this.qibAlbum = qibAlbum;
    this.qibBack = qibBack;
    this.qibCountDown = qibCountDown;
    this.qibFilter = qibFilter;
    this.qibFlash = qibFlash;
    this.qibSize = qibSize;
    this.qibSwitch = qibSwitch;
    this.qibTakePhoto = qibTakePhoto;
    this.qivFilterOriginal = qivFilterOriginal;
    this.qivFilterOriginalCheck = qivFilterOriginalCheck;
    this.recyclerCameraFilter = recyclerCameraFilter;
  }

  /**
   * The returned value is the object bind received, cast to QMUIWindowInsetLayout2.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied until it is added to
   * some container.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants attaching, so inflate returns the
    // layout's own root, which bind needs, instead of parent. A non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // invoked on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on an activity_camera tree inflated elsewhere. rootView must be a
   * QMUIWindowInsetLayout2, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bannerView;
      // findChildViewById searches rootView's descendants, and its result is cast to the declared
      // type on assignment. A view of another class under this id therefore fails with
      // ClassCastException instead of being reported as missing.
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerView2;
      FrameLayout bannerView2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerView2 == null) {
        break missingId;
      }

      id = R.id.camera_focus_view;
      CameraFocusView cameraFocusView = ViewBindings.findChildViewById(rootView, id);
      if (cameraFocusView == null) {
        break missingId;
      }

      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      // No lookup here, because the root itself is this layout, and id stays at cl_filter. If this
      // cast fails, the exception leaves bind without the missing-id message.
      QMUIWindowInsetLayout2 insetLayout = (QMUIWindowInsetLayout2) rootView;

      id = R.id.count_down;
      CountdownView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.fl_camera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.fl_camera_container;
      FrameLayout flCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCameraContainer == null) {
        break missingId;
      }

      id = R.id.grid;
      QMUIAlphaTextView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.iv_camera_bottom;
      View ivCameraBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBottom == null) {
        break missingId;
      }

      id = R.id.iv_camera_top;
      View ivCameraTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraTop == null) {
        break missingId;
      }

      id = R.id.iv_filter_line;
      ImageView ivFilterLine = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterLine == null) {
        break missingId;
      }

      id = R.id.iv_wg;
      ImageView ivWg = ViewBindings.findChildViewById(rootView, id);
      if (ivWg == null) {
        break missingId;
      }

      id = R.id.qib_album;
      QMUIAlphaTextView qibAlbum = ViewBindings.findChildViewById(rootView, id);
      if (qibAlbum == null) {
        break missingId;
      }

      id = R.id.qib_back;
      QMUIAlphaImageButton qibBack = ViewBindings.findChildViewById(rootView, id);
      if (qibBack == null) {
        break missingId;
      }

      id = R.id.qib_count_down;
      QMUIAlphaTextView qibCountDown = ViewBindings.findChildViewById(rootView, id);
      if (qibCountDown == null) {
        break missingId;
      }

      id = R.id.qib_filter;
      QMUIAlphaTextView qibFilter = ViewBindings.findChildViewById(rootView, id);
      if (qibFilter == null) {
        break missingId;
      }

      id = R.id.qib_flash;
      QMUIAlphaImageButton qibFlash = ViewBindings.findChildViewById(rootView, id);
      if (qibFlash == null) {
        break missingId;
      }

      id = R.id.qib_size;
      QMUIAlphaImageButton qibSize = ViewBindings.findChildViewById(rootView, id);
      if (qibSize == null) {
        break missingId;
      }

      id = R.id.qib_switch;
      QMUIAlphaImageButton qibSwitch = ViewBindings.findChildViewById(rootView, id);
      if (qibSwitch == null) {
        break missingId;
      }

      id = R.id.qib_take_photo;
      QMUIAlphaImageButton qibTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (qibTakePhoto == null) {
        break missingId;
      }

      // The field names drop the 2 found in these ids, so a search for qivFilterOriginal will not
      // find qiv2_filter_original in the layout.
      id = R.id.qiv2_filter_original;
      QMUIRadiusImageView2 qivFilterOriginal = ViewBindings.findChildViewById(rootView, id);
      if (qivFilterOriginal == null) {
        break missingId;
      }

      id = R.id.qiv2_filter_original_check;
      QMUIRadiusImageView2 qivFilterOriginalCheck = ViewBindings.findChildViewById(rootView, id);
      if (qivFilterOriginalCheck == null) {
        break missingId;
      }

      id = R.id.recycler_camera_filter;
      RecyclerView recyclerCameraFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCameraFilter == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. rootView is cast again for the root field, and
      // insetLayout passes the same object.
      return new ActivityCameraBinding((QMUIWindowInsetLayout2) rootView, bannerView, bannerView2,
          cameraFocusView, clFilter, insetLayout, countDown, flCamera, flCameraContainer, grid,
          ivCameraBottom, ivCameraTop, ivFilterLine, ivWg, qibAlbum, qibBack, qibCountDown, qibFilter,
          qibFlash, qibSize, qibSwitch, qibTakePhoto, qivFilterOriginal, qivFilterOriginalCheck,
          recyclerCameraFilter);
    }
    // id still holds the last value assigned before the break, which is the missing view's id.
    // getResourceName renders it as package:type/entry, so a missing grid view reads as
    // <package>:id/grid.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the resource name points at the layout, rather than at a later null
    // dereference in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
