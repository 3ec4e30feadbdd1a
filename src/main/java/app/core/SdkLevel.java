package app.core;

import android.os.Build;

/** Holds a flag derived from the device's SDK level. */
public class SdkLevel {
  public static int sdkFlag;

  static {
    // The flag is 2 from Lollipop on and 1 below. It is fixed once, when the class loads.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      sdkFlag = 2;
    } else {
      sdkFlag = 1;
    }
  }
}
