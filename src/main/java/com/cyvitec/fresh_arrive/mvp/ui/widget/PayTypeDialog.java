/*
 * Bottom sheet where the user picks a payment type for an order and sees the amount due and a
 * payment countdown. The constructor inflates the layout, fills the RecyclerView from the given
 * types and sets the amounts from the order. Item clicks update selectedPayType and the select
 * flags in the caller's list. Pay reports the chosen type to the PaySelectListener, if one is set,
 * and dismisses. updateCountdown refreshes the remaining time and amount on each call.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.MathUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayTypeBean;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.RechargeAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class PayTypeDialog {
    private Dialog dialog;
    private View rootView;
    TextView minuteText;
    TextView secondText;
    TextView amountText;
    TextView deductionText;
    RechargeAdapter adapter;
    private PaySelectListener payListener;
    /**
     * Starts as the payType passed in and changes only on item clicks. Pay reports this value, not
     * the adapter's select flags.
     */
    private int selectedPayType;

    public PayTypeDialog(Context mContext, List<PayTypeBean> types,int payType, OrderListBean orderBean){
        // With a null order, no dialog or views are created. showDialog, dismissDialog and
        // isDialogShowing then throw NullPointerException, and updateCountdown returns early.
        if (orderBean==null){
            return;
        }
        dialog = new Dialog(mContext, R.style.BottomDialogStyle);
        rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_type, null);
        rootView.findViewById(R.id.close_img).setOnClickListener(this::onCloseClick);
        Button payNow = rootView.findViewById(R.id.btn_payNow);
        minuteText = rootView.findViewById(R.id.tv_minute);
        secondText = rootView.findViewById(R.id.tv_second);
        amountText = rootView.findViewById(R.id.tv_amount);
        deductionText = rootView.findViewById(R.id.tv_deduction);
        final RecyclerView recyclerView = rootView.findViewById(R.id.rv_rechargeItem);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RechargeAdapter(mContext, types);
        recyclerView.setAdapter(adapter);
        selectedPayType = payType;
        // The deduction line is hidden only when the account amount is exactly 0.0. Any other
        // value, e.g. 12.5, is shown formatted by MathUtils.
        if (orderBean.getAccountPayAmount()==0.0){
            deductionText.setVisibility(View.GONE);
        }else {
            deductionText.setVisibility(View.VISIBLE);
            deductionText.setText("账户余额扣除¥"+MathUtils.formatDecimal(orderBean.getAccountPayAmount()));
        }
        amountText.setText("¥"+MathUtils.formatDecimal(orderBean.getXfPayAmount()));
        adapter.setOnClickListener(new RechargeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Exactly one entry ends up selected: all flags are cleared, the tapped one is
                // set, and the same list the caller passed in, now changed, goes back to the
                // adapter to redraw.
                selectedPayType = types.get(position).getPayType();
                for (PayTypeBean bean:types){
                    bean.setSelect(false);
                }
                types.get(position).setSelect(true);
                adapter.setPayTypes(types);
            }
        });
        dialog.setContentView(rootView);
        payNow.setOnClickListener(this::onPayClick);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The sheet takes the full display width. Its height is 48dp per payment type on top of
        // 200dp, e.g. 3 types give 344dp converted to pixels.
        lp.width = d.getWidth(); //宽度为屏幕宽度
        lp.height = ScreenUtils.dpToPx(48*types.size()+200);
        dialogWindow.setAttributes(lp);
    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    /**
     * The listener is optional; the dialog closes even when none is set.
     */
    private void onPayClick(View view) {
        if (payListener != null) {
            payListener.onPaySelected(selectedPayType);
        }
        dismissDialog();
    }

    public boolean isDialogShowing(){
        return dialog.isShowing();
    }

    public void dismissDialog(){
        dialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    public void updateCountdown(long second,double amount){
        if (minuteText==null||minuteText==null){
            return;
        }
        // A time or amount that is zero or negative leaves the previous text untouched.
        if (amount>0&&second>0){
            amountText.setText("¥"+MathUtils.formatDecimal(amount));
            // For example, 125 s gives minute 2 and second 5, shown as "02" and "05". Under a
            // minute, e.g. 45 s, the minute shows "0" and the seconds "45".
            long minute = second/60;
            long currentSecond = second%60;
            DecimalFormat decimalFormat =new DecimalFormat("00");
            String minuteTime = decimalFormat.format(minute);
            String secondTime = decimalFormat.format(currentSecond);
            if (second>=60){
                minuteText.setText(minuteTime);
                secondText.setText(secondTime);
            }else {
                minuteText.setText("0");
                secondText.setText(secondTime);
            }
        }
    }

    public void setPayListener(PaySelectListener listener) {
        this.payListener = listener;
    }

    public void showDialog(){
        dialog.show();
    }

    public interface PaySelectListener {
        void onPaySelected(int payType);
    }
}
