/*
 * Room entity and Gson model keyed by _id wrapping a list of RegionNameAndCode, with value
 * equality, hashing and a readable toString. Its Companion adds a lookup that maps a region code
 * to a display name from such a list, falling back to the code itself.
 */
package com.weldero.revmap.data.model.other;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import models.RegionNameAndCode;

@Entity
public final class RegionNameAndCodesParentModel {

    /**
     * Single shared instance, built through the marker constructor; the lookup is reached as
     * RegionNameAndCodesParentModel.Companion.resolveRegionName.
     */
    public static final Companion Companion = new Companion(null);
    @PrimaryKey
    @ColumnInfo(name = "_id")
    private final int id;
    @SerializedName("regionNameAndCodes")
    private final List<RegionNameAndCode> regionNameAndCodes;

    public RegionNameAndCodesParentModel(int _id, List<RegionNameAndCode> regionNameAndCodes) {
        Intrinsics.checkNotNullParameter(regionNameAndCodes, "regionNameAndCodes");
        this.id = _id;
        this.regionNameAndCodes = regionNameAndCodes;
    }

    public final List<RegionNameAndCode> getRegionNameAndCodes() {
        return this.regionNameAndCodes;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RegionNameAndCodesParentModel)) {
            return false;
        }
        RegionNameAndCodesParentModel that = (RegionNameAndCodesParentModel) object;
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionNameAndCodes, that.regionNameAndCodes)) {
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
        // id 3 with an empty list hashes to 3*31+1 = 94.
        return (this.id * 31) + this.regionNameAndCodes.hashCode();
    }

    @Override
    public String toString() {
        return "RegionNameAndCodesParentModel(" + "_id=" + this.id + ", " + "regionNameAndCodes=" + this.regionNameAndCodes + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker overload delegates to the private constructor and ignores its argument.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Returns the name of the region whose code matches, or the code itself when none is found.
        public final String resolveRegionName(String regionCode, List<RegionNameAndCode> list) {
            Intrinsics.checkNotNullParameter(regionCode, "regionCode");
            RegionNameAndCode match = null;
            if (list != null) {
                Iterator<RegionNameAndCode> iterator = list.iterator();
                while (iterator.hasNext()) {
                    RegionNameAndCode element = iterator.next();
                    // Compares the code's string form with regionCode exactly, so a code of 5
                    // matches "5" but not "05" or " 5"; the first match wins and the loop stops
                    // there.
                    if (Intrinsics.areEqual(String.valueOf(element.getCode()), regionCode)) {
                        match = element;
                        break;
                    }
                }
            }
            if (match != null) {
                String name = match.getName();
                // A match with a null name falls through to the same fallback as no match, so the
                // result is never null: a null list, no match or a null name all return regionCode
                // unchanged.
                if (name != null) {
                    return name;
                }
            }
            return regionCode;
        }
    }
}
