package androidx.room;

import actions.DelayAction;
import actions.MoveToAction;
import actions.RepeatAction;

import actions.ParallelAction;
import actions.RunnableAction;
import actions.ScaleToAction;
import actions.SequenceAction;

import math.Interpolation;

import scene.Action;

/**
 * Stand-in for libGDX's scene2d Actions factory and ClassReflection.forName, under the obfuscated name
 * the code calls them by. Every call makes a new action (no pooling).
 */
public class a_2 {

    /** action(Class): a new action of the given type, made through its public no-arg constructor. */
    public static <T extends Action> T a(Class<T> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException error) {
            throw new IllegalArgumentException("Unable to create action: " + type.getName(), error);
        }
    }

    /** delay(duration) */
    public static DelayAction b(float duration) {
        DelayAction action = a(DelayAction.class);
        action.duration = duration;
        return action;
    }

    /** ClassReflection.forName(name) */
    public static Class d(String name) throws utils.ReflectionException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException error) {
            throw new utils.ReflectionException("Class not found: " + name, error);
        }
    }

    /** forever(action) */
    public static RepeatAction e(Action repeatedAction) {
        RepeatAction action = a(RepeatAction.class);
        action.repeatCount = RepeatAction.FOREVER;
        action.action = repeatedAction;
        return action;
    }

    /** moveTo(x, y, duration, interpolation) */
    public static MoveToAction h(float x, float y, float duration, Interpolation interpolation) {
        MoveToAction action = a(MoveToAction.class);
        action.endX = x;
        action.endY = y;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** A new parallel or sequence action of the given type holding the actions. */
    public static <T extends ParallelAction> T group(Class<T> type, Action... actions) {
        T action = a(type);
        for (Action each : actions) {
            action.addAction(each);
        }
        return action;
    }

    /** parallel(action1, action2) */
    public static ParallelAction j(Action action1, Action action2) {
        return group(ParallelAction.class, action1, action2);
    }

    /** parallel(action1, action2, action3) */
    public static ParallelAction k(Action action1, Action action2, Action action3) {
        return group(ParallelAction.class, action1, action2, action3);
    }

    /** run(runnable) */
    public static RunnableAction l(Runnable runnable) {
        RunnableAction action = a(RunnableAction.class);
        action.runnable = runnable;
        return action;
    }

    /** scaleTo(x, y, duration, interpolation) */
    public static ScaleToAction m(float x, float y, float duration, Interpolation interpolation) {
        ScaleToAction action = a(ScaleToAction.class);
        action.endX = x;
        action.endY = y;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** sequence(action1, action2) */
    public static SequenceAction n(Action action1, Action action2) {
        return group(SequenceAction.class, action1, action2);
    }

    /** sequence(action1, action2, action3) */
    public static SequenceAction o(Action action1, Action action2, Action action3) {
        return group(SequenceAction.class, action1, action2, action3);
    }
}
