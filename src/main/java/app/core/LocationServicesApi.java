/*
 * Declares the LocationServices.API descriptor, which pairs a ClientBuilder with a shared client
 * key; the constructor passes only nulls to ApiClient.
 */
package app.core;

public final class LocationServicesApi extends ApiClient {

    static final ApiDescriptor.ClientKey clientKey = new ApiDescriptor.ClientKey();

    public static final ApiDescriptor API = new ApiDescriptor<>("LocationServices.API", new ClientBuilder(),
            clientKey);

    protected LocationServicesApi() {
        super(null, null, null, null);
    }
}
