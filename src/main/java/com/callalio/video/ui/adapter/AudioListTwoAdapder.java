/*
 * Uses the same row layout as the other audio list, but for RecordEntity items: name, creation
 * time, duration, a single-selection mark held in se, and a format icon. The icon comes from the
 * suffix of the name rather than a type field. Suffixes are tested in the order mp3, wav, m4a,
 * ogg, aac, with ic_base_ftarn when none matches.
 */
package com.callalio.video.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.callalio.video.R;
import com.callalio.video.entitys.RecordEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.utils.VTBDateTimeUtil;

import java.util.List;

public class AudioListTwoAdapder extends BaseRecylerAdapter<RecordEntity> {

    private Context context;
    /**
     * Index of the marked row; -1 leaves every row unmarked.
     */
    private int se = -1;

    public AudioListTwoAdapder(Context context, List<RecordEntity> data, int itemId) {
        super(context, data, itemId);
        this.context = context;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getName());
        holder.setText(R.id.ad_artist, VTBDateTimeUtil.formatDateTime(mDatas.get(position).getCreateTime()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        // Set in both branches so a reused holder never keeps the mark from an earlier row.
        if (se == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se_un);
        }
        // endsWith tests the bare suffix, with no dot, and is case-sensitive: "song.MP3" falls
        // through to ic_base_ftarn, while a name such as "demo_mp3" still gets the mp3 icon.
        if (mDatas.get(position).getName().endsWith("mp3")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_mp3));
        } else if (mDatas.get(position).getName().endsWith("wav")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_wav));
        } else if (mDatas.get(position).getName().endsWith("m4a")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_m4a));
        } else if (mDatas.get(position).getName().endsWith("ogg")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_ogg));
        } else if (mDatas.get(position).getName().endsWith("aac")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_aac));
        } else {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_ftarn));
        }
    }

    /**
     * Only stores the index; a row reflects it when convert runs again for that position.
     */
    public void setSe(int positon) {
        this.se = positon;
    }

}
