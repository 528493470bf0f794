package com.callalio.video.ui.mime.edit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.callalio.video.R;
import com.callalio.video.dao.DatabaseManager;
import com.callalio.video.databinding.ActivityAudioEditBinding;
import com.callalio.video.databinding.DialogCroppingBinding;
import com.callalio.video.databinding.ViewAmixBinding;
import com.callalio.video.databinding.ViewWaveBinding;
import com.callalio.video.entitys.AudioEditVolumeEntity;
import com.callalio.video.entitys.RecordEntity;
import com.callalio.video.ui.mime.audioList.AudioListActivity;
import com.callalio.video.utils.VTBStringUtils;
import com.callalio.video.utils.VTBTimeUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.widget.pop.SingleSelectedPop;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Audio editor. The picked audio is decoded once into a WAV working copy (44.1 kHz stereo) that
 * plays and is drawn; each crop is one ffmpeg run on it, and the export adds volume, tone, fades
 * and up to three mix tracks placed on its timeline.
 */
public class AudioEditActivity extends BaseActivity<ActivityAudioEditBinding, BasePresenter>
        implements SeekBar.OnSeekBarChangeListener, OnHandleListener {
    private static final String[] FORMATS = {"mp3", "wav", "aac", "m4a", "flac"};
    private static final String[] NAMES = {"音量", "音调", "淡入", "淡出"};
    private static final int[] MAX = {200, 24, 10, 10};
    /** To stereo with a mono channel at its own level on both sides (-ac 2 would lower it 3 dB). */
    private static final String STEREO = "pan=stereo|FL<FL+FC|FR<FR+FC";
    private final FFmpegHandler ffmpeg = new FFmpegHandler(null);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AudioEditVolumeEntity settings = new AudioEditVolumeEntity(100, 0, 0, 0);
    private final String[] mixPath = new String[3];
    private final ViewAmixBinding[] mixRow = new ViewAmixBinding[3];
    private ImageView[] mixMark;
    private MediaPlayer player;
    private ViewWaveBinding wave;
    private DialogCroppingBinding crop;
    private Dialog cropDialog;
    private File work;
    private short[] peaks = new short[0];
    private int duration, slot, cropStart, cropEnd;
    private String format = "mp3";

    private final ActivityResultLauncher<Intent> picker = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> {
                AudioItemBaseEntity a = r.getData() == null ? null : (AudioItemBaseEntity) r.getData().getSerializableExtra("audio");
                if (r.getResultCode() == RESULT_OK && a != null) {
                    int i = slot;
                    File out = new File(getCacheDir(), "mix" + i + ".wav");
                    run("ffmpeg -y -i \"" + a.getUrl() + "\" -af " + STEREO + " -ar 44100 \"" + out + "\"", out, p -> addMix(i, out, p.length * 10));
                }
            });

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            show(player.getCurrentPosition());
            if (player.isPlaying()) {
                handler.postDelayed(this, 100);
            }
        }
    };

    /** What a finished ffmpeg run hands back on the main thread: the peaks of its WAV output. */
    private interface Done {
        void done(short[] peaks);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio_edit);
    }

    @Override
    protected void initView() {
        String path = getIntent().getStringExtra("path");
        String name = new File(path).getName();
        binding.tvSelectName.setText(name);
        binding.tvSaveName.setText(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        binding.tvSeType.setText(format);
        binding.timeEnd.setText(getIntent().getStringExtra("duration"));
        mixMark = new ImageView[]{binding.imageView15, binding.imageView16, binding.imageView17};
        wave = ViewWaveBinding.inflate(getLayoutInflater(), binding.llRt, true);
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> {
            mp.seekTo(0);
            icon();
            show(0);
        });
        edit(path, "anull");
    }

    @Override
    protected void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.mediaSeekbar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.play:
                toggle();
                break;
            case R.id.iv_left:
                binding.hsTime.scrollBy(-binding.hsTime.getWidth() / 2, 0);
                break;
            case R.id.iv_right:
                binding.hsTime.scrollBy(binding.hsTime.getWidth() / 2, 0);
                break;
            case R.id.iv_add_01:
                pick(0);
                break;
            case R.id.iv_add_02:
                pick(1);
                break;
            case R.id.iv_add_03:
                pick(2);
                break;
            case R.id.tv_b_06:
                for (int i = 0; i < 3; i++) {
                    if (mixPath[i] == null) {
                        pick(i);
                        return;
                    }
                }
                ToastUtils.showShort("最多混入三条音轨");
                break;
            case R.id.tv_b_01:
                showCrop();
                break;
            case R.id.tv_b_02:
                settingsDialog(NAMES[0], 0);
                break;
            case R.id.tv_b_03:
                settingsDialog(NAMES[1], 1);
                break;
            case R.id.tv_b_04:
                settingsDialog("淡入淡出", 2, 3);
                break;
            case R.id.con_se_type:
                List<SingleSelectedEntity> list = new ArrayList<>();
                for (String f : FORMATS) {
                    list.add(new SingleSelectedEntity(f, f));
                }
                new SingleSelectedPop(this).showPop(v, list, new SingleSelectedEntity(format, format), (view, position, data) -> {
                    format = FORMATS[position];
                    binding.tvSeType.setText(format);
                });
                break;
            case R.id.tv_save_name:
                EditText et = new EditText(this);
                et.setText(binding.tvSaveName.getText());
                new AlertDialog.Builder(this).setTitle("重命名").setView(et).setNegativeButton("取消", null)
                        .setPositiveButton("确定", (d, w) -> {
                            if (et.getText().toString().trim().length() > 0) {
                                binding.tvSaveName.setText(et.getText().toString().trim());
                            }
                        }).show();
                break;
            case R.id.tv_save:
                export();
                break;
        }
    }

    /** Runs one ffmpeg command on an io thread under the loading dialog; wav, if given, is read for peaks. */
    private void run(String cmd, File wav, Done done) {
        if (player.isPlaying()) {
            toggle();
        }
        showLoadingDialog();
        Observable.fromCallable(() -> {
            ffmpeg.executeSync(cmd, this);
            return wav == null ? new short[0] : readPeaks(wav);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(p -> {
            hideLoadingDialog();
            done.done(p);
        }, e -> {
            hideLoadingDialog();
            ToastUtils.showShort("处理失败");
        });
    }

    /** Peak of each 10 ms of a 44.1 kHz stereo 16-bit WAV. */
    private static short[] readPeaks(File f) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(f)))) {
            in.skipBytes(12);
            byte[] id = new byte[4];
            for (in.readFully(id); !new String(id).equals("data"); in.readFully(id)) {
                in.skipBytes(Integer.reverseBytes(in.readInt()));
            }
            int len = Integer.reverseBytes(in.readInt());
            short[] p = new short[len / 4 / 441];
            for (int i = 0; i < p.length * 882; i++) {
                p[i / 882] = (short) Math.max(p[i / 882], Math.min(32767, Math.abs(Short.reverseBytes(in.readShort()))));
            }
            return p;
        }
    }

    /** Makes a new working copy from in through the filter and switches to it. */
    private void edit(String in, String filter) {
        File out = new File(getCacheDir(), "work" + System.nanoTime() + ".wav");
        run("ffmpeg -y -i \"" + in + "\" -af " + filter + "," + STEREO + " -ar 44100 \"" + out + "\"", out, p -> {
            if (work != null) {
                work.delete();
            }
            work = out;
            peaks = p;
            duration = p.length * 10;
            cropStart = 0;
            cropEnd = duration;
            wave.waveview.setData(p);
            fit(wave.getRoot());
            for (ViewAmixBinding row : mixRow) {
                if (row != null) {
                    row.rSeekbar.setRange(duration, Math.min(row.rSeekbar.getSelectedMin(), duration), Math.min(row.rSeekbar.getSelectedMax(), duration));
                    fit(row.getRoot());
                }
            }
            binding.mediaSeekbar.setMax(duration);
            binding.timeEnd.setText(VTBStringUtils.durationToString(duration));
            player.reset();
            try {
                player.setDataSource(work.getPath());
                player.prepare();
            } catch (Exception e) {
                ToastUtils.showShort("无法播放");
            }
            icon();
            show(0);
        });
    }

    /** Timeline rows are 60 dp a second, at least the screen wide. */
    private void fit(View row) {
        float dp = getResources().getDisplayMetrics().density;
        row.getLayoutParams().width = (int) Math.max(getResources().getDisplayMetrics().widthPixels, duration * dp * 60 / 1000);
        row.requestLayout();
    }

    private void toggle() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        icon();
        handler.post(tick);
    }

    private void icon() {
        int res = player.isPlaying() ? R.mipmap.ic_edit_pause : R.mipmap.ic_edit_play;
        binding.play.setImageResource(res);
        if (crop != null) {
            crop.ivPlay.setImageResource(res);
        }
    }

    private void show(int pos) {
        float f = duration == 0 ? 0 : pos / (float) duration;
        binding.mediaSeekbar.setProgress(pos);
        binding.timeStart.setText(VTBStringUtils.durationToString(pos));
        wave.waveview.setProgress(f);
        if (crop != null) {
            crop.seekBar.setProgress(pos);
            crop.tvCurrent.setText(VTBStringUtils.durationToString(pos));
            crop.audioView.setProgress(f);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            player.seekTo(progress);
            show(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void pick(int i) {
        if (mixPath[i] == null) {
            slot = i;
            picker.launch(new Intent(this, AudioListActivity.class));
            return;
        }
        binding.llRt.removeView(mixRow[i].getRoot());
        mixRow[i] = null;
        mixPath[i] = null;
        mixMark[i].setImageResource(R.mipmap.ic_se_un);
    }

    /** Shows slot i's row; its range bar places the track on the working audio's timeline. */
    private void addMix(int i, File file, int ms) {
        ViewAmixBinding row = mixRow[i] = ViewAmixBinding.inflate(getLayoutInflater(), binding.llRt, true);
        fit(row.getRoot());
        row.rSeekbar.setRange(duration, 0, Math.min(ms, duration));
        row.rSeekbar.setOnRangeChangedListener((bar, min, max) -> {
            player.seekTo(min);
            show(min);
        });
        mixPath[i] = file.getPath();
        mixMark[i].setImageResource(R.mipmap.ic_se);
    }

    private void showCrop() {
        crop = DialogCroppingBinding.inflate(getLayoutInflater());
        cropDialog = new Dialog(this);
        cropDialog.setContentView(crop.getRoot());
        cropDialog.setOnDismissListener(d -> crop = null);
        crop.audioView.setData(peaks);
        crop.seekBar.setMax(duration);
        crop.seekBar.setOnSeekBarChangeListener(this);
        crop.tvDuration.setText(VTBStringUtils.durationToString(duration));
        crop.ivPlay.setOnClickListener(v -> toggle());
        crop.tvSetStart.setOnClickListener(v -> {
            cropStart = crop.seekBar.getProgress();
            cropText();
        });
        crop.tvSetEnd.setOnClickListener(v -> {
            cropEnd = crop.seekBar.getProgress();
            cropText();
        });
        crop.tvCancle.setOnClickListener(v -> cropDialog.dismiss());
        crop.tvSave.setOnClickListener(v -> cropSave());
        cropText();
        icon();
        show(player.getCurrentPosition());
        cropDialog.show();
        cropDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void cropText() {
        crop.tvContent.setText(VTBStringUtils.durationToString(cropStart) + " - " + VTBStringUtils.durationToString(cropEnd));
    }

    /** Keeps, deletes or silences [start, end], applied to the working copy or saved as a new edit. */
    private void cropSave() {
        if (cropEnd <= cropStart) {
            ToastUtils.showShort("结束时间需大于开始时间");
            return;
        }
        String start = cropStart / 1000.0 + "", end = cropEnd / 1000.0 + "", filter;
        int id = crop.rgPosition.getCheckedRadioButtonId(), len;
        if (id == R.id.rb_position_01) {
            filter = "atrim=start=" + start + ":end=" + end + ",asetpts=PTS-STARTPTS";
            len = cropEnd - cropStart;
        } else if (id == R.id.rb_position_02) {
            filter = "aselect='not(between(t," + start + "," + end + "))',asetpts=N/SR/TB";
            len = duration - cropEnd + cropStart;
        } else {
            filter = "volume=enable='between(t," + start + "," + end + ")':volume=0";
            len = duration;
        }
        boolean apply = crop.rb01.isChecked();
        cropDialog.dismiss();
        if (apply) {
            edit(work.getPath(), filter);
        } else {
            File out = output("_" + VTBTimeUtils.currentDateParserLong());
            run("ffmpeg -y -i \"" + work + "\" -af " + filter + " \"" + out + "\"", null, p -> {
                store(out, len);
                ToastUtils.showShort("保存成功");
            });
        }
    }

    private int settingProgress(int k) {
        return k == 0 ? settings.getVolumeProgress() : k == 1 ? settings.getToneProgress() + 12 : k == 2 ? settings.getFadeIn() : settings.getFadeOut();
    }

    private String label(int k, int p) {
        return NAMES[k] + " " + (k == 0 ? p + "%" : k == 1 ? (p - 12) + "半音" : p + "秒");
    }

    /** One small dialog of SeekBars for the settings keyed 0 volume, 1 tone, 2 fade-in, 3 fade-out. */
    private void settingsDialog(String title, int... keys) {
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setPadding(48, 24, 48, 0);
        SeekBar[] bars = new SeekBar[keys.length];
        for (int i = 0; i < keys.length; i++) {
            int k = keys[i];
            TextView tv = new TextView(this);
            tv.setText(label(k, settingProgress(k)));
            bars[i] = new SeekBar(this);
            bars[i].setMax(MAX[k]);
            bars[i].setProgress(settingProgress(k));
            bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    tv.setText(label(k, progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            ll.addView(tv);
            ll.addView(bars[i]);
        }
        new AlertDialog.Builder(this).setTitle(title).setView(ll).setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    for (int i = 0; i < keys.length; i++) {
                        int p = bars[i].getProgress();
                        switch (keys[i]) {
                            case 0:
                                settings.setVolumeProgress(p);
                                break;
                            case 1:
                                settings.setToneProgress(p - 12);
                                break;
                            case 2:
                                settings.setFadeIn(p);
                                break;
                            default:
                                settings.setFadeOut(p);
                        }
                    }
                }).show();
    }

    private File output(String suffix) {
        String name = binding.tvSaveName.getText().toString().replaceAll("\\s", "_");
        return new File(VtbFileUtil.getBaseFilePath(this, "edit"), name + suffix + "." + format);
    }

    /** The working audio with volume, tone and fades, mixed with the tracks at their ranges. */
    private void export() {
        File out = output("");
        StringBuilder in = new StringBuilder(" -i \"" + work + "\"");
        StringBuilder fc = new StringBuilder("[0:a]volume=" + settings.getVolumeProgress() / 100.0);
        if (settings.getToneProgress() != 0) {
            double f = Math.pow(2, settings.getToneProgress() / 12.0);
            fc.append(String.format(Locale.US, ",asetrate=%d,aresample=44100,atempo=%.5f", Math.round(44100 * f), 1 / f));
        }
        if (settings.getFadeIn() > 0) {
            fc.append(",afade=t=in:d=").append(settings.getFadeIn());
        }
        if (settings.getFadeOut() > 0) {
            fc.append(",afade=t=out:st=").append(Math.max(0, duration / 1000.0 - settings.getFadeOut())).append(":d=").append(settings.getFadeOut());
        }
        StringBuilder mix = new StringBuilder("[a0]");
        fc.append("[a0]");
        int n = 1;
        for (int i = 0; i < 3; i++) {
            if (mixPath[i] != null) {
                int min = mixRow[i].rSeekbar.getSelectedMin();
                in.append(" -i \"").append(mixPath[i]).append('"');
                fc.append(";[").append(n).append(":a]atrim=duration=").append((mixRow[i].rSeekbar.getSelectedMax() - min) / 1000.0)
                        .append(",adelay=").append(min).append(":all=1[a").append(n).append("]");
                mix.append("[a").append(n++).append("]");
            }
        }
        fc.append(";").append(mix).append("amix=inputs=").append(n).append(":duration=first:normalize=0");
        run("ffmpeg -y" + in + " -filter_complex " + fc + " \"" + out + "\"", null, p -> {
            store(out, duration);
            ToastUtils.showShort("保存成功");
            finish();
        });
    }

    private void store(File out, int ms) {
        RecordEntity e = new RecordEntity();
        e.setPath(out.getPath());
        e.setName(out.getName());
        e.setDuration(VTBStringUtils.durationToString(ms));
        e.setCreateTime(VTBTimeUtils.currentDateParserLong());
        e.setFunction("edit");
        DatabaseManager.getInstance(this).getRecordDao().insert(e);
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onProgress(int progress, int progressMax) {
        runOnUiThread(() -> setLoadingWarn(progress + "%"));
    }

    @Override
    public void onMsg(String msg) {
    }

    @Override
    public void onEnd(int resultCode, String resultMsg) {
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        player.release();
        if (work != null) {
            work.delete();
        }
        super.onDestroy();
    }
}
