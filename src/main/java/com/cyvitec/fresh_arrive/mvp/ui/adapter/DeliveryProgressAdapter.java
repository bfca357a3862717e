/*
 * Lists delivery steps, each row a plain TextView built in code that holds the step's name,
 * description and time.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryProgressBean;

import java.util.List;

/**
 * The delivery route, one row per step: its name, description and time, one per line.
 */
public class DeliveryProgressAdapter extends BaseQuickAdapter<DeliveryProgressBean, BaseViewHolder> {
    public DeliveryProgressAdapter(@Nullable List<DeliveryProgressBean> data) {
        // Layout id 0, because onCreateDefViewHolder creates the TextView itself.
        super(0, data);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(new TextView(parent.getContext()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeliveryProgressBean item) {
        StringBuilder text = new StringBuilder();
        // Null parts are skipped, and a newline goes only between kept parts. Name "Out", a null
        // description and time "10:00" give "Out\n10:00"; if all three are null the row is empty.
        for (String line : new String[]{item.getOpName(), item.getOpDesc(), item.getOpTime()}) {
            if (line != null) {
                text.append(text.length() > 0 ? "\n" : "").append(line);
            }
        }
        ((TextView) helper.itemView).setText(text);
    }
}
