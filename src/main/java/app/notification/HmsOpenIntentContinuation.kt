/*
 * Holds an owner reference, an activity and an intent; run casts the owner's current element to
 * b_2 and hands both to its open-intent handler.
 */
package app.notification

import android.content.Intent

import com.onesignal.NotificationOpenedActivityHMS

import kotlin.jvm.internal.Ref

import rd.b_2

class HmsOpenIntentContinuation(
    val owner: Ref.ObjectRef<Any?>,
    val activity: NotificationOpenedActivityHMS?,
    val intent: Intent?
) {
    suspend fun run() {
        (owner.element as b_2).handleHMSNotificationOpenIntent(activity, intent)
    }
}
