/*
 * View-side contract for account security that receives a single result as a String.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;

/**
 * @Describe 帐户安全
 */
public interface AccountSecurityRepository extends IView {
    void showResult(String bean);
}
