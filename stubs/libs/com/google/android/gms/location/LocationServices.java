// Stand-in for play-services-location (the fused provider lives in Google Play services on a
// device): hands out a FusedLocationProviderClient that answers from LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
