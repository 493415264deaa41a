/*
 * Plain tag object for ListAdapter, not a RecyclerView holder, that caches a ListView row's name,
 * quantity and notes views.
 */
package com.example.moud.chefscreen.adapters;

import android.view.View;
import android.widget.TextView;

import com.example.moud.chefscreen.R;

class OrderItemListHolder {

    public TextView tvItem,tvItemQuantity, tvItemNotes;

    public OrderItemListHolder(View ItemView) {

        tvItem = ItemView.findViewById(R.id.itemName);
        tvItemQuantity = ItemView.findViewById(R.id.ItemQuantity);
        tvItemNotes = ItemView.findViewById(R.id.tvItemNotes);

    }

}
