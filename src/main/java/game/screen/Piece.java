package game.screen;

import app.ludo.PathNode;

import assets.AssetManager;

import java.util.ArrayList;

import core.Gdx;

import model.GameSession;
import model.Seat;

import nav.ScreenNavigator;

import storage.UserPrefs;

/**
 * One pawn of a seat. It walks the 58 nodes of its path: 0 is the yard, 1 to 51 the ring, 52 to 56
 * the seat's lane and 57 its finish spot. baseX and baseY are the board's offset, added to every
 * node position.
 */
public class Piece extends scene.Group {
    public final Seat seat;
    public ArrayList<PathNode> path;
    public int stepIndex;
    public float baseX, baseY;
    public GameHolder gameHolder;

    /** The highlight ring, shown while the piece may be chosen. */
    public final ui.Image body;
    /** The pawn. */
    public final ui.Image shadow;

    /** The Sound switch. */
    public UserPrefs trigger;
    /** Played on each step, on leaving the yard, and when captured. */
    public audio.Sound pulse, fx, stopFx;

    public Piece(Seat seat) {
        this.seat = seat;
        AssetManager assets = ((ScreenNavigator) Gdx.app.getApplicationListener()).session;
        graphics.TextureAtlas atlas = assets.get("textures/playing/playing.atlas", graphics.TextureAtlas.class);
        String color = GameSession.getInstance().tokenSetup.colorOf(seat).name().toLowerCase();

        shadow = new ui.Image(atlas.findRegion(color + "_pawn"));
        body = new ui.Image(atlas.findRegion("pawn_highlight"));
        body.setPosition((shadow.width - body.width) / 2f, -body.height / 4f);
        body.setOrigin(body.width / 2f, body.height / 2f);
        body.visible = false;
        body.touchable = 2;
        shadow.touchable = 2;
        addActor(body);
        addActor(shadow);
        setSize(shadow.width, shadow.height);

        trigger = new UserPrefs(15);
        pulse = fx = stopFx = assets.get("audio/tap.ogg", audio.Sound.class);
        // Pieces are tapped only after a roll, when the movable ones are made touchable.
        touchable = 2;
    }

    public PathNode getPathNode() {
        return path.get(stepIndex);
    }

    /** The node's number: 0 to 51 on the ring, 101 and up in a lane, -1 in the yard, -2 finished. */
    public int absolutePosition() {
        return getPathNode().kind;
    }

    public boolean isInYard() {
        return stepIndex == 0;
    }

    public boolean isFinished() {
        return stepIndex == path.size() - 1;
    }

    public boolean isOnHomeStretch() {
        return getPathNode().kind > 100;
    }

    /** A yard piece leaves only on a six; others move only if they do not pass the finish. */
    public boolean canMove(int dice) {
        if (isFinished()) return false;
        if (isInYard()) return dice == 6;
        return stepIndex + dice <= path.size() - 1;
    }

    /** Draws this piece above the others. */
    public void updatePosition() {
        toFront();
    }

    /** A piece that starts a move draws above the pieces it passes. */
    public void clearPathState() {
        toFront();
    }
}
