package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;

/**
 * Adds nothing to IView, so implementing it needs only IView's own members.
 */
public interface BaseSearchView extends IView {

}
