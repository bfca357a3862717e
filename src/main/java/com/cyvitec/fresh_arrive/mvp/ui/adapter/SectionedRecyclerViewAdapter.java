/*
 * Flattens sections into one RecyclerView list, where each section is a header row, then its item
 * rows, then an optional footer row. Four parallel arrays map each adapter position to its section
 * index, row index and header or footer flag. rebuildLayout fills them using the subclass's
 * getSectionCount, getSectionItemCount and hasFooter. The tables are rebuilt on attachment, on
 * notifyDataSetChanged through the registered observer, and lazily when a flag or view type lookup
 * finds them unset. View types then route creation and binding to the subclass's matching header,
 * item or footer hooks.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each per-position table has length itemCount and is written only through mapPosition during
     * buildPositions.
     */
    private int[] sectionIndexes = null;

    private int[] rowIndexes = null;

    private boolean[] headerFlags = null;

    private boolean[] footerFlags = null;

    /**
     * Stays 0 until the first rebuild, so an adapter that has not yet been attached reports no
     * rows.
     */
    private int itemCount = 0;

    public SectionedRecyclerViewAdapter() {
        registerAdapterDataObserver(new DataChangeObserver());
    }

    private void allocateArrays(int totalCount) {
        sectionIndexes = new int[totalCount];
        rowIndexes = new int[totalCount];
        headerFlags = new boolean[totalCount];
        footerFlags = new boolean[totalCount];
    }

    /**
     * Each section adds one header, its items, and one footer if it has one. Example: a section
     * with 2 items and a footer, followed by one with 1 item and no footer, gives (1+2+1)+(1+1) =
     * 6.
     */
    private int countItems() {
        int count = 0;
        int sectionCount = getSectionCount();
        for (int i = 0; i < sectionCount; i++) {
            count += 1 + getSectionItemCount(i);
            if (hasFooter(i)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Walks positions in the same order countItems counted them, so every array slot is written.
     * For the example above: 0 is section 0's header, 1 and 2 are its rows 0 and 1, 3 is its
     * footer, 4 is section 1's header and 5 is its row 0. Headers and footers store row index 0.
     */
    private void buildPositions() {
        int count = 0;
        int sectionCount = getSectionCount();
        for (int i = 0; i < sectionCount; i++) {
            mapPosition(count++, true, false, i, 0);
            for (int j = 0; j < getSectionItemCount(i); j++) {
                mapPosition(count++, false, false, i, j);
            }
            if (hasFooter(i)) {
                mapPosition(count++, false, true, i, 0);
            }
        }
    }

    private void mapPosition(int position, boolean isHeader, boolean isFooter, int sectionIndex, int rowIndex) {
        headerFlags[position] = isHeader;
        footerFlags[position] = isFooter;
        sectionIndexes[position] = sectionIndex;
        rowIndexes[position] = rowIndex;
    }

    /**
     * The count must come first so the new arrays are sized for every position that buildPositions
     * writes.
     */
    private void rebuildLayout() {
        itemCount = countItems();
        allocateArrays(this.itemCount);
        buildPositions();
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Builds the tables on demand if a view type is requested before attachment or a data
        // change.
        if (sectionIndexes == null) {
            rebuildLayout();
        }
        int sectionIndex = sectionIndexes[position];
        int rowIndex = rowIndexes[position];
        int viewType = 0;
        // Header and footer checks come first. Only the remaining positions ask the subclass for
        // an item type, passing both section and row.
        if (isHeader(position)) {
            viewType = getHeaderViewType(sectionIndex);
        } else if (isFooter(position)) {
            viewType = getFooterViewType(sectionIndex);
        } else {
            viewType = getSectionItemViewType(sectionIndex, rowIndex);
        }
        return viewType;
    }

    public boolean isFooter(int position) {
        if (footerFlags == null) {
            rebuildLayout();
        }
        return footerFlags[position];
    }

    public boolean isHeader(int position) {
        if (headerFlags == null) {
            rebuildLayout();
        }
        return headerFlags[position];
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        rebuildLayout();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the tables directly, so binding relies on an earlier build. The casts are
        // unchecked, so the holders the subclass creates must match H, VH and F.
        int sectionIndex = sectionIndexes[position];
        int rowIndex = rowIndexes[position];
        if (isHeader(position)) {
            onBindHeaderViewHolder((H) holder, sectionIndex);
        } else if (isFooter(position)) {
            onBindFooterViewHolder((F) holder, sectionIndex);
        } else {
            onBindItemViewHolder((VH) holder, sectionIndex, rowIndex);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routes by type value alone. A subclass that overrides getHeaderViewType or
        // getFooterViewType must override isHeaderViewType or isFooterViewType to match, or those
        // rows are created as item holders.
        if (isHeaderViewType(viewType))
            return onCreateHeaderViewHolder(parent, viewType);
        if (isFooterViewType(viewType))
            return onCreateFooterViewHolder(parent, viewType);
        return onCreateItemViewHolder(parent, viewType);
    }

    protected abstract int getSectionCount();

    protected abstract int getSectionItemCount(int sectionIndex);

    /**
     * The defaults are -1 for headers, -2 for footers and -3 for items. Custom item types must
     * avoid -1 and -2.
     */
    protected int getSectionItemViewType(int sectionIndex, int rowIndex) {
        return -3;
    }

    protected int getHeaderViewType(int sectionIndex) {
        return -1;
    }

    protected int getFooterViewType(int sectionIndex) {
        return -2;
    }

    protected boolean isHeaderViewType(int viewType) {
        return (viewType == -1);
    }

    protected boolean isFooterViewType(int viewType) {
        return (viewType == -2);
    }

    protected abstract boolean hasFooter(int sectionIndex);

    protected abstract H onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHeaderViewHolder(H holder, int sectionIndex);

    protected abstract void onBindItemViewHolder(VH holder, int sectionIndex, int rowIndex);

    protected abstract void onBindFooterViewHolder(F holder, int sectionIndex);

    /**
     * Only onChanged is overridden, so the tables follow notifyDataSetChanged. Range notifications
     * such as notifyItemInserted do not rebuild them.
     */
    class DataChangeObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            SectionedRecyclerViewAdapter.this.rebuildLayout();
        }
    }
}
