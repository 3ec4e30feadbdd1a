/*
 * Single-method contract for handing out an Android notification builder.
 */
package app.core;

import android.app.Notification;

public interface NotificationBuilderProvider
{
	Notification.Builder getNotificationBuilder();
}
