/*
 * Binds the activity_ps_save layout, a LinearLayout root that holds the ivPicture image and the
 * shared top bar. inflate builds the tree and passes its root to bind. bind finds iv_picture and
 * topBar and wraps topBar in a LayTopbarBinding. It throws with the resource name of the first ID
 * it cannot find.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.photo.editor.app.R;

public final class ActivityPsSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  /**
   * A nested binding, so the save screen reaches the bar's back, next, save and title views
   * through it.
   */
  @NonNull
  public final LayTopbarBinding topBar;

  private ActivityPsSaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicture,
      @NonNull LayTopbarBinding topBar) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root itself is returned. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ps_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsSaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Throws its own missing-ID exception if the bar lacks any of its four children.
      LayTopbarBinding binding_topBar = LayTopbarBinding.bind(topBar);

      return new ActivityPsSaveBinding((LinearLayout) rootView, ivPicture, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
