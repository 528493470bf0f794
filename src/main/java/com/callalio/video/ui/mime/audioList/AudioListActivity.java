package com.callalio.video.ui.mime.audioList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.FileIOUtils;
import com.callalio.video.R;
import com.callalio.video.databinding.ActivityAudioListBinding;
import com.callalio.video.utils.VTBStringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VTBStringBaseUtils;
import com.viterbi.common.utils.VtbFileUtil;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 选择音频: local audio, videos, recordings, edits and sound effects. Extras: "type" ("type_rbt" sets a
 * ringtone instead of returning), "minTime"/"maxTime" (ms) bound the video list.
 */
public class AudioListActivity extends WrapperBaseActivity<ActivityAudioListBinding, BasePresenter> {
    /** Base address of the sound-effect catalogue; relative audio_url values are resolved against it. */
    public static String catalogueUrl;
    private static final String[] TABS = {"本地音频", "视频", "录音", "剪辑", "音效"};
    private String path;
    private boolean isAudio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (catalogueUrl == null) {
            catalogueUrl = getString(R.string.catalogue_url);
        }
        setDataBindingLayout(R.layout.activity_audio_list);
    }

    @Override
    public void initView() {
        initToolBar("选择音频");
        binding.viewPager.setOffscreenPageLimit(TABS.length);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int i) {
                switch (i) {
                    case 0:
                        return new LocalAudioFragment();
                    case 1:
                        return VideoListFragment.newInstance();
                    case 2:
                        return RecorderListFragment.newInstance("recorder");
                    case 3:
                        return RecorderListFragment.newInstance("edit");
                }
                return SoundEffectFragment.newInstance();
            }

            @Override
            public int getItemCount() {
                return TABS.length;
            }
        });
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, i) -> tab.setText(TABS[i])).attach();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() != R.id.tv_save) {
            return;
        }
        if (path == null) {
            ToastUtils.showShort("请先选择音频");
        } else if (isAudio) {
            done(path);
        } else {
            extract();
        }
    }

    public void setPath(String path, boolean isAudio) {
        setPath(path, isAudio, null);
    }

    public void setPath(String path, boolean isAudio, String name) {
        this.path = path;
        this.isAudio = isAudio;
        binding.tvSeName.setText(name == null ? new File(path).getName() : name);
    }

    public long getMinTime() {
        return getIntent().getLongExtra("minTime", 0);
    }

    public long getMaxTime() {
        return getIntent().getLongExtra("maxTime", Long.MAX_VALUE);
    }

    /** Downloads into the app's "music" folder, then marks row position of the sound-effect tab. */
    public void downMusic(String url, String name, int position) {
        String full = url.startsWith("http") ? url : catalogueUrl + url;
        File file = new File(VtbFileUtil.getBaseFilePath(this, "music"), name + url.substring(url.lastIndexOf('.')));
        showLoadingDialog();
        Observable.fromCallable(() -> {
            HttpURLConnection c = (HttpURLConnection) new URL(full).openConnection();
            if (c.getResponseCode() != 200 || !FileIOUtils.writeFileFromIS(file, c.getInputStream())) {
                throw new IOException(full);
            }
            return file.getPath();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(p -> {
            hideLoadingDialog();
            ((SoundEffectFragment) getSupportFragmentManager().findFragmentByTag("f4")).setDownload(p, position);
        }, e -> {
            hideLoadingDialog();
            file.delete();
            ToastUtils.showShort("下载失败");
        });
    }

    /** 音频提取: the video's sound track as mp3 in the app's "extract" folder. */
    private void extract() {
        String out = VtbFileUtil.getBaseFilePath(this, "extract") + "/extract_" + System.currentTimeMillis() + ".mp3";
        showLoadingDialog();
        Observable.fromCallable(() -> {
            new FFmpegHandler(null).executeSync(VTBStringUtils.getFFmpegCmd("ffmpeg -y -i \"%s\" -vn -acodec libmp3lame \"%s\"", path, out), new OnHandleListener() {
                public void onBegin() {
                }

                public void onProgress(int progress, int progressMax) {
                }

                public void onMsg(String msg) {
                }

                public void onEnd(int resultCode, String resultMsg) {
                }
            });
            return out;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(p -> {
            hideLoadingDialog();
            done(p);
        }, e -> {
            hideLoadingDialog();
            ToastUtils.showShort("音频提取失败");
        });
    }

    private void done(String p) {
        if ("type_rbt".equals(getIntent().getStringExtra("type"))) {
            new PopSetAudio(this, p).show();
            return;
        }
        AudioItemBaseEntity e = new AudioItemBaseEntity();
        e.setUrl(p);
        e.setTitle(new File(p).getName());
        e.setDuration(VTBStringBaseUtils.formatTime2(VTBStringBaseUtils.getLocalVideoDuration(p)));
        setResult(RESULT_OK, new Intent().putExtra("audio", e));
        finish();
    }
}
