/*
 * Lists home page coupons. Each row is built in code: a text on the left that fills the free
 * width, and a fixed 去使用 button on the right. convert fills only the left text, with amount, name,
 * threshold and validity on three lines.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.HomeCouponsItem;

import java.util.List;

/**
 * The home page coupons, one row each: amount, name, threshold and validity, and a use button
 * (R.id.use).
 */
public class HomeCouponsAdapter extends BaseQuickAdapter<HomeCouponsItem, BaseViewHolder> {
    private final Context context;

    public HomeCouponsAdapter(Context context, @Nullable List<HomeCouponsItem> data) {
        super(0, data);
        this.context = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The info text gets width 0 and weight 1, so it takes all the width the use button
        // leaves.
        LinearLayout row = new LinearLayout(context);
        TextView info = new TextView(context);
        row.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView use = new TextView(context);
        // Gives the button an id by which it can be found in the row; convert never changes it.
        use.setId(R.id.use);
        use.setText("去使用");
        row.addView(use);
        return createBaseViewHolder(row);
    }

    /**
     * Relies on the info text being child 0, as built above. An amount of "5" and the name 新人券
     * give the first line "¥5 新人券".
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeCouponsItem item) {
        ((TextView) ((ViewGroup) helper.itemView).getChildAt(0)).setText("¥" + item.getReduceAmountStr() + " " + item.getCouponName()
                + "\n" + item.getAmountFullStr() + "\n" + item.getCouponValidityTime());
    }
}
