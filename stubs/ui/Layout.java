// Stand-in for libGDX scene2d.utils.Layout (unnamed in the code): how widgets and widget groups report
// their preferred size and lay themselves out.
package ui;

public interface Layout {

    float getPrefWidth();

    float getPrefHeight();

    void invalidate();

    void invalidateHierarchy();

    void validate();

    void layout();

    void pack();
}
