/*
 * Holds typed references to the views of the activity_main layout: a LinearLayout root, seven
 * buttons and the rvFilters list. The inflate overloads build the layout from a LayoutInflater and
 * pass its root to bind. bind looks up each child by ID and then calls the private constructor, so
 * every field of an instance is set. bind throws as soon as one ID cannot be found, and the
 * message names that ID.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnJigsaw;

  @NonNull
  public final Button btnMatting;

  @NonNull
  public final Button btnPs;

  @NonNull
  public final Button btnScreenCheck;

  @NonNull
  public final Button btnSpace;

  @NonNull
  public final Button btnUnsharpened;

  @NonNull
  public final RecyclerView rvFilters;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnCamera,
      @NonNull Button btnJigsaw, @NonNull Button btnMatting, @NonNull Button btnPs,
      @NonNull Button btnScreenCheck, @NonNull Button btnSpace, @NonNull Button btnUnsharpened,
      @NonNull RecyclerView rvFilters) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnJigsaw = btnJigsaw;
    this.btnMatting = btnMatting;
    this.btnPs = btnPs;
    this.btnScreenCheck = btnScreenCheck;
    this.btnSpace = btnSpace;
    this.btnUnsharpened = btnUnsharpened;
    this.rvFilters = rvFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. A given parent still supplies layout params. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the view that
    // was not found. The lookups run in this order, so if btn_jigsaw and rv_filters are both
    // absent, only btn_jigsaw is reported.
    missingId: {
      id = R.id.btn_camera;
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_jigsaw;
      Button btnJigsaw = ViewBindings.findChildViewById(rootView, id);
      if (btnJigsaw == null) {
        break missingId;
      }

      id = R.id.btn_matting;
      Button btnMatting = ViewBindings.findChildViewById(rootView, id);
      if (btnMatting == null) {
        break missingId;
      }

      id = R.id.btn_ps;
      Button btnPs = ViewBindings.findChildViewById(rootView, id);
      if (btnPs == null) {
        break missingId;
      }

      id = R.id.btn_screen_check;
      Button btnScreenCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenCheck == null) {
        break missingId;
      }

      id = R.id.btn_space;
      Button btnSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.btn_unsharpened;
      Button btnUnsharpened = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsharpened == null) {
        break missingId;
      }

      id = R.id.rv_filters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, btnCamera, btnJigsaw, btnMatting,
          btnPs, btnScreenCheck, btnSpace, btnUnsharpened, rvFilters);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, which goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
