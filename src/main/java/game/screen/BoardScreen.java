/*
 * Shows the game board, its background and every seat's pieces for the players in the shared
 * GameSession. The constructor loads the atlas, then creates, positions and adds the actors in
 * that order, because each step uses what the one before it built. FIRST and THIRD pieces are
 * always created, SECOND only with more than two players, and FOURTH only with four.
 * nudgeOverlappingPieces groups the pieces on the board by absolute square and animates them into
 * shrunken, offset clusters. The release methods drop actors and references during reset and must
 * run in a set order.
 */
package game.screen;

import actions.Actions;
import assets.ScreenHelper;
import assets.ScreenLifecycle;
import uiutils.NinePatchDrawable;
import util.Scaling;
import hooks.Hookable;
import hooks.Hooks;
import graphics.TextureAtlas;
import lifecycle.Resettable;
import assets.AssetLoaderParameters;
import assets.AssetManager;
import math.Interpolation;
import model.GameSession;
import model.PieceComparator;
import game.PlayerCount;
import model.Seat;
import app.ludo.PathLayout;
import app.ludo.PathNode;
import ui.WidgetGroup;
import ui.Image;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public class BoardScreen extends WidgetGroup implements ScreenLifecycle, Resettable, Hookable {
	
	public ArrayList<String> assetNames = new ArrayList<>();
	public GameSession gameSetup; // Players

	public TextureAtlas atlas; // Textures

	public Image background, board, homeMaskBottomLeft, homeMaskTopLeft, homeMaskTopRight, homeMaskBottomRight;

	public Piece[] firstPieces, secondPieces, thirdPieces, fourthPieces;
	public PlayerCount playerSetup;
	public ArrayList<Piece> allPieces;
	
	/**
	 * Maps an absolute square to the pieces on it. It is cleared and rebuilt on each
	 * nudgeOverlappingPieces call, so it only holds the grouping from the latest call.
	 */
	public HashMap<Integer, ArrayList<Piece>> squareGroups = new HashMap<>(72);
	
	public BoardScreen() {
		gameSetup = GameSession.getInstance();
		playerSetup = gameSetup.playerCount;
		// Sized for four pieces per player. createPieces fills it in creation order: first, third,
		// then second and fourth when present.
		allPieces = new ArrayList<>(playerSetup.playerCount * 4);

		// The atlas is fetched by name from the screen's asset manager, so it must be loaded
		// before this screen is built.
		atlas = getAssets().get("textures/playing/playing.atlas", TextureAtlas.class);
		
		// Set screen size
		setSize(getPrefWidth(), getPrefHeight());
		// createActors must run before layoutActors, which positions the images and pieces it
		// builds. Actors are added only after both have run.
		createActors();
		layoutActors();
		addActors();
	}

	/**
	 * Puts every piece of a seat on the first node of its path.
	 *
	 * @param pieces
	 * @param seat
	 */
	public final void placePieces(Piece[] pieces, Seat seat) {
		for (var i = 0; i < pieces.length; i++) {
			var piece = pieces[i];
			// Path nodes are offsets from the board's corner, so each piece keeps the board
			// position as its base.
			piece.baseX = board.x;
			piece.baseY = board.y;

			// The piece path stuff.
			ArrayList<PathNode> pathArray = null;
			// Piece i takes the i-th path from its seat's list, so a seat's piece array can be no
			// longer than that list.
			switch (seat) {
				case FIRST -> pathArray = PathLayout.redPath.get(i);
				case SECOND -> pathArray = PathLayout.greenPath.get(i);
				case THIRD -> pathArray = PathLayout.yellowPath.get(i);
				case FOURTH -> pathArray = PathLayout.bluePath.get(i);
			}
			piece.path = pathArray;
			piece.stepIndex = 0;
			// With stepIndex at 0, both coordinates come from the first node of the path.
			piece.setPosition(piece.baseX + pathArray.get(0).x, piece.baseY + piece.path.get(piece.stepIndex).y);
		}
	}
	
	/**
	 * Ignores pieces in the yard, finished pieces and the clicked piece, which is about to move. A
	 * square with one piece animates it back to scale 1 on its node. A square with several pieces
	 * shrinks each one and offsets it by a corner point.
	 */
	public void nudgeOverlappingPieces(Piece clickedPiece) {
		squareGroups.clear();
		for (var piece : allPieces) {
			if (!piece.isInYard() && !piece.isFinished() && piece != clickedPiece) {
				var square = piece.absolutePosition();
				var pieceList = squareGroups.get(square);
				// The list is created on first use; put stores it again either way.
				if (pieceList == null) pieceList = new ArrayList<>();
				pieceList.add(piece);
				squareGroups.put(square, pieceList);
			}
		}

		for (var square : squareGroups.keySet()) {
			var pieceList = squareGroups.get(square);
			if (pieceList.size() == 1) {
				var piece = pieceList.get(0);
				// A single piece on a square goes back to full size on its node.
				if (!piece.isFinished()) {
					var pieceNode = piece.getPathNode();
					var endX = piece.baseX + pieceNode.x;
					var endY = piece.baseY + pieceNode.y;
					if (!(piece.x == endX && piece.y == endY) || !(piece.scaleX == 1 && piece.scaleY == 1)) {
						piece.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.2f, Interpolation.linear), Actions.moveTo(endX, endY, 0.2f, Interpolation.linear)));
					}
				}
			} else {
				for (var i = 0; i < pieceList.size(); i++) {
					var piece = pieceList.get(i);
					piece.updatePosition();

					// num counts the pieces beyond a pair, so two pieces give row 0 and three give
					// row 1.
					var num = pieceList.size() - 2;
					// There could be just zero, one, two, three additional pieces on the same
					// stack square.
					var shade = num < PathLayout.shadeLevels.length ? num : PathLayout.shadeLevels.length - 1;
					var row = num < PathLayout.cornerPoints.length ? num : PathLayout.cornerPoints.length - 1;
					// Piece i uses corner i unless its row has too few corners; then it shares the
					// last one. For example, in a two-corner row, pieces 1 and 2 both use corner
					// 1.
					var j = i + 1 < PathLayout.cornerPoints[row].length ? i : PathLayout.cornerPoints[row].length - 1;

					var s = PathLayout.shadeLevels[shade];
					var x = PathLayout.cornerPoints[row][j][0];
					var y = PathLayout.cornerPoints[row][j][1];

					var pieceNode = piece.getPathNode();
					var endX = piece.baseX + pieceNode.x + x;
					var endY = piece.baseY + pieceNode.y + y;
					// Animations are added only when the target position or scale differs, so
					// repeated calls do not keep stacking new 0.2 s actions on pieces already in
					// place.
					if (!(piece.x == endX && piece.y == endY) || !(s == piece.scaleX && s == piece.scaleY)) {
						piece.addAction(Actions.parallel(Actions.scaleTo(s, s, .2f, Interpolation.linear),
								Actions.moveTo(endX, endY, 0.2f, Interpolation.linear)));
					}
				}
			}
		}
	}
	
	/**
	 * Gathers every piece not owned by seat. firstPieces and thirdPieces are always created, so
	 * only the optional seats are null-checked; the order of the seats differs by case.
	 */
	public ArrayList<Piece> getOpponentPieces(Seat seat) {
		var temp = new ArrayList<Piece>((playerSetup.playerCount - 1) * 4);
		switch (seat) {
			case FIRST:
				Collections.addAll(temp, thirdPieces);
				if (secondPieces != null) {
					Collections.addAll(temp, secondPieces);
				}
				if (fourthPieces != null) {
					Collections.addAll(temp, fourthPieces);
				}
				break;
			case SECOND:
				Collections.addAll(temp, firstPieces);
				Collections.addAll(temp, thirdPieces);
				if (fourthPieces != null) {
					Collections.addAll(temp, fourthPieces);
				}
				break;
			case THIRD:
				Collections.addAll(temp, firstPieces);
				if (secondPieces != null) {
					Collections.addAll(temp, secondPieces);
				}
				if (fourthPieces != null) {
					Collections.addAll(temp, fourthPieces);
				}
				break;
			case FOURTH:
				Collections.addAll(temp, firstPieces);
				Collections.addAll(temp, thirdPieces);
				if (secondPieces != null) {
					Collections.addAll(temp, secondPieces);
				}
				break;
		}
		return temp;
	}
	
	@Override
	public void addActors() {
		// Add actors
		addActor(background);
		addActor(board);

		// Adds pieces with the same seat rules createActors used, so no null array is iterated.
		addPieces(firstPieces);
		addPieces(thirdPieces);
		if (playerSetup.playerCount > 2) {
			addPieces(secondPieces);
			if (playerSetup.playerCount == 4) {
				addPieces(fourthPieces);
			}
		}
	}

	@Override
	public void layoutActors() {
		background.setSize(getPrefWidth(), getPrefHeight());
		// The fixed coordinates fit the 725 by 760 preferred size.
		board.setPosition(53.5f, 96);
		homeMaskBottomLeft.setPosition(71, 113.5f);
		homeMaskTopLeft.setPosition(71, 482.5f);
		homeMaskTopRight.setPosition(440, 482.5f);
		homeMaskBottomRight.setPosition(440, 113.5f);

		// If rotated
		var rot = gameSetup.colorId * 90;
		if (rot != 0) {
			board.setOrigin(1);
			board.setRotation(rot);
		}

		// Player stuff
		placePieces(firstPieces, Seat.FIRST);
		placePieces(thirdPieces, Seat.THIRD);
		if (playerSetup.playerCount > 2) {
			placePieces(secondPieces, Seat.SECOND);
			if (playerSetup.playerCount == 4) {
				placePieces(fourthPieces, Seat.FOURTH);
			}
		}
	}

	@Override
	public void createActors() {
		// Nine-patch background stretched to the screen's preferred size in layoutActors.
		background = new Image(new NinePatchDrawable(atlas.createPatch("board_bg")), Scaling.stretch, 1);
		board = new Image(atlas.findRegion("board"));
		homeMaskBottomLeft = new Image(atlas.findRegion("winner_home_mask"));
		homeMaskTopLeft = new Image(atlas.findRegion("winner_home_mask"));
		homeMaskTopRight = new Image(atlas.findRegion("winner_home_mask"));
		homeMaskBottomRight = new Image(atlas.findRegion("winner_home_mask"));

		// Pieces
		firstPieces = new Piece[4];
		createPieces(firstPieces, Seat.FIRST);
		thirdPieces = new Piece[4];
		createPieces(thirdPieces, Seat.THIRD);

		if (playerSetup.playerCount > 2) {
			secondPieces = new Piece[4];
			createPieces(secondPieces, Seat.SECOND);
			if (playerSetup.playerCount == 4) {
				fourthPieces = new Piece[4];
				createPieces(fourthPieces, Seat.FOURTH);
			}
		}
	}
	
	public final void addPieces(Piece[] array) {
		for (var i : array) {
			addActor(i);
		}
	}
	
	/**
	 * Each new piece is also appended to allPieces, which nudgeOverlappingPieces and sortPieces
	 * walk.
	 */
	public final void createPieces(Piece[] array, Seat seat) {
		for (var i = 0; i < array.length; i++) {
			array[i] = new Piece(seat);
			allPieces.add(array[i]);
		}
	}
	
	/**
	 * Reorders allPieces with PieceComparator, then calls updatePosition on every piece in the new
	 * order.
	 */
	public void sortPieces() {
		Collections.sort(allPieces, new PieceComparator());
		for (var piece : allPieces) {
			piece.updatePosition();
		}
	}
	
	/**
	 * Fixed preferred size, used as the screen size in the constructor and as the background size.
	 */
	@Override
	public float getPrefHeight() {
		return 760;
	}

	@Override
	public float getPrefWidth() {
		return 725;
	}

	@Override
	public final void prepare() {
	}

	@Override
	public final void releaseReferences() {
		// Clear references
		gameSetup = null;
		atlas = null;
		assetNames = null;
		allPieces = null;
		firstPieces = null;
		secondPieces = null;
		thirdPieces = null;
		fourthPieces = null;
		playerSetup = null;
		squareGroups = null;
	}

	@Override
	public final void dispose() {
		unloadAssets();
	}

	/**
	 * Empties the piece arrays and lists, but keeps their keys and capacities. Second and fourth
	 * seats may never have been created.
	 */
	@Override
	public final void releaseActors() {
		// Clear actors
		background = board = null;

		// Clear pieces
		allPieces.clear();
		Arrays.fill(firstPieces, null);
		if (secondPieces != null) {
			Arrays.fill(secondPieces, null);
		}
		Arrays.fill(thirdPieces, null);
		if (fourthPieces != null) {
			Arrays.fill(fourthPieces, null);
		}
		
		for (var integer : squareGroups.keySet()) {
			var p = squareGroups.get(integer);
			if (p != null) {
				Collections.fill(p, null);
			}
			// Only the value of an existing key is replaced, which does not structurally change
			// the map, so iterating keySet stays valid.
			squareGroups.put(integer, null);
		}
	}
	
	/**
	 * Asset and hook calls below are all delegated to ScreenHelper or Hooks with this screen.
	 */
	@Override public ArrayList<String> getAssetNames() { return assetNames; }

	@Override public void loadAsset(String s, Class c) { ScreenHelper.load(this, s, c); }
	@Override public void loadAssetWithCallback(String s, Class c, AssetLoaderParameters b) { ScreenHelper.loadWithCallback(this, s, c, b); }
	@Override public Object getAsset(String s) { return ScreenHelper.get(this, s); }
	@Override public boolean isAssetLoaded(String s) { return ScreenHelper.isLoaded(this, s); }

	@Override public void unloadAssets() { ScreenHelper.unloadAll(this); }
	@Override public void finishLoadingAssets() { ScreenHelper.finishLoading(this); }
	@Override public void registerHooks() { Hooks.register(this); }
	@Override public AssetManager getAssets() { return ScreenHelper.getAssets(this); }

	@Override public void refresh() { }
}
