/*
 * Shows picked media as a grid, with a trailing add cell after the media while fewer than
 * maxSelectNum items are held. getItemCount and isAddPosition decide that layout. onBindViewHolder
 * uses the view type to either wire the add cell to AddPicClickListener or render a media cell. A
 * media cell picks its image source from the cut and compressed flags, shows a duration label for
 * video and audio, and loads the image through Glide. Deleting removes the entry from medias and
 * notifies the RecyclerView so the rows after it rebind.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnItemClickListener;
import com.luck.picture.lib.utils.DateUtils;
import com.cyvitec.fresh_arrive.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Position i below medias.size() shows medias.get(i); position medias.size() is the add cell.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Once medias holds this many entries, no add cell is counted.
     */
    private int maxSelectNum = 9;//可选择图片的最大数量
    private OnItemClickListener itemClickListener;
    private AddPicClickListener addPicListener;
    private OnItemLongClickListener itemLongClickListener;
    public interface AddPicClickListener {
        void onAddPicClick();
    }


    public GridImageAdapter(Context context, AddPicClickListener addPicListener) {
        this.inflater = LayoutInflater.from(context);
        this.addPicListener = addPicListener;
    }

    @Override
    public int getItemCount() {
        // With 3 entries the count is 4 (three media plus the add cell); with 9 it stays 9 and the
        // add cell disappears.
        if (medias.size() < maxSelectNum) {
            return medias.size() + 1;
        } else {
            return medias.size();
        }
    }

    /**
     * This position only exists when the count includes the add cell; otherwise the last position
     * is size - 1.
     */
    private boolean isAddPosition(int position) {
        return position == medias.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks the add cell and 2 a media cell; onBindViewHolder branches on these values.
        return isAddPosition(position) ? 1 : 2;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout and the bind step reconfigures it, so each
        // branch must reset what the other one changes.
        View view = inflater.inflate(R.layout.item_return_grid, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {


        // For the add cell, the delete icon is made INVISIBLE rather than GONE, so the cell keeps
        // the same layout as a media cell.
        if (getItemViewType(position) == 1) {
            viewHolder.ivImage.setImageResource(R.drawable.icon_cart_add);
            viewHolder.ivImage.setOnClickListener(view -> addPicListener.onAddPicClick());

            viewHolder.ivDelete.setVisibility(View.INVISIBLE);

        } else {

            // A recycled add cell arrives with a hidden delete icon, so its visibility is restored
            // here.
            viewHolder.ivDelete.setVisibility(View.VISIBLE);
            viewHolder.ivDelete.setOnClickListener(v -> onDeleteClick(viewHolder, v));


            LocalMedia media = medias.get(position);
            // Returning early leaves the image and duration label from whatever this holder showed
            // before.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }

            Object path;
            int chooseModel = media.getChooseModel();
            // Cut but not compressed uses the cut path; any compressed entry, cut or not, uses the
            // compressed path; everything else uses the original path.
            if (media.isCut() && !media.isCompressed()) {

                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {

                // 裁剪过,也压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // 原图地址
            String originalPath = media.getPath();
            String suffix = "原图地址::" + originalPath;
            if (media.isCut()) {
                // 裁剪地址
                String cutPath = media.getCutPath();
                suffix = "裁剪地址::" + cutPath;
            }
            if (media.isCompressed()) {
                // 压缩地址
                String compressPath = media.getCompressPath();
                suffix = "压缩地址::" + compressPath;
                suffix = "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k";
            }
            if (!TextUtils.isEmpty(media.getSandboxPath())) {
                // Android Q特有地址
                String androidQToPath = media.getSandboxPath();
                suffix = "Android Q特有地址::" + androidQToPath;
            }
            if (media.isOriginal()) {
                // 是否开启原图功能
                String originalPath1 = media.getOriginalPath();
                suffix = "开启原图功能后地址::" + originalPath1;
            }

            long duration = media.getDuration();
            // The label shows only for video MIME types, except that audio entries force it
            // visible below and swap its icon.
            viewHolder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (chooseModel == SelectMimeType.ofAudio()) {
                viewHolder.tvDuration.setVisibility(View.VISIBLE);
                viewHolder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.audio_icon, 0, 0, 0);
            } else {
                viewHolder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.video_icon, 0, 0, 0);
            }
            // The formatted duration is set even when the label is hidden.
            viewHolder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            // Audio gets a fixed placeholder; other media go through Glide with center crop, a
            // colour placeholder and full disk caching.
            if (chooseModel == SelectMimeType.ofAudio()) {
                viewHolder.ivImage.setImageResource(R.drawable.audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // A content-scheme path of an unmodified entry is parsed into a Uri; cut or
                // compressed paths are passed as plain strings.
                Glide.with(viewHolder.itemView.getContext())
                        .load(PictureMimeType.isContent((String) path) && !media.isCut() && !media.isCompressed() ? Uri.parse((String) path) : path)
                        .apply(options)
                        .into(viewHolder.ivImage);
            }

            //itemView 的点击事件
            if (itemClickListener != null) {
                // The click listener is attached only when one is set, and it reports the holder's
                // position at click time.
                viewHolder.itemView.setOnClickListener(v -> onItemClick(viewHolder, v));
            }

            if (itemLongClickListener != null) {
                // Returning true consumes the long press, so no click follows it.
                viewHolder.itemView.setOnLongClickListener(v -> {
                    viewHolder.getAdapterPosition();
                    return true;
                });
            }
        }
    }

    /**
     * 删除图片
     */
    private void onDeleteClick(ViewHolder viewHolder, View view) {

        // Reads the position at click time because earlier deletions shift rows; NO_POSITION means
        // the holder no longer stands for an adapter row.
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Guards the index so only a real media entry is removed, never the add position.
        if (medias.size() > position) {
            medias.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows from the removed index onward so their positions and the trailing
            // add cell match the shortened list.
            notifyItemRangeChanged(position, medias.size());
        }

    }

    /**
     * 点击图片
     */
    private void onItemClick(ViewHolder viewHolder, View view) {

        // Position at click time, passed unchanged to the listener.
        int position = viewHolder.getAdapterPosition();

        itemClickListener.onItemClick(view, position);

    }


    /**
     * Caches the image, delete icon and duration label, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView ivDelete;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            ivDelete = view.findViewById(R.id.iv_delete);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }
}
