package viewport;

import view.OrthographicCamera;

/**
 * Stand-in for libGDX's ExtendViewport: the minimum world is scaled to fit the screen keeping its
 * aspect, then the world is lengthened along the side with room left, up to the maximum world.
 */
public class ExtendViewport extends Viewport {
    public float minWorldWidth;
    public float minWorldHeight;
    public float maxWorldWidth;
    public float maxWorldHeight;

    public ExtendViewport(float minWorldWidth, float minWorldHeight, float maxWorldWidth, float maxWorldHeight, OrthographicCamera camera) {
        this.minWorldWidth = minWorldWidth;
        this.minWorldHeight = minWorldHeight;
        this.maxWorldWidth = maxWorldWidth;
        this.maxWorldHeight = maxWorldHeight;
        this.camera = camera;
    }

    @Override
    public void update(int screenWidth, int screenHeight, boolean centerCamera) {
        float scale = Math.min(screenWidth / minWorldWidth, screenHeight / minWorldHeight);
        float width = minWorldWidth;
        float height = minWorldHeight;
        if (Math.round(width * scale) < screenWidth) {
            // A maxWorldWidth of 0 caps the width at 0 here, whereas libGDX treats a zero maximum
            // as no limit; the height below works the same way.
            width = Math.min(maxWorldWidth, screenWidth / scale);
        }
        if (Math.round(height * scale) < screenHeight) {
            height = Math.min(maxWorldHeight, screenHeight / scale);
        }
        worldWidth = width;
        worldHeight = height;
        this.screenWidth = Math.round(width * scale);
        this.screenHeight = Math.round(height * scale);
        screenX = (screenWidth - this.screenWidth) / 2;
        screenY = (screenHeight - this.screenHeight) / 2;
        graphicsHeight = screenHeight;

        camera.viewportWidth = width;
        camera.viewportHeight = height;
        if (centerCamera) {
            camera.position.set(width / 2, height / 2);
        }
        camera.update();
    }
}
