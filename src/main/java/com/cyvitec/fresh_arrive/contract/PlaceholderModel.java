package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no methods; only the inherited IModel contract applies.
 */
public interface PlaceholderModel extends IModel {
}
