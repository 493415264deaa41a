/*
 * Plain holder that ListAdapter stores as a row's tag, keeping the name, quantity and notes text
 * views so recycled rows skip the lookups.
 */
package com.quavitec.chefscreen.adapters;

import android.view.View;
import android.widget.TextView;

import com.quavitec.chefscreen.R;

class OrderItemListHolder {
    public TextView tvItem, tvItemQuantity, tvItemNotes;

    public OrderItemListHolder(View itemView) {

        tvItem = itemView.findViewById(R.id.itemName);
        tvItemQuantity = itemView.findViewById(R.id.ItemQuantity);
        tvItemNotes = itemView.findViewById(R.id.tvItemNotes);
    }
}
