/*
 * Binds a list of SearchInfo entries into RecyclerView rows, one row per entry, using
 * item_search_layout. Each bind sets the price pair, stock state, name, optional title and
 * thumbnail on the views that the inner ViewHolder cached. It then wires the add icon and its
 * container to a single OnItemClickListener, which the host sets through setOnClickListener. The
 * adapter keeps the caller's list reference, and getItemCount treats a null list as empty.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.SearchInfo;
import com.cyvitec.fresh_arrive.mvp.ui.widget.CommodityTagView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MoneyTextView;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private Context context;
    private List<SearchInfo> items;
    private OnItemClickListener listener;

    /**
     * Neither argument is checked. The context is used for inflation and for Glide, and a null
     * items list is reported as zero rows.
     */
    public SearchAdapter(Context context, List<SearchInfo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Receives the clicked view and the adapter position captured at bind time. Both the add icon
     * and its container report through this one callback.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can add the row itself, while the
        // parent's layout params still apply to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_layout,parent,false);
        return new  ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty bargained price means there is no special offer, so only the retail price is
        // shown. INVISIBLE rather than GONE keeps the strikethrough text's space, so rows stay
        // aligned.
        if(StringUtils.isEmpty(items.get(position).getBargainedPrice())){
            holder.priceView.setAmount(items.get(position).getRetailPrice());
            holder.priceText.setVisibility(View.INVISIBLE);
        }else{
        if(StringUtils.isEmpty(items.get(position).getRetailPrice())){
            holder.priceView.setAmount(""+ items.get(position).getRetailPrice());
            holder.priceText.setVisibility(View.INVISIBLE);
        }else {
          // Both strings must parse as numbers here, or parseDouble throws. Example: bargained
          // "8.5" and retail "10" shows 8.5 as the price and "¥10" struck through. A bargained
          // price equal to or above retail falls back to the retail price alone.
          if (Double.parseDouble(items.get(position).getBargainedPrice())< Double.parseDouble(items.get(position).getRetailPrice()) ){
              //有特价
              holder.priceView.setAmount(items.get(position).getBargainedPrice());
              holder.priceText.setText("¥"+items.get(position).getRetailPrice());
              holder.priceText.getPaint().setAntiAlias(true);//抗锯齿
              // setFlags replaces the paint's whole flag set, so anti-aliasing has to be set again
              // together with the strikethrough flag.
              holder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
              holder.priceText.setVisibility(View.VISIBLE);
          }else{
              //无特价
              holder.priceView.setAmount(items.get(position).getRetailPrice());
              holder.priceText.setVisibility(View.INVISIBLE);
          }
        }
        }
        // Both branches set every stock-dependent view because holders are recycled. Otherwise a
        // reused row could keep a hidden add icon or an image tint from its previous item.
        if(items.get(position).isHasStock()){
            //有货
            holder.outOfStockText.setVisibility(View.GONE);
            holder.addIcon.setVisibility(View.VISIBLE);
            // A fully transparent filter removes the tint that the out-of-stock branch applies.
            holder.image.setColorFilter(Color.parseColor("#00000000"));
        }else{
            //无货
            holder.outOfStockText.setVisibility(View.VISIBLE);
            // Washes the image out and hides the add icon, so a sold-out entry offers no add
            // control.
            holder.image.setColorFilter(Color.parseColor("#baffffff"));
            holder.addIcon.setVisibility(View.GONE);
        }
        holder.nameText.setText(items.get(position).getCommName()+" "+items.get(position).getSaleSpec());
        // An empty title hides the line entirely instead of leaving a blank text view in the row.
        if(StringUtils.isEmpty(items.get(position).getTitle())) {
            holder.titleText.setVisibility(View.GONE);
        }else{
            holder.titleText.setText(items.get(position).getTitle());
            holder.titleText.setVisibility(View.VISIBLE);
        }
        items.get(position).getRetailPrice();
        items.get(position).getBargainedPrice();
        if(StringUtils.isEmpty(items.get(position).getThumbnail())) {
            // Clearing first cancels any load still pending for this recycled ImageView. Without
            // it, that load could replace the placeholder when it finishes.
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.drawable.placeholder);
        }else{
            // The placeholder shows while loading and again on failure. DiskCacheStrategy.ALL
            // caches both the source data and the transformed image.
            Glide.with(context).load(items.get(position).getThumbnail())
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);

        }
        // The tag carries the product image view, so a click handler can reach it from the clicked
        // icon alone.
        holder.addIcon.setTag(holder.image);
        // Uses the position captured at this bind. The listener field is read at click time, so
        // clicks before setOnClickListener do nothing.
        holder.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        holder.addContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items==null?0: items.size();
    }
    /**
     * Looks up each child view once when the row is inflated, so later binds reuse the references
     * instead of searching the view tree.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        private TextView nameText;
        private TextView titleText;
        private TextView priceText;
        private ImageView tagIcon;
        private MoneyTextView priceView;
        private ImageView addIcon;
        private TextView outOfStockText;
        private LinearLayout addContainer;
        private CommodityTagView tagView;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            nameText = (TextView) itemView.findViewById(R.id.nameText);
            titleText = (TextView) itemView.findViewById(R.id.titleText);
            priceText = (TextView) itemView.findViewById(R.id.retailPriceText);
            tagIcon = (ImageView) itemView.findViewById(R.id.tagIcon);
            priceView = (MoneyTextView) itemView.findViewById(R.id.priceView);
            addIcon = (ImageView) itemView.findViewById(R.id.addIcon);
            outOfStockText = (TextView) itemView.findViewById(R.id.soldOut);
            addContainer = (LinearLayout) itemView.findViewById(R.id.addContainer);
            tagView = (CommodityTagView) itemView.findViewById(R.id.commodityTagView);
        }
    }

    /**
     * Replaces any previous listener. Passing null turns both click callbacks into no-ops.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
