/*
 * Caches the name and quantity text views of one item row for OrderItemAdapter.
 */
package com.example.moud.chefscreen.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.moud.chefscreen.R;

class OrderItemHolder extends RecyclerView.ViewHolder {

    public TextView tvItem,tvItemQuantity;

    public OrderItemHolder(View ItemView) {
        super(ItemView);

        // These ids match row_item_recycle_view, the layout that OrderItemAdapter inflates.
        tvItem = ItemView.findViewById(R.id.itemName);
        tvItemQuantity = ItemView.findViewById(R.id.ItemQuantity);

    }

}
