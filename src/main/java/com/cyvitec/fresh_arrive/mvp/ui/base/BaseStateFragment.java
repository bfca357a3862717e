package com.cyvitec.fresh_arrive.mvp.ui.base;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

/**
 * MVPArms fragment with a lazy-load hook: lazyLoad() runs once, the first time the fragment is
 * resumed while shown to the user, unless enableLazyLoad() returns false (then reloadPage() runs
 * once the view is bound).
 */
public abstract class BaseStateFragment<P extends IPresenter> extends BaseFragment<P> {

    /**
     * Never reset, so lazyLoad runs at most once per fragment instance, even after the view is
     * rebuilt.
     */
    private boolean lazyLoaded;
    /** When the last accepted tap was, for the subclasses' double-tap guards. */
    protected long lastClickTime;

    public boolean enableLazyLoad() {
        return true;
    }

    public void lazyLoad() {
    }

    /** Builds the page again; subclasses that can reload override it. */
    public void reloadPage() {
    }

    private void lazyLoadIfShown() {
        // Each visibility callback may fire before the others are true, so every hook checks all
        // of them again. The first call that finds them all true wins.
        if (!lazyLoaded && enableLazyLoad() && isResumed() && !isHidden() && getUserVisibleHint()) {
            // Set before the call, so a visibility callback fired from inside lazyLoad cannot
            // start it a second time.
            lazyLoaded = true;
            lazyLoad();
        }
    }

    /** A fragment that does not load lazily builds its page as soon as its view is bound. */
    @Override
    public void onViewCreated(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is created, so a rebuilt view is filled again without waiting
        // for a resume.
        if (!enableLazyLoad()) {
            reloadPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoadIfShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        lazyLoadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadIfShown();
    }
}
