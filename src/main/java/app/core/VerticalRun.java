/*
 * Lays out a widget on the vertical axis as a small graph of dependency nodes: start (top), end
 * (bottom), a baseline node and the inherited height node. update() runs first and links these
 * nodes to nodes of the parent or of connected widgets. It resolves the height early when it is
 * fixed, or when it is match-parent under a fixed parent. resolve(system) then reads the target
 * values and returns early while start or end is not ready. It derives a height from percent or
 * ratio modes, caps it for one match-constraint mode, and places both edges by the vertical bias.
 * apply() copies a resolved top into the widget.
 */
package app.core;

/**
 * 对应于一个widget的Vertical方向。
 * 表示widget的Top和Bottom Anchors. 该类包含默认的Start是Top，End是Bottom
 * 和Dimension是Height。
 */
public class VerticalRun extends WidgetRun {
    /**
     * 基线（BASELINE）节点。
     */
    public DependencyNode centerAnchor = new DependencyNode(this);

    /**
     * 基线节点的尺寸依赖，仅在 isCenterConnected() 时创建。
     */
    Dimension dimensionDependency = null;

    public VerticalRun(ConstraintWidget widget) {
        super(widget);

        // 这个Run实际上是一个对Leading和Trailing edge的封装
        // 在垂直方向上所以设置类型为：Top和Bottom.
        start.type = DependencyNode.Type.TOP;
        end.type = DependencyNode.Type.BOTTOM;

        // The node named centerAnchor is typed BASELINE, so it carries the baseline position; it
        // is placed getCenterOffset() below start.
        centerAnchor.type = DependencyNode.Type.BASELINE;

        // 垂直方向
        orientation = 1;
    }

    /**
     * Writes only the top position, and only once start is resolved; the height is never written
     * back here.
     */
    @Override
    public void apply() {
        if(start.resolved) {
            widget.setVerticalPosition(start.value);
        }
    }

    /**
     * 重置Run的状态。
     */
    @Override
    void reset() {
        // Unlike clearState(), this also drops runGroup and fully resets the height node.
        runGroup = null;
        start.reset();
        end.reset();
        centerAnchor.reset();
        dimension.reset();
        resolved = false;
    }

