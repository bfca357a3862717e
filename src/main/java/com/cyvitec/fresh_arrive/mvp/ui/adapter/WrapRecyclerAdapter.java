/*
 * Wraps another RecyclerView adapter, showing header views above its rows and footer views below
 * them. Positions fall into three ranges: headers first, then inner rows shifted by the header
 * count, then footers. Header and footer rows take view types from two ranges far below zero. This
 * lets onCreateViewHolder tell them from inner types and pick each view back by index. Any change
 * the inner adapter reports makes this adapter redraw everything.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views, then the wrapped adapter's rows, then footer views. A change the wrapped
 * adapter announces redraws the whole list.
 */
public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View types of header and footer rows, chosen far below any type an inner adapter uses.
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    /**
     * Header types start at Integer.MIN_VALUE and footer types at half of it, leaving room for
     * about a billion headers. Inner adapter types must fall outside both ranges.
     */
    private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;
    /**
     * Raw type, because the holders it creates are passed back to it unchanged.
     */
    private final RecyclerView.Adapter adapter;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public WrapRecyclerAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Registered once, for the life of the wrapper. Every notice becomes a full change,
        // because inner positions differ from wrapper positions by headers.size().
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Headers appear in the order they were added, each as one row.
     */
    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 3 inner rows and 1 footer: positions 0 and 1 give HEADER_TYPE
        // and HEADER_TYPE+1; positions 2 to 4 ask the inner adapter about 0 to 2; position 5 gives
        // FOOTER_TYPE+0 (inner 3 minus count 3).
        if (position < headers.size()) {
            return HEADER_TYPE + position;
        }
        int inner = position - headers.size();
        if (inner < adapter.getItemCount()) {
            return adapter.getItemViewType(inner);
        }
        return FOOTER_TYPE + inner - adapter.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reverses getItemViewType: HEADER_TYPE+i gives header i, and in the same way
        // FOOTER_TYPE+i gives footer i.
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
            return new RecyclerView.ViewHolder(headers.get(viewType - HEADER_TYPE)) {
            };
        }
        if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
            return new RecyclerView.ViewHolder(footers.get(viewType - FOOTER_TYPE)) {
            };
        }
        // Every other type belongs to the inner adapter, which creates its own holder.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows show their views as given; only inner rows are bound, at the
        // shifted position.
        int inner = position - headers.size();
        if (inner >= 0 && inner < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    public int getItemCount() {
        // The sum of headers, inner rows and footers; getItemViewType relies on the same order.
        return headers.size() + adapter.getItemCount() + footers.size();
    }
}
