// Stand-in for the region selector's RegionSelectDialog (com.gklee.regionselector): lists one level of regions at a time, province, city, zone, area.
package com.gklee.regionselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RegionSelectDialog extends Dialog {

    private final RegionLevel level;
    private final TextView pathView;
    private final ListView listView;
    private OnRegionDataSetListener listener;
    private List<RegionBean> shown = new ArrayList<>();
    private int depth;

    public RegionSelectDialog(Context context, RegionLevel level) {
        super(context);
        this.level = level;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        pathView = new TextView(context);
        listView = new ListView(context);
        root.addView(pathView);
        root.addView(listView);
        setContentView(root);
        listView.setOnItemClickListener((parent, view, position, id) -> select(shown.get(position)));
    }

    public void setOnRegionDataSetListenr(OnRegionDataSetListener listener) {
        this.listener = listener;
    }

    /** Starts again from the provinces the listener gives. */
    public void showDialog() {
        depth = 1;
        pathView.setText("");
        showLevel(listener.setProvinceList());
        show();
    }

    private void select(RegionBean region) {
        pathView.append(region.getName());
        List<RegionBean> next;
        if (depth == 1) {
            next = listener.setOnProvinceSelected(region);
        } else if (depth == 2) {
            next = listener.setOnCitySelected(region);
        } else if (depth == 3) {
            next = listener.setOnZoneSelected(region, level.depth == 3);
        } else {
            listener.setOnAreaSelected(region);
            next = null;
        }
        depth++;
        if (next == null || next.isEmpty() || depth > level.depth) {
            dismiss();
        } else {
            showLevel(next);
        }
    }

    private void showLevel(List<RegionBean> regions) {
        shown = regions != null ? regions : new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (RegionBean region : shown) {
            names.add(region.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
