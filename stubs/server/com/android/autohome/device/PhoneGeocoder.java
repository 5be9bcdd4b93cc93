// Stand-in for the phone's geocoding service (a Robolectric shadow of android.location.Geocoder,
// named in robolectric.properties): reverse-geocodes to the nearest district of a small table.
package com.android.autohome.device;

import android.location.Address;
import android.location.Geocoder;

import com.amap.api.services.poisearch.PoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class PhoneGeocoder {
    /** Province, city, district, latitude, longitude: the districts the map stand-in knows. */
    private static final String[][] DISTRICTS = PoiSearch.DISTRICTS;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        String[] nearest = DISTRICTS[0];
        double best = Double.MAX_VALUE;
        for (String[] d : DISTRICTS) {
            double dy = Double.parseDouble(d[3]) - latitude;
            double dx = Double.parseDouble(d[4]) - longitude;
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = d;
            }
        }
        Address a = new Address(Locale.CHINA);
        a.setAdminArea(nearest[0]);
        a.setLocality(nearest[1]);
        a.setSubLocality(nearest[2]);
        a.setAddressLine(0, nearest[0] + nearest[1] + nearest[2]);
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        List<Address> found = new ArrayList<>();
        if (maxResults > 0) {
            found.add(a);
        }
        return found;
    }
}
