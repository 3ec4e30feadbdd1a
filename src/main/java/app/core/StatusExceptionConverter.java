/*
 * Declares one conversion, building an Exception from a given Status.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionConverter {
    Exception toException(Status status);
}
