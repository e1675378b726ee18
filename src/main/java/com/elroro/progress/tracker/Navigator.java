/*
 * A process-wide singleton that builds and launches the app's screen intents, passing the worker,
 * site, vendor and registration number between screens under shared extra keys. Every method does
 * nothing when its context or activity is null. The scan, car list and manual entry screens are
 * started for a result, so the caller's request code comes back in its onActivityResult. The other
 * screens are started plainly. Receiving activities must read the extras with these same EXTRA_
 * constants.
 */
package com.elroro.progress.tracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elroro.progress.tracker.activity.CarListActivity;
import com.elroro.progress.tracker.activity.CarSelectionMethodActivity;
import com.elroro.progress.tracker.activity.ConfirmVendorActivity;
import com.elroro.progress.tracker.activity.DamageReportActivity;
import com.elroro.progress.tracker.activity.MainActivity;
import com.elroro.progress.tracker.activity.ManualEntryActivity;
import com.elroro.progress.tracker.activity.ProfileActivity;
import com.elroro.progress.tracker.activity.ScanActivity;
import com.elroro.progress.tracker.activity.ServiceCodeSelectionActivity;
import com.elroro.progress.tracker.activity.SiteConfirmationActivity;
import com.elroro.progress.tracker.activity.SuccessConfirmActivity;
import com.elroro.progress.tracker.activity.VendorListActivity;
import com.elroro.progress.tracker.model.Site;
import com.elroro.progress.tracker.model.Worker;

public class Navigator {

    /**
     * These request codes also choose which scan mode navigateToScanActivity sets up.
     */
    public static final int REQ_CODE_SCAN_QR = 1;
    public static final int REQ_CODE_SCAN_NFC = 2;

    public static final String EXTRA_WORKER = "extra_worker";
    public static final String EXTRA_VENDOR = "extra_vendor";
    public static final String EXTRA_SITE = "extra_site";
    public static final String EXTRA_REGISTRATION_NUMBER = "extra_registration_number";



    /**
     * The field is volatile so that, with double-checked locking, another thread cannot see a
     * reference to a Navigator that is only partly built.
     */
    private static volatile Navigator navigator;

    private Navigator() {
    }

