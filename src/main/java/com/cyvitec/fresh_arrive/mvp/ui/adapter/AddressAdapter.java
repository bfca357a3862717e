/*
 * Renders a list of Address entries in one of two row layouts: view type 0 gets a full address
 * card and type 1 a single text line. convert picks the binder from the row's view type.
 * bindAddressItem first hides the optional widgets, then sets background, divider and text from
 * the entry's isTop and deliveryFlag values. The editMode flag and the lazily built tag list apply
 * to every row bound afterwards, and taps on the pickup button and edit icon go to the host's
 * child-click listener.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseMultiItemQuickAdapter<Address, BaseViewHolder> {

    public AddressAdapter(@Nullable List<Address> data) {
        super(data);
        // Type numbers here must match the values tested in convert: 0 binds through
        // bindAddressItem and 1 through bindSimpleItem.
        addItemType(0, R.layout.adapter_address_edit_list_item);
        addItemType(1, R.layout.adapter_address_simple_list_item);
        addChildClickViewIds(R.id.tv_get_goods, R.id.iv_edit);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Address item) {
        // The view type is looked up from the item's position rather than passed in; a type other
        // than 0 or 1 leaves the row unbound.
        switch (getItemViewType(this.getItemPosition(item))) {
            case 0: {
                bindAddressItem(baseViewHolder, item);
                break;
            }
            case 1: {
                bindSimpleItem(baseViewHolder, item);
                break;
            }
        }
    }

    private void bindAddressItem(BaseViewHolder baseViewHolder, Address item) {
        // Rows are recycled, so every optional view is hidden first and each deliveryFlag branch
        // below turns on only what it uses.
        baseViewHolder.setVisible(R.id.iv_flag, false);
        baseViewHolder.setVisible(R.id.tv_tag, false);
        baseViewHolder.setVisible(R.id.iv_edit, false);
        baseViewHolder.setVisible(R.id.tv_get_goods, false);
        baseViewHolder.setVisible(R.id.iv_navigate, false);

        RelativeLayout layoutItem = baseViewHolder.getView(R.id.layout_item);
        // isTop picks the card shape: 1 rounds the top, 2 is plain white, and 3 and 4 use
        // bottom-rounded drawables; any other value leaves the background as it was.
        switch (item.getIsTop()) {
            case 3: {
                layoutItem.setBackgroundResource(R.drawable.bottom_corner_white_spanning);
                break;
            }
            case 2: {
                layoutItem.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            }
            case 1: {
                layoutItem.setBackgroundResource(R.drawable.top_corner_white);
                break;
            }
            case 4:{
                layoutItem.setBackgroundResource(R.drawable.bottom_corner_white_low);
                break;
            }
        }

        // The divider shows only for a flag 5 row that is also isTop 3; for example, flag 5 with
        // isTop 1 hides it.
        if(item.getDeliveryFlag() == 5 && item.getIsTop() == 3){
            baseViewHolder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.getView(R.id.view_line).setVisibility(View.GONE);
        }

        switch (item.getDeliveryFlag()) {
            case 1: {
                // Flag 1 shows the POI title and the raw address with no detail line, and reveals
                // the tv_get_goods button.
                baseViewHolder.setGone(R.id.tv_detail_address, true);
                baseViewHolder.setText(R.id.tv_address, item.getPoiTitle());
                baseViewHolder.setText(R.id.tv_user_info, item.getAddress());
                baseViewHolder.setVisible(R.id.tv_get_goods, true);
                addChildClickViewIds(R.id.tv_get_goods);
                break;
            }
            case 2: {
                // In edit mode the edit icon is removed from the layout; otherwise it is shown
                // with the grey arrow image.
                if (editMode) {
                    baseViewHolder.setGone(R.id.iv_edit, true);
                } else {
                    baseViewHolder.setVisible(R.id.iv_edit, true);
                    addChildClickViewIds(R.id.iv_edit);

                    baseViewHolder.setImageResource(R.id.iv_edit, R.drawable.grey_next);
                }

                baseViewHolder.setVisible(R.id.tv_tag, item.getAddressTag() != null);

                // The tag value indexes the ten-entry list from getAddressTags, so valid values
                // run 0 to 9; 0 maps to the empty string, which hides the tag, and a null tag also
                // gives an empty string.
                String addressTag = item.getAddressTag() == null ? "" : getAddressTags().get(item.getAddressTag());

                baseViewHolder.setVisible(R.id.tv_tag, !TextUtils.isEmpty(addressTag));
                baseViewHolder.setText(R.id.tv_tag, addressTag);
                baseViewHolder.setText(R.id.tv_address, item.getPoiTitle());
                baseViewHolder.setGone(R.id.tv_detail_address, false);
                baseViewHolder.setText(R.id.tv_detail_address, item.getWholeAddress());
                // Receiver name and phone are joined by one space.
                baseViewHolder.setText(R.id.tv_user_info, item.getReceiveMan() + " " + item.getMobile());
                break;
            }
            case 5: {
                // Flag 5 binds like flag 1 but leaves the pickup button hidden.
                baseViewHolder.setGone(R.id.tv_detail_address, true);
                baseViewHolder.setText(R.id.tv_address, item.getPoiTitle());
                baseViewHolder.setText(R.id.tv_user_info, item.getAddress());
                break;
            }

        }
    }

    private void bindSimpleItem(BaseViewHolder baseViewHolder, Address item) {
        // Concatenating with an empty string turns the address value into text for setText.
        baseViewHolder.setText(R.id.tv_address,item.getAddress()+"");
    }

    /**
     * Read on every bind, so a change shows only after rows are bound again.
     */
    boolean editMode;
    List<String> addressTags;

    /**
     * Builds the label list on the first call and reuses it afterwards; index 0 is empty, so tag
     * value 0 shows no label.
     */
    List<String> getAddressTags() {
        if (addressTags == null) {
            addressTags = new ArrayList<>();
            addressTags.add("");
            addressTags.add("公司");
            addressTags.add("家");
            addressTags.add("学校");
            addressTags.add("其他");
            addressTags.add("未知");
            addressTags.add("未知");
            addressTags.add("未知");
            addressTags.add("未知");
            addressTags.add("未知");
        }

        return addressTags;
    }
}
