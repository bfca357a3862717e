/*
 * Lists saved login accounts in a pop-up, each row showing one user name. A row uses one of four
 * layouts by its position: single when the list has only one account, otherwise first, last or
 * middle. The last row hides its divider. Five clickable views in each row report the clicked view
 * and the row position to one listener. updateData swaps in a new list and redraws all rows.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginInfoBean;

import java.util.ArrayList;
import java.util.List;

public class LoginPopWinAdapter extends RecyclerView.Adapter<LoginPopWinAdapter.AccountViewHolder> {
    /**
     * The constructor and updateData replace this starting list, and getItemCount treats a null
     * list as empty.
     */
    private List<LoginInfoBean> accounts = new ArrayList<>();
    private Context             context;

    public LoginPopWinAdapter(Context context, List<LoginInfoBean> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    /**
     * Looks up the fourteen row views once, when the row is created, so binding does not search
     * again.
     */
    class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView middleName;
        TextView singleName;
        TextView firstName;
        TextView lastName;
        RelativeLayout firstLayout;
        RelativeLayout lastLayout;
        RelativeLayout singleLayout;
        RelativeLayout middleLayout;
        LinearLayout   itemLayout;
        ImageView      closeIcon;
        ImageView      editIcon;
        ImageView      moreIcon;
        ImageView      removeIcon;
        View           divider;

        public AccountViewHolder(View itemView) {
            super(itemView);
            middleName = itemView.findViewById(R.id.tv_middle_name);
            singleName = itemView.findViewById(R.id.tv_single_name);
            firstName = itemView.findViewById(R.id.tv_first_name);
            lastName = itemView.findViewById(R.id.tv_last_name);
            firstLayout = itemView.findViewById(R.id.first_layout);
            middleLayout = itemView.findViewById(R.id.middle_layout);
            lastLayout = itemView.findViewById(R.id.last_layout);
            singleLayout = itemView.findViewById(R.id.single_layout);
            itemLayout = itemView.findViewById(R.id.ll_item_layout);
            closeIcon = itemView.findViewById(R.id.iv_close);
            editIcon = itemView.findViewById(R.id.iv_edit);
            moreIcon = itemView.findViewById(R.id.iv_more);
            removeIcon = itemView.findViewById(R.id.iv_remove);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, final int position) {

        // Only the last row hides its divider; with three accounts, position 2 hides it and
        // positions 0 and 1 show it.
        if(accounts.size()==position +1){
            holder.divider.setVisibility(View.GONE);// 最后一个不显示指示线
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }

        // All five click targets share the same listener call, so the listener tells them apart by
        // the id of the view it receives.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        holder.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        holder.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        holder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

        // With two or more accounts, position 0 uses the first layout, the last position uses the
        // last layout, and the rest use the middle layout. For example, with three accounts the
        // rows are first, middle and last, and with two they are first and last. Every branch sets
        // all four layouts because the holder may be reused.
        if (accounts.size() > 1) {
            if (position == 0) {
                holder.middleLayout.setVisibility(View.GONE);
                holder.singleLayout.setVisibility(View.GONE);
                holder.lastLayout.setVisibility(View.GONE);
                holder.firstLayout.setVisibility(View.VISIBLE);
                // Adding the empty string turns the name into a String before it goes into the
                // TextView.
                holder.firstName.setText("" + accounts.get(position).getUserName());
            } else if (position + 1 == accounts.size()) {
                holder.middleLayout.setVisibility(View.GONE);
                holder.singleLayout.setVisibility(View.GONE);
                holder.lastLayout.setVisibility(View.VISIBLE);
                holder.firstLayout.setVisibility(View.GONE);
                holder.lastName.setText("" + accounts.get(position).getUserName());
            } else {
                holder.middleLayout.setVisibility(View.VISIBLE);
                holder.lastLayout.setVisibility(View.GONE);
                holder.firstLayout.setVisibility(View.GONE);
                holder.singleLayout.setVisibility(View.GONE);
                holder.middleName.setText("" + accounts.get(position).getUserName());
            }
        } else {
            // A list of one account takes this branch and uses the single layout.
            holder.middleLayout.setVisibility(View.GONE);
            holder.lastLayout.setVisibility(View.GONE);
            holder.firstLayout.setVisibility(View.GONE);
            holder.singleLayout.setVisibility(View.VISIBLE);
            holder.singleName.setText("" + accounts.get(position).getUserName());
        }
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so it gets the parent's
        // layout params and the RecyclerView adds it itself.
        View                     itemView   = LayoutInflater.from(context).inflate(R.layout.account_list_item, parent, false);
        AccountViewHolder accountViewHolder = new AccountViewHolder(itemView);
        return accountViewHolder;
    }

    /**
     * The given list is kept as it is, and the full refresh recomputes each row's layout and
     * divider from the new size.
     */
    public void updateData(List<LoginInfoBean> accounts) {
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return accounts == null ? 0 : accounts.size();
    }

    /**
     * Until a listener is set, clicks on the rows do nothing.
     */
    private AccountItemClickListener listener;

    public void setOnClickListener(AccountItemClickListener listener) {
        this.listener = listener;
    }

    public interface AccountItemClickListener {
        void onItemClick(View view, int position);
    }
}
