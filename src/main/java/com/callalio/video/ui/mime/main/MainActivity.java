/*
 * Hosts the home screen, whose buttons lead to the app's audio tools, each gated by a runtime
 * permission request through XXPermissionManager. Video extraction opens an EasyPhotos picker and
 * passes the chosen video's path to FormatActivity, and recording opens RecorderActivity. Two
 * buttons open AudioListActivity through an activity-result launcher, and startView records which
 * button started it so the result can be routed. Only the iv_03 path forwards the chosen audio's
 * path and duration to AudioEditActivity. A denied permission only shows a toast.
 */
package com.callalio.video.ui.mime.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.StringUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.callalio.video.R;
import com.callalio.video.databinding.ActivityMainBinding;
import com.callalio.video.ui.mime.audioList.AudioListActivity;
import com.callalio.video.ui.mime.edit.AudioEditActivity;
import com.callalio.video.ui.mime.format.FormatActivity;
import com.callalio.video.ui.mime.recorder.RecorderActivity;
import com.callalio.video.utils.GlideEngine;
import com.callalio.video.utils.VTBStringUtils;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.entitys.AudioItemBaseEntity;
import com.viterbi.common.utils.LogUtil;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter> implements MainContract.View {

    /**
     * Holds the button that started AudioListActivity, so the result callback knows what to do
     * with the chosen audio. It is set only after permission is granted, just before launch, and
     * is found again by its id when the screen is recreated.
     */
    private View startView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
        if (savedInstanceState != null) {
            // On recreation the saved id is looked up again, so the result callback, which can
            // arrive after recreation, still has a button to compare against.
            startView = findViewById(savedInstanceState.getInt("startView", View.NO_ID));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (startView != null) {
            // A View cannot be stored in a Bundle, so only its id is saved; nothing is saved until
            // a list launch has happened.
            outState.putInt("startView", startView.getId());
        }
    }

    @Override
    public void initView() {
        binding.textView8.setText("全能剪辑");
        VTBEventMgr.getInstance().statEventExpress(this, binding.container5);
        VTBEventMgr.getInstance().statEventFirst(this);
    }

    @Override
    public void bindEvent() {
        // The layout binding routes clicks to onClickCallback, which branches on the clicked
        // view's id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            //音频提取
            case R.id.iv_02:
                // Both storage permissions are requested, and the picker opens only when isSuc is
                // true.
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "",
                        "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isSuc) {
                                if (isSuc) {
                                    // setCount(1) limits the selection to one item, and onlyVideo
                                    // with setVideoMinSecond(3) restricts it to videos of at least
                                    // three seconds, so photos.get(0) is the chosen video.
                                    EasyPhotos.createAlbum(mContext, false, false, new GlideEngine())
                                            .setCount(1)
                                            .setFileProviderAuthority("app.example.fileprovider")
                                            .setVideo(true)
                                            .onlyVideo()
                                            .setVideoMinSecond(3)
                                            .start(new SelectCallback() {
                                                @Override
                                                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                                                    String path = photos.get(0).path;
                                                    LogUtil.e("---------------", path);
                                                    Bundle bd=new Bundle();
                                                    // The path is the only extra FormatActivity
                                                    // receives, under the key "path".
                                                    bd.putString("path",path);
                                                    skipAct(FormatActivity.class,bd);

                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });
                                } else {
                                    ToastUtils.showShort("请手动开启权限设置");
                                }

                            }
                        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            //音频编辑
            case R.id.iv_03:
                //存储权限
                start(view, null);
                break;
            case R.id.iv_04:
                // The type_rbt flag is sent to AudioListActivity, but the result callback acts
                // only for iv_03, so a selection made from this button is not forwarded anywhere
                // here.
                start(view, "type_rbt");
                break;
            //录音
            case R.id.iv_05:
                //存储和录音权限
                XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "",
                        "当前功能需要使用存储和录音权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                            @Override
                            public void requestResult(boolean isSuc) {
                                if (isSuc) {
                                    skipAct(RecorderActivity.class);
                                } else {
                                    ToastUtils.showShort("请手动开启权限设置");
                                }

                            }
                        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
                break;
            //我的
            case R.id.iv_my:
                skipAct(MyActivity.class);
                break;
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Registered in a field initializer, which runs during construction, because the Activity
     * Result API requires registration before the activity reaches STARTED.
     */
    private  ActivityResultLauncher audioListLauncher =  registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A result other than RESULT_OK, a missing Intent or a missing "audio" extra
                    // is ignored.
                    if(result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if(intent!=null) {
                            AudioItemBaseEntity info = (AudioItemBaseEntity) intent.getSerializableExtra("audio");
                            if (info != null) {
                                LogUtil.e("----------------", info.getUrl());
                                Bundle bd = new Bundle();
                                bd.putString("path", info.getUrl());
                                // The path and the duration both come from the AudioItemBaseEntity
                                // returned under "audio".
                                bd.putString("duration", info.getDuration());
                                // startView decides which screen receives the selection; start
                                // sets it before launch, and onCreate restores it after
                                // recreation.
                                if (startView.getId() == R.id.iv_03) {
                                    skipAct(AudioEditActivity.class, bd);
                                }
                            }
                        }
                    }
                }
            });

    private void start(View view,String flag){
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "",
                "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean isSuc) {
                        if (isSuc) {
                            // Set before launching, so the callback can see which button began
                            // this selection; because it is set only on grant, a denied request
                            // leaves the previous value in place.
                            startView = view;
                            Intent intent =   new Intent(mContext,AudioListActivity.class);
                            // StringUtils.isEmpty treats null and "" alike, so iv_03's null flag
                            // adds no type extra.
                            if(!StringUtils.isEmpty(flag)){
                                intent.putExtra("type",flag);
                            }
                            audioListLauncher.launch(intent);
                        } else {
                            ToastUtils.showShort("请手动开启权限设置");
                        }

                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
