package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

/**
 * @Describe 设置
 */
public interface SettingModule extends IView {
    /**
     * Errors arrive as a ParseErrorThrowableEntity, separate from the logout result String.
     */
    void showLogoutResult(String result);
    void showError(ParseErrorThrowableEntity result);
}
