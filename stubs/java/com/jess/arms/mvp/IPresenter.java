// Stand-in for MVPArms' IPresenter: a presenter released with its screen.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
