/*
 * Shows a list of car code strings, one CarViewHolder per row. Every holder receives the same
 * listener, and CarListAdapterListener.onCarClicked reports the code of the car the user chose.
 */
package com.elroro.progress.tracker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elroro.progress.tracker.adapter.view_holder.CarViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter<DefaultViewHolderWithListener> {
    private final List<String> carCodeList = new ArrayList<>();
    private final LayoutInflater inflater;
    private CarListAdapterListener listener;

    public CarListAdapter(Context context, CarListAdapterListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public DefaultViewHolderWithListener onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout type, so viewType is ignored.
        return new CarViewHolder(parent, inflater, listener);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolderWithListener holder, int position) {
        // The holder receives both the code and its row index.
        holder.bindData(carCodeList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return carCodeList != null ? carCodeList.size() : 0;
    }

    public void setCarCodes(List<String> cars)
    {
        // New codes are added after the existing ones: calling with [A, B] and then with [C] gives
        // three rows.
        this.carCodeList.addAll(cars);
        notifyDataSetChanged();
    }

    public interface CarListAdapterListener {
        void onCarClicked(String carCode);
    }
}
