/*
 * Holds the photo Uris behind a RecyclerView. The list starts with one placeholder entry at
 * position 0 for the add-photo tile, and each added photo goes after it. Every PhotoViewHolder
 * receives the listener and the context, and onAddPhotoClicked reports taps on that tile.
 */
package com.elroro.progress.tracker.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elroro.progress.tracker.adapter.view_holder.PhotoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<DefaultViewHolderWithListener> {
    private final List<Uri> photoUriList = new ArrayList<>();
    private final LayoutInflater inflater;
    private PhotoAdapterListener listener;
    private final Context context;

    public PhotoAdapter(Context context, PhotoAdapterListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.context = context;

        // placeholder entry for the "add photo" item
        photoUriList.add(Uri.parse("http://empty"));
    }

    /**
     * Returns the adapter's own list, placeholder included, so real photos start at index 1;
     * changes the caller makes to it are not announced to the RecyclerView.
     */
    public List<Uri> getPhotoUriList() {
        return photoUriList;
    }

    public void addPhotoUri(Uri photoUri) {
        // Starting from only the placeholder, two calls give a size of 3, with the newer photo at
        // position 2; every row is redrawn.
        this.photoUriList.add(photoUri);
        notifyDataSetChanged();
    }

    @Override
    public DefaultViewHolderWithListener onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(parent, inflater, listener, context);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolderWithListener holder, int position) {
        holder.bindData(photoUriList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The placeholder is counted, so the size is never below 1.
        return photoUriList.size();
    }

    public interface PhotoAdapterListener {
        void onAddPhotoClicked();
    }
}
