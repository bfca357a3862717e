/*
 * Dagger component contract, scoped to an activity, that injects SearchCollectOrderActivity. Its
 * builder takes the CommodityPageView and the framework AppComponent before build.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.fresh_arrive.contract.CommodityPageView;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SearchCollectOrderActivity;

@ActivityScope
public interface SearchCollectOrderActivityComponent {
  void inject(SearchCollectOrderActivity activity);

  interface Builder {
    Builder module(CommodityPageView module);
    Builder appComponent(AppComponent component);
    SearchCollectOrderActivityComponent build();
  }
}
