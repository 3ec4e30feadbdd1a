package app.core;

import android.content.Context;
import android.os.Looper;

/**
 * Builds a ServiceClient, ignoring the Object argument.
 */
final class ClientBuilder extends ApiDescriptor.BaseClientBuilder
{
  @Override
  public final ApiDescriptor.Client createClient(Context paramContext, Looper paramLooper, ClientConfig clientConfig, Object paramObject, ConnectionCallback connectionCallback, ConnectionFailureListener failureListener)
  {
    return new ServiceClient(paramContext, paramLooper, clientConfig, connectionCallback, failureListener);
  }
}
