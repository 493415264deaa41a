/*
 * Fills ListView rows with an order's items, showing each item's foreign food name, quantity and
 * notes. It uses the view-holder pattern: a new row is inflated and gets an OrderItemListHolder as
 * its tag, and a recycled row reuses the holder from that tag.
 */
package com.quavitec.chefscreen.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.quavitec.chefscreen.R;
import com.quavitec.chefscreen.ServerConnection.OrderDetails;

import java.util.List;

public class ListAdapter extends ArrayAdapter<OrderDetails> {

    List<OrderDetails> mList;
    Context mContext;

    public ListAdapter(Context c, int resource, List<OrderDetails> list) {
        super(c, resource, list);
        this.mList = list;
        this.mContext = c;

    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemListHolder vh;
        // Android passes a previous row in convertView when it has one, so a row is inflated and
        // its findViewById lookups run only when there is none.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_item_recycle_view, parent, false);
            vh = new OrderItemListHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (OrderItemListHolder) convertView.getTag();
        }
        vh.tvItem.setText("" + mList.get(position).getForeignFoodName() + "");
        vh.tvItemQuantity.setText("" + mList.get(position).getQuantity());
        vh.tvItemNotes.setText(""+mList.get(position).getFoodNotes());
        return convertView;
    }


}
