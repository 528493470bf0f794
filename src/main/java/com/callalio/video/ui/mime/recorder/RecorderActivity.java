/*
 * Captures microphone audio as raw 16-bit PCM, appended to one cache file across pause and resume,
 * then has ffmpeg turn that file into a WAV for audition or an mp3 for saving. The keys array
 * holds the chosen channels, sample rate, bitrate and suppression switch. It feeds the AudioRecord
 * setup, the duration math and the ffmpeg arguments, so it is locked once a recorder exists. A
 * background thread reads the recorder while the volatile recording flag is true and posts elapsed
 * time and peak level to the UI. An optional accompaniment plays during recording and can be mixed
 * into the mp3.
 */
package com.callalio.video.ui.mime.recorder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.audiofx.NoiseSuppressor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callalio.video.R;
import com.callalio.video.dao.DatabaseManager;
import com.callalio.video.databinding.ActivityRecorderBinding;
import com.callalio.video.entitys.RecordEntity;
import com.callalio.video.ui.adapter.RecorderParameterAdapter;
import com.callalio.video.ui.mime.audioList.AudioListActivity;
import com.callalio.video.utils.VTBStringUtils;
import com.frank.ffmpeg.handler.FFmpegHandler;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.entitys.SingleSelectedEntity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Records the microphone as PCM into a temp file (pause/resume, audition, accompaniment) and saves it
 * as mp3 through ffmpeg.
 */
public class RecorderActivity extends BaseActivity<ActivityRecorderBinding, BasePresenter> {
    /** Per list: key, name, key, name ... (channels, sample rate, kbps, noise suppression). */
    private static final String[][] PARAMS = {{"1", "单声道", "2", "立体声"},
            {"16000", "16000Hz", "22050", "22050Hz", "44100", "44100Hz", "48000", "48000Hz"},
            {"64", "64kbps", "128", "128kbps", "192", "192kbps", "320", "320kbps"}, {"1", "降噪开", "0", "降噪关"}};
    /**
     * Selected key per PARAMS row, in PARAMS order; the defaults pick mono, 44100Hz, 128kbps and
     * suppression off, each matching a key in its row so showKeys finds a label.
     */
    private final String[] keys = {"1", "44100", "128", "0"};
    private TextView[] keyViews;
    /**
     * Default output name: a fixed prefix plus the activity's creation time formatted as
     * yyyyMMdd_HHmmss.
     */
    private String name = "录音" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
    /**
     * Raw PCM in the cache; every record() after the first appends to it, so it holds all segments
     * between pauses.
     */
    private File pcm;
    private AudioRecord recorder;
    private NoiseSuppressor suppressor;
    private Thread thread;
    /**
     * Set on the UI thread and read by the capture loop; volatile so that pause() clearing it ends
     * the loop.
     */
    private volatile boolean recording;
    /**
     * PCM bytes captured so far; zero means nothing to audition or save, and divided by bytes per
     * second it gives the duration.
     */
    private long bytes;
    private MediaPlayer player;
    private MediaPlayer banzouPlayer;
    private String banzouPath;

