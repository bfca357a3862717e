/*
 * Lists returnable items as rows. Each row shows the name with spec, the delivered quantity, the
 * price, the return quantity and the return reason, plus a nested five-column image grid from
 * GridImageAdapter. Taps on the cancel button, the return quantity, the reason row and the grid's
 * add cell all go to one OnItemActionListener with the tapped view and the row position, so the
 * caller tells actions apart by view. The item list is set by refreshItems and read directly on
 * every bind, and ButterKnife fills the holder fields.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.utils.DensityUtil;
import com.ruffian.library.widget.RTextView;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.CanItemBean;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class RvEditAdapter extends RecyclerView.Adapter<RvEditAdapter.ViewHolder> {
    /**
     * The caller's list itself, so changes the caller makes show up at the next bind; null until
     * refreshItems, which yields zero rows.
     */
    private List<CanItemBean> itemList;
    private Activity activity;
    private OnItemActionListener itemActionListener;
    private Context context;
    GridImageAdapter.AddPicClickListener addPicListener;

    public RvEditAdapter(Activity activity) {
        this.activity = activity;
        // The Activity doubles as the Context for the grid's layout manager and the dp conversion.
        this.context = activity;
    }

    /**
     * Keeps the caller's list without copying or notifying.
     */
    public void refreshItems(List<CanItemBean> items) {
        // The caller must follow this with a notify call for visible rows to redraw.
        this.itemList = items;
    }

    public interface OnItemActionListener {
        void onItemAction(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one view type, so all holders are interchangeable when recycled.
        return 100;


    }

    @Override
    public void onBindViewHolder(@NonNull final RvEditAdapter.ViewHolder holder, final int position) {
        holder.tvShopName.setText(itemList.get(position).getCommodityName() + "  " + itemList.get(position).getCommoditySpec());
        // The delivered quantity is turned into text by string concatenation.
        holder.tvShopNum.setText(itemList.get(position).getRealDeliveryQuantity() + "");
        holder.tvShopPrice.setText(itemList.get(position).getCommodityPriceName());

        // The reason and return fields are cleared when empty, so a recycled row does not keep
        // text from another item.
        if (!CommonUtils.isEmpty(itemList.get(position).getQuestionName())) {
            holder.tvReasonName.setText(itemList.get(position).getQuestionName());
        } else {
            holder.tvReasonName.setText("");
        }
        if (!CommonUtils.isEmpty(itemList.get(position).getRealReturnQuantity())) {
            holder.tvReturnNum.setText(itemList.get(position).getRealReturnQuantity());
        } else {
            holder.tvReturnNum.setText("");
        }

        // The three listeners capture the position from this bind, so after insertions or removals
        // the rows must be rebound to report current indices.
        holder.rTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction(v, position);
                }
            }
        });
        holder.tvReturnNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction(v, position);
                }
            }
        });
        holder.rlReturnReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    itemActionListener.onItemAction(v, position);
                }
            }
        });
        // The bottom spacer shows only on the last row, e.g. position 2 of a three-item list.
        if (position + 1 == itemList.size()) {
            holder.vBottom.setVisibility(View.VISIBLE);
        } else {
            holder.vBottom.setVisibility(View.GONE);
        }
        // The tag carries the current row position to the grid's add-cell callback, which is
        // created once per holder and outlives any single bind.
        holder.mRecyclerView.setTag(position);
        //最外层
        holder.itemList.clear();
        holder.itemList.addAll(itemList);

        // The grid adapter, layout manager and spacing decoration are set up once per holder;
        // adding the decoration again on every bind would stack the spacing.
        if (holder.gridAdapter == null) {
            //图片列表item的回调
            holder.gridAdapter = new GridImageAdapter(activity, () -> itemActionListener.onItemAction(holder.mRecyclerView, (int) holder.mRecyclerView.getTag()));
            // Five columns, matching the span count given to the spacing decoration below, which
            // uses 8 dp converted to pixels.
            FullyGridLayoutManager gridManager = new FullyGridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false);
            holder.mRecyclerView.setLayoutManager(gridManager);
            //增加图片列表之间的空隙
            GridSpacingItemDecoration gridDecoration =
                    new GridSpacingItemDecoration(5, DensityUtil.dip2px(context, 8), true, false);
            holder.mRecyclerView.addItemDecoration(gridDecoration);
            holder.mRecyclerView.setAdapter(holder.gridAdapter);
        } else {
            //刷新图片子列表
            holder.gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @NonNull
    public RvEditAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_has_arrive, parent, false);
        return new RvEditAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Zero rows before refreshItems has supplied a list.
        return itemList == null ? 0 : itemList.size();
    }

    public void setOnClickListener(OnItemActionListener listener) {
        // Replaces any earlier listener; one listener serves every row action.
        this.itemActionListener = listener;
    }


    /**
     * Fields are package-visible so the generated RvEditAdapter$ViewHolder_ViewBinding can assign
     * them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler)
        RecyclerView mRecyclerView;
        @BindView(R.id.ivShopImg)
        MultiImageView ivShopImg;
        @BindView(R.id.tvShopName)
        TextView tvShopName;
        @BindView(R.id.tvShopPrice)
        TextView tvShopPrice;
        @BindView(R.id.tvReturnNum)
        TextView tvReturnNum;
        @BindView(R.id.rlReturnReason)
        RelativeLayout rlReturnReason;
        @BindView(R.id.tvShopNum)
        TextView tvShopNum;
        @BindView(R.id.rTvCancel)
        RTextView rTvCancel;
        @BindView(R.id.vBottom)
        View vBottom;
        @BindView(R.id.tvReasonName)
        TextView tvReasonName;
        /**
         * Created lazily on the first bind of this holder and reused afterwards.
         */
        private GridImageAdapter gridAdapter;
        private List<CanItemBean> itemList;
        ViewHolder(View view) {
            super(view);
            itemList = new ArrayList<>();
            // Assigns every @BindView field through the generated binding, which throws if the row
            // layout lacks one of the ids.
            ButterKnife.bind(this, view);
        }
    }
}
