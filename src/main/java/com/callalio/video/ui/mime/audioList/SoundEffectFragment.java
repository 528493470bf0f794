/*
 * Lists built-in music entries parsed from three bundled JSON files, lets the user download them,
 * and plays entries that are downloaded. showList joins the three files in a fixed order and
 * matches each entry to a download record by audio URL. An entry gets a local save path only when
 * that record exists and its file is still on disk. Download-button clicks reach baseOnClick,
 * which forwards the URL, name and row position to AudioListActivity.downMusic. setDownload stores
 * a finished download for a position, and row clicks play the saved file or remove a stale record.
 * All of these index the same list by adapter position.
 */
package com.callalio.video.ui.mime.audioList;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.callalio.video.R;
import com.callalio.video.dao.DatabaseManager;
import com.callalio.video.dao.MusicDownDao;
import com.callalio.video.databinding.FraListAudioBinding;
import com.callalio.video.entitys.MusicDbEntity;
import com.callalio.video.entitys.MusicDownEntity;
import com.callalio.video.ui.adapter.MusicDownloadAdapder;
import com.callalio.video.utils.FileUtils;
import com.callalio.video.utils.VTBStringUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 音效
 */
public class SoundEffectFragment extends BaseFragment<FraListAudioBinding, BasePresenter> implements BaseAdapterOnClick {
    /**
     * Catalog entries shown in the list; an empty savePath marks an entry that is not available
     * locally.
     */
    private List<MusicDbEntity> list;
    private MusicDownloadAdapder adapter;
    private MusicDownDao dao;

    public static SoundEffectFragment newInstance() {
        return new SoundEffectFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_list_audio;
    }

    @Override
    public void initView() {
        dao = DatabaseManager.getInstance(mContext).getMusicDownDao();
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        // Passing this as the BaseAdapterOnClick sends clicks on item child views to baseOnClick.
        adapter = new MusicDownloadAdapder(mContext, list, R.layout.item_down, this);
        binding.recycler.setAdapter(adapter);
        showList();
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<MusicDbEntity>() {
            @Override
            public void onItemClick(View view, int postion, MusicDbEntity data) {
                // The audio URL is the key that links a catalog entry to its download row in
                // MusicDownDao.
                MusicDownEntity downEntity = dao.query(data.getAudio_url());
                // No download row means the entry was never downloaded, so a short toast asks for
                // a download and nothing is played.
                if (downEntity == null) {
                    ToastUtils.showShort("请先下载文件");
                    return;
                }
                // The row exists but the file is gone. The record is deleted and the entry's
                // savePath is cleared, so the list shows it as not downloaded again.
                if (!FileUtils.isPathExist(downEntity.getSavePath())) {
                    ToastUtils.showShort("存储文件未找到,请重新下载文件");
                    dao.delete(downEntity);
                    list.get(postion).setSavePath("");
                    adapter.notifyDataSetChanged();
                    return;
                }
                ((AudioListActivity) mContext).setPath(downEntity.getSavePath(), true, downEntity.getName());
                adapter.setSe(postion);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClickCallback(View view) {
    }

    @Override
    public void baseOnClick(View v, int postion, Object data) {
        // Only the iv_down view is handled; clicks from any other child view id are ignored.
        switch (v.getId()) {
            case R.id.iv_down:
                //下载音乐
                AudioListActivity activity = (AudioListActivity) mContext;
                MusicDbEntity dbEntity = (MusicDbEntity) data;
                // The row position goes along so that setDownload can later update the same list
                // entry.
                activity.downMusic(dbEntity.getAudio_url(), dbEntity.getChaper(), postion);
                break;
        }
    }

    /**
     * postion must be a valid index into list. The download row takes the catalog entry's URL,
     * name (getChaper) and time. The in-memory entry is then updated so the list reflects the
     * download without reloading.
     */
    public void setDownload(String savePath, int postion) {
        MusicDownEntity entity = new MusicDownEntity();
        entity.setDownUrl(list.get(postion).getAudio_url());
        entity.setSavePath(savePath);
        entity.setName(list.get(postion).getChaper());
        entity.setTime(list.get(postion).getTime());
        // The insert runs on whatever thread calls setDownload.
        dao.insert(entity);
        list.get(postion).setSavePath(savePath);
        adapter.notifyDataSetChanged();
    }

    private void showList() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<MusicDbEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<MusicDbEntity>> emitter) throws Exception {
                List<MusicDbEntity> list = new ArrayList<>();
                Gson gson = new Gson();
                String name1 = "gongqijunqingyinuye.json";
                // If a file cannot be read and getJson yields null, Gson returns null. The addAll
                // below then throws inside subscribe, and the error consumer runs instead of the
                // list being shown.
                List<MusicDbEntity> dbEntities = gson.fromJson(VTBStringUtils.getJson(name1, mContext), new TypeToken<List<MusicDbEntity>>() {
                }.getType());

                String name2 = "shijiejingdianmingqu.json";
                List<MusicDbEntity> dbEntities2 = gson.fromJson(VTBStringUtils.getJson(name2, mContext), new TypeToken<List<MusicDbEntity>>() {
                }.getType());

                String name3 = "gangqinqingyinyue.json";
                List<MusicDbEntity> dbEntities3 = gson.fromJson(VTBStringUtils.getJson(name3, mContext), new TypeToken<List<MusicDbEntity>>() {
                }.getType());
                // The list keeps the file order: every entry of name1, then name2, then name3.
                list.addAll(dbEntities);
                list.addAll(dbEntities2);
                list.addAll(dbEntities3);
                for (int i = 0; i < list.size(); i++) {
                    // One DAO query runs per catalog entry, which is part of why this loop runs on
                    // the IO scheduler.
                    MusicDownEntity downEntity = dao.query(list.get(i).getAudio_url());
                    if (downEntity != null && FileUtils.isPathExist(downEntity.getSavePath())) {
                        list.get(i).setSavePath(downEntity.getSavePath());
                    } else {
                        list.get(i).setSavePath("");
                    }
                    // getDuration is scaled by 1000, so 95 becomes 95000; this time value is what
                    // setDownload copies into the download row.
                    list.get(i).setTime(list.get(i).getDuration() * 1000);
                }
                emitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MusicDbEntity>>() {
                               @Override
                               public void accept(List<MusicDbEntity> audioEntities) throws Exception {
                                   hideLoadingDialog();
                                   list.addAll(audioEntities);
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
                        hideLoadingDialog();
                        // Failures are logged with their message and the list stays empty.
                        LogUtil.e("----------------------", throwable.getMessage());
                    }
                });
    }
}
