/*
 * Carries the signed-in worker's id and name between screens as a Parcelable. The fields are
 * written and read back in the same order, id then name.
 */
package com.elroro.progress.tracker.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The signed-in worker, passed between screens as an extra.
 */
@Data
@NoArgsConstructor
public class Worker implements Parcelable {

    private long id;
    private String name;

    /**
     * Reads in the order that writeToParcel writes; changing one side alone garbles the name.
     */
    protected Worker(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this field by the name CREATOR to rebuild a Worker from a parcel.
     */
    public static final Creator<Worker> CREATOR = new Creator<Worker>() {
        @Override
        public Worker createFromParcel(Parcel in) {
            return new Worker(in);
        }

        @Override
        public Worker[] newArray(int size) {
            return new Worker[size];
        }
    };
}
