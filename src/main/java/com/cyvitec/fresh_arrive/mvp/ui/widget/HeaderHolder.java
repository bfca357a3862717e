/*
 * Holds references to the five views of one order header row, looked up once by id when the holder
 * is created so binding code can set them directly.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RRelativeLayout;

import com.cyvitec.fresh_arrive.R;

public class HeaderHolder extends RecyclerView.ViewHolder {
    //标题
    public TextView titleView;
    //副标题
    public TextView subtitleView;
    //价格
    public TextView priceView;
    //标签
    public TextView tagView;
    //容器
    public RRelativeLayout containerLayout;

    public HeaderHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    /**
     * The ids read here are status, code, time, tag and container, and they are stored in the
     * price, title, subtitle, tag and container fields respectively.
     */
    private void bindViews() {
        priceView = itemView.findViewById(R.id.order_header_status);
        titleView = itemView.findViewById(R.id.order_header_code);
        subtitleView = itemView.findViewById(R.id.order_header_time);
        tagView = itemView.findViewById(R.id.order_header_tag);
        containerLayout = itemView.findViewById(R.id.order_header_container);
    }
}
