/*
 * Shows each kitchen order as a card in a RecyclerView and lets the cook end it. onBindViewHolder
 * fills an OrderHolder from the OrderParsingClass at that position and picks the icon and label by
 * order type. For started orders it also wires a button that opens a dialog listing every item
 * through ListAdapter. The end-order button checks the trial flag, the order's started state and
 * MainActivity.END_ORDER_TYPE, then builds an AddFoodDoneValue from the order's first item and
 * posts it on the default EventBus, either at once or after a confirmation dialog.
 * DefineInnerItems fills the card's own item list with a fresh ListAdapter on every bind.
 */
package com.quavitec.chefscreen.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.quavitec.chefscreen.EventBusObjects.AddFoodDoneEvent;
import com.quavitec.chefscreen.Orders.AddFoodDoneValue;
import com.quavitec.chefscreen.Orders.MainActivity;
import com.quavitec.chefscreen.R;
import com.quavitec.chefscreen.ServerConnection.OrderDetails;
import com.quavitec.chefscreen.ServerConnection.OrderParsingClass;
import com.quavitec.chefscreen.ServerConnection.ServerRequestManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends RecyclerView.Adapter<OrderHolder> {
    /**
     * Hours, minutes and seconds, each padded to at least two digits; hours are not wrapped at 24,
     * so they can run to more digits.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * Read directly on every bind, count and click, so the list given to the constructor must not
     * be null; the empty default is always replaced there.
     */
    public List<OrderParsingClass> data = Collections.emptyList();
    public Context mContext;
    /**
     * Handed to every OrderHolder this adapter creates.
     */
    public int screenHeight;
    /**
     * A single counter for the whole adapter, raised by each end-order click on any card and only
     * written to the log.
     */
    int count = 0;
    LayoutInflater inflater;

    public OrderAdapter(Context context, List<OrderParsingClass> dataList, int screenHeight) {
        inflater = LayoutInflater.from(context);

        this.data = dataList;
        this.screenHeight = screenHeight;
        this.mContext = context;

    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_item, parent, false);
        return new OrderHolder(view, this.screenHeight);
    }

    /**
     * Splits a millisecond duration into whole hours plus the minutes and seconds left over. For
     * example, 3,725,000 ms gives 1 h, then 62 − 60 = 2 min and 3,725 − 3,720 = 5 s, shown as
     * 01:02:05.
     */
    private String GetTimeStringFormat(long d) {
        return (String.format(FORMAT,
                TimeUnit.MILLISECONDS.toHours(d),
                TimeUnit.MILLISECONDS.toMinutes(d) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(d)),
                TimeUnit.MILLISECONDS.toSeconds(d) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(d))));

    }

    @Override
    public void onBindViewHolder(final OrderHolder holder, final int position) {
        OrderParsingClass opc = data.get(position);

        // The empty-string prefix turns the numbers into text, so setText does not treat them as a
        // string resource id.
        holder.tvOrderId.setText("" + opc.getOrderId());
        holder.tvItemsCount.setText("" + opc.getItemsCount());
        holder.tvTimer.setText("" + GetTimeStringFormat(opc.getTimerCurrentValue()));
        // Reset on every bind so a recycled holder starts from the default timer color.
        holder.tvTimer.setBackgroundColor(mContext.getResources().getColor(R.color.colorTimerDefault));
        if (data.get(position).getOrderType() == 99) { // take away
            holder.tvTimer.setText(R.string.tv_takeaway_order);
            holder.iv_timer.setImageResource(R.drawable.ic_delivery);
        } else {
            // Every other order type shows the name the order carries, with the restaurant icon.
            holder.tvTimer.setText(data.get(position).getOrderTypeName());
            holder.iv_timer.setImageResource(R.drawable.ic_restaurant);
        }
        // A started order hides the inactive overlay and can open its full item list. Otherwise
        // the overlay shows and the listener is cleared, because a recycled holder would still
        // carry the listener from its previous order.
        if (opc.isStartTimer()) {
            holder.vUnActiveOrderBackColor.setVisibility(View.GONE);
            holder.btnFullItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final View mview = LayoutInflater.from(mContext)
                            .inflate(R.layout.big_order_list_dialog, null);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                    dialogBuilder.setView(mview);
                    ListView list = mview.findViewById(R.id.list_big_order);
                    // Passing false as the last argument to addHeaderView makes the header row
                    // unselectable.
                    ViewGroup header = (ViewGroup) inflater.inflate(R.layout.list_order_items_header, list, false);
                    list.addHeaderView(header, null, false);
                    ListAdapter normalAdapter = new ListAdapter(mContext, R.layout.big_order_list_dialog,
                            data.get(position).getmListOfOrderItem());
                    list.setAdapter(normalAdapter);
                    dialogBuilder
                            .setCancelable(true)
                            .setPositiveButton(mContext.getString(R.string.btn_Go_back),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                }
            });
        } else {
            holder.vUnActiveOrderBackColor.setVisibility(View.VISIBLE);
            holder.btnFullItems.setOnClickListener(null);
        }
        // Set on every bind, for started and inactive orders alike; the started check runs at
        // click time against the order at the captured position.
        holder.btnEndOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("you click me", "" + count++);
                // In the trial build nothing is posted and only a toast is shown.
                if (!ServerRequestManager.TRIAL) {

                    if (data.get(position).isStartTimer()) {

                        if (MainActivity.END_ORDER_TYPE == 0) { // ask for confirmation first
                            final View mView = LayoutInflater.from(mContext)
                                    .inflate(R.layout.dialog_confirm_end_order, null);
                            AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
                            mBuilder.setView(mView);
                            // These buttons belong to the custom layout, not to the dialog's own
                            // buttons, so each one has to dismiss the dialog itself.
                            final Button btn_confirm = mView.findViewById(R.id.btn_confirm);
                            final Button btn_cancel = mView.findViewById(R.id.btn_cancel);
                            final AlertDialog dialog = mBuilder.create();
                            dialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            btn_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Order-level fields come from the first item, so the order
                                    // needs at least one item or get(0) throws. Integer.parseInt
                                    // throws NumberFormatException when the branch number is not a
                                    // decimal integer, and then no event is posted.
                                    AddFoodDoneValue mAddFoodDoneValue = new AddFoodDoneValue();
                                    mAddFoodDoneValue.setPOSNumber(data.get(position).getmListOfOrderItem().get(0).getPOSNumber());
                                    mAddFoodDoneValue.setRestType(data.get(position).getmListOfOrderItem().get(0).getRestType());
                                    mAddFoodDoneValue.setBranchNumber(Integer.parseInt(
                                            data.get(position).getmListOfOrderItem().get(0).getBranchNumber()
                                    ));
                                    mAddFoodDoneValue.setSerial(data.get(position).getmListOfOrderItem().get(0).getSerial());
                                    mAddFoodDoneValue.setComputerName(data.get(position).getmListOfOrderItem().get(0).getComputerName());
                                    mAddFoodDoneValue.setGroupNumber(data.get(position).getmListOfOrderItem().get(0).getGroupNumber());
                                    // Posting on the default EventBus hands the value to whatever
                                    // subscribers are registered for AddFoodDoneEvent; the adapter
                                    // does not change data here.
                                    EventBus.getDefault().post(new AddFoodDoneEvent(mAddFoodDoneValue));
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // With any END_ORDER_TYPE other than 0 the event is posted without
                            // asking, using the same fields as the confirmed path.
                            AddFoodDoneValue mAddFoodDoneValue = new AddFoodDoneValue();
                            mAddFoodDoneValue.setPOSNumber(data.get(position).getmListOfOrderItem().get(0).getPOSNumber());
                            mAddFoodDoneValue.setRestType(data.get(position).getmListOfOrderItem().get(0).getRestType());
                            mAddFoodDoneValue.setBranchNumber(Integer.parseInt(
                                    data.get(position).getmListOfOrderItem().get(0).getBranchNumber()
                            ));
                            mAddFoodDoneValue.setSerial(data.get(position).getmListOfOrderItem().get(0).getSerial());
                            mAddFoodDoneValue.setComputerName(data.get(position).getmListOfOrderItem().get(0).getComputerName());
                            mAddFoodDoneValue.setGroupNumber(data.get(position).getmListOfOrderItem().get(0).getGroupNumber());
                            EventBus.getDefault().post(new AddFoodDoneEvent(mAddFoodDoneValue));
                        }

                    } else { // not active order
                        Toast.makeText(mContext, R.string.isNotActiveOrder, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // trial version
                    Toast.makeText(mContext, R.string.isTrialVersion, Toast.LENGTH_LONG).show();
                }

            }
        });


        //------------------------------- Define inner Items----------------------------------
        DefineInnerItems(holder, position);
        //---------------------------------------------End ----------------------------------
    }

    private void DefineInnerItems(final OrderHolder holder, final int position) {
        // A new ListAdapter is built on every bind, so the card's list shows the items of the
        // order that is at this position now.
        List<OrderDetails> list = data.get(position).getmListOfOrderItem();
        ListAdapter adapter = new ListAdapter(mContext, R.layout.row_item_recycle_view, list);
        holder.rvItems.setAdapter(adapter);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

}//end OrderAdapter class
