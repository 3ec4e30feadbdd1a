/*
 * Implements the card view operations by delegating to the RoundRectDrawable held as the host's
 * icon, and to the host view for elevation. Radius changes go through setRadius, which updates the
 * drawable and then recomputes the host padding, so the content inset follows the radius and
 * shadow. Shadow size, color and elevation setters write straight through and leave the padding
 * unchanged.
 */
package app.core;

import android.content.res.ColorStateList;

class CardViewDelegate implements CardViewImpl {
    /**
     * Assumes the host's icon is a RoundRectDrawable; any other drawable fails the cast with
     * ClassCastException.
     */
    private RoundRectDrawable getCardBackground(WidgetHost host) {
        return (RoundRectDrawable) host.getIcon();
    }

    @Override // app.core.CardViewImpl
    public float getElevation(WidgetHost host) {
        return host.getView().getElevation();
    }

    @Override // app.core.CardViewImpl
    public void initializeStatic() {
    }

    @Override // app.core.CardViewImpl
    public void initializeRadius(WidgetHost host) {
        setRadius(host, getShadowSize(host));
    }

    @Override // app.core.CardViewImpl
    public float getMinWidth(WidgetHost host) {
        // Minimum width and height are both twice the radius, room for two rounded corners: a
        // radius of 8 gives 16.
        return getRadius(host) * 2.0f;
    }

    @Override // app.core.CardViewImpl
    public float getMinHeight(WidgetHost host) {
        return getRadius(host) * 2.0f;
    }

    /**
     * When host.isAttached() is false the padding is zeroed. Otherwise ceil rounds each fractional
     * inset up, so 4.2 becomes 5 and the inset never falls short. The horizontal value goes left
     * and right, the vertical value top and bottom.
     */
    public void updatePadding(WidgetHost host) {
        if (!host.isAttached()) {
            host.setPadding(0, 0, 0, 0);
            return;
        }
        float shadow = getShadowSize(host);
        float radius = getRadius(host);
        int hpadding = (int) Math.ceil(CardMath.calculateHorizontalPadding(shadow, radius, host.isSelected()));
        int vpadding = (int) Math.ceil(CardMath.calculateVerticalPadding(shadow, radius, host.isSelected()));
        host.setPadding(hpadding, vpadding, hpadding, vpadding);
    }

    @Override // app.core.CardViewImpl
    public void setRadius(WidgetHost host, float radius) {
        // The drawable must hold the new radius before updatePadding reads it back through
        // getRadius; reversing these calls would pad for the old radius.
        getCardBackground(host).setRadius(radius, host.isAttached(), host.isSelected());
        updatePadding(host);
    }

    @Override // app.core.CardViewImpl
    public float getRadius(WidgetHost host) {
        return getCardBackground(host).getRadius();
    }

    @Override // app.core.CardViewImpl
    public void refreshRadius(WidgetHost host) {
        setRadius(host, getShadowSize(host));
    }

    @Override // app.core.CardViewImpl
    public float getShadowSize(WidgetHost host) {
        return getCardBackground(host).getShadowSize();
    }

    @Override // app.core.CardViewImpl
    public void setShadowSize(WidgetHost host, float size) {
        getCardBackground(host).setShadowSize(size);
    }

    @Override // app.core.CardViewImpl
    public void setBackgroundColor(WidgetHost host, ColorStateList color) {
        getCardBackground(host).setColor(color);
    }

    @Override // app.core.CardViewImpl
    public ColorStateList getBackgroundColor(WidgetHost host) {
        return getCardBackground(host).getColor();
    }

    @Override // app.core.CardViewImpl
    public void setElevation(WidgetHost host, float elevation) {
        host.getView().setElevation(elevation);
    }
}
