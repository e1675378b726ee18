package com.elroro.progress.tracker.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elroro.progress.tracker.FunctionalButton;
import com.elroro.progress.tracker.Navigator;
import com.elroro.progress.tracker.R;
import com.elroro.progress.tracker.model.Site;
import com.elroro.progress.tracker.model.Worker;

/**
 * Shows the chosen site's name and passes the worker and site on to the vendor list.
 */
public class SiteConfirmationActivity extends AppCompatActivity {

    @BindView(R.id.button_field) FunctionalButton proceedButton;
    @BindView(R.id.location) TextView location;

    private Unbinder unbinder;
    private Navigator navigator = Navigator.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_confirmation);

        Bundle bundle = getIntent().getExtras();
        Site site = bundle.getParcelable("extra_site");
        // This runs after setContentView; location is usable only after binding.
        unbinder = ButterKnife.bind(this);

        location.setText(site.getSiteName());
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @OnClick(R.id.button_field)
    public void onProceedButtonClicked() {
        // Extras are read again on each click and must include extra_site and extra_worker.
        Bundle bundle = getIntent().getExtras();
        Site site = bundle.getParcelable("extra_site");
        Worker worker = bundle.getParcelable("extra_worker");

        navigator.navigateToVendorListActivity(this, worker, site);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;

        switch(keyCode) {
            // Enter acts like the proceed button; all other keys get the default handling.
            case KeyEvent.KEYCODE_ENTER:
                onProceedButtonClicked();
                consumed = true;
                break;
            default:
                consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    @OnClick(R.id.back)
    public void onBackBtnPressed() {
        onBackPressed();
    }
}
