/*
 * Builds a corner path that starts at distance holeRadius*radius and ends with a line to a point
 * at that distance, rotated by angle.
 */
package app.core;

public class ArcShape extends CornerShape {
    float size = -1;

    @Override
    public void buildCornerPath(final PathBuilder shapePath, float angle, float radius, float holeRadius) {
        shapePath.reset(0, holeRadius * radius, 180.0f, 180.0f - angle);
        final double x = Math.sin(Math.toRadians(angle)) * holeRadius * radius;
        // sin(90 - angle) equals cos(angle), so at angle 90 x is the full distance and y is zero.
        final double y = Math.sin(Math.toRadians(90 - angle)) * holeRadius * radius;
        shapePath.lineTo((float) x, (float) y);
    }
}
