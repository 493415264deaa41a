/*
 * Extends RecyclerView to switch between the list and an empty state whenever the adapter's data
 * changes. setAdapter registers one observer on the new adapter and removes it from the old one.
 * Every observer callback calls toggleView, which shows or hides two caller-supplied groups of
 * views based on the item count. Call showIfEmpty and hideIfEmpty before setAdapter, because
 * setAdapter runs the first toggle right away.
 */
package com.example.moud.chefscreen.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OrderRecyclerView extends RecyclerView {
    /**
     * Both lists start empty, and toggleView does nothing until both have been set.
     */
    List<View> mNonEmptyView = Collections.emptyList();
    List<View> mEmptyView = Collections.emptyList();

    public OrderRecyclerView(Context context) {
        super(context);
    }

    public OrderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    private AdapterDataObserver mAdapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            toggleView();

        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            toggleView();


        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            toggleView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            toggleView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            toggleView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            toggleView();
        }
    };

    // Swaps visibility between the list (and its companion views) and the empty-state views
    private void toggleView() {
        // Does nothing if there is no adapter or if either view group was never supplied.
        if (getAdapter() != null && !mEmptyView.isEmpty() && !mNonEmptyView.isEmpty()) {
            // For example, with 0 items the list and the hideIfEmpty views become GONE and the
            // showIfEmpty views become VISIBLE. With 3 items it is the reverse.
            if (getAdapter().getItemCount() == 0) {
                for (View nonEmpyView : mNonEmptyView) {
                    nonEmpyView.setVisibility(View.GONE);

                }
                setVisibility(View.GONE);
                for (View emptyView : mEmptyView) {
                    emptyView.setVisibility(View.VISIBLE);

                }

            } else {
                for (View nonEmpyView : mNonEmptyView) {
                    nonEmpyView.setVisibility(View.VISIBLE);
                }
                setVisibility(View.VISIBLE);

                for (View emptyView : mEmptyView) {
                    emptyView.setVisibility(View.GONE);

                }

            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            // Unregisters from the old adapter so it stops toggling this view after the swap.
            getAdapter().unregisterAdapterDataObserver(mAdapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mAdapterDataObserver);
            // Applies the visibility for the new adapter's current contents without waiting for a
            // data change.
            mAdapterDataObserver.onChanged();
        }
    }

    public void showIfEmpty(View... views) {
        // Replaces any earlier list, so each call must pass the complete set of views.
        mEmptyView = Arrays.asList(views);
    }

    public void hideIfEmpty(View... views) {
        mNonEmptyView = Arrays.asList(views);

    }

}
