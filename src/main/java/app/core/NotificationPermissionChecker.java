/*
 * Reports whether the app may post notifications. On API 24 and later it asks NotificationManager
 * directly; on older releases it reads the post-notification app-op for the app's uid and package
 * through reflection on AppOpsManager. Any reflection failure counts as enabled, so the check
 * leans toward true.
 */
package app.core;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public final class NotificationPermissionChecker {
    private final NotificationManager notificationManager;
    private final Context context;
    private static final Object lockForChannels = new Object();
    private static final Object lockForPackages = new Object();
    /**
     * This set and both locks are never used.
     */
    private static Set<String> enabledPackages = new HashSet<>();

    private NotificationPermissionChecker(final Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Each call builds a new checker around the given context; nothing is cached between calls.
     */
    public static NotificationPermissionChecker from(final Context context) {
        return new NotificationPermissionChecker(context);
    }

    public boolean isNotificationEnabled() {
        // Build.VERSION_CODES.N is API 24, the first level where areNotificationsEnabled exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return notificationManager.areNotificationsEnabled();
        }

        final AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        final ApplicationInfo appInfo = context.getApplicationInfo();
        // The package name and the uid together identify this app to checkOpNoThrow.
        final String pkg = context.getApplicationContext().getPackageName();
        final int uid = appInfo.uid;

        // Older platforms: query the hidden app-op for posting notifications via reflection
        try {
            final Class appOpsClass = Class.forName(AppOpsManager.class.getName());
            final Method method = appOpsClass.getMethod("checkOpNoThrow",
                    Integer.TYPE, Integer.TYPE, String.class);

            final Field field = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // OP_POST_NOTIFICATION is static, so the argument passed to Field.get is ignored.
            final int value = (int) field.get(Integer.class);
            final int mode = (int) method.invoke(appOpsManager, value, uid, pkg);

            // Only MODE_ALLOWED counts as enabled; ignored, errored or default modes all give
            // false.
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException | NoSuchMethodException |
                NoSuchFieldException | InvocationTargetException |
                IllegalAccessException | RuntimeException e) {
            // If the reflection path fails in any listed way, the app is reported as allowed to
            // notify.
            return true;
        }
    }
}
