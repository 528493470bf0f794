/*
 * Renders SingleSelectedEntity options as chips. The one whose key equals the adapter's key field
 * gets a green outline and text; all others are grey. Selection is by key, not position, so it is
 * kept when the list order changes.
 */
package com.callalio.video.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.callalio.video.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.entitys.SingleSelectedEntity;

import java.util.List;

public class RecorderParameterAdapter extends BaseRecylerAdapter<SingleSelectedEntity> {
    private String key;
    private Context context;
    public RecorderParameterAdapter(Context context, List<SingleSelectedEntity> dataList, int itemId) {
        super(context, dataList, itemId);
        this.context=context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.tv_name, mDatas.get(position).getName());
        // The emptiness check runs first, so a null key never reaches equals. An empty key, or a
        // key no item has, highlights nothing. If several items share the key, each one is
        // highlighted.
        if (!StringUtils.isEmpty(key)&&key.equals(mDatas.get(position).getKey())) {
            holder.getView(R.id.con_se).setBackgroundResource(R.drawable.shape_bg_line_green_14);
            holder.setTextColor(R.id.tv_name,ContextCompat.getColor(context,R.color.colorGreen20C));
        } else {
            holder.getView(R.id.con_se).setBackgroundResource(R.drawable.shape_bg_line_grey_14);
            holder.setTextColor(R.id.tv_name,ContextCompat.getColor(context,R.color.colorGrey999));

        }
    }


    /**
     * Only stores the key; rows change colour when they are next bound.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
