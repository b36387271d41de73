package io.realm;

/**
 * Stands in for the proxy interface Realm's annotation processor generates for
 * com.apps.HumanCloudz.model.Item, under the short name the code uses. It declares the
 * accessors the model overrides.
 */
public interface c0 {

    String Ka();
    int a();
}
