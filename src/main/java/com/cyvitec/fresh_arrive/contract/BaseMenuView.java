/*
 * Declares no methods, so any IView implementation satisfies it by also implementing it.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;

public interface BaseMenuView extends IView {

}
