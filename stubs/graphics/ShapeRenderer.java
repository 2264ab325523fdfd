package graphics;

import com.badlogic.gdx.math.Matrix4;

/** Stand-in for libGDX's glutils.ShapeRenderer: keeps its state between begin and end; nothing is drawn. */
public class ShapeRenderer {

    /** Stand-in for ShapeRenderer.ShapeType. */
    public enum ShapeType {
        Line
    }

    public boolean autoShapeType;
    public boolean matrixDirty;
    public final Matrix4 projectionMatrix = new Matrix4();
    /** The shape type between begin and end, else null. */
    public graphics.ShapeRenderer.ShapeType shapeType;

    public void begin(graphics.ShapeRenderer.ShapeType type) {
        if (shapeType != null) {
            throw new IllegalStateException("Call end() before beginning a new shape batch.");
        }
        shapeType = type;
        matrixDirty = false;
    }

    public void end() {
        shapeType = null;
    }
}
