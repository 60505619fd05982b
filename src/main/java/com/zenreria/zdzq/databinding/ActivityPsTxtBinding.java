/*
 * Builds typed references to every view in the text editor layout. The inflate overloads create
 * the view tree and pass its root to bind. bind looks up seventeen children by ID in field order,
 * wraps the included top bar in a LayTopbarBinding, and only then calls the private constructor.
 * The first missing ID stops the lookups, and its resource name is thrown in a
 * NullPointerException. A caller therefore either gets a binding with every field set or gets no
 * binding at all.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreria.zdzq.R;
import com.zenreria.zdzq.view.ColorPickerView;
import sticker.StickerView;

/**
 * Binding for activity_ps_txt: the picture with its sticker layer and the typeface, colour and
 * size tabs.
 */
public final class ActivityPsTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bannerView2;

  @NonNull
  public final TextView btnAddText;

  /**
   * The hue and shade pickers are separate ColorPickerView instances, and each keeps its own
   * colour list, mark and listener.
   */
  @NonNull
  public final ColorPickerView colorHuePicker;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final ColorPickerView colorShadePicker;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * rbTxt1 to rbTxt3 are found across the whole tree, not through radioGroup, so bind does not
   * check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbTxt1;

  @NonNull
  public final RadioButton rbTxt2;

  @NonNull
  public final RadioButton rbTxt3;

  @NonNull
  public final SeekBar sizeSeekBar;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final StickerView stickerView;

  /**
   * A nested binding over the included bar, giving access to its back, next, save and title views.
   */
  @NonNull
  public final LayTopbarBinding topBar;

  @NonNull
  public final RecyclerView typefaceRecycler;

  /**
   * Private, so bind is the only caller, and it passes every view only after finding it non-null.
   */
  private ActivityPsTxtBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout bannerView2, @NonNull TextView btnAddText,
      @NonNull ColorPickerView colorHuePicker, @NonNull LinearLayout colorLayout,
      @NonNull ColorPickerView colorShadePicker, @NonNull FrameLayout imageContainer,
      @NonNull ImageView imageView, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbTxt1,
      @NonNull RadioButton rbTxt2, @NonNull RadioButton rbTxt3, @NonNull SeekBar sizeSeekBar,
      @NonNull TextView sizeText, @NonNull StickerView stickerView,
      @NonNull LayTopbarBinding topBar, @NonNull RecyclerView typefaceRecycler) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bannerView2 = bannerView2;
    this.btnAddText = btnAddText;
    this.colorHuePicker = colorHuePicker;
    this.colorLayout = colorLayout;
    this.colorShadePicker = colorShadePicker;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.radioGroup = radioGroup;
    this.rbTxt1 = rbTxt1;
    this.rbTxt2 = rbTxt2;
    this.rbTxt3 = rbTxt3;
    this.sizeSeekBar = sizeSeekBar;
    this.sizeText = sizeText;
    this.stickerView = stickerView;
    this.topBar = topBar;
    this.typefaceRecycler = typefaceRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind casts and searches. A given
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ps_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsTxtBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id naming the view that
    // was not found. Only the first missing view is reported: with both size_text and sticker_view
    // absent, the message names size_text.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bannerView2;
      FrameLayout bannerView2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerView2 == null) {
        break missingId;
      }

      id = R.id.btn_add_text;
      TextView btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      id = R.id.color_hue_picker;
      ColorPickerView colorHuePicker = ViewBindings.findChildViewById(rootView, id);
      if (colorHuePicker == null) {
        break missingId;
      }

      id = R.id.color_layout;
      LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.color_shade_picker;
      ColorPickerView colorShadePicker = ViewBindings.findChildViewById(rootView, id);
      if (colorShadePicker == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_txt1;
      RadioButton rbTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTxt1 == null) {
        break missingId;
      }

      id = R.id.rb_txt2;
      RadioButton rbTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTxt2 == null) {
        break missingId;
      }

      id = R.id.rb_txt3;
      RadioButton rbTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTxt3 == null) {
        break missingId;
      }

      id = R.id.size_seek_bar;
      SeekBar sizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeekBar == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar is bound before typeface_recycler is checked. So if the bar lacks a child,
      // LayTopbarBinding throws first, even when typeface_recycler is also missing.
      LayTopbarBinding binding_topBar = LayTopbarBinding.bind(topBar);

      id = R.id.typeface_recycler;
      RecyclerView typefaceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (typefaceRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other class throws
      // ClassCastException.
      return new ActivityPsTxtBinding((LinearLayout) rootView, adContainer, bannerView2, btnAddText,
          colorHuePicker, colorLayout, colorShadePicker, imageContainer, imageView, radioGroup,
          rbTxt1, rbTxt2, rbTxt3, sizeSeekBar, sizeText, stickerView, binding_topBar,
          typefaceRecycler);
    }
    // getResourceName turns the failing ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
