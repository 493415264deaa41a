/*
 * Holds the views of one order card from the row_item layout, found once when the holder is built
 * so that OrderAdapter can refill them on each bind.
 */
package com.quavitec.chefscreen.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavitec.chefscreen.R;
import com.quavitec.chefscreen.widget.OrderRecyclerView;

class OrderHolder extends RecyclerView.ViewHolder {
    /**
     * Filled by OrderAdapter with the order id, the item count and the order type label.
     */
    public TextView tvOrderId, tvItemsCount, tvTimer;
    public Button btnEndOrder;
    /**
     * Wired only for started orders, to open the dialog with the full item list.
     */
    Button btnFullItems;
    ImageView iv_timer;
    public LinearLayout linearTimer;
    /**
     * A ListView that OrderAdapter fills with the order's items through ListAdapter.
     */
    public ListView rvItems;
    View RootView;
    public OrderRecyclerView orderRecyclerView;
    public CardView cvOrder;
    public RelativeLayout rvMain;
    /**
     * Shown over the card for orders whose timer has not started.
     */
    public View vUnActiveOrderBackColor;

    public OrderHolder(View itemView, int scroll) {
        super(itemView);
        // Keeps the row view in RootView before the lookups run.
        RootView = itemView;
        InitViews(itemView, scroll);
    }

    /**
     * Each lookup returns null if row_item lacks that id. The fields assume the view types declared
     * in the layout.
     */
    private void InitViews(View itemView, int scroll) {

        tvOrderId = itemView.findViewById(R.id.tv_orderId);
        tvItemsCount = itemView.findViewById(R.id.tv_ItemsCount);
        tvTimer = itemView.findViewById(R.id.tv_Timer);
        btnEndOrder = itemView.findViewById(R.id.btn_endOrder);
        linearTimer = itemView.findViewById(R.id.layout_timer);
        rvItems = itemView.findViewById(R.id.rv_orderItems);
        iv_timer = itemView.findViewById(R.id.iv_timer);
        cvOrder = itemView.findViewById(R.id.cardview_main);
        rvMain = itemView.findViewById(R.id.relativeLayoutOfCardView);
        // The layout must declare the app's OrderRecyclerView class here, or this assignment fails.
        orderRecyclerView = itemView.findViewById(R.id.rv_order);
        vUnActiveOrderBackColor = itemView.findViewById(R.id.order_status_background);
        btnFullItems = itemView.findViewById(R.id.btn_ShowItems);


    }
}
