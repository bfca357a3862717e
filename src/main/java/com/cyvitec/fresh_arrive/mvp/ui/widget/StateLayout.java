/*
 * Swaps between the XML content and generated state views inside one FrameLayout. The state items
 * arrive through the setters and are read each time a show method runs. The overloads that take an
 * image or text write into the stored item, so those values carry over to later shows. switchTo
 * keeps the bookkeeping: contentView is the first XML child, stateView is the added view to remove
 * on the next switch, and currentView is whichever view is shown.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyvitec.fresh_arrive.app.util.ViewTransitions;
import com.cyvitec.fresh_arrive.mvp.model.animation.EmptyImageItem;
import com.cyvitec.fresh_arrive.mvp.model.animation.EmptyItem;
import com.cyvitec.fresh_arrive.mvp.model.animation.ErrorItem;
import com.cyvitec.fresh_arrive.mvp.model.animation.InitItem;
import com.cyvitec.fresh_arrive.mvp.model.animation.LoadingItem;
import com.cyvitec.fresh_arrive.mvp.model.animation.NoNetworkItem;
import com.cyvitec.fresh_arrive.mvp.model.animation.StateViewInflater;
import com.cyvitec.fresh_arrive.mvp.model.animation.SubmitItem;
import com.cyvitec.fresh_arrive.mvp.model.animation.TimeOutItem;

/**
 * Shows either its XML child (the content) or one state view (empty, error, loading) built by
 * StateViewInflater from the state's item. Each show builds the state view afresh from the item.
 */
public class StateLayout extends FrameLayout {
    private ErrorItem errorItem;
    private InitItem initItem;
    private TimeOutItem timeOutItem;
    private EmptyItem emptyItem;
    private NoNetworkItem noNetworkItem;
    private SubmitItem submitItem;
    private LoadingItem loadingItem;
    private EmptyImageItem emptyImageItem;
    private RefreshListener refreshListener;
    private View contentView;
    private View stateView;
    private View currentView;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passes the XML attributes and this layout to StateViewInflater before any child exists.
        StateViewInflater.applyAttributes(context, attrs, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are added; without a child, contentView stays null.
        if (getChildCount() > 0) {
            contentView = currentView = getChildAt(0);
        }
    }

    public void showContentView() {
        switchTo(contentView);
    }

    public void showEmptyView() {
        switchTo(StateViewInflater.inflateEmpty(LayoutInflater.from(getContext()), emptyItem, this));
    }

    /**
     * The image is written into the stored empty item, so later showEmptyView calls keep it.
     */
    public void showEmptyView(int imageRes) {
        emptyItem.setImageRes(imageRes);
        showEmptyView();
    }

    /**
     * Sets the text, then the image through the overload above, then shows the view.
     */
    public void showEmptyView(int imageRes, String text) {
        emptyItem.setText(text);
        showEmptyView(imageRes);
    }

    public void showErrorView() {
        switchTo(StateViewInflater.inflateError(LayoutInflater.from(getContext()), errorItem, this));
    }

    public void showErrorView(int imageRes, String text) {
        errorItem.setImageRes(imageRes);
        errorItem.setText(text);
        showErrorView();
    }

    public void showLoading(int imageRes) {
        loadingItem.setImageRes(imageRes);
        // The loading view is built without this layout as a parameter, unlike the empty and error
        // views.
        switchTo(StateViewInflater.inflateLoading(LayoutInflater.from(getContext()), loadingItem));
    }

    /**
     * Changes the empty item's image without showing anything; the change takes effect on the next
     * showEmptyView.
     */
    public void setEmptyImage(int imageRes) {
        emptyItem.setImageRes(imageRes);
    }

    // The previous state view is dropped once the new one is shown; the content view stays.
    private void switchTo(View view) {
        // The content is already a child, while every state view is new, so a state view is added
        // filling the layout.
        if (view != contentView) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Both the old and the new view are handed to ViewTransitions before the old state view is
        // removed.
        ViewTransitions.animateViews(false, null, currentView, view);
        if (stateView != null) {
            removeView(stateView);
        }
        // The content is never stored as stateView, so the next switch never removes it.
        stateView = view == contentView ? null : view;
        currentView = view;
    }

    public RefreshListener getRefreshLListener() {
        return refreshListener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setErrorItem(ErrorItem errorItem) {
        this.errorItem = errorItem;
    }

    public void setInitItem(InitItem initItem) {
        this.initItem = initItem;
    }

    public void setTimeOutItem(TimeOutItem timeOutItem) {
        this.timeOutItem = timeOutItem;
    }

    public void setEmptyItem(EmptyItem emptyItem) {
        this.emptyItem = emptyItem;
    }

    public void setNoNetworkItem(NoNetworkItem noNetworkItem) {
        this.noNetworkItem = noNetworkItem;
    }

    public void setSubmitItem(SubmitItem submitItem) {
        this.submitItem = submitItem;
    }

    public void setLoadingItem(LoadingItem loadingItem) {
        this.loadingItem = loadingItem;
    }

    public void setEmptyImageItem(EmptyImageItem emptyImageItem) {
        this.emptyImageItem = emptyImageItem;
    }

    /**
     * onRefresh: the error, time-out or no-network view was tapped; onRetry: the empty view's button.
     */
    public interface RefreshListener {
        void onRefresh();

        void onRetry();
    }
}
