/*
 * An immutable AppUpdateOptions value that holds an update type and a flag for allowing asset pack
 * deletion. The getters return the stored values as they are. equals, hashCode and toString are
 * built from just those two fields.
 */
package app.core;

import com.google.android.play.core.appupdate.AppUpdateOptions;

final class UpdateOptionsImpl extends AppUpdateOptions {

  private final int appUpdateType;
  private final boolean allowAssetPackDeletion;

  /**
   * The marker argument is accepted but not stored.
   */
  UpdateOptionsImpl(int appUpdateType, boolean allowAssetPackDeletion, UpdateOptionsMarker marker) {
    this.appUpdateType = appUpdateType;
    this.allowAssetPackDeletion = allowAssetPackDeletion;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }

    // Any AppUpdateOptions implementation compares equal when both getters match, so equality holds
    // across implementations, not only within this class.
    if (object instanceof AppUpdateOptions) {
      AppUpdateOptions options = (AppUpdateOptions) object;

      return this.appUpdateType == options.appUpdateType()
        && this.allowAssetPackDeletion == options.allowAssetPackDeletion();
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the update type with the 1000003 multiplier and then XORs in 1231 for true or 1237 for
    // false, the values Boolean.hashCode uses. Equal options therefore give equal hashes.
    return ((this.appUpdateType ^ 1000003) * 1000003) ^ (!allowAssetPackDeletion ? 1237 : 1231);
  }

  @Override
  public final String toString() {
    // 73 is only an initial capacity, and the builder grows if the text is longer.
    StringBuilder stringBuilder = new StringBuilder(73);
    stringBuilder.append("AppUpdateOptions{appUpdateType=")
      .append(appUpdateType);

    stringBuilder
      .append(", allowAssetPackDeletion=")
      .append(allowAssetPackDeletion)
      .append("}");

    return stringBuilder.toString();
  }

  @Override
  public final boolean allowAssetPackDeletion() {
    return allowAssetPackDeletion;
  }

  @Override
  public final int appUpdateType() {
    return appUpdateType;
  }
}
