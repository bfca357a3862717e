/*
 * Builds the placeholder views for each screen state used with StateLayout: empty, image-only
 * empty, error, initial, loading, no network, submitting and timeout. It also reads the layout's
 * XML attributes into matching item objects. applyAttributes creates one item per state from
 * styled attribute values and hands each item to a layout setter. Each inflate method takes one
 * item, inflates its layout and binds a view holder kept as the view's tag. It then copies in any
 * non-empty text and any image id other than -1. Tapping the error, no-network or timeout view
 * calls the layout's refresh listener onRefresh, and the empty view's button calls onRetry.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;

public class StateViewInflater {
    // 空白提示
    public static View inflateEmptyImage(LayoutInflater inflater, EmptyImageItem item) {
        // Because the parent is null, the layout params on the XML root are not applied, so
        // whoever attaches the view must supply its own params.
        View view = inflater.inflate(R.layout.layout_empty_image, null);
        // With a null item the bare layout is returned with no tag, its default image and no
        // listener. Every inflate method below follows this rule.
        if (item != null) {
            EmptyImageViewHolder holder = new EmptyImageViewHolder(view);
            view.setTag(holder);
            // The holder skips ids of zero or less, so an unset image attribute (-1) keeps the
            // layout's picture.
            holder.setImageRes(item.getImageRes());
        }
        return view;
    }

    /**
     * Inflates the empty state, whose button asks the layout's refresh listener to retry.
     */
    public static View inflateEmpty(
            LayoutInflater inflater, EmptyItem item, final StateLayout layout) {
        View view = inflater.inflate(R.layout.layout_empty, null);
        if (item != null) {
            ButtonViewHolder holder = new ButtonViewHolder(view);
            view.setTag(holder);
            // Null or empty strings keep the text defined in the layout XML instead of blanking
            // it, and the same holds for the button label below.
            if (!TextUtils.isEmpty(item.getText())) holder.title.setText(item.getText());
            if (!TextUtils.isEmpty(item.getButtonText())) holder.button.setText(item.getButtonText());
            // -1 is what applyAttributes stores when no image attribute was set. Any other id
            // replaces the layout's picture.
            if (item.getImageRes() != -1) holder.image.setImageResource(item.getImageRes());
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, not at inflation. A listener set on the
                    // layout later is still used, and when none is set the click does nothing.
                    if (layout.getRefreshLListener() != null) {
                        layout.getRefreshLListener().onRetry();
                    }
                }
            });
        }
        return view;
    }

    // 加载失败提示
    public static View inflateError(LayoutInflater inflater, ErrorItem item, final StateLayout layout) {
        // Builds the error view.
        View view = inflater.inflate(R.layout.layout_error, null);
        if (item != null) {
            // The error view uses the generic title-and-image holder.
            TextViewHolder holder = new TextViewHolder(view);
            view.setTag(holder);
            if (!TextUtils.isEmpty(item.getText())) holder.title.setText(item.getText());
            if (item.getImageRes() != -1) holder.image.setImageResource(item.getImageRes());
            // The whole view is clickable here, not just a button. A tap requests a full reload
            // through onRefresh rather than onRetry.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (layout.getRefreshLListener() != null) {
                        layout.getRefreshLListener().onRefresh();// 点击重新加载时的回调
                    }
                }
            });
        }
        return view;
    }

    // 初始状态提示
    public static View inflateInit(LayoutInflater inflater, InitItem item, final StateLayout layout) {
        // Builds the initial view, which sets only an image and adds no click handling.
        View view = inflater.inflate(R.layout.layout_init, null);
        if (item != null) {
            InitViewHolder holder = new InitViewHolder(view);
            view.setTag(holder);
            if (item.getImageRes() != -1) holder.image.setImageResource(item.getImageRes());
        }
        return view;
    }

    /**
     * Builds the loading view. The spinner is created only when an item is given, so a null item
     * gives the layout with an empty animation frame.
     */
    public static View inflateLoading(LayoutInflater inflater, LoadingItem item) {
        View view = inflater.inflate(R.layout.layout_loading, null);
        if (item != null) {
            LoadingViewHolder holder = new LoadingViewHolder(view);
            view.setTag(holder);
            // A new indeterminate ProgressBar with the app's drawable is made on each call, so two
            // inflations give two separate spinners.
            ProgressBar progressBar = new ProgressBar(view.getContext());
            progressBar.setIndeterminateDrawable(view.getResources().getDrawable(R.drawable.progressbar_s));

            // The spinner goes into the frame rather than the root, so the layout XML controls
            // where it sits.
            holder.container.addView(progressBar);
            if (!TextUtils.isEmpty(item.getText())) {
                holder.title.setText(item.getText());
            }
        }
        return view;
    }

    //无网络提示
    public static View inflateNoNetwork(LayoutInflater inflater, NoNetworkItem item, final StateLayout layout) {
        // Builds the no-network view, using the same text, image and tap-to-refresh steps as the
        // error view.
        View view = inflater.inflate(R.layout.layout_no_network, null);
        if (item != null) {
            NoNetworkViewHolder holder = new NoNetworkViewHolder(view);
            view.setTag(holder);
            if (!TextUtils.isEmpty(item.getText())) holder.title.setText(item.getText());
            if (item.getImageRes() != -1) holder.image.setImageResource(item.getImageRes());
            // As with the error view, any tap on the view calls onRefresh if a listener is set at
            // that moment.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (layout.getRefreshLListener() != null) {
                        layout.getRefreshLListener().onRefresh();// 点击重新加载时的回调
                    }
                }
            });
        }
        return view;
    }

    /**
     * Follows the same steps as inflateLoading, but on the submit layout with its own holder type.
     * Only the text is copied from the item.
     */
    public static View inflateSubmit(LayoutInflater inflater, SubmitItem item) {
        View view = inflater.inflate(R.layout.layout_submit, null);
        if (item != null) {
            SubmitViewHolder holder = new SubmitViewHolder(view);
            view.setTag(holder);
            ProgressBar progressBar = new ProgressBar(view.getContext());
            progressBar.setIndeterminateDrawable(view.getResources().getDrawable(R.drawable.progressbar_s));
            holder.container.addView(progressBar);
            if (!TextUtils.isEmpty(item.getText())) {
                holder.title.setText(item.getText());
            }
        }
        return view;
    }


    //请求超时提示
    public static View inflateTimeOut(LayoutInflater inflater, TimeOutItem item, final StateLayout layout) {
        // Builds the timeout view, using the same text, image and tap-to-refresh steps as the
        // error and no-network views.
        View view = inflater.inflate(R.layout.layout_timeout, null);
        if (item != null) {
            TimeOutViewHolder holder = new TimeOutViewHolder(view);
            view.setTag(holder);
            if (!TextUtils.isEmpty(item.getText())) holder.title.setText(item.getText());
            if (item.getImageRes() != -1) holder.image.setImageResource(item.getImageRes());
            // A tap anywhere on the view asks for a reload through onRefresh, read from the layout
            // at click time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (layout.getRefreshLListener() != null) {
                        layout.getRefreshLListener().onRefresh();// 点击重新加载时的回调
                    }
                }
            });
        }
        return view;
    }

    /**
     * Reads the StateLayout styleable from the XML attributes and theme, then stores one item for
     * each of the eight states on the layout. Every state gets an item even when no attribute is
     * set.
     */
    public static void applyAttributes(Context context, AttributeSet attrs, StateLayout layout) {
        // Default style attribute and default style resource are both 0, so only the XML
        // attributes and the theme supply values.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StateLayout, 0, 0);
        try {
            // attribute indices within R.styleable.StateLayout
            // ErrorItem
            int imageRes = a.getResourceId(6, -1);
            // The numbers are positions in the styleable array, not attribute ids. Here 6 gives
            // the error image and 7 the error text. An unset string comes back as null, and an
            // unset resource as -1, and the inflaters keep the layout default for both.
            String text = a.getString(7);
            ErrorItem errorItem = new ErrorItem(imageRes, text);
            layout.setErrorItem(errorItem);
            // InitItem
            int initImageRes = a.getResourceId(8, -1);
            // The initial state has only an image, read from index 8.
            InitItem initItem = new InitItem(initImageRes);
            layout.setInitItem(initItem);
            // TimeOutItem
            int timeOutImageRes = a.getResourceId(12, -1);
            String timeOutText = a.getString(13);
            // Timeout uses index 12 for the image and 13 for the text.
            TimeOutItem timeOutItem = new TimeOutItem(timeOutImageRes, timeOutText);
            layout.setTimeOutItem(timeOutItem);
            // EmptyItem
            int emptyImageRes = a.getResourceId(4, -1);
            String emptyText = a.getString(5);
            String emptyButton = a.getString(2);
            // The empty state reads three values: image 4, text 5 and button label 2.
            EmptyItem emptyItem = new EmptyItem(emptyImageRes, emptyText, emptyButton);
            layout.setEmptyItem(emptyItem);
            // NoNetworkItem
            int noNetworkImageRes = a.getResourceId(10, -1);
            String noNetworkText = a.getString(11);
            // No-network uses index 10 for the image and 11 for the text.
            NoNetworkItem noNetworkItem = new NoNetworkItem(noNetworkImageRes, noNetworkText);
            layout.setNoNetworkItem(noNetworkItem);
            // SubmitItem
            int submitImageRes = a.getResourceId(0, -1);
            String submitText = a.getString(1);
            SubmitItem submitItem = new SubmitItem(submitImageRes, submitText);
            // Submit reads an image from 0 and text from 1. The submit inflater later uses only
            // the text.
            layout.setSubmitItem(submitItem);
            // LoadingItem
            String loadingText = a.getString(9);
            // Loading has text only (index 9), so no image index is read.
            LoadingItem loadingItem = new LoadingItem(loadingText);
            layout.setLoadingItem(loadingItem);
            // EmptyImageItem
            int emptyImageItemRes = a.getResourceId(3, -1);
            // The image-only empty state reads index 3. Its holder skips -1 because that id is not
            // positive.
            EmptyImageItem emptyImageItem = new EmptyImageItem(emptyImageItemRes);
            layout.setEmptyImageItem(emptyImageItem);

        } finally {
            // recycle in finally releases the TypedArray even if a setter throws. The array must
            // not be read after this.
            a.recycle();
        }
    } // End of applyAttributes(...).
}
