/*
 * Callback interface that receives a result as a reactive ValueObserver.
 */
package app.callback4;

import reactive.ValueObserver;

public interface ResultCallback {
    void onResult(ValueObserver resultObserver);
}
