package platform;

/** Stand-in for libGDX's AndroidSound: plays nothing, but counts its plays. */
public class AndroidSound implements audio.Sound {
    public int plays;

    @Override
    public long play() {
        // Counts plays from 0; libGDX returns a SoundPool stream id, or -1 when playing fails.
        return plays++;
    }

    @Override
    public void dispose() {
    }
}
