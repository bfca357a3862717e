/*
 * Declares nothing beyond IModel; an implementation owes only the methods inherited from it.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;

public interface BaseDataModel extends IModel {

}
