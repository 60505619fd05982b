/*
 * Gives typed access to the activity_ps_tool layout. inflate creates the tree under an optional
 * parent, and bind resolves iv_preview, ll_options, recycler_options and topBar in that order,
 * wrapping the top bar in its own binding. Any absent ID stops the lookups at once and is reported
 * by resource name in a NullPointerException. Otherwise the private constructor stores every view.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;

/**
 * Binding for activity_ps_tool, shared by the crop and filter tools: a preview over a row of
 * options or a list.
 */
public final class ActivityPsToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  /**
   * bind requires both llOptions and recyclerOptions, so the layout must keep both views.
   */
  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final RecyclerView recyclerOptions;

  @NonNull
  public final LayTopbarBinding topBar;

  private ActivityPsToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPreview,
      @NonNull LinearLayout llOptions, @NonNull RecyclerView recyclerOptions,
      @NonNull LayTopbarBinding topBar) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.llOptions = llOptions;
    this.recyclerOptions = recyclerOptions;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root instead of parent, and bind needs that root. With
    // attachToParent true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_ps_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsToolBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the first view that was not found.
    // Views checked later in the order are not reached.
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.recycler_options;
      RecyclerView recyclerOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOptions == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayTopbarBinding binding_topBar = LayTopbarBinding.bind(topBar);

      // The root must be a LinearLayout or this cast throws.
      return new ActivityPsToolBinding((LinearLayout) rootView, ivPreview, llOptions,
          recyclerOptions, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
