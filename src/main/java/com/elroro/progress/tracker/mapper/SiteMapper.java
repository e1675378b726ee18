/*
 * Copies a SiteResponse into a Site model, building fresh model objects for every vendor and for
 * each vendor's service codes. The Site's id and name are copied as they are.
 */
package com.elroro.progress.tracker.mapper;

import com.elroro.progress.tracker.api.responses.SiteResponse;
import com.elroro.progress.tracker.model.Site;
import com.elroro.progress.tracker.util.CommonMapper;

import java.util.ArrayList;

public class SiteMapper extends CommonMapper<Site, SiteResponse> {

    @Override
    public Site instantiateObject() {
        return new Site();
    }

    @Override
    public Site mapValues(Site target, SiteResponse source) {
        target.setSiteId(source.getSiteId());
        target.setSiteName(source.getSiteName());
        // Replaces any earlier vendor list, so mapping into the same Site twice does not pile up
        // vendors. An empty source list leaves vendors empty. A null list would throw
        // NullPointerException at the loop.
        target.setVendors(new ArrayList<>());
        for (SiteResponse.VendorEntity vendor : source.getVendors()){
            Site.Vendor targetVendor = new Site.Vendor();
            targetVendor.setId(vendor.getId());
            targetVendor.setName(vendor.getName());
            targetVendor.setAssetLogo(vendor.getAssetLogo());
            targetVendor.setServiceCodes(new ArrayList<>());

            // The vendor is added before its codes are filled in. This works because the loop
            // below fills that same object.
            target.getVendors().add(targetVendor);
            for (SiteResponse.OperationCodeEntity operationCode : vendor.getServiceCodes()) {
                Site.ServiceCode serviceCode = new Site.ServiceCode();
                // Each operation code's id, name and serviceCode carry over one to one into a
                // ServiceCode.
                serviceCode.setId(operationCode.getId());
                serviceCode.setName(operationCode.getName());
                serviceCode.setServiceCode(operationCode.getServiceCode());
                targetVendor.getServiceCodes().add(serviceCode);
            }

        }

        return target;
    }
}
