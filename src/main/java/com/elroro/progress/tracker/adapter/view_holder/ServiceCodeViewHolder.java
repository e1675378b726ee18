/*
 * Shows one service code entry as a list row, writing its name and code text and then colouring
 * the name deep red at position 0 and black elsewhere. Taps on the row container send the bound
 * entry and its position to the adapter listener.
 */
package com.elroro.progress.tracker.adapter.view_holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elroro.progress.tracker.R;
import com.elroro.progress.tracker.adapter.DefaultViewHolderWithListener;
import com.elroro.progress.tracker.adapter.ServiceCodeAdapter;
import com.elroro.progress.tracker.model.Site;

public class ServiceCodeViewHolder extends DefaultViewHolderWithListener<Site.ServiceCode, ServiceCodeAdapter.ServiceCodeAdapterListener> {

    @BindView(R.id.service_name)
    TextView serviceName;

    @BindView(R.id.service_code)
    TextView tvServiceCode;

    private Site.ServiceCode serviceCode;

    /**
     * Used only to resolve colour resources through ContextCompat.
     */
    private final Context context;
    private int position;

    public ServiceCodeViewHolder(ViewGroup parent, LayoutInflater layoutInflater, ServiceCodeAdapter.ServiceCodeAdapterListener listener, Context context) {
        super(layoutInflater.inflate(R.layout.viewholder_service_code, parent, false), layoutInflater, listener);
        this.context = context;
    }

    @Override
    public  void bindData(Site.ServiceCode serviceCode, int position) {
        // Entry and position are kept for the click handler, since this view is reused for other
        // rows.
        this.serviceCode = serviceCode;
        this.position = position;

        serviceName.setText(serviceCode.getName());
        tvServiceCode.setText(serviceCode.getServiceCode());

        // Every branch sets both the colour and the visibility, so a reused row never keeps the
        // red from position 0; for example, position 2 turns black and hides the code view.
        switch (position){
            case 0:
                serviceName.setTextColor(ContextCompat.getColor(context, R.color.deep_red));
                tvServiceCode.setVisibility(View.GONE);
                break;
            default:
                serviceName.setTextColor(ContextCompat.getColor(context, R.color.black));
                tvServiceCode.setVisibility(View.GONE);
                break;
        }

    }

    @OnClick(R.id.container)
    public void onServiceCodeClicked() {
        listener.onServiceCodeClicked(serviceCode, position);
    }

}
