/*
 * Keeps the running Application in a static field and tracks open activities so they can all be
 * finished together.
 */
package com.fenvolix.subtilerecruitment;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    /**
     * Set in onCreate, so getAppInstance returns null until the application has been created.
     */
    private static App appInstance;

    /**
     * A list, so adding the same activity twice keeps two entries, and removeActivity drops only
     * the first.
     */
    private List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
    }

    public static App getAppInstance() {
        return appInstance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates a copy so the loop is unaffected if the list changes while activities finish;
        // the list is cleared afterwards.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
