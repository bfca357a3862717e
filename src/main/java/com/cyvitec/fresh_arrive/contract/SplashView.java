package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;

/**
 * @Describe 启动页
 */
public interface SplashView extends IView {
}
