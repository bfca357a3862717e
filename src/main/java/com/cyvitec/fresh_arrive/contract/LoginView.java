/*
 * View callbacks for the outcome: a User on success, the raw Throwable on failure, or a code-sent
 * signal.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.User;

public interface LoginView extends IView {
    void showLoginSuccess(User user);
    void showLoginFailure(Throwable throwable);
    void showCodeSent();
}
