/*
 * Builds an exception whose message reports API availability from a map of API keys to
 * availability results. The message opens by saying that none or some of the queried APIs are
 * unavailable, then lists each API's name with its result.
 */
package app.core;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class ApiAvailabilityException extends Exception {
    private final ApiAvailabilityMap availabilityByApi;

    public ApiAvailabilityException(ApiAvailabilityMap availabilityByApi) {
        this.availabilityByApi = availabilityByApi;
    }

    @Override 
    public String getMessage() {
        List<String> errors = new ArrayList<>();
        boolean noneAvailable = true;
        for (ApiKey<?> key : this.availabilityByApi.keySet()) {
            // checkNotNull fails if a key maps to null, so every key in the map must have a
            // result.
            AvailabilityResult result = Preconditions.checkNotNull(this.availabilityByApi.get(key));
            // The flag stays true only while every result seen so far has failed; one success
            // clears it. An empty map leaves it true, so the message then says none are available
            // and lists nothing.
            noneAvailable &= !result.isSuccess();
            errors.add(key.getApiName() + ": " + result);
        }
        StringBuilder sb = new StringBuilder();
        if (noneAvailable) {
            sb.append("None of the queried APIs are available. ");
        } else {
            sb.append("Some of the queried APIs are unavailable. ");
        }
        sb.append(TextUtils.join("; ", errors));
        return sb.toString();
    }
}
