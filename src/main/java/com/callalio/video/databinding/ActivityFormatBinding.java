/*
 * Abstract binding for the format layout that holds the views its generated subclass finds, plus
 * the click-listener variable. The subclass passes each view into the constructor in parameter
 * order and writes the listener through setOnClickListener. This class only stores and exposes
 * them.
 */
package com.callalio.video.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dueeeke.videoplayer.player.VideoView;
import com.viterbi.common.databinding.ViewToolbarBinding;

/**
 * Typed view holder for R.layout.activity_format.
 */
public abstract class ActivityFormatBinding extends ViewDataBinding {
  /**
   * con01 to con05, together with tvSave, are the views that receive the shared listener in
   * ActivityFormatBindingImpl, so one handler gets all six clicks.
   */
  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final ConstraintLayout con03;

  @NonNull
  public final ConstraintLayout con04;

  @NonNull
  public final ConstraintLayout con05;

  /**
   * The binding attaches no listener to this field.
   */
  @NonNull
  public final EditText etName;

  /**
   * Binding object of the included toolbar layout, not a view.
   */
  @NonNull
  public final ViewToolbarBinding include;

  /**
   * Player view from the dueeeke player library; the binding only stores it.
   */
  @NonNull
  public final VideoView player;

  /**
   * tv01 to tv05 are found by id and get no listener.
   */
  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tvSave;

  /**
   * Written only by the subclass setter; getOnClickListener returns null until it has been set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout con01, ConstraintLayout con02, ConstraintLayout con03, ConstraintLayout con04, ConstraintLayout con05, EditText etName, ViewToolbarBinding include, VideoView player, TextView tv01, TextView tv02, TextView tv03, TextView tv04, TextView tv05, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.con02 = con02;
    this.con03 = con03;
    this.con04 = con04;
    this.con05 = con05;
    this.etName = etName;
    this.include = include;
    this.player = player;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tvSave = tvSave;
  }

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
