/*
 * Item decoration for RecyclerView lists laid out by a LinearLayoutManager, using the theme's list
 * divider drawable. getItemOffsets reserves space below each item in vertical lists and none in
 * horizontal ones. getOrientation enforces the layout manager type each time it is called.
 * drawVertical and drawHorizontal paint the divider along each visible child's bottom or right
 * edge, clamped to the parent's padding.
 */
package com.quavitec.chefscreen.Utilities;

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
     * Read through obtainStyledAttributes so the divider follows the current theme.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * These values match LinearLayoutManager's HORIZONTAL (0) and VERTICAL (1), which
     * getItemOffsets compares against directly.
     */
    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;
    /**
     * When true, vertical items get a fixed 5 px gap instead of the divider height plus 20.
     */
    boolean NoMargin = false;
    private Drawable mDivider;

    public DividerDecoration(Context context, boolean noMargin) {
        NoMargin = noMargin;
        // The TypedArray is recycled right after the drawable is read.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Throws IllegalStateException when the list uses any other layout manager type, so misuse
     * fails on the first layout or draw.
     */
    private int getOrientation(RecyclerView parent) {
        LinearLayoutManager layoutManager;
        try {
            layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        } catch (ClassCastException e) {
            throw new IllegalStateException("DividerDecoration can only be used with a LinearLayoutManager.", e);
        }
        return layoutManager.getOrientation();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Called only for its check; it throws if the layout manager is not linear.
        getOrientation(parent);
    }

    /**
     * For each visible child, the divider starts below the child's bottom margin and is as tall as
     * the drawable, clamped between the parent's top and bottom padding. Example: child bottom
     * 100, bottom margin 4 and divider height 2 give bounds from 104 to 106 across the padded
     * width.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int top = parent.getPaddingTop();

        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        int dividerTop;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            dividerTop = Math.max(top, child.getBottom() + params.bottomMargin);
            int dividerBottom = Math.min(bottom, dividerTop + mDivider.getIntrinsicHeight());
            mDivider.setBounds(left, dividerTop, right, dividerBottom);
            mDivider.draw(c);
        }
    }

    /**
     * Mirrors drawVertical along the x axis: each divider starts after the child's right margin,
     * and its width is taken from the drawable's intrinsic height, clamped to the padded right
     * edge.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        int dividerLeft;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            dividerLeft = Math.max(left, child.getRight() + params.rightMargin);
            int dividerRight = Math.min(right, dividerLeft + mDivider.getIntrinsicHeight());
            mDivider.setBounds(dividerLeft, top, dividerRight, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Example: with a 2 px divider and NoMargin false, each vertical item gets 22 px of space
        // below it.
        int orientation = getOrientation(parent);
        if (orientation == VERTICAL_LIST) {
            if (NoMargin)
                outRect.set(0, 0, 0, 5);
            else
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight() + 20);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
