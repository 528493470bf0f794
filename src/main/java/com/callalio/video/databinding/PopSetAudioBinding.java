/*
 * Binds the pop_set_audio layout to typed fields. Either inflate method builds the views and hands
 * the root to bind, which looks up each required child by ID and only then builds the immutable
 * holder. The root must be a ConstraintLayout holding a guideline, a radio group with three radio
 * buttons, and three text views. If any lookup fails, bind throws instead of returning a partial
 * binding, so every public field is non-null once an instance exists.
 */
package com.callalio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.callalio.video.R;

public final class PopSetAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rb03;

  @NonNull
  public final RadioGroup rgEnd;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvSave;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private PopSetAudioBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline6,
      @NonNull RadioButton rb01, @NonNull RadioButton rb02, @NonNull RadioButton rb03,
      @NonNull RadioGroup rgEnd, @NonNull TextView textView4, @NonNull TextView tvCancle,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rb03 = rb03;
    this.rgEnd = rgEnd;
    this.textView4 = textView4;
    this.tvCancle = tvCancle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached; the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static PopSetAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSetAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; the explicit
    // addView below does the attaching, and bind then runs on the same root.
    View root = inflater.inflate(R.layout.pop_set_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSetAudioBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a break leaves the labeled block, it still holds
    // the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(R.id.guideline6);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.rb_01;
      RadioButton rb01 = rootView.findViewById(R.id.rb_01);
      if (rb01 == null) {
        break missingId;
      }

      id = R.id.rb_02;
      RadioButton rb02 = rootView.findViewById(R.id.rb_02);
      if (rb02 == null) {
        break missingId;
      }

      id = R.id.rb_03;
      RadioButton rb03 = rootView.findViewById(R.id.rb_03);
      if (rb03 == null) {
        break missingId;
      }

      id = R.id.rg_end;
      RadioGroup rgEnd = rootView.findViewById(R.id.rg_end);
      if (rgEnd == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PopSetAudioBinding((ConstraintLayout) rootView, guideline6, rb01, rb02, rb03,
          rgEnd, textView4, tvCancle, tvSave);
    }
    // Turns the numeric ID into its package:type/entry resource name, so a missing tv_save yields
    // a message ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
