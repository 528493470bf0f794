/*
 * Runs the launch, main and Mine screens under Robolectric as a first-time user would. The launch
 * screen shows a privacy dialog after a delay. Agreeing stores a flag read back through
 * SharedPreferencesUtil, which lets a second launch go straight to MainActivity; declining
 * finishes without storing it. The main screen's entries start their screens, and the recorder
 * entry is gated on RECORD_AUDIO through a confirm prompt and XXPermissionManager. On the Mine
 * screen, the personalization switch is stored through VTBEventMgr, so a new instance shows the
 * saved state.
 */
package com.callalio.video.ui.mime.launcher;

import static com.callalio.video.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.Switch;


import com.callalio.video.R;
import com.callalio.video.ui.mime.audioList.AudioListActivity;
import com.callalio.video.ui.mime.main.MainActivity;
import com.callalio.video.ui.mime.main.MyActivity;
import com.callalio.video.ui.mime.recorder.RecorderActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.XXPermissionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Launch, main screen and Mine, as a new user meets them.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Polls until any dialog has been shown, then asserts it is still showing and returns it.
     */
    private static Dialog privacyDialog(LauncherActivity launcher) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * The next started screen, past the system's permission request.
     */
    private static Intent nextScreen(Activity activity) {
        // Intents with no component, such as the one recorded for a permission request, are
        // skipped. The result is null once the queue of started intents runs out.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void firstRunAgreeOpensMainAndNextLaunchSkipsTheDialog() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Timing begins before the dialog wait. The assertion below requires at least 1500 ms
        // between building the launcher and being able to click agree.
        long start = System.currentTimeMillis();
        privacyDialog(launcher).findViewById(R.id.base_tv_agree).performClick();
        assertTrue(System.currentTimeMillis() - start >= 1500);
        // The main looper is idled so that work posted by the agree click runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(launcher));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Clears the first launch's dialog, so that the assertNull below sees only the second
        // launch.
        ShadowDialog.reset();
        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // With agreement stored, the second launch finishes on its own, so the test waits for that
        // instead of for a dialog.
        waitFor(second::isFinishing);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineExitsAndLinksOpenThePages() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = privacyDialog(launcher);
        // The privacy and agreement links stay on the dialog and start
        // UserPrivacyOrAgreementActivity. Its type extra tells the two pages apart.
        dialog.findViewById(R.id.base_tv_privacy).performClick();
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals("全能剪辑", privacy.getStringExtra("replayAppName"));
        assertTrue(privacy.hasExtra("channelType"));
        dialog.findViewById(R.id.base_tv_agreement).performClick();
        Intent agreement = shadowOf(launcher).getNextStartedActivity();
        assertEquals("agreement", agreement.getStringExtra("type"));
        assertFalse(agreement.hasExtra("app_privacy"));

        // Disagree finishes the launcher, stores no agreement and starts nothing.
        dialog.findViewById(R.id.base_tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(launcher));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void mainEntriesAskForPermissions() {
        // Read access is granted first, so the list entries open their screens directly with no
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("全能剪辑", ((android.widget.TextView) main.findViewById(R.id.textView8)).getText().toString());
        main.findViewById(R.id.iv_03).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioListActivity.class.getName(), edit.getComponent().getClassName());
        // Both iv_03 and iv_04 open AudioListActivity: iv_03 without a type extra, iv_04 with
        // "type_rbt".
        assertFalse(edit.hasExtra("type"));
        main.findViewById(R.id.iv_04).performClick();
        assertEquals("type_rbt", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        main.findViewById(R.id.iv_my).performClick();
        assertEquals(MyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // RECORD_AUDIO is not granted: the confirm prompt asks, the system request is refused.
        main.findViewById(R.id.iv_05).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.base_tv_confirm).performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The test delivers the refusal itself, under XXPermissionManager's request code, as the
        // answer to the recorded request.
        main.onRequestPermissionsResult(XXPermissionManager.REQUEST_CODE, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请手动开启权限设置", ShadowToast.getTextOfLatestToast());
        assertEquals("权限被拒绝后，请到系统设置中为全能剪辑开启权限", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(nextScreen(main));

        // Once the permission is granted, the same click reaches RecorderActivity; nextScreen
        // passes over any recorded permission intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.iv_05).performClick();
        assertEquals(RecorderActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void mineKeepsTheSwitchAndOpensItsPages() {
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        Switch gxh = my.findViewById(R.id.st_gxh);
        // The switch starts checked. One click unchecks it, and VTBEventMgr then reports the
        // personal type as off.
        assertTrue(gxh.isChecked());
        gxh.performClick();
        assertFalse(VTBEventMgr.getInstance().statEventPersonalType(my));
        my.finish();
        // A new instance reads the stored value back, which shows the state lives outside the
        // activity.
        MyActivity again = Robolectric.buildActivity(MyActivity.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.st_gxh)).isChecked());

        // Each row is paired by index with the activity it should start. The last two rows both
        // open the privacy/agreement page.
        int[] rows = {R.id.ll_mine_about_us, R.id.ll_mine_message, R.id.ll_mine_yinsi, R.id.ll_mine_tiaokuan};
        String[] opened = {AboutActivity.class.getName(), FeedbackActivity.class.getName(),
                UserPrivacyOrAgreementActivity.class.getName(), UserPrivacyOrAgreementActivity.class.getName()};
        for (int i = 0; i < rows.length; i++) {
            again.findViewById(rows[i]).performClick();
            assertEquals(opened[i], shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        }
        // tv_back finishes the screen.
        again.findViewById(R.id.tv_back).performClick();
        assertTrue(again.isFinishing());
    }
}
