package com.ixlevex.mindmapping.model;

/** A layout or node shape choice: its name for the page and its icon. Equal by name. */
public class LayoutShape {
    String name;
    int icon;

    public LayoutShape(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public LayoutShape(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LayoutShape && name != null && name.equals(((LayoutShape) o).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
