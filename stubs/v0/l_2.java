package v0;

/** Stand-in for libGDX's glutils.ShaderProgram under its obfuscated name: keeps the two sources; nothing is compiled. */
public class l_2 {
    public final String vertexShaderSource;
    public final String fragmentShaderSource;

    public l_2(String vertexShader, String fragmentShader) {
        this.vertexShaderSource = vertexShader;
        this.fragmentShaderSource = fragmentShader;
    }
}
