/*
 * Runs AudioEditActivity on real files and checks its exports by measuring them with the host's
 * ffprobe and ffmpeg. len gives the duration, vol the mean loudness and freq the pitch. Each
 * ffmpeg job in the editor is awaited through the loading dialog it shows. The dialog and popup
 * helpers fill in a tool's settings and confirm. export names the file, picks the format and
 * saves, returning the newest edit record.
 */
package com.callalio.video.ui.mime.edit;

import static com.callalio.video.TestUtils.run;
import static com.callalio.video.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.callalio.video.R;
import com.callalio.video.dao.DatabaseManager;
import com.callalio.video.entitys.RecordEntity;
import com.callalio.video.widget.view.AudioRangeSeekBar;
import com.viterbi.common.entitys.AudioItemBaseEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/** The audio editor on a 4 s 440 Hz mono tone, with a 2 s 880 Hz tone as the voice to mix in. */
@RunWith(RobolectricTestRunner.class)
public class AudioEditTest {
    private String tone, voice;

    private static double len(String path) throws Exception {
        // Reads the duration in seconds from the container; run's single-string form needs a path
        // with no spaces.
        return Double.parseDouble(run("ffprobe -v error -show_entries format=duration -of csv=p=0 " + path).trim());
    }

    /** Mean volume in dB of t seconds from ss. */
    private static double vol(String path, double ss, double t) throws Exception {
        String out = run("ffmpeg -hide_banner -ss " + ss + " -t " + t + " -i " + path + " -af volumedetect -f null -");
        // volumedetect prints "mean_volume: <n> dB" on stderr, which run merges into the output;
        // the number after the label is parsed.
        return Double.parseDouble(out.split("mean_volume: ")[1].split(" ")[0]);
    }

    /** Frequency by zero crossings of one second from ss. */
    private static double freq(String path, double ss) throws Exception {
        // Decodes to raw 16-bit little-endian mono PCM at 44100 Hz on stdout.
        Process p = new ProcessBuilder(("ffmpeg -v error -ss " + ss + " -t 1 -i " + path + " -f s16le -ac 1 -ar 44100 -").split(" ")).start();
        byte[] b = p.getInputStream().readAllBytes();
        int n = 0;
        // Odd bytes are each sample's high byte, whose sign is the sample's sign, so a sign change
        // between neighbouring samples counts one zero crossing.
        for (int i = 3; i < b.length; i += 2) {
            n += (b[i] < 0) != (b[i - 2] < 0) ? 1 : 0;
        }
        // A sine crosses zero twice per cycle, and 88200 bytes are one second: 880 crossings in
        // 88200 bytes give 440 Hz.
        return n / 2.0 / (b.length / 88200.0);
    }

