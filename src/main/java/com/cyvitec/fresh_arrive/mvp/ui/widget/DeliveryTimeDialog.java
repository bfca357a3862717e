/*
 * Lists the session's delivery days and the chosen day's time ranges in two lists inside a
 * top-anchored dialog, and records the choice as App's selected delivery time. Selection flags are
 * set directly on the DeliveryTime and DeliveryTimeRange objects that the session returns. Tapping
 * a day with no ranges completes at once with that day; tapping a day with ranges loads them into
 * the second list, and tapping an enabled range completes with the day plus that range. Completion
 * stores a new DeliveryTime, calls the callback if set, then dismisses.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.SelectDeliveryTimesAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.TimeFrameAdapter;

import java.util.List;

public class DeliveryTimeDialog {

    private Dialog dialog;

    private SelectDeliveryTimesAdapter deliveryTimeAdapter;

    /**
     * Created by bindTimeFrames and null until a day with ranges has been shown;
     * onDeliveryTimeClick checks this before reusing it.
     */
    private TimeFrameAdapter timeFrameAdapter;

    /**
     * Inflated layout kept so click handlers can find the range list later.
     */
    private View contentView;

    /**
     * Optional; notified after a choice is stored and before the dialog closes.
     */
    private OnDeliverySelectedListener callback;

    public DeliveryTimeDialog(Context context) {
        dialog = new Dialog(context, R.style.BottomSheetDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_delivery_time, null);

        RecyclerView deliveryRecyclerView = contentView.findViewById(R.id.recycler);
        RecyclerView timeFrameRecyclerView = contentView.findViewById(R.id.recyclerTimeFrame);

        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(context)
                .setOrientation(3)
                .setColor(context.getResources().getColor(R.color.color_3d3b3b))
                .setOrientation(1)
                .setSize(0.5f)
                .build();

        // The adapter receives the session list itself, so flags changed in onDeliveryTimeClick
        // appear after notifyDataSetChanged.
        deliveryTimeAdapter = new SelectDeliveryTimesAdapter(App.getInstance().getSession().getDeliveryTimes(), context);
        deliveryTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onDeliveryTimeClick(adapter, view, position);
        });

        deliveryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        deliveryRecyclerView.setAdapter(deliveryTimeAdapter);

        // Only the first day is checked for a range list. Otherwise the range list starts hidden and
        // timeFrameAdapter is created when a day with ranges is tapped.
        if (App.getInstance().getSession().getDeliveryTimes().size() > 0
                && App.getInstance().getSession().getDeliveryTimes().get(0).getDeliveryTimeRangeList() != null) {
            timeFrameRecyclerView.setVisibility(View.VISIBLE);

            // Preselects the day already marked selected by an earlier choice, falling back to the
            // first day.
            DeliveryTime deliveryTime = null;
            for (DeliveryTime time :App.getInstance().getSession().getDeliveryTimes()) {
                if (time.isSelect()) {
                    deliveryTime = time;
                    break;
                }
            }
            if (deliveryTime == null) {
                deliveryTime = App.getInstance().getSession().getDeliveryTimes().get(0);
            }

            bindTimeFrames(timeFrameRecyclerView, deliveryTime.getDeliveryTimeRangeList(), context);
            // The divider is attached only on this path; a range list first bound from
            // onDeliveryTimeClick is shown without it.
            timeFrameRecyclerView.addItemDecoration(divider);
        } else {
            timeFrameRecyclerView.setVisibility(View.GONE);
        }

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        deliveryRecyclerView.addItemDecoration(divider);

        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);

        Display display

                = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        layoutParams.width = display.getWidth(); //宽度为屏幕宽度
        layoutParams.height = ScreenUtils.dp2px(300); //高度为300
        // The dialog spans the display width, is 300 dp tall and sits 40 dp below the top edge.
        layoutParams.y = ScreenUtils.dp2px(40);
        dialogWindow.setAttributes(layoutParams);
    }


    /**
     * Makes the tapped day the only selected day, then either completes with it or shows its
     * ranges with every range flag cleared.
     */
    private void onDeliveryTimeClick(BaseQuickAdapter adapter, View view, int position) {
        DeliveryTime deliveryTime = (DeliveryTime) adapter.getItem(position);
        if (deliveryTime == null) {
            return;
        }
        for (DeliveryTime time : App.getInstance().getSession().getDeliveryTimes()) {
            time.setSelect(false);
        }
        deliveryTime.setSelect(true);

        adapter.notifyDataSetChanged();

        // A day whose range list is null or empty completes at once, with only orderTime and
        // anotherName copied.
        if (deliveryTime.getDeliveryTimeRangeList() == null
                || deliveryTime.getDeliveryTimeRangeList().size() <= 0) {


            // A new object is stored instead of the session item, so later flag changes on the
            // session list leave the saved choice unchanged.
            DeliveryTime targetTime = new DeliveryTime();
            targetTime.setOrderTime(deliveryTime.getOrderTime());
            targetTime.setAnotherName(deliveryTime.getAnotherName());

            App.getInstance().setSelectedDeliveryTime(targetTime);
            if (callback != null) {
                callback.onComplete();
            }
            dismiss();
            return;
        }

        // Clears earlier range picks so a reopened day starts with nothing selected.
        for (DeliveryTimeRange timeRange : deliveryTime.getDeliveryTimeRangeList()) {
            timeRange.setSelect(false);
        }
        // Covers a first tap on a day with ranges when the constructor bound none; setList below
        // then loads the same list again.
        if (timeFrameAdapter == null) {
            RecyclerView timeFrameRecyclerView = contentView.findViewById(R.id.recyclerTimeFrame);
            bindTimeFrames(timeFrameRecyclerView, deliveryTime.getDeliveryTimeRangeList(), contentView.getContext());
            timeFrameRecyclerView.setVisibility(View.VISIBLE);
        }
        timeFrameAdapter.setList(deliveryTime.getDeliveryTimeRangeList());
    }

    /**
     * Builds timeFrameAdapter over the given ranges and puts it on the range list.
     */
    private void bindTimeFrames(RecyclerView timeFrameRecyclerView, List<DeliveryTimeRange> ranges, Context context) {
        // Each call replaces the adapter and its click listener.
        timeFrameAdapter = new TimeFrameAdapter(ranges, context);
        timeFrameAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTimeRangeClick(adapter, view, position);
        });
        timeFrameRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        timeFrameRecyclerView.setAdapter(timeFrameAdapter);
    }


    /**
     * Ignores a range whose disabled value is 1; otherwise marks the tapped range as the only
     * selected one in the shown list and completes with the selected day plus that range.
     */
    private void onTimeRangeClick(BaseQuickAdapter adapter, View view, int position) {
        DeliveryTimeRange timeRange = (DeliveryTimeRange) adapter.getItem(position);

        if (timeRange.getDisabled() == 1) {
            return;
        }

        if (timeFrameAdapter.getData() != null) {
            for (DeliveryTimeRange timeRangeItem : timeFrameAdapter.getData()) {
                timeRangeItem.setSelect(false);
            }
        }
        timeRange.setSelect(true);

        // The day is looked up again from the session instead of being remembered: the one marked
        // selected, or the first day if none is, as when the constructor's fallback chose it.
        if (App.getInstance().getSession().getDeliveryTimes() == null || App.getInstance().getSession().getDeliveryTimes().size() <= 0) {
            return;
        }
        DeliveryTime deliveryTime = null;
        for (DeliveryTime item : App.getInstance().getSession().getDeliveryTimes()) {
            if (item.isSelect()) {
                deliveryTime = item;
                break;
            }
        }

        if (deliveryTime == null) {
            deliveryTime = App.getInstance().getSession().getDeliveryTimes().get(0);
        }
        if (deliveryTime.getDeliveryTimeRangeList() == null || deliveryTime.getDeliveryTimeRangeList().size() <= 0) {
            return;
        }

        // Completes only if the found day's own range list holds a selected item, which is the
        // case when the shown list is that day's list.
        boolean hasSelect = false;
        for (DeliveryTimeRange rangeItem : deliveryTime.getDeliveryTimeRangeList()) {
            if (rangeItem.isSelect()) {
                hasSelect = true;
                break;
            }
        }
        if (!hasSelect) {
            return;
        }

        // The stored choice carries orderTime, anotherName and the tapped range.
        DeliveryTime targetTime = new DeliveryTime();
        targetTime.setOrderTime(deliveryTime.getOrderTime());
        targetTime.setAnotherName(deliveryTime.getAnotherName());
        targetTime.setDeliveryTimeRange(timeRange);

        App.getInstance().setSelectedDeliveryTime(targetTime);
        if (callback != null) {
            callback.onComplete();
        }
        dismiss();
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void setCallback(OnDeliverySelectedListener callback) {
        this.callback = callback;
    }

    /**
     * Called with no arguments; the listener reads the choice from App's selected delivery time.
     */
    public interface OnDeliverySelectedListener {
       void onComplete();
    }

}
