/*
 * Robolectric's microphone is replaced with a source that sleeps 20 ms per read and returns as
 * many bytes as the elapsed time holds at the recorder's rate and channel count, every byte 0x20.
 * Recording length therefore follows wall-clock time, and the level stays constant. Every
 * MediaPlayer reports 60 s and is collected in players. setUp builds a RecorderActivity, and the
 * first test replaces it with one built from the main screen's intent. Helpers click and then idle
 * the main looper, and idleFor lets real time pass for the recording thread. Saved rows are found
 * in the database by name, and their files are checked with ffprobe or ffmpeg.
 */
package com.callalio.video.ui.mime.recorder;

import static com.callalio.video.TestUtils.run;
import static com.callalio.video.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalio.video.R;
import com.callalio.video.dao.DatabaseManager;
import com.callalio.video.entitys.RecordEntity;
import com.callalio.video.ui.mime.audioList.AudioListActivity;
import com.callalio.video.ui.mime.main.MainActivity;
import com.callalio.video.widget.view.recorderWave.RecordingWaveformView;
import com.viterbi.common.entitys.AudioItemBaseEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The recorder on Robolectric's silent microphone, paced like a real one (reads block ~20 ms).
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    /**
     * The controller is kept so that a test can destroy the activity and check what the destroy
     * releases.
     */
    private ActivityController<RecorderActivity> controller;
    private RecorderActivity a;
    /**
     * Holds one shadow per MediaPlayer in creation order, so the last element is the newest
     * player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Waits on the wall clock, not on the looper, because the recording source is paced by
     * Thread.sleep.
     */
    private static void idleFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns a private field, made accessible, for reading internals the UI does not show.
     */
    private static Field field(Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** The level recording_view draws. */
    private float level() throws ReflectiveOperationException {
        return field(RecordingWaveformView.class, "level").getFloat(a.findViewById(R.id.recording_view));
    }

    /**
     * Idles after the click so that UI updates it posted land before the next assertion.
     */
    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records for ms, then pauses. */
    private void record(long ms) throws InterruptedException {
        // btn_record starts or resumes recording and also pauses it, so two clicks around idleFor
        // give one recorded stretch.
        click(R.id.btn_record);
        idleFor(ms);
        click(R.id.btn_record);
    }

    /** Saves and returns the stored row. */
    private RecordEntity save() throws InterruptedException {
        // Finds the recorder row whose name is the shown name plus ".mp3" and asserts its file
        // exists; if no row matches, the test fails with "not stored".
        click(R.id.tv_save);
        waitFor(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        for (RecordEntity e : DatabaseManager.getInstance(a).getRecordDao().queryFunction("recorder")) {
            if (e.getName().equals(text(R.id.txt_name) + ".mp3")) {
                assertTrue(new File(e.getPath()).exists());
                return e;
            }
        }
        throw new AssertionError("not stored");
    }

    /** sample_rate, channels, bit_rate and duration of the saved file. */
    private static String[] probe(String path) throws Exception {
        // nk=1 prints values only, whitespace-separated, in the order the test indexes:
        // sample_rate, channels, bit_rate, duration.
        return run("ffprobe", "-v", "error", "-show_entries", "stream=channels,sample_rate,bit_rate:format=duration",
                "-of", "default=nw=1:nk=1", path).trim().split("\\s+");
    }

    @Before
    public void setUp() {
        ShadowAudioRecord.setSourceProvider(r -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] b, int offset, int size, boolean blocking) {
                long t = System.nanoTime();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ignored) {
                }
                // The frame size assumes 16-bit PCM, 2 bytes per channel.
                int frame = r.getChannelCount() * 2;
                // For example, a 20.5 ms sleep at 44100 Hz mono gives 20500000 × 44100 / 10^9 =
                // 904 frames, that is 1808 bytes, capped at the requested size.
                int n = Math.min(size, (int) ((System.nanoTime() - t) * r.getSampleRate() / 1000000000L) * frame);
                // Read as 16-bit samples, every sample is 0x2020 = 8224, about 0.251 of 32768;
                // this matches the 0.25 level the first test expects.
                Arrays.fill(b, offset, offset + n, (byte) 0x20);
                return n;
            }
        });
        // Every player reports a 60000 ms duration, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
        // This activity is built before any permission is granted.
        controller = Robolectric.buildActivity(RecorderActivity.class).setup();
        a = controller.get();
    }

    @Test
    public void recordPauseResumeSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_05).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecorderActivity.class.getName(), next.getComponent().getClassName());
        a = Robolectric.buildActivity(RecorderActivity.class, next).setup().get();
        assertEquals("单声道", text(R.id.tv_vocal_tract));
        click(R.id.btn_record);
        // 1300 ms of recording shows as 00:01. The level is 0.25 while recording and 0 once
        // paused.
        idleFor(1300);
        assertEquals(0.25, level(), 0.01);
        click(R.id.btn_record);
        assertEquals(0, level(), 0);
        String paused = text(R.id.txt_progress);
        assertEquals("00:01", paused);
        // While paused, the progress must not advance.
        idleFor(300);
        assertEquals(paused, text(R.id.txt_progress));
        // A further 1000 ms brings the total to about 2.3 s, which shows as 00:02; the probed
        // duration is allowed 0.4 s either way.
        record(1000);
        assertEquals("00:02", text(R.id.txt_progress));
        RecordEntity e = save();
        String[] p = probe(e.getPath());
        assertEquals("44100", p[0]);
        assertEquals("1", p[1]);
        assertEquals(2.3, Double.parseDouble(p[3]), 0.4);
        assertEquals("00:02", e.getDuration());
    }

    @Test
    public void parametersAreShownAndUsed() throws Exception {
        click(R.id.ll_parameter);
        int[] lists = {R.id.rv_channel, R.id.rv_rate, R.id.rv_bit, R.id.rv_noise};
        int[] picks = {1, 1, 0, 0};
        for (int i = 0; i < 4; i++) {
            RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(lists[i]);
            // A height spec of 0 is UNSPECIFIED, so the list takes the height it needs before
            // being laid out at 500.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
            rv.layout(0, 0, 1000, 500);
            // Picks 1, 1, 0 and 0 give stereo, 22050 Hz, 64 kbps and noise reduction on, as
            // asserted below.
            rv.findViewHolderForAdapterPosition(picks[i]).itemView.performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("立体声 22050Hz 64kbps 降噪开", text(R.id.tv_vocal_tract) + " " + text(R.id.tv_hz) + " "
                + text(R.id.tv_kbs) + " " + text(R.id.tv_noise));
        // A noise-suppressor descriptor is registered before recording starts, so that the
        // activity can create the effect then.
        ShadowAudioEffect.addEffect(new AudioEffect.Descriptor(AudioEffect.EFFECT_TYPE_NS.toString(),
                UUID.randomUUID().toString(), AudioEffect.EFFECT_INSERT, "ns", "test"));
        record(1000);
        AudioEffect suppressor = (AudioEffect) field(RecorderActivity.class, "suppressor").get(a);
        assertTrue(suppressor.getEnabled());
        click(R.id.ll_parameter);
        // Once recording has begun, opening the parameters only shows a toast.
        assertEquals("录音开始后不能修改参数", ShadowToast.getTextOfLatestToast());
        RecordEntity e = save();
        controller.destroy();
        // After destroy, the effect has been released, and getEnabled throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, suppressor::getEnabled);
        String[] p = probe(e.getPath());
        assertEquals("22050", p[0]);
        assertEquals("2", p[1]);
        assertEquals("64000", p[2]);
    }

    @Test
    public void accompanimentIsMixedIn() throws Exception {
        File tone = new File(Files.createTempDirectory("rec").toFile(), "my tone.mp3");
        // The tone's file name contains a space.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=5", tone.getPath());
        click(R.id.tv_banzou);
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AudioListActivity.class.getName(), req.intent.getComponent().getClassName());
        AudioItemBaseEntity item = new AudioItemBaseEntity();
        item.setUrl(tone.getPath());
        item.setTitle("tone");
        // The picker's answer is delivered by hand as an AudioItemBaseEntity under the "audio"
        // extra.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putExtra("audio", item));
        assertEquals("tone", text(R.id.tv_banzou_name));
        a.<android.widget.Switch>findViewById(R.id.switch_banzou).setChecked(true);
        // The seek bar's 80 shows as 80%, and it becomes 0.8 on the accompaniment player.
        a.<android.widget.SeekBar>findViewById(R.id.seekBar_01).setProgress(80);
        assertEquals("80%", text(R.id.tv_banzou_volume));
        click(R.id.btn_record);
        // The accompaniment player is the one created when recording started, so it is the last in
        // players.
        ShadowMediaPlayer tonePlayer = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(tone.getPath()), tonePlayer.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, tonePlayer.getState());
        assertEquals(0.8f, tonePlayer.getLeftVolume(), 0.01);
        idleFor(1000);
        click(R.id.btn_record);
        // Pausing the recording also pauses the accompaniment.
        assertEquals(ShadowMediaPlayer.State.PAUSED, tonePlayer.getState());
        RecordEntity e = save();
        // ffmpeg's volumedetect filter prints a mean_volume line; it is parsed, and the value must
        // exceed -30 dB.
        Matcher m = Pattern.compile("mean_volume: (\\S+) dB").matcher(
                run("ffmpeg", "-i", e.getPath(), "-af", "volumedetect", "-f", "null", "-"));
        assertTrue(m.find());
        assertTrue(m.group(1), Double.parseDouble(m.group(1)) > -30);
    }

    @Test
    public void listenThenDelete() throws Exception {
        click(R.id.tv_save_name);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("take one");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("take_one", text(R.id.txt_name));
        click(R.id.btn_record);
        idleFor(1000);
        // Audition writes audition.wav into the cache dir behind a progress dialog, and plays it
        // once that dialog closes.
        click(R.id.btn_audition);
        File wav = new File(a.getCacheDir(), "audition.wav");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // One second of 44100 Hz mono 16-bit audio is about 88200 bytes, so more than 40000 shows
        // real samples were written.
        assertTrue(wav.length() > 40000);
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(wav.getPath()), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        click(R.id.btn_record_delete);
        // Confirming the delete resets the progress to 00:00 and moves the audition player to END.
        ShadowDialog.getLatestDialog().findViewById(R.id.base_tv_confirm).performClick();
        assertEquals("00:00", text(R.id.txt_progress));
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        // With the recording deleted, save only shows the toast that asks for a recording first.
        click(R.id.tv_save);
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithNothingRecorded() {
        // With nothing recorded, save only shows the toast, and the screen stays open.
        click(R.id.tv_save);
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
