/*
 * Renders one photo cell. Position 0 is an add-photo tile with two captions and a rounded border,
 * and every other position hides those and loads the given Uri with Glide, center-cropped with
 * rounded corners. Taps on the image reach the listener only on the add tile. The bound position
 * is stored so the click handler can tell which case it is in.
 */
package com.elroro.progress.tracker.adapter.view_holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elroro.progress.tracker.R;
import com.elroro.progress.tracker.adapter.DefaultViewHolderWithListener;
import com.elroro.progress.tracker.adapter.PhotoAdapter;
import com.elroro.progress.tracker.util.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PhotoViewHolder extends DefaultViewHolderWithListener<Uri, PhotoAdapter.PhotoAdapterListener> {

    @BindView(R.id.photo_layout)
    FrameLayout photoLayout;

    @BindView(R.id.photo)
    RoundedImageView photo;

    @BindView(R.id.text)
    TextView textView;

    @BindView(R.id.text2)
    TextView scanBtn;

    /**
     * Context passed to the Glide calls and to CenterCrop.
     */
    private final Context context;
    private int position;


    public PhotoViewHolder(ViewGroup parent, LayoutInflater inflater, PhotoAdapter.PhotoAdapterListener listener, Context context) {
        super(inflater.inflate(R.layout.viewholder_photo_area, parent, false), inflater, listener);
        this.context = context;

    }


    @Override
    public void bindData(Uri uri, int position) {

        // Stored before branching, so onAddPhotoClicked sees the position of the current binding
        // rather than an earlier binding of this reused view.
        this.position = position;
        if(position >0 ){
            loadImage(uri);
        }else {
            // A load still running for an earlier binding of this reused view is cancelled, and
            // resource 0 clears any image it left.
            Glide.with(context).clear(photo);
            photo.setImageResource(0);
            textView.setVisibility(View.VISIBLE);
            scanBtn.setVisibility(View.VISIBLE);
            photoLayout.setBackgroundResource(R.drawable.photo_rounded_border);
        }
    }

    @OnClick(R.id.photo)
    public void onAddPhotoClicked() {
        // Tiles showing a loaded photo ignore taps; for example, a tap at position 3 does nothing.
        if(position == 0) {
            listener.onAddPhotoClicked();
        }
    }

    public void loadImage(Uri uri) {
        // Captions and border are hidden here because a reused view may last have shown the add
        // tile.
        textView.setVisibility(View.GONE);
        scanBtn.setVisibility(View.GONE);
        photoLayout.setBackground(null);

        // Crops first to fill the view, then rounds all four corners with a 2-pixel radius and no
        // margin.
        MultiTransformation<Bitmap> multiTransformation =
                new MultiTransformation<>(new CenterCrop(context), new RoundedCornersTransformation(
                        2, 0, RoundedCornersTransformation.CornerType.ALL));

        Glide.with(context)
                .load(uri)
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(photo);
    }
}
