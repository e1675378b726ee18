/*
 * Start screen where the user picks a scan mode, either by tapping one of two buttons or by
 * pressing F1 or F2, and the scan screen is then opened through the shared Navigator with one
 * request code per mode. When a scan returns RESULT_OK, the scanned id and method are sent to the
 * API's worker authorization call. A successful response is mapped to a Worker and handed to the
 * profile screen, and an error shows the first "_global" message in a toast. View fields are bound
 * in onCreate and released in onDestroy through the stored Unbinder.
 */
package com.elroro.progress.tracker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elroro.progress.tracker.FunctionalButton;
import com.elroro.progress.tracker.Navigator;
import com.elroro.progress.tracker.ProgressTrackerApplication;
import com.elroro.progress.tracker.R;
import com.elroro.progress.tracker.api.ExtendedCallback;
import com.elroro.progress.tracker.api.requests.AuthorizeWorkerOrSiteRequest;
import com.elroro.progress.tracker.api.responses.ErrorEntity;
import com.elroro.progress.tracker.api.responses.WorkerResponse;
import com.elroro.progress.tracker.mapper.WorkerMapper;
import com.elroro.progress.tracker.model.Worker;

public class MainActivity extends AppCompatActivity {
  /**
   * Both buttons are set by ButterKnife.bind in onCreate and set back to null by unbind in
   * onDestroy, so they are only valid between those two calls.
   */
  @BindView(R.id.contact_less_card) FunctionalButton contactLessCard;
  @BindView(R.id.qr_or_barcode) FunctionalButton qrOrBarcode;

  private Unbinder unbinder;
  private Navigator navigator;

  /**
   * The Navigator is fetched in the constructor, before onCreate, so it is already set for every
   * click, key press and result callback.
   */
  public MainActivity() {
    navigator = Navigator.getInstance();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_main);
    // bind looks up views in the inflated layout, so it must run after setContentView; the
    // returned Unbinder is kept for onDestroy.
    unbinder = ButterKnife.bind(this);
  }

  @Override protected void onDestroy() {
    // Clears the button fields and detaches their click listeners; the binding throws
    // IllegalStateException if unbind runs a second time, so onDestroy is its only caller.
    unbinder.unbind();
    super.onDestroy();
  }

  @OnClick(R.id.qr_or_barcode) public void onQrOrBarcodeClicked() {
    // onActivityResult accepts only the two scan request codes, so a new code must be added there
    // too.
    navigator.navigateToScanActivity(this, Navigator.REQ_CODE_SCAN_QR);
  }

  @OnClick(R.id.contact_less_card) public void onContactLessCardClicked() {
    // Contactless scans use REQ_CODE_SCAN_NFC; onActivityResult handles both codes the same way,
    // and the actual method travels back in the result extras.
    navigator.navigateToScanActivity(this, Navigator.REQ_CODE_SCAN_NFC);
  }

  // Hardware keys F1 and F2 trigger the two scan modes
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean consumed;

    // F1 and F2 return true so no further handling happens for them, while every other key falls
    // through to the default handling.
    switch (keyCode) {
      case KeyEvent.KEYCODE_F1:
        onQrOrBarcodeClicked();
        consumed = true;
        break;
      case KeyEvent.KEYCODE_F2:
        onContactLessCardClicked();
        consumed = true;
        break;
      default:
        consumed = super.onKeyDown(keyCode, event);
    }

    return consumed;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Authorization starts only when both tests pass; for example, a cancelled QR scan arrives
    // with REQ_CODE_SCAN_QR but not RESULT_OK and goes to the super call.
    if ((requestCode == Navigator.REQ_CODE_SCAN_QR || requestCode == Navigator.REQ_CODE_SCAN_NFC)
        && resultCode == RESULT_OK) {
      ProgressTrackerApplication application = (ProgressTrackerApplication) getApplication();

      AuthorizeWorkerOrSiteRequest model= new AuthorizeWorkerOrSiteRequest();
      // The scan screen must put its result under "key_scan_result" and "key_scan_method", because
      // these are the only values copied into the request.
      model.setId(data.getStringExtra("key_scan_result"));
      model.setMethod(data.getStringExtra("key_scan_method"));

      // enqueue returns at once, and the outcome arrives later in exactly one of the two callbacks
      // below.
      application.getApiService().authorizeWorker(model).enqueue(new ExtendedCallback<WorkerResponse>() {
        @Override public void onSuccess(WorkerResponse workerResponse) {
          WorkerMapper mapper = new WorkerMapper();
          // The mapped Worker goes to navigateToProfileActivity, and ProfileActivity later reads a
          // Worker back from its "extra_worker" extra.
          Worker worker = mapper.transform(workerResponse);
          navigator.navigateToProfileActivity(MainActivity.this, worker);
        }

        @Override public void onError(ErrorEntity response) {
          // Shows only the first entry of the error's "_global" list, for a long duration.
          Toast.makeText(MainActivity.this, response.get("_global").get(0), Toast.LENGTH_LONG).show();
        }
      });
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
