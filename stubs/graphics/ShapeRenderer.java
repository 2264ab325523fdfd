package graphics;

import com.badlogic.gdx.math.Matrix4;

/** Stand-in for libGDX's glutils.ShapeRenderer under its obfuscated name: keeps its state between begin and end; nothing is drawn. */
public class ShapeRenderer {

    /** Stand-in for ShapeRenderer.ShapeType. */
    public enum a_2 {
        Line
    }

    public boolean autoShapeType;
    public boolean matrixDirty;
    public final Matrix4 projectionMatrix = new Matrix4();
    /** The shape type between begin and end, else null. */
    public a_2 shapeType;

    public void begin(a_2 type) {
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
