package app.core;

/**
 * The component a screen builds over itself: it holds the screen that supplies its dependencies.
 */
public class ComponentImpl {

    private final Dependencies dependencies;

    public ComponentImpl(Dependencies dependencies) {
        this.dependencies = dependencies;
    }
}
