/*
 * Fields map by name into the report body; serviceCodeId is boxed so it can be left null, while
 * the three other ids always carry a number.
 */
package com.elroro.progress.tracker.api.requests;

import lombok.Data;

/**
 * Body for reportService.
 */
@Data
public class ServiceReportRequest {

    private String registrationNumber;
    private long workerId;
    private long siteId;
    private long vendorId;
    private Long serviceCodeId;
}
