package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;

/**
 * @Describe 售后
 */
public interface ApplyModel2 extends IModel {
}