    /**
     * Registered as a field initialiser so it exists before the activity starts, as the result API
     * requires; a returned audio item becomes the accompaniment.
     */
    private final ActivityResultLauncher<Intent> picker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> {
        if (r.getResultCode() == RESULT_OK && r.getData() != null) {
            AudioItemBaseEntity audio = (AudioItemBaseEntity) r.getData().getSerializableExtra("audio");
            if (audio != null) {
                setBanzou(audio.getUrl(), audio.getTitle());
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_recorder);
    }

    @Override
    protected void initView() {
        // Fixed file name, so a new take replaces the previous PCM once record() deletes it.
        pcm = new File(getCacheDir(), "recorder.pcm");
        // Same order as keys and PARAMS: index i labels row i.
        keyViews = new TextView[]{binding.tvVocalTract, binding.tvHz, binding.tvKbs, binding.tvNoise};
        showKeys();
        binding.txtName.setText(name);
    }

    @Override
    protected void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.btnRecord.setOnClickListener(this::onClickCallback);
        binding.btnRecordDelete.setOnClickListener(this::onClickCallback);
        // Toggling while recording starts or pauses the accompaniment at once; when not recording
        // it can only pause it.
        binding.switchBanzou.setOnCheckedChangeListener((b, on) -> banzou(recording));
        binding.seekBar01.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is read as a percentage, so 0-100 maps to player volume 0.0-1.0; for
                // example, 35 gives 0.35 on both sides.
                binding.tvBanzouVolume.setText(progress + "%");
                if (banzouPlayer != null) {
                    banzouPlayer.setVolume(progress / 100f, progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_warn:
                ToastUtils.showShort("录音前可点击参数栏设置声道、采样率、比特率和降噪");
                break;
            case R.id.ll_parameter:
                // Parameters stay locked while a recorder exists, because the PCM already written
                // uses the old rate and channels and input() would describe it wrongly.
                if (recorder != null) {
                    ToastUtils.showShort("录音开始后不能修改参数");
                } else {
                    showParams();
                }
                break;
            case R.id.btn_record:
                if (recording) {
                    pause();
                } else {
                    record();
                }
                break;
            case R.id.btn_record_delete:
                // recorder is null only before the first record() or after reset(), and reset()
                // needs a recorder to release.
                if (recorder == null) {
                    ToastUtils.showShort("请先录音");
                    break;
                }
                DialogUtil.showConfirmRreceiptDialog(this, "删除", "确定删除当前录音吗?", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        reset();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.btn_audition:
                audition();
                break;
            case R.id.tv_save_name:
                EditText et = new EditText(this);
                et.setText(name);
                new AlertDialog.Builder(this).setTitle("重命名").setView(et).setNegativeButton("取消", null)
                        .setPositiveButton("确定", (d, w) -> {
                            // Whitespace and slashes become underscores, so the name stays one
                            // path segment when used as the mp3 file name; a blank entry keeps the
                            // old name.
                            String s = et.getText().toString().trim().replaceAll("[\\s/]", "_");
                            if (!s.isEmpty()) {
                                name = s;
                                binding.txtName.setText(s);
                            }
                        }).show();
                break;
            case R.id.tv_banzou:
                picker.launch(new Intent(this, AudioListActivity.class));
                break;
            case R.id.iv_banzou_delete:
                setBanzou(null, "未选择伴奏");
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * Finds each row's label by scanning the even key positions; for example, keys[1] = 44100
     * matches index 4 of its row, so the label at index 5 is shown.
     */
    private void showKeys() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < PARAMS[i].length; j += 2) {
                if (PARAMS[i][j].equals(keys[i])) {
                    keyViews[i].setText(PARAMS[i][j + 1]);
                }
            }
        }
    }

    /**
     * Builds one grid of options per PARAMS row; tapping an option writes its key straight into
     * keys, so the choice applies at once and confirm only dismisses the dialog.
     */
    private void showParams() {
        View view = getLayoutInflater().inflate(R.layout.dialog_recorder_parameter, null);
        Dialog dialog = new Dialog(this);
        dialog.setContentView(view);
        int[] ids = {R.id.rv_channel, R.id.rv_rate, R.id.rv_bit, R.id.rv_noise};
        for (int i = 0; i < 4; i++) {
            List<SingleSelectedEntity> list = new ArrayList<>();
            for (int j = 0; j < PARAMS[i].length; j += 2) {
                list.add(new SingleSelectedEntity(PARAMS[i][j], PARAMS[i][j + 1]));
            }
            RecorderParameterAdapter adapter = new RecorderParameterAdapter(this, list, R.layout.item_recorder_parameter);
            adapter.setKey(keys[i]);
            // Copy of i for the lambda, which needs an effectively final index.
            int k = i;
            adapter.setOnItemClickLitener((item, position, data) -> {
                keys[k] = data.getKey();
                adapter.setKey(keys[k]);
                adapter.notifyDataSetChanged();
                showKeys();
            });
            RecyclerView rv = view.findViewById(ids[i]);
            rv.setLayoutManager(new GridLayoutManager(this, 4));
            rv.setAdapter(adapter);
        }
        view.findViewById(R.id.tv_confirm).setOnClickListener(x -> dialog.dismiss());
        dialog.show();
    }

    private int rate() {
        return Integer.parseInt(keys[1]);
    }

    private int channels() {
        return Integer.parseInt(keys[0]);
    }

    private void record() {
        stopPlay();
        if (recorder == null) {
            // A channel key of 2 maps to stereo input; anything else maps to mono.
            int config = channels() == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
            // The buffer passed to the recorder is twice the platform minimum for this rate and
            // layout.
            int size = AudioRecord.getMinBufferSize(rate(), config, AudioFormat.ENCODING_PCM_16BIT);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, rate(), config, AudioFormat.ENCODING_PCM_16BIT, size * 2);
            // Suppression attaches only when it is enabled in keys and the device offers it;
            // create may return null, and then recording runs without it.
            if ("1".equals(keys[3]) && NoiseSuppressor.isAvailable()) {
                suppressor = NoiseSuppressor.create(recorder.getAudioSessionId());
                if (suppressor != null) {
                    suppressor.setEnabled(true);
                }
            }
            // Only for a fresh recorder: a new take starts from an empty file and zero bytes,
            // while resumes keep both.
            pcm.delete();
            bytes = 0;
        }
        recorder.startRecording();
        recording = true;
        banzou(true);
        binding.btnRecord.setImageResource(R.mipmap.ic_recorder_pause);
        // Bytes per second of 16-bit PCM: 44100 Hz mono gives 44100*1*2 = 88200, so 176400 bytes
        // is 2000 ms, shown as 00:02.
        int perSecond = rate() * channels() * 2;
        thread = new Thread(() -> {
            byte[] buf = new byte[4096];
            // Opened in append mode, so each resume adds to the file; the stream closes when the
            // loop ends, before pause() returns from join.
            try (FileOutputStream out = new FileOutputStream(pcm, true)) {
                while (recording) {
                    int n = recorder.read(buf, 0, buf.length);
                    // Non-positive read results are skipped rather than ending the loop.
                    if (n <= 0) {
                        continue;
                    }
                    out.write(buf, 0, n);
                    int max = 0;
                    // Samples are little-endian 16-bit, with the low byte masked and the high byte
                    // shifted; bytes 0x00,0x80 give -32768, abs 32768, level 1.0. The chunk's peak
                    // drives the meter and waveform.
                    for (int i = 0; i + 1 < n; i += 2) {
                        max = Math.max(max, Math.abs((short) ((buf[i + 1] << 8) | (buf[i] & 0xff))));
                    }
                    bytes += n;
                    float level = max / 32768f;
                    // Time and level are captured in locals, so the UI runnable shows this chunk's
                    // values.
                    String time = VTBStringUtils.durationToString((int) (bytes * 1000 / perSecond));
                    runOnUiThread(() -> {
                        binding.txtProgress.setText(time);
                        // Checking recording again drops a late level to zero if pause() has
                        // already run.
                        binding.recordingView.setLevel(recording ? level : 0);
                        binding.record.add(level);
                    });
                }
            } catch (IOException e) {
                // A write failure stops the loop by clearing the flag.
                recording = false;
            }
        });
        thread.start();
    }

