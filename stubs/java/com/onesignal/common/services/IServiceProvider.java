// Stand-in for the OneSignal SDK, which no registry here serves: it accepts calls and sends nothing.
package com.onesignal.common.services;

public interface IServiceProvider {
}
