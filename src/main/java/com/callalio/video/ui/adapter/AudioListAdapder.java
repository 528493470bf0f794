/*
 * Fills one recycler row per AudioItemBaseEntity with title, formatted last-modified time,
 * duration, a selection mark and a format icon chosen from the item's type. Selection is a single
 * index in se, set by setSe. convert compares each position with it, so at most one row shows
 * ic_se. setSe changes no views by itself; a row shows the new mark the next time convert runs for
 * it.
 */
package com.callalio.video.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.callalio.video.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.VTBDateTimeUtil;

import java.util.List;

public class AudioListAdapder extends BaseRecylerAdapter<AudioItemBaseEntity> {

    private Context context;
    /**
     * -1 matches no row index, so nothing is marked until setSe is called.
     */
    private int se = -1;

    public AudioListAdapder(Context context, List<AudioItemBaseEntity> data, int itemId) {
        super(context, data, itemId);
        this.context = context;
    }


    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getTitle());
        // ad_artist receives the last-modified time formatted by VTBDateTimeUtil.
        holder.setText(R.id.ad_artist, VTBDateTimeUtil.formatDateTime(mDatas.get(position).getLastModified()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        // Both branches set the icon because holders are reused; without the else, a reused row
        // could keep the selected mark of an earlier item.
        if (se == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.ic_se_un);
        }
        // The string switch is case-sensitive, so "MP3" falls to default and gets ic_base_ftarn; a
        // null type throws NullPointerException.
        switch (mDatas.get(position).getType()) {
            case "mp3":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_mp3));
                break;
            case "wav":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_wav));
                break;
            case "m4a":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_m4a));
                break;
            case "ogg":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_ogg));
                break;
            case "aac":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_aac));
                break;
            default:
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_base_ftarn));
                break;
        }
    }

    /**
     * Pass -1 to clear the selection; only the index is stored here.
     */
    public void setSe(int positon) {
        this.se = positon;
    }

}
