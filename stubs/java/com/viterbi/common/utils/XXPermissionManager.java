package com.viterbi.common.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.viterbi.common: asks for permissions after a confirm prompt. The outcome of a
 * system request reaches the listener through BaseActivity.onRequestPermissionsResult, after the
 * denied prompt is shown for a refusal.
 */
public class XXPermissionManager {
    public static final int REQUEST_CODE = 1001;

    public interface PermissionListener {
        void requestResult(boolean isAllGranted);
    }

    public static void requestPersmissionsOnConfirmPopupPrompt(FragmentActivity activity, boolean isShowPrompt, boolean isShowConfirm,
                                                               String title, String content, boolean isShowDeniedPrompt, String deniedPrompt,
                                                               PermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            // Scoped storage: the write permission no longer applies from Android 11 on.
            boolean scoped = Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= 30;
            if (!scoped && ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            listener.requestResult(true);
            return;
        }
        new ConfirmDialog(activity, title, content, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity<?, ?>) activity).setPermissionListener(granted -> {
                        if (!granted && isShowDeniedPrompt) {
                            new AlertDialog.Builder(activity).setMessage(deniedPrompt).setPositiveButton(android.R.string.ok, null).show();
                        }
                        listener.requestResult(granted);
                    });
                }
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            }

            @Override
            public void cancel() {
                listener.requestResult(false);
            }
        }).show();
    }
}
