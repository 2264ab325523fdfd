/*
 * Holds one board position: fixed coordinates, kind and index, plus mutable scale and rotation.
 * The two-argument constructor sets kind to -1. The four-argument form takes kind and then index.
 * The five-argument form takes index third and sets kind to -2.
 */
package app.ludo;

public class PathNode {
    public final float x;
    public final float y;
    public final int kind;
    public final int index;
    public float scale;
    public float rotation;

    public PathNode(float x, float y) {
        this.x = x;
        this.y = y;
        this.kind = -1;
        this.index = 0;
        this.scale = 1f;
        this.rotation = 0f;
    }

    public PathNode(float x, float y, int kind, int index) {
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.index = index;
        this.scale = 1f;
        this.rotation = 0f;
    }

    public PathNode(float x, float y, int index, float scale, float rotation) {
        this.x = x;
        this.y = y;
        this.index = index;
        this.kind = -2;
        this.scale = scale;
        this.rotation = rotation;
    }
}
