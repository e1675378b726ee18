/*
 * Maps each field name to its list of error messages. The varargs constructor files every given
 * message under the "_global" key.
 */
package com.elroro.progress.tracker.api.responses;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * Class for serializing and deserializing errors in our backend-specific format
 */

public class ErrorEntity extends LinkedHashMap<String, ErrorEntity.ErrorItemEntity> {

    public ErrorEntity() {}

    /**
     * A call with no arguments binds to the no-argument constructor above, so it never creates an
     * empty "_global" entry.
     */
    public ErrorEntity(String ... errorString) {
        this.put("_global", new ErrorItemEntity(errorString));
    }

    public static class ErrorItemEntity extends ArrayList<String> {

        public ErrorItemEntity() {}

        public ErrorItemEntity(String errorString) {
            add(errorString);
        }

        /**
         * Keeps messages in argument order. A call with exactly one String binds to the
         * single-String constructor instead of this one.
         */
        public ErrorItemEntity(String ... errorString) {
            addAll(Arrays.asList(errorString));
        }
    }

}
