/*
 * View binding for the activity_camera1 layout. inflate builds the layout and hands its root to
 * bind, which looks up each required child by id and either builds the binding or throws, naming
 * the first id it could not find. The public fields then give typed access to the camera screen's
 * views, and getRoot returns the FrameLayout root that the screen passes to setContentView.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.photo.editor.app.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.zero.magicshow.core.widget.CameraFocusView;

/**
 * View holder for activity_camera1 (the filter camera); all fields are non-null once bind() returns.
 */
public final class ActivityCamera1Binding implements ViewBinding {
  /**
   * The layout's root; bind casts it to FrameLayout, so a root of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final QMUIAlphaImageButton btnSwitchCamera;

  @NonNull
  public final QMUIAlphaImageButton btnTakePhoto;

  @NonNull
  public final QMUIAlphaImageButton btnTogglePanel;

  @NonNull
  public final FrameLayout cameraContainer;

  /**
   * Typed as a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View filterPanel;

  @NonNull
  public final TextView filterStateText;

  @NonNull
  public final ImageView filterSwitch;

  @NonNull
  public final TextView filterTitle;

  /**
   * A focus indicator class from the camera library, looked up like the other views.
   */
  @NonNull
  public final CameraFocusView focusView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityCamera1Binding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull QMUIAlphaImageButton btnSwitchCamera, @NonNull QMUIAlphaImageButton btnTakePhoto,
      @NonNull QMUIAlphaImageButton btnTogglePanel, @NonNull FrameLayout cameraContainer,
      @NonNull View filterPanel, @NonNull TextView filterStateText, @NonNull ImageView filterSwitch,
      @NonNull TextView filterTitle, @NonNull CameraFocusView focusView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnTakePhoto = btnTakePhoto;
    this.btnTogglePanel = btnTogglePanel;
    this.cameraContainer = cameraContainer;
    this.filterPanel = filterPanel;
    this.filterStateText = filterStateText;
    this.filterSwitch = filterSwitch;
    this.filterTitle = filterTitle;
    this.focusView = focusView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamera1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller sets the root as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that layout params still come from parent, then adds the root
    // by hand; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_camera1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamera1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the one that failed.
    missingId: {
      id = R.id.btn_back;
      // A null result here means the layout has no such view, and every later lookup is skipped.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      QMUIAlphaImageButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      QMUIAlphaImageButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.btn_toggle_panel;
      // This button and the two above it share the QMUIAlphaImageButton type, and a view of
      // another class with the same id would fail the assignment.
      QMUIAlphaImageButton btnTogglePanel = ViewBindings.findChildViewById(rootView, id);
      if (btnTogglePanel == null) {
        break missingId;
      }

      id = R.id.camera_container;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.filter_panel;
      View filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.filter_state_text;
      TextView filterStateText = ViewBindings.findChildViewById(rootView, id);
      if (filterStateText == null) {
        break missingId;
      }

      id = R.id.filter_switch;
      ImageView filterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterSwitch == null) {
        break missingId;
      }

      id = R.id.filter_title;
      // The panel title, its state text and the switch are looked up separately even though they
      // belong to the same filter panel.
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.focus_view;
      CameraFocusView focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven views were found, and the cast requires rootView to be a
      // FrameLayout.
      return new ActivityCamera1Binding((FrameLayout) rootView, btnBack, btnSwitchCamera,
          btnTakePhoto, btnTogglePanel, cameraContainer, filterPanel, filterStateText, filterSwitch,
          filterTitle, focusView, tvTitle);
    }
    // getResourceName gives the full package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout lacking a required view fails when the screen
    // is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
