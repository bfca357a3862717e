/*
 * Builds a dialog from an AddressPickerBuilder: a title above a vertical RecyclerView whose rows
 * come from IpAdapter over the builder's list. The title and list are read in the private
 * constructor, so those setters must come before build. A row tap casts the row's item to
 * AddressConfig, passes it to the listener if one is set, and then dismisses the dialog.
 */
package com.cyvitec.ipchange.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.ipchange.adapter.IpAdapter;
import com.cyvitec.ipchange.model.AddressConfig;

import java.util.List;

/**
 * A dialog listing saved addresses (IpAdapter rows); tapping one hands it to the listener and
 * closes the dialog.
 */
public class AddressPicker extends Dialog {

    public interface OnAddressSelectedListener {
        void onAddressSelected(AddressConfig addressInfo);
    }

    private AddressPicker(AddressPickerBuilder builder) {
        super(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(builder.context);
        titleView.setText(builder.title);
        // Padding values are raw pixels, not dp.
        titleView.setPadding(32, 32, 32, 16);
        root.addView(titleView);
        RecyclerView list = new RecyclerView(builder.context);
        list.setLayoutManager(new LinearLayoutManager(builder.context));
        IpAdapter adapter = new IpAdapter(builder.context, builder.data);
        // builder.listener is read when a row is tapped, not when the dialog is built, so a
        // listener set on the builder afterwards still receives the choice.
        adapter.setOnItemClickListener((itemData, view, position) -> {
            if (builder.listener != null) {
                builder.listener.onAddressSelected((AddressConfig) itemData);
            }
            // The dialog closes after every tap, with or without a listener.
            dismiss();
        });
        list.setAdapter(adapter);
        // The width fills the dialog, and the height follows the rows.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public static class AddressPickerBuilder {
        private final Context context;
        private String title;
        private List<AddressConfig> data;
        private OnAddressSelectedListener listener;

        public AddressPickerBuilder(Context context) {
            this.context = context;
        }

        public AddressPickerBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AddressPickerBuilder setData(List<AddressConfig> data) {
            this.data = data;
            return this;
        }

        public AddressPickerBuilder setOnAddressSelectedListener(OnAddressSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public AddressPicker build() {
            return new AddressPicker(this);
        }
    }
}
