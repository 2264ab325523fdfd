/*
 * Reads a FreeType face's current size height and converts that fixed-point value to an int.
 */
package app.font;

import com.badlogic.gdx.graphics.g2d.freetype.FreeType;

public final class FreeTypeFaceUtil {
    public static int faceSize(FreeType.Face face) {
        return FreeType.toInt(face.getSize().getMetrics().getHeight());
    }
}
