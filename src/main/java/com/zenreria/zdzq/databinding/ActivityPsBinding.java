/*
 * Builds typed references for the editor screen's layout. The inflate overloads create the view
 * tree, and bind looks up each required child by ID before calling the private constructor. The
 * topBar child is bound again through LayTopbarBinding.bind, so its views are reached as
 * topBar.btnBack and so on. The one irregular lookup is btnNext, which is searched under the
 * parent of btn_prev instead of across the whole tree.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import zoom.ZoomImageView;

/**
 * Binding for activity_ps: the editor's preview over the original, Prev/Next, the tools grid and
 * two banner slots.
 */
public final class ActivityPsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  /**
   * This is the editor's own Next, not topBar.btnNext, although both views use the btn_next ID.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrev;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivOrigin;

  @NonNull
  public final ZoomImageView ivPreview;

  @NonNull
  public final RecyclerView recyclerTools;

  /**
   * A nested binding over the included top bar, built by bind from the view whose ID is topBar.
   */
  @NonNull
  public final LayTopbarBinding topBar;

  private ActivityPsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerView,
      @NonNull FrameLayout bannerView2, @NonNull TextView btnNext, @NonNull TextView btnPrev,
      @NonNull FrameLayout flPreview, @NonNull ImageView ivOrigin, @NonNull ZoomImageView ivPreview,
      @NonNull RecyclerView recyclerTools, @NonNull LayTopbarBinding topBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.flPreview = flPreview;
    this.ivOrigin = ivOrigin;
    this.ivPreview = ivPreview;
    this.recyclerTools = recyclerTools;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout root as the returned view. When given, parent only lends
    // layout params here, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing view for the exception
    // below.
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

      // Searching from btn_prev's parent rather than rootView limits the match to the container
      // that holds btn_prev, so the top bar's btn_next is not picked up. The view found there must
      // be a TextView.
      id = R.id.btn_next;
      // The top bar holds a hidden btn_next too; the editor's own stands beside btn_prev.
      TextView btnNext = ((View) rootView.findViewById(R.id.btn_prev).getParent()).findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      TextView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.fl_preview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.iv_origin;
      ImageView ivOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ivOrigin == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ZoomImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.recycler_tools;
      RecyclerView recyclerTools = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTools == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Found as a plain View and passed to LayTopbarBinding.bind, which checks the bar's own
      // children and throws its own missing-ID error.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayTopbarBinding binding_topBar = LayTopbarBinding.bind(topBar);

      // Requires a LinearLayout root; the cast fails on any other class.
      return new ActivityPsBinding((LinearLayout) rootView, bannerView, bannerView2, btnNext,
          btnPrev, flPreview, ivOrigin, ivPreview, recyclerTools, binding_topBar);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
