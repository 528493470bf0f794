/*
 * Binds the audio extract layout: maps its views into the binding fields, wires one click listener
 * onto three of them and keeps the included toolbar binding in step. mapBindings fills 8 slots,
 * with the toolbar binding at slot 4 as described by sIncludes and the id-only views at 5 to 7.
 * Dirty bits drive executeBindings: 0x1 for a toolbar change, 0x2 for a new listener and 0x4 for
 * full invalidation. Invalidation, pending checks, lifecycle owner and execution are each
 * forwarded to the toolbar binding as well.
 */
package com.callalio.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callalio.video.R;

public class ActivityAudioExtractBindingImpl extends ActivityAudioExtractBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 8 slots: root 0, tagged views 1 to 3, toolbar 4, id-only views 5 to 7; setIncludes(0, ...)
    // says the root holds one view_toolbar include placed at slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {4},
            new int[] {com.callalio.video.R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.seekBar, 5);
    sViewsWithIds.put(R.id.tv_current, 6);
    sViewsWithIds.put(R.id.tv_duration, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAudioExtractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityAudioExtractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 makes the toolbar binding observable as field 0, which routes its
    // changes through onFieldChange.
    super(bindingComponent, root, 1
        , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // Links the toolbar binding to this one as its parent binding.
    setContainedBinding(this.include);
    this.ivPlay.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tv04.setTag(null);
    this.tvBt.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidates the toolbar too, so its next pass reapplies everything.
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts even when this binding's own mask is zero.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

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

  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the toolbar binding observes with the same lifecycle.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeInclude((com.viterbi.common.databinding.ViewToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.viterbi.common.databinding.ViewToolbarBinding Include, int fieldId) {
    switch (fieldId) {
      // Only field id 0 is handled: it sets bit 0x1 and returns true so a rebind is requested;
      // other ids are ignored.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    // 0x6 is the listener bit plus the invalidate bit; a toolbar-only change leaves mask 0x1, 0x1
    // & 0x6 = 0, so the listener calls are skipped.
    if ((dirtyFlags & 0x6L) != 0) {
            this.ivPlay.setOnClickListener(onClickListener);
            this.tv04.setOnClickListener(onClickListener);
            this.tvBt.setOnClickListener(onClickListener);
    }
    // Runs the toolbar binding's pending work on every pass, whichever bits were set.
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): onClickListener
      flag 2 (0x4L): null
    flag mapping end*/
}
