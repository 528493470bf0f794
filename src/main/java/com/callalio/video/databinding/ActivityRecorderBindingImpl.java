/*
 * Concrete binding for activity_recorder: it locates all 31 tracked views once, then copies a
 * single click listener onto eight of them whenever the listener changes or the whole binding is
 * invalidated. Construction maps the view tree into an indexed array, passes the views to
 * ActivityRecorderBinding, clears the tags of the bound views and calls invalidateAll. State lives
 * in mDirtyFlags, guarded by the instance lock. Setters and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears those bits before applying the listener.
 */
package com.callalio.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callalio.video.R;

public class ActivityRecorderBindingImpl extends ActivityRecorderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 9 through 30 of the bindings array. Slots 0 through 8 are not listed
   * here, and they are exactly the views whose tags the constructor clears.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.statusBarView2, 9);
    sViewsWithIds.put(R.id.constraintLayout2, 10);
    sViewsWithIds.put(R.id.tv_vocal_tract, 11);
    sViewsWithIds.put(R.id.tv_hz, 12);
    sViewsWithIds.put(R.id.tv_kbs, 13);
    sViewsWithIds.put(R.id.tv_noise, 14);
    sViewsWithIds.put(R.id.txt_progress, 15);
    sViewsWithIds.put(R.id.txt_name, 16);
    sViewsWithIds.put(R.id.frameLayout2, 17);
    sViewsWithIds.put(R.id.record, 18);
    sViewsWithIds.put(R.id.recording_view, 19);
    sViewsWithIds.put(R.id.frameLayout, 20);
    sViewsWithIds.put(R.id.btn_record_delete, 21);
    sViewsWithIds.put(R.id.btn_record, 22);
    sViewsWithIds.put(R.id.con_banzou, 23);
    sViewsWithIds.put(R.id.textView45, 24);
    sViewsWithIds.put(R.id.textView46, 25);
    sViewsWithIds.put(R.id.switch_banzou, 26);
    sViewsWithIds.put(R.id.tv_banzou_volume, 27);
    sViewsWithIds.put(R.id.seekBar_01, 28);
    sViewsWithIds.put(R.id.view6, 29);
    sViewsWithIds.put(R.id.tv_banzou_name, 30);
  }
  /**
   * The root ConstraintLayout from slot 0. The base class has no field for it, so this class keeps
   * its own reference.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * mapBindings walks root and fills an Object array of 31 slots, indices 0 through 30, which the
   * private constructor then unpacks.
   */
  public ActivityRecorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each bindings index to the type the base constructor expects. The indices must therefore
   * line up with sViewsWithIds and with the parameter order of ActivityRecorderBinding. Passing 0
   * as the local field count means no observable fields are tracked.
   */
  private ActivityRecorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageButton) bindings[22]
        , (android.widget.ImageButton) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[20]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.callalio.video.widget.view.recorderWave.WaveformRecorderView) bindings[18]
        , (com.callalio.video.widget.view.recorderWave.RecordingWaveformView) bindings[19]
        , (android.widget.SeekBar) bindings[28]
        , (com.viterbi.common.widget.view.StatusBarView) bindings[9]
        , (android.widget.Switch) bindings[26]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[29]
        );
    // Clears the tags of the slot 0 through 8 views now that mapping is done. setRootTag then
    // records this binding on root so it can be found from the view. invalidateAll comes last so
    // the first binding pass it requests sees fully set fields.
    this.btnAudition.setTag(null);
    this.ivBack.setTag(null);
    this.ivBanzouDelete.setTag(null);
    this.ivWarn.setTag(null);
    this.llParameter.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvBanzou.setTag(null);
    this.tvSave.setTag(null);
    this.tvSaveName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigning 0x2 replaces any pending bits. Since executeBindings tests 0x3, this still forces
   * the listener to be reapplied even if it never changed.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
   * executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Accepts only variable id 1, the onClickListener slot. Any other id returns false and changes
   * nothing, and a non-listener object passed for id 1 throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the listener before raising bit 0x1, so a pass triggered by notifyPropertyChanged or
   * requestRebind sees the new value. A null listener is accepted and handed to the views as is.
   */
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * No observable fields are bound, so a field change never marks this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Swapping mDirtyFlags to 0 under the lock means a setter that runs during this pass sets fresh
   * bits and leads to another pass. Example: invalidateAll gives 0x2 and setOnClickListener adds
   * 0x1, so 0x3 & 0x3 is non-zero and all eight views receive the listener. With flags at 0, no
   * view is touched.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnAudition.setOnClickListener(onClickListener);
      this.ivBack.setOnClickListener(onClickListener);
      this.ivBanzouDelete.setOnClickListener(onClickListener);
      this.ivWarn.setOnClickListener(onClickListener);
      this.llParameter.setOnClickListener(onClickListener);
      this.tvBanzou.setOnClickListener(onClickListener);
      this.tvSave.setOnClickListener(onClickListener);
      this.tvSaveName.setOnClickListener(onClickListener);
    }
  }
  /**
   * Starts with every bit set, so the binding counts as pending from the moment it is built, and
   * the constructor's invalidateAll then narrows it to 0x2. Bit 0x1 tracks onClickListener and bit
   * 0x2 tracks a full invalidation.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
      flag mapping end*/
}
