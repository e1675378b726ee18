/*
 * Holds the body sent by ApiService.reportDamage. Each field is set and read through a plain
 * getter and setter pair. The numeric ids stay 0 until they are set. assetPhotos carries the UUIDs
 * returned by reportDamageUploadAsset, so those uploads come before this request is sent.
 */
package com.elroro.progress.tracker.api.requests;

import java.util.ArrayList;
import java.util.UUID;

public class DamageReportRequest {

    private String registrationNumber;
    private long workerId;
    private long siteId;
    private long vendorId;
    private ArrayList<UUID> assetPhotos;

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public long getWorkerId() {
        return workerId;
    }

    public void setWorkerId(long workerId) {
        this.workerId = workerId;
    }

    public long getSiteId() {
        return siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public ArrayList<UUID> getAssetPhotos() {
        return assetPhotos;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show up in this
     * request.
     */
    public void setAssetPhotos(ArrayList<UUID> assetPhotos) {
        this.assetPhotos = assetPhotos;
    }

}
