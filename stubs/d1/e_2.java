package d1;

/**
 * Stand-in for libGDX's ClickListener under its obfuscated name: l = clicked, i = touchDown,
 * k = touchUp. The engine's calls are handed on to those names so their overrides run.
 */
public class e_2 extends ClickListener {
    @Override
    public void clicked(a1.InputEvent event, float x, float y) {
        l((a1.f_2) event, x, y);
    }

    /** clicked */
    public void l(a1.f_2 event, float x, float y) {
    }

    @Override
    public boolean touchDown(scene.InputEvent event, float x, float y, int pointer, int button) {
        return i((a1.f_2) event, x, y, pointer, button);
    }

    /** touchDown */
    public boolean i(a1.f_2 event, float x, float y, int pointer, int button) {
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(scene.InputEvent event, float x, float y, int pointer, int button) {
        k((a1.f_2) event, x, y, pointer, button);
    }

    /** touchUp */
    public void k(a1.f_2 event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
    }
}
