package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

import androidx.work.Logger;

import androidx.work.impl.WorkManagerImpl;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao_Impl;

import androidx.work.impl.utils.IdGenerator;

/**
* Helper class for scheduling exact alarms.
*/
public class AlarmScheduler {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    /**
     * Sets up exact alerts using AlarmManager.
     *
     * @param workSpecId The work spec id to be scheduled
     * @param triggerAtMillis Wall-clock time in milliseconds at which the alarm fires
     */
    public static void scheduleAlarm(Context context,
                                     WorkManagerImpl workManager,
                                     String workSpecId,
                                     long triggerAtMillis) {

        WorkDatabase workDatabase = workManager.getWorkDatabase();
        SystemIdInfoDao_Impl workSpecDao = (SystemIdInfoDao_Impl) workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = workSpecDao.getSystemIdInfo(workSpecId);

        // A system id already exists: cancel the pending alarm and set it again
        if (systemIdInfo != null) {
            int alarmId = systemIdInfo.systemId;
            cancelExistingAlarm(context, workSpecId, alarmId);
            setExactAlarm(context, workSpecId, alarmId, triggerAtMillis);
        } else {
            int nextAlarmId;
            // Take the stored id and advance the counter, wrapping to 0 after Integer.MAX_VALUE
            synchronized (IdGenerator.class) {
                workDatabase.beginTransaction();
                // The finally makes sure endTransaction() runs even when the read or the insert
                // throws, so every beginTransaction() call gets its matching endTransaction().
                try {
                    Long storedId = ((PreferenceDao_Impl) workDatabase.preferenceDao()).getLongValue("next_alarm_manager_id");
                    if (storedId != null) {
                        nextAlarmId = storedId.intValue();
                    } else {
                        // No stored value means this is the first use, so the counter starts at 0.
                        nextAlarmId = 0;
                    }
                    // Example: a stored 41 hands out 41 and stores 42. A stored Integer.MAX_VALUE
                    // hands out MAX_VALUE and stores 0 rather than overflowing to a negative id.
                    int followingId = nextAlarmId != Integer.MAX_VALUE ? nextAlarmId + 1 : 0;
                    PreferenceDao preferenceDao = workDatabase.preferenceDao();
                    Preference preference = new Preference("next_alarm_manager_id", followingId);
                    ((PreferenceDao_Impl) preferenceDao).insertPreference(preference);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            // The id is saved against the work spec before the alarm is set, so later calls for
            // this spec take the reuse branch above.
            workSpecDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, nextAlarmId));
            setExactAlarm(context, workSpecId, nextAlarmId, triggerAtMillis);
        }
    }

    /**
     * Cancels only an alarm whose PendingIntent already exists for this request code and intent.
     * With FLAG_NO_CREATE, getService returns null when there is none, and the method then does
     * nothing.
     */
    public static void cancelExistingAlarm(Context context,
                                           String workSpecId,
                                           int alarmId) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int flags = PendingIntent.FLAG_NO_CREATE;
        // FLAG_IMMUTABLE is added only on API 23 and up, where the constant exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                new Intent(context, SystemAlarmService.class).setAction("ACTION_DELAY_MET").putExtra("KEY_WORKSPEC_ID", workSpecId), flags);

        if (pendingIntent == null || alarmManager == null) {
            return;
        }

        Logger.get().debug(
                TAG,
                String.format(
                        "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                        workSpecId,
                        alarmId
                )
        );
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Sets an RTC_WAKEUP alarm at wall-clock triggerAtMillis. alarmId and the delay-met intent
     * for SystemAlarmService identify the PendingIntent, and FLAG_UPDATE_CURRENT reuses an existing one
     * with the same identity.
     */
    public static void setExactAlarm(
            Context context,
            String workSpecId,
            int alarmId,
            long triggerAtMillis) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        //noinspection InlinedApi
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent =
                PendingIntent.getService(context,
                        alarmId,
                        new Intent(context, SystemAlarmService.class).setAction("ACTION_DELAY_MET").putExtra("KEY_WORKSPEC_ID", workSpecId),
                        flags);
        // Without an AlarmManager nothing is scheduled, and the caller is not told.
        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }
}
