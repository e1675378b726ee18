/*
 * Shows the name of the Worker passed in the "extra_worker" extra and lets the user scan a site by
 * QR/barcode or contactless card, using the buttons or F1/F2. A scan that returns RESULT_OK sends
 * the scanned id and method to the API's site authorization call. On success the response is
 * mapped to a Site and passed, with the Worker re-read from the launch intent, to the site
 * confirmation screen. Errors show the first "_global" message in a toast.
 */
package com.elroro.progress.tracker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.TextView;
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
import com.elroro.progress.tracker.api.responses.SiteResponse;
import com.elroro.progress.tracker.mapper.SiteMapper;
import com.elroro.progress.tracker.model.Site;
import com.elroro.progress.tracker.model.Worker;

public class ProfileActivity extends AppCompatActivity {
  /**
   * These are set by bind in onCreate and cleared by unbind in onDestroy.
   */
  @BindView(R.id.contact_less_card) FunctionalButton contactLessCard;
  @BindView(R.id.qr_or_barcode) FunctionalButton qrOrBarcode;
  @BindView(R.id.name) TextView name;

  private Unbinder unbinder;
  private Navigator navigator;

  public ProfileActivity() {
    navigator = Navigator.getInstance();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_profile);
    unbinder = ButterKnife.bind(this);

    // The launch intent must carry extras with a Parcelable Worker under "extra_worker", and
    // MainActivity's success path sends a Worker through the Navigator.
    Worker worker = getIntent().getExtras().getParcelable("extra_worker");
    // name is only set by ButterKnife.bind, so this line must stay below it.
    name.setText(worker.getName());
  }

  @Override protected void onDestroy() {
    unbinder.unbind();
    super.onDestroy();
  }

  @OnClick(R.id.qr_or_barcode) public void onQrOrBarcodeClicked() {
    // Uses the same request codes as MainActivity; onActivityResult accepts only these.
    navigator.navigateToScanActivity(this, Navigator.REQ_CODE_SCAN_QR);
  }

  @OnClick(R.id.contact_less_card) public void onContactLessCardClicked() {
    // Contactless scans use REQ_CODE_SCAN_NFC and reach the same result branch as QR scans.
    navigator.navigateToScanActivity(this, Navigator.REQ_CODE_SCAN_NFC);
  }

  @OnClick(R.id.back) public void onBackBtnPressed() {
    // The on-screen back button behaves exactly like system back.
    onBackPressed();
  }

  // Hardware keys F1 and F2 trigger the two scan modes
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean consumed;

    // F1 and F2 mirror the two buttons and are consumed; other keys use the default handling.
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
    // Only a RESULT_OK from one of the two scan request codes reaches the site request, and
    // everything else goes to super.
    if ((requestCode == Navigator.REQ_CODE_SCAN_QR || requestCode == Navigator.REQ_CODE_SCAN_NFC)
        && resultCode == RESULT_OK) {
      ProgressTrackerApplication application = (ProgressTrackerApplication) getApplication();

      AuthorizeWorkerOrSiteRequest model= new AuthorizeWorkerOrSiteRequest();
      // The same "key_scan_result" and "key_scan_method" extras as in MainActivity fill the
      // request.
      model.setId(data.getStringExtra("key_scan_result"));
      model.setMethod(data.getStringExtra("key_scan_method"));

      // The request has the same shape as worker authorization but goes to authorizeSite, so a
      // scan here identifies a site.
      application.getApiService().authorizeSite(model).enqueue(new ExtendedCallback<SiteResponse>() {
        @Override public void onSuccess(SiteResponse siteResponse) {
          // The Worker is read again from the launch intent instead of a field, so it is the same
          // one whose name was shown in onCreate.
          Worker worker = getIntent().getExtras().getParcelable("extra_worker");
          SiteMapper mapper = new SiteMapper();
          Site site = mapper.transform(siteResponse);

          // Both the worker and the mapped site are handed on together to the site confirmation
          // screen.
          navigator.navigateToSiteConfirmationActivity(ProfileActivity.this, worker, site);
        }

        @Override public void onError(ErrorEntity response) {
          // Shows the first entry of the error's "_global" list.
          Toast.makeText(ProfileActivity.this, response.get("_global").get(0), Toast.LENGTH_LONG).show();
        }
      });
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
