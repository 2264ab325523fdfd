package com.google.firebase;

import android.content.Context;

/** Stand-in for com.google.firebase.FirebaseApp: the application context and its options. */
public class FirebaseApp {
    public final Context applicationContext;
    public final FirebaseOptions options;

    public FirebaseApp(Context context, FirebaseOptions options) {
        this.applicationContext = context.getApplicationContext();
        this.options = options;
    }

    /**
     * There is no deleted-app check here, unlike Firebase, which throws IllegalStateException once
     * the app is deleted.
     */
    public Context getApplicationContext() {
        return applicationContext;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
