package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no methods beyond IModel, so implementers need only IModel's own members.
 */
public interface BaseUserModel extends IModel {

}
