package com.viterbi.common.baseUi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;
import com.viterbi.common.utils.ToastUtils;

/** Stand-in for com.viterbi.common: a feedback text box whose submit only thanks and closes. */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_feedback);
        UserPrivacyOrAgreementActivity.initBar(this, "意见反馈");
        findViewById(R.id.base_btn_submit).setOnClickListener(v -> {
            ToastUtils.showShort("提交成功");
            finish();
        });
    }
}