    private void pause() {
        // Clearing the flag and then joining ensures the last chunk is written before the recorder
        // stops and before any ffmpeg command reads the file.
        recording = false;
        try {
            thread.join();
        } catch (InterruptedException ignored) {
        }
        // stop() keeps the recorder for a later startRecording(); release happens only in reset()
        // or onDestroy().
        recorder.stop();
        banzou(false);
        binding.btnRecord.setImageResource(R.mipmap.ic_recorder_start);
        binding.recordingView.setLevel(0);
    }

    /** Discards the recording; parameters can be changed again. */
    private void reset() {
        // Order matters: the capture thread must end before the recorder is released and the file
        // deleted.
        if (recording) {
            pause();
        }
        stopPlay();
        releaseRecorder();
        pcm.delete();
        bytes = 0;
        binding.txtProgress.setText("00:00");
        binding.record.clear();
        // Releases the player but keeps banzouPath, so the next recording starts the accompaniment
        // from the beginning.
        releaseBanzou();
    }

    private void releaseRecorder() {
        recorder.release();
        recorder = null;
        if (suppressor != null) {
            suppressor.release();
            suppressor = null;
        }
    }

    /**
     * Dropping the old player makes the next banzou(true) open the new path; a null path turns the
     * accompaniment off entirely.
     */
    private void setBanzou(String path, String title) {
        banzouPath = path;
        binding.tvBanzouName.setText(title);
        releaseBanzou();
    }

    private void releaseBanzou() {
        if (banzouPlayer != null) {
            banzouPlayer.release();
            banzouPlayer = null;
        }
    }

    /** Plays the accompaniment while recording with it on, pauses it otherwise. */
    private void banzou(boolean play) {
        // Needs a path and the switch on. The first call creates and starts a player, later calls
        // resume the paused one, and each call reapplies the seek bar volume.
        if (play && banzouPath != null && binding.switchBanzou.isChecked()) {
            if (banzouPlayer == null) {
                banzouPlayer = play(banzouPath);
            } else {
                banzouPlayer.start();
            }
            float volume = binding.seekBar01.getProgress() / 100f;
            banzouPlayer.setVolume(volume, volume);
        } else if (banzouPlayer != null && banzouPlayer.isPlaying()) {
            banzouPlayer.pause();
        }
    }

