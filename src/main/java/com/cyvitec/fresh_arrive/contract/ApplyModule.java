package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;

/**
 * @Describe 售后
 */
public interface ApplyModule extends IView {
}
