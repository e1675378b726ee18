/*
 * Fills a new Worker with the id and name from a WorkerResponse. mapValues changes and returns the
 * same target object it receives.
 */
package com.elroro.progress.tracker.mapper;

import com.elroro.progress.tracker.api.responses.WorkerResponse;
import com.elroro.progress.tracker.model.Worker;
import com.elroro.progress.tracker.util.CommonMapper;

public class WorkerMapper extends CommonMapper<Worker, WorkerResponse> {

    @Override
    public Worker instantiateObject() {
        return new Worker();
    }

    @Override
    public Worker mapValues(Worker target, WorkerResponse source) {
        target.setId(source.getId());
        target.setName(source.getName());
        return target;
    }
}
