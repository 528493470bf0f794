/*
 * Abstract binding for the launcher layout; it stores the two views found by id and a
 * click-listener variable for its subclass to write.
 */
package com.callalio.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.activity_launcher: the splash container and the touch masker above it.
 */
public abstract class ActivityLauncherBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View masker;

  /**
   * ActivityLauncherBindingImpl keeps this field up to date but applies it to no view, so setting
   * it changes no click behaviour.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, View masker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.masker = masker;
  }

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Implemented to store the value, set dirty bit 0x1 and request a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
