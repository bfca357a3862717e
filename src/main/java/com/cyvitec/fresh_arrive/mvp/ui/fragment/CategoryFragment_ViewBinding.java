/*
 * Looks up seventeen views of CategoryFragment's layout by id and assigns them to the fragment's
 * fields, then releases them all on unbind. The constructor needs the inflated root view as
 * source. After unbind, the fragment's view fields are null and the binding can't be reused.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.CategoryTabView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MyClassicsFooter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    /**
     * Each field is assigned in turn from the same source view, and none depends on another. A
     * missing or mistyped id throws during construction, so any fields after it stay unset.
     */
    @UiThread
    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;

        // The last argument is only the text used in the error message when the lookup fails.
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.leftList = Utils.findRequiredViewAsType(source, R.id.list_left, "field 'leftList'", RecyclerView.class);
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.category_tab_view, "field 'mTabView'", CategoryTabView.class);
        target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
        target.icQuestion = Utils.findRequiredViewAsType(source, R.id.ic_question, "field 'icQuestion'", ImageView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
        target.time = Utils.findRequiredViewAsType(source, butterknife.R.id.time, "field 'time'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
        target.rl_tab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rl_tab'", RelativeLayout.class);
        target.header_tv_title = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'header_tv_title'", TextView.class);
        target.rl_header_tv_title = Utils.findRequiredViewAsType(source, R.id.rl_header_tv_title, "field 'rl_header_tv_title'", RelativeLayout.class);
        // refreshFooter must be a MyClassicsFooter, so a plain footer in the layout makes this
        // cast check fail.
        target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refreshFooter, "field 'refreshFooter'", MyClassicsFooter.class);
    }

    /**
     * Fragments call this when their view is destroyed so the fields no longer hold views of a
     * discarded layout.
     */
    @Override
    @CallSuper
    public void unbind() {
        CategoryFragment target = this.target;
        // Clearing target before the fields makes any later unbind fail fast with
        // IllegalStateException rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here, so all seventeen view references are
        // released.
        target.rl_title = null;
        target.rl_root = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.leftList = null;
        target.mTabView = null;
        target.llHint = null;
        target.icQuestion = null;
        target.ivSearch = null;
        target.mStateLayout = null;
        target.time = null;
        target.hint = null;
        target.iv_open = null;
        target.rl_tab = null;
        target.header_tv_title = null;
        target.rl_header_tv_title = null;
        target.refreshFooter = null;
    }
}
