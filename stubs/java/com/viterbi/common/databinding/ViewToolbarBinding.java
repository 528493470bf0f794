package com.viterbi.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Stand-in for com.viterbi.common: binding of R.layout.view_toolbar (root, back icon, title). */
public abstract class ViewToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseToolbar;

  @NonNull
  public final ImageView baseIvBack;

  @NonNull
  public final TextView baseTvTitle;

  protected ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseToolbar, ImageView baseIvBack, TextView baseTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
    this.baseIvBack = baseIvBack;
    this.baseTvTitle = baseTvTitle;
  }
}
