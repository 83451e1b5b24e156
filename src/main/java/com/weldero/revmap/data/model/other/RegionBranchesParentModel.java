/*
 * Room entity and Gson model keyed by _id that holds a list of RegionAndBranches, with value
 * equality over both fields. buildBranchList flattens the nested branch lists into one list headed
 * by a placeholder branch.
 */
package com.weldero.revmap.data.model.other;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import models.Branch;
import models.RegionAndBranches;

@Entity
public final class RegionBranchesParentModel {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    private final int id;

    @SerializedName("regionAndBranches")
    private final List<RegionAndBranches> regionAndBranches;

    public RegionBranchesParentModel(int id, List<RegionAndBranches> regionAndBranches) {
        Intrinsics.checkNotNullParameter(regionAndBranches, "regionAndBranches");
        this.id = id;
        this.regionAndBranches = regionAndBranches;
    }

    public final List<RegionAndBranches> getRegionAndBranches() {
        return this.regionAndBranches;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RegionBranchesParentModel)) {
            return false;
        }
        RegionBranchesParentModel that = (RegionBranchesParentModel) object;
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regionAndBranches, that.regionAndBranches)) {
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
        // Uses the usual 31 multiplier: id 2 with an empty list gives 2*31+1 = 63, since an empty
        // List hashes to 1.
        return (this.id * 31) + this.regionAndBranches.hashCode();
    }

    @Override
    public String toString() {
        return "RegionBranchesParentModel(" + "_id=" + this.id + ", " + "regionAndBranches=" + this.regionAndBranches + ')';
    }

    public final List<Branch> buildBranchList(String defaultBranchName) {
        Intrinsics.checkNotNullParameter(defaultBranchName, "defaultBranchName");
        List<Branch> branchList = new ArrayList<>();
        // The placeholder first entry carries defaultBranchName in both name slots, with empty
        // strings and null elsewhere, so the result always has at least one item.
        branchList.add(new Branch("", defaultBranchName, defaultBranchName, "", "", null));
        for (Object element : this.regionAndBranches) {
            List<Branch> branches = ((RegionAndBranches) element).getBranches();
            // Regions with a null branch list are skipped rather than failing; regions with 2,
            // null and 3 branches yield 1+2+3 = 6 entries.
            if (branches != null) {
                branchList.addAll(branches);
            }
        }
        return branchList;
    }
}
