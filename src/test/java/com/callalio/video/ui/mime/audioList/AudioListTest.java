/*
 * Drives AudioListActivity as MainActivity's entries open it, against real tone files written by
 * the host's ffmpeg and rows inserted into MediaStore and the app database. Each pick starts a
 * fresh MainActivity, clicks a row and then save. It recreates the home screen before delivering
 * the picker's result, then checks the editor intent that follows. Tab indexes are fixed by the
 * asserts: 0 local audio, 1 videos, 2 recorder records, 3 edit records, 4 sound effects.
 */
package com.callalio.video.ui.mime.audioList;

import static com.callalio.video.TestUtils.run;
import static com.callalio.video.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callalio.stubserver.CatalogueServer;
import com.callalio.video.R;
import com.callalio.video.dao.DatabaseManager;
import com.callalio.video.entitys.MusicDownEntity;
import com.callalio.video.entitys.RecordEntity;
import com.callalio.video.ui.mime.edit.AudioEditActivity;
import com.callalio.video.ui.mime.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The audio picker: picks from every tab, sound-effect downloads and the ringtone, with real files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class AudioListTest {
    private Application app;
    /**
     * Files made with a bare name land under the app's external files subfolder "test".
     */
    private File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity starts, so the code under test finds the permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        dir = app.getExternalFilesDir("test");
    }

    /** A 2 s tone made by ffmpeg; a video when the name ends with mp4. */
    private File make(File f, int hz) throws Exception {
        f.getParentFile().mkdirs();
        // -y overwrites files left by an earlier run, and the 2 s sine input becomes the audio
        // stream.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=" + hz + ":duration=2"));
        if (f.getName().endsWith("mp4")) {
            // A second lavfi input adds a 2 s test-pattern video stream, so the mp4 holds both
            // video and audio.
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10", "-c:v", "mpeg4"));
        }
        cmd.add(f.getPath());
        run(cmd.toArray(new String[0]));
        return f;
    }

    private File make(String name, int hz) throws Exception {
        return make(new File(dir, name), hz);
    }

    /** A file listed by MediaStore, as a device would list it. */
    private File media(Uri table, String folder, String name, int hz) throws Exception {
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        v.put(MediaStore.MediaColumns.DURATION, 2000);
        // The inserted row is read back for its DATA column, the path the resolver assigned from
        // folder and name. The tone is written there so the listed entry is a real, playable file.
        try (Cursor c = app.getContentResolver().query(app.getContentResolver().insert(table, v), null, null, null, null)) {
            c.moveToFirst();
            return make(new File(c.getString(c.getColumnIndex(MediaStore.MediaColumns.DATA))), hz);
        }
    }

    private static View page(AudioListActivity list, int tab) {
        // Looks the fragment up by the tag "f" + tab; the result is null until that page has been
        // created.
        Fragment f = list.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return f == null ? null : f.getView();
    }

    private static View holder(AudioListActivity list, int tab, int pos) {
        View page = page(list, tab);
        // findViewHolderForAdapterPosition is null until that position is bound, so callers poll.
        RecyclerView.ViewHolder h = page == null ? null : ((RecyclerView) page.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(pos);
        return h == null ? null : h.itemView;
    }

    private static View row(AudioListActivity list, int tab, int pos) throws InterruptedException {
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Selecting the tab creates its page; this waits up to a minute for the row to be bound.
        waitFor(() -> holder(list, tab, pos) != null);
        return holder(list, tab, pos);
    }

    private static boolean done(AudioListActivity list, int pos) {
        // Only meaningful for tab 4, and false while the row is unbound.
        View row = holder(list, 4, pos);
        return row != null && row.findViewById(R.id.iv_down_ok).getVisibility() == View.VISIBLE;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** MainActivity's entry opens the picker; returns main's controller, the request and the picker. */
    private Object[] open(int entry) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(entry).performClick();
        // The request intent is kept so the result can later be delivered against it.
        Intent request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        return new Object[]{main, request, Robolectric.buildActivity(AudioListActivity.class, request).setup().get()};
    }

    /**
     * From iv_03 picks row pos of a tab and saves, with the home screen recreated meanwhile as on a
     * rotation; returns the intent that opens the editor.
     */
    @SuppressWarnings("unchecked")
    private Intent pick(int tab, int pos) throws Exception {
        Object[] o = open(R.id.iv_03);
        AudioListActivity list = (AudioListActivity) o[2];
        row(list, tab, pos).performClick();
        list.findViewById(R.id.tv_save).performClick();
        // Save may finish only after background work, such as extracting audio from a video, hence
        // the wait.
        waitFor(list::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Delivering to the recreated instance checks that the result is handled there, not only
        // by the activity that made the request.
        MainActivity main = ((ActivityController<MainActivity>) o[0]).recreate().get();
        shadowOf(main).receiveResult((Intent) o[1], Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The editor must be the very next activity started.
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioEditActivity.class.getName(), edit.getComponent().getClassName());
        return edit;
    }

    private static RecordEntity record(File f, String key) {
        RecordEntity e = new RecordEntity();
        e.setPath(f.getPath());
        e.setName(f.getName());
        e.setDuration("00:02");
        // The function key decides the tab: "recorder" rows show on tab 2 and "edit" rows on tab
        // 3, as the picks below assert.
        e.setFunction(key);
        return e;
    }

    @Test
    public void picksFromEveryTabOpenTheEditor() throws Exception {
        File audio = media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/", "a.mp3", 440);
        // The name has a space, so the video tab's extraction runs on a path containing one.
        media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/", "my v.mp4", 500);
        File rec = make("r.wav", 300);
        File edit = make("e.mp3", 600);
        File se = make("se.mp3", 700);
        DatabaseManager db = DatabaseManager.getInstance(app);
        db.getRecordDao().insert(record(rec, "recorder"));
        db.getRecordDao().insert(record(edit, "edit"));
        MusicDownEntity down = new MusicDownEntity();
        // With this record present, picking row 5 of tab 4 below must return savePath.
        down.setDownUrl("se/mengzhong.mp3");
        down.setSavePath(se.getPath());
        down.setName("梦中的婚礼");
        db.getMusicDownDao().insert(down);
        // Registers a 2000 ms duration for the local file with the retriever shadow; the duration
        // extra checked below is expected as 00:02.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(audio.getPath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");

        Intent local = pick(0, 0);
        assertEquals(audio.getPath(), local.getStringExtra("path"));
        assertEquals("00:02", local.getStringExtra("duration"));
        String extracted = pick(1, 0).getStringExtra("path");
        // The extracted file is written under an extract folder, not at the video's path.
        assertTrue(extracted, extracted.contains("/extract/"));
        // Prints each stream's codec_type on its own line, so the trimmed output equals "audio"
        // only if exactly one stream remains and it is audio.
        assertEquals("audio", run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", extracted).trim());
        assertEquals(rec.getPath(), pick(2, 0).getStringExtra("path"));
        assertEquals(edit.getPath(), pick(3, 0).getStringExtra("path"));
        assertEquals(se.getPath(), pick(4, 5).getStringExtra("path"));
    }

    @Test
    public void soundEffectsDownloadAndStayDone() throws Exception {
        File served = make("server/se/tiankong.mp3", 440);
        // Port 0 takes a free port, read back with getPort; only tiankong.mp3 exists under the
        // served folder.
        CatalogueServer server = CatalogueServer.start(new File(dir, "server"), 0);
        // Set before the activity is built so that its catalogue request goes to the local server.
        AudioListActivity.catalogueUrl = "http://127.0.0.1:" + server.getPort() + "/";
        try {
            ActivityController<AudioListActivity> c = Robolectric.buildActivity(AudioListActivity.class).setup();
            AudioListActivity list = c.get();
            // With nothing chosen, save only shows a toast.
            list.findViewById(R.id.tv_save).performClick();
            assertEquals("请先选择音频", ShadowToast.getTextOfLatestToast());
            // With no media inserted in this test, tab 0 is expected to show its warning view.
            waitFor(() -> page(list, 0) != null && page(list, 0).findViewById(R.id.tv_warn).getVisibility() == View.VISIBLE);

            assertEquals("天空之城", text(row(list, 4, 0), R.id.ad_name));
            // The catalogue's duration is shown, not the served file's 2 s length.
            assertEquals("00:03", text(row(list, 4, 0), R.id.ad_duration));
            assertEquals("欢乐颂", text(row(list, 4, 2), R.id.ad_name));
            assertEquals("雨的印记", text(row(list, 4, 4), R.id.ad_name));
            assertEquals(6, ((RecyclerView) page(list, 4).findViewById(R.id.recycler)).getAdapter().getItemCount());
            assertFalse(done(list, 0));

            row(list, 4, 0).findViewById(R.id.iv_down).performClick();
            waitFor(() -> done(list, 0));
            File saved = new File(app.getExternalFilesDir(null), "music/天空之城.mp3");
            // Equal lengths show that the whole file was copied to music/<row name>.mp3.
            assertEquals(served.length(), saved.length());

            row(list, 4, 1).findViewById(R.id.iv_down).performClick();
            // Row 1's file is not on the server, so its download fails with a toast and the row
            // stays not done.
            waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(done(list, 1));
            // Destroys the picker so the next one starts from stored state alone.
            c.pause().stop().destroy();

            AudioListActivity again = Robolectric.buildActivity(AudioListActivity.class).setup().get();
            row(again, 4, 0).performClick();
            // The done mark survives into a new activity; clicking the row also selects it and
            // shows its name in tv_se_name.
            waitFor(() -> done(again, 0));
            assertEquals("天空之城", text(again.getWindow().getDecorView(), R.id.tv_se_name));

            assertTrue(saved.delete());
            row(again, 4, 0).performClick();
            // With its file deleted, clicking the row shows a toast and the row drops back to not
            // done.
            assertEquals("存储文件未找到,请重新下载文件", ShadowToast.getTextOfLatestToast());
            waitFor(() -> !done(again, 0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void ringtoneFromIv04() throws Exception {
        File audio = media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/", "ring.mp3", 880);
        Object[] o = open(R.id.iv_04);
        // iv_04 opens the picker in ringtone mode.
        assertEquals("type_rbt", ((Intent) o[1]).getStringExtra("type"));
        AudioListActivity list = (AudioListActivity) o[2];
        row(list, 0, 0).performClick();
        // The radio buttons and the ringtone types correspond index by index.
        int[] kinds = {R.id.rb_01, R.id.rb_02, R.id.rb_03};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        for (int i = 0; i < 3; i++) {
            list.findViewById(R.id.tv_save).performClick();
            Dialog pop = ShadowDialog.getLatestDialog();
            pop.findViewById(kinds[i]).performClick();
            pop.findViewById(R.id.tv_save).performClick();
            assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
            assertFalse(pop.isShowing());
            // Each default sound now resolves to content of the same byte length as the picked
            // file.
            try (InputStream in = app.getContentResolver().openInputStream(RingtoneManager.getActualDefaultRingtoneUri(app, types[i]))) {
                assertEquals(audio.length(), in.readAllBytes().length);
            }
        }
        list.findViewById(R.id.tv_save).performClick();
        // Cancelling closes the pop without finishing the picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(list.isFinishing());
    }
}
