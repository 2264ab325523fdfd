package app.ui.screens;

import actions.Actions;
import scene.InputEvent;

/**
 * Input processor for a {@link MenuScreen}.
 *
 * This processor plays the tap sound when a press comes after the cooldown,
 * scales the button down while pressed and back up when released.
 */
public class MenuPressListener extends uiutils.ClickListener {
    /** The screen being listened to */
    public final MenuScreen screen;

    /**
     * Creates a listener for the given screen.
     *
     * @param screen The screen being listened to
     */
    public MenuPressListener(MenuScreen screen) {
        this.screen = screen;
    }

    /**
     * Called when a mouse button or touch has been pressed.
     *
     * @param event The input event generating this call
     * @param x The x coordinate of the click
     * @param y The y coordinate of the click
     * @param pointer The pointer index
     * @param button The button being pressed
     *
     * @return the result of the default handling
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // The tap sound is gated by the cooldown, but the scaling below runs on every press.
        if (screen.buffer.isActive()) {
            screen.tapSound.play();
        }
        // Removes a release scale that is still running, so only the press action drives the
        // scale.
        if (screen.releasedAction != null) {
            screen.removeAction(screen.releasedAction);
        }
        // Shrinks to 92.5% over TOUCHTIME, which is 0.07.
        screen.pressedAction = Actions.scaleTo(0.925f,0.925f,MenuScreen.TOUCHTIME, math.Interpolation.fade);
        screen.addAction(screen.pressedAction);
        return super.touchDown(event, x, y, pointer, button);

    }

    /**
     * Called when a mouse button or touch has been released
     *
     * @param event The input event generating this call
     * @param x The x coordinate of the click
     * @param y The y coordinate of the click
     * @param pointer The pointer index
     * @param button The button being released
     */
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        // Removes the press scale first, so the return to full size starts from the current scale.
        if (screen.pressedAction != null) {
            screen.removeAction(screen.pressedAction);
        }
        screen.releasedAction = Actions.scaleTo(1,1,MenuScreen.TOUCHTIME, math.Interpolation.fade);
        screen.addAction(screen.releasedAction);
        super.touchUp(event, x, y, pointer, button);
    }
}
