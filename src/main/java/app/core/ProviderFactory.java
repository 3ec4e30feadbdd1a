package app.core;

import android.content.Context;

/**
 * Factory that defers resolving the context and both time sources until get() is called.
 */
public final class ProviderFactory implements InstanceFactory<ClockContext> {
  private final ValueProvider<Context> contextProvider;

  /**
   * The two clock providers are passed by position; swapping them swaps the ClockContext
   * arguments.
   */
  private final ValueProvider<TimeSource> firstClockProvider;

  private final ValueProvider<TimeSource> secondClockProvider;

  public ProviderFactory(ValueProvider<Context> paramDelayedProvider, ValueProvider<TimeSource> paramDelayedProvider1, ValueProvider<TimeSource> paramDelayedProvider2)
  {
    this.contextProvider = paramDelayedProvider;
    this.firstClockProvider = paramDelayedProvider1;
    this.secondClockProvider = paramDelayedProvider2;
  }

  public static ClockContext create(Context paramContext, TimeSource paramClock1, TimeSource paramClock2)
  {
    return new ClockContext(paramContext, paramClock1, paramClock2);
  }

  public static ProviderFactory createFrom(ValueProvider<Context> paramDelayedProvider, ValueProvider<TimeSource> paramDelayedProvider1, ValueProvider<TimeSource> paramDelayedProvider2)
  {
    return new ProviderFactory(paramDelayedProvider, paramDelayedProvider1, paramDelayedProvider2);
  }

  @Override
  public ClockContext get()
  {
    // Each call resolves all three providers again and builds a new ClockContext.
    return create(this.contextProvider.get(), this.firstClockProvider.get(), this.secondClockProvider.get());
  }
}
