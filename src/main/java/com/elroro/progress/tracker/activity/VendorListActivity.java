/*
 * Lists the vendors of the Site passed in the "extra_site" extra in a vertical RecyclerView with
 * divider lines. Tapping a vendor sends the worker from "extra_worker", the site and the chosen
 * vendor to Navigator, which opens the vendor confirmation screen. ButterKnife binds the views in
 * onCreate and releases them in onDestroy.
 */
package com.elroro.progress.tracker.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elroro.progress.tracker.Navigator;
import com.elroro.progress.tracker.R;
import com.elroro.progress.tracker.adapter.VendorListAdapter;
import com.elroro.progress.tracker.model.Site;
import com.elroro.progress.tracker.model.Worker;

public class VendorListActivity extends AppCompatActivity
      implements VendorListAdapter.VendorListAdapterListener
{
   private Navigator navigator = Navigator.getInstance();
   private Unbinder unbinder;
   private VendorListAdapter adapter;
   @BindView(R.id.recycler_view)
   RecyclerView recyclerView;
   @BindView(R.id.arrows)
   LinearLayout arrows;

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_vendor_list);
      // Binding must come after setContentView because it looks up recyclerView and arrows in the
      // inflated layout; both fields are null until this line runs.
      unbinder = ButterKnife.bind(this);

      adapter = new VendorListAdapter(this, this);
      RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
      recyclerView.setAdapter(adapter);

      // The caller must supply "extra_site"; if it is missing, getParcelable returns null and
      // getVendors throws.
      Site site = getIntent().getExtras().getParcelable("extra_site");
      adapter.setVendors(site.getVendors());

      // The arrows control is hidden when the screen opens, so the user cannot tap it until it is
      // made visible.
      arrows.setVisibility(View.GONE);
   }

   @Override
   protected void onDestroy()
   {
      // The unbinder is null if onCreate failed before the bind call, so the check avoids a second
      // error while the activity is torn down.
      if (unbinder != null)
      {
         unbinder.unbind();
      }
      super.onDestroy();
   }

   @Override
   public void onVendorClicked(Site.Vendor vendor)
   {
      // The site and worker are read again from the intent on each tap instead of being kept in
      // fields; a missing "extra_worker" is passed on as null.
      Bundle bundle = getIntent().getExtras();
      Site site = bundle.getParcelable("extra_site");
      Worker worker = bundle.getParcelable("extra_worker");
      navigator.navigateToConfirmVendorActivity(this, worker, site, vendor);
   }

   @OnClick(R.id.back)
   public void onBackBtnPressed()
   {
      onBackPressed();
   }

   @OnClick(R.id.arrows)
   public void onArrowsClicked()
   {
      Toast.makeText(this, "Sorting - not ready yet", Toast.LENGTH_SHORT).show();
   }
}
