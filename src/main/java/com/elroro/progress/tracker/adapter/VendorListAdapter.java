/*
 * Shows a list of Site.Vendor items, one VendorViewHolder per row, and every holder shares one
 * listener. setVendors replaces the whole list. VendorListActivity implements
 * VendorListAdapterListener and opens the confirmation screen for the vendor that was tapped.
 */
package com.elroro.progress.tracker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elroro.progress.tracker.adapter.view_holder.VendorViewHolder;
import com.elroro.progress.tracker.model.Site;

import java.util.ArrayList;
import java.util.List;

public class VendorListAdapter extends RecyclerView.Adapter<DefaultViewHolderWithListener>
{
   private final List<Site.Vendor> vendors = new ArrayList<>();
   private VendorListAdapterListener listener;
   private final LayoutInflater inflater;

   public VendorListAdapter(Context context, VendorListAdapterListener listener)
   {
      this.listener = listener;
      this.inflater = LayoutInflater.from(context);
   }

   @Override
   public DefaultViewHolderWithListener onCreateViewHolder(ViewGroup parent, int viewType)
   {
      return new VendorViewHolder(parent, inflater, listener);
   }

   @Override
   public void onBindViewHolder(DefaultViewHolderWithListener holder, int position)
   {
      // The holder receives the vendor and its row index.
      holder.bindData(vendors.get(position), position);
   }

   @Override
   public int getItemCount()
   {
      return vendors != null ? vendors.size() : 0;
   }

   public void setVendors(List<Site.Vendor> vendors)
   {
      // The elements are copied into the adapter's own list, so adding to or removing from the
      // caller's list afterwards does not change the rows; the argument must not be null.
      this.vendors.clear();
      this.vendors.addAll(vendors);
      notifyDataSetChanged();
   }

   public interface VendorListAdapterListener
   {
      /**
       * Called with the vendor of the row that was tapped.
       */
      void onVendorClicked(Site.Vendor vendor);
   }
}
