/*
 * Shows a vertical, divider-separated list of registration codes and returns the one the user taps
 * to the activity that started it. onCreate inflates the layout, binds the views, sets up
 * CarListAdapter with this activity as its listener, and fills the adapter. The adapter calls
 * onCarClicked, which sets RESULT_OK with the code under "extra_registration_number" and finishes.
 * CarSelectionMethodActivity starts this screen for REQ_FROM_LIST and reads that extra.
 */
package com.elroro.progress.tracker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elroro.progress.tracker.Navigator;
import com.elroro.progress.tracker.R;
import com.elroro.progress.tracker.adapter.CarListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarListActivity extends AppCompatActivity implements CarListAdapter.CarListAdapterListener{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.arrows)
    LinearLayout arrows;
    private CarListAdapter adapter;
    private Navigator navigator = Navigator.getInstance();
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout; onDestroy releases the returned Unbinder.
        unbinder = ButterKnife.bind(this);

        // This activity is both the adapter's context and the listener whose onCarClicked receives
        // taps.
        adapter = new CarListAdapter(this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // The adapter receives twenty entries, all holding the same code.
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            codes.add("SA57 BCV");
        }
        adapter.setCarCodes(codes);
        arrows.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        // unbinder is null only if onCreate ended before binding; unbinding before super.onDestroy
        // clears the bound view references.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onCarClicked(String carCode) {
        // The result Intent carries only the code, and finish() delivers it to the caller's
        // onActivityResult.
        Intent data = new Intent();
        data.putExtra("extra_registration_number", carCode);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.back)
    public void onBackBtnPressed() {
        onBackPressed();
    }

    @OnClick(R.id.arrows)
    public void onArrowsClicked() {
        Toast.makeText(this, "Sorting - not ready yet", Toast.LENGTH_SHORT).show();

    }
}
