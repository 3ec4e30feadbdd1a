/*
 * Three integer resource identifier constants, named primary, secondary and tertiary.
 */
package app.core;

public final class ResourceIds4 {
  public static final int idSecondary = 2131427378;
  public static final int idPrimary = 2131427330;
  public static final int idTertiary = 2131427366;
}
