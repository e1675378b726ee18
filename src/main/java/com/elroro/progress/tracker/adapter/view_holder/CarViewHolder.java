/*
 * Shows one car code in a list row and reports taps on the row container to the adapter listener;
 * CarViewHolder_ViewBinding fills tvCarCode and wires the click to onCarCodeClicked.
 */
package com.elroro.progress.tracker.adapter.view_holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elroro.progress.tracker.R;
import com.elroro.progress.tracker.adapter.CarListAdapter;
import com.elroro.progress.tracker.adapter.DefaultViewHolderWithListener;

public class CarViewHolder extends DefaultViewHolderWithListener<String, CarListAdapter.CarListAdapterListener> {

    @BindView(R.id.car_code)
    TextView tvCarCode;

    /**
     * Latest bound code, read by the click handler because rows are reused; null before the first
     * bindData.
     */
    private String carCode;

    public CarViewHolder(ViewGroup parent, LayoutInflater layoutInflater, CarListAdapter.CarListAdapterListener listener) {
        super(layoutInflater.inflate(R.layout.viewholder_car, parent, false), layoutInflater, listener);
    }

    @Override
    public  void bindData(String carCode, int position) {
        this.carCode = carCode;
        tvCarCode.setText(carCode);
    }

    @OnClick(R.id.container)
    public void onCarCodeClicked() {
        listener.onCarClicked(carCode);
    }
}
