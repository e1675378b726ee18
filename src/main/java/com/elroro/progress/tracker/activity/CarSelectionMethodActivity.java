/*
 * Lets the user pick how to identify a car: from the list, by QR or barcode scan, by contactless
 * card scan, or by manual entry, using either a button or keys F1 to F4. Each choice starts
 * another activity for a result through Navigator, with its own request code. When a handled
 * result comes back OK, onActivityResult takes the registration number from it and adds the site,
 * worker and vendor this screen was launched with. It then moves on to service code selection;
 * other results go to the superclass.
 */
package com.elroro.progress.tracker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elroro.progress.tracker.Navigator;
import com.elroro.progress.tracker.R;
import com.elroro.progress.tracker.model.Site;
import com.elroro.progress.tracker.model.Worker;

public class CarSelectionMethodActivity extends AppCompatActivity {
    /**
     * Manual entry and the QR or barcode scan both use this request code; onActivityResult acts on
     * it, on REQ_FROM_LIST and on the card scan's code.
     */
    public static final int REQ_MANUAL = 1;
    /**
     * Request code for CarListActivity, which returns the chosen code under
     * "extra_registration_number".
     */
    public static final int REQ_FROM_LIST = 99;
    private Navigator navigator = Navigator.getInstance();
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_selection_method);
        // Only click handlers are bound here, with no bound fields; onDestroy releases the
        // Unbinder.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick(R.id.from_list)
    public void onFromListClicked() {
        navigator.navigateToCarListActivity(this, REQ_FROM_LIST);
    }

    @OnClick(R.id.qr_or_barcode)
    public void onQrOrBarcodeClicked() {
        navigator.navigateToScanActivity(this, Navigator.REQ_CODE_SCAN_QR);
    }

    @OnClick(R.id.contact_less_card)
    public void onContactlessCardClicked() {
        navigator.navigateToScanActivity(this, Navigator.REQ_CODE_SCAN_NFC);
    }

    @OnClick(R.id.enter_manually)
    public void onEnterManuallyClicked() {
        navigator.navigateToManualEntryActivity(this, REQ_MANUAL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // F1 to F4 run the list, QR or barcode, contactless card and manual entry handlers. Each
        // handled key returns true so the event goes no further, and any other key falls through
        // to the superclass.
        switch (keyCode){
            case KeyEvent.KEYCODE_F1:
                onFromListClicked();
                break;
            case KeyEvent.KEYCODE_F2:
                onQrOrBarcodeClicked();
                break;
            case KeyEvent.KEYCODE_F3:
                onContactlessCardClicked();
                break;
            case KeyEvent.KEYCODE_F4:
                onEnterManuallyClicked();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @OnClick(R.id.back)
    public void onBackBtnPressed() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the registration number comes from the returned data: scans return it under
        // "key_scan_result", the list and manual entry under "extra_registration_number". Site,
        // worker and vendor are read from this screen's own launch intent and passed on.
        if ((requestCode == REQ_MANUAL || requestCode == REQ_FROM_LIST || requestCode == Navigator.REQ_CODE_SCAN_NFC)
                && resultCode == RESULT_OK) {
            // Example: a CarListActivity result has no "key_scan_result", so the code comes from
            // "extra_registration_number". data is read without a null check, so an OK result must
            // carry an Intent.
            String registrationNumber = data.hasExtra("key_scan_result")
                    ? data.getStringExtra("key_scan_result") : data.getStringExtra("extra_registration_number");
            Site site = getIntent().getParcelableExtra("extra_site");
            Worker worker = getIntent().getParcelableExtra("extra_worker");
            Site.Vendor vendor = getIntent().getParcelableExtra("extra_vendor");
            // If the launch intent lacks one of these extras, getParcelableExtra returns null and
            // that null is passed on as it is.
            navigator.navigateToServiceCodeSelectionActivity(this, worker, site, vendor, registrationNumber);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
