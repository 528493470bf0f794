/*
 * Holds direct references to every view of the activity_recorder layout that has an id, plus one
 * bindable click listener, as a data-binding base class. Callers get an instance through inflate
 * or bind. Both paths reach ViewDataBinding helpers with the activity_recorder layout id, and a
 * concrete subclass fills the final view fields through the protected constructor. The listener is
 * read through getOnClickListener and written only through the abstract setter.
 * ActivityRecorderBindingImpl implements that setter by pushing the listener onto eight of the
 * views on its next binding pass.
 */
package com.callalio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callalio.video.R;
import com.callalio.video.widget.view.recorderWave.RecordingWaveformView;
import com.callalio.video.widget.view.recorderWave.WaveformRecorderView;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class ActivityRecorderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAudition;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final ImageButton btnRecordDelete;

  @NonNull
  public final ConstraintLayout conBanzou;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBanzouDelete;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final LinearLayout llParameter;

  @NonNull
  public final WaveformRecorderView record;

  @NonNull
  public final RecordingWaveformView recordingView;

  @NonNull
  public final SeekBar seekBar01;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final Switch switchBanzou;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView tvBanzou;

  @NonNull
  public final TextView tvBanzouName;

  @NonNull
  public final TextView tvBanzouVolume;

  @NonNull
  public final TextView tvHz;

  @NonNull
  public final TextView tvKbs;

  @NonNull
  public final TextView tvNoise;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvVocalTract;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final View view6;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives the views the subclass has already located, in the same order as the fields. The
   * first three arguments go to ViewDataBinding, where _localFieldCount is the number of
   * observable fields this binding tracks; ActivityRecorderBindingImpl passes 0.
   */
  protected ActivityRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAudition, ImageButton btnRecord, ImageButton btnRecordDelete,
      ConstraintLayout conBanzou, ConstraintLayout constraintLayout2, FrameLayout frameLayout,
      FrameLayout frameLayout2, ImageView ivBack, ImageView ivBanzouDelete, ImageView ivWarn,
      LinearLayout llParameter, WaveformRecorderView record, RecordingWaveformView recordingView,
      SeekBar seekBar01, StatusBarView statusBarView2, Switch switchBanzou, TextView textView45,
      TextView textView46, TextView tvBanzou, TextView tvBanzouName, TextView tvBanzouVolume,
      TextView tvHz, TextView tvKbs, TextView tvNoise, TextView tvSave, TextView tvSaveName,
      TextView tvVocalTract, TextView txtName, TextView txtProgress, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudition = btnAudition;
    this.btnRecord = btnRecord;
    this.btnRecordDelete = btnRecordDelete;
    this.conBanzou = conBanzou;
    this.constraintLayout2 = constraintLayout2;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.ivBack = ivBack;
    this.ivBanzouDelete = ivBanzouDelete;
    this.ivWarn = ivWarn;
    this.llParameter = llParameter;
    this.record = record;
    this.recordingView = recordingView;
    this.seekBar01 = seekBar01;
    this.statusBarView2 = statusBarView2;
    this.switchBanzou = switchBanzou;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.tvBanzou = tvBanzou;
    this.tvBanzouName = tvBanzouName;
    this.tvBanzouVolume = tvBanzouVolume;
    this.tvHz = tvHz;
    this.tvKbs = tvKbs;
    this.tvNoise = tvNoise;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvVocalTract = tvVocalTract;
    this.txtName = txtName;
    this.txtProgress = txtProgress;
    this.view6 = view6;
  }

  /**
   * Implementations must store the value in mOnClickListener so that getOnClickListener returns
   * it. The implementation shown also marks the binding dirty and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the process-wide default DataBindingComponent. When attachToRoot is false, root only
   * supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_recorder through inflateInternal, which goes through
   * DataBindingUtil and returns the typed binding. component is passed through so the binding uses
   * it instead of the default.
   */
  @NonNull
  @Deprecated
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecorderBinding>inflateInternal(inflater, R.layout.activity_recorder, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so layout_ attributes on the inflated root produce no layout parameters and
   * the caller must supply them when attaching the view.
   */
  @NonNull
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecorderBinding>inflateInternal(inflater, R.layout.activity_recorder, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from activity_recorder instead of inflating a
   * new one, using the default component.
   */
  public static ActivityRecorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecorderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the activity_recorder layout id through ViewDataBinding.bind. The
    // cast assumes the view came from that layout.
    return (ActivityRecorderBinding)bind(component, view, R.layout.activity_recorder);
  }
}
