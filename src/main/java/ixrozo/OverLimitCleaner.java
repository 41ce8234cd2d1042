/*
 * Single-method interface that takes an int limit and a Kotlin Continuation.
 */
package ixrozo;

import kotlin.coroutines.Continuation;

public interface OverLimitCleaner {
   Object clearOldestOverLimit(int limit, Continuation continuation);
}