    /**
     * A match-constraint height counts as resolvable only when dimensionRatioMode is 0. Mode 2
     * (percent of parent) and mode 3 (ratio to width) return false, because resolve() computes
     * those heights from another dimension. Every other behaviour returns true.
     */
    @Override
    boolean canResolve() {
        if (dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            if (widget.dimensionRatioMode == 0) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }


    /**
     * Keeps runGroup and never calls dimension.reset(); for the height it only clears the resolved
     * flag. The resolved flag of each node is also cleared explicitly after its reset().
     */
    void clearState() {
        resolved = false;
        start.reset();
        start.resolved = false;
        end.reset();
        end.resolved = false;
        centerAnchor.reset();
        centerAnchor.resolved = false;
        dimension.resolved = false;
    }

    @Override
    public String toString() {
        return "VerticalRun " + widget.getDebugName();
    }


    /**
     * 更新Run上的约束依赖。
     */
    @Override
    void update() {
        // Works in three stages. First it exits early for a resolved match-parent height under a
        // fixed parent. Then a resolved fixed height sets exact targets and returns. Otherwise the
        // height is linked to its source, and dependencies are added for the connected anchors.
        ConstraintWidget widget = this.widget;

        if (widget.fixedHeight) {
            // resolve the dimension early if the height is fixed
            dimension.resolve(widget.getHeight());
        }
        if (dimension.resolved) {
            // Under a fixed-size parent, top and bottom follow the parent's vertical edges inset
            // by the margins. The bottom margin is negated because it moves end up from the
            // parent's end.
            if (dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
                ConstraintWidget computedParent = widget.getParent();
                if (computedParent != null) {
                    if (computedParent.getDimensionBehaviour()
                            == ConstraintWidget.DimensionBehaviour.FIXED) {
                        // top
                        setTarget(start, computedParent.verticalRun.start,  widget.top.getMargin());
                        // bottom
                        setTarget(end, computedParent.verticalRun.end, -widget.bottom.getMargin());
                        return;
                    }
                }
            }
        } else {
            // Refreshes the cached behaviour from the widget before it is tested in every branch
            // below.
            dimensionBehaviour = widget.getDimensionBehaviour();
            if (widget.isCenterConnected()) {
                dimensionDependency = new DimensionDependency(this);
            }
            if (dimensionBehaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                if (dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
                    ConstraintWidget computedParent = widget.getParent();
                    if (computedParent != null) {
                        if (computedParent.getDimensionBehaviour()
                                == ConstraintWidget.DimensionBehaviour.FIXED) {
                            // Example: parent height 500, top margin 16 and bottom margin 8 give a
                            // height of 476.
                            int computedDimension =
                                    computedParent.getHeight()
                                            - widget.top.getMargin() - widget.bottom.getMargin();
                            // top
                            setTarget(start, computedParent.verticalRun.start, widget.top.getMargin());
                            // bottom
                            setTarget(end, computedParent.verticalRun.end, -widget.bottom.getMargin());
                            dimension.resolve(computedDimension);
                            return;
                        }
                    }
                }
                if (dimensionBehaviour == ConstraintWidget.DimensionBehaviour.FIXED) {
                    dimension.resolve(widget.getHeight());
                }
            }
        }

        // Resolved fixed height: every branch in this block returns, so none of the dependency
        // wiring further down runs for such widgets.
        if (dimension.resolved && widget.fixedHeight) {
            // 尺寸已解析：按已连接的锚点设置目标
            if (widget.anchors[2].target != null && widget.anchors[3].target != null) {
                // Inside a vertical chain only the margins are stored, and no targets are set.
                if (widget.isInVerticalChain()) {
                    start.margin = widget.anchors[2].getMargin();
                    end.margin = -widget.anchors[3].getMargin();
                } else {
                    DependencyNode computedTop = getTargetRun(widget.anchors[2]);
                    if (computedTop != null) {
                        setTarget(start, computedTop, widget.anchors[2].getMargin());
                    }
                    DependencyNode computedBottom = getTargetRun(widget.anchors[3]);
                    if (computedBottom != null) {
                        setTarget(end, computedBottom, -widget.anchors[3].getMargin());
                    }
                    start.dependentsReady = true;
                    end.dependentsReady = true;
                }
                if (widget.isCenterConnected()) {
                    setTarget(centerAnchor, start, widget.getCenterOffset());
                }
                return;
            } else if (widget.anchors[2].target != null) {
                DependencyNode computedTop = getTargetRun(widget.anchors[2]);
                if (computedTop != null) {
                    setTarget(start, computedTop, widget.anchors[2].getMargin());
                    // End sits one height below start: start 40 and height 100 put end at 140.
                    setTarget(end, start, dimension.value);

                    if (widget.isCenterConnected()) {
                        setTarget(centerAnchor, start, widget.getCenterOffset());
                    }
                }
                return;
            } else if (widget.anchors[3].target != null) {
                DependencyNode computedBottom = getTargetRun(widget.anchors[3]);
                if (computedBottom != null) {
                    setTarget(end, computedBottom, -widget.anchors[3].getMargin());
                    // With only the index-3 anchor connected, start is derived upward as end minus
                    // the height.
                    setTarget(start, end, -dimension.value);
                }
                if (widget.isCenterConnected()) {
                    setTarget(centerAnchor, start, widget.getCenterOffset());
                }
                return;
            } else if (widget.anchors[4].target != null) {
                // Only the index-4 anchor is connected. The baseline node follows that target,
                // start sits getCenterOffset() above the baseline, and end sits one height below
                // start.
                DependencyNode computedCenter = getTargetRun(widget.anchors[4]);
                if (computedCenter != null) {
                    setTarget(centerAnchor, computedCenter, 0);
                    setTarget(start, centerAnchor, -widget.getCenterOffset());
                    setTarget(end, start, dimension.value);
                }
                return;
            }
            else if(!(widget instanceof Guideline)&& widget.getParent()!=null&&widget.getAnchor(ConstraintAnchor.Type.CENTER).target==null){
                ConstraintWidget parent = widget.getParent();
                DependencyNode parentTop = parent.verticalRun.start;
                setTarget(start,parentTop,widget.getOffset());
                setTarget(end,start,dimension.value);
                if(widget.isCenterConnected()){
                    setTarget(centerAnchor,start,widget.getCenterOffset());
                }
                return;
            }
            return;
        }

        // An unresolved match-constraint height gets links to a source instead of a value. Mode 2
        // links to the parent's vertical height, which resolve() multiplies by heightPercent. Mode
        // 3 links to this widget's own horizontal size for the ratio; that link is skipped inside
        // a vertical chain or when chainMode is 3.
        if (!dimension.resolved && dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            if (widget.dimensionRatioMode == 2) {
                ConstraintWidget computedParent = widget.getParent();
                if (computedParent != null) {
                    DependencyNode target = computedParent.verticalRun.dimension;
                    dimension.targets.add(target);
                    target.dependents.add(dimension);

                    dimension.dependentsReady = true;

                    dimension.dependents.add(start);
                    dimension.dependents.add(end);
                }
            } else if (widget.dimensionRatioMode == 3) {
                if (!widget.isInVerticalChain() && widget.chainMode != 3) {
                    DependencyNode target = widget.horizontalRun.dimension;
                    dimension.targets.add(target);
                    target.dependents.add(dimension);

                    dimension.dependentsReady = true;

                    dimension.dependents.add(start);
                    dimension.dependents.add(end);
                }
            }
        } else { // update the Dimension
            dimension.update(this);
        }

        // 按已连接的锚点建立依赖
        if (widget.anchors[2].target != null && widget.anchors[3].target != null) {
            if (widget.isInVerticalChain()) {
                start.margin = widget.anchors[2].getMargin();
                end.margin = -widget.anchors[3].getMargin();
            } else {
                // Both edges are connected outside a chain: the target nodes are only updated, not
                // linked. The run is typed CENTER, so resolve() hands all placement to
                // resolveCenter.
                DependencyNode firstNode = getTargetRun(widget.anchors[2]);
                DependencyNode secondNode = getTargetRun(widget.anchors[3]);
                if (firstNode != null) {
                    firstNode.update(this);
                }
                if (secondNode != null) {
                    secondNode.update(this);
                }
                type = WidgetRun.RunType.CENTER;
            }
            if (widget.isCenterConnected()) {
                addDependency(centerAnchor, start, 1, dimensionDependency);
            }
        } else if (widget.anchors[2].target != null) {
            DependencyNode target = getTargetRun(widget.anchors[2]);
            if(target!=null) {
                setTarget(start, target, widget.anchors[2].getMargin());
                addDependency(end, start, 1, dimension);
                if (widget.isCenterConnected()) {
                    addDependency(centerAnchor, start, 1, dimensionDependency);
                }
                // 有维度比率且水平方向也是MATCH_CONSTRAINT时，
                // 高度依赖于水平run的尺寸
                if (dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.getDimensionRatio() > 0) {
                    WidgetRun horizontalRun = widget.horizontalRun;
                    if (horizontalRun.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                        horizontalRun.dimension.dependents.add(dimension);
                        dimension.targets.add(widget.horizontalRun.dimension);

                        dimension.owner = this;
                    }
                }
            }
        } else if (widget.anchors[3].target != null) {
            DependencyNode target = getTargetRun(widget.anchors[3]);
            if(target!=null) {
                setTarget(end, target, -widget.anchors[3].getMargin());
                // Start is computed back from end here, hence the -1 factor against the height,
                // matching the fixed-height case above.
                addDependency(start, end, -1, dimension);
                if (widget.isCenterConnected()) {
                    addDependency(centerAnchor, start, 1, dimensionDependency);
                }
            }
        } else if (widget.anchors[4].target != null) {
            DependencyNode target = getTargetRun(widget.anchors[4]);
            if(target!=null) {
                setTarget(centerAnchor, target, 0);
                addDependency(start, centerAnchor, -1, dimensionDependency);
                addDependency(end, start, 1, dimension);
            }
        }
        else if(!(widget instanceof Guideline)&&widget.getParent()!=null){
            DependencyNode target = widget.getParent().verticalRun.start;
            setTarget(start,target,widget.getOffset());
            addDependency(end,start,1,dimension);
            if(widget.isCenterConnected()){
                addDependency(centerAnchor,start,1,dimensionDependency);
            }
            // 有维度比率且水平方向也是MATCH_CONSTRAINT时，
            // 高度依赖于水平run的尺寸
            if (dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && widget.getDimensionRatio() > 0) {
                WidgetRun horizontalRun = widget.horizontalRun;
                if (horizontalRun.dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    horizontalRun.dimension.dependents.add(dimension);
                    dimension.targets.add(widget.horizontalRun.dimension);

                    dimension.owner = this;
                }
            }
        }

        // A height with no source nodes counts as ready. resolve() runs its percent and ratio
        // computations only on a ready height.
        if (dimension.targets.size() == 0) {
            dimension.ready = true;
        }
    }

    /**
     * 根据已解析的依赖解析尺寸和位置。
     */
    @Override
    public void resolve(ResolutionSystem system) {
        // START and END delegate and then fall through to the height and bias steps below. CENTER
        // is handled wholly by resolveCenter and returns.
        switch (type) {
            case START: {
                resolveStart(system);
                break;
            }
            case END: {
                resolveEnd(system);
                break;
            }
            case CENTER: {
                resolveCenter(system, widget.top, widget.bottom, 1);
                return;
            }
        }

        if (dimension.ready) {
            if (!dimension.resolved && dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                if (widget.dimensionRatioMode == 2) {
                    ConstraintWidget computedParent = widget.getParent();
                    if (computedParent != null) {
                        DependencyNode target = computedParent.verticalRun.dimension;
                        if (target.resolved) {
                            // Percent mode rounds half up: a parent height of 801 with
                            // heightPercent 0.5 gives (int)(400.5 + 0.5) = 401.
                            float percent = widget.heightPercent;
                            int value = (int) (target.value * percent + 0.5f);
                            dimension.resolve(value);
                        }
                    }
                } else if (widget.dimensionRatioMode == 3) {
                    WidgetRun horizontalRun = widget.horizontalRun;
                    if (horizontalRun.dimension.resolved) {
                        int value;
                        // Ratio side 0 multiplies the width by the ratio, sides 1 and -1 divide by
                        // it, and any other side yields 0. Example: width 300 and ratio 1.5 give
                        // 450 on side 0 and 200 on side 1.
                        int res = widget.getDimensionRatioSide();
                        switch (res) {
                            case 0: {
                                value = (int) (0.5f + horizontalRun.dimension.value * widget.getDimensionRatio());
                                break;
                            }
                            case -1:
                            case 1: {
                                value = (int) (0.5f + horizontalRun.dimension.value / widget.getDimensionRatio());
                                break;
                            }
                            default: {
                                value = 0;
                                break;
                            }
                        }
                        dimension.resolve(value);
                    }
                }
            }
        }

        // Nothing is placed until both edges are ready; the call just returns.
        if (!start.ready || !end.ready) return;

        if (start.resolved && end.resolved && dimension.resolved) {
            return;
        }
        // A free match-constraint height outside any chain stretches between its targets. Example:
        // a start target at 0 with margin 16 and an end target at 600 with margin -16 give start
        // 16, end 584 and height 568.
        if (!dimension.resolved && dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                && widget.chainMode == 0 && !widget.isInVerticalChain()) {
            DependencyNode startTarget = start.targets.get(0);
            DependencyNode endTarget = end.targets.get(0);
            int startPos = startTarget.value + start.margin;
            int endPos = endTarget.value + end.margin;

            start.resolve(startPos);
            end.resolve(endPos);
            dimension.resolve(endPos - startPos);
            return;
        }
        // Match-constraint mode 1 takes the available space capped at dimension.max: space 500
        // with max 300 resolves to 300, and space 200 resolves to 200. The edges are placed by the
        // bias step below, not here.
        if (!dimension.resolved && dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                && matchConstraintMode == 1 && start.targets.size() > 0 && end.targets.size() > 0) {
            DependencyNode startTarget = start.targets.get(0);
            DependencyNode endTarget = end.targets.get(0);
            int startPos = startTarget.value + start.margin;
            int endPos = endTarget.value + end.margin;

            int value = endPos - startPos;
            if (value < dimension.max) {
                dimension.resolve(value);
            } else {
                dimension.resolve(dimension.max);
            }
        }
        // Placing the edges needs a known height; without one they stay unresolved.
        if(!dimension.resolved) {
            return;
        }
        if (start.targets.size() > 0 && end.targets.size() > 0) {
            DependencyNode startTarget = start.targets.get(0);
            DependencyNode endTarget = end.targets.get(0);
            int startPos = startTarget.value + start.margin;
            int endPos = endTarget.value + end.margin;
            float bias = widget.getVerticalBias();

            // When both edges share one target, the margins are ignored and the bias is forced to
            // 0.5.
            if (startTarget == endTarget) { // center
                startPos = startTarget.value;
                endPos = endTarget.value;
                bias = 0.5f;
            }
            // The bias splits the free space. With startPos 0, endPos 600, height 200 and bias
            // 0.3, 400 is free, start lands at (int)(0 + 0.5 + 120) = 120 and end at 320.
            int filled = endPos - startPos - dimension.value;

            // vertical biased connection
            start.resolve((int) (startPos + 0.5f + filled * bias));
            end.resolve(start.value + dimension.value);
        }
    }
}
