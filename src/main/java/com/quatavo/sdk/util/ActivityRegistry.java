/*
 * Keeps a static list of live activities so that finishAll can close every registered screen at
 * once, as CancelListener does when a dialog is cancelled.
 */
package com.quatavo.sdk.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityRegistry {
	private static List<Activity> activities=new ArrayList<Activity>();
	public static void register(Activity activity){
		if (activities==null) {
			return;
		}
		// Registering the same activity twice keeps a single entry.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}
	public static void unregister(Activity activity){
		if (activities!=null) {
			activities.remove(activity);
		}
	}
	public static void finishAll(){
		if (activities==null||activities.size()<=0) {
			return;
		}
		// Activities are finished but stay in the list until unregister removes them; ones already
		// finishing are skipped.
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
