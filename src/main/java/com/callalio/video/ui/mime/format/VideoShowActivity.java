/*
 * Plays one video from the "path" extra, such as the output FormatActivity passes, and lets the
 * user share or delete it. The player follows the activity lifecycle: it pauses and resumes with
 * the activity and is released on destroy.
 */
package com.callalio.video.ui.mime.format;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.callalio.video.R;
import com.callalio.video.databinding.ActivityShowVideoBinding;
import com.callalio.video.widget.view.MyStandardVideoController;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbShareUtils;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

public class VideoShowActivity extends WrapperBaseActivity<ActivityShowVideoBinding, BasePresenter> {
    /**
     * Video to play, share and delete, read once in initView.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_show_video);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        initToolBar("");
        getToolBar().setBackground(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back_02);
        getTopicTitle().setTextColor(ContextCompat.getColor(mContext, R.color.colorWhiteFFF));

        path = getIntent().getStringExtra("path");
        MyStandardVideoController controller = new MyStandardVideoController(this);
        controller.setfullScreen();
        //为播放器设置视频控制器
        binding.player.setVideoController(controller);

        // With no path the player is left without a source.
        if (!StringUtils.isEmpty(path)) {
            // Released before setUrl so any earlier source is dropped first.
            binding.player.release();
            binding.player.setUrl(path);
            binding.player.start();
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ll_share:
                // Shared through the same file provider authority the picker in FormatActivity
                // uses.
                VtbShareUtils.shareFile(mContext,"sample.fun.fileProvider", path);
                break;
            case R.id.ll_delete:
                // Deletion waits for confirmation; cancel leaves the file alone.
                DialogUtil.showConfirmRreceiptDialog(mContext, "","点击确定删除视频", new ConfirmDialog.OnDialogClickListener() {
                    @Override
                    public void confirm() {
                        // After deleting, a toast is shown and the screen closes.
                        VtbFileUtil.delete(path);
                        ToastUtils.showShort("删除成功");
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing here frees the player once the screen closes, including after a delete.
        binding.player.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.player.resume();
    }

    @Override
    protected void onPause() {
        binding.player.pause();
        super.onPause();
    }
}
