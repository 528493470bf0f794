/*
 * Lets the user pick a video, preview it, choose a target resolution, frame rate, video bitrate
 * and container, and then re-encode it with FFmpeg into the app's file directory. The video path
 * comes either from the "path" extra or from the album picker. In both cases presetFromVideo reads
 * the file's own size, extension, bitrate and frame rate into the four selection fields, and the
 * pop-up lists can then override them. On confirm, startFfmpeg builds the command from those
 * fields on an io thread. Back on the main thread, it opens VideoShowActivity on the output or
 * shows a failure toast.
 */
package com.callalio.video.ui.mime.format;

import android.Manifest;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.callalio.video.R;
import com.callalio.video.databinding.ActivityFormatBinding;
import com.callalio.video.utils.FileUtils;
import com.callalio.video.utils.GlideEngine;
import com.callalio.video.utils.VTBStringUtils;
import com.callalio.video.utils.VTBTimeUtils;
import com.callalio.video.widget.view.MyStandardVideoController;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FormatActivity extends WrapperBaseActivity<ActivityFormatBinding, BasePresenter> {
    /**
     * Source video currently loaded in the player; it is set from the intent in initView or from
     * the album picker, and passed to startFfmpeg as the input.
     */
    private String path;
    /**
     * Option lists for the four pop-ups, filled in initView; each entity uses the same text for
     * key and value.
     */
    private List<SingleSelectedEntity> resolutionL = new ArrayList<>();
    private List<SingleSelectedEntity> bitL = new ArrayList<>();
    private List<SingleSelectedEntity> formatL = new ArrayList<>();
    private List<SingleSelectedEntity> frameRateL = new ArrayList<>();
    private SingleSelectedPop pop;
    /**
     * Current choices read by startFfmpeg. presetFromVideo presets them from the file, a tap on a
     * pop-up item replaces them, and each is handed back to the pop-up as its preselected entry.
     */
    private SingleSelectedEntity resolutionEn;
    private SingleSelectedEntity bitEn;
    private SingleSelectedEntity formatEn;
    private SingleSelectedEntity frameRateEn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_format);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    /**
     * Created in initView and used by startFfmpeg for the blocking executeSync call.
     */
    private FFmpegHandler ffmpegHandler = null;

    @Override
    public void initView() {
        ffmpegHandler = new FFmpegHandler(null);
        pop = new SingleSelectedPop(this);

        initToolBar("视频转换");
        getToolBar().setBackground(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));

        path = getIntent().getStringExtra("path");
        MyStandardVideoController controller = new MyStandardVideoController(this);
        controller.setfullScreen();
        //为播放器设置视频控制器
        binding.player.setVideoController(controller);

        // Without a path extra the player stays idle and the four selections stay null until a
        // video is picked.
        if (!StringUtils.isEmpty(path)) {
            // Release comes first so the previous source is dropped before the new URL is set; the
            // album callback uses the same release, setUrl, start order.
            binding.player.release();
            binding.player.setUrl(path);
            binding.player.start();
            binding.tv01.setText(path);
            presetFromVideo(path);
        }

        // Frame rates 20 through 60 inclusive, 41 entries.
        for (int i = 20; i < 61; i++) {
            frameRateL.add(new SingleSelectedEntity(i + "", i + ""));
        }

        resolutionL.add(new SingleSelectedEntity("640x480", "640x480"));
        resolutionL.add(new SingleSelectedEntity("720x480", "720x480"));
        resolutionL.add(new SingleSelectedEntity("852x480", "852x480"));
        resolutionL.add(new SingleSelectedEntity("960x540", "960x540"));
        resolutionL.add(new SingleSelectedEntity("1280x720", "1280x720"));
        resolutionL.add(new SingleSelectedEntity("1366x768", "1366x768"));
        resolutionL.add(new SingleSelectedEntity("1600x1024", "1600x1024"));
        resolutionL.add(new SingleSelectedEntity("1920x1080", "1920x1080"));

        // Bitrate keys keep the kbs suffix; startFfmpeg strips it, so both these keys and the bare
        // numbers set by presetFromVideo work.
        bitL.add(new SingleSelectedEntity("500kbs", "500kbs"));
        bitL.add(new SingleSelectedEntity("1000kbs", "1000kbs"));
        bitL.add(new SingleSelectedEntity("1500kbs", "1500kbs"));

        formatL.add(new SingleSelectedEntity("mp4", "mp4"));
        formatL.add(new SingleSelectedEntity("mkv", "mkv"));
        formatL.add(new SingleSelectedEntity("mov", "mov"));
        formatL.add(new SingleSelectedEntity("avi", "avi"));
        formatL.add(new SingleSelectedEntity("flv", "flv"));

        VTBEventMgr.getInstance().statEventActivity(this);
    }

    @Override
    public void bindEvent() {
        // Clicks from the views bound in the layout all go to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.con_01:
                // Storage permissions are requested behind a confirm prompt; the single-video
                // picker opens only when all of them are granted.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取",
                        true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isAllGranted) {
                                if (isAllGranted) {
                                    EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                            .setCount(1)
                                            .setFileProviderAuthority("sample.fun.fileProvider")
                                            .setVideo(true)
                                            .onlyVideo()
                                            .setVideoMinSecond(3)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    // setCount(1) limits the pick to one item, so the
                                                    // first entry is the chosen video.
                                                    String picPath = photos.get(0).path;
                                                    LogUtil.e("---------------", picPath);
                                                    path = picPath;
                                                    binding.tv01.setText(path);
                                                    binding.player.release();
                                                    binding.player.setUrl(path);
                                                    binding.player.start();
                                                    // Reading the new file's metadata overwrites any
                                                    // earlier pop-up choices with that file's values.
                                                    presetFromVideo(path);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });

                                } else {
                                    ToastUtils.showShort("请手动开启权限设置");
                                }
                            }
                        },
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.con_02:
                // The four pop-up cases share one pattern: show the list with the current choice,
                // then on tap store the entity and show its key in the matching text view.
                pop.showPop(v, resolutionL, resolutionEn, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View v, int position, Object data) {
                        resolutionEn = (SingleSelectedEntity) data;
                        binding.tv02.setText(resolutionEn.getKey());
                    }
                });
                break;
            case R.id.con_03:
                pop.showPop(v, frameRateL, frameRateEn, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View v, int position, Object data) {
                        frameRateEn = (SingleSelectedEntity) data;
                        binding.tv03.setText(frameRateEn.getKey());
                    }
                });
                break;
            case R.id.con_04:
                pop.showPop(v, bitL, bitEn, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View v, int position, Object data) {
                        bitEn = (SingleSelectedEntity) data;
                        binding.tv04.setText(bitEn.getKey());
                    }
                });
                break;
            case R.id.con_05:
                pop.showPop(v, formatL, formatEn, new BaseAdapterOnClick() {
                    @Override
                    public void baseOnClick(View v, int position, Object data) {
                        formatEn = (SingleSelectedEntity) data;
                        binding.tv05.setText(formatEn.getKey());
                    }
                });
                break;
            case R.id.tv_save:
                // Conversion starts only after the confirm dialog; cancel does nothing.
                DialogUtil.showConfirmRreceiptDialog(mContext, "", "点击确定开始转换", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        startFfmpeg(path);
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity is destroyed; onPause and onResume pause and
        // resume it along with the activity.
        binding.player.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.player.resume();
    }

    @Override
    protected void onPause() {
        binding.player.pause();
        super.onPause();
    }

    /**
     * Reads width, height and bitrate with MediaMetadataRetriever and the frame rate with
     * MediaExtractor, writing each to its text view and selection field. It then gives a default
     * to any selection still null or with an empty key. The container is the text after the last
     * dot, so /sdcard/a.b/clip.mov gives mov.
     */
    private void presetFromVideo(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(path);
        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        //视频高度
        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

        // Example: a 1920 by 1080 file shows and stores 1920x1080, the same form the resolution
        // list uses.
        binding.tv02.setText(width + "x" + height);
        resolutionEn = new SingleSelectedEntity(width + "x" + height, width + "x" + height);
        binding.tv05.setText(path.substring(path.lastIndexOf(".") + 1));
        formatEn = new SingleSelectedEntity(binding.tv05.getText().toString(), binding.tv05.getText().toString());
        String bitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        // The metadata bitrate is in bits per second, and integer division gives kb/s: 2345678
        // becomes "2345kbs" on screen with key "2345". A file without one gets the 500kbs fallback.
        if (bitrate == null) {
            bitrate = "500000";
        }
        binding.tv04.setText(Integer.valueOf(bitrate) / 1000 + "kbs");
        bitEn = new SingleSelectedEntity(Integer.valueOf(bitrate) / 1000 + "", Integer.valueOf(bitrate) / 1000 + "");

        // 创建 MediaExtractor 对象
        // 获取视频文件的帧率
        MediaExtractor extractor = new MediaExtractor();
        try {
            // The retriever is done with; its release() may throw IOException, caught below.
            mmr.release();
            // 设置数据源为文件路径
            extractor.setDataSource(path);
            int trackCount = extractor.getTrackCount();
            int frameRate = 24; // 默认帧率
            // Every track is scanned, and each video track that carries a frame rate sets it. With
            // several such tracks the last one wins; with none, the 24 default stays.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    // Some files store the frame rate as a float, e.g. 29.97, which is rounded.
                    try {
                        frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                    } catch (ClassCastException e) {
                        frameRate = Math.round(format.getFloat(MediaFormat.KEY_FRAME_RATE));
                    }
                }
            }
            binding.tv03.setText(frameRate+"");
            frameRateEn = new SingleSelectedEntity(frameRate + "", frameRate + "");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not setDataSource threw, so the extractor is released on both paths.
            extractor.release();
        }

        // If the extractor threw, frameRateEn keeps whatever it held before. These checks make
        // sure startFfmpeg reads a non-null selection of each kind.
        if (frameRateEn == null || StringUtils.isEmpty(frameRateEn.getKey())) {
            frameRateEn = new SingleSelectedEntity("25", "25");
        }
        if (resolutionEn == null || StringUtils.isEmpty(resolutionEn.getKey())) {
            resolutionEn = new SingleSelectedEntity("1280", "720");
        }
        if (bitEn == null || StringUtils.isEmpty(bitEn.getKey())) {
            bitEn = new SingleSelectedEntity("500kbs", "500kbs");
        }
        if (formatEn == null || StringUtils.isEmpty(formatEn.getKey())) {
            formatEn = new SingleSelectedEntity("mp4", "mp4");
        }
    }

    /**
     * Runs the conversion off the main thread. The create block builds the output path and
     * command, runs FFmpeg synchronously and emits one string: the output path on success or an
     * empty string on failure. The loading dialog shown here is hidden in the subscriber.
     */
    private void startFfmpeg(String path) {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // The extension comes from the format key, for example mkv gives .mkv. It is
                    // used both for the existence check and for the final file name.
                    String format = "." + formatEn.getKey();

                    // Output goes under the directory VtbFileUtil returns for the "dearxy" name.
                    String basePath = VtbFileUtil.getBaseFilePath(mContext, "dearxy");

                    String newName = binding.etName.getText().toString();
                    // An empty name becomes the value of VTBTimeUtils.currentDateParserLong()
                    // alone. A typed name whose file already exists with this extension gets that
                    // value appended, so clip with clip.mp4 present becomes clip, then that
                    // number, then .mp4. Otherwise the typed name is kept.
                    if (StringUtils.isEmpty(newName)) {
                        newName = VTBTimeUtils.currentDateParserLong() + "";
                    } else {
                        boolean pathExist = FileUtils.isPathExist(basePath + File.separator + newName + format);
                        if (pathExist) {
                            newName = newName + VTBTimeUtils.currentDateParserLong();
                        }
                    }

                    String filePathName = basePath + File.separator + newName + format;

                    LogUtil.e("------------------", "");
                    // Overwrites the output (-y), encodes video with libx264 and audio with AAC in
                    // mono (-ac 1). The five placeholders fill in order: input, -b:v, -s, -r and
                    // output. Worked values: key 1000kbs gives 1000k, a preset key 2345 gives
                    // 2345k, and 1280x720 becomes 1280*720.
                    String ffm = "ffmpeg -y -threads 5 -i \"%s\" -y -qscale 0 -vcodec libx264 -acodec aac -ac 1 -b:v %s -s %s -r %s \"%s\"";
                    // 列表项的码率带有 "kbs" 后缀，需去掉后再拼接 "k"
                    String command = VTBStringUtils.getFFmpegCmd(ffm, path,
                            bitEn.getKey().replace("kbs", "") + "k",
                            resolutionEn.getKey().replace("x", "*"),
                            frameRateEn.getKey(),
                            filePathName);

                    // A one-element array lets the anonymous listener pass back the result code,
                    // because a plain local captured by it must be effectively final.
                    int[] result = {0};
                    ffmpegHandler.executeSync(command, new OnHandleListener() {
                        @Override
                        public void onBegin() {

                        }

                        @Override
                        public void onProgress(int progress, int progressMax) {
                            LogUtil.e("--------------------", progress + "onProgress" + progressMax);
                            // setLoadingWarn updates the dialog, so it is posted to the UI thread;
                            // this code runs on a Schedulers.io() thread.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setLoadingWarn(progress + "%");
                                }
                            });
                        }

                        @Override
                        public void onMsg(String message) {

                        }

                        @Override
                        public void onEnd(int resultCode, String resultMsg) {
                            LogUtil.e("--------------------", "onEnd");
                            // Read once executeSync has returned; zero is taken as success.
                            result[0] = resultCode;
                        }
                    });

                    // Emitted after executeSync returns. An empty string, for a non-zero result code
                    // or from the catch below, is the failure signal the subscriber checks.
                    emitter.onNext(result[0] == 0 ? filePathName : "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while building or running the command becomes the empty-string
                    // failure result, so the subscriber still hides the dialog.
                    emitter.onNext("");
                }

            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String filePathName) throws Exception {
                        // observeOn puts this on the main thread, so the dialog, toast and
                        // navigation calls are made there.
                        hideLoadingDialog();
                        if (!StringUtils.isEmpty(filePathName)) {
                            ToastUtils.showShort("保存成功");
                            LogUtil.e("------------------", filePathName);
                            Bundle bundle = new Bundle();
                            bundle.putString("path", filePathName);
                            // The result screen receives the output through the same "path" extra
                            // this activity reads. finish() only schedules the close, so the album
                            // refresh after it still runs.
                            skipAct(VideoShowActivity.class, bundle);
                            finish();

                            FileUtils.refreshAlbum(mContext, filePathName);
                        } else {
                            ToastUtils.showShort("格式转换失败,请重试");
                        }
                    }
                });
    }
}
