/*
 * Binds the format layout: it locates its 15 slots once, copies one click listener onto five
 * containers and the save text, and forwards rebinds to the included toolbar. setOnClickListener
 * and invalidateAll record dirty bits and ask for a rebind. executeBindings swaps the bits out
 * under the lock and sets the six listeners when either bit is set. It then runs the toolbar's
 * pending bindings.
 */
package com.callalio.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callalio.video.R;

public class ActivityFormatBindingImpl extends ActivityFormatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Fifteen slots, 0 to 14; the root's include fills slot 7 with the view_toolbar binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {7},
            new int[] {R.layout.view_toolbar});
    // Slots 8 to 14 come from resource ids; slots 0 to 6 come from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player, 8);
    sViewsWithIds.put(R.id.tv01, 9);
    sViewsWithIds.put(R.id.tv02, 10);
    sViewsWithIds.put(R.id.tv03, 11);
    sViewsWithIds.put(R.id.tv04, 12);
    sViewsWithIds.put(R.id.tv05, 13);
    sViewsWithIds.put(R.id.et_name, 14);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityFormatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the slot array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. Slot 14, the name field, is
    // passed sixth, and slot 6, tvSave, comes last.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.EditText) bindings[14]
        , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[7]
        , (com.dueeeke.videoplayer.player.VideoView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        );
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // come here.
    setContainedBinding(this.include);
    // These six views and the root were found by binding tags; the tags are cleared once the
    // lookup is done.
    this.con01.setTag(null);
    this.con02.setTag(null);
    this.con03.setTag(null);
    this.con04.setTag(null);
    this.con05.setTag(null);
    this.tvSave.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full rebind and 0x2 the listener. Both fall inside the 0x6 mask, so
        // overwriting pending bits loses no update.
        mDirtyFlags = 0x4L;
    }
    // The toolbar is invalidated too, so a full refresh covers both bindings.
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
    // Pending toolbar work counts as pending here, because executeBindings runs it.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Other ids return false; a value that is not a listener fails the cast with
    // ClassCastException.
    if (com.callalio.video.BR.onClickListener == variableId) {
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
      // Example: after a pass has zeroed the flags, this sets 0x2, and 0x2 & 0x6 = 2, so the next
      // pass rebinds all six views.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.callalio.video.BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock lets a setter called during this pass set a new bit for
      // the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    // A null listener is applied as well, which removes the click handlers from all six views.
    if ((dirtyFlags & 0x6L) != 0) {
            this.con01.setOnClickListener(onClickListener);
            this.con02.setOnClickListener(onClickListener);
            this.con03.setOnClickListener(onClickListener);
            this.con04.setOnClickListener(onClickListener);
            this.con05.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
    }
    // Runs the toolbar's pending bindings after this layout's, on every pass.
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
