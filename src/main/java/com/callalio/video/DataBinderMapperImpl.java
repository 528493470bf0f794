/*
 * Turns a layout resource id into the binding object for a view inflated from that layout.
 * getDataBinder switches on the id, builds the matching Impl and passes the component and root
 * view straight through; any other id falls through to null. The array form, the tag lookup and
 * the id-to-name conversion all give fixed answers. As a result, only single-root layouts in this
 * list are bound through this mapper.
 */
package com.callalio.video;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callalio.video.databinding.ActivityAudioEditBindingImpl;
import com.callalio.video.databinding.ActivityAudioExtractBindingImpl;
import com.callalio.video.databinding.ActivityAudioListBindingImpl;
import com.callalio.video.databinding.ActivityFormatBindingImpl;
import com.callalio.video.databinding.FraListAudioBindingImpl;
import com.callalio.video.databinding.ActivityLauncherBindingImpl;
import com.callalio.video.databinding.ActivityMainBindingImpl;
import com.callalio.video.databinding.ActivityMyBindingImpl;
import com.callalio.video.databinding.ActivityRecorderBindingImpl;
import com.callalio.video.databinding.ActivityShowVideoBindingImpl;

/**
 * Maps each data-binding layout of the app to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only the layout id selects the class; the view itself is not inspected here.
        switch (layoutId) {
            case R.layout.activity_audio_edit:
                return new ActivityAudioEditBindingImpl(component, view);
            case R.layout.activity_audio_list:
                return new ActivityAudioListBindingImpl(component, view);
            case R.layout.activity_audio_extract:
                return new ActivityAudioExtractBindingImpl(component, view);
            case R.layout.fra_list_audio:
                return new FraListAudioBindingImpl(component, view);
            case R.layout.activity_format:
                return new ActivityFormatBindingImpl(component, view);
            case R.layout.activity_show_video:
                return new ActivityShowVideoBindingImpl(component, view);
            case R.layout.activity_launcher:
                return new ActivityLauncherBindingImpl(component, view);
            case R.layout.activity_recorder:
                return new ActivityRecorderBindingImpl(component, view);
            case R.layout.activity_main:
                return new ActivityMainBindingImpl(component, view);
            case R.layout.activity_my:
                return new ActivityMyBindingImpl(component, view);
        }
        // A null result tells the merged mapper that this layout belongs to another mapper, which
        // it then asks.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null, so no layout with several root views is bound by this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag maps to 0, so no layout id is ever found from a tag here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 1 has a name; 0 (_all) and every other id give null.
        return localId == BR.onClickListener ? "onClickListener" : null;
    }
}
