/*
 * Lets a whole site travel between screens as a Parcelable tree: site, then its vendors, then each
 * vendor's service codes. Each class writes its fields in a fixed order in writeToParcel, and its
 * Parcel constructor reads them back in that same order. Each CREATOR rebuilds an object by
 * calling that constructor. The nested lists go through writeTypedList and createTypedArrayList
 * with the element type's CREATOR, so each element writes and reads itself. The Lombok annotations
 * add the no-argument constructor and the accessors used to fill these objects.
 */
package com.elroro.progress.tracker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The scanned site with its vendors and their service codes, passed between screens as an extra.
 */
@Data
@NoArgsConstructor
public class Site implements Parcelable {

    private long siteId;
    private String siteName;
    private List<Vendor> vendors;

    /**
     * The reads must match writeToParcel exactly (long, string, typed list). If the order changes
     * on one side only, every later field is read wrongly.
     */
    protected Site(Parcel in) {
        siteId = in.readLong();
        siteName = in.readString();
        // A null vendor list written by writeTypedList comes back as null, not as an empty list.
        vendors = in.createTypedArrayList(Vendor.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(siteId);
        dest.writeString(siteName);
        dest.writeTypedList(vendors);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The platform finds this field by its name, CREATOR, when it unparcels a Site.
     */
    public static final Creator<Site> CREATOR = new Creator<Site>() {
        @Override
        public Site createFromParcel(Parcel in) {
            return new Site(in);
        }

        @Override
        public Site[] newArray(int size) {
            return new Site[size];
        }
    };

    @Data
    @NoArgsConstructor
    public static class Vendor implements Parcelable {

        private long id;
        private String name;
        private String assetLogo;
        private List<ServiceCode> serviceCodes;

        /**
         * The order is id, name, assetLogo, then serviceCodes, matching writeToParcel below.
         */
        protected Vendor(Parcel in) {
            id = in.readLong();
            name = in.readString();
            assetLogo = in.readString();
            // Each code is rebuilt through ServiceCode.CREATOR.
            serviceCodes = in.createTypedArrayList(ServiceCode.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(name);
            dest.writeString(assetLogo);
            dest.writeTypedList(serviceCodes);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Vendor> CREATOR = new Creator<Vendor>() {
            @Override
            public Vendor createFromParcel(Parcel in) {
                return new Vendor(in);
            }

            @Override
            public Vendor[] newArray(int size) {
                return new Vendor[size];
            }
        };
    }

    /**
     * A vendor's service code; the id is null for the "Damage report" row.
     */
    @Data
    @NoArgsConstructor
    public static class ServiceCode implements Parcelable {

        private Long id;
        private String name;
        private String serviceCode;

        protected ServiceCode(Parcel in) {
            // readValue pairs with writeValue, which stores a type tag, so a null id survives the
            // round trip; readLong could not carry null.
            id = (Long) in.readValue(Long.class.getClassLoader());
            name = in.readString();
            serviceCode = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the boxed id with its tag so that a null id, as on the damage report row, can
            // be written.
            dest.writeValue(id);
            dest.writeString(name);
            dest.writeString(serviceCode);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ServiceCode> CREATOR = new Creator<ServiceCode>() {
            @Override
            public ServiceCode createFromParcel(Parcel in) {
                return new ServiceCode(in);
            }

            @Override
            public ServiceCode[] newArray(int size) {
                return new ServiceCode[size];
            }
        };
    }
}
