/*
 * Holds typed references to the audio extract screen's views, among them a nested toolbar binding,
 * plus one bindable click listener. Static inflate and bind overloads name
 * R.layout.activity_audio_extract and use DataBindingUtil's default component when none is given.
 * A subclass supplies the views through the protected constructor and implements
 * setOnClickListener.
 */
package com.callalio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callalio.video.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityAudioExtractBinding extends ViewDataBinding {
  /**
   * A binding object for the included toolbar layout, not a View; the toolbar's views are reached
   * through its own fields or getRoot().
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  /**
   * Stores the bindable listener that the implementing setter writes and getOnClickListener
   * returns.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The implementation passes 1 for _localFieldCount because it observes the toolbar binding as
   * local field 0.
   */
  protected ActivityAudioExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include, ImageView ivPlay, SeekBar seekBar, TextView tv04, TextView tvBt,
      TextView tvCurrent, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tv04 = tv04;
    this.tvBt = tvBt;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
  }

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Implementations store the listener and schedule a rebind that applies it to the clickable
   * views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @NonNull
  public static ActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the audio extract layout, optionally into root, and returns its binding.
    return ViewDataBinding.<ActivityAudioExtractBinding>inflateInternal(inflater, R.layout.activity_audio_extract, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityAudioExtractBinding>inflateInternal(inflater, R.layout.activity_audio_extract, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout rather than inflating one.
   */
  public static ActivityAudioExtractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioExtractBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioExtractBinding)bind(component, view, R.layout.activity_audio_extract);
  }
}
