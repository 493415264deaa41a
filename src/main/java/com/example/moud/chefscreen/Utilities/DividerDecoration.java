/*
 * Spaces out RecyclerView items laid out by a LinearLayoutManager, using the theme's listDivider
 * drawable for sizing. The spacing comes from getItemOffsets, which adds space below each item
 * only for vertical lists. onDraw draws nothing and only checks the layout manager. drawVertical
 * and drawHorizontal paint the drawable after each child when called with a canvas.
 */
package com.example.moud.chefscreen.Utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Index 0 of the styled attributes read in the constructor corresponds to this single entry.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public static final int HORIZONTAL_LIST = LinearLayoutManager.HORIZONTAL;

    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private Drawable mDivider;
    boolean NoMargin = false;

    public DividerDecoration(Context context, boolean NoMargin) {
        this.NoMargin = NoMargin;
        // The TypedArray is recycled right after reading, as Android requires; the drawable it
        // returned stays usable.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }


    /**
     * A non-linear layout manager becomes an IllegalStateException; a null one passes the cast and
     * fails later with a NullPointerException.
     */
    private int getOrientation(RecyclerView c) {
        try {
            RecyclerView.LayoutManager layoutManager = c.getLayoutManager();
            return ((LinearLayoutManager) layoutManager).getOrientation();
        } catch (ClassCastException e) {
            throw new IllegalStateException(
                    "DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // only validates the layout manager; dividers are drawn via item offsets
        getOrientation(parent);
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For a child ending at 300 px with an 8 px bottom margin and a 2 px divider, the
            // divider spans 308 to 310, clamped inside the padded area.
            final int top_ = Math.max(top, child.getBottom() + params.bottomMargin);
            final int bottom_ = Math.min(bottom, top_ + mDivider.getIntrinsicHeight());
            mDivider.setBounds(left, top_, right, bottom_);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int left_ = parent.getPaddingLeft();
        final int right_ = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider begins past the child's right edge and right margin, never left of the
            // left padding.
            final int left = Math.max(left_, child.getRight() + params.rightMargin);
            final int right = Math.min(right_, left + mDivider.getIntrinsicHeight());
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (getOrientation(parent) == VERTICAL_LIST) {
            if (NoMargin) {
                // Adds a compact 5 px gap below each item when no margin is wanted.
                outRect.set(0, 0, 0, 5);
            } else {
                // Otherwise the gap is the divider height plus 20 px, e.g. a 2 px divider gives 22
                // px.
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight() + 20);
            }
        } else {
            // Horizontal lists get no extra space.
            outRect.set(0, 0, 0, 0);
        }
    }
}
