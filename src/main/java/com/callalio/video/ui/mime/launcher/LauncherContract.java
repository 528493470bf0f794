/*
 * Pairs the launcher's view, which offers toMain, with a presenter that offers
 * initWithPermissions.
 */
package com.callalio.video.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface LauncherContract {

    interface View extends BaseView {
        void toMain();
    }

    interface Presenter extends BasePresenter{
        void initWithPermissions();
    }
}
