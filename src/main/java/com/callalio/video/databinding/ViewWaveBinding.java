/*
 * Binds the view_wave layout, a LinearLayout root holding a WaveformView_1 under the waveview ID.
 * inflate creates the views and passes the root to bind, which stops with an exception if the
 * waveform view is absent. The root is reachable both as llWaveview and through getRoot.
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
import com.callalio.video.widget.view.wave02.WaveformView_1;

public final class ViewWaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWaveview;

  @NonNull
  public final WaveformView_1 waveview;

  private ViewWaveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWaveview,
      @NonNull WaveformView_1 waveview) {
    this.rootView = rootView;
    this.llWaveview = llWaveview;
    this.waveview = waveview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; addView below attaches
    // the root when asked.
    View root = inflater.inflate(R.layout.view_wave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaveBinding bind(@NonNull View rootView) {
    // Cast rather than lookup: the root is itself the llWaveview field, so it must be a
    // LinearLayout.
    LinearLayout llWaveview = (LinearLayout) rootView;

    WaveformView_1 waveview = rootView.findViewById(R.id.waveview);
    // A missing waveview throws a NullPointerException whose message carries the resource name of
    // the ID.
    if (waveview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.waveview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewWaveBinding((LinearLayout) rootView, llWaveview, waveview);
  }
}
