package androidx.room;

import actions.DelayAction;
import actions.MoveToAction;
import actions.RepeatAction;

import animations.ParallelAnimation;
import actions.TaskAction;
import b1.n_2;
import actions.SequenceAction;

import math.Interpolation;

import scene.Animation;

/**
 * Stand-in for libGDX's scene2d Actions factory and ClassReflection.forName, under the obfuscated name
 * the code calls them by. Every call makes a new action (no pooling).
 */
public class a_2 {

    /** action(Class): a new action of the given type, made through its public no-arg constructor. */
    public static <T extends Animation> T a(Class<T> type) {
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
    public static Class d(String name) throws g1.c_2 {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException error) {
            throw new g1.c_2("Class not found: " + name, error);
        }
    }

    /** forever(action) */
    public static RepeatAction e(Animation repeatedAction) {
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
    public static <T extends ParallelAnimation> T group(Class<T> type, Animation... actions) {
        T action = a(type);
        for (Animation each : actions) {
            action.addAction(each);
        }
        return action;
    }

    /** parallel(action1, action2) */
    public static ParallelAnimation j(Animation action1, Animation action2) {
        return group(ParallelAnimation.class, action1, action2);
    }

    /** parallel(action1, action2, action3) */
    public static ParallelAnimation k(Animation action1, Animation action2, Animation action3) {
        return group(ParallelAnimation.class, action1, action2, action3);
    }

    /** run(runnable) */
    public static TaskAction l(Runnable runnable) {
        TaskAction action = a(TaskAction.class);
        action.runnable = runnable;
        return action;
    }

    /** scaleTo(x, y, duration, interpolation) */
    public static n_2 m(float x, float y, float duration, Interpolation interpolation) {
        n_2 action = a(n_2.class);
        action.endX = x;
        action.endY = y;
        action.duration = duration;
        action.interpolation = interpolation;
        return action;
    }

    /** sequence(action1, action2) */
    public static SequenceAction n(Animation action1, Animation action2) {
        return group(SequenceAction.class, action1, action2);
    }

    /** sequence(action1, action2, action3) */
    public static SequenceAction o(Animation action1, Animation action2, Animation action3) {
        return group(SequenceAction.class, action1, action2, action3);
    }
}