    /**
     * Prepares synchronously and then starts playback; an IOException only produces a toast.
     */
    private MediaPlayer play(String path) {
        MediaPlayer p = new MediaPlayer();
        try {
            p.setDataSource(path);
            p.prepare();
            p.start();
        } catch (IOException e) {
            ToastUtils.showShort("播放失败");
        }
        return p;
    }

    /**
     * Releases only the audition player; the accompaniment player is separate.
     */
    private void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Stops recording and playback before the recording is read; false, with a toast, when there is none. */
    private boolean stopForOutput() {
        // bytes stays zero until a chunk is written, so a recorder that started but captured
        // nothing also counts as empty.
        if (bytes == 0) {
            ToastUtils.showShort("请先录音");
            return false;
        }
        if (recording) {
            pause();
        }
        stopPlay();
        return true;
    }

    private void audition() {
        if (!stopForOutput()) {
            return;
        }
        // The same cache name is reused, and -y in input() lets ffmpeg overwrite the previous
        // audition.
        String wav = new File(getCacheDir(), "audition.wav").getPath();
        // The player is created on the UI thread after conversion; stopForOutput has already
        // released any earlier one.
        work(input() + "\"" + wav + "\"", () -> player = play(wav));
    }

    private String input() {
        // Raw PCM has no header, so format, rate and channels must come before -i. They are taken
        // from keys, which are locked while a recorder exists, so they match the captured data.
        return String.format(Locale.US, "ffmpeg -y -f s16le -ar %d -ac %d -i \"%s\" ", rate(), channels(), pcm);
    }

    private void save() {
        if (!stopForOutput()) {
            return;
        }
        // The name becomes the file name as it stands, so an existing file with that name is
        // replaced because of -y.
        String out = VtbFileUtil.getBaseFilePath(this, "recorder") + "/" + name + ".mp3";
        // With the accompaniment on, it becomes input 1 and is scaled by the seek bar (60 gives
        // volume=0.60), then mixed with the recording; duration=first cuts the mix to the
        // recording's length and normalize=0 leaves both levels unscaled.
        String mix = banzouPath != null && binding.switchBanzou.isChecked() ? String.format(Locale.US,
                "-i \"%s\" -filter_complex [1:a]volume=%.2f[b];[0:a][b]amix=inputs=2:duration=first:normalize=0 ",
                banzouPath, binding.seekBar01.getProgress() / 100f) : "";
        // Duration is computed now from bytes, the same way as the live timer, because the
        // activity finishes after saving.
        String duration = VTBStringUtils.durationToString((int) (bytes * 1000 / (rate() * channels() * 2)));
        // keys[2] supplies the bitrate, so 128 gives -b:a 128k; the entity is inserted only after
        // ffmpeg returns without throwing.
        work(input() + mix + String.format(Locale.US, "-c:a libmp3lame -b:a %sk -ar %d -ac %d \"%s\"", keys[2], rate(), channels(), out), () -> {
            RecordEntity entity = new RecordEntity();
            entity.setPath(out);
            entity.setName(name + ".mp3");
            entity.setDuration(duration);
            entity.setCreateTime(System.currentTimeMillis());
            entity.setFunction("recorder");
            DatabaseManager.getInstance(this).getRecordDao().insert(entity);
            ToastUtils.showShort("保存成功");
            finish();
        });
    }

    /** Runs the ffmpeg command off the main thread behind the loading dialog, then done on it. */
    private void work(String cmd, Runnable done) {
        // The dialog is hidden on the UI thread in both outcomes.
        showLoadingDialog();
        new Thread(() -> {
            boolean ok = true;
            try {
                // executeSync blocks this worker thread; the listener callbacks are empty, so only
                // a RuntimeException marks failure.
                new FFmpegHandler(null).executeSync(cmd, new OnHandleListener() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void onProgress(int progress, int progressMax) {
                    }

                    @Override
                    public void onMsg(String msg) {
                    }

                    @Override
                    public void onEnd(int resultCode, String resultMsg) {
                    }
                });
            } catch (RuntimeException e) {
                ok = false;
            }
            // Copied to a final local because the lambda cannot capture the reassigned ok.
            boolean success = ok;
            runOnUiThread(() -> {
                hideLoadingDialog();
                if (success) {
                    done.run();
                } else {
                    ToastUtils.showShort("处理失败");
                }
            });
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Stops the capture thread first, then frees the recorder and both players, so the
        // microphone and audio output are let go when the activity ends.
        if (recording) {
            pause();
        }
        if (recorder != null) {
            releaseRecorder();
        }
        stopPlay();
        releaseBanzou();
        super.onDestroy();
    }
}
