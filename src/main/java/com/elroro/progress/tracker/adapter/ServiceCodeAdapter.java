/*
 * Shows a site's service codes with an extra "Damage report" entry placed first.
 * setServiceCodeList rebuilds the whole list each time it is called. Each ServiceCodeViewHolder
 * receives the listener and the context, and a tap reports the chosen code together with its
 * position.
 */
package com.elroro.progress.tracker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elroro.progress.tracker.adapter.view_holder.ServiceCodeViewHolder;
import com.elroro.progress.tracker.model.Site;

import java.util.ArrayList;
import java.util.List;

public class ServiceCodeAdapter extends RecyclerView.Adapter<DefaultViewHolderWithListener> {
    private final List<Site.ServiceCode> serviceCodeList = new ArrayList<>();
    private final LayoutInflater inflater;
    private ServiceCodeAdapterListener listener;
    private final Context context;

    public ServiceCodeAdapter(Context context, ServiceCodeAdapterListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.context = context;
    }

    public void setServiceCodeList(List<Site.ServiceCode> list)
    {
        // Clearing first makes each call replace the list, so the "Damage report" entry is never
        // added twice.
        serviceCodeList.clear();

        // A new entry is built on every call; its null id sets it apart from the real codes that
        // follow it.
        Site.ServiceCode damageReport = new Site.ServiceCode();
        damageReport.setId(null);
        damageReport.setName("Damage report");
        serviceCodeList.add(damageReport);

        // Three codes passed in give four rows, with the real codes at positions 1 to 3. The list
        // must not be null, or addAll throws.
        serviceCodeList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public DefaultViewHolderWithListener onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceCodeViewHolder(parent, inflater, listener, context);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolderWithListener holder, int position) {
        holder.bindData(serviceCodeList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The count stays 0 until setServiceCodeList is first called, because the "Damage report"
        // entry is only added there.
        return serviceCodeList.size();
    }

    public interface ServiceCodeAdapterListener {
        void onServiceCodeClicked(Site.ServiceCode serviceCode, int position);
    }
}
