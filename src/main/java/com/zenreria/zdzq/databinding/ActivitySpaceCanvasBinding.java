/*
 * Binds the child views of a layout with a QMUIWindowInsetLayout2 root, including two
 * ColorPickerView instances, an included top bar and one QMUIAlphaImageButton. Calls flow from
 * inflate to bind to the private constructor. bind checks each required id in order and stops at
 * the first missing one, so an instance exists only with every field set. All fields are final and
 * assigned once, so the binding holds no mutable state of its own.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.photo.editor.app.R;
import com.zenreria.zdzq.view.ColorPickerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivitySpaceCanvasBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  /**
   * colorList and colorPicker share a type and differ only by their ids color_list and
   * color_picker. Swapping those ids in the layout would silently swap the two fields, because
   * both casts still succeed.
   */
  @NonNull
  public final ColorPickerView colorList;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flPicture;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final QMUIAlphaImageButton qibPicture;

  /**
   * This is a nested binding rather than a view; the top bar's children are reached through it.
   */
  @NonNull
  public final LayTopbarBinding topBar;

  @NonNull
  public final View vMask;

  private ActivitySpaceCanvasBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull ColorPickerView colorList, @NonNull ColorPickerView colorPicker,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flPicture, @NonNull ImageView frame,
      @NonNull ImageView image, @NonNull ImageView ivBg,
      @NonNull QMUIAlphaImageButton qibPicture, @NonNull LayTopbarBinding topBar,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.colorList = colorList;
    this.colorPicker = colorPicker;
    this.flContainer = flContainer;
    this.flPicture = flPicture;
    this.frame = frame;
    this.image = image;
    this.ivBg = ivBg;
    this.qibPicture = qibPicture;
    this.topBar = topBar;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root is left unattached
    // and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivitySpaceCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout's own root, which is what
    // bind expects to cast.
    View root = inflater.inflate(R.layout.activity_space_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceCanvasBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the lookup in progress, so the shared throw below names whichever view broke out.
    // Example: with both frame and image missing, the message names frame, because frame is
    // checked first.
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

      id = R.id.color_list;
      ColorPickerView colorList = ViewBindings.findChildViewById(rootView, id);
      if (colorList == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_picture;
      FrameLayout flPicture = ViewBindings.findChildViewById(rootView, id);
      if (flPicture == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Unlike every other lookup here, this id is read from a different R class. The search still
      // matches by integer value, so the layout's view must carry exactly this id.
      id = com.doris.media.picker.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.qib_picture;
      QMUIAlphaImageButton qibPicture = ViewBindings.findChildViewById(rootView, id);
      if (qibPicture == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The include's root is turned into a LayTopbarBinding before the remaining lookups run.
      LayTopbarBinding binding_topBar = LayTopbarBinding.bind(topBar);

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded. The cast requires the layout root to be a
      // QMUIWindowInsetLayout2, or it throws ClassCastException.
      return new ActivitySpaceCanvasBinding((QMUIWindowInsetLayout2) rootView, bannerView,
          bannerView2, colorList, colorPicker, flContainer, flPicture, frame, image, ivBg,
          qibPicture, binding_topBar, vMask);
    }
    // id still holds the failing lookup's value, which is converted to a readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
