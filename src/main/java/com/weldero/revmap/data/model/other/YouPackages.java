/*
 * Room entity and Gson model keyed by _id holding two lists of PackageItem, one under prepaidList
 * and one under postpaidList, with value equality, hashing and toString across all three fields.
 */
package com.weldero.revmap.data.model.other;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import models.PackageItem;

@Entity
public final class YouPackages {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    private final int id;
    @SerializedName("prepaidList")
    private final List<PackageItem> prepaidList;
    @SerializedName("postpaidList")
    private final List<PackageItem> postpaidList;

    public YouPackages(int id, List<PackageItem> prepaidList, List<PackageItem> postpaidList) {
        // Both lists are checked non-null here, which lets equals and hashCode use them without
        // null checks; an empty list is accepted.
        Intrinsics.checkNotNullParameter(prepaidList, "prepaidList");
        Intrinsics.checkNotNullParameter(postpaidList, "postpaidList");
        this.id = id;
        this.prepaidList = prepaidList;
        this.postpaidList = postpaidList;
    }

    public final List<PackageItem> getPostpaidList() {
        return this.postpaidList;
    }

    public final List<PackageItem> getPrepaidList() {
        return this.prepaidList;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof YouPackages)) {
            return false;
        }
        YouPackages that = (YouPackages) object;
        if (this.id != that.id) {
            return false;
        }
        // The two lists are compared separately, so swapping prepaid and postpaid contents yields
        // unequal objects even when their union is the same.
        if (!Intrinsics.areEqual(this.prepaidList, that.prepaidList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postpaidList, that.postpaidList)) {
            return false;
        }
        return true;
    }

    @SerializedName("id")
    public final int getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with 31: id 1 and two empty lists give
        // ((1*31+1)*31)+1 = 993.
        return (((this.id * 31) + this.prepaidList.hashCode()) * 31)
                + this.postpaidList.hashCode();
    }

    @Override
    public String toString() {
        return "YouPackages(" + "_id=" + this.id + ", " + "prepaidList=" + this.prepaidList + ", " +
                "postpaidList=" + this.postpaidList + ')';
    }
}
