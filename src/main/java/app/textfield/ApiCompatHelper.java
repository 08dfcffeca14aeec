/*
 * Holds single platform calls that exist only on newer API levels, so callers make the version
 * check and the call itself sits in one class. InsetShapeDrawable, for example, calls clipOutRect
 * only when SDK_INT is at least 26. Each method makes one delegating call and adds no checks of
 * its own.
 */
package app.textfield;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

import app.proxy.ProxyTarget;

public abstract class ApiCompatHelper {
    public static NotificationChannel createNotificationChannel(String name) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH. The channel id is a constant shared
        // with getNotificationChannel, so both refer to the same channel.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static NotificationChannel getNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void setJobBatteryNotLow(JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }

    public static void setJobStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }

    public static MethodHandle unreflectSpecial(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
        // Binds the method with ProxyTarget as the special caller. The lookup must be allowed to
        // act for ProxyTarget, or IllegalAccessException propagates.
        return lookup.unreflectSpecial(method, ProxyTarget.class);
    }

    public static void clearFontVariation(TextView textView) {
        // Passing null removes any variation settings.
        textView.setFontVariationSettings(null);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void disableFocusHighlight(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }

    public static void setFontVariation(TextView textView, String settings) {
        textView.setFontVariationSettings(settings);
    }
}
