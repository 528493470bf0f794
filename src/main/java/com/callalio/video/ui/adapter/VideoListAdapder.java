/*
 * Shows VideoListEntity rows with a thumbnail loaded through Glide from the item's URL, plus
 * title, last-modified time, duration and a single-selection mark stored in se.
 */
package com.callalio.video.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.callalio.video.R;
import com.callalio.video.entitys.VideoListEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.utils.VTBDateTimeUtil;

import java.util.List;

public class VideoListAdapder extends BaseRecylerAdapter<VideoListEntity> {

    private Context context;
    private int se = -1;

    public VideoListAdapder(Context context, List<VideoListEntity> data, int itemId) {
        super(context, data, itemId);
        this.context = context;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Options are rebuilt on every bind: center-cropped, with ic_base_error shown both while
        // loading and on failure, high priority, and DiskCacheStrategy.ALL so both the source and
        // the transformed image are cached.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        holder.setImageByUrlHasTag(context,R.id.ad_image,mDatas.get(position).getUrl(),options);
        holder.setText(R.id.ad_name, mDatas.get(position).getTitle());
        holder.setText(R.id.ad_artist, VTBDateTimeUtil.formatDateTime(mDatas.get(position).getLastModified()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        // Both branches set the icon so a reused row does not keep a stale selected mark.
        if (se == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se_un);
        }
    }

    /**
     * Stores the index only; -1 clears it, and rows show the change when next bound.
     */
    public void setSe(int positon) {
        this.se = positon;
    }

}
