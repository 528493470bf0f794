package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

/** Stand-in for com.viterbi.common: click callback carrying a row position and its data. */
public interface BaseAdapterOnClick {
    void baseOnClick(View v, int position, Object data);
}
