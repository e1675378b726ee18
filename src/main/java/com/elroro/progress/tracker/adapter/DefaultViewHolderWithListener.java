/*
 * Base class for the row holders: it stores a listener of type L, binds the subclass's ButterKnife
 * fields to itemView, and leaves bindData to each subclass.
 */
package com.elroro.progress.tracker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

public abstract class DefaultViewHolderWithListener<T, L> extends RecyclerView.ViewHolder
{

   public L listener;

   public DefaultViewHolderWithListener(View itemView, LayoutInflater layoutInflater, L listener)
   {
      super(itemView);
      this.listener = listener;
      // Binding uses the holder's runtime class, so the subclass fields are filled here, before
      // the subclass constructor body runs.
      ButterKnife.bind(this, itemView);
   }

   public abstract void bindData(T model, int position);

   public Context context()
   {
      return itemView.getContext();
   }
}
