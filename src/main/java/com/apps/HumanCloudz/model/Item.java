/*
 * Realm-stored item with a label and a position. updateLabel and updatePosition forward to the
 * setters, while getLabel and getPosition read through Ka() and a(), which return the label and
 * the position.
 */
package com.apps.HumanCloudz.model;

import io.realm.c0;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

public class Item extends RealmObject implements c0 {

    private String label;
    private int position;

    /**
     * An instance built directly with new is not a RealmObjectProxy, so it skips the injection.
     */
    public Item() {
        // Realm proxies set up their object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void updatePosition(int startPosition) {
        this.setPosition(startPosition);
    }

    public String getLabel() {
        return this.Ka();
    }

    public int getPosition() {
        return this.a();
    }

    public void updateLabel(String text) {
        this.setLabel(text);
    }

    @Override
    public String Ka() {
        return label;
    }

    @Override
    public int a() {
        return position;
    }

    public void setPosition(int startPosition) {
        this.position = startPosition;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
