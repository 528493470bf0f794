/*
 * Lists the videos on shared storage that MediaStore reports, keeping only those whose length
 * falls within the host activity's range, newest file first. showList walks a MediaStore cursor on
 * the IO scheduler. It reads the length from the file when MediaStore has none, and skips videos
 * that are out of range or no longer exist as files. It then sorts the rest by modification time
 * and hands them to the adapter on the main thread. Clicking a row sends its path, with the flag
 * false, to AudioListActivity.
 */
package com.callalio.video.ui.mime.audioList;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callalio.video.R;
import com.callalio.video.databinding.FraListAudioBinding;
import com.callalio.video.entitys.VideoListEntity;
import com.callalio.video.ui.adapter.VideoListAdapder;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 功能----视频列表
 */
public class VideoListFragment extends BaseFragment<FraListAudioBinding, BasePresenter> {

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_list_audio;
    }

    /**
     * Shared with the adapter; showList appends to it and then passes it to addAllAndClear.
     */
    private List<VideoListEntity> list;
    private VideoListAdapder adapter;

    public static VideoListFragment newInstance() {
        return new VideoListFragment();
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter = new VideoListAdapder(mContext, list, R.layout.item_video);
        binding.recycler.setAdapter(adapter);
        showList();
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<VideoListEntity>() {
            @Override
            public void onItemClick(View view, int postion, VideoListEntity data) {
                ((AudioListActivity) mContext).setPath(data.getUrl(), false);
                adapter.setSe(postion);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<VideoListEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<VideoListEntity>> emitter) throws Exception {
                List<VideoListEntity> localVideoEntities = new ArrayList<>();
                // Any exception during the scan is only printed. Entries collected before it are
                // still sorted and emitted, so a failure shows a partial or empty list.
                try {
                    ContentResolver contentResolver = mContext.getContentResolver();
                    // All columns are requested with no selection or sort order; filtering and
                    // ordering happen in code below.
                    Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
                    // A null cursor yields an empty list, which makes the tvWarn view visible.
                    if (cursor == null) {
                        emitter.onNext(localVideoEntities);
                        return;
                    }
                    if (cursor.getCount() <= 0) {
                        cursor.close();
                        emitter.onNext(localVideoEntities);
                        return;
                    }
                    // The bounds are read once per scan and compared directly with MediaStore's
                    // millisecond durations, so they need to be in the same unit.
                    long minTime = ((AudioListActivity) mContext).getMinTime();
                    long maxTime = ((AudioListActivity) mContext).getMaxTime();
                    // If moveToFirst fails, no rows are read and the list stays empty.
                    if (cursor != null && cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));

                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                            // MediaStore can report 0 for a video it has not measured, so the
                            // length is read from the file at that path.
                            if (duration == 0) {
                                duration = VTBStringBaseUtils.getLocalVideoDuration(path);
                            }
                            // Both bounds are inclusive; with min 1000 and max 60000, lengths of
                            // 1000 and 60000 are kept and 60001 is skipped.
                            if (duration < minTime || duration > maxTime) {
                                // The cursor must advance before continue, or the loop would read
                                // the same row forever.
                                cursor.moveToNext();
                                continue;
                            }

                            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                            File file = new File(path);
                            String name = file.getName();
                            VideoListEntity video = new VideoListEntity();
                            // lastModified is the sort key used below.
                            video.setLastModified(file.lastModified());
                            video.setUrl(path);
                            video.setTitle(VTBStringBaseUtils.toUtf8(name));
                            // Only the formatted text of the length is stored; the raw number is
                            // not kept on the entry.
                            video.setDuration(VTBStringBaseUtils.formatTime2(duration));
                            video.setSize(size);
                            // The entry is built first but added only if the path names an
                            // existing regular file, which drops rows for deleted files.
                            if (file.exists() && file.isFile()) {
                                localVideoEntities.add(video);
                            }
                            // Every kept or discarded row that reaches here advances the cursor
                            // exactly once.
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Newest first: lastModified 200 against 100 returns -1, so 200 comes first. Equal
                // times return 0, and Collections.sort is stable, so those keep cursor order.
                Collections.sort(localVideoEntities, new Comparator<VideoListEntity>() {
                    @Override
                    public int compare(VideoListEntity o1, VideoListEntity o2) {
                        if (o1.getLastModified() > o2.getLastModified()) {
                            return -1;
                        } else if (o1.getLastModified() == o2.getLastModified()) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
                emitter.onNext(localVideoEntities);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VideoListEntity>>() {
                               @Override
                               public void accept(List<VideoListEntity> videoListEntities) throws Exception {
                                   hideLoadingDialog();
                                   // The list field is only appended to, and the adapter gets the
                                   // combined list.
                                   list.addAll(videoListEntities);
                                   adapter.addAllAndClear(list);
                                   if (list.size() == 0) {
                                       binding.tvWarn.setVisibility(View.VISIBLE);
                                   } else {
                                       binding.tvWarn.setVisibility(View.INVISIBLE);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Only the dialog is hidden; the list and warning view are left unchanged.
                        hideLoadingDialog();
                    }
                });
    }

}
