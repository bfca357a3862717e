package com.cyvitec.fresh_arrive.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.fresh_arrive.contract.PayView;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PlaceOrderActivity;

/**
 * Activity-scoped. Built from a PayView and the AppComponent, it injects PlaceOrderActivity.
 */
@ActivityScope
public interface PlaceOrderComponent {
  void inject(PlaceOrderActivity activity);

  interface Builder {
    /**
     * The PayView goes in through this method named module; there is no method named view.
     */
    Builder module(PayView module);
    Builder appComponent(AppComponent component);
    PlaceOrderComponent build();
  }
}
