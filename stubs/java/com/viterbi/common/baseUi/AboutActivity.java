package com.viterbi.common.baseUi;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

/** Stand-in for com.viterbi.common: app icon, name and version. */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_about);
        UserPrivacyOrAgreementActivity.initBar(this, "关于我们");
        PackageManager pm = getPackageManager();
        ((ImageView) findViewById(R.id.base_iv_icon)).setImageDrawable(getApplicationInfo().loadIcon(pm));
        ((TextView) findViewById(R.id.base_tv_app_name)).setText(getApplicationInfo().loadLabel(pm));
        String version = "";
        try {
            version = pm.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) findViewById(R.id.base_tv_version)).setText("版本 " + version);
    }
}
