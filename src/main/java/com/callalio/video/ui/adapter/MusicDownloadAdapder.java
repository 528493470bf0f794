/*
 * Shows MusicDbEntity rows with chapter text, formatted time, a selection mark and a downloaded
 * mark. Taps on the download icon are passed to the BaseAdapterOnClick given at construction. An
 * item counts as downloaded when savePath is non-empty; such items show iv_down_ok and ignore
 * download taps.
 */
package com.callalio.video.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.callalio.video.R;
import com.callalio.video.entitys.MusicDbEntity;
import com.callalio.video.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;

import java.util.List;

public class MusicDownloadAdapder extends BaseRecylerAdapter<MusicDbEntity> {

    private Context context;
    private int se = -1;
    private BaseAdapterOnClick onClick;

    public MusicDownloadAdapder(Context context, List<MusicDbEntity> data, int itemId, BaseAdapterOnClick onClick) {
        super(context, data, itemId);
        this.context = context;
        this.onClick = onClick;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getChaper());
        holder.setText(R.id.ad_duration, VTBStringUtils.durationToString(mDatas.get(position).getTime()));
        if (se == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se_un);
        }

        // Both visibility states are set so a reused holder does not carry the mark of a previous
        // item.
        if (StringUtils.isEmpty(mDatas.get(position).getSavePath())) {
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.GONE);
        } else {
            holder.getImageView(R.id.iv_down_ok).setVisibility(View.VISIBLE);
        }
        // Each bind sets a new listener, replacing the one the view held. The listener reads
        // savePath at tap time, so an item saved after binding no longer fires the callback.
        holder.getImageView(R.id.iv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(mDatas.get(position).getSavePath())) {
                    // A null onClick makes the tap do nothing rather than throw.
                    if (onClick != null)
                        onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });
    }

    public void setSe(int positon) {
        this.se = positon;
    }

}
