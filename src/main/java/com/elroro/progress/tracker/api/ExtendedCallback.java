package com.elroro.progress.tracker.api;

import com.elroro.progress.tracker.api.responses.ErrorEntity;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns Retrofit's outcomes into onSuccess with the body, or onError with an ErrorEntity: the
 * backend's error body, or the failure's message under "_global".
 */
public abstract class ExtendedCallback<T> implements Callback<T> {

    public abstract void onSuccess(T response);

    public abstract void onError(ErrorEntity errorEntity);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
            return;
        }
        ErrorEntity errorEntity = null;
        try {
            errorEntity = new Gson().fromJson(response.errorBody().charStream(), ErrorEntity.class);
        } catch (RuntimeException e) {
            // not in the backend's format; the status line is reported instead
        }
        if (errorEntity == null || !errorEntity.containsKey("_global")) {
            errorEntity = new ErrorEntity(response.code() + " " + response.message());
        }
        onError(errorEntity);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(new ErrorEntity(t.getMessage() != null ? t.getMessage() : t.toString()));
    }
}
