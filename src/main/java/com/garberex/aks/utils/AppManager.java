/*
 * Every tracked Activity sits in one static list that all callers share, including the static
 * finishExcludeActivity. finishAllActivity finishes every listed activity and then empties the
 * list. finishExcludeActivity finishes the others and removes them as it goes.
 */
package com.garberex.aks.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities; the base activities add themselves in onCreate and leave in
 * onDestroy.
 */
public class AppManager {
    /**
     * Static and not tied to the instance, so the static and instance methods share the same list.
     */
    private static final List<Activity> activityStack = new ArrayList<>();
    private static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Iterates over a copy, so a removeActivity called while an activity finishes cannot
        // disturb the loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }

    /**
     * 结束除cls以外的所有Activity
     */
    public static void finishExcludeActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // The class must match exactly: an activity whose class extends cls is finished too.
            if (activity.getClass() != cls) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }
}
