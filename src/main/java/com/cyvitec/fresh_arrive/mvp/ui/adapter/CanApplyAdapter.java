/*
 * Shows selectable commodity rows with a picture, name and spec, quantity, price and a select
 * icon. replaceItems loads the rows and the select mode together. Binding then colours the icon
 * blue for mode "1" and red otherwise. Both the icon and the whole row report taps with their
 * position to one ItemClickListener. Selection state lives on each CanItemBean, so a changed flag
 * shows only after its row is bound again.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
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
import com.cyvitec.fresh_arrive.mvp.model.entity.CanItemBean;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class CanApplyAdapter extends RecyclerView.Adapter<CanApplyAdapter.CanItemViewHolder> {
  private List<CanItemBean> items = new ArrayList<>();
  private Context context;
  /**
   * Starts null and is set only by replaceItems; binding calls equals on it, which happens only
   * once replaceItems has put rows in the list.
   */
  private String selectMode;

  public CanApplyAdapter(Context context) {
    this.context = context;
  }

  @Override
  @NonNull
  public CanItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(this.context).inflate(R.layout.can_apply_item, parent, false);
    return new CanItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull CanItemViewHolder holder, int position) {

    // Only the last row, for example position 2 of 3, gets the bottom-rounded background and loses
    // its underline.
    if (position+1 == items.size()) {
      holder.itemLayout.setBackgroundResource(R.drawable.bottom_corner_white_spanning);
      holder.lineView.setVisibility(View.GONE);
    }

    // For an empty URL, any earlier Glide request on this recycled view is cleared first, so a
    // late image cannot replace the placeholder.
    if (StringUtils.isEmpty(items.get(position).getCommodityPicUrl())) {
      Glide.with(context).clear(holder.pictureView);
      holder.pictureView.setImageResource(R.drawable.pic_null);
    } else {
      // The placeholder and the error image both fall back to pic_null.
      Glide.with(context)
          .load(items.get(position).getCommodityPicUrl())
          .placeholder(R.drawable.pic_null)
          .error(R.drawable.pic_null)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(holder.pictureView);
    }

    // Mode "1" uses the blue icon pair and any other mode the red pair; isSelect picks between the
    // two icons of each pair.
    if (selectMode.equals("1")){
      if (items.get(position).isSelect()) {
        holder.selectIcon.setImageResource(R.drawable.bulesuccess);
      } else {
        holder.selectIcon.setImageResource(R.drawable.buleafaircase);
      }
    } else {
      if (items.get(position).isSelect()) {
        holder.selectIcon.setImageResource(R.drawable.redsuccess);
      } else {
        holder.selectIcon.setImageResource(R.drawable.redimagnum);
      }
    }

    // Name and spec are joined by two spaces.
    holder.nameText.setText(items.get(position).getCommodityName()+"  "+items.get(position).getCommoditySpec());
    holder.quantityText.setText(items.get(position).getRealDeliveryQuantityStr());
    holder.priceText.setText(items.get(position).getCommodityPriceName());
    // The listener keeps the position this row had when it was bound, and icon and row taps report
    // the same value.
    holder.selectIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(itemClickListener!=null){
          itemClickListener.onItemClick(v, position);
        }
      }
    });

    holder.itemLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(itemClickListener!=null){
          itemClickListener.onItemClick(v, position);
        }
      }
    });

  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  /**
   * items is created at construction and never reassigned, so the null check always passes. The
   * beans are copied into the internal list, so later changes to the caller's list are not seen,
   * and a null data list makes addAll throw.
   */
  public void replaceItems(List<CanItemBean> data, String selectMode) {
    if (items != null) {
      items.clear();
      items.addAll(data);
      this.selectMode = selectMode;
      notifyDataSetChanged();
    }
  }

  /**
   * Looks up each child view once when the holder is created, so binding does not search the view
   * tree again.
   */
  class CanItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView selectIcon;
    public MultiImageView pictureView;
    public TextView nameText;
    public TextView priceText;
    public TextView quantityText;
    public View lineView;
    public LinearLayout itemLayout;

    public CanItemViewHolder(View itemView) {
      super(itemView);
      this.selectIcon = itemView.findViewById(R.id.item_select_icon);
      this.pictureView = itemView.findViewById(R.id.item_img_view);
      this.nameText = itemView.findViewById(R.id.tv_store_name);
      this.priceText = itemView.findViewById(R.id.item_can_apply_price_text);
      this.quantityText = itemView.findViewById(R.id.item_can_apply_quantity_text);
      this.lineView = itemView.findViewById(R.id.item_underline);
      this.itemLayout =itemView.findViewById(R.id.item_can_apply_layout);
    }

  }

  /**
   * Null until setOnClickListener is called, and taps are ignored until then.
   */
  private ItemClickListener itemClickListener;

  public void setOnClickListener(ItemClickListener listener){
    this.itemClickListener = listener;
  }

  public interface ItemClickListener{
    /**
     * v is the tapped select icon or row layout, and position is the position the row had when
     * bound.
     */
    public void onItemClick(View v, int position);
  }

}
