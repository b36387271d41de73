package app.core;

/**
 * Marks a screen that hands itself to a ComponentImpl as the source of its dependencies.
 */
public interface Dependencies {
}
