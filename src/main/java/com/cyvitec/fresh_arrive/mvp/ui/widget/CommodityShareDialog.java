/*
 * Shows a bottom share sheet for one commodity with two routes: sending a mini program card
 * through WxShareHelper, or building a poster image and sharing it as a picture. show stores the
 * commodity and the share fields, then showDialog builds the window and wires the cancel, wechat
 * and moments views to one ShareClickListener. Choosing moments swaps the info panel for the
 * poster panel and fills it in. It then starts a Glide load; PosterLoadListener waits 300 ms,
 * PosterShowRunnable snapshots the poster panel into posterBitmap and animates a preview, and
 * PosterAnimationEndListener shares that bitmap and dismisses. The nested classes reach all state
 * through the owner's fields, so show must run before any click.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lonn.core.util.PriceFormatter;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.QrCodeUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.app.util.WxShareHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.CommodityActivity;

import java.util.Calendar;

public class CommodityShareDialog {

    /**
     * Activity given to the constructor; the code casts it to CommodityActivity for the loading
     * indicator and to Activity for the navigation bar height, so it must be a CommodityActivity.
     */
    Context context;

    /**
     * Commodity from the latest show call, read again when the poster panel is filled in.
     */
    Commodity commodity;

    /**
     * Mini program page path ending in the commodity id, built in show and passed to
     * shareMiniProgram.
     */
    String miniProgramPath;

    /**
     * Title is the name, a space and the spec; description is set to an empty string; the image
     * URL is the commodity image.
     */
    String shareTitle;
    String shareDescription;
    String imageUrl;

    /**
     * Snapshot of posterLayout taken by PosterShowRunnable and shared once the shrink animation
     * ends.
     */
    Bitmap posterBitmap;

    /**
     * The dialog is created once and reused, while the two layouts are looked up again on each
     * showDialog because the content view is set anew each time.
     */
    AlertDialog dialog;
    RelativeLayout posterLayout;
    RelativeLayout infoLayout;
    /**
     * One listener instance serves all three buttons, so its debounce timestamp is shared across
     * them.
     */
    private View.OnClickListener clickListener = new ShareClickListener(this);

    public CommodityShareDialog(Activity ctx) {
        context = ctx;
    }


    /**
     * Handles sheet clicks and drops any click within 600 ms of the last accepted one, e.g. clicks
     * at 1000 ms and 1500 ms: the second is ignored since 500 <= 600.
     */
    static class ShareClickListener implements View.OnClickListener {
        final CommodityShareDialog owner;
        private long lastClickTime;

        ShareClickListener(CommodityShareDialog dialog) {
            owner = dialog;
            lastClickTime = 0;
        }

        @Override
        public void onClick(View view) {
            long timeMillis = Calendar.getInstance().getTimeInMillis();
            if (timeMillis - lastClickTime <= 600) {
                return;
            }
            // Only accepted clicks move the stamp, so rejected taps do not extend the blocking
            // window.
            lastClickTime = timeMillis;

            switch (view.getId()) {
                case com.example.permissionutils.R.id.cancel:
                    owner.dialog.dismiss();
                    break;
                case R.id.wechat:
                    // Sends the card using the fields prepared in show, then closes the sheet
                    // without waiting for a share result.
                    WxShareHelper.register(owner.context).shareMiniProgram(owner.context, owner.shareTitle, owner.shareDescription, owner.imageUrl, owner.miniProgramPath);
                    owner.dialog.dismiss();
                    break;
                case R.id.moments:
                    // Panels are swapped before binding so posterLayout is visible and laid out by
                    // the time it is captured.
                    owner.infoLayout.setVisibility(View.GONE);
                    owner.posterLayout.setVisibility(View.VISIBLE);

                    bindCommodity();
                    break;
            }
        }

        /**
         * Fills the poster panel from the commodity, shows the loading indicator and starts the
         * image load that drives the rest of the poster flow; views are found through the dialog
         * window, so the dialog must be showing.
         */
        private void bindCommodity() {
            TextView nameText = owner.dialog.getWindow().findViewById(R.id.name);
            TextView descText = owner.dialog.getWindow().findViewById(R.id.description);
            ImageView posterImage = owner.dialog.getWindow().findViewById(R.id.poster);
            ImageView shareImage = owner.dialog.getWindow().findViewById(R.id.share_image);
            RelativeLayout layout = owner.dialog.getWindow().findViewById(R.id.share_image_layout);
            ImageView qrImage = owner.dialog.getWindow().findViewById(R.id.qr_code);
            TextView priceText = owner.dialog.getWindow().findViewById(R.id.price);
            TextView specialPriceText = owner.dialog.getWindow().findViewById(R.id.special_price);

            ((CommodityActivity)owner.context).showLoading();

            // get poster bitmap

            Glide.with(owner.context)
                    .load(owner.commodity.getImageUrl())
                    .error(R.drawable.app_icon)
                    .listener(new PosterLoadListener(this, shareImage, layout))
                    .into(posterImage);

            // QR payload is a fixed web address with the commodity id string appended as the id
            // query value.
            String qrCode = "https://share.example/webMinCommodityInfo?id=" + owner.commodity.getCommodityIdStr();

            Drawable qrLogoDrawable = owner.context.getResources().getDrawable(R.drawable.app_icon_shadowless_120x120);
            // The QR bitmap is 85 dp square, with the shadowless app icon passed as its logo.
            qrImage.setImageBitmap(QrCodeUtils.createQrCodeBitmap(qrCode, ScreenUtils.dp2px(85), ScreenUtils.dp2px(85), qrLogoDrawable));

            nameText.setText(owner.commodity.getCommodityName());
            descText.setText(owner.commodity.getCommoditySubName());

            // A promotion flag of 0 means plain price only; any other value goes to setPriceText,
            // which may still fall back to the plain price.
            if (owner.commodity.getIsPromotion() == 0) {
                TextViewHelper.setPriceSpan(priceText, "¥" + PriceFormatter.format(owner.commodity.getCommodityPrice(), 2));
                specialPriceText.setVisibility(View.GONE);
            } else {
                setPriceText(priceText, specialPriceText, owner.commodity);
            }
        }

    }

    /**
     * Glide listener for the poster image; it hides the loading indicator on either outcome and
     * returns false so Glide still puts the result or error drawable on the target.
     */
    static class PosterLoadListener implements RequestListener<Drawable> {

        final ShareClickListener shareListener;
        final ImageView imageView;
        final RelativeLayout layout;

        PosterLoadListener(ShareClickListener listener, ImageView view, RelativeLayout layout) {
            this.shareListener = listener;
            this.imageView = view;
            this.layout = layout;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (shareListener.owner.context == null) {
                return false;
            }
            ((CommodityActivity)shareListener.owner.context).hideLoading();
            ToastUtils.showToast(shareListener.owner.context, e.getMessage());
            // A failed load ends the flow: the sheet closes and nothing is shared.
            shareListener.owner.dialog.dismiss();
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (shareListener.owner.context == null) {
                return false;
            }
            ((CommodityActivity)shareListener.owner.context).hideLoading();
            // Defers the capture by 300 ms, giving the panel time to draw the newly set image
            // before the snapshot.
            shareListener.owner.posterLayout.postDelayed(new PosterShowRunnable(this), 300);
            return false;
        }
    }

    /**
     * Captures the poster panel, shows the copy in the preview image and shrinks it to 80% on both
     * axes over 300 ms.
     */
    static class PosterShowRunnable implements Runnable {

        final PosterLoadListener loadListener;

        PosterShowRunnable(PosterLoadListener listener) {
            this.loadListener = listener;
        }

        @Override
        public void run() {
            final CommodityShareDialog owner = loadListener.shareListener.owner;

            owner.posterBitmap = owner.captureView(owner.posterLayout);

            loadListener.imageView.setImageBitmap(owner.posterBitmap);
            loadListener.layout.setVisibility(View.VISIBLE);

            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(loadListener.imageView, "scaleX", 1.0f, 0.8f);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(loadListener.imageView, "scaleY", 1.0f, 0.8f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(300);

            // Only the X animator carries the end listener, and both run for the set's duration,
            // so the share starts once, when scaling finishes.
            objectAnimatorX.addListener(new PosterAnimationEndListener(this));
            animatorSet.play(objectAnimatorX).with(objectAnimatorY);
            animatorSet.start();
        }
    }

    /**
     * Last step of the poster flow: hands posterBitmap to shareImage with 1 as its second
     * argument, then closes the sheet.
     */
    static class PosterAnimationEndListener extends AnimatorListenerAdapter {
        final PosterShowRunnable showRunnable;

        PosterAnimationEndListener(PosterShowRunnable posterShowRunnable) {
            this.showRunnable = posterShowRunnable;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

            CommodityShareDialog owner = showRunnable.loadListener.shareListener.owner;

            WxShareHelper.register(owner.context).shareImage(owner.posterBitmap, 1);
            owner.dialog.dismiss();
        }
    }

    /**
     * Shows the special price with the regular price struck through only when the special price is
     * nonzero and below the regular one; e.g. special 8.5 with regular 10 puts 8.5 in priceText
     * and strikes 10 in specialPriceText, while special 0 or 12 shows only 10 and hides the second
     * view.
     */
    static void setPriceText(TextView priceText, TextView specialPriceText, Commodity commodity) {
        if (commodity.getSpecialPrice() != 0 && !(commodity.getSpecialPrice() >= commodity.getCommodityPrice())) {
            TextViewHelper.setPriceSpan(priceText, "¥" + PriceFormatter.format(commodity.getSpecialPrice(), 2));
            specialPriceText.setVisibility(View.VISIBLE);
            TextViewHelper.setStrikeThroughText(specialPriceText, "¥" + PriceFormatter.format(commodity.getCommodityPrice(), 2));
        } else {
            TextViewHelper.setPriceSpan(priceText, "¥" +  PriceFormatter.format(commodity.getCommodityPrice(), 2));
            specialPriceText.setVisibility(View.GONE);
        }
    }

    /**
     * setContentView follows show because AlertDialog installs its own content when first shown
     * and would replace an earlier one; layoutVisible sets the moments button's visibility.
     */
    private void showDialog(int layoutVisible) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).create();
        }

        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(com.chinaums.pppay.R.color.transparent);
        window.setContentView(R.layout.dialog_share_commodity);
        window.setGravity(Gravity.BOTTOM);

        posterLayout = window.findViewById(R.id.poster_layout);
        infoLayout = dialog.getWindow().findViewById(R.id.info_layout);

        window.findViewById(com.example.permissionutils.R.id.cancel).setOnClickListener(clickListener);
        window.findViewById(R.id.wechat).setOnClickListener(clickListener);
        RelativeLayout moments = window.findViewById(R.id.moments);
        moments.setVisibility(layoutVisible);
        moments.setOnClickListener(clickListener);

        // Bottom padding equal to the navigation bar height keeps the info panel clear of it.
        infoLayout.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight((Activity) context));

        WindowManager.LayoutParams layoutParams = window.getAttributes(); // 获取对话框当前的参数值
        layoutParams.width = ScreenUtils.getScreenWidth(context); //宽度为屏幕宽度
        // The window takes the full screen size; gravity BOTTOM places the sheet at the bottom of
        // it.
        layoutParams.height = ScreenUtils.getScreenHeight(context);
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Copies the view's drawing cache into a new bitmap of the view's size, then drops the cache;
     * the view must already be laid out with nonzero width and height, or createBitmap throws.
     */
    public Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getWidth(), view.getHeight());
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Does nothing when context or commodity is null; otherwise prepares the share fields from the
     * commodity and opens the sheet with the moments option visible.
     */
    public void show(Commodity commodity) {
        if (context == null || commodity == null) {
            return;
        }
        this.commodity = commodity;

        miniProgramPath = "/pages/commodityInfo/index?id=" + commodity.getCommodityIdStr();
        shareTitle = commodity.getCommodityName() + " " + commodity.getCommoditySpec();
        shareDescription = "";
        imageUrl = commodity.getImageUrl();

        showDialog(View.VISIBLE);
    }

}
