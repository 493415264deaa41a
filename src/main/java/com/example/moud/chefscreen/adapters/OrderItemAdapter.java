/*
 * RecyclerView adapter that shows each OrderItemParsingClass as a row with the item's name and
 * quantity.
 */
package com.example.moud.chefscreen.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.moud.chefscreen.R;
import com.example.moud.chefscreen.ServerConnection.OrderItemParsingClass;

import java.util.Collections;
import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemHolder> {
    public Context mContext;
    LayoutInflater inflater;
    /**
     * Empty until the constructor stores the caller's list by reference; changes to that list need
     * a notify call before they show.
     */
    List<OrderItemParsingClass> data = Collections.emptyList();

    //Constructor to initialize Context and List of data
    public OrderItemAdapter(Context context, List<OrderItemParsingClass> orderItemParsingClasses) {

        inflater = LayoutInflater.from(context);
        this.data = orderItemParsingClasses;
        mContext = context;
    }

    //Inflate LayoutItems
    @Override
    public OrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as ListAdapter, with its views read through OrderItemHolder.
        View view = inflater.inflate(R.layout.row_item_recycle_view, parent, false);
        return new OrderItemHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderItemHolder holder, int position) {
        final OrderItemParsingClass oipc = data.get(position);
        holder.tvItem.setText(oipc.getItemName());
        // The empty-string prefix makes text from the quantity, so setText does not take an int as
        // a string resource id.
        holder.tvItemQuantity.setText("" + oipc.getItemQuantity());

    }

    //Get Total cards
    @Override
    public int getItemCount() {
        return data.size();
    }

}
