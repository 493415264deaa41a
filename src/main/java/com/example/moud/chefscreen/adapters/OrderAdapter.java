/*
 * Binds each order to a card in a RecyclerView: its id, item count, an order-type label with icon,
 * and its items in an inner ListView. The full-items button opens a dialog listing the items, and
 * it is wired only for orders whose timer has started. After checking trial mode and timer state,
 * the end-order button posts an AddFoodDoneEvent on the default EventBus. Depending on
 * MainActivity.END_ORDER_TYPE it posts straight away or after a confirmation dialog. The data list
 * is held by reference, so the caller owns it and must notify the adapter after changing it.
 */
package com.example.moud.chefscreen.adapters;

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

import com.example.moud.chefscreen.EventBusObjects.AddFoodDoneEvent;
import com.example.moud.chefscreen.Orders.AddFoodDoneValue;
import com.example.moud.chefscreen.Orders.MainActivity;
import com.example.moud.chefscreen.R;
import com.example.moud.chefscreen.ServerConnection.OrderDetails;
import com.example.moud.chefscreen.ServerConnection.OrderParsingClass;
import com.example.moud.chefscreen.ServerConnection.ServerRequestManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends RecyclerView.Adapter<OrderHolder> {

    /**
     * Click counter, used only in the end-order log message.
     */
    int count = 0;
    public Context mContext;
    /**
     * Zero-padded hours, minutes and seconds; hours are not wrapped at 24.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    LayoutInflater inflater;

    public List<OrderParsingClass> data = Collections.emptyList();

    /**
     * Handed to each OrderHolder when a card is created.
     */
    public int screenHeight;

    //Constructor to initialize Context and List of data
    public OrderAdapter(Context context, List<OrderParsingClass> data, int screenHeight) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.screenHeight = screenHeight;
        mContext = context;
    }

    //Inflate LayoutItems
    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_item, parent, false);
        return new OrderHolder(view, screenHeight);
    }

    /**
     * Splits milliseconds into whole hours, then the minutes left after those hours, then the
     * seconds left after whole minutes. For example, 3,723,000 ms gives 1 h, 62 − 60 = 2 min and
     * 3,723 − 3,720 = 3 s, so the text is 01:02:03. 90,000,000 ms gives 25:00:00.
     */
    private String GetTimeStringFormat(long value) {

        String hms = String.format(FORMAT,
                TimeUnit.MILLISECONDS.toHours(value),
                TimeUnit.MILLISECONDS.toMinutes(value) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(value)),
                TimeUnit.MILLISECONDS.toSeconds(value) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(value)));

        return hms;
    }

    @Override
    public void onBindViewHolder(final OrderHolder holder, final int position) {
        // The click handlers below read data.get(position) when clicked rather than this opc, so
        // they use whatever order sits at that index at click time.
        final OrderParsingClass opc = data.get(position);
        holder.tvOrderId.setText("" + opc.getOrderId());
        holder.tvItemsCount.setText("" + opc.getItemsCount());
        holder.tvTimer.setText("" + GetTimeStringFormat(opc.getTimerCurrentValue()));
        holder.tvTimer.setBackgroundColor(mContext.getResources().getColor(R.color.colorTimerDefault));

        // Order type 99 gets the takeaway text and the delivery icon. Any other type shows its own
        // type name with the restaurant icon, and either branch replaces the timer text set above.
        if (data.get(position).getOrderType() == 99){
            holder.tvTimer.setText(R.string.tv_takeaway_order);
            holder.iv_timer.setImageResource(R.drawable.ic_delivery);
        } else {
            holder.tvTimer.setText(data.get(position).getOrderTypeName());
            holder.iv_timer.setImageResource(R.drawable.ic_restaurant);}

        // Holders are recycled, so both branches set the overlay visibility and the click
        // listener. Clearing the listener stops a card for a not-started order from keeping the
        // dialog handler of an earlier binding.
        if (opc.isStartTimer()) {
            holder.vUnActiveOrderBackColor.setVisibility(View.GONE);
            holder.btnFullItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                    View promptView = layoutInflater.inflate(R.layout.big_order_list_dialog, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                    alertDialogBuilder.setView(promptView);
                    ListView listview = promptView.findViewById(R.id.list_big_order);
                    // Added with isSelectable false, so tapping the header does nothing.
                    final View header = inflater.inflate(R.layout.list_order_items_header, listview, false);
                    listview.addHeaderView(header,null,false);
                    // ListAdapter inflates its own row layout in getView, so the resource passed
                    // here does not decide how the rows look.
                    ListAdapter adapter = new ListAdapter(mContext,  R.layout.big_order_list_dialog, data.get(position).getmListOfOrderItem());
                    listview.setAdapter(adapter);
                    // The dialog is cancelable, so back or a tap outside also closes it; the
                    // positive button only cancels it.
                    alertDialogBuilder.setCancelable(true).setPositiveButton(mContext.getString
                            (R.string.btn_Go_back), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            });
        } else {
            holder.vUnActiveOrderBackColor.setVisibility(View.VISIBLE);
            holder.btnFullItems.setOnClickListener(null);
        }
        holder.btnEndOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the counter and then increments it, so the first click logs 0.
                Log.e("you click me", "" + count++);
                // In trial mode every tap only shows a toast. Outside trial mode, an order whose
                // timer has not started also only gets a toast.
                if (!ServerRequestManager.TRIAL) {
                    if (data.get(position).isStartTimer() == true) {

                        // Mode 0 asks for confirmation in a custom dialog before posting; any
                        // other value posts at once.
                        if (MainActivity.END_ORDER_TYPE == 0) {
                            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
                            View promptView = layoutInflater.inflate(R.layout.dialog_confirm_end_order, null);
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                            dialogBuilder.setView(promptView);

                            final Button btnConfirm = promptView.findViewById(R.id.btn_confirm);
                            final Button btnCancel = promptView.findViewById(R.id.btn_cancel);

                            // The dialog is shown before the button listeners are set, and both
                            // buttons close it through this final reference.
                            final AlertDialog dialog = dialogBuilder.create();
                            dialog.show();
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            btnConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Order-level values are shared by all items, so the first item is used
                                    AddFoodDoneValue addFoodDoneValue = new AddFoodDoneValue();
                                    // The order needs at least one item, or get(0) throws
                                    // IndexOutOfBoundsException. parseInt throws
                                    // NumberFormatException if the branch number string is not an
                                    // integer.
                                    addFoodDoneValue.setPOSNumber(data.get(position).getmListOfOrderItem().get(0).getPOSNumber());
                                    addFoodDoneValue.setRestType(data.get(position).getmListOfOrderItem().get(0).getRestType());
                                    addFoodDoneValue.setBranchNumber(Integer.parseInt(data.get(position).getmListOfOrderItem().get(0).getBranchNumber()));
                                    addFoodDoneValue.setSerial(data.get(position).getmListOfOrderItem().get(0).getSerial());
                                    addFoodDoneValue.setComputerName(data.get(position).getmListOfOrderItem().get(0).getComputerName());
                                    // Any subscriber to AddFoodDoneEvent on the default bus
                                    // receives these five values.
                                    EventBus.getDefault().post(new AddFoodDoneEvent(addFoodDoneValue));
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // Builds the same five values as the confirm path, under the same
                            // non-empty and numeric preconditions.
                            AddFoodDoneValue addFoodDoneValue = new AddFoodDoneValue();
                            addFoodDoneValue.setPOSNumber(data.get(position).getmListOfOrderItem().get(0).getPOSNumber());
                            addFoodDoneValue.setRestType(data.get(position).getmListOfOrderItem().get(0).getRestType());
                            addFoodDoneValue.setBranchNumber(Integer.parseInt(data.get(position).getmListOfOrderItem().get(0).getBranchNumber()));
                            addFoodDoneValue.setSerial(data.get(position).getmListOfOrderItem().get(0).getSerial());
                            addFoodDoneValue.setComputerName(data.get(position).getmListOfOrderItem().get(0).getComputerName());
                            EventBus.getDefault().post(new AddFoodDoneEvent(addFoodDoneValue));
                        }

                    } else {
                        Toast.makeText(mContext, R.string.isNotActiveOrder, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.isTrialVersion, Toast.LENGTH_LONG).show();
                }
            }
        });
        // Runs on every bind, so the inner list always gets a fresh adapter for the current order.
        DefineInnerItems(holder, position);
    }

    /**
     * rvItems is a ListView, so the ArrayAdapter-based ListAdapter fills it with the order's item
     * rows.
     */
    private void DefineInnerItems(OrderHolder holder, int position) {

        List<OrderDetails> listOfItems = data.get(position).getmListOfOrderItem();
        ListAdapter listAdapter = new ListAdapter(mContext, R.layout.row_item_recycle_view, listOfItems);
        holder.rvItems.setAdapter(listAdapter);

    }

    //Get Total cards
    @Override
    public int getItemCount() {
        return data.size();
    }

}
