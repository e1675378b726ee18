package com.elroro.progress.tracker.api.requests;

import lombok.Data;

/**
 * Body for authorizeWorker and authorizeSite: the scanned id and the scan method ("qr" or "cc").
 */
@Data
public class AuthorizeWorkerOrSiteRequest {

    private String id;
    private String method;
}
