/*
 * Holds typed references to the views of the audio edit screen layout, plus one bindable click
 * listener, and offers static factories that either inflate that layout or attach to a view that
 * already holds it. Each overload without a component substitutes DataBindingUtil's default
 * component and forwards to the overload that takes one, and that overload names
 * R.layout.activity_audio_edit. A subclass fills every view field through the protected
 * constructor and implements setOnClickListener, which is how the listener reaches the views.
 */
package com.callalio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callalio.video.R;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityAudioEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conSeType;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final HorizontalScrollView hsTime;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView ivAdd01;

  @NonNull
  public final ImageView ivAdd02;

  @NonNull
  public final ImageView ivAdd03;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llRt;

  @NonNull
  public final SeekBar mediaSeekbar;

  @NonNull
  public final ImageView play;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView tvB01;

  @NonNull
  public final TextView tvB02;

  @NonNull
  public final TextView tvB03;

  @NonNull
  public final TextView tvB04;

  @NonNull
  public final TextView tvB06;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final TextView tvSelectName;

  @NonNull
  public final View view5;

  /**
   * Backing store for the bindable listener: the implementing setter writes it before requesting a
   * rebind, and getOnClickListener reads it back unchanged, null included.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable locals the subclass tracks; the audio edit
   * implementation passes 0. Every view argument is stored as given in the final field of the same
   * name, so the argument order must match the parameter order exactly.
   */
  protected ActivityAudioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conSeType, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout7, HorizontalScrollView hsTime, ImageView imageView15,
      ImageView imageView16, ImageView imageView17, ImageView ivAdd01, ImageView ivAdd02,
      ImageView ivAdd03, ImageView ivBack, ImageView ivLeft, ImageView ivRight, LinearLayout llRt,
      SeekBar mediaSeekbar, ImageView play, StatusBarView statusBarView2, TextView textView34,
      TextView textView35, TextView timeEnd, TextView timeStart, TextView tvB01, TextView tvB02,
      TextView tvB03, TextView tvB04, TextView tvB06, TextView tvSave, TextView tvSaveName,
      TextView tvSeType, TextView tvSelectName, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeType = conSeType;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout7 = constraintLayout7;
    this.hsTime = hsTime;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.ivAdd01 = ivAdd01;
    this.ivAdd02 = ivAdd02;
    this.ivAdd03 = ivAdd03;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llRt = llRt;
    this.mediaSeekbar = mediaSeekbar;
    this.play = play;
    this.statusBarView2 = statusBarView2;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.tvB01 = tvB01;
    this.tvB02 = tvB02;
    this.tvB03 = tvB03;
    this.tvB04 = tvB04;
    this.tvB06 = tvB06;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSelectName = tvSelectName;
    this.view5 = view5;
  }

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Implementations store the listener and schedule a rebind; a null listener is handed to each
   * wired view on the next pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the audio edit layout and returns the binding created for it, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityAudioEditBinding>inflateInternal(inflater, R.layout.activity_audio_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no container layout params and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioEditBinding>inflateInternal(inflater, R.layout.activity_audio_edit, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityAudioEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioEditBinding)bind(component, view, R.layout.activity_audio_edit);
  }
}
