package com.callalio.video.ui.mime.audioList;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.callalio.video.R;
import com.callalio.video.databinding.FraListAudioBinding;
import com.callalio.video.ui.adapter.AudioListAdapder;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 功能----本地音频: the device's audio files from MediaStore.
 */
public class LocalAudioFragment extends BaseFragment<FraListAudioBinding, BasePresenter> {
    private final List<AudioItemBaseEntity> list = new ArrayList<>();
    private AudioListAdapder adapter;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_list_audio;
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter = new AudioListAdapder(mContext, list, R.layout.item_audio);
        binding.recycler.setAdapter(adapter);
        Observable.fromCallable(this::query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    adapter.addAllAndClear(items);
                    binding.tvWarn.setVisibility(items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                });
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener((view, postion, data) -> {
            ((AudioListActivity) mContext).setPath(data.getUrl(), true);
            adapter.setSe(postion);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClickCallback(View view) {
    }

    private List<AudioItemBaseEntity> query() {
        List<AudioItemBaseEntity> items = new ArrayList<>();
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        while (cursor != null && cursor.moveToNext()) {
            File file = new File(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)));
            if (file.isFile()) {
                String name = file.getName();
                AudioItemBaseEntity e = new AudioItemBaseEntity();
                e.setUrl(file.getPath());
                e.setTitle(name);
                e.setDuration(VTBStringBaseUtils.formatTime2(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))));
                e.setLastModified(file.lastModified());
                e.setType(name.substring(name.lastIndexOf('.') + 1));
                e.setSize(file.length());
                items.add(e);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return items;
    }
}
