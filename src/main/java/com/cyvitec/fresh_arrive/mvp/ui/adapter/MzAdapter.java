/*
 * Binds each string into a numbered row, colouring every digit and '.' character with a fixed
 * highlight colour and prefixing the row's one-based position. A string that CommonUtils.isEmpty
 * rejects skips both setText calls, so the reused row keeps its earlier text.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;

import java.util.List;

public class MzAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MzAdapter(List<String> data) {
        super(R.layout.item_popular, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (!CommonUtils.isEmpty(item)) {
            SpannableStringBuilder style = new SpannableStringBuilder(item);
            // Each matching character gets its own one-character span; in "Top 12.5" the
            // characters '1', '2', '.' and '5' are coloured and the rest are left unchanged.
            for (int i = 0; i < item.length(); i++) {
                char charAt = item.charAt(i);
                if ((charAt >= '0' && charAt <= '9') || charAt=='.') {
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5733")), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            helper.setText(R.id.item_popular_content, style);
            // The number comes from the layout position plus one, so the first row shows "1.".
            helper.setText(R.id.item_popular_no, helper.getLayoutPosition() + 1 + ".");
        }
    }

}
