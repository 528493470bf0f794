/*
 * View-binding holder for the dialog_cropping layout that resolves each of its 23 child views by
 * id once and exposes them as final fields, with the root ConstraintLayout behind getRoot. inflate
 * always inflates without attaching, then adds the root to the parent only if asked, and both
 * inflate overloads end in bind. bind checks the views in a fixed order and stops at the first one
 * it cannot find. It then reports that id in a NullPointerException instead of returning a partly
 * filled binding.
 */
package com.callalio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lhd.audiowave.AudioWaveView;
import com.callalio.video.R;

public final class DialogCroppingBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot. bind fills it by casting the view
   * it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioWaveView audioView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout lvSeekBar;

  @NonNull
  public final RadioButton rb01;

  @NonNull
  public final RadioButton rb02;

  @NonNull
  public final RadioButton rbPosition01;

  @NonNull
  public final RadioButton rbPosition02;

  @NonNull
  public final RadioButton rbPosition03;

  @NonNull
  public final RadioGroup rgPosition;

  @NonNull
  public final RadioGroup rgSave;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSetEnd;

  @NonNull
  public final TextView tvSetStart;

  @NonNull
  public final View viewBg;

  /**
   * Private, so bind is the only way to build one, and bind passes its arguments only after every
   * lookup has returned a non-null view.
   */
  private DialogCroppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioWaveView audioView, @NonNull Guideline guideline5, @NonNull ImageView ivPlay,
      @NonNull LinearLayout lvSeekBar, @NonNull RadioButton rb01, @NonNull RadioButton rb02,
      @NonNull RadioButton rbPosition01, @NonNull RadioButton rbPosition02,
      @NonNull RadioButton rbPosition03, @NonNull RadioGroup rgPosition,
      @NonNull RadioGroup rgSave, @NonNull SeekBar seekBar, @NonNull TextView textView21,
      @NonNull TextView textView38, @NonNull TextView textView39, @NonNull TextView tvCancle,
      @NonNull TextView tvContent, @NonNull TextView tvCurrent, @NonNull TextView tvDuration,
      @NonNull TextView tvSave, @NonNull TextView tvSetEnd, @NonNull TextView tvSetStart,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.guideline5 = guideline5;
    this.ivPlay = ivPlay;
    this.lvSeekBar = lvSeekBar;
    this.rb01 = rb01;
    this.rb02 = rb02;
    this.rbPosition01 = rbPosition01;
    this.rbPosition02 = rbPosition02;
    this.rbPosition03 = rbPosition03;
    this.rgPosition = rgPosition;
    this.rgSave = rgSave;
    this.seekBar = seekBar;
    this.textView21 = textView21;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.tvCancle = tvCancle;
    this.tvContent = tvContent;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvSave = tvSave;
    this.tvSetEnd = tvSetEnd;
    this.tvSetStart = tvSetStart;
    this.viewBg = viewBg;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the root produce no layout parameters and the
   * caller supplies them when adding the view.
   */
  @NonNull
  public static DialogCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout root itself rather than
   * parent, then adds it by hand when requested. Passing attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static DialogCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cropping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast before the constructor throws
   * ClassCastException. Every view looked up must lie in its subtree, because findViewById
   * searches only rootView and its descendants.
   */
  @NonNull
  public static DialogCroppingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null result breaks out of this labeled block, skipping the constructor call and any
    // remaining lookups, and falls through to the error path below.
    missingId: {
      id = R.id.audioView;
      AudioWaveView audioView = rootView.findViewById(R.id.audioView);
      if (audioView == null) {
        break missingId;
      }

      // A Guideline is a ConstraintLayout child view, so it is looked up and checked like any
      // other.
      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(R.id.guideline5);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lv_seekBar;
      LinearLayout lvSeekBar = rootView.findViewById(R.id.lv_seekBar);
      if (lvSeekBar == null) {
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

      id = R.id.rb_position_01;
      RadioButton rbPosition01 = rootView.findViewById(R.id.rb_position_01);
      if (rbPosition01 == null) {
        break missingId;
      }

      id = R.id.rb_position_02;
      RadioButton rbPosition02 = rootView.findViewById(R.id.rb_position_02);
      if (rbPosition02 == null) {
        break missingId;
      }

      id = R.id.rb_position_03;
      RadioButton rbPosition03 = rootView.findViewById(R.id.rb_position_03);
      if (rbPosition03 == null) {
        break missingId;
      }

      id = R.id.rg_position;
      RadioGroup rgPosition = rootView.findViewById(R.id.rg_position);
      if (rgPosition == null) {
        break missingId;
      }

      id = R.id.rg_save;
      RadioGroup rgSave = rootView.findViewById(R.id.rg_save);
      if (rgSave == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(R.id.textView21);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(R.id.textView38);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = rootView.findViewById(R.id.textView39);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(R.id.tv_current);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_set_end;
      TextView tvSetEnd = rootView.findViewById(R.id.tv_set_end);
      if (tvSetEnd == null) {
        break missingId;
      }

      id = R.id.tv_set_start;
      TextView tvSetStart = rootView.findViewById(R.id.tv_set_start);
      if (tvSetStart == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded, so every field of the new binding is non-null.
      return new DialogCroppingBinding((ConstraintLayout) rootView, audioView, guideline5, ivPlay,
          lvSeekBar, rb01, rb02, rbPosition01, rbPosition02, rbPosition03, rgPosition, rgSave,
          seekBar, textView21, textView38, textView39, tvCancle, tvContent, tvCurrent, tvDuration,
          tvSave, tvSetEnd, tvSetStart, viewBg);
    }
    // id still holds the first id that was not found, and getResourceName turns it into a
    // package:type/entry name. Example: if audioView through tv_duration are found but tv_save is
    // not, the message ends in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
