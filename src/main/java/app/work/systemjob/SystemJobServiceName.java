/*
 * Builds the ComponentName of WorkManager's SystemJobService from the application context and
 * keeps it in a final field; it also holds a log tag obtained through WorkLogger.
 */
package app.work.systemjob;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import logging.WorkLogger;

public class SystemJobServiceName {
    public static final String TAG = WorkLogger.tag("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobServiceName(Context context) {
        Context applicationContext = context.getApplicationContext();
        componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
