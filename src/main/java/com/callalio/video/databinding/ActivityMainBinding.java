/*
 * Abstract binding for the main layout; it holds the seven views its subclass finds and the
 * listener variable that subclass writes.
 */
package com.callalio.video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.activity_main: the title, the ad container and the five entries.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Found by id; the binding gives it no listener.
   */
  @NonNull
  public final FrameLayout container5;

  /**
   * iv02 to iv05 and ivMy share one listener set by ActivityMainBindingImpl, so one handler
   * receives all five clicks.
   */
  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView iv03;

  @NonNull
  public final ImageView iv04;

  @NonNull
  public final ImageView iv05;

  @NonNull
  public final ImageView ivMy;

  /**
   * Found by id and bound to nothing.
   */
  @NonNull
  public final TextView textView8;

  /**
   * Null until set; the subclass setter writes it and schedules the rebind that copies it onto the
   * five images.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container5, ImageView iv02, ImageView iv03, ImageView iv04, ImageView iv05, ImageView ivMy, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.iv04 = iv04;
    this.iv05 = iv05;
    this.ivMy = ivMy;
    this.textView8 = textView8;
  }

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Stores the value, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
