/*
 * Extends IModel with no added methods; implementers owe only what IModel requires.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;

public interface BaseOrderModel extends IModel {

}
