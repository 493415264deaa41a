/*
 * Keeps the name and quantity text views of a row_item_recycle_view row, so OrderItemAdapter looks
 * them up only once per row.
 */
package com.quavitec.chefscreen.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quavitec.chefscreen.R;

class OrderItemHolder extends RecyclerView.ViewHolder {
    public TextView tvItem, tvItemQuantity;

    public OrderItemHolder(View itemView) {
        super(itemView);
        tvItem = itemView.findViewById(R.id.itemName);
        tvItemQuantity = itemView.findViewById(R.id.ItemQuantity);
    }
}
