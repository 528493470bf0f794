/*
 * Runs the app's launch screen: a countdown of about two seconds, then a privacy consent check,
 * then SDK setup and a splash step before handing off to MainActivity. Consent is read from shared
 * preferences and saved there, so the dialog appears only while no agreement is stored. Once
 * consent exists, the presenter's initWithPermissions is called. toMain, the view callback that
 * LauncherContract declares, initializes VTBEventMgr and then runs start, whose splash callback
 * opens the main screen. Declining in the dialog exits the app through App.
 */
package com.callalio.video.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.callalio.video.R;
import com.callalio.video.common.App;
import com.callalio.video.databinding.ActivityLauncherBinding;
import com.callalio.video.ui.mime.main.MainActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherContract.Presenter> implements LauncherContract.View {
    /**
     * Subscription for the countdown, captured in onSubscribe so that onDestroy can cancel it.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenter(this));
        // Short splash countdown before the privacy/permission check
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        // interval emits 0, 1 and 2 at about 0 s, 1 s and 2 s, which maps to 2, 1
                        // and 0; onNext is empty, so the value itself goes unused.
                        return 2 - increaseTime.intValue();
                    }
                })
                .take(3)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdown = d;
                    }

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // observeOn puts this on the main thread, so the check can show a dialog
                        // directly.
                        permissionsCheck();
                    }
                });

    }
    
    @Override
    protected void onDestroy() {
        // A splash left before the countdown ends runs no check on the destroyed screen.
        countdown.dispose();
        super.onDestroy();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When statWebStatus reports true, the masker consumes every touch and blocks the
                // views beneath it; otherwise the touch passes through.
                if (VTBEventMgr.getInstance().statWebStatus()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }

    private void start() {
        VTBEventMgr.getInstance().statEventSplash(this, binding.container, new VTBEventMgr.EventCallback() {
            @Override
            public void eventFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing the launcher keeps it out of the back stack, so Back from MainActivity
                // does not return to the splash.
                finish();
            }
        });
    }

    private void permissionsCheck() {
        boolean isAgree = SharedPreferencesUtil.getArgeePrivacy(this);
        // A stored agreement skips the dialog on later launches.
        if (isAgree) {
            presenter.initWithPermissions();
        } else {
            showPermissionsDialog();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog permissionsDialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                App.getInstance().initThirdSdk();
                presenter.initWithPermissions();
                // The agreement flag is written last, after SDK setup and presenter
                // initialization.
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onNo() {
                App.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy page also receives the channel and App.APP_PRIVACY, which the
                // agreement page below does not get.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "全能剪辑");
                intent.putExtra("channelType", App.viterbi_app_channel);
                intent.putExtra("app_privacy", App.APP_PRIVACY);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "全能剪辑");
                startActivity(intent);
            }
        });
        // The countdown can end after the launcher has started finishing, and in that case the
        // dialog is not shown.
        if (!mContext.isFinishing()){
            permissionsDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain(){
        // start, and with it the splash, runs only from initFinish, so the splash waits until
        // VTBEventMgr has initialized with the app channel.
        VTBEventMgr.getInstance().init(this, App.viterbi_app_channel, new VTBEventMgr.VTBCoreInitCallback() {
            @Override
            public void initFinish() {
                start();
            }
        });
    }
}
