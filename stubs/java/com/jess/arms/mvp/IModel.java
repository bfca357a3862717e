// Stand-in for MVPArms' IModel: a model released with its presenter.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
