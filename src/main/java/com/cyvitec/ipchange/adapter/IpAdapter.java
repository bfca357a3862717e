/*
 * Shows AddressConfig entries as rows of scheme, ip and port and reports row clicks to one
 * optional listener. The list reference is kept as given and can be swapped with setItems, which
 * redraws every row; a null list shows no rows. Each row's click handler is attached once when its
 * holder is created and reads the current position at click time.
 */
package com.cyvitec.ipchange.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.ipchange.R;
import com.cyvitec.ipchange.model.AddressConfig;

import java.util.List;

/**
 * 地址列表适配器
 */
public class IpAdapter extends RecyclerView.Adapter<IpAdapter.ItemViewHolder> {

    private final Context context;
    private List<AddressConfig> items;
    /**
     * Optional; clicks are dropped while it is null.
     */
    private OnItemClickListener itemClickListener;

    public IpAdapter(Context context, List<AddressConfig> pItems) {
        this.context = context;
        this.items = pItems;
    }

    private void notifyItemClick(ItemViewHolder viewHolder, View view) {
        if (itemClickListener != null) {
            // The position is read from the holder when clicked, so a recycled holder reports the
            // item it shows now; the AddressConfig at that position is passed as Object.
            itemClickListener.onItemClick(items.get(viewHolder.getAdapterPosition()), view, viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // All three texts are set on every bind, so a reused row keeps nothing from its previous
        // item.
        holder.headText.setText(items.get(position).getHead());
        holder.ipText.setText(items.get(position).getIp());
        holder.portText.setText(items.get(position).getPort());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.ipc_adapter_ip, parent, false);
        final ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        // Set here rather than in onBindViewHolder, so each view gets a single listener for its
        // whole life.
        view.setOnClickListener(v -> notifyItemClick(itemViewHolder, v));
        return itemViewHolder;
    }

    public void setItems(List<AddressConfig> pItems) {
        this.items = pItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener pClickListener) {
        itemClickListener = pClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Object itemData, View view, int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
            headText = itemView.findViewById(R.id.tvHead);
            ipText = itemView.findViewById(R.id.tvIp);
            portText = itemView.findViewById(R.id.tvPort);
        }

        /**
         * API前缀 eg:https://
         */
        TextView headText;
        /**
         * API IP
         */
        TextView ipText;
        /**
         * API 端口
         */
        TextView portText;
    }
}
