/*
 * Empty view contract for orders; it adds nothing to IView.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;

public interface OrderView extends IView {
}
