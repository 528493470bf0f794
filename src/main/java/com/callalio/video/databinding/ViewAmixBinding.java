/*
 * Binds the view_amix layout, whose LinearLayout root holds an AudioRangeSeekBar. inflate creates
 * the views and bind checks that the seek bar is present before returning a holder. The root is
 * exposed as llSb as well, so llSb and getRoot return the same view.
 */
package com.callalio.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callalio.video.R;
import com.callalio.video.widget.view.AudioRangeSeekBar;

public final class ViewAmixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSb;

  @NonNull
  public final AudioRangeSeekBar rSeekbar;

  private ViewAmixBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSb,
      @NonNull AudioRangeSeekBar rSeekbar) {
    this.rootView = rootView;
    this.llSb = llSb;
    this.rSeekbar = rSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached binding; the caller has to add getRoot to a view hierarchy.
   */
  @NonNull
  public static ViewAmixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_amix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmixBinding bind(@NonNull View rootView) {
    // The root itself is the llSb field, so no lookup is needed, and a root that is not a
    // LinearLayout fails this cast.
    LinearLayout llSb = (LinearLayout) rootView;

    // This is the only required child; without it bind throws a NullPointerException naming
    // r_seekbar rather than returning a binding with a null field.
    AudioRangeSeekBar rSeekbar = rootView.findViewById(R.id.r_seekbar);
    if (rSeekbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.r_seekbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewAmixBinding((LinearLayout) rootView, llSb, rSeekbar);
  }
}
