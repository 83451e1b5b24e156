/*
 * Room table of regions with two names, keyed by regiondId.
 */
package com.weldero.core.model.other

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Region(
    var regionNameAr: String,
    var regionNameEng: String,
    @PrimaryKey var regiondId: String
)
