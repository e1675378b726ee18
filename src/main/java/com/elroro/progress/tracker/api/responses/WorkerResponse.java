/*
 * A worker's numeric id and name, the same two fields the parcelable Worker model carries.
 */
package com.elroro.progress.tracker.api.responses;

import lombok.Data;

@Data
public class WorkerResponse {

    private long id;
    private String name;
}
