package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;

/**
 * Marker view with no methods beyond those inherited from IView.
 */
public interface EmptyView extends IView {
}
