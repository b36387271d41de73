/*
 * Realm-stored record with a name, title, score and rank. The update methods forward to the
 * setters, and the getters read through a(), b(), c() and d(), which return rank, title, score and
 * name.
 */
package com.apps.HumanCloudz.model;

import io.realm.internal.RealmObjectProxy;
import io.realm.k0;
import io.realm.RealmObject;

public class Profile extends RealmObject implements k0 {

    private String name;
    private String title;
    private int score;
    private int rank;

    /**
     * A plain instance made with new is not a proxy, so it skips the injection.
     */
    public Profile() {
        // Realm proxies set up their object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void updateScore(int Start) {
        this.setScore(Start);
    }

    public void updateTitle(String text) {
        this.setTitle(text);
    }

    public void updateName(String text) {
        this.setName(text);
    }

    /**
     * Reads c(), so an override of c() decides the result. On a plain instance, for example,
     * updateScore(7) followed by getScore() returns 7.
     */
    public int getScore() {
        return this.c();
    }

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
