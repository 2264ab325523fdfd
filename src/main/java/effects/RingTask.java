package effects;

import ring.TurnRing;

/**
 * Ends an indefinite ring's burst: the ring is hidden and gets back its size and look.
 */
public class RingTask implements Runnable {
    public final TurnRing ring;

    public RingTask(TurnRing ring) {
        this.ring = ring;
    }

    @Override
    public void run() {
        ring.visible = false;
        ring.clearActions();
        ring.setScale(1f);
        ring.color.a = 1f;
    }
}
