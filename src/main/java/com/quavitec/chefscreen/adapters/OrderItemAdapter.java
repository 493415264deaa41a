/*
 * Shows order items in a RecyclerView as one row_item_recycle_view row per OrderItemParsingClass,
 * with its name and quantity. onCreateViewHolder inflates each row into an OrderItemHolder, and
 * onBindViewHolder fills it from the list given to the constructor.
 */
package com.quavitec.chefscreen.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavitec.chefscreen.R;
import com.quavitec.chefscreen.ServerConnection.OrderItemParsingClass;

import java.util.Collections;
import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemHolder> {

    List<OrderItemParsingClass> data = Collections.emptyList();
    public Context mContext;
    LayoutInflater inflater;

    public OrderItemAdapter(Context context, List<OrderItemParsingClass> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.mContext = context;
    }

    @Override
    public OrderItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_item_recycle_view, parent, false);
        return new OrderItemHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderItemHolder holder, int position) {
        OrderItemParsingClass oipc = data.get(position);

        holder.tvItem.setText(oipc.getItemName());
        // The empty-string prefix turns the quantity into text, so setText does not read it as a
        // resource id.
        holder.tvItemQuantity.setText("" + oipc.getItemQuantity());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
