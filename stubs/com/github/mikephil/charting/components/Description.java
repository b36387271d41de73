package com.github.mikephil.charting.components;

/**
 * Stands in for MPAndroidChart's Description (no registry here serves MPAndroidChart): the
 * chart's caption, drawn in the lower right corner while enabled.
 */
public class Description {
    boolean enabled = true;
    String text = "Description Label";

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }
}
