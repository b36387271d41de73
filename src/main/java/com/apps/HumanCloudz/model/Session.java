/*
 * Realm-stored record holding a name, title, score and rank. The update methods simply call the
 * setters. getTitle and getName go through b() and d(), while a() and c() return rank and score.
 */
package com.apps.HumanCloudz.model;

import io.realm.i0;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;

public class Session extends RealmObject implements i0 {

    private String name;
    private String title;
    private int score;
    private int rank;

    /**
     * An instance created with new is not a RealmObjectProxy, so it skips the injection.
     */
    public Session() {
        // Realm proxies set up their object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void updateScore(int loadS) {
        this.setScore(loadS);
    }

    public void updateTitle(String text) {
        this.setTitle(text);
    }

    public void updateName(String text) {
        this.setName(text);
    }

    /**
     * Goes through b() instead of the field, so a subclass override of b() supplies the title.
     */
    public String getTitle() {
        return this.b();
    }

    public String getName() {
        return this.d();
    }

    @Override
    public int a() {
        return rank;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String b() {
        return title;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int c() {
        return score;
    }

    @Override
    public String d() {
        return name;
    }
}
