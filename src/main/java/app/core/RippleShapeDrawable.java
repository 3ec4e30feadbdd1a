/*
 * Drawable that draws its wrapped ShapeModelDrawable only while the current state set counts as
 * active under StateSetUtils.isActive. Bounds, alpha, tint, color filter and shape calls all go
 * straight to the wrapped drawable. The wrapped drawable and the active flag live in a
 * DrawableState. mutate swaps in a copy of that state, and newDrawable builds a fresh drawable
 * from a copy.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

/**
 * Wrapper drawable that draws its shape drawable only while the current state set marks it as active.
 */
public class RippleShapeDrawable extends Drawable implements TintAwareDrawable, ShapeAware {

    /**
     * Shared with drawables built from the same constant state until mutate replaces it.
     */
    private DrawableState state;

    @Override
    public void draw(Canvas canvas) {
        if (state.checked) {
            state.drawable.draw(canvas);
        }
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public int getOpacity() {
        return state.drawable.getOpacity();
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        state.drawable.setBounds(bounds);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // Reports a change if the base class, the wrapped drawable or the active flag changed, so
        // the framework redraws.
        boolean handled = super.onStateChange(stateSet);
        if (state.drawable.setState(stateSet)) {
            handled = true;
        }

        final boolean isChecked = StateSetUtils.isActive(stateSet);
        if (state.checked != isChecked) {
            state.checked = isChecked;
            handled = true;
        }
        return handled;
    }

    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.drawable.setColorFilter(colorFilter);
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeModel) {
        state.drawable.setShapeAppearanceModel(shapeModel);
    }

    @Override
    public void setTint(int color) {
        state.drawable.setTint(color);
    }

    @Override
    public void setTintList(ColorStateList tintList) {
        state.drawable.setTintList(tintList);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        state.drawable.setTintMode(tintMode);
    }

    @Override
    public RippleShapeDrawable mutate() {
        // Each call makes a new state with its own inner drawable, so changes no longer reach
        // other holders of the old state.
        state = new DrawableState(state);
        return this;
    }

    public RippleShapeDrawable(ShapeAppearanceModel shapeModel) {
        this(new DrawableState(new ShapeModelDrawable(shapeModel)));
    }

    private RippleShapeDrawable(DrawableState drawableState) {
        this.state = drawableState;
    }

    static final class DrawableState extends ConstantState {
        ShapeModelDrawable drawable;
        boolean checked;

        public DrawableState(ShapeModelDrawable drawable) {
            this.drawable = drawable;
            this.checked = false;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }

        @Override
        public RippleShapeDrawable newDrawable() {
            // Copies the state first, so the new drawable never shares this state object.
            return new RippleShapeDrawable(new DrawableState(this));
        }

        public DrawableState(DrawableState source) {
            // The inner drawable is copied through its own constant state, and the active flag is
            // carried over.
            this.drawable = (ShapeModelDrawable) source.drawable.getConstantState().newDrawable();
            this.checked = source.checked;
        }
    }
}
