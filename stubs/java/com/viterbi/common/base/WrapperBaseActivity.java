package com.viterbi.common.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

/** Stand-in for com.viterbi.common: activity base whose layout includes view_toolbar. */
public abstract class WrapperBaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<B, P> {

    public void initToolBar(String title) {
        getTopicTitle().setText(title);
        getImageViewLeft().setOnClickListener(v -> finish());
    }

    /** The toolbar root; its id may be replaced by the include's id, so it is found from its child. */
    public View getToolBar() {
        return (View) getImageViewLeft().getParent();
    }

    public ImageView getImageViewLeft() {
        return findViewById(R.id.base_iv_back);
    }

    public TextView getTopicTitle() {
        return findViewById(R.id.base_tv_title);
    }
}
