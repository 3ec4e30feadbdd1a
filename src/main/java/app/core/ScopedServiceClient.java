/*
 * Service client base that stores the account and requested scopes from ClientSettings. Three
 * constructors chain down to one. The deprecated one recasts the callback types, the next fetches
 * supervisor and availability instances and requires both callbacks, and the last wraps the
 * callbacks in adapters and validates scopes. Subclasses can adjust scopes through expandScopes,
 * but the result may contain only requested scopes.
 */
package app.core;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ScopedServiceClient<T extends IInterface> extends BaseServiceClient<T> implements ServiceApi.Client {
    private final ClientSettings clientSettings;
    private final Set scopes;
    private final Account account;

    /**
     * Any scope that expandScopes adds beyond the requested set throws IllegalStateException; with
     * the default expandScopes, the requested set passes unchanged.
     */
    private final Set validateScopes(Set requestedScopes) {
        Set<Scope> expanded = this.expandScopes(requestedScopes);
        Iterator iterator = expanded.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Scope value = (Scope) iterator.next();
                if (requestedScopes.contains(value)) {
                    continue;
                }
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
            return expanded;
        }
    }

    @Override
    protected final Set<Scope> getScopesForRequest() {
        return this.scopes;
    }

    @Override
    public Set<Scope> getScopes() {
        // Without sign-in the client reports no scopes, while getScopesForRequest still returns
        // the stored set.
        return this.requiresSignIn() ? this.scopes : Collections.emptySet();
    }

    /**
     * Runs from the constructor, before a subclass's own fields are assigned, so an override must
     * not depend on them.
     */
    protected Set<Scope> expandScopes(Set<Scope> scopes) {
        return scopes;
    }

    @Override
    public final Account getAccount() {
        return this.account;
    }

    @Override
    protected final Executor getBackgroundExecutor() {
        return null;
    }

    @Deprecated
    protected ScopedServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.ConnectionFailedListener connectionFailedListener) {
        this(context, looper, serviceId, clientSettings, (ConnectionCallback) connectionCallbacks, (ConnectionFailureListener) connectionFailedListener);
    }

    protected ScopedServiceClient(Context context, Looper looper, int serviceId, ClientSettings clientSettings, ConnectionCallback connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        this(context, looper, ClientSupervisor.getInstance(context), ServiceAvailability.getInstance(), serviceId, clientSettings, Preconditions.checkNotNull(connectionCallbacks), Preconditions.checkNotNull(connectionFailedListener));
    }

    protected ScopedServiceClient(Context context, Looper looper, ClientSupervisor supervisor, ServiceAvailability availability, int serviceId, ClientSettings clientSettings, ConnectionCallback connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        // A null callback or listener stays null instead of being wrapped.
        super(context, looper, supervisor, availability, serviceId, connectionCallbacks == null ? null : new ConnectionCallbackAdapter(connectionCallbacks), connectionFailedListener == null ? null : new ConnectionFailureAdapter(connectionFailedListener), clientSettings.getClientClassName());
        this.clientSettings = clientSettings;
        this.account = clientSettings.getAccount();
        // Scopes are validated last, after the account is read, and the validated set is what both
        // scope getters return.
        this.scopes = this.validateScopes(clientSettings.getRequestedScopes());
    }
}
