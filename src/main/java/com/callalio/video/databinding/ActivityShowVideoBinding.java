/*
 * Data-binding base class for activity_show_video. It holds the toolbar sub-binding, two
 * LinearLayouts, a VideoView player and a bindable click listener. Instances come from inflate or
 * bind, which all resolve against R.layout.activity_show_video. A concrete subclass supplies the
 * views through the protected constructor and implements setOnClickListener.
 */
package com.callalio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.callalio.video.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class ActivityShowVideoBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout, so the toolbar's views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final VideoView player;

  /**
   * Read by getOnClickListener and written only through the subclass setter; it stays null until a
   * listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityShowVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewToolbarBinding include, LinearLayout llDelete, LinearLayout llShare, VideoView player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.llDelete = llDelete;
    this.llShare = llShare;
    this.player = player;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default component. root only supplies layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowVideoBinding>inflateInternal(inflater, R.layout.activity_show_video, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the caller must supply layout parameters when it adds the returned root.
   */
  @NonNull
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShowVideoBinding>inflateInternal(inflater, R.layout.activity_show_video, null, false, component);
  }

  /**
   * Wraps an already inflated activity_show_video view instead of inflating a new one. The cast in
   * the deprecated overload assumes the view came from that layout.
   */
  public static ActivityShowVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShowVideoBinding)bind(component, view, R.layout.activity_show_video);
  }
}
