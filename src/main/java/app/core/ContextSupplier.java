/*
 * Works as a LazySource that, on each get, reads a Context from the wrapped source and returns it
 * inside a new ContextComponent.
 */
package app.core;

import android.content.Context;

public final class ContextSupplier implements LazySource
{
  private final LazySource source;

  public ContextSupplier(LazySource source) {
    this.source = source;
  }

  @Override
  public final Object get()
  {
    // The wrapped source must be a ContextSource, or this cast throws ClassCastException.
    Context context = ((ContextSource)this.source).getContext();
    return new ContextComponent(context);
  }
}
