/*
 * Shows a line of text led by inline tag chips drawn as images. setTagText joins the tag names in
 * front of the content, then for each tag inflates a chip layout, styles it with applyTagStyle,
 * renders it to a bitmap with measureToBitmap, and puts that bitmap as a span over the characters
 * of that tag's name. getTextLengthBefore supplies each span's start offset.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommodityTag;

import java.util.List;

public class TagTextView extends AppCompatTextView {
    private TextView tagView;
    private Context context;

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Measures the view with no size limit, lays it out at its own size and returns its drawing
     * cache, so the bitmap is exactly as big as the chip's content.
     */
    private static Bitmap measureToBitmap(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        view.layout(0, 0, width, height);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Sums the name lengths of the tags before index, giving where that tag's name starts in the
     * joined text.
     */
    private int getTextLengthBefore(List<CommodityTag> tags, int index) {
        int length = 0;
        for (int i = 0; i < index; i++) {
            length += tags.get(i).getTagName().length();
        }
        return length;
    }

    private void applyTagStyle(TextView tagView, String tagBgColor) {
        if (!TextUtils.isEmpty(tagBgColor)) {
            // The first character of the colour is dropped and "#11" is set in front as the alpha
            // channel, so "#FF6600" becomes "#11FF6600" for the fill while the stroke and text use
            // the full colour.
            String bgColor = "#11" + tagBgColor.substring(1);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(Color.parseColor(bgColor));
            drawable.setCornerRadius(CommonUtils.dpToPx(getContext(), 4));
            drawable.setStroke(1, Color.parseColor(tagBgColor));
            tagView.setBackground(drawable);
            tagView.setTextColor(Color.parseColor(tagBgColor));
        } else {
            tagView.setTextColor(0xFF4CBE13);
            tagView.setBackgroundResource(R.drawable.bg_tag_default_green);
        }
    }

    /**
     * tags must not be null, since it is iterated directly. Example: tags "New" and "Hot" with
     * content "Apple" give "NewHotApple"; the "New" image covers characters 0 to 3 and the "Hot"
     * image 3 to 6.
     */
    public void setTagText(String content, List<CommodityTag> tags) {
        StringBuffer sb = new StringBuffer();
        for (CommodityTag tag : tags) {
            sb.append(tag.getTagName());
        }
        sb.append(content);
        SpannableString spannable = new SpannableString(sb);
        for (int i = 0; i < tags.size(); i++) {
            CommodityTag tag = tags.get(i);
            // A fresh layout is inflated for each tag because each one is turned into its own
            // bitmap; the tagView field is left holding the last one.
            View rootView = LayoutInflater.from(context).inflate(R.layout.layout_tag_text, null);
            tagView = rootView.findViewById(R.id.tvTag);
            applyTagStyle(tagView, tag.getTagBgColor());
            tagView.setText(tag.getTagName());
            Bitmap bitmap = measureToBitmap(rootView);
            int dataBefore = getTextLengthBefore(tags, i);
            OffsetImageSpan span = new OffsetImageSpan(getContext(), bitmap, ImageSpan.ALIGN_BOTTOM);
            spannable.setSpan(span, 0 + dataBefore, tag.getTagName().length() + dataBefore, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(spannable);
        setGravity(Gravity.CENTER_VERTICAL);
    }

}
