/*
 * Abstract binding that holds the six views ActivityMyBindingImpl finds, plus the click-listener
 * variable that subclass writes into five of them.
 */
package com.callalio.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.activity_my: back, the personalisation switch and the four links.
 */
public abstract class ActivityMyBinding extends ViewDataBinding {
  /**
   * The four rows and tvBack all receive the one shared listener, so a single handler gets every
   * click.
   */
  @NonNull
  public final LinearLayout llMineAboutUs;

  @NonNull
  public final LinearLayout llMineMessage;

  @NonNull
  public final LinearLayout llMineTiaokuan;

  @NonNull
  public final LinearLayout llMineYinsi;

  /**
   * Found by id; the binding attaches no listener to it.
   */
  @NonNull
  public final Switch stGxh;

  @NonNull
  public final TextView tvBack;

  /**
   * Null until the subclass setter stores a listener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameter order differs from slot order: the subclass passes slot 5 as llMineTiaokuan and slot
   * 4 as llMineYinsi.
   */
  protected ActivityMyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMineAboutUs, LinearLayout llMineMessage, LinearLayout llMineTiaokuan, LinearLayout llMineYinsi, Switch stGxh, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMineAboutUs = llMineAboutUs;
    this.llMineMessage = llMineMessage;
    this.llMineTiaokuan = llMineTiaokuan;
    this.llMineYinsi = llMineYinsi;
    this.stGxh = stGxh;
    this.tvBack = tvBack;
  }

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Stores the value, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
