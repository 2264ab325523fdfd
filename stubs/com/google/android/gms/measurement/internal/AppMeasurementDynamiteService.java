package com.google.android.gms.measurement.internal;

/** Stand-in for the measurement service of PlayerList's type-20 role; only its type is used. */
public class AppMeasurementDynamiteService {
}
