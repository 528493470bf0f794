/*
 * Holds typed references to the audio list screen's views, among them a tab strip, a ViewPager2
 * and a nested toolbar binding, plus one bindable click listener. Static inflate overloads name
 * R.layout.activity_audio_list, and bind overloads wrap a view that already holds it; each uses
 * DataBindingUtil's default component when none is given. A subclass supplies the views through
 * the protected constructor and implements setOnClickListener.
 */
package com.callalio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.callalio.video.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityAudioListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * A binding object for the included toolbar layout rather than a View; its root is reached
   * through getRoot().
   */
  @NonNull
  public final ViewToolbarBinding include2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSeName;

  /**
   * The pager is only referenced here; its adapter and any pairing with tabLayout must be set up
   * by the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the bindable listener written by the implementing setter and returned by
   * getOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each view argument is stored as given in the field of the same name, so the argument order
   * must match the parameter order.
   */
  protected ActivityAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout5, ViewToolbarBinding include2, TabLayout tabLayout,
      TextView textView48, TextView tvSave, TextView tvSeName, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout5 = constraintLayout5;
    this.include2 = include2;
    this.tabLayout = tabLayout;
    this.textView48 = textView48;
    this.tvSave = tvSave;
    this.tvSeName = tvSeName;
    this.viewPager = viewPager;
  }

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Implementations store the listener and schedule a rebind to apply it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the audio list layout, optionally attaching it to root.
    return ViewDataBinding.<ActivityAudioListBinding>inflateInternal(inflater, R.layout.activity_audio_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityAudioListBinding>inflateInternal(inflater, R.layout.activity_audio_list, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityAudioListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioListBinding)bind(component, view, R.layout.activity_audio_list);
  }
}
