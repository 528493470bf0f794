/*
 * Before each test, ffmpeg makes two 3-second test videos: a 320x240, 25 fps mp4 with a sine audio
 * track, and a 480x360, 30 fps mkv with no audio. ffprobe reads each video's real size, frame rate
 * and bitrate, and feed registers those values with Robolectric's metadata-retriever and
 * media-extractor shadows, which return only what is registered for a path. Tests open
 * FormatActivity with a "path" extra, choose settings from popup lists with pick, and save through
 * the name field and the confirmation dialog. They then check the intent that was started and run
 * ffprobe again on the converted file. The helpers read Robolectric's record of the latest dialog
 * and popup, so each must follow the click that shows it.
 */
package com.callalio.video.ui.mime.format;

import static com.callalio.video.TestUtils.run;
import static com.callalio.video.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callalio.video.R;
import com.callalio.video.ui.mime.main.MainActivity;
import com.viterbi.common.utils.VtbFileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Video conversion and the converted-video screen, on two real videos made with ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
public class FormatTest {
    /**
     * A fresh temporary folder is made for every test in makeVideos; the generated videos are
     * placed in it.
     */
    private File dir;
    private String mp4;
    private String mkv;

    /**
     * With default=nw=1, ffprobe prints one key=value line per requested entry and no section
     * headers, so the map holds entries such as width -> 320 and r_frame_rate -> 25/1.
     */
    private static Map<String, String> probe(String path) throws Exception {
        Map<String, String> m = new HashMap<>();
        for (String l : run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height,r_frame_rate:format=bit_rate,format_name", "-of", "default=nw=1", path).split("\n")) {
            // The split is at the first '=', so a value that itself holds '=' stays whole. A
            // trailing newline adds no entry, because String.split drops trailing empty strings.
            m.put(l.substring(0, l.indexOf('=')), l.substring(l.indexOf('=') + 1));
        }
        return m;
    }

