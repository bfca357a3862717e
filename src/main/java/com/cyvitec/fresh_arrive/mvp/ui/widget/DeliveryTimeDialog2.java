package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.TimeFrameAdapter;

import java.util.List;

/**
 * Picker over a list of delivery time ranges; the range whose text equals the given one is shown
 * selected. Tapping a range reports it and closes the dialog: the complaint dates CanApplyPresenter
 * lists are all built disabled (past days, shown greyed), and are still the ones to pick from.
 */
public class DeliveryTimeDialog2 extends Dialog {
    private OnSelectListener onSelectListener;

    public DeliveryTimeDialog2(Context context, List<DeliveryTimeRange> ranges, String selected) {
        // Shown in the bottom-sheet style.
        super(context, R.style.BottomSheetDialog);
        // Marks the caller's own range objects. A range without text, or a null selection, leaves
        // every range unselected.
        for (DeliveryTimeRange range : ranges) {
            range.setSelect(range.getDeliveryTimeRange() != null && range.getDeliveryTimeRange().equals(selected));
        }
        TimeFrameAdapter adapter = new TimeFrameAdapter(ranges, context);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Reads from the list given to the constructor. The listener gets the range before the
            // dialog closes, and the dialog closes even when no listener is set.
            DeliveryTimeRange range = ranges.get(position);
            if (onSelectListener != null) {
                onSelectListener.onSelect(range);
            }
            dismiss();
        });
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        setContentView(list);
        // A tap outside closes the dialog without reporting a range.
        setCanceledOnTouchOutside(true);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelect(DeliveryTimeRange range);
    }
}
