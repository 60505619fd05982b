/*
 * Binds fourteen child views of a layout rooted in a QMUIWindowInsetLayout2, among them a
 * CameraFocusView, two SeekBars, three TypeTextView1 views and three QMUIAlphaImageButton
 * controls. Both inflate overloads end in bind, which resolves each id in a fixed order and builds
 * the object only when all of them are found. No included layout is wrapped here, so every field
 * is a direct view reference. Fields are final and set once in the private constructor.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.photo.editor.app.R;
import com.zenreria.zdzq.view.TypeTextView1;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zero.magicshow.core.widget.CameraFocusView;

public final class ActivityUnshaepenedCameraBinding implements ViewBinding {
  /**
   * Private, and returned as its concrete type by getRoot.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final CameraFocusView cameraFocusView;

  @NonNull
  public final TypeTextView1 denoiseLabel;

  @NonNull
  public final SeekBar denoiseSeekBar;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final ImageView icBack;

  /**
   * Typed as plain View, so this field offers no ImageView methods without a cast, and the layout
   * may use any view class for this id.
   */
  @NonNull
  public final View ivCameraBottom;

  /**
   * Also a plain View, with the same limits as ivCameraBottom.
   */
  @NonNull
  public final View ivCameraOption;

  @NonNull
  public final ImageView processImage;

  @NonNull
  public final QMUIAlphaImageButton qibTop;

  @NonNull
  public final TypeTextView1 sharpenLabel;

  @NonNull
  public final SeekBar sharpenSeekBar;

  @NonNull
  public final QMUIAlphaImageButton switchCameraButton;

  /**
   * Like switchCameraButton and qibTop, this is a QMUIAlphaImageButton. The three are told apart
   * only by id, so an id mix-up in the layout would pass every cast.
   */
  @NonNull
  public final QMUIAlphaImageButton takePictureButton;

  @NonNull
  public final TypeTextView1 tvTitle;

  private ActivityUnshaepenedCameraBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull CameraFocusView cameraFocusView, @NonNull TypeTextView1 denoiseLabel,
      @NonNull SeekBar denoiseSeekBar, @NonNull FrameLayout flCamera, @NonNull ImageView icBack,
      @NonNull View ivCameraBottom, @NonNull View ivCameraOption, @NonNull ImageView processImage,
      @NonNull QMUIAlphaImageButton qibTop, @NonNull TypeTextView1 sharpenLabel,
      @NonNull SeekBar sharpenSeekBar, @NonNull QMUIAlphaImageButton switchCameraButton,
      @NonNull QMUIAlphaImageButton takePictureButton, @NonNull TypeTextView1 tvTitle) {
    this.rootView = rootView;
    this.cameraFocusView = cameraFocusView;
    this.denoiseLabel = denoiseLabel;
    this.denoiseSeekBar = denoiseSeekBar;
    this.flCamera = flCamera;
    this.icBack = icBack;
    this.ivCameraBottom = ivCameraBottom;
    this.ivCameraOption = ivCameraOption;
    this.processImage = processImage;
    this.qibTop = qibTop;
    this.sharpenLabel = sharpenLabel;
    this.sharpenSeekBar = sharpenSeekBar;
    this.switchCameraButton = switchCameraButton;
    this.takePictureButton = takePictureButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnshaepenedCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is built without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a null parent with attachToParent true fails when addView is called.
   */
  @NonNull
  public static ActivityUnshaepenedCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root rather than the parent.
    // Attachment, if requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_unshaepened_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnshaepenedCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order listed, and id always names the one in progress. Example: if
    // takePictureButton and tv_title are both absent, the message names takePictureButton, because
    // it is searched first.
    missingId: {
      id = R.id.camera_focus_view;
      // The search covers the root's descendants but not the root itself. A null result takes the
      // break path, while a wrong view class raises ClassCastException here.
      CameraFocusView cameraFocusView = ViewBindings.findChildViewById(rootView, id);
      if (cameraFocusView == null) {
        break missingId;
      }

      // Some ids in this layout are camelCase and others snake_case. Each lookup must use the
      // exact id written in the layout, so renaming one there means changing the matching line
      // here.
      id = R.id.denoiseLabel;
      TypeTextView1 denoiseLabel = ViewBindings.findChildViewById(rootView, id);
      if (denoiseLabel == null) {
        break missingId;
      }

      id = R.id.denoiseSeekBar;
      SeekBar denoiseSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (denoiseSeekBar == null) {
        break missingId;
      }

      id = R.id.fl_camera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_camera_bottom;
      View ivCameraBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBottom == null) {
        break missingId;
      }

      id = R.id.iv_camera_option;
      View ivCameraOption = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraOption == null) {
        break missingId;
      }

      id = R.id.process_image;
      ImageView processImage = ViewBindings.findChildViewById(rootView, id);
      if (processImage == null) {
        break missingId;
      }

      id = R.id.qib_top;
      QMUIAlphaImageButton qibTop = ViewBindings.findChildViewById(rootView, id);
      if (qibTop == null) {
        break missingId;
      }

      id = R.id.sharpenLabel;
      TypeTextView1 sharpenLabel = ViewBindings.findChildViewById(rootView, id);
      if (sharpenLabel == null) {
        break missingId;
      }

      id = R.id.sharpenSeekBar;
      SeekBar sharpenSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sharpenSeekBar == null) {
        break missingId;
      }

      id = R.id.switchCameraButton;
      QMUIAlphaImageButton switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.takePictureButton;
      QMUIAlphaImageButton takePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TypeTextView1 tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found. The cast requires a
      // QMUIWindowInsetLayout2 root.
      return new ActivityUnshaepenedCameraBinding((QMUIWindowInsetLayout2) rootView,
          cameraFocusView, denoiseLabel, denoiseSeekBar, flCamera, icBack, ivCameraBottom,
          ivCameraOption, processImage, qibTop, sharpenLabel, sharpenSeekBar, switchCameraButton,
          takePictureButton, tvTitle);
    }
    // Only reachable through a break, so id is the missing view's id, reported by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
