package graphics;

/** Stand-in for libGDX's g2d.Animation: key frames shown frameDuration seconds each. */
public class Animation<T> {
    public T[] keyFrames;
    public float frameDuration;
    public float animationDuration;

    public Animation(float frameDuration, utils.Array<? extends T> keyFrames) {
        this.frameDuration = frameDuration;
        // The array's element class is the most specific class all frames share.
        Class<?> type = keyFrames.size > 0 ? keyFrames.get(0).getClass() : Object.class;
        for (int i = 1; i < keyFrames.size; i++) {
            while (!type.isInstance(keyFrames.get(i))) {
                type = type.getSuperclass();
            }
        }
        this.keyFrames = (T[]) java.lang.reflect.Array.newInstance(type, keyFrames.size);
        for (int i = 0; i < keyFrames.size; i++) {
            this.keyFrames[i] = keyFrames.get(i);
        }
        animationDuration = this.keyFrames.length * frameDuration;
    }

    /** The frame shown at stateTime; without looping the last frame stays once the time is past. */
    public T getKeyFrame(float stateTime, boolean looping) {
        int frameNumber = (int) (stateTime / frameDuration);
        if (looping) {
            frameNumber = frameNumber % keyFrames.length;
        } else {
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        }
        return keyFrames[frameNumber];
    }

    public boolean isAnimationFinished(float stateTime) {
        return (int) (stateTime / frameDuration) > keyFrames.length - 1;
    }
}
