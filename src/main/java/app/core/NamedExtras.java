/*
 * A contract for objects that expose a name and an extras byte array.
 */
package app.core;

public abstract interface NamedExtras
{
  public abstract byte[] getExtras();

  public abstract String getName();
}
