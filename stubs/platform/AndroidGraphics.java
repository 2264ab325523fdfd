package platform;

/** Stand-in for libGDX's AndroidGraphics: the size of the content view and the time of the last frame. */
public class AndroidGraphics implements core.Graphics {
    public int width;
    public int height;
    public float deltaTime;

    public AndroidGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }
}
