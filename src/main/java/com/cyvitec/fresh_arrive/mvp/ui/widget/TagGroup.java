/*
 * Lays out commodity tags as small text chips that flow left to right and wrap onto new rows, and
 * keeps them across view state save and restore. setTags clears the group and turns each
 * CommodityTag into a styled TextView through addTag and createTagView, keeping the tag object on
 * the view. onMeasure and onLayout walk the visible children with the same wrapping rule, so the
 * size measured matches where the chips are placed. onSaveInstanceState reads the tags back from
 * the children into a SavedState, and onRestoreInstanceState passes them back to setTags.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommodityTag;

import java.util.ArrayList;
import java.util.List;

public class TagGroup extends ViewGroup {
    final private int defaultColor;
    final private int defaultBackgroundRes;
    final private float defaultTextSize;
    final private float defaultHorizontalSpacing;
    final private float defaultLineSpacing;
    final private float defaultPaddingHorizontal;
    final private float defaultPaddingVertical;
    private float textSize;
    private int textColor;
    private int tagBackgroundRes;
    private int lineSpacing;
    private int horizontalSpacing;
    private int paddingHorizontal;
    private int paddingVertical;
    /**
     * One LayoutParams object is built in the constructor and handed to every tag view, so
     * changing it changes the params of all existing chips.
     */
    private LinearLayout.LayoutParams tagLayoutParams;

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The default sizes are worked out first because each one is the fallback when the matching
     * styled attribute is absent.
     */
    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultColor = 0xFFFF3D00;
        defaultBackgroundRes = R.drawable.bg_tag_default;
        defaultTextSize = spToPx(10);
        defaultHorizontalSpacing = dpToPx(4);
        defaultLineSpacing = dpToPx(4);
        defaultPaddingHorizontal = dpToPx(5);
        defaultPaddingVertical = dpToPx(2);
        // The attributes are read by raw index into the TagGroup styleable, so the indices must
        // stay in step with that declaration's order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagGroup, defStyleAttr, 0);
        try {
            // getDimension returns pixels already, so textSize is later applied with
            // COMPLEX_UNIT_PX rather than sp.
            textSize = a.getDimension(4, defaultTextSize);
            textColor = a.getColor(3, defaultColor);
            tagBackgroundRes = a.getResourceId(0, defaultBackgroundRes);
            horizontalSpacing = (int) a.getDimension(2, defaultHorizontalSpacing);
            lineSpacing = (int) a.getDimension(6, defaultLineSpacing);
            paddingHorizontal = (int) a.getDimension(1, defaultPaddingHorizontal);
            paddingVertical = (int) a.getDimension(5, defaultPaddingVertical);
        } finally {
            a.recycle();
        }
        tagLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are plain pixel values, not dp-converted.
        tagLayoutParams.topMargin = 4;
        tagLayoutParams.bottomMargin = 4;
    }

    /**
     * A tag with a colour gets a generated background: a rounded rectangle with a one-pixel stroke
     * in that colour and the same colour for the text. Without a colour, the styled text colour
     * and background resource are used.
     */
    private TextView createTagView(String tagBgColor) {
        TextView tagView = new TextView(getContext());
        tagView.setLayoutParams(tagLayoutParams);
        tagView.setGravity(Gravity.CENTER);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tagView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        tagView.setMaxLines(1);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        if (!TextUtils.isEmpty(tagBgColor)) {
            // The colour is expected as '#' plus hex digits; the '#' is dropped and "33" is set in
            // front as the alpha channel, so "#FF6600" becomes "#33FF6600", a faint fill of the
            // same hue. A string that Color.parseColor cannot read throws here.
            String bgColor = "#33" + tagBgColor.substring(1);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(Color.parseColor(bgColor));
            drawable.setCornerRadius(CommonUtils.dpToPx(getContext(), 4));
            drawable.setStroke(1, Color.parseColor(tagBgColor));
            tagView.setBackground(drawable);
            tagView.setTextColor(Color.parseColor(tagBgColor));
        } else {
            tagView.setTextColor(textColor);
            tagView.setBackgroundResource(tagBackgroundRes);
        }
        return tagView;
    }

    protected TextView getTagView(int index) {
        return (TextView) getChildAt(index);
    }

    protected void addTag(CommodityTag tag) {
        TextView tagView = createTagView(tag.getTagBgColor());
        tagView.setText(tag.getTagName());
        // The CommodityTag is kept on the view so getTags, and therefore saved state, can rebuild
        // the list from the children alone.
        tagView.setTag(tag);
        addView(tagView);
    }

    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new TagGroup.TagLayoutParams(getContext(), attributeSet);
    }

    /**
     * Assumes every child is a tag TextView added by addTag; the order of the list follows child
     * order.
     */
    public ArrayList<CommodityTag> getTags() {
        int count = getChildCount();
        ArrayList<CommodityTag> tags = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            final TextView tagView = getTagView(i);
            tags.add((CommodityTag) tagView.getTag());
        }
        return tags;
    }

    /**
     * Places chips row by row: x moves right by each width plus horizontalSpacing, and a chip that
     * would pass the right edge starts a new row below the tallest chip of the row before.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int viewWidth = r - l - getPaddingRight();
        int paddingTop = getPaddingTop();
        int childCount = getChildCount();
        int x = paddingLeft;
        int y = paddingTop;
        int lineMaxHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            final int width = child.getMeasuredWidth();
            // Sizes come from the last onMeasure pass; GONE children are skipped and take no
            // space.
            final int height = child.getMeasuredHeight();

            if (child.getVisibility() == GONE) {
                continue;
            }

            // need to wrap?
            if (x + width > viewWidth) {
                // Example: with viewWidth 100, spacing 4 and chips 60 and 50 wide, the first sits
                // at x 0 and x becomes 64; 64 + 50 is over 100, so the second goes to the next row
                // at y = row height + lineSpacing.
                y += lineMaxHeight + lineSpacing;
                x = paddingLeft;
                lineMaxHeight = height;
            } else {
                lineMaxHeight = Math.max(lineMaxHeight, height);
            }
            child.layout(x, y, x + width, y + height);
            x += width + horizontalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = 0;
        int width = 0;
        // Children are measured with the group's own specs before the loop, so their measured
        // sizes are ready for the wrapping sums.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        int x = 0;
        int y = 0;
        int row = 0;
        int lineMaxHeight = 0;
        for (int index = 0; index < childCount; index++) {
            final View child = getChildAt(index);
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            if (child.getVisibility() == GONE) {
                continue;
            }

            int lineWidth = x + childWidth;

            // Same wrap test as onLayout, measured against the width inside the padding, so both
            // passes break rows at the same children.
            if (lineWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                y += lineMaxHeight + lineSpacing;
                // The wrapped chip becomes the first of the new row, so x restarts at its width
                // plus spacing instead of zero.
                x = childWidth + horizontalSpacing;
                lineMaxHeight = childHeight;
                row++;
            } else {
                x += childWidth + horizontalSpacing;
                lineMaxHeight = Math.max(lineMaxHeight, childHeight);
            }
        }
        // x still includes the spacing after the last chip, so a single-row width carries one
        // extra horizontalSpacing. With no visible children, width and height come to the padding
        // alone.
        width = x;
        height = y + lineMaxHeight;
        height = height + getPaddingTop() + getPaddingBottom();
        // On one row the group wraps its content; once any chip wraps it takes the full offered
        // width. Example: width 200, chips 80, 80, 80, spacing 4: x goes 84, 168, then 248 is over
        // 200, so row becomes 1 and width is 200.
        if (row == 0) {
            width = width + getPaddingLeft() + getPaddingRight();
        } else {
            width = widthSize;
        }
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize : width,
                (heightMode == MeasureSpec.EXACTLY) ? heightSize : height);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State not written by this class is handed straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Restoring rebuilds the child views from the saved tags through setTags.
        setTags(savedState.tags);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.tags = getTags();
        return ss;
    }

    /**
     * A null list leaves the current tags in place, while an empty list removes them all.
     */
    public void setTags(List<CommodityTag> tags) {
        if (tags == null) {
            return;
        }
        removeAllViews();
        for (CommodityTag tag : tags) {
            addTag(tag);
        }
    }

    public static class TagLayoutParams extends android.view.ViewGroup.LayoutParams {
        public TagLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * Holds the tag list next to the superclass state; writeToParcel and the Parcel constructor
     * must handle the list in the same order after the super state.
     */
    static class SavedState extends BaseSavedState {
        private ArrayList<CommodityTag> tags;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            tags = new ArrayList<>();
            in.readList(tags, CommodityTag.class.getClassLoader());
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeList(tags);
        }
    }
}
