/*
 * Gives typed access to lay_topbar, a RelativeLayout holding four views. The screen bindings also
 * bind this bar: they find the included view by the topBar ID and pass it to bind here. bind then
 * looks for btn_back, btn_next, btn_save and tv_title under that view only. A missing child throws
 * with its resource name, so the screen's bind fails as well.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;

/**
 * Binding for the shared top bar: a back button, the title, and on the right a save button shown
 * by default and a next button hidden by default.
 */
public final class LayTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Shares the btn_next ID with the editor screen's own Next, which is why ActivityPsBinding finds
   * its copy from btn_prev's parent.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView tvTitle;

  private LayTopbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnNext, @NonNull TextView btnSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnSave = btnSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the bar's own root for bind. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.lay_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTopbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing child, and id keeps that child's ID for the message.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The bar's root must be a RelativeLayout; the cast throws for any other class.
      return new LayTopbarBinding((RelativeLayout) rootView, btnBack, btnNext, btnSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
