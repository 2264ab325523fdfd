package scene;

import math.Vector2;
import utils.Array;

/**
 * Stand-in for libGDX's scene2d Group: an actor holding children. Acting, drawing and hit tests walk the
 * children; drawing paints nothing.
 */
public class Group extends scene.Actor {
    public final Array<Actor> children = new Array<>(true, 4, Actor.class);
    public boolean transform = true;
    private final Vector2 tmp = new Vector2();

    private Actor[] snapshot() {
        Actor[] items = new Actor[children.size];
        for (int i = 0; i < items.length; i++) {
            items[i] = children.get(i);
        }
        return items;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : snapshot()) {
            child.act(delta);
        }
    }

    /** Walks the visible children; nothing is painted. */
    @Override
    public void draw(graphics.Batch batch, float parentAlpha) {
        // Unlike libGDX, the transform flag is ignored and parentAlpha is passed on without the
        // group's own alpha.
        for (Actor child : snapshot()) {
            if (child.visible) {
                child.draw(batch, parentAlpha);
            }
        }
    }

    @Override
    public void drawDebug(graphics.ShapeRenderer shapes) {
        // Unlike libGDX, the group's own bounds get no debug outline here.
        for (Actor child : snapshot()) {
            if (child.visible) {
                child.drawDebug(shapes);
            }
        }
    }

    /** The last-added child under the point wins; the group itself only if it is enabled. */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && this.touchable == TOUCHABLE_DISABLED) {
            return null;
        }
        if (!visible) {
            return null;
        }
        for (int i = children.size - 1; i >= 0; i--) {
            Actor child = children.get(i);
            Vector2 point = child.parentToLocalCoordinates(tmp.set(x, y));
            Actor hit = child.hit(point.x, point.y, touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y, touchable);
    }

    /** Adds the actor as the last child, taking it from its old parent first. */
    public void addActor(Actor actor) {
        Actor node = actor;
        if (node.parent != null) {
            if (node.parent == this) {
                return;
            }
            node.parent.removeActor(node, false);
        }
        children.add(node);
        node.setParent(this);
        node.setStage(getStage());
        childrenChanged();
    }

    /** Removes the child; with unfocus, the stage drops the focus it or its children hold. */
    public boolean removeActor(Actor actor, boolean unfocus) {
        int index = children.indexOf(actor, true);
        if (index == -1) {
            return false;
        }
        children.removeIndex(index);
        Stage stage = getStage();
        if (unfocus && stage != null) {
            stage.unfocus(actor);
        }
        actor.setParent(null);
        actor.setStage(null);
        childrenChanged();
        return true;
    }

    public void clearChildren() {
        Actor[] removed = snapshot();
        children.clear();
        Stage stage = getStage();
        for (Actor child : removed) {
            if (stage != null) {
                stage.unfocus(child);
            }
            child.setParent(null);
            child.setStage(null);
        }
        childrenChanged();
    }

    /** Removes all children, actions and listeners. */
    @Override
    public void clear() {
        super.clear();
        clearChildren();
    }

    @Override
    public void setStage(Stage stage) {
        super.setStage(stage);
        for (Actor child : snapshot()) {
            child.setStage(stage);
        }
    }

    /** Called when children are added or removed; widgets override it. */
    public void childrenChanged() {
    }

    public Array<Actor> getChildren() {
        return children;
    }
}
