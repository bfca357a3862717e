/*
 * Binds a list of order line items to rows inflated from item_order_shoping_car, filling the
 * image, the name with spec, the ordered quantity, the price and the unit. setData swaps in the
 * list and the order status without notifying, and getItemCount reports zero for a null list.
 * During binding, the status decides whether the delivered-quantity label and value appear and,
 * for some statuses, their colour. Row taps go to the one OnItemClickListener set through
 * setOnClickListener, along with the position the row was bound at.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommoditiesOrderBean;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an order's line items. Whether the delivered quantity appears depends on orderStatus,
 * which setData sets with the items.
 */
public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailViewHolder> {

    /**
     * Starts empty so binding and counting work before setData is first called; setData then
     * replaces this reference with the caller's list.
     */
    private List<CommoditiesOrderBean> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener listener;
    /**
     * Read on every bind, so a new status only shows in rows bound after setData stores it.
     */
    private int orderStatus;

    public OrderDetailAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public OrderDetailViewHolder onCreateViewHolder(@NonNull ViewGroup view, int i) {
        // Inflated against the parent with attachToRoot false, because RecyclerView attaches the
        // row view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_order_shoping_car, view, false);
        return new OrderDetailViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailViewHolder viewHolder, final int i) {
        //加载商品图片
        if (StringUtils.isEmpty(items.get(i).getImageUrl())) {
            // Clearing first cancels any Glide load still pending for the item this recycled
            // holder showed before, so that image cannot later replace the default.
            Glide.with(context).clear(viewHolder.productImage);
            viewHolder.productImage.setImageResource(R.drawable.bg_default_image);
        } else {
            Glide.with(context)
                            .load(items.get(i).getImageUrl())
                    .placeholder(R.drawable.bg_default_image)
                    .error(R.drawable.bg_default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//设置缓存策略
                            .into(viewHolder.productImage);
        }
        // Only the last row, where i + 1 equals the size, hides its divider and takes the
        // bg_shape_white_b8b background; with three items that is position 2.
        if ((i + 1) == items.size()) {
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.bottomLayout.setBackgroundResource(R.drawable.bg_shape_white_b8b);
        }
        //加载商品信息
        viewHolder.nameView.setText(items.get(i).getCommodityName() + "    " + items.get(i).getCommoditySpec());
        viewHolder.quantityView.setText(items.get(i).getCommodityNum() + items.get(i).getCommodityUnit());
        // Statuses 2, 7 and 11 hide the delivered label and value with INVISIBLE, so both keep
        // their space and the row does not change height or alignment.
        if (orderStatus == 2 || orderStatus == 7 || orderStatus == 11) {
            viewHolder.deliveredQuantityView.setVisibility(View.INVISIBLE);
            viewHolder.deliveredLabelView.setVisibility(View.INVISIBLE);
        } else if (orderStatus == 15 || orderStatus == 19) {
            // For statuses 15 and 19, an empty delivered quantity hides both views; otherwise it
            // is shown with the unit, black when equals() finds it the same as the ordered number
            // and red when not, e.g. 8 ordered and 6 delivered shows 6 in red.
            if (StringUtils.isEmpty(items.get(i).getRealDeliveryQuantity())) {
                viewHolder.deliveredQuantityView.setVisibility(View.INVISIBLE);
                viewHolder.deliveredLabelView.setVisibility(View.INVISIBLE);
            } else {
                if (items.get(i).getRealDeliveryQuantity().equals(items.get(i).getCommodityNum())) {
                    viewHolder.deliveredQuantityView.setTextColor(Color.rgb(0, 0, 0));
                } else {
                    viewHolder.deliveredQuantityView.setTextColor(Color.rgb(255, 0, 0));
                }
                viewHolder.deliveredLabelView.setVisibility(View.VISIBLE);
                viewHolder.deliveredQuantityView.setVisibility(View.VISIBLE);
                viewHolder.deliveredQuantityView.setText(items.get(i).getRealDeliveryQuantity() + items.get(i).getCommodityUnit());
            }
        }
        viewHolder.priceView.setText("¥" + items.get(i).getCommodityPrice());
        viewHolder.unitView.setText("/" + items.get(i).getCommodityUnit());
        //添加点击事件
        viewHolder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the i captured when this row was bound; taps made before a
                // listener is set are ignored.
                if (listener != null) {
                    listener.onItemClick(v, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, which setData accepts, counts as no rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up each row view once when the row is inflated, so binding only sets values.
     */
    class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout containerLayout;
        public MultiImageView productImage;
        public TextView nameView;

        public TextView priceView;
        public TextView unitView;
        public TextView quantityView;
        public TextView deliveredQuantityView; //配送数量
        public TextView deliveredLabelView;
        public View divider;
        public LinearLayout bottomLayout;

        public OrderDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.ll_item);
            productImage = itemView.findViewById(R.id.iv_product);
            nameView = itemView.findViewById(R.id.order_item_name);
            priceView = itemView.findViewById(R.id.order_item_price);
            unitView = itemView.findViewById(R.id.order_item_unit);
            quantityView = itemView.findViewById(R.id.order_item_quantity);
            deliveredQuantityView = itemView.findViewById(R.id.order_item_delivered_quantity);
            divider = itemView.findViewById(R.id.divider);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            deliveredLabelView = itemView.findViewById(R.id.tv_order_count_title);
        }
    }

    /**
     * Callback for taps on a whole row, given the position the row was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * orderStatus is the order's process status. The caller refreshes the list, through the
     * WrapRecyclerAdapter that holds this adapter.
     */
    public void setData(List<CommoditiesOrderBean> items, int orderStatus) {
        this.items = items;
        this.orderStatus = orderStatus;
    }

    /**
     * Replaces any earlier listener; null turns tap handling off, since each bound click handler
     * checks for null.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
