package app.core;

/**
 * Preconfigured {@link TransitionGroup} with three steps added in a fixed order.
 */
public class ChainedConfig extends TransitionGroup {

    public ChainedConfig() {
        configureChain();
    }

    private void configureChain() {
        // Steps are added in this exact order, and reordering them changes the sequence.
        setOrdering(1);
        addTransition(new FadeEffect(2))
                .addTransition(new BoundsChange())
                .addTransition(new FadeEffect(1));
    }

}
