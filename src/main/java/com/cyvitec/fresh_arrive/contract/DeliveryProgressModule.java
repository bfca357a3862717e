/*
 * View contract for delivery progress that receives one DeliveryInfoBean to display.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryInfoBean;

/**
 * @Describe 查看送货流程
 */
public interface DeliveryProgressModule extends IView {
    void showDeliveryInfo(DeliveryInfoBean date);
}
