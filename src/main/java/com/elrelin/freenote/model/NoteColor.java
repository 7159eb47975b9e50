/*
 * Plain holder for one selectable note color: an id, a base color with dark and light variants,
 * and a selection flag. It is not a Room entity. The four-argument constructor always starts
 * unselected, while the empty one leaves every field at its Java default.
 */
package com.elrelin.freenote.model;

public class NoteColor {
    private int id;
    private int color;
    private int darkColor;
    private int lightColor;

    /**
     * Selection state, changed only through setSelect, not through the four-argument constructor.
     */
    private boolean isSelect;

    public NoteColor() {

    }

    public NoteColor(int id, int color, int darkColor, int lightColor) {
        this.id = id;
        this.color = color;
        this.darkColor = darkColor;
        this.lightColor = lightColor;
        this.isSelect = false;
    }

    public int getColor() {
        return color;
    }

    public int getDarkColor() {
        return darkColor;
    }

    public int getId() {
        return id;
    }

    public int getLightColor() {
        return lightColor;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDarkColor(int darkColor) {
        this.darkColor = darkColor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
