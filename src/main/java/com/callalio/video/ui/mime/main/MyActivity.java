/*
 * Shows the "my" screen: a switch that reads and writes VTBEventMgr's personal-type setting, plus
 * rows that open the about, feedback, privacy and agreement pages. Clicks are dispatched by view
 * id through the layout binding, and the back item just finishes this activity.
 */
package com.callalio.video.ui.mime.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.callalio.video.R;
import com.callalio.video.common.App;
import com.callalio.video.databinding.ActivityMyBinding;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

public class MyActivity extends BaseActivity<ActivityMyBinding, BasePresenter> {
    private String gxhAd = "gxhAd";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_my);
    }

    @Override
    public void initView() {
        boolean isGxhOn = VTBEventMgr.getInstance().statEventPersonalType(this);
        // The stored state is applied before the listener is attached, so setting the initial
        // value does not write it straight back.
        binding.stGxh.setChecked(isGxhOn);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle goes to VTBEventMgr at once, with no confirm step.
                VTBEventMgr.getInstance().statEventPersonalType(MyActivity.this,isChecked);
            }
        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {

        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_yinsi:
                // The privacy page gets the app channel and App.APP_PRIVACY in addition to the
                // company and app names.
                Intent intent = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "全能剪辑");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                // Reuses the intent variable declared in the privacy case, which stays in scope
                // across the switch; the agreement page gets only the type and the two names.
                intent = new Intent(mContext, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "全能剪辑");
                startActivity(intent);
                break;
        }
    }
}
