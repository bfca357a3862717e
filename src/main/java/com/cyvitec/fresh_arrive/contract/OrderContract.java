/*
 * Empty model contract for orders; it adds nothing to IModel.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;

public interface OrderContract extends IModel {
}
