/*
 * Shows one vendor row with its name and a fixed image resource, and reports taps on the row
 * container to the adapter listener with the bound vendor.
 */
package com.elroro.progress.tracker.adapter.view_holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elroro.progress.tracker.R;
import com.elroro.progress.tracker.adapter.DefaultViewHolderWithListener;
import com.elroro.progress.tracker.adapter.VendorListAdapter;
import com.elroro.progress.tracker.model.Site;

public class VendorViewHolder extends DefaultViewHolderWithListener<Site.Vendor, VendorListAdapter.VendorListAdapterListener> {

    @BindView(R.id.vendor_name)
    TextView vendorName;

    @BindView(R.id.vendor_image)
    ImageView vendorImage;

    /**
     * Latest bound vendor, read on click because the row is reused; null before the first
     * bindData.
     */
    private Site.Vendor vendor;


    public VendorViewHolder(ViewGroup parent, LayoutInflater layoutInflater, VendorListAdapter.VendorListAdapterListener listener) {
        super(layoutInflater.inflate(R.layout.viewholder_vendor, parent, false), layoutInflater, listener);
    }

    @Override
    public  void bindData(Site.Vendor vendor, int position) {
        this.vendor = vendor;
        vendorName.setText(vendor.getName());
        // The same drawable is set for every vendor, so no image from an earlier row survives
        // reuse.
        vendorImage.setImageResource(R.drawable.progress_tracker);
    }

    @OnClick(R.id.container)
    public void onVendorClicked() {
        listener.onVendorClicked(vendor);
    }
}