    /** Waits for the ffmpeg run behind the loading dialog. */
    private static void ffmpegDone() throws InterruptedException {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void seek(SeekBar sb, int ms) {
        // Calls the listener as a user drag would, with fromUser true; the bar's own progress is
        // left unchanged.
        shadowOf(sb).getOnSeekBarChangeListener().onProgressChanged(sb, ms, true);
    }

    private static void drag(View v, float from, float to) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            // Sends DOWN at from, then MOVE and UP at to, all at mid-height with one timestamp, so
            // the bar's onTouchEvent sees a complete drag.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1] == 0 ? from : to, v.getHeight() / 2f, 0));
        }
    }

    /** The latest AlertDialog's custom view, changed by set, then confirmed. */
    private static void dialog(java.util.function.Consumer<View> set) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        set.accept(shadowOf(d).getView());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirm posted to the main thread before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * index is the SeekBar's position among the dialog view's children, and setProgress notifies
     * the listener with fromUser false.
     */
    private static void setBar(View ll, int index, int p) {
        ((SeekBar) ((ViewGroup) ll).getChildAt(index)).setProgress(p);
    }

    @Before
    public void makeAudio() throws Exception {
        File dir = Files.createTempDirectory("edit").toFile();
        tone = dir + "/tone.mp3";
        voice = dir + "/my voice.wav";
        // The voice path contains a space, so it is passed to run as separate arguments rather
        // than split.
        run("ffmpeg -v error -f lavfi -i sine=frequency=440:duration=4 " + tone);
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=880:duration=2", voice);
        // Every media source reports 4000 ms to the editor's player, whatever file it is.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    private AudioEditActivity open() throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AudioEditActivity.class)
                .putExtra("path", tone).putExtra("duration", "00:04");
        AudioEditActivity a = Robolectric.buildActivity(AudioEditActivity.class, i).setup().get();
        // The editor starts an ffmpeg job on open, and its loading dialog must close first.
        ffmpegDone();
        assertEquals(4000, ((SeekBar) a.findViewById(R.id.media_seekbar)).getMax(), 20);
        return a;
    }

    /** Names the output, picks the format from the pop and exports; returns the stored record. */
    private RecordEntity export(AudioEditActivity a, String name, int format) throws InterruptedException {
        a.findViewById(R.id.tv_save_name).performClick();
        dialog(v -> ((EditText) v).setText(name));
        a.findViewById(R.id.con_se_type).performClick();
        // The popup's content view is never laid out in the test, so it is measured and laid out
        // by hand to create the format rows to click.
        RecyclerView rv = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 2000);
        rv.getChildAt(format).performClick();
        a.findViewById(R.id.tv_save).performClick();
        ffmpegDone();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Index 0 is the newest edit record, which mixTwoTracks' final check also relies on.
        RecordEntity r = DatabaseManager.getInstance(a).getRecordDao().queryFunction("edit").get(0);
        // The extension is the format label tv_se_type shows after the pick.
        assertTrue(r.getPath().endsWith("/edit/" + name + "." + text(a, R.id.tv_se_type)));
        return r;
    }

    private void crop(Activity a, int start, int end, int position, int save) {
        a.findViewById(R.id.tv_b_01).performClick();
        // The crop tool opens as a plain Dialog, read back with getLatestDialog.
        Dialog d = ShadowDialog.getLatestDialog();
        seek(d.findViewById(R.id.seekBar), start);
        d.findViewById(R.id.tv_set_start).performClick();
        seek(d.findViewById(R.id.seekBar), end);
        d.findViewById(R.id.tv_set_end).performClick();
        ((RadioButton) d.findViewById(position)).setChecked(true);
        ((RadioButton) d.findViewById(save)).setChecked(true);
        d.findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void playAndSeek() throws Exception {
        AudioEditActivity a = open();
        ImageView play = a.findViewById(R.id.play);
        play.performClick();
        assertEquals(R.mipmap.ic_edit_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Advancing the looper clock 1.2 s lets the progress updates run, showing 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals("00:01", text(a, R.id.time_start));
        seek(a.findViewById(R.id.media_seekbar), 3000);
        assertEquals("00:03", text(a, R.id.time_start));
        play.performClick();
        assertEquals(R.mipmap.ic_edit_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.iv_right).performClick();
        // iv_right scrolls the timeline to the right and iv_left scrolls it back to its start.
        assertTrue(a.findViewById(R.id.hs_time).getScrollX() > 0);
        a.findViewById(R.id.iv_left).performClick();
        assertEquals(0, a.findViewById(R.id.hs_time).getScrollX());
    }

    @Test
    public void cropKeepDeleteSilence() throws Exception {
        AudioEditActivity a = open();
        // Keeps 1000..3500 as the working audio: 2.5 s, shown as 00:02, with a seekbar max near
        // 2500.
        crop(a, 1000, 3500, R.id.rb_position_01, R.id.rb_01);
        ffmpegDone();
        assertEquals("00:02", text(a, R.id.time_end));
        assertEquals(2500, ((SeekBar) a.findViewById(R.id.media_seekbar)).getMax(), 20);
        // Removes 500..1500 and saves the result as an edit record: 2.5 - 1.0 = 1.5 s.
        crop(a, 500, 1500, R.id.rb_position_02, R.id.rb_02);
        ffmpegDone();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<RecordEntity> l = DatabaseManager.getInstance(a).getRecordDao().queryFunction("edit");
        assertEquals(1.5, len(l.get(0).getPath()), 0.1);
        // Silences the first second. The output's 2.5 s length shows the previous save left the
        // working audio unchanged.
        crop(a, 0, 1000, R.id.rb_position_03, R.id.rb_02);
        ffmpegDone();
        String silenced = DatabaseManager.getInstance(a).getRecordDao().queryFunction("edit").get(0).getPath();
        assertEquals(2.5, len(silenced), 0.1);
        // Below -80 dB counts as silence, and the untouched part after 1 s must stay above -30 dB.
        assertTrue(vol(silenced, 0.1, 0.7) < -80);
        assertTrue(vol(silenced, 1.3, 1) > -30);
    }

    @Test
    public void refusedCrop() throws Exception {
        AudioEditActivity a = open();
        // A start after the end is refused: toast, dialog still open, length unchanged.
        crop(a, 3000, 1000, R.id.rb_position_01, R.id.rb_01);
        assertEquals("结束时间需大于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("00:04", text(a, R.id.time_end));
    }

    @Test
    public void volumeToneFades() throws Exception {
        // Format 1 exported without changes serves as the baseline for loudness and pitch.
        String plain = export(open(), "plain", 1).getPath();
        assertEquals(vol(tone, 1.5, 1), vol(plain, 1.5, 1), 0.5);
        AudioEditActivity a = open();
        a.findViewById(R.id.tv_b_02).performClick();
        // Each tool is set through its dialog's custom view: volume at 50, then tone at 24, then
        // both fade bars at 1.
        dialog(v -> setBar(v, 1, 50));
        a.findViewById(R.id.tv_b_03).performClick();
        dialog(v -> setBar(v, 1, 24));
        a.findViewById(R.id.tv_b_04).performClick();
        dialog(v -> {
            setBar(v, 1, 1);
            setBar(v, 3, 1);
        });
        String changed = export(a, "changed", 1).getPath();
        assertEquals(4, len(changed), 0.1);
        // Half the amplitude is 20 * log10(0.5), about -6 dB, so the volume at 50 is expected to
        // halve the level.
        assertEquals(vol(plain, 1.5, 1) - 6, vol(changed, 1.5, 1), 1);
        assertEquals(440, freq(plain, 1.5), 10);
        // The pitch doubles to 880 Hz while the length stays 4 s.
        assertEquals(880, freq(changed, 1.5), 10);
        // Both fades leave the first and last 0.2 s at least 10 dB below the middle.
        assertTrue(vol(changed, 0, 0.2) < vol(changed, 1.5, 1) - 10);
        assertTrue(vol(changed, 3.8, 0.2) < vol(changed, 1.5, 1) - 10);
    }

    @Test
    public void mixTwoTracks() throws Exception {
        for (int format : new int[]{0, 1}) {
            AudioEditActivity a = open();
            ShadowActivity sa = shadowOf(a);
            AudioItemBaseEntity e = new AudioItemBaseEntity();
            e.setUrl(voice);
            // Both add buttons open the audio picker for a result; the returned entity carries the
            // voice path.
            for (int add : new int[]{R.id.iv_add_01, R.id.tv_b_06}) {
                a.findViewById(add).performClick();
                Intent pick = sa.getNextStartedActivityForResult().intent;
                assertEquals("com.callalio.video.ui.mime.audioList.AudioListActivity", pick.getComponent().getClassName());
                sa.receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("audio", e));
                ffmpegDone();
            }
            assertEquals(R.mipmap.ic_se, shadowOf(((ImageView) a.findViewById(R.id.imageView16)).getDrawable()).getCreatedFromResId());
            ViewGroup rows = a.findViewById(R.id.ll_rt);
            // ll_rt holds three rows, and rows 1 and 2 each hold an added track's range bar.
            assertEquals(3, rows.getChildCount());
            // Lets the new rows lay out, so the bars have sizes for the pixel math below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AudioRangeSeekBar first = rows.getChildAt(1).findViewById(R.id.r_seekbar);
            // Same geometry as AudioRangeSeekBar.x: r + k * step is k quarters of the bar's max,
            // which the asserts below take as 4000 ms.
            float r = first.getHeight() / 4f, step = (first.getWidth() - 2 * r) / 4;
            drag(first, r, r + step);
            AudioRangeSeekBar second = rows.getChildAt(2).findViewById(R.id.r_seekbar);
            // The max thumb goes to the end first, because the min thumb can never pass selMax;
            // only then is the min thumb moved to 2.5 steps.
            drag(second, r + 2 * step, r + 4 * step);
            drag(second, r, r + 2.5f * step);
            assertEquals(1000, first.getSelectedMin(), 20);
            assertEquals(2000, first.getSelectedMax());
            assertEquals(2500, second.getSelectedMin(), 20);
            String out = export(a, "mix" + format, format).getPath();
            assertEquals(4, len(out), 0.1);
            // The voice spans 1000..2000 and 2500..4000 must be louder than the tone alone at 0.2
            // s, and the gap at 2.1..2.4 s must match it.
            assertTrue(vol(out, 1.2, 0.6) > vol(out, 0.2, 0.6) + 2);
            assertTrue(vol(out, 2.8, 0.6) > vol(out, 0.2, 0.6) + 2);
            assertEquals(vol(out, 2.1, 0.3), vol(out, 0.2, 0.6), 0.5);
        }
        List<RecordEntity> l = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getRecordDao().queryFunction("edit");
        // Newest first: format 1 writes wav and format 0 writes mp3.
        assertTrue(l.get(0).getPath().endsWith("mix1.wav") && l.get(1).getPath().endsWith("mix0.mp3"));
    }
}
