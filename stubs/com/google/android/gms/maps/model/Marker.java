package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for play-services-maps (not served): a marker, shown as one row of the map's list. */
public final class Marker {
    private final View row;

    public Marker(View row) {
        this.row = row;
    }

    public void remove() {
        if (row.getParent() != null) {
            ((ViewGroup) row.getParent()).removeView(row);
        }
    }
}
