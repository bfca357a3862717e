package com.cyvitec.fresh_arrive.mvp.ui.base;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

/**
 * The app's own activity base over MVPArms' BaseActivity: layout from initView, component from
 * setupActivityComponent, then initData. Screens without a presenter extend it raw.
 */
public abstract class CyvitecBaseActivity<P extends IPresenter> extends BaseActivity<P> {
}
