/*
 * Binds a list of NewsEntity messages into rows inflated from item_news. For each row, typeId
 * picks the label text, the badge image and whether the content gets an underlined suffix. Status
 * picks the text colour, and an empty picUrl hides the picture, while any other value loads it
 * with Glide. Row taps go to the single OnItemClickListener set through setOnClickListener,
 * carrying the position captured when the row was bound.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.NewsEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    private Context context;
    /**
     * The empty initial list is replaced by the constructor argument, which may be null;
     * getItemCount reports zero in that case.
     */
    private List<NewsEntity> newsList=new ArrayList<>();
    private OnItemClickListener listener;
    public NewsAdapter(Context context,List<NewsEntity> newsList) {
        this.context=context;
        this.newsList=newsList;
    }
    /**
     * Looks up the row's views once per inflated layout, so each bind reuses the stored references
     * instead of searching the view tree.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder{
        TextView timeView,titleView,contentView,typeLabel;
        ImageView picture;
        LinearLayout container;
        View line;
        public NewsViewHolder(View view){
            super(view);
            picture = view.findViewById(R.id.item_news_picture);
            typeLabel = view.findViewById(R.id.item_news_typeLabel);
            titleView = view.findViewById(R.id.item_news_title);
            contentView=view.findViewById(R.id.item_news_content);
            container = view.findViewById(R.id.item_news_linear);
            timeView=view.findViewById(R.id.item_news_createTime);
            line = view.findViewById(R.id.item_news_line);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        // A typeId outside 1 to 4 matches no case, so the label, badge and content keep the values
        // of the row last bound to this holder.
        switch (newsList.get(position).getTypeId()){
            case 1:
                holder.typeLabel.setText("通知");
                holder.typeLabel.setBackgroundResource(R.mipmap.icon_news_notice);
                holder.contentView.setText(newsList.get(position).getContent());
                break;
            case 2:
                holder.typeLabel.setText("充值");
                holder.typeLabel.setBackgroundResource(R.mipmap.icon_recharge);
                holder.contentView.setText(newsList.get(position).getContent());
                break;
            case 3:
                holder.typeLabel.setText("促销");
                holder.typeLabel.setBackgroundResource(R.mipmap.icon_promo);
                holder.contentView.setText(newsList.get(position).getContent());
                break;
            case 4:
                holder.typeLabel.setText("未知");
                holder.typeLabel.setBackgroundResource(R.mipmap.icon_notice_freshwin);
                if(!StringUtils.isEmpty(newsList.get(position).getTargetUrl())){
                    // The suffix is two spaces plus four characters, and the span covers only the
                    // last four. For content of length 10 the text is 16 long, and characters 12
                    // to 16 are underlined.
                    SpannableString ss = new SpannableString(newsList.get(position).getContent()+ "  查看详情");
                    ss.setSpan(new UnderlineSpan(), ss.length()-4, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.contentView.setText(ss);
                }else {
                    holder.contentView.setText(newsList.get(position).getContent());
                } break;
        }
        // Status 1 uses one colour for the time, title and content, and every other status uses a
        // second colour, all three set together so recycled rows never mix them.
        if(newsList.get(position).getStatus()==1){
            holder.timeView.setTextColor(Color.parseColor("#333333"));
            holder.titleView.setTextColor(Color.parseColor("#333333"));
            holder.contentView.setTextColor(Color.parseColor("#333333"));
        }else {
            holder.timeView.setTextColor(Color.parseColor("#999999"));
            holder.titleView.setTextColor(Color.parseColor("#999999"));
            holder.contentView.setTextColor(Color.parseColor("#999999"));
        }
        if(StringUtils.isEmpty(newsList.get(position).getPicUrl())){
            holder.picture.setVisibility(View.GONE);

        }else {
            // The same default image serves as placeholder and error image, and
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
            Glide.with(context).load(newsList.get(position).getPicUrl()).placeholder(R.mipmap.defaultpic).error(R.mipmap.defaultpic).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.picture);
            holder.picture.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(newsList.get(position).getTitle());
        // The click reports the position the row had at bind time; it changes only when the row is
        // bound again.
        final int curPosition=position;
        String time=newsList.get(position).getCreateTime();
        holder.timeView.setText(time);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(v,curPosition);
                }
            }
        });
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view is inflated against the parent for its layout params but not attached, because
        // RecyclerView adds it itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_news,viewGroup,false);
        NewsViewHolder holder=new NewsViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return newsList==null?0:newsList.size();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null stops click
     * delivery.
     */
    public void setOnClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
