package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;

/**
 * @Describe 启动页
 */
public interface SplashModel2 extends IModel {
}
