/*
 * Lists path strings, each row showing only the part after the last slash, with one selectable row
 * tracked by index.
 */
package com.callalio.video.ui.adapter;

import android.content.Context;

import com.callalio.video.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class AudioSeAdapter extends BaseRecylerAdapter<String> {
    private int se = -1;

    public AudioSeAdapter(Context context, List<String> dataList, int itemId) {
        super(context, dataList, itemId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // lastIndexOf gives -1 when there is no slash, so +1 yields 0 and the whole string shows;
        // "/a/b/c.mp3" shows "c.mp3".
        holder.setText(R.id.tv_name, mDatas.get(position).substring(mDatas.get(position).lastIndexOf("/") + 1));
        if (se == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se_un);
        }
    }


    /**
     * -1 clears the mark; a row updates when it is next bound.
     */
    public void setSe(int position) {
        this.se = position;
    }
}
