/*
 * Binds a layout rooted in a ConstraintLayout that holds one RecyclerView and one
 * QMUITopBarLayout. Both inflate overloads defer to bind, which looks up the two children in order
 * and throws, naming the missing id, before any instance is created.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.photo.editor.app.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class ActivityWhiteBalanceDetectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id rv, not an id matching the field name, so the layout must keep rv for this
   * lookup to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Here the top bar is the QMUITopBarLayout view itself rather than a nested binding, so its
   * methods are called on this field directly.
   */
  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityWhiteBalanceDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull QMUITopBarLayout topBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteBalanceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteBalanceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. A non-null parent only supplies layout
    // params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_white_balance_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteBalanceDetectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if both children are missing, the message names rv, because it is the first id
    // checked.
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityWhiteBalanceDetectionBinding((ConstraintLayout) rootView, recyclerView,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
