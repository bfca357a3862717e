/*
 * Supplies rows for an AdapterView from a list of ModelItem, each row showing the item's picture,
 * loaded through GlideImageHelper, and its label. A row view that comes back for reuse keeps its
 * ViewHolder as a keyed tag, so the views are looked up only when a row is first inflated. The
 * context passed in must be an Activity, since rows are inflated through the Activity's layout
 * inflater.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.ModelItem;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;

import java.util.List;

public class HomeMenuAdapter  extends BaseAdapter {
    private Context context;
    private List<ModelItem>  models;

    public HomeMenuAdapter(Context context,List<ModelItem>  models) {
        this.context = context;
        this.models=models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int i) {
        return models.get(i);
    }
    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        View convertView = view;
        if (convertView == null) {
            // The cast fails with a ClassCastException if the adapter was built with a context
            // that is not an Activity.
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_home_menu, viewGroup, false);
            holder = new ViewHolder(convertView);
            // The holder is stored under the R.id.iv_image key rather than as the plain tag, and
            // the reuse branch below must read the same key.
            convertView.setTag(R.id.iv_image, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.iv_image);
        }
        ModelItem item = models.get(i);
        // For a null entry the reused row keeps whatever picture and label it showed before.
        if (item != null) {
            GlideImageHelper.loadImage(context, holder.iv_image, item.getPicUrl());
            holder.tv_name.setText(item.getLabel());
        }
        return convertView;
    }
    /**
     * ButterKnife fills the two annotated fields through the generated ViewBinding class when the
     * holder is built.
     */
    static class ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
