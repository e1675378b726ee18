/*
 * Links VendorListActivity's annotated fields and click methods to real views. It finds
 * recyclerView and arrows under a root view and casts them, then attaches debounced click
 * listeners that call onArrowsClicked and onBackBtnPressed. unbind clears the fields and removes
 * both listeners. A second call to unbind throws.
 */
package com.elroro.progress.tracker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elroro.progress.tracker.R;

public class VendorListActivity_ViewBinding implements Unbinder
{
   private VendorListActivity target;

   /**
    * Each of these fields keeps a view that has a click listener, so that unbind can detach it
    * later.
    */
   private View view2131296286;
   private View view2131296289;

   @UiThread
   public VendorListActivity_ViewBinding(VendorListActivity target)
   {
      // With no root given, the window's decor view is used, so the search covers the whole
      // activity layout.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public VendorListActivity_ViewBinding(final VendorListActivity target, View source)
   {
      this.target = target;

      View view;
      // Throws if the view is missing or has the wrong type; the quoted text names the field in
      // the error message.
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
      // One lookup serves both the arrows field and its click handler.
      view = Utils.findRequiredView(source, R.id.arrows, "field 'arrows' and method 'onArrowsClicked'");
      target.arrows = Utils.castView(view, R.id.arrows, "field 'arrows'", LinearLayout.class);
      view2131296286 = view;
      // The debouncing listener drops extra taps that arrive before the next frame, so a quick
      // double tap runs the handler only once.
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            target.onArrowsClicked();
         }
      });
      view = Utils.findRequiredView(source, R.id.back, "method 'onBackBtnPressed'");
      view2131296289 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
         @Override
         public void doClick(View p0)
         {
            target.onBackBtnPressed();
         }
      });
   }

   @Override
   @CallSuper
   public void unbind()
   {
      VendorListActivity target = this.target;
      if (target == null)
         throw new IllegalStateException("Bindings already cleared.");
      // The target is cleared first, so a repeated call sees null above and throws.
      this.target = null;

      target.recyclerView = null;
      target.arrows = null;

      view2131296286.setOnClickListener(null);
      view2131296286 = null;
      view2131296289.setOnClickListener(null);
      view2131296289 = null;
   }
}
