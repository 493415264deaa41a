package com.quavitec.chefscreen.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OrderRecyclerView extends RecyclerView {

    //Create Empty List
    List<View> mNonEmptyView = Collections.emptyList();
    List<View> mEmptyView = Collections.emptyList();

    //Create AdapterDataObserver object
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

    /**
     * A Custom RecyclerView which can handle the Empty View with OrderRecyclerView.
     *
     * @param context A Context of application
     */
    public OrderRecyclerView(Context context) {
        super(context);
    }

    /**
     * A Custom RecyclerView which can handle the Empty View with OrderRecyclerView.
     *
     * @param context A Context of application
     * @param attrs   A Attributes of attribute set.
     */
    public OrderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A Custom RecyclerView which can handle the Empty View with OrderRecyclerView.
     *
     * @param context  A Context of application
     * @param attrs    A Attributes of attribute set.
     * @param defStyle A default style attribute
     */
    public OrderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Toggle the empty and non-empty views by the adapter's item count.
     *
     */
    private void toggleView() {
        //Check Adapter and EmptyView with NoEmptyView
        if (getAdapter() != null && !mEmptyView.isEmpty() && !mNonEmptyView.isEmpty()) {
            if (getAdapter().getItemCount() == 0) {
                //Gone NonEmptyView List
                for (View view : mNonEmptyView) {
                    view.setVisibility(View.GONE);
                }
                setVisibility(View.GONE);

                //Visible EmptyView List
                for (View view : mEmptyView) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                //Visible NonEmptyView List
                for (View view : mNonEmptyView) {
                    view.setVisibility(View.VISIBLE);
                }
                setVisibility(View.VISIBLE);
                //Gone EmptyView List
                for (View view : mEmptyView) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Register AdapterDataObserver with setAdapter Register.
     *
     * @param adapter A Holds Adapter class
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(mAdapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mAdapterDataObserver);
            mAdapterDataObserver.onChanged();
        }
    }

    /**
     * Process to pass view for the visible.
     *
     * @param views A Holds View
     */
    public void showIfEmpty(View... views) {
        mEmptyView = Arrays.asList(views);
    }

    /**
     * Process to pass view for the Gone and set visible if data available in recycler view
     *
     * @param views A Holds View
     */
    public void hideIfEmpty(View... views) {
        mNonEmptyView = Arrays.asList(views);
    }
}
