// Stand-in for the User Messaging Platform (consent) SDK, which no registry here serves.
package com.google.android.ump;

public interface ConsentInformation {
    /** The SDK's status codes: UNKNOWN 0, NOT_REQUIRED 1, REQUIRED 2, OBTAINED 3. */
    int getConsentStatus();
}
