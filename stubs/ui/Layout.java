// Stand-in for libGDX scene2d.utils.Layout (unnamed in the code): how widgets and widget groups report
// their preferred size and lay themselves out.
package ui;

public interface Layout {

    /** 0 unless the layout measures its content. */
    default float getPrefWidth() {
        return 0;
    }

    /** 0 unless the layout measures its content. */
    default float getPrefHeight() {
        return 0;
    }

    void invalidateHierarchy();

    void validate();
}
