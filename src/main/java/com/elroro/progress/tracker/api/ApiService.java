package com.elroro.progress.tracker.api;

import com.elroro.progress.tracker.api.requests.AuthorizeWorkerOrSiteRequest;
import com.elroro.progress.tracker.api.requests.DamageReportRequest;
import com.elroro.progress.tracker.api.requests.ServiceReportRequest;
import com.elroro.progress.tracker.api.responses.EmptyResponse;
import com.elroro.progress.tracker.api.responses.SiteResponse;
import com.elroro.progress.tracker.api.responses.UuidResponse;
import com.elroro.progress.tracker.api.responses.WorkerResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit endpoint definitions. Paths have no leading slash, so Retrofit resolves them against
 * the base URL, path included. Each method returns an unstarted Call: nothing is sent until
 * execute or enqueue. A damage report takes two steps. Each photo goes through
 * reportDamageUploadAsset first, and the returned UUIDs are then listed in the
 * DamageReportRequest.
 */
public interface ApiService {

    /**
     * Authorizes the user and provides necessary filler data in case the authorization is successful
     *
     * @param request parameters required to authorize the user
     * @return filled response with data
     */
    @POST("mobile/api/v1/authorize/worker")
    Call<WorkerResponse> authorizeWorker(@Body AuthorizeWorkerOrSiteRequest request);

    /**
     * Authorizes the site and provides necessary filler data in case the authorization is successful
     *
     * @param request parameters required to authorize the site
     * @return filled response with data
     */
    @POST("mobile/api/v1/authorize/site")
    Call<SiteResponse> authorizeSite(@Body AuthorizeWorkerOrSiteRequest request);

    /**
     * Uploads an asset and returns the UUID required to report the damage.
     *
     * @param image asset to be uploaded
     * @return UUID of the image
     */
    @Multipart
    @POST("mobile/api/v1/report/damage/upload_asset")
    Call<UuidResponse> reportDamageUploadAsset(@Part MultipartBody.Part image);

    /**
     * Reports a damage after all assets have been uploaded
     *
     * @param request object containing data about the damage and links to the assets
     * @return possible errors in the request
     */
    @POST("mobile/api/v1/report/damage")
    Call<EmptyResponse> reportDamage(@Body DamageReportRequest request);


    /**
     * Reports a service
     *
     * @param request object containing data about the service report
     * @return possible errors in the request
     */
    @POST("mobile/api/v1/report/service")
    Call<EmptyResponse> reportService(@Body ServiceReportRequest request);

}
