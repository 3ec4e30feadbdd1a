/*
 * Builds ClockContext instances from one Context and two TimeSource values, either directly
 * through the static create method or lazily as an InstanceFactory. Each get call asks the three
 * providers for values in the order context, first clock, second clock, then constructs a new
 * ClockContext. Nothing is cached here, so every call builds a fresh instance.
 */
package app.core;

import android.content.Context;

public final class ProviderFactory implements InstanceFactory<ClockContext> {
  private final ValueProvider<Context> contextProvider;

  private final ValueProvider<TimeSource> firstClockProvider;

  private final ValueProvider<TimeSource> secondClockProvider;

  public ProviderFactory(ValueProvider<Context> contextProvider, ValueProvider<TimeSource> firstClockProvider, ValueProvider<TimeSource> secondClockProvider)
  {
    this.contextProvider = contextProvider;
    this.firstClockProvider = firstClockProvider;
    this.secondClockProvider = secondClockProvider;
  }

  public static ClockContext create(Context context, TimeSource firstClock, TimeSource secondClock)
  {
    return new ClockContext(context, firstClock, secondClock);
  }

  public static ProviderFactory createFrom(ValueProvider<Context> contextProvider, ValueProvider<TimeSource> firstClockProvider, ValueProvider<TimeSource> secondClockProvider)
  {
    return new ProviderFactory(contextProvider, firstClockProvider, secondClockProvider);
  }

  @Override
  public ClockContext get()
  {
    return create(this.contextProvider.get(), this.firstClockProvider.get(), this.secondClockProvider.get());
  }
}
