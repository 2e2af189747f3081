/*
 * Schedules and cancels AlarmManager alarms for a PendingIntent, timed in wall-clock time and
 * waking the device.
 */
package pt.ixvilix.app.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

public class AlarmHelper {
	
	/**
	 * millis is both the delay and, when repeating, the interval; e.g. 60000 fires one minute from
	 * now and then every minute.
	 */
	public static void setAlarm(Context context, PendingIntent intent, long millis, boolean repetition) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (repetition) {
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + millis, millis, intent);			
		} else {
			alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + millis, intent);
		}		
	}
	
	/**
	 * Cancels alarms whose intent matches the given one.
	 */
	public static void resetAlarm(Context context, PendingIntent intent) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(intent);
	}

}
