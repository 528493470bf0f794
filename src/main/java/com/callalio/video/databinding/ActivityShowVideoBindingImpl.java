/*
 * Binds R.layout.activity_show_video, which has five slots, one included toolbar and a click
 * listener on two rows. Setting the listener or invalidating sets a dirty bit and requests a
 * rebind. executeBindings swaps the bits out under the lock and gives llDelete and llShare the
 * listener when either bit is set. It then runs the toolbar's pending bindings. The toolbar is a
 * contained binding, so its rebind requests come back through this one.
 */
package com.callalio.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.callalio.video.R;

public class ActivityShowVideoBindingImpl extends ActivityShowVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots, 0 to 4; the root's include places the view_toolbar binding in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {3},
            new int[] {R.layout.view_toolbar});
    // The player is slot 4, found by id; slots 0 to 2 come from binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityShowVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityShowVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field; slots 2 and 1 are passed in that order to fit the superclass parameters.
    super(bindingComponent, root, 1
        , (com.viterbi.common.databinding.ViewToolbarBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (com.dueeeke.videoplayer.player.VideoView) bindings[4]
        );
    // Makes this binding the container of the toolbar binding.
    setContainedBinding(this.include);
    // Clears the binding tags that located the two rows and the root.
    this.llDelete.setTag(null);
    this.llShare.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 means a full rebind and 0x2 the listener. The 0x6 mask treats both alike, so
        // overwriting the flags loses nothing.
        mDirtyFlags = 0x4L;
    }
    // The toolbar is marked stale as well, so a full refresh reaches both bindings.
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
    // Toolbar work counts as pending here, because executeBindings runs it.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Other ids return false; a value of another type fails the cast.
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
      // Example: flags of 0 become 0x2, and 0x2 & 0x6 = 2, so the next pass rebinds both rows.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.callalio.video.BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields, so no field change marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing together under the lock keeps a concurrent setter's bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    // A null listener is applied as well, which removes both click handlers.
    if ((dirtyFlags & 0x6L) != 0) {
            this.llDelete.setOnClickListener(onClickListener);
            this.llShare.setOnClickListener(onClickListener);
    }
    // The toolbar's bindings run last, on every pass, whatever this layout's bits were.
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
