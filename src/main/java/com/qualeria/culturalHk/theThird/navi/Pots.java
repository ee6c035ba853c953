package com.qualeria.culturalHk.theThird.navi;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class Pots {

    /**
     * The index of the pot at that position (to a millionth of a degree), or -1.
     */
    public static int findPotIndex(List<Pot> pots, LatLng position) {
        for (int i = 0; i < pots.size(); i++) {
            LatLng latLng = pots.get(i).getLatlng();
            if (Math.abs(latLng.latitude - position.latitude) < 1e-6 && Math.abs(latLng.longitude - position.longitude) < 1e-6) {
                return i;
            }
        }
        return -1;
    }
}
