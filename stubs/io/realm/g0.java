package io.realm;

/**
 * Stands in for the proxy interface Realm's annotation processor generates for
 * com.apps.HumanCloudz.model.Account, under the short name the code uses. It declares the
 * accessors the model overrides.
 */
public interface g0 {

    int a();
    String b();
    int c();
    String d();
}
