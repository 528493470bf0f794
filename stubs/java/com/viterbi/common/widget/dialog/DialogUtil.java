package com.viterbi.common.widget.dialog;

import android.content.Context;

/** Stand-in for com.viterbi.common: dialog shortcuts. */
public class DialogUtil {

    public static void showConfirmRreceiptDialog(Context context, String title, String content, ConfirmDialog.OnDialogClickListener listener) {
        new ConfirmDialog(context, title, content, listener).show();
    }
}
