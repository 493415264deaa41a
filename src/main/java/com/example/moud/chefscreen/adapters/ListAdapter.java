/*
 * ArrayAdapter that shows each order item's name, quantity and notes as a row of a plain ListView,
 * and reuses row views through a holder kept in each view's tag.
 */
package com.example.moud.chefscreen.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.example.moud.chefscreen.R;
import com.example.moud.chefscreen.ServerConnection.OrderDetails;

import java.util.List;

public class ListAdapter extends ArrayAdapter<OrderDetails> {

    Context mContext;
    List<OrderDetails> mList;

    public ListAdapter(@NonNull Context context, int resource, List<OrderDetails> list) {
        super(context, resource, list);
        mList = list;
        mContext = context;
    }

    /**
     * Inflates a row only when no recycled view is passed in, and stores an OrderItemListHolder in
     * its tag so later calls skip the findViewById lookups.
     */
    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemListHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate( R.layout.row_item_recycle_view, parent, false);
            holder = new OrderItemListHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderItemListHolder) convertView.getTag();
        }
        // Concatenating with an empty string turns each value into text. A null name or null notes
        // therefore shows as the word null, and an int quantity is not taken as a resource id.
        holder.tvItem.setText(""+mList.get(position).getForeignFoodName());
        holder.tvItemQuantity.setText(""+mList.get(position).getQuantity());
        holder.tvItemNotes.setText(""+mList.get(position).getFoodNotes());
        return convertView;
    }
}
