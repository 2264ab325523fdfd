// Stand-in for libGDX scene2d.ui.Value: a size or padding that a table cell reads for an actor.
package ui;

public abstract class Value {

    public abstract float get(scene.Actor context);

    /** A value that is always the same number. */
    public static class Fixed extends Value {

        public final float value;

        public Fixed(float value) {
            this.value = value;
        }

        @Override
        public float get(scene.Actor context) {
            return value;
        }

        public static Fixed valueOf(float value) {
            return new Fixed(value);
        }
    }
}
