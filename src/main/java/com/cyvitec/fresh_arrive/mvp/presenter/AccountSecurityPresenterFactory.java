/*
 * Builds an AccountSecurityPresenter by passing the given model and repository straight to its
 * constructor; no other fields are set here.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import com.cyvitec.fresh_arrive.contract.AccountSecurityModel2;
import com.cyvitec.fresh_arrive.contract.AccountSecurityRepository;

public final class AccountSecurityPresenterFactory {
  public static AccountSecurityPresenter create(
      AccountSecurityModel2 modelProvider,AccountSecurityRepository repositoryProvider) {

    return new AccountSecurityPresenter(
            modelProvider,repositoryProvider);
    }

}
