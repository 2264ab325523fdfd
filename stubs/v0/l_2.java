package v0;

/** Stand-in for libGDX's glutils.ShaderProgram under its obfuscated name: nothing is compiled. */
public class l_2 {
    public l_2(String vertexShader, String fragmentShader) {
    }

    /** Nothing was compiled, so there is nothing to free. */
    public void dispose() {
    }
}
