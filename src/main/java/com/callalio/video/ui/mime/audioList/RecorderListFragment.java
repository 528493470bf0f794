/*
 * Shows the recordings stored under one key as a vertical list and lets the user pick one for the
 * hosting AudioListActivity. newInstance puts the key into the arguments, and onSetLayoutId reads
 * it back into the key field. initView builds the RecyclerView around the shared list and calls
 * showList. showList queries the record DAO on the IO scheduler, keeps only records whose file
 * still exists, and fills the adapter on the main thread.
 */
package com.callalio.video.ui.mime.audioList;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callalio.video.R;
import com.callalio.video.dao.DatabaseManager;
import com.callalio.video.dao.RecordDao;
import com.callalio.video.databinding.FraListAudioBinding;
import com.callalio.video.entitys.RecordEntity;
import com.callalio.video.ui.adapter.AudioListTwoAdapder;
import com.callalio.video.utils.FileUtils;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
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
 * 功能----录音列表
 */
public class RecorderListFragment extends BaseFragment<FraListAudioBinding, BasePresenter> {
    @Override
    public int onSetLayoutId() {
        // getArguments() is non-null only when the fragment was built through newInstance;
        // otherwise this line throws a NullPointerException.
        key = getArguments().getString("key");
        return R.layout.fra_list_audio;
    }


    /**
     * The same list instance is handed to the adapter in initView, so filling it in showList feeds
     * the adapter's data.
     */
    private List<RecordEntity> list;
    private AudioListTwoAdapder adapter;
    private RecordDao dao;
    private String key;

    public static RecorderListFragment newInstance(String key) {
        RecorderListFragment fragment = new RecorderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // The DAO has to be assigned before showList starts, because the background query reads
        // this field.
        dao = DatabaseManager.getInstance(mContext).getRecordDao();
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recycler.setLayoutManager(manager);
        binding.recycler.addItemDecoration(new ItemDecorationPading(2));
        adapter = new AudioListTwoAdapder(mContext, list, R.layout.item_audio);
        binding.recycler.setAdapter(adapter);
        showList();
    }

    @Override
    public void bindEvent() {
        // The click handler casts mContext to AudioListActivity, so the fragment works only inside
        // that activity; otherwise a ClassCastException is thrown on the first click.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<RecordEntity>() {
            @Override
            public void onItemClick(View view, int postion, RecordEntity data) {
                ((AudioListActivity) mContext).setPath(data.getPath(), true);
                adapter.setSe(postion);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    private void showList() {
        // The dialog is hidden in both the success and the error consumer, so it never stays open
        // after the query finishes or fails.
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<RecordEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<RecordEntity>> emitter) throws Exception {
                List<RecordEntity> list = dao.queryFunction(key);
                List<RecordEntity> list2 = new ArrayList<>();
                // The filter only hides records whose file is gone and leaves their rows in the
                // database; for example, 3 rows with one deleted file emit 2 entries.
                for (int i = 0; i < list.size(); i++) {
                    if (FileUtils.isPathExist(list.get(i).getPath())) {
                        list2.add(list.get(i));
                    }
                }
                emitter.onNext(list2);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RecordEntity>>() {
                               @Override
                               public void accept(List<RecordEntity> recordEntities) throws Exception {
                                   hideLoadingDialog();
                                   // Results are appended to the field list, which is then passed
                                   // to addAllAndClear.
                                   list.addAll(recordEntities);
                                   adapter.addAllAndClear(list);
                                   // An empty result shows the tvWarn view; INVISIBLE rather than
                                   // GONE keeps its layout space when there are results.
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
                        // On failure the list stays as it was and tvWarn keeps its layout
                        // visibility.
                        hideLoadingDialog();
                    }
                });
    }

}