    public static Navigator getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (navigator == null) {
            synchronized (Navigator.class) {
                if (navigator == null) {
                    navigator = new Navigator();
                }
            }
        }
        return navigator;
    }

    public void navigateToMainActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            // CLEAR_TASK only works together with NEW_TASK; together they clear the back stack, so
            // MainActivity becomes the task's only screen. NEW_TASK also allows this call from a
            // context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    public void navigateToProfileActivity(Context context, Worker worker) {
        if (context != null) {
            Intent intent = new Intent(context, ProfileActivity.class);
            // This putExtra call compiles only if Worker is Serializable or Parcelable, and the
            // same holds for Site and Site.Vendor below.
            intent.putExtra(EXTRA_WORKER, worker);
            context.startActivity(intent);
        }
    }

    public void navigateToScanActivity(Activity activity, int reqCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, ScanActivity.class);
            // Any other request code still starts ScanActivity for a result, but with none of
            // these extras.
            switch (reqCode) {
                case REQ_CODE_SCAN_QR: {
                    // These literal keys must match the ones ScanActivity reads, since no
                    // constants are shared for them.
                    intent.putExtra("key_bar_or_qr", true);
                    intent.putExtra("key_description", activity.getString(R.string.scan_qr_or_barcode_long));
                    intent.putExtra("key_icon", R.drawable.icon_big_qr);
                    intent.putExtra("key_scan_method", "qr");
                }
                break;
                case REQ_CODE_SCAN_NFC: {
                    intent.putExtra("key_nfc_card", true);
                    intent.putExtra("key_description", activity.getString(R.string.place_nfc_card_near_the_long));
                    intent.putExtra("key_icon", R.drawable.icon_big_nfc);
                    intent.putExtra("key_scan_method", "cc");
                }
                break;
            }
            // The request code is the same value that chose the mode, so the caller can tell a QR
            // result from an NFC result.
            activity.startActivityForResult(intent, reqCode);
        }
    }

    public void navigateToSiteConfirmationActivity(Context context, Worker worker, Site site) {
        if (context != null) {
            Intent intent = new Intent(context, SiteConfirmationActivity.class);
            intent.putExtra(EXTRA_SITE, site);
            intent.putExtra(EXTRA_WORKER, worker);
            context.startActivity(intent);
        }
    }

    public void navigateToVendorListActivity(Context context, Worker worker, Site site) {
        if (context != null) {
            Intent intent = new Intent(context, VendorListActivity.class);
            intent.putExtra(EXTRA_SITE, site);
            intent.putExtra(EXTRA_WORKER, worker);
            context.startActivity(intent);
        }
    }

    public void navigateToConfirmVendorActivity(Context context, Worker worker, Site site, Site.Vendor vendor) {
        if (context != null) {
            Intent intent = new Intent(context, ConfirmVendorActivity.class);
            intent.putExtra(EXTRA_WORKER, worker);
            intent.putExtra(EXTRA_VENDOR, vendor);
            intent.putExtra(EXTRA_SITE, site);
            context.startActivity(intent);
        }
    }

    public void navigateToSelectionMethodActivity(Context context, Worker worker, Site.Vendor vendor, Site site) {
        if (context != null) {
            Intent intent = new Intent(context, CarSelectionMethodActivity.class);
            intent.putExtra(EXTRA_WORKER, worker);
            intent.putExtra(EXTRA_VENDOR, vendor);
            intent.putExtra(EXTRA_SITE, site);
            context.startActivity(intent);
        }
    }

    public void navigateToCarListActivity(Activity activity, int reqCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, CarListActivity.class);
            // No extras are passed; the chosen car comes back to the calling activity under
            // reqCode.
            activity.startActivityForResult(intent, reqCode);
        }
    }

    public void navigateToManualEntryActivity(Activity activity, int reqCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, ManualEntryActivity.class);
            activity.startActivityForResult(intent, reqCode);
        }
    }

    public void navigateToServiceCodeSelectionActivity(Context context, Worker worker, Site site,
                                                       Site.Vendor vendor, String registrationNumber) {
        if (context != null) {
            Intent intent = new Intent(context, ServiceCodeSelectionActivity.class);
            intent.putExtra(EXTRA_WORKER, worker);
            intent.putExtra(EXTRA_SITE, site);
            intent.putExtra(EXTRA_VENDOR, vendor);
            // The registration number passed here is a plain String, so it needs no serialization.
            intent.putExtra(EXTRA_REGISTRATION_NUMBER, registrationNumber);
            context.startActivity(intent);
        }
    }

    public void navigateToDamageReportActivity(Context context, Worker worker, Site site,
                                               Site.Vendor vendor, String registrationNumber) {
        if (context != null) {
            Intent intent = new Intent(context, DamageReportActivity.class);
            intent.putExtra(EXTRA_WORKER, worker);
            intent.putExtra(EXTRA_SITE, site);
            intent.putExtra(EXTRA_VENDOR, vendor);
            intent.putExtra(EXTRA_REGISTRATION_NUMBER, registrationNumber);
            context.startActivity(intent);
        }
    }

    public void navigateToSuccessConfirmActivity(Context context) {
        // Passing a null service code means the screen opens without the scanned-code extra.
        navigateToSuccessConfirmActivity(context, null);
    }

    public void navigateToSuccessConfirmActivity(Context context, String serviceCode) {
        if (context != null) {
            Intent intent = new Intent(context, SuccessConfirmActivity.class);
            // The extra is added only when a code exists, so the receiver sees it missing rather
            // than present with a null value.
            if (serviceCode != null) {
                intent.putExtra("service_code_scanned", serviceCode);
            }
            context.startActivity(intent);
        }
    }
}
