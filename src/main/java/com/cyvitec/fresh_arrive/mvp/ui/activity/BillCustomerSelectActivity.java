/*
 * Lets the user pick which customers' bills to show and returns the choice as its result. Stores
 * are loaded from the presenter 20 per page. The first page gets an extra "all customers" entry at
 * the top, which has no id. Tapping that entry selects or clears every row. Tapping a real store
 * re-checks whether every store is now selected and updates the entry to match. The shared
 * allSelected flag also sets the selection of pages loaded later. On back, the selected stores go
 * back to the caller, and an empty list stands for all customers.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.contract.StoreView;
import com.cyvitec.fresh_arrive.di.DaggerBillCustomerSelectComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Store;
import com.cyvitec.fresh_arrive.mvp.presenter.BillCustomerSelectPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.BillStoreSelectAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.NoLastLineItemDecoration;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillCustomerSelectActivity extends BaseActivity<BillCustomerSelectPresenter> implements StoreView {

    @BindView(R.id.common_title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Starts at 0. A pull-to-refresh resets it to 1, and each load-more increments it before the
     * request, so the sequence is 1, 2, 3 and so on.
     */
    private int pageNo;
    private BillStoreSelectAdapter adapter;
    /**
     * Starts true, so on the first load every row, the all entry included, is shown selected, and
     * backing out at once returns an empty list.
     */
    private boolean allSelected = true;

    /**
     * Inserts in place at index 0, so the list it is given must allow insertion. A null or empty
     * list is returned untouched and gets no all entry.
     */
    private List<Store> insertAllOption(List<Store> storeList) {
        if (storeList != null && storeList.size() > 0) {
            Store data = new Store();
            data.setStoreCodeAndName("全部客户");
            storeList.add(0, data);
        }
        return storeList;
    }

    private void bindListeners() {
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    onBackPressed();
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the keyboard's own handling of the search action continue
                // after the refresh starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchStores();
                }
                return false;
            }
        });
        // 下拉刷新
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The toggle happens first; the new state then decides the rest. An entry without
                // an id is the all entry and pushes its state to every row. For a real store the
                // all entry is recomputed instead.
                Store bean = (Store) adapter.getItem(position);
                bean.setSelected(!bean.isSelected());
                if (TextUtils.isEmpty(bean.getIdStr())) {
                    selectAll(bean.isSelected());
                } else {
                    syncAllOption();
                }
            }
        });
    }

    private void searchStores() {
        String key = etSearch.getText().toString().trim();
        // autoRefresh ends in onRefresh and then loadPage, which reads the search text again
        // itself.
        mSmartRefreshLayout.autoRefresh();
    }

    private void autoRefresh() {
        mSmartRefreshLayout.autoRefresh();
    }

    private void finishRefreshing() {
        // The view field can be null when a response arrives after the views are released. In that
        // case nothing is stopped.
        if (mSmartRefreshLayout == null) {
            return;
        }
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The search text is sent as storeName on every page, so load-more keeps the current filter;
     * an empty field sends an empty name.
     */
    private void loadPage(int pageNo) {
        String key = etSearch.getText().toString().trim();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("storeId", App.getInstance().getStoreId2());
        params.put("storeName", key);
        params.put("pageSize", 20);
        params.put("pageNo", pageNo);
        mPresenter.loadStores(params);
    }

    /**
     * Only the first page goes through here, so the all entry appears once, at the top of the
     * whole list.
     */
    private List<Store> prepareStoreList(List<Store> rawList) {
        if (rawList != null && rawList.size() > 0) {
            rawList = applySelectionState(insertAllOption(rawList));
        }
        return rawList;
    }

    /**
     * The all entry sits at index 0, so if it is selected the loop stops at once and returns an
     * empty list. Otherwise it collects each selected real store. For example, with stores A, B
     * and C and only B ticked, it returns [B].
     */
    private ArrayList<Store> getSelectedStores() {
        ArrayList<Store> selectedList = new ArrayList<>();
        if (adapter != null) {
            List<Store> list = adapter.getData();
            for (Store store : list) {
                if (TextUtils.isEmpty(store.getIdStr())) {
                    if (store.isSelected()) {
                        selectedList.clear();
                        break;
                    }
                } else {
                    if (store.isSelected()) {
                        selectedList.add(store);
                    }
                }
            }
        }
        return selectedList;
    }

    private void initRecyclerView() {
        // The adapter starts with no data and is created here; bindListeners needs it, so this
        // must run first.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        //添加分割线
        NoLastLineItemDecoration itemDecoration = new NoLastLineItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_shape_c7c7c7));
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new BillStoreSelectAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    private void loadNextPage() {
        loadPage(++pageNo);
    }

    private void selectAll(boolean isSelected) {
        // Also stored for later pages, so after clearing all, pages loaded afterwards arrive
        // unselected too.
        allSelected = isSelected;
        for (Store store : adapter.getData()) {
            store.setSelected(allSelected);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The first pass stops at the first unselected real store. The second sets only the all entry.
     * Example: three stores with one unticked gives allSelected false, so the all entry is
     * unticked. Ticking that store again makes it true and ticks the all entry.
     */
    private void syncAllOption() {
        if (adapter == null) {
            return;
        }
        allSelected = true;
        for (Store store : adapter.getData()) {
            if (TextUtils.isEmpty(store.getIdStr())) {
                continue;
            }
            if (!store.isSelected()) {
                allSelected = false;
                break;
            }
        }
        for (Store store : adapter.getData()) {
            if (TextUtils.isEmpty(store.getIdStr())) {
                store.setSelected(allSelected);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void reloadFirstPage() {
        pageNo = 1;
        loadPage(pageNo);
    }

    /**
     * Overwrites any selection the server sent with the current allSelected value, including on
     * the all entry.
     */
    private List<Store> applySelectionState(List<Store> list) {
        if (list != null && list.size() > 0) {
            for (Store store : list) {
                store.setSelected(allSelected);
            }
        }
        return list;
    }

    @Override
    public void onStoreEmpty() {
        finishRefreshing();
    }

    @Override
    public void showStores(BaseResponse<List<Store>> response) {
        finishRefreshing();
        BaseResponse.MorePage page = response.getMorePage();
        // A page number of 1 or less replaces the list and rebuilds the all entry. Later pages are
        // appended with the current selection state.
        if (page.currentPage <= 1) {
            adapter.setNewInstance(prepareStoreList(response.getData()));
        } else {
            adapter.addData(applySelectionState(response.getData()));
        }
        // Load-more is turned off on the last page, so onLoadMore cannot ask past it.
        if (page.hasNextPage) {
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order matters. The adapter must exist before listeners are attached to it, and the
        // first refresh comes last so the request sees the ready views.
        initRecyclerView();
        bindListeners();
        autoRefresh();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_complaint_customer_select;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The list goes in as a Serializable ArrayList under "Bean_Store_List", which
        // BillLevel1Activity reads back with the same key. Result code 1 is used, and finish
        // replaces the default back handling.
        Intent intent = new Intent();
        intent.putExtra("Bean_Store_List", getSelectedStores());
        setResult(1, intent);
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the presenter with this activity as its view and injects it into
        // mPresenter, which loadPage uses.
        DaggerBillCustomerSelectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // The loading dialog comes from a shared manager, so hideLoading closes whichever dialog
        // it last showed.
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
