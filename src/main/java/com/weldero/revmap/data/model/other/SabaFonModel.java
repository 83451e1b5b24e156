/*
 * Room entity and Gson model keyed by _id that wraps a list of UnitItem, with value equality,
 * hashing and toString over both fields.
 */
package com.weldero.revmap.data.model.other;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import models.UnitItem;

@Entity
public final class SabaFonModel {
    @PrimaryKey
    @ColumnInfo(name = "_id")
    private final int id;
    @SerializedName("units")
    private final List<UnitItem> units;

    public SabaFonModel(int id, List<UnitItem> units) {
        // Units must be non-null, which hashCode relies on when it calls units.hashCode without a
        // check.
        Intrinsics.checkNotNullParameter(units, "units");
        this.id = id;
        this.units = units;
    }

    public final List<UnitItem> getUnits() {
        return units;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SabaFonModel)) {
            return false;
        }
        SabaFonModel that = (SabaFonModel) object;
        if (this.id != that.id) {
            return false;
        }
        // Lists compare element by element through List.equals, so order matters and each
        // UnitItem's own equals decides a match.
        if (!Intrinsics.areEqual(this.units, that.units)) {
            return false;
        }
        return true;
    }
    @SerializedName("id")
    public final int getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // For id 4 and an empty list: 4*31+1 = 125.
        return (id * 31) + units.hashCode();
    }

    @Override
    public String toString() {
        return "SabaFonModel(" +
                "_id=" + id +
                ", units=" + units +
                ')';
    }
}
