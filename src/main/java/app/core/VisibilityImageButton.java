package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * ImageButton, запоминающий видимость, заданную через setVisibility().
 */
@SuppressLint("AppCompatCustomView")
public class VisibilityImageButton extends ImageButton {

  /**
   * The last visibility passed as a user action. Calls made with isUserAction false change what is
   * shown but leave this value alone.
   */
  private int userVisibility; // Видимость, заданная пользователем

  public VisibilityImageButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VisibilityImageButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Taken from the initial visibility, so a value set in XML counts as user-set.
    userVisibility = getVisibility();
  }

  /**
   * @return
   *        Видимость, которую установил пользователь.
   */
  public final int getUserSetVisibility() {
    return userVisibility;
  }

  @Override
  public void setVisibility(int visibility) {
    // Every plain setVisibility call counts as a user action.
    setVisibilityInternal(visibility, true);
  }

  /** Задаёт видимость; при isUserAction запоминает её как пользовательскую. */
  public final void setVisibilityInternal(int visibility, boolean isUserAction) {
    super.setVisibility(visibility);
    if (isUserAction) {
      userVisibility = visibility;
    }
  }

}