    /**
     * Registers the probed values under this exact path, since the shadows look entries up by
     * path; a copy under another path needs its own feed call.
     */
    private static void feed(String path, Map<String, String> m) {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, m.get("width"));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, m.get("height"));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, m.get("bit_rate"));
        MediaFormat f = MediaFormat.createVideoFormat("video/avc", Integer.parseInt(m.get("width")), Integer.parseInt(m.get("height")));
        // Only the numerator of r_frame_rate is kept. For the "25/1" and "30/1" that these videos
        // report, this gives 25 and 30.
        f.setInteger(MediaFormat.KEY_FRAME_RATE, Integer.parseInt(m.get("r_frame_rate").split("/")[0]));
        // The track carries no sample bytes, only its format.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), f, new byte[0]);
    }

    /**
     * Returns each view's displayed text in the order of the ids; an id that is not a TextView
     * throws ClassCastException.
     */
    private static List<String> texts(Activity a, int... ids) {
        List<String> l = new ArrayList<>();
        for (int id : ids) {
            l.add(((TextView) a.findViewById(id)).getText().toString());
        }
        return l;
    }

    /**
     * Clicks confirm in the most recently shown dialog, so it must come right after the click that
     * opens that dialog.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.base_tv_confirm).performClick();
    }

    @Before
    public void makeVideos() throws Exception {
        dir = Files.createTempDirectory("fmt").toFile();
        mp4 = dir + "/a.mp4";
        mkv = dir + "/b.mkv";
        // A shared command prefix that ends at "rate=". Each call finishes it, so the first
        // becomes testsrc=rate=25:size=320x240.
        String gen = "ffmpeg -v error -f lavfi -i sine -f lavfi -i testsrc=rate=";
        run(gen + "25:size=320x240 -t 3 -pix_fmt yuv420p " + mp4);
        // -an drops the audio track, so the mkv holds video only.
        run(gen + "30:size=480x360 -t 3 -pix_fmt yuv420p -an " + mkv);
        feed(mp4, probe(mp4));
        feed(mkv, probe(mkv));
    }

    private FormatActivity open(String path) {
        // setup() runs create, start and resume, so the views are already filled from the
        // registered metadata when this returns.
        return Robolectric.buildActivity(FormatActivity.class, new Intent().putExtra("path", path)).setup().get();
    }

    private static void pick(Activity a, int row, int index) {
        a.findViewById(row).performClick();
        // A row click shows a popup whose content view is a RecyclerView; the test measures and
        // lays it out itself so that view holders are bound.
        RecyclerView rv = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The 5000 px height makes room to bind later positions such as index 10;
        // findViewHolderForAdapterPosition returns null for a position that was not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 5000);
        rv.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /** Names the file, saves, confirms and waits for the toast; returns the started screen's intent. */
    private static Intent save(FormatActivity a, String name) throws InterruptedException {
        // The reset matters when one test saves several times, as
        // convertsWithChosenSettingsAndNamesTheFile does three times; otherwise waitFor would
        // match the previous toast at once.
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        a.findViewById(R.id.tv_save).performClick();
        confirm();
        // The conversion finishes off the click, and the toast is the only signal the test waits
        // on, for success or for failure.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Returns null when no screen was started, as in rejectedSourceShowsFailure.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void mainPicksVideoAndFormatShowsItsSettings() throws Exception {
        // Inserts a MediaStore video row. Robolectric's provider assigns the row a _data file
        // path, and the mkv is copied there so the main screen's picker can offer it.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ContentValues v = new ContentValues();
        v.put("relative_path", "Movies/");
        v.put("_display_name", "b.mkv");
        v.put("duration", 3000);
        Cursor c = app.getContentResolver().query(app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v),
                new String[]{"_data"}, null, null, null);
        c.moveToFirst();
        File to = new File(c.getString(0));
        c.close();
        to.getParentFile().mkdirs();
        Files.copy(new File(mkv).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        String path = to.getPath();
        // The copy has a new path, so its metadata must be registered again under that path.
        feed(path, probe(path));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_02).performClick();
        // Picks the first item of the dialog that the iv_02 entry shows.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FormatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(path, intent.getStringExtra("path"));

        FormatActivity f = Robolectric.buildActivity(FormatActivity.class, intent).setup().get();
        // tv05 shows the container extension. The bitrate depends on ffprobe's measurement, so
        // only its shape (digits then "kbs") is checked.
        assertEquals(Arrays.asList(path, "480x360", "30", "mkv"), texts(f, R.id.tv01, R.id.tv02, R.id.tv03, R.id.tv05));
        assertTrue(texts(f, R.id.tv04).get(0).matches("\\d+kbs"));
    }

    @Test
    public void convertsWithChosenSettingsAndNamesTheFile() throws Exception {
        String base = VtbFileUtil.getBaseFilePath(RuntimeEnvironment.getApplication(), "dearxy");
        FormatActivity a = open(mp4);
        // Taken together, positions 0, 10, 0 and 1 of the four lists give 640x480, 30, 500kbs and
        // mkv, as the next assertion states.
        pick(a, R.id.con_02, 0);
        pick(a, R.id.con_03, 10);
        pick(a, R.id.con_04, 0);
        pick(a, R.id.con_05, 1);
        assertEquals(Arrays.asList("640x480", "30", "500kbs", "mkv"), texts(a, R.id.tv02, R.id.tv03, R.id.tv04, R.id.tv05));
        Intent show = save(a, "my clip");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(VideoShowActivity.class.getName(), show.getComponent().getClassName());
        // The output goes into the base folder, named from the entered name plus the chosen
        // container's extension.
        assertEquals(base + "/my clip.mkv", show.getStringExtra("path"));
        assertTrue(a.isFinishing());
        Map<String, String> m = probe(base + "/my clip.mkv");
        assertEquals(Arrays.asList("640", "480", "30/1"), Arrays.asList(m.get("width"), m.get("height"), m.get("r_frame_rate")));
        assertTrue(m.get("format_name").startsWith("matroska"));

        // When the same name is saved again, 13 digits are added before the extension. The fresh
        // activity keeps the source's 360-pixel height, because no settings were picked.
        String again = save(open(mkv), "my clip").getStringExtra("path");
        assertTrue(again, again.matches(base + "/my clip\\d{13}\\.mkv"));
        assertEquals("360", probe(again).get("height"));
        // With an empty name, the file is named by the digits alone and keeps the source's mp4
        // container.
        String unnamed = save(open(mp4), "").getStringExtra("path");
        assertTrue(unnamed, unnamed.matches(base + "/\\d{13}\\.mp4"));
        assertTrue(probe(unnamed).get("format_name").contains("mp4"));
    }

    @Test
    public void noBitrateAndFloatFrameRate() {
        // Nothing is registered for the bitrate, and the frame rate is stored as the float 29.97
        // rather than an integer. The screen shows 30 and 500kbs for these.
        String c = dir + "/c.mp4";
        ShadowMediaMetadataRetriever.addMetadata(c, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(c, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        MediaFormat f = MediaFormat.createVideoFormat("video/avc", 320, 240);
        f.setFloat(MediaFormat.KEY_FRAME_RATE, 29.97f);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(c), f, new byte[0]);
        assertEquals(Arrays.asList("320x240", "30", "500kbs"), texts(open(c), R.id.tv02, R.id.tv03, R.id.tv04));
    }

    @Test
    public void rejectedSourceShowsFailure() throws Exception {
        String bad = dir + "/bad.mp4";
        // Text bytes are written but the real mp4's metadata is fed, so the screen opens normally
        // and only the conversion sees the bad content.
        Files.write(new File(bad).toPath(), "not a video".getBytes());
        feed(bad, probe(mp4));
        FormatActivity a = open(bad);
        // No screen is started, only the failure toast appears, and the activity stays open.
        assertNull(save(a, "bad"));
        assertEquals("格式转换失败,请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void showSharesAndDeletes() throws Exception {
        // The file goes into the same base folder the converter writes to, and the show screen is
        // opened on it.
        File file = new File(VtbFileUtil.getBaseFilePath(RuntimeEnvironment.getApplication(), "dearxy"), "show.mp4");
        Files.copy(new File(mp4).toPath(), file.toPath());
        VideoShowActivity s = Robolectric.buildActivity(VideoShowActivity.class,
                new Intent().putExtra("path", file.getPath())).setup().get();
        s.findViewById(R.id.ll_share).performClick();
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent; its stream is a content URI from the file provider,
        // not a file path.
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("sample.fun.fileProvider", uri.getAuthority());

        // Deleting asks for confirmation first; once confirmed, the file is removed and the screen
        // finishes.
        s.findViewById(R.id.ll_delete).performClick();
        confirm();
        assertFalse(file.exists());
        assertTrue(s.isFinishing());
    }
}
