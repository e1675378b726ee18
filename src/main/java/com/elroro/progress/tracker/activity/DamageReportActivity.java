/*
 * Collects camera photos of a car's damage and sends them with a damage report. Captured photos go
 * into PhotoAdapter, shown in a two-column grid. OK uploads them one at a time through the
 * application's API service, collecting the returned UUIDs, then sends a DamageReportRequest built
 * from those UUIDs and from the registration number, site, worker and vendor in the launch intent.
 * The upload view shows during this work, and Enter and F6 are ignored while it shows. Success
 * moves to the confirmation screen, while any error hides the upload view and shows a toast.
 */
package com.elroro.progress.tracker.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elroro.progress.tracker.Navigator;
import com.elroro.progress.tracker.ProgressTrackerApplication;
import com.elroro.progress.tracker.R;
import com.elroro.progress.tracker.adapter.PhotoAdapter;
import com.elroro.progress.tracker.api.ExtendedCallback;
import com.elroro.progress.tracker.api.requests.DamageReportRequest;
import com.elroro.progress.tracker.api.responses.EmptyResponse;
import com.elroro.progress.tracker.api.responses.ErrorEntity;
import com.elroro.progress.tracker.api.responses.UuidResponse;
import com.elroro.progress.tracker.model.Site;
import com.elroro.progress.tracker.model.Worker;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DamageReportActivity extends AppCompatActivity implements PhotoAdapter.PhotoAdapterListener {

    /**
     * Request code for the camera intent, matched again in onActivityResult.
     */
    private static final int REQUEST_PICTURE_CAPTURE = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.upload_view)
    LinearLayout uploadView;
    @BindView(R.id.determinateBar)
    ProgressBar progressBar;
    @BindView(R.id.registration_number)
    TextView registrationNumber;
    private Unbinder unbinder;
    private Navigator navigator = Navigator.getInstance();
    private PhotoAdapter adapter;
    /**
     * MediaStore URI made for the capture in progress; onAddPhotoClicked sets it and
     * onActivityResult reads it when the camera returns.
     */
    private Uri pictureUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damage_report);
        unbinder = ButterKnife.bind(this);

        // This value is shown here and read again from the intent in closeDamageReport.
        String registrationNumber = getIntent().getStringExtra("extra_registration_number");
        this.registrationNumber.setText(registrationNumber);

        // This activity is the adapter's listener, and onAddPhotoClicked is its callback.
        adapter = new PhotoAdapter(this, this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // The upload view starts hidden, so the Enter and F6 keys work until an upload begins.
        uploadView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void onBackBtnPressed() {
        onBackPressed();
    }

    @OnClick(R.id.button_field)
    public void onOkBtnClicked() {
        // More than one adapter item is required. Uploading starts at index 1 of getPhotoUriList,
        // so its entry at index 0 is never uploaded.
        if (adapter.getItemCount() > 1) {
            uploadView.setVisibility(View.VISIBLE);
            // The upload view becomes visible here, and F6 and Enter are ignored while it is visible.
            uploadPhoto(1, new ArrayList<UUID>());
        }
    }

    /**
     * Setting a click listener makes the overlay clickable, so taps that reach it are consumed and
     * do nothing.
     */
    @OnClick(R.id.upload_view)
    public void onUploadViewClicked() {
        // Do nothing
    }

    @Override
    public void onAddPhotoClicked() {
        ContentValues contentValues = new ContentValues();
        // Inserting an empty row yields a content URI, and the camera app writes the full image to
        // it through EXTRA_OUTPUT.
        pictureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
        startActivityForResult(takePictureIntent, REQUEST_PICTURE_CAPTURE);
    }

    /**
     * Each successful upload starts the next, so uploads run strictly in list order and fileUuids
     * keeps that order. Reaching the list size sends the report. A failed upload ends the chain
     * without sending it, shows the error and hides the upload view, so OK can start again.
     */
    private void uploadPhoto(final int photoIndex, final ArrayList<UUID> fileUuids) {
        // An index equal to the list size ends the chain. With 3 entries, indices 1 and 2 are
        // uploaded and index 3 sends the report.
        if (photoIndex == adapter.getPhotoUriList().size()) {
            closeDamageReport(fileUuids);
        } else {
            Uri fileUri = adapter.getPhotoUriList().get(photoIndex);
            String filePath;
            // A content URI is turned into a file path by reading the DATA column of its row; any
            // other URI's path is used directly.
            if (fileUri != null && "content".equals(fileUri.getScheme())) {
                Cursor cursor = this.getContentResolver().query(fileUri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
                cursor.moveToFirst();

                filePath = cursor.getString(0);
                cursor.close();
            } else {
                filePath = fileUri.getPath();
            }

            ProgressTrackerApplication applicationCtx = (ProgressTrackerApplication) getApplication();
            final File file = new File(filePath);
            // The MIME type is looked up from the content resolver for the original URI, and the
            // file is sent as form part "photo" under its own name.
            RequestBody requestFile = RequestBody.create(MediaType.parse(getContentResolver().getType(fileUri)), file);
            MultipartBody.Part fileBody =
                    MultipartBody.Part.createFormData("photo", file.getName(), requestFile);

            applicationCtx.getApiService().reportDamageUploadAsset(fileBody)
                    .enqueue(new ExtendedCallback<UuidResponse>() {
                        @Override
                        public void onSuccess(UuidResponse response) {
                            // The UUID is added before the next call, so fileUuids matches upload
                            // order; the next request is enqueued before the progress bar moves.
                            fileUuids.add(response.getId());
                            uploadPhoto(photoIndex + 1, fileUuids);
                            // Each photo adds its share: with 3 photos (int) 33.33 = 33. The
                            // cast truncates, so the bar can end just below 100.
                            float increment = 100f / (adapter.getItemCount() - 1);
                            progressBar.incrementProgressBy((int) increment);
                        }

                        @Override
                        public void onError(ErrorEntity errorEntity) {
                            uploadView.setVisibility(View.GONE);
                            // The message shown is the first entry under "_global" in the error
                            // entity.
                            Toast.makeText(DamageReportActivity.this, errorEntity.get("_global").get(0), Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }

    private void closeDamageReport(ArrayList<UUID> fileUuids) {
        String registrationNumber = getIntent().getStringExtra("extra_registration_number");
        Site site = getIntent().getParcelableExtra("extra_site");
        Worker worker = getIntent().getParcelableExtra("extra_worker");
        Site.Vendor vendor = getIntent().getParcelableExtra("extra_vendor");
        ProgressTrackerApplication applicationCtx = (ProgressTrackerApplication) getApplication();

        DamageReportRequest damageReportRequest = new DamageReportRequest();
        // site, vendor and worker are dereferenced, so the launch intent must carry all three.
        damageReportRequest.setSiteId(site.getSiteId());
        damageReportRequest.setAssetPhotos(fileUuids);
        damageReportRequest.setRegistrationNumber(registrationNumber);
        damageReportRequest.setVendorId(vendor.getId());
        damageReportRequest.setWorkerId(worker.getId());

        // Only the last uploadPhoto call reaches this point, so the report is sent only after
        // every photo upload has succeeded.
        applicationCtx.getApiService().reportDamage(damageReportRequest)
                .enqueue(new ExtendedCallback<EmptyResponse>() {
                    @Override
                    public void onSuccess(EmptyResponse response) {
                        // Only success moves on. An error leaves the user here with its message
                        // and the upload view hidden.
                        navigator.navigateToSuccessConfirmActivity(DamageReportActivity.this);
                    }

                    @Override
                    public void onError(ErrorEntity error) {
                        uploadView.setVisibility(View.GONE);
                        Toast.makeText(DamageReportActivity.this, error.get("_global").get(0), Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                // A second upload chain is not started while one runs.
                if (uploadView.getVisibility() != View.VISIBLE) {
                    onOkBtnClicked();
                }
                break;
            case KeyEvent.KEYCODE_F6:
                if (uploadView.getVisibility() != View.VISIBLE) {
                    onAddPhotoClicked();
                }
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        // Enter and F6 return true even when their guard skips the action, so they are consumed
        // while an upload runs.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed capture adds nothing to the adapter, and its empty MediaStore row
        // is deleted.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICTURE_CAPTURE:
                    // Only a successful capture adds the URI; the switch ignores other request
                    // codes.
                    adapter.addPhotoUri(pictureUri);
                    break;
            }
        } else if (requestCode == REQUEST_PICTURE_CAPTURE && pictureUri != null) {
            getContentResolver().delete(pictureUri, null, null);
        }
    }
}
