package graphics;

/** Stand-in for libGDX's glutils.ShaderProgram: nothing is compiled. */
public class ShaderProgram {
    public ShaderProgram(String vertexShader, String fragmentShader) {
    }

    /** Nothing was compiled, so there is nothing to free. */
    public void dispose() {
    }
}
