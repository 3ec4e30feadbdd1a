/*
 * Holds a treatment and a size for each of the four corners, plus an edge treatment for each of
 * four edges, and builds them in code or from theme attributes. Reading attributes takes two
 * steps. A view's MaterialShape attributes name a shape appearance style and an overlay, which are
 * layered as themes and read through the ShapeAppearance styleable into per-corner families and
 * sizes. Those values go into a Builder whose setters return the builder for chaining. build()
 * copies its twelve fields into a new model. The with... methods leave this model as is and return
 * a new one built through toBuilder().
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.beltarex.wifimonitoringpro.R;

public class ShapeAppearanceModel {

  public static final CornerSize HALF_CORNER_SIZE = new ScaleRatio(0.5f);

  /**
   * The twelve fields are package-private and non-final. The Builder copy constructor reads them
   * directly, and every constructor assigns all of them.
   */
  CornerTreatment topLeftCorner;
  CornerTreatment topRightCorner;
  CornerTreatment bottomRightCorner;

  CornerTreatment bottomLeftCorner;

  CornerSize topLeftCornerSize;
  CornerSize topRightCornerSize;
  CornerSize bottomRightCornerSize;

  CornerSize bottomLeftCornerSize;

  EdgeTreatment topLeftEdge;
  EdgeTreatment topRightEdge;

  EdgeTreatment bottomRightEdge;

  EdgeTreatment bottomLeftEdge;

  /** Constructs a {@link Builder} from the provided attributes. */
  public static Builder builderFromAttributes(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // Passes a default size of 0, so a corner with no size attribute gets an absolute size of 0.
    return builderFromAttributesWithDefault(context, attrs, defStyleAttr, defStyleRes, 0);
  }

  /** Constructs a {@link Builder} from the provided attributes. */
  public static Builder builderFromAttributesWithDefault(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultCornerSize) {
    // The int default is wrapped as an absolute size before the attribute chain runs.
    return builderFromAttributesWithCornerSize(
        context, attrs, defStyleAttr, defStyleRes, new AbsoluteCornerSize(defaultCornerSize));
  }

  /**
   * Chooses the size kind from the attribute's raw type: a dimension becomes an absolute pixel
   * size, a fraction becomes a ScaleRatio, and a missing value or any other type falls back to
   * defaultValue.
   */
  private static CornerSize getCornerSize(TypedArray a, int index, CornerSize defaultValue) {
    TypedValue value = a.peekValue(index);
    if (value == null) {
      return defaultValue;
    }

    if (value.type == TypedValue.TYPE_DIMENSION) {
      return new AbsoluteCornerSize(
          TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      // With base and pbase both 1, getFraction returns the fraction itself, so 50% gives 0.5.
      return new ScaleRatio(value.getFraction(1.0f, 1.0f));
    }
    return defaultValue;
  }

  private static Builder builderFromStyleWithDefault(Context context, int styleId, int overlayId, int defaultCornerSize) {
    return builderFromStyleWithCornerSize(context, styleId, overlayId, new AbsoluteCornerSize(defaultCornerSize));
  }

  private static Builder builderFromStyleWithCornerSize(
      Context context, int shapeAppearanceResourceId, int defaultShapeAppearanceResourceId, CornerSize defaultCornerSize) {
    // Layers the shape style over the caller's theme. A non-zero overlay is layered on top, so its
    // values win over the style's.
    Context contextThemeWrapper =
        new ContextThemeWrapper(context, shapeAppearanceResourceId);
    if (defaultShapeAppearanceResourceId != 0) {
      contextThemeWrapper =
          new ContextThemeWrapper(contextThemeWrapper, defaultShapeAppearanceResourceId);
    }
    // Reads from the layered theme, not from a view's AttributeSet.
    TypedArray a = contextThemeWrapper.obtainStyledAttributes(R.styleable.ShapeAppearance);
    try {
      // Corner families fall back in two steps: a per-corner value, then the shared cornerFamily,
      // then 0.
      int cornerFamily = a.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
      int cornerFamilyTopLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
      int cornerFamilyTopRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
      int cornerFamilyBottomRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
      int cornerFamilyBottomLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);
      // Sizes follow the same chain, ending at defaultCornerSize. For example, cornerSize 8dp with
      // cornerSizeTopLeft 50% gives a top-left ScaleRatio of 0.5 and absolute pixel sizes for the
      // other three corners.
      CornerSize cornerSize = getCornerSize(a, R.styleable.ShapeAppearance_cornerSize, defaultCornerSize);
      CornerSize cornerSizeTopLeft = getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
      CornerSize cornerSizeTopRight = getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
      CornerSize cornerSizeBottomRight = getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
      CornerSize cornerSizeBottomLeft = getCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
      // Each FromResource setter sets the treatment first and the size second, so the size read
      // from attributes replaces any size copied from the treatment.
      return new Builder()
          .setTopLeftFromResource(cornerFamilyTopLeft, cornerSizeTopLeft)
          .setTopRightFromResource(cornerFamilyTopRight, cornerSizeTopRight)
          .setBottomRightFromResource(cornerFamilyBottomRight, cornerSizeBottomRight)
          .setBottomLeftFromResource(cornerFamilyBottomLeft, cornerSizeBottomLeft);
    } finally {
      // Recycling in finally returns the TypedArray even when reading or building throws.
      a.recycle();
    }
  }

  /** Constructs a {@link Builder} from the provided attributes. */
  public static Builder builderFromAttributesWithCornerSize(
      Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes, CornerSize defaultCornerSize) {
    TypedArray a =
        context.obtainStyledAttributes(
            attrs, R.styleable.MaterialShape, defStyleAttr, defStyleRes);
    // A missing attribute yields 0. For the overlay, 0 means no overlay layer is added.
    int shapeAppearanceResId =
        a.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
    int shapeAppearanceOverlayResId =
        a.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
    // Both ids are read before recycling, so the TypedArray is released before the style is
    // resolved.
    a.recycle();
    return builderFromStyleWithCornerSize(
        context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
  }

  /** Returns a new {@link Builder} with default values. */
  public static Builder builder() {
    return new Builder();
  }

  /** Constructs a {@link Builder} from the provided attributes in the given style. */
  public static Builder builderFromStyle(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId) {
    // Uses an absolute default size of 0 for corners whose style gives no size.
    return builderFromStyleWithDefault(context, shapeAppearanceResId, shapeAppearanceOverlayResId, 0);
  }

  /** A Builder for ShapeAppearanceModel. */
  public static final class Builder {

    /**
     * The builder mirrors the model's twelve fields one for one; build() and the copy constructor
     * move values across by plain assignment.
     */
    private CornerTreatment topLeftCorner;
    private CornerTreatment topRightCorner;
    private CornerTreatment bottomRightCorner;
    private CornerTreatment bottomLeftCorner;
    private CornerSize topLeftCornerSize;
    private CornerSize topRightCornerSize;
    private CornerSize bottomRightCornerSize;
    private CornerSize bottomLeftCornerSize;
    private EdgeTreatment topLeftEdge;
    private EdgeTreatment topRightEdge;
    private EdgeTreatment bottomRightEdge;
    private EdgeTreatment bottomLeftEdge;

    /**
     * Starts from the same defaults as the public no-argument model constructor: default
     * treatments and edges, and absolute sizes of 0.
     */
    public Builder() {
      topLeftCorner = ShapeUtils.defaultCornerTreatment();
      topRightCorner = ShapeUtils.defaultCornerTreatment();
      bottomRightCorner = ShapeUtils.defaultCornerTreatment();
      bottomLeftCorner = ShapeUtils.defaultCornerTreatment();
      topLeftCornerSize = new AbsoluteCornerSize(0);
      topRightCornerSize = new AbsoluteCornerSize(0);
      bottomRightCornerSize = new AbsoluteCornerSize(0);
      bottomLeftCornerSize = new AbsoluteCornerSize(0);
      topLeftEdge = ShapeUtils.defaultEdgeTreatment();
      topRightEdge = ShapeUtils.defaultEdgeTreatment();
      bottomRightEdge = ShapeUtils.defaultEdgeTreatment();
      bottomLeftEdge = ShapeUtils.defaultEdgeTreatment();
    }

    /**
     * The float overload wraps the value in an AbsoluteCornerSize; the CornerSize overload stores
     * the given object as is.
     */
    public Builder setTopLeftCornerSize(float cornerSize) {
      topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    public Builder setTopLeftCornerSize(CornerSize cornerSize) {
      this.topLeftCornerSize = cornerSize;
      return this;
    }

    public Builder setTopRightFromResource(int topRightCornerResId, CornerSize topRightCornerSize) {
      // The family value read from attributes becomes a treatment through
      // ShapeUtils.cornerTreatmentFor before the size is applied.
      return setTopRightCorner(ShapeUtils.cornerTreatmentFor(topRightCornerResId))
          .setTopRightCornerSize(topRightCornerSize);
    }

    /**
     * Setting a treatment can also change the size. A rounded or arc treatment carrying size 12
     * sets an absolute top-right size of 12; any other treatment leaves the size alone.
     */
    public Builder setTopRightCorner(CornerTreatment topRightCorner) {
      this.topRightCorner = topRightCorner;
      float size = getCornerSizeOrNegative(topRightCorner);
      // -1 is the no-size sentinel, so a treatment whose own size is exactly -1 is handled like
      // one with no size.
      if (size != -1) {
        setTopRightCornerSize(size);
      }
      return this;
    }

    public Builder setTopRightCornerSize(float cornerSize) {
      topRightCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    public Builder setTopRightCornerSize(CornerSize topRightCornerSize) {
      this.topRightCornerSize = topRightCornerSize;
      return this;
    }

    /** Sets bottom left rounded or cut corner. */
    public Builder setBottomLeftCorner(CornerTreatment bottomLeftCorner) {
      // Same size syncing as the other corner setters: a rounded or arc treatment overwrites the
      // bottom-left size.
      this.bottomLeftCorner = bottomLeftCorner;
      float size = getCornerSizeOrNegative(bottomLeftCorner);
      if (size != -1) {
        setBottomLeftCornerSize(size);
      }
      return this;
    }

    /** Sets all four corner sizes. */
    public Builder setAllCornerSizes(CornerSize cornerSize) {
      // All four corners receive the same CornerSize object, not four copies.
      return setTopLeftCornerSize(cornerSize)
          .setTopRightCornerSize(cornerSize)
          .setBottomRightCornerSize(cornerSize)
          .setBottomLeftCornerSize(cornerSize);
    }

    /** Sets all four corner sizes. */
    public Builder setAllCornerSizes(float cornerSize) {
      // Each corner gets its own AbsoluteCornerSize built from the same value.
      return setTopLeftCornerSize(cornerSize)
          .setTopRightCornerSize(cornerSize)
          .setBottomRightCornerSize(cornerSize)
          .setBottomLeftCornerSize(cornerSize);
    }

    /** Sets bottom right rounded or cut corner. */
    public Builder setBottomRightCorner(CornerTreatment bottomRightCorner) {
      this.bottomRightCorner = bottomRightCorner;
      float size = getCornerSizeOrNegative(bottomRightCorner);
      if (size != -1) {
        setBottomRightCornerSize(size);
      }
      return this;
    }

    /**
     * Returns the size of a rounded or arc corner, or -1 for any other corner treatment.
     */
    private static float getCornerSizeOrNegative(CornerTreatment corner) {
      // Only these two treatment types carry a size read here; every other treatment, including
      // null, gives -1.
      if (corner instanceof RoundedCornerTreatment) {
        return ((RoundedCornerTreatment) corner).size;
      } else if (corner instanceof ArcShape) {
        return ((ArcShape) corner).size;
      }
      return -1;
    }

    /** Builds a {@link ShapeAppearanceModel} from this builder's values. */
    public ShapeAppearanceModel build() {
      // The model takes the builder's references, so later builder calls do not change a model
      // already built.
      return new ShapeAppearanceModel(this);
    }

    /** Constructs a Builder initialized with the values of the given model. */
    public Builder(ShapeAppearanceModel other) {
      // Copies references, so a builder from toBuilder shares the model's treatment, size and edge
      // objects until a setter replaces them.
      topLeftCorner = other.topLeftCorner;
      topRightCorner = other.topRightCorner;
      bottomRightCorner = other.bottomRightCorner;
      bottomLeftCorner = other.bottomLeftCorner;
      topLeftCornerSize = other.topLeftCornerSize;
      topRightCornerSize = other.topRightCornerSize;
      bottomRightCornerSize = other.bottomRightCornerSize;
      bottomLeftCornerSize = other.bottomLeftCornerSize;
      topLeftEdge = other.topLeftEdge;
      topRightEdge = other.topRightEdge;
      bottomRightEdge = other.bottomRightEdge;
      bottomLeftEdge = other.bottomLeftEdge;
    }

    public Builder setBottomLeftCornerSize(CornerSize bottomLeftCornerSize) {
      this.bottomLeftCornerSize = bottomLeftCornerSize;
      return this;
    }

    public Builder setBottomRightFromResource(int bottomRightCornerResId, CornerSize bottomRightCornerSize) {
      // As in the other FromResource setters, the explicit size is applied after the treatment and
      // wins.
      return setBottomRightCorner(ShapeUtils.cornerTreatmentFor(bottomRightCornerResId))
          .setBottomRightCornerSize(bottomRightCornerSize);
    }

    public Builder setBottomRightCornerSize(float cornerSize) {
      bottomRightCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    public Builder setBottomRightCornerSize(CornerSize bottomRightCornerSize) {
      this.bottomRightCornerSize = bottomRightCornerSize;
      return this;
    }

    public Builder setBottomLeftCornerSize(float cornerSize) {
      bottomLeftCornerSize = new AbsoluteCornerSize(cornerSize);
      return this;
    }

    /** Sets top left rounded or cut corner. */
    public Builder setTopLeftCorner(CornerTreatment topLeftCorner) {
      // Same size syncing as the other corner setters: a rounded or arc treatment overwrites the
      // top-left size.
      this.topLeftCorner = topLeftCorner;
      float size = getCornerSizeOrNegative(topLeftCorner);
      if (size != -1) {
        setTopLeftCornerSize(size);
      }
      return this;
    }

    public Builder setTopLeftFromResource(int topLeftCornerResId, CornerSize topLeftCornerSize) {
      return setTopLeftCorner(ShapeUtils.cornerTreatmentFor(topLeftCornerResId))
          .setTopLeftCornerSize(topLeftCornerSize);
    }

    public Builder setBottomLeftFromResource(int bottomLeftCornerResId, CornerSize bottomLeftCornerSize) {
      return setBottomLeftCorner(ShapeUtils.cornerTreatmentFor(bottomLeftCornerResId))
          .setBottomLeftCornerSize(bottomLeftCornerSize);
    }
  }

  /** Constructs a model from the builder's values. */
  private ShapeAppearanceModel(Builder builder) {
    // Takes every value from the builder by reference; this constructor is reached only through
    // Builder.build.
    topLeftCorner = builder.topLeftCorner;
    topRightCorner = builder.topRightCorner;
    bottomRightCorner = builder.bottomRightCorner;
    bottomLeftCorner = builder.bottomLeftCorner;
    topLeftCornerSize = builder.topLeftCornerSize;
    topRightCornerSize = builder.topRightCornerSize;
    bottomRightCornerSize = builder.bottomRightCornerSize;
    bottomLeftCornerSize = builder.bottomLeftCornerSize;
    topLeftEdge = builder.topLeftEdge;
    topRightEdge = builder.topRightEdge;
    bottomRightEdge = builder.bottomRightEdge;
    bottomLeftEdge = builder.bottomLeftEdge;
  }

  /** Constructs a {@link ShapeAppearanceModel} with default treatments and zero corner sizes. */
  public ShapeAppearanceModel() {
    // Produces the same defaults as new Builder().build().
    topLeftCorner = ShapeUtils.defaultCornerTreatment();
    topRightCorner = ShapeUtils.defaultCornerTreatment();
    bottomRightCorner = ShapeUtils.defaultCornerTreatment();
    bottomLeftCorner = ShapeUtils.defaultCornerTreatment();
    topLeftCornerSize = new AbsoluteCornerSize(0);
    topRightCornerSize = new AbsoluteCornerSize(0);
    bottomRightCornerSize = new AbsoluteCornerSize(0);
    bottomLeftCornerSize = new AbsoluteCornerSize(0);
    topLeftEdge = ShapeUtils.defaultEdgeTreatment();
    topRightEdge = ShapeUtils.defaultEdgeTreatment();
    bottomRightEdge = ShapeUtils.defaultEdgeTreatment();
    bottomLeftEdge = ShapeUtils.defaultEdgeTreatment();
  }

  public CornerSize getTopLeftCornerSize() {
    return topLeftCornerSize;
  }

  public EdgeTreatment getTopLeftEdge() {
    return topLeftEdge;
  }

  public CornerTreatment getBottomLeftCorner() {
    return bottomLeftCorner;
  }

  public EdgeTreatment getTopRightEdge() {
    return topRightEdge;
  }

  public Builder toBuilder() {
    // The returned builder starts from this model's values; changing it does not change this
    // model.
    return new Builder(this);
  }

  public EdgeTreatment getBottomLeftEdge() {
    return bottomLeftEdge;
  }

  public CornerSize getBottomRightCornerSize() {
    return bottomRightCornerSize;
  }

  /** Returns the top right {@link CornerSize} used by this {@link ShapeAppearanceModel}. */
  public CornerSize getTopRightCornerSize() {
    return topRightCornerSize;
  }

  /** Returns whether this instance represents a round rect. */
  public boolean isRoundRect(RectF bounds) {
    // Edges must be exactly EdgeTreatment. getClass().equals rejects subclasses, so any
    // specialised edge makes this false.
    boolean hasDefaultEdges =
        bottomLeftEdge.getClass().equals(EdgeTreatment.class)
            && topRightEdge.getClass().equals(EdgeTreatment.class)
            && topLeftEdge.getClass().equals(EdgeTreatment.class)
            && bottomRightEdge.getClass().equals(EdgeTreatment.class);
    // Sizes are resolved against the given bounds and compared with exact float equality, so the
    // result can depend on the bounds passed in.
    float cornerSizeTopLeft = topLeftCornerSize.getCornerSize(bounds);
    boolean hasSameCornerSize =
        topRightCornerSize.getCornerSize(bounds) == cornerSizeTopLeft
            && bottomLeftCornerSize.getCornerSize(bounds) == cornerSizeTopLeft
            && bottomRightCornerSize.getCornerSize(bounds) == cornerSizeTopLeft;
    // Corners use instanceof, so subclasses of RoundedCornerTreatment count as rounded, unlike the
    // exact check on edges.
    boolean hasRoundedCornerTreatments =
        topRightCorner instanceof RoundedCornerTreatment
            && topLeftCorner instanceof RoundedCornerTreatment
            && bottomRightCorner instanceof RoundedCornerTreatment
            && bottomLeftCorner instanceof RoundedCornerTreatment;
    return hasDefaultEdges
        && hasSameCornerSize
        && hasRoundedCornerTreatments;
  }

  /**
   * Returns a copy of this model with all four corner sizes set to the specified size.
   */
  public ShapeAppearanceModel withCornerSize(float cornerSize) {
    // Only the four sizes change; treatments and edges are carried over through toBuilder.
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  public CornerTreatment getTopRightCorner() {
    return topRightCorner;
  }

  public CornerTreatment getBottomRightCorner() {
    return bottomRightCorner;
  }

  public CornerSize getBottomLeftCornerSize() {
    return bottomLeftCornerSize;
  }

  /**
   * A functional interface taking one CornerSize and returning another.
   */
  public interface CornerSizeUnaryOperator {
    /** Takes a CornerSize and transforms it into a second CornerSize. */
    CornerSize apply(CornerSize cornerSize);
  }

  /**
   * Applies the operator to each of the four corner sizes and returns a copy of this model with
   * the resulting sizes.
   *
   * @param op CornerSizeUnaryOperator implementation
   * @return ShapeAppearanceModel instance with modified CornerSize values
   */
  public ShapeAppearanceModel withTransformedCornerSizes(CornerSizeUnaryOperator op) {
    // The operator runs once per corner, in the order top-left, top-right, bottom-left,
    // bottom-right; treatments and edges are kept.
    return toBuilder()
        .setTopLeftCornerSize(op.apply(getTopLeftCornerSize()))
        .setTopRightCornerSize(op.apply(getTopRightCornerSize()))
        .setBottomLeftCornerSize(op.apply(getBottomLeftCornerSize()))
        .setBottomRightCornerSize(op.apply(getBottomRightCornerSize()))
        .build();
  }

  public CornerTreatment getTopLeftCorner() {
    return topLeftCorner;
  }

  /**
   * Returns a copy of this model with all four corner sizes set to the specified cornerSize.
   */
  public ShapeAppearanceModel withCornerSize(CornerSize cornerSize) {
    // All four corners share the given CornerSize object.
    return toBuilder().setAllCornerSizes(cornerSize).build();
  }

  public EdgeTreatment getBottomRightEdge() {
    return bottomRightEdge;
  }
}
