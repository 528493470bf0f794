/*
 * Connects the audio edit layout's views to the binding fields and pushes one click listener onto
 * sixteen of them. Static tables map view ids to slots in the array that mapBindings fills; the
 * public constructor runs that mapping over 32 slots and the private one casts each slot into its
 * field. mDirtyFlags records what changed: setOnClickListener ORs in 0x1, invalidateAll resets it
 * to 0x2, and executeBindings takes and clears the mask under the object lock, then reapplies the
 * listener when either bit was set.
 */
package com.callalio.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callalio.video.R;

public class ActivityAudioEditBindingImpl extends ActivityAudioEditBinding {

  /**
   * This layout includes no other layouts, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have an id but no binding expression get fixed slots 17 to 31; the sixteen views
    // with expressions are found by their tags and take slots 1 to 16, with the root at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBarView2, 17);
    sViewsWithIds.put(R.id.tv_se_type, 18);
    sViewsWithIds.put(R.id.constraintLayout7, 19);
    sViewsWithIds.put(R.id.media_seekbar, 20);
    sViewsWithIds.put(R.id.time_end, 21);
    sViewsWithIds.put(R.id.time_start, 22);
    sViewsWithIds.put(R.id.hs_time, 23);
    sViewsWithIds.put(R.id.ll_rt, 24);
    sViewsWithIds.put(R.id.view5, 25);
    sViewsWithIds.put(R.id.constraintLayout4, 26);
    sViewsWithIds.put(R.id.imageView15, 27);
    sViewsWithIds.put(R.id.textView34, 28);
    sViewsWithIds.put(R.id.imageView16, 29);
    sViewsWithIds.put(R.id.textView35, 30);
    sViewsWithIds.put(R.id.imageView17, 31);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityAudioEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 32 slots: root at 0, sixteen tagged views at 1 to 16 and fifteen id-only views at 17 to 31,
    // so 1 + 16 + 15 = 32.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  private ActivityAudioEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the slot assigned above; a wrong index hands the wrong view to a field
    // or fails the cast.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.HorizontalScrollView) bindings[23]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.SeekBar) bindings[20]
        , (android.widget.ImageView) bindings[5]
        , (com.viterbi.common.widget.view.StatusBarView) bindings[17]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[25]
        );
    // Clears the tags that mapBindings used to locate the bound views.
    this.conSeType.setTag(null);
    this.ivAdd01.setTag(null);
    this.ivAdd02.setTag(null);
    this.ivAdd03.setTag(null);
    this.ivBack.setTag(null);
    this.ivLeft.setTag(null);
    this.ivRight.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.play.setTag(null);
    this.tvB01.setTag(null);
    this.tvB02.setTag(null);
    this.tvB03.setTag(null);
    this.tvB04.setTag(null);
    this.tvB06.setTag(null);
    this.tvSave.setTag(null);
    this.tvSaveName.setTag(null);
    this.tvSelectName.setTag(null);
    // Records this binding on the root view, then invalidateAll schedules the first pass that
    // attaches the listener.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwriting rather than OR-ing is harmless here because 0x2 alone already passes the 0x3
        // test in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means executeBindings has not yet consumed a change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is accepted; any other id returns false so the caller knows nothing was applied. A
    // non-listener value with id 1 throws ClassCastException at the cast.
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
      // The bit is set under the same lock executeBindings uses to swap the mask, so a concurrent
      // pass either sees this change or leaves it for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field callbacks never mark anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step lets changes that arrive during the view updates set
    // fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    // 0x3 covers the listener bit and the invalidate bit; after the constructor the mask is 0x2,
    // 0x2 & 0x3 = 2, so the first pass wires the current listener, possibly null, onto all sixteen
    // views.
    if ((dirtyFlags & 0x3L) != 0) {
            this.conSeType.setOnClickListener(onClickListener);
            this.ivAdd01.setOnClickListener(onClickListener);
            this.ivAdd02.setOnClickListener(onClickListener);
            this.ivAdd03.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivLeft.setOnClickListener(onClickListener);
            this.ivRight.setOnClickListener(onClickListener);
            this.play.setOnClickListener(onClickListener);
            this.tvB01.setOnClickListener(onClickListener);
            this.tvB02.setOnClickListener(onClickListener);
            this.tvB03.setOnClickListener(onClickListener);
            this.tvB04.setOnClickListener(onClickListener);
            this.tvB06.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.tvSaveName.setOnClickListener(onClickListener);
            this.tvSelectName.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
