/*
 * Binds the activity_screen_check layout: a LinearLayout root with a plain colorView and a
 * QMUITopBarLayout named topBar. Unlike the editor screens, topBar here is the library widget
 * itself, not a nested LayTopbarBinding. inflate builds the tree, and bind finds both IDs and
 * throws naming the first one missing.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.checker.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityScreenCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts a view of any class under the colorView ID.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityScreenCheckBinding(@NonNull LinearLayout rootView, @NonNull View colorView,
      @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_screen_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ActivityScreenCheckBinding((LinearLayout) rootView, colorView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
