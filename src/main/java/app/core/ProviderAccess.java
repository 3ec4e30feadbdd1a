/*
 * Offers a single static factory that returns whatever ZeroProvider.create builds, as a
 * HeartBeatInfoStorage.
 */
package app.core;

public final class ProviderAccess
{
  public static HeartBeatInfoStorage createSource()
  {
    return ZeroProvider.create();
  }
}
