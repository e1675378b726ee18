/*
 * Site answer as read from JSON: a site, its vendors, and each vendor's service codes, with field
 * names that must match the keys for Gson to fill them.
 */
package com.elroro.progress.tracker.api.responses;

import java.util.List;

import lombok.Data;

@Data
public class SiteResponse {

    private long siteId;
    private String siteName;
    private List<VendorEntity> vendors;

    @Data
    public static class VendorEntity {

        private long id;
        private String name;
        private String assetLogo;
        private List<OperationCodeEntity> serviceCodes;
    }

    @Data
    public static class OperationCodeEntity {

        /**
         * Boxed so that a code with no id stays null.
         */
        private Long id;
        private String name;
        private String serviceCode;
    }
}
