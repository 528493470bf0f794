package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.viterbi.common.R;

/** Stand-in for com.viterbi.common: first-run consent to the privacy policy and user agreement. */
public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_permissions);
        setCancelable(false);
        findViewById(R.id.base_tv_privacy).setOnClickListener(v -> callback.onYinsi());
        findViewById(R.id.base_tv_agreement).setOnClickListener(v -> callback.onXieyi());
        findViewById(R.id.base_tv_agree).setOnClickListener(v -> {
            dismiss();
            callback.onYes();
        });
        findViewById(R.id.base_tv_disagree).setOnClickListener(v -> {
            dismiss();
            callback.onNo();
        });
    }
}
