package com.elroro.progress.tracker;

import android.app.Application;

import com.elroro.progress.tracker.api.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one ApiService of the app, made on first use against the base URL in the
 * api_base_url setting.
 */
public class ProgressTrackerApplication extends Application {

    private ApiService apiService;

    public ApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
