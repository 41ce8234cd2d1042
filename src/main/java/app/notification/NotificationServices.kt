/*
 * Creates one b_2 lazily on first use and hands it out as the notification manager source, the
 * service provider and the context initializer.
 */
package app.notification

import permissions.PermissionManager as n_2

import android.content.Context

import com.onesignal.common.services.IServiceProvider

import app.notification.b_2

object NotificationServices {
    /**
     * JvmField exposes the Lazy wrapper itself to Java callers, not the b_2 it holds.
     */
    @JvmField
    val serviceLocator = lazy {
        b_2()
    }

    @JvmStatic
    fun getNotificationManager(): n_2 =
        (serviceLocator.value as b_2).notifications

    fun getServiceProvider(): IServiceProvider = serviceLocator.value as IServiceProvider

    fun initialize(context: Context): Boolean {
        return (serviceLocator.value as b_2).initWithContext(context, null)
    }
}
