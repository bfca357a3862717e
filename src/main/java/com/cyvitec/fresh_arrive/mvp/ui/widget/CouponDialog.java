/*
 * Shows a coupon popup: an optional banner image above a rounded colored panel with a list of
 * coupon items, sized relative to the screen. onCreate runs findViews, adjustSize, bindListeners
 * and bindData in that order. findViews must come first, because the other three use the views and
 * the adapter it creates. The HomeCoupons object from the Builder supplies the item list, the
 * image URL, the panel color and the image aspect ratio, so it must be set before the dialog is
 * shown. Tapping a row's use view opens SearchCollectOrderActivity for that coupon and closes the
 * dialog; the close button only dismisses.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.app.util.ViewBackgroundUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.HomeCoupons;
import com.cyvitec.fresh_arrive.mvp.model.entity.HomeCouponsItem;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SearchCollectOrderActivity;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.HomeCouponsAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;

public class CouponDialog extends Dialog
        implements View.OnClickListener
{
    public interface ActionListener
    {
        void onClick(View v);
    }

    /**
     * Optional. onClick checks it for null before forwarding action-button clicks.
     */
    private ActionListener listener;
    /**
     * Read by several onCreate steps, and changed by bindData when it has no color.
     */
    private HomeCoupons coupons;
    private ImageView image;
    private TextView actionButton;
    private ConstraintLayout root;
    private RecyclerView list;
    private HomeCouponsAdapter adapter;
    private ImageButton closeButton;

    public CouponDialog(Context context, ActionListener listener, HomeCoupons coupons)
    {
        super(context, R.style.CouponDialogStyle);
        this.listener = listener;
        this.coupons = coupons;
    }

    private void bindListeners()
    {
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        // Only clicks on the child view with id use inside each row reach the item-child listener
        // below.
        adapter.addChildClickViewIds(R.id.use);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
            {
                // If getItem returns null, nothing happens and the dialog stays open.
                HomeCouponsItem data = (HomeCouponsItem)adapter.getItem(position);
                if (data != null) {
                    // Passes the coupon's user id to the activity with the flag false, then closes
                    // the dialog so the activity is visible.
                    SearchCollectOrderActivity.launch(data.getCouponUserId(), false);
                    CouponDialog.this.dismiss();
                }
            }
        });
    }

    private void bindData()
    {
        // Hidden unconditionally each time the dialog's views are bound.
        actionButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(this.coupons.getImgUrl())) {
            GlideImageHelper.loadImage(getContext(), image, this.coupons.getImgUrl());
        } else {
            // With no URL the image view is removed from the layout, so the height that adjustSize
            // set has no visible effect.
            image.setVisibility(View.GONE);
        }
        // A missing color is replaced by a fixed default on the HomeCoupons object itself, so the
        // caller's object keeps that color afterwards.
        if (CommonUtils.isEmpty(this.coupons.getColor())) {
            this.coupons.setColor("#DE1E2E");
        }
        // The radii array passes zero for its first four values and 50 for its last four.
        ViewBackgroundUtils.setRoundBackground(root, this.coupons.getColor(), new float[] { 0.0F, 0.0F, 0.0F, 0.0F, 50.0F, 50.0F, 50.0F, 50.0F });
    }

    /**
     * Width is 35% of the display in landscape and 90% in portrait; any other orientation value
     * keeps the style's width. For example, a 1080 px wide portrait screen gives 972 px.
     */
    private void adjustSize()
    {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;

        WindowManager.LayoutParams lp = window.getAttributes();
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            lp.width = (int)(w * 0.35D);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            lp.width = (int)(w * 0.9D);
        }
        window.setAttributes(lp);
        // Both real dimensions must be positive, which avoids dividing by zero and skips unknown
        // sizes. The image height then keeps the real aspect ratio against the window width: a 972
        // px window with real width 600 and real height 400 gives 648 px.
        if ((this.coupons.getRealHeight() > 0.0F) && (this.coupons.getRealWidth() > 0.0F))
        {
            float h = lp.width;
            image.getLayoutParams().height = (int)(h * (this.coupons
                    .getRealHeight() / this.coupons.getRealWidth()));
        }
    }

    private void findViews()
    {
        root = findViewById(R.id.root);
        image = findViewById(R.id.coupon_image);
        list = findViewById(R.id.list);
        actionButton = findViewById(R.id.action_button);
        closeButton = findViewById(R.id.coupon_close);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        list.setLayoutManager(manager);
        // The 8 dp gap is converted to pixels for every spacing value.
        int space = ScreenUtils.dp2px(8);
        list.addItemDecoration(new ListSpacesItemDecoration(space, space, space, space));
        // The adapter takes the coupon item list directly, so a null coupons object fails here,
        // before any later step.
        adapter = new HomeCouponsAdapter(getContext(), this.coupons.getItemList());
        list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v)
    {
        // Clicks on any view other than the action and close buttons match no case and are
        // ignored.
        switch (v.getId())
        {
            case R.id.action_button:
                if (this.listener != null) {
                    this.listener.onClick(v);
                }
                dismiss();
                break;
            case R.id.coupon_close:
                dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);

        findViews();

        adjustSize();

        bindListeners();

        bindData();
    }

    /**
     * Both setters return the Builder for chaining. build passes coupons straight to the dialog,
     * whose onCreate needs it to be non-null.
     */
    public static class Builder
    {
        private Context context;
        private ActionListener listener;
        private HomeCoupons coupons;

        public Builder(Context context)
        {
            this.context = context;
        }

        public CouponDialog build()
        {
            return new CouponDialog(this.context, this.listener, this.coupons);
        }

        public Builder setCoupons(HomeCoupons coupons)
        {
            this.coupons = coupons;
            return this;
        }

        public Builder setListener(ActionListener listener)
        {
            this.listener = listener;
            return this;
        }
    }
}
