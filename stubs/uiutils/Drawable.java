// Stand-in for libGDX scene2d.utils.Drawable: the interface of every drawable.
// Nothing is drawn; a drawable only reports the minimum size that layout reads.
package uiutils;

public interface Drawable {

    float getMinWidth();

    float getMinHeight();
}
