/*
 * Shows the vendor passed in the launch intent. On the proceed button or Enter, it forwards site,
 * worker and vendor from those same extras to the selection method screen, changing none of them.
 */
package com.elroro.progress.tracker.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elroro.progress.tracker.Navigator;
import com.elroro.progress.tracker.R;
import com.elroro.progress.tracker.model.Site;
import com.elroro.progress.tracker.model.Worker;

public class ConfirmVendorActivity extends AppCompatActivity {

    @BindView(R.id.vendor)
    TextView vendor;
    private Navigator navigator = Navigator.getInstance();
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_vendor);
        unbinder = ButterKnife.bind(this);

        // The launch intent must have extras that hold "extra_vendor", or getExtras or getName
        // fails. This local shadows the bound TextView, which is why the next line uses
        // this.vendor.
        Site.Vendor vendor = getIntent().getExtras().getParcelable("extra_vendor");
        this.vendor.setText(vendor.getName());

    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick(R.id.button_field)
    public void onProceedBtnClicked() {
        Bundle extras = getIntent().getExtras();
        Site site = extras.getParcelable("extra_site");
        Site.Vendor vendor = extras.getParcelable("extra_vendor");
        Worker worker = extras.getParcelable("extra_worker");
        // Arguments go in the order worker, vendor, site, which differs from the order they are
        // read above.
        navigator.navigateToSelectionMethodActivity(this, worker, vendor, site);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Enter runs the same step as the button and returns true; other keys go to the
            // superclass.
            case KeyEvent.KEYCODE_ENTER:
                onProceedBtnClicked();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

}
