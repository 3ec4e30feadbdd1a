/*
 * Card shape renderer that forwards each radius, elevation, shadow, minimum-size and colour call
 * to the CardMath object kept as the host's icon. setRadius, setShadowSize and refreshRadius then
 * call updateBounds. updateBounds copies the delegate's padding and rounded-up minimum size onto
 * the host.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

class RoundRectDelegate implements CardShapeRenderer {
  final RectF intersectionBounds = new RectF();

  @Override
  public void initializeRadius(WidgetHost cardView) {
  }

  @Override
  public void setRadius(WidgetHost cardView, float radius) {
    // The bounds are recomputed after every radius change, so the host's size and padding follow
    // the new value.
    this.getCardDelegate(cardView).setRadius(radius);
    this.updateBounds(cardView);
  }

  @Override
  public float getRadius(WidgetHost cardView) {
    return this.getCardDelegate(cardView).getRadius();
  }

  @Override
  public void setElevation2(WidgetHost cardView, float elevation) {
    // Unlike radius and shadow size, changing elevation does not call updateBounds.
    this.getCardDelegate(cardView).setElevation(elevation);
  }

  @Override
  public float getElevation2(WidgetHost cardView) {
    return this.getCardDelegate(cardView).getElevation();
  }

  @Override
  public void setShadowSize(WidgetHost cardView, float shadowSize) {
    this.getCardDelegate(cardView).setShadowSize(shadowSize);
    this.updateBounds(cardView);
  }

  @Override
  public float getShadowSize(WidgetHost cardView) {
    return this.getCardDelegate(cardView).getShadowSize();
  }

  @Override
  public float getMinWidth(WidgetHost cardView) {
      return this.getCardDelegate(cardView).getMinWidth();
  }

  @Override
  public float getMinHeight(WidgetHost cardView) {
      return this.getCardDelegate(cardView).getMinHeight();
  }

  /**
   * The padding is read from the delegate first and applied last, after setSize.
   */
  public void updateBounds(WidgetHost cardView) {
    final Rect dst = new Rect();
    final CardMath delegate = this.getCardDelegate(cardView);
    delegate.getPadding(dst);
    // Rounding up keeps the host at least as large as the float minimum; for example, 10.2 becomes
    // 11 and 10.0 stays 10.
    int minWidth = (int) Math.ceil(getMinWidth(cardView));
    int minHeight = (int) Math.ceil(getMinHeight(cardView));
    cardView.setSize(minWidth, minHeight);
    cardView.setPadding(dst.left, dst.top, dst.right, dst.bottom);
  }

  @Override
  public ColorStateList getBackgroundColor(WidgetHost cardView) {
    return this.getCardDelegate(cardView).getColor();
  }

  @Override
  public void setBackgroundColor(WidgetHost cardView, ColorStateList color) {
    this.getCardDelegate(cardView).setColor(color);
  }

  @Override
  public void refreshRadius(WidgetHost cardView) {
    // The selected state reaches the delegate before updateBounds runs, so the padding and sizes
    // are read after the delegate has seen it.
    this.getCardDelegate(cardView).setSelectedState(cardView.isSelected());
    this.updateBounds(cardView);
  }

  /**
   * The host's icon must be a CardMath; any other object makes this cast throw ClassCastException.
   */
  private CardMath getCardDelegate(WidgetHost cardView) {
    return (CardMath) cardView.getIcon();
  }
}
