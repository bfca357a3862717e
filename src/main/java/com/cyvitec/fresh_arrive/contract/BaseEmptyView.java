/*
 * Extends IView without adding methods, so implementers need only IView's own members.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;

public interface BaseEmptyView extends IView {

}
