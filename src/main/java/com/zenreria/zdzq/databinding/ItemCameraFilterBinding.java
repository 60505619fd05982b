/*
 * Binds a small layout rooted in a ConstraintLayout with two QMUIRadiusImageView2 views and one
 * TextView. Creation runs from inflate to bind to the private constructor, and bind builds the
 * object only if all three children are found. Otherwise it throws, naming the first missing id.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.photo.editor.app.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemCameraFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivItem1 and ivItem2 share a type and are told apart only by ids iv_item1 and iv_item2.
   * Swapping those ids in the layout swaps the two fields without any error.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivItem1;

  @NonNull
  public final QMUIRadiusImageView2 ivItem2;

  @NonNull
  public final TextView tvItem;

  private ItemCameraFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivItem1, @NonNull QMUIRadiusImageView2 ivItem2,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is built without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. A non-null parent supplies layout params, and adding the root to
    // it happens only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_camera_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: with iv_item2 and tv_item both missing, the message names iv_item2, because the
    // lookups run top to bottom.
    missingId: {
      id = R.id.iv_item1;
      QMUIRadiusImageView2 ivItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem1 == null) {
        break missingId;
      }

      id = R.id.iv_item2;
      QMUIRadiusImageView2 ivItem2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Runs only when all three lookups succeed. The cast requires a ConstraintLayout root.
      return new ItemCameraFilterBinding((ConstraintLayout) rootView, ivItem1, ivItem2, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
