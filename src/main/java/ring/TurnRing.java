package ring;

import model.ControllerType;
import model.GameSession;

/**
 * The ring around a seat's avatar while it is that seat's turn. A person's seat gets a definite
 * ring that sweeps over the turn time; a computer's seat gets an indefinite ring that bursts once.
 */
public class TurnRing extends scene.Actor {
    public enum Mode {
        DEFINITE, INDEFINITE
    }

    public final Mode mode;
    public final RingShape shape = new RingShape();
    public final GameSession.Timing settings;

    public TurnRing(ControllerType controller) {
        // Only REAL gets the definite ring; every other controller, null included, gets the
        // indefinite one.
        mode = controller == ControllerType.REAL ? Mode.DEFINITE : Mode.INDEFINITE;
        settings = GameSession.getInstance().timing;
        // The size of the avatar's border, so the burst grows around the avatar.
        setSize(99f, 99f);
        // Half of 99, so scale and rotation pivot on the centre.
        setOrigin(49.5f, 49.5f);
    }
}
