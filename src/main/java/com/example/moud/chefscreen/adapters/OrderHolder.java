/*
 * Holds the views of one order card. They are looked up once when the holder is created, so
 * binding can set them directly.
 */
package com.example.moud.chefscreen.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.moud.chefscreen.R;
import com.example.moud.chefscreen.widget.OrderRecyclerView;

class OrderHolder extends RecyclerView.ViewHolder {

    public TextView tvOrderId, tvItemsCount, tvTimer;
    public Button btnEndOrder;
    public LinearLayout linearTimer;
    public ListView rvItems;
    public RelativeLayout rvMain;
    public CardView cvOrder;
    /**
     * Overlay that OrderAdapter shows for orders whose timer has not started and hides for the
     * others.
     */
    public View vUnActiveOrderBackColor;
    /**
     * Package-private, so only code in this package, such as OrderAdapter, can reach the
     * full-items button and the type icon.
     */
    Button btnFullItems;
    ImageView iv_timer;
    public OrderRecyclerView orderRecyclerView;
    View RootView;

    /**
     * Keeps the item view as RootView, then resolves each child view from it.
     */
    public OrderHolder(View ItemView, int ScreenHeight) {
        super(ItemView);
        RootView = ItemView;
        InitViews(ItemView, ScreenHeight);

    }

    /**
     * Each field is null if the inflated layout has no view with that id, and binding would then
     * fail on that field.
     */
    private void InitViews(View itemView, int ScreenHeight) {


        tvOrderId = itemView.findViewById(R.id.tv_orderId);
        tvItemsCount = itemView.findViewById(R.id.tv_ItemsCount);
        tvTimer = itemView.findViewById(R.id.tv_Timer);
        btnEndOrder = itemView.findViewById(R.id.btn_endOrder);
        linearTimer = itemView.findViewById(R.id.layout_timer);
        rvItems = itemView.findViewById(R.id.rv_orderItems);
        iv_timer = itemView.findViewById(R.id.iv_timer);
        cvOrder = itemView.findViewById(R.id.cardview_main);
        rvMain = itemView.findViewById(R.id.relativeLayoutOfCardView);
        orderRecyclerView = itemView.findViewById(R.id.rv_order);
        vUnActiveOrderBackColor = itemView.findViewById(R.id.order_status_background);
        btnFullItems = itemView.findViewById(R.id.btn_ShowItems);


    }


}
