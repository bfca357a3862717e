/*
 * Shows the commodities of one application as rows nested inside an RvAdapter row. It keeps the
 * parent row's position, application type, handle status, host fragment and tab index, set by the
 * constructor or by updateData. These values decide the cancel button's wording and visibility,
 * whether the check quantity appears, and where a cancel tap goes. A tap calls a method on the
 * host fragment, cast to the class that matches the tab, passing the parent position and then the
 * commodity position. Pictures load through Glide, with a default image when the URL is empty.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ruffian.library.widget.RTextView;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplySonBean;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.ApplyFgtAllFragment;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.ApplyFgtDaiFragment;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.ApplyFlgFinishFragment;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MultiImageView;

import java.util.List;

public class RvvAdapter extends RecyclerView.Adapter<RvvAdapter.CommodityViewHolder> {
    private Context context;
    private List<ApplySonBean> commodities;
    private int complaintType;
    /**
     * Index of the parent application row. It differs from the bind parameter of the same name,
     * which is why the click handler writes RvvAdapter.this.position.
     */
    private int position;

    /**
     * 0, 1 or 2 choose which fragment class receives cancel taps; any other value makes the tap do
     * nothing.
     */
    private int tabIndex;
    /**
     * The parent's handle status. 1 shows the cancel button, and 2 or 6 reveal the check quantity
     * depending on the business flag.
     */
    private int handleStatus;

    private Fragment fragment;

    public RvvAdapter(Context context, List<ApplySonBean> commodityes, int position, int orderComplaintType, int complaintHandleStatus, Fragment fragment, int applyTab) {
        this.context = context;
        this.commodities = commodityes;
        this.complaintType = orderComplaintType;
        this.position = position;
        this.fragment = fragment;
        this.tabIndex = applyTab;
        this.handleStatus = complaintHandleStatus;
    }

    @NonNull
    @Override
    public CommodityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.adapter_rvv_apply, parent, false);
        return new CommodityViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommodityViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // Name and spec share one view, separated by three spaces.
        holder.nameText.setText(commodities.get(position).getCommodityName() + "   " + commodities.get(position).getCommoditySpec());
        holder.priceText.setText(commodities.get(position).getCommodityPriceName());
        holder.returnedText.setText(commodities.get(position).getRealReturnQuantityStr());
        holder.deliveredText.setText(commodities.get(position).getRealDeliveryQuantityStr());
        holder.checkText.setText(commodities.get(position).getCheckQuantityStr());
        // Type 1 words the button as cancelling a return; any other type words it as cancelling a
        // complaint.
        if (complaintType == 1) {
            holder.cancelButton.setText("取消退货");
        } else {
            holder.cancelButton.setText("取消投诉");

        }


        // Same rule as the parent row's cancel area: visible only at status 1.
        if (handleStatus == 1) {
            holder.cancelButton.setVisibility(View.VISIBLE);
        } else {
            holder.cancelButton.setVisibility(View.GONE);

        }
        // Special-business apps show the check quantity only at status 6, and all others only at
        // status 2. The label and the value always change visibility together.
        if ( App.getInstance().isSpecialBusiness()) {
            if ( handleStatus == 6) {
                holder.checkText.setVisibility(View.VISIBLE);
                holder.checkLabel.setVisibility(View.VISIBLE);
                holder.checkText.setText(commodities.get(position).getCheckQuantityStr());

            } else {
                holder.checkText.setVisibility(View.GONE);
                holder.checkLabel.setVisibility(View.GONE);
            }
        } else {
            if ( handleStatus == 2) {
                holder.checkText.setVisibility(View.VISIBLE);
                holder.checkLabel.setVisibility(View.VISIBLE);
                holder.checkText.setText(commodities.get(position).getCheckQuantityStr());
            } else {
                holder.checkText.setVisibility(View.GONE);
                holder.checkLabel.setVisibility(View.GONE);

            }

        }


        // The commodity's own complaint type picks the prefix for its quantity line, apart from
        // the parent's type: 1, 2 and 3 each have a prefix, and any other value gets the unknown
        // prefix.
        int type = commodities.get(position).getComplaintType();
        if (type == 1) {
            holder.typeText.setText("少货:");
        } else if (type == 2) {
            holder.typeText.setText("退货:");
        } else if (type == 3) {
            holder.typeText.setText("多货:");
        } else {
            holder.typeText.setText("未知:");
        }

        // Glide's pending request for this view is cleared before the default image is set, so an
        // earlier load for a reused view cannot overwrite it later.
        if (StringUtils.isEmpty(commodities.get(position).getCommodityPicUrl())) {
            Glide.with(context).clear(holder.picture);
            holder.picture.setImageResource(R.mipmap.img_goods_default);
        } else {
            // The default image shows during loading and on error; DiskCacheStrategy.ALL caches
            // both the fetched data and the decoded result.
            Glide.with(context)
                    .load(commodities.get(position).getCommodityPicUrl())
                    .placeholder(R.mipmap.img_goods_default)
                    .error(R.mipmap.img_goods_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.picture);
        }


        // Only the last commodity hides its divider: with 4 items, only position 3 does.
        if (position == commodities.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }


        // The handler is rebuilt on every bind and captures this bind's commodity position. The
        // cast below must match the fragment actually passed for that tab, or it throws
        // ClassCastException.
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tabs 0 and 1 call rejectCommodity and tab 2 calls submitCommodityAfterSale; each
                // receives the parent row index first, then the commodity index.
                switch (tabIndex) {
                    case 0:
                        ((ApplyFgtAllFragment) fragment).rejectCommodity(RvvAdapter.this.position, position);
                        break;
                    case 1:
                        ((ApplyFgtDaiFragment) fragment).rejectCommodity(RvvAdapter.this.position, position);

                        break;
                    case 2:
                        ((ApplyFlgFinishFragment) fragment).submitCommodityAfterSale(RvvAdapter.this.position, position);
                        break;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null commodity list yields zero rows.
        return commodities == null ? 0 : commodities.size();
    }

    /**
     * Replaces every field except context but does not notify; RvAdapter calls
     * notifyDataSetChanged right after, so the rows redraw with the new values.
     */
    public void updateData(int position, List<ApplySonBean> commodityes, int orderComplaintType, int complaintHandleStatus, Fragment fragment, int applyTab) {

        this.position = position;
        this.commodities = commodityes;
        this.complaintType = orderComplaintType;
        this.fragment = fragment;
        this.tabIndex = applyTab;
        this.handleStatus = complaintHandleStatus;


    }

    /**
     * Fields are looked up by id in adapter_rvv_apply; the bind code always toggles checkLabel and
     * checkText together.
     */
    class CommodityViewHolder extends RecyclerView.ViewHolder {
        MultiImageView picture;
        RTextView cancelButton;
        TextView nameText;
        TextView priceText;
        TextView deliveredText;
        TextView checkLabel;
        TextView typeText;
        TextView checkText;
        View divider;


        TextView returnedText;


        public CommodityViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.picture);
            nameText = itemView.findViewById(R.id.item_name);
            priceText = itemView.findViewById(R.id.item_price);
            deliveredText = itemView.findViewById(R.id.item_quantity_delivered);
            typeText = itemView.findViewById(R.id.type_text);
            divider = itemView.findViewById(R.id.rvv_item_divider);

            returnedText = itemView.findViewById(R.id.item_return);
            checkText = itemView.findViewById(R.id.check_text);
            checkLabel = itemView.findViewById(R.id.check_label);

            cancelButton = itemView.findViewById(R.id.cancel_button);

        }

    }
}
