/*
 * Animates a content view open and closed under an arrow toggle found in the owner view. Each
 * click picks expand or collapse from the current state. Each of these starts two animations of
 * equal length: one resizes the content, the other rotates the arrow. While the content animates,
 * state is INTERMEDIATE, and clicks in that state are ignored. The arrow stays disabled during its
 * own animation. release drops both view references.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.beltarex.wifilib.MonitoringApplication;
import com.beltarex.wifimonitoringpro.R;

/**
 * Utility class for expandable/collapsible section UI with arrow indicator.
 */
public class ExpandableSection {

    /**
     * Read once when the class loads and used to turn pixel heights into durations.
     */
    private static final float density = MonitoringApplication.getInstance().getResources().getDisplayMetrics().density;

    private View content;

    private ImageView arrowIcon;

    /**
     * Starts as EXPANDED, so the first click collapses.
     */
    private SectionState state = SectionState.EXPANDED;

    public ExpandableSection(View ownerView) {
        arrowIcon = ownerView.findViewById(R.id.sectionButton);
        content = ownerView.findViewById(R.id.sectionContent);
        arrowIcon.setOnClickListener(this::onToggleClicked);
    }

    private void enableToggle() {
        if (null != arrowIcon) {
            arrowIcon.setEnabled(true);
        }
    }

    /**
     * An INTERMEDIATE target is ignored. The animated path hands off to expand or collapse, whose
     * listeners update state. The direct path sets visibility and arrow rotation at once.
     */
    private void setSectionState(SectionState targetState, boolean animate) {
        if (targetState == SectionState.INTERMEDIATE) return;

        if (animate) {
            switch (targetState) {
                case EXPANDED:
                    expand();
                    break;
                case COLLAPSED:
                    collapse();
                    break;
                default:
                    throw new RuntimeException("Unknown section state");
            }
            return;
        }
        // Held as INTERMEDIATE while the views change, then set to the target.
        state = SectionState.INTERMEDIATE;
        switch (targetState) {
            case EXPANDED:
                content.setVisibility(View.VISIBLE);
                // These rotations are the same end values the arrow animations reach: 0 when
                // expanded, -180 when collapsed.
                arrowIcon.setRotation(0f);
                break;
            case COLLAPSED:
                content.setVisibility(View.GONE);
                arrowIcon.setRotation(-180f);
                break;
            default:
                throw new RuntimeException("Unknown section state");
        }
        state = targetState;
    }

    /**
     * A click during an animation or a direct change does nothing.
     */
    private void onToggleClicked(View toggleView) {
        switch (state) {
            case EXPANDED:
                setSectionState(SectionState.COLLAPSED, true);
                break;
            case COLLAPSED:
                setSectionState(SectionState.EXPANDED, true);
                break;
            case INTERMEDIATE:
                break;
            default:
                throw new RuntimeException("Unknown section state");
        }
    }

    private void expand() {
        // The content is measured at the parent's exact width with unbounded height. This gives
        // its full natural height even while it is GONE.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) content.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        content.measure(widthSpec, heightSpec);
        int measuredHeight = content.getMeasuredHeight();
        // One millisecond per dp of height. For example, 300 px at density 2.0 gives 150 ms; the
        // division is truncated.
        int durationMs = (int) (measuredHeight / density);

        // Starting from one pixel before the view becomes visible makes it grow from almost
        // nothing instead of showing at full height first.
        content.getLayoutParams().height = 1;
        content.setVisibility(View.VISIBLE);

        Animation contentAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                // Height grows linearly, so 300 px at time 0.5 gives 150. The last frame switches
                // to WRAP_CONTENT, which lets later content changes resize it.
                lp.height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (measuredHeight * interpolatedTime);
                content.setLayoutParams(lp);
                content.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        contentAnimation.setDuration(durationMs);
        contentAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                // Only the content animation's listener drives state; the arrow animation's
                // listener only toggles enablement.
                state = SectionState.INTERMEDIATE;
            }

            @Override
            public void onAnimationEnd(Animation a) {
                state = SectionState.EXPANDED;
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        content.startAnimation(contentAnimation);

        Animation arrowAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Goes from -180 at the start to 0 at the end.
                arrowIcon.setRotation((interpolatedTime - 1f) * 180f);
            }

            @Override
            public boolean willChangeBounds() {
                return false;
            }
        };
        arrowAnimation.setDuration(durationMs);
        arrowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                // Disabling the arrow blocks further clicks until its rotation ends.
                disableToggle();
            }

            @Override
            public void onAnimationEnd(Animation a) {
                enableToggle();
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        arrowIcon.startAnimation(arrowAnimation);
    }

    private void collapse() {
        // Uses the height from the last layout pass instead of remeasuring, since the content is
        // visible and laid out.
        int measuredHeight = content.getMeasuredHeight();
        int durationMs = (int) (measuredHeight / density);

        Animation contentAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view is hidden instead of sized to zero. expand later
                // overwrites the height anyway.
                if (interpolatedTime == 1) {
                    content.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams lp = content.getLayoutParams();
                    // Shrinks linearly: 300 px at time 0.25 gives 300 - 75 = 225.
                    lp.height = measuredHeight - (int) (measuredHeight * interpolatedTime);
                    content.setLayoutParams(lp);
                    content.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        contentAnimation.setDuration(durationMs);
        contentAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                state = SectionState.INTERMEDIATE;
            }

            @Override
            public void onAnimationEnd(Animation a) {
                state = SectionState.COLLAPSED;
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        content.startAnimation(contentAnimation);

        Animation arrowAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Goes from 0 to -180.
                arrowIcon.setRotation(interpolatedTime * -180f);
            }

            @Override
            public boolean willChangeBounds() {
                return false;
            }
        };
        arrowAnimation.setDuration(durationMs);
        arrowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                disableToggle();
            }

            @Override
            public void onAnimationEnd(Animation a) {
                enableToggle();
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        arrowIcon.startAnimation(arrowAnimation);
    }

    private void disableToggle() {
        if (null != arrowIcon) {
            arrowIcon.setEnabled(false);
        }
    }

    /**
     * Releases the views held by this helper class.
     */
    public void release() {
        content = null;
        arrowIcon = null;
    }

    /**
     * State of section
     */
    public enum SectionState {
        /**
         * INTERMEDIATE marks an animation or direct change in progress.
         */
        COLLAPSED,
        EXPANDED,
        INTERMEDIATE
    }
}
