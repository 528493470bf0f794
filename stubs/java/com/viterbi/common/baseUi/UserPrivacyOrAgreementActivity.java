package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

/**
 * Stand-in for com.viterbi.common: privacy policy or user agreement as a short text naming the
 * company ("replayCompanyName") and the app ("replayAppName"); "type" is a PRIVACY name.
 */
public class UserPrivacyOrAgreementActivity extends AppCompatActivity {

    public enum PRIVACY { privacy, agreement }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_privacy);
        boolean privacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        initBar(this, privacy ? "隐私政策" : "用户协议");
        ((TextView) findViewById(R.id.base_tv_content)).setText(getString(privacy ? R.string.base_privacy_text : R.string.base_agreement_text,
                getIntent().getStringExtra("replayCompanyName"), getIntent().getStringExtra("replayAppName")));
    }

    /** Title of the included view_toolbar; its back icon finishes the screen. */
    static void initBar(Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.base_tv_title)).setText(title);
        activity.findViewById(R.id.base_iv_back).setOnClickListener(v -> activity.finish());
    }
}
