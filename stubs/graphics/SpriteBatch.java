package graphics;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for libGDX's SpriteBatch: keeps
 * the begin/end state and the projection matrix; it makes no GL calls and queues nothing, since nothing
 * is drawn.
 */
public class SpriteBatch implements graphics.Batch {
    public boolean drawing;
    public final Matrix4 projectionMatrix = new Matrix4();

    public void begin() {
        if (drawing) {
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        }
        drawing = true;
    }

    public void end() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        }
        drawing = false;
    }

    /** Nothing is queued, so there is nothing to send. */
    public void flush() {
    }

    /** There is no GL shader to hand the projection matrix to. */
    public void setupMatrices() {
    }

    /** There is no GL shader to switch to. */
    public void setShader(graphics.ShaderProgram shader) {
    }
}
