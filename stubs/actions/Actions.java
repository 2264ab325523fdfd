/*
 * Static factories that construct an action of the requested type by reflection, then set its
 * duration, end values, interpolation, runnable, repeat count or children straight on its public
 * fields.
 */
package actions;

import math.Interpolation;

import scene.Action;

/** Stand-in for libGDX's scene2d Actions factory. Every call makes a new action (no pooling). */
public class Actions {

    /** A new action of the given type, made through its public no-arg constructor. */
    public static <T extends Action> T action(Class<T> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException error) {
            throw new IllegalArgumentException("Unable to create action: " + type.getName(), error);
        }
    }

    public static DelayAction delay(float duration) {
        DelayAction action = action(DelayAction.class);
        action.duration = duration;
        return action;
    }

    public static RepeatAction forever(Action repeatedAction) {
        RepeatAction action = action(RepeatAction.class);
        action.repeatCount = RepeatAction.FOREVER;
        action.action = repeatedAction;
        return action;
    }

    public static MoveToAction moveTo(float x, float y, float duration, Interpolation interpolation) {
        MoveToAction action = action(MoveToAction.class);
        action.endX = x;
        action.endY = y;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** A new parallel or sequence action of the given type holding the actions. */
    public static <T extends ParallelAction> T group(Class<T> type, Action... actions) {
        T action = action(type);
        for (Action each : actions) {
            action.addAction(each);
        }
        return action;
    }

    public static ParallelAction parallel(Action action1, Action action2) {
        return group(ParallelAction.class, action1, action2);
    }

    public static ParallelAction parallel(Action action1, Action action2, Action action3) {
        return group(ParallelAction.class, action1, action2, action3);
    }

    public static RunnableAction run(Runnable runnable) {
        RunnableAction action = action(RunnableAction.class);
        action.runnable = runnable;
        return action;
    }

    public static ScaleToAction scaleTo(float x, float y, float duration, Interpolation interpolation) {
        ScaleToAction action = action(ScaleToAction.class);
        action.endX = x;
        action.endY = y;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    public static SequenceAction sequence(Action action1, Action action2) {
        return group(SequenceAction.class, action1, action2);
    }

    public static SequenceAction sequence(Action action1, Action action2, Action action3) {
        return group(SequenceAction.class, action1, action2, action3);
    }
}
