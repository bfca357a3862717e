/*
 * Dagger component contract, scoped to a fragment, that injects HomeCommodityFragment. Its builder
 * takes the CommodityListView and the framework AppComponent before build.
 */
package com.cyvitec.fresh_arrive.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.cyvitec.fresh_arrive.contract.CommodityListView;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.HomeCommodityFragment;

@FragmentScope
public interface HomeCommodityFragmentComponent {

  void inject(HomeCommodityFragment fragment);

  interface Builder {
    Builder module(CommodityListView module);
    Builder appComponent(AppComponent component);
    HomeCommodityFragmentComponent build();
  }
}
