package graphics;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for libGDX's SpriteBatch (canonical of the chain graphics.SpriteDrawBatch -> j0.n_2): keeps
 * the begin/end state, the projection matrix and the shader; it makes no GL calls and queues nothing,
 * since nothing is drawn.
 */
public class SpriteDrawBatch implements j0.b_2 {
    public boolean drawing;
    public final Matrix4 projectionMatrix = new Matrix4();
    public v0.l_2 shader;

    @Override
    public void begin() {
        if (drawing) {
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        }
        drawing = true;
        setupMatrices();
    }

    @Override
    public void end() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        }
        flush();
        drawing = false;
    }

    /** Nothing is queued, so there is nothing to send. */
    @Override
    public void flush() {
    }

    /** There is no GL shader to hand the projection matrix to. */
    public void setupMatrices() {
    }

    public void setShader(v0.l_2 shader) {
        if (drawing) {
            flush();
        }
        this.shader = shader;
        if (drawing) {
            setupMatrices();
        }
    }

    /** end */
    public void s() {
        end();
    }

    /** begin */
    public void g() {
        begin();
    }

    /** setShader */
    public void A(v0.l_2 shader) {
        setShader(shader);
    }
}
