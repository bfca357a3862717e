/*
 * Binds ConsumeItem records into item_recharge_consumelist rows through BaseQuickAdapter, which
 * inflates the layout and calls convert for each item shown. Each row shows an income or expense
 * title and background chosen by bill type, the amount and store balance prefixed with ¥, the
 * creation time, an optional tab and an optional remark.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.ConsumeItem;

import java.util.List;

public class RechargeConsumeAdapter extends BaseQuickAdapter<ConsumeItem, BaseViewHolder> {

    private Context context;


    public RechargeConsumeAdapter(Context context, List<ConsumeItem> mConsumes) {
        super(R.layout.item_recharge_consumelist, mConsumes);
        this.context = context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, ConsumeItem item) {


        TextView title = helper.getView(R.id.title);
        TextView money = helper.getView(R.id.money);
        TextView balance = helper.getView(R.id.balance);

        TextView tab = helper.getView(R.id.tab);
        TextView time = helper.getView(R.id.time);
        TextView remarkTitle = helper.getView(R.id.remark_title);
        TextView remark = helper.getView(R.id.remark);

        RelativeLayout wrapLayout = helper.getView(R.id.wrap_layout);


        // Bill type 1 is income and 2 is expense. Both print the same unsigned amount, so the
        // direction shows only in the title text and its background. Any other value leaves the
        // title and money views unchanged.
        switch (item.getBillType()) {
            case 1: //入账
                title.setText("入账");
                money.setText("¥" + item.getAmount());
                title.setBackgroundResource(R.mipmap.icon_recharge_add);

                break;
            case 2:  //支出
                title.setText("支出");
                money.setText("¥" + item.getAmount());
                title.setBackgroundResource(R.mipmap.icon_recharge_minus);

                break;
        }

        String abc = helper.getLayoutPosition()+"---";
        // An empty tab uses INVISIBLE rather than GONE, so the tab keeps its space and the rest of
        // the row does not shift.
        if (CommonUtils.isEmpty(item.getTab())) {
            tab.setVisibility(View.INVISIBLE);
        } else {
            tab.setText(item.getTab());
            tab.setVisibility(View.VISIBLE);
        }

        // Concatenating with "" turns a null time into the text "null" instead of throwing.
        time.setText( item.getCreateTime() + "");


        // The remark label and text are hidden together with GONE, so rows without a remark give
        // up that area entirely.
        if(CommonUtils.isEmpty(item.getBillRemark())){
            remarkTitle.setVisibility(View.GONE);
            remark.setVisibility(View.GONE);

        }else {
            remarkTitle.setVisibility(View.VISIBLE);
            remark.setVisibility(View.VISIBLE);
            remark.setText( item.getBillRemark() + "");

        }
        // The balance line is always shown; a null balance prints as "null" after the ¥ sign.
        balance.setText("余额: " + "¥" + item.getStoreBalance());


    }

}
