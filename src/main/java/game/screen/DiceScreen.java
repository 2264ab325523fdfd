/*
 * Draws a die, rolls it and then decides what the current turn does with the result. rollDice
 * picks the value, hides the result face and starts a 30-frame roll animation. act plays that
 * animation and, once it ends, reads holder.table to count consecutive sixes and find the movable
 * pieces. It then moves a piece automatically, lets the computer choose one, or makes the player's
 * movable pieces pulse until one is picked. The rolling and resultShown flags ensure each roll's
 * result is handled once.
 */
package game.screen;

import actions.AlphaAction;
import actions.MoveByAction;
import actions.RotateByAction;
import actions.Actions;
import assets.ScreenHelper;
import assets.ScreenLifecycle;
import storage.UserPrefs;
import uiutils.TextureRegionDrawable;
import audio.Sound;
import graphics.Animation;
import hooks.Hookable;
import hooks.Hooks;
import graphics.TextureAtlas;
import lifecycle.Resettable;
import assets.AssetLoaderParameters;
import assets.AssetManager;
import math.Interpolation;
import model.ControllerType;
import model.Seat;
import ui.WidgetGroup;
import ui.Image;
import utils.Array;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

public class DiceScreen extends WidgetGroup implements ScreenLifecycle, Resettable, Hookable {
	public GameHolder holder;
	public boolean resultShown = false, rolling = false;
	public ArrayList<String> assetNames = new ArrayList<>();

	public TextureAtlas atlas; // Dice

	public Sound rollSound;

	public UserPrefs soundLimiter;
	/**
	 * 30 frames at 0.0333 s each, so one roll lasts about one second.
	 */
	public final Animation<TextureAtlas.AtlasRegion> rollAnimation; // Rolling anim

	// The background, the face shown while rolling, and the face that fades in with the result.
	public Image diceBackground, rollingFace, resultFace;
	public float stateTime = 0;
	/**
	 * sixCount is the total of sixes and rollCount the total of rolls; both feed the forced-six
	 * rule in rollDice.
	 */
	public int sixCount = 0, rollCount = 0, rollsSinceSix = 0, diceValue = 1;

	public DiceScreen() {
		atlas = getAssets().get("textures/playing/playing.atlas", TextureAtlas.class);
		random = new Random();

		Array<TextureAtlas.AtlasRegion> frames = new Array<>();
		for (var i = 1; i <= 30; i++) {
			frames.add(atlas.findRegion("dice_anim", i));
		}
		rollAnimation = new Animation<>(0.0333F, frames);
		createActors();
		layoutActors();
		addActors();
		rollSound = getAssets().get("audio/roling.ogg", Sound.class);
		soundLimiter = new UserPrefs(15);
		touchable = 2;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// The frame time advances inside the getKeyFrame call, so stateTime grows by delta only
		// while the animation is unfinished.
		if (rolling) {
			if (!rollAnimation.isAnimationFinished(stateTime)) {
				var frame = rollAnimation.getKeyFrame(stateTime += delta, false);
				setDieFrame(frame);
			} else {
				// When the animation ends, the rolling face settles on the rolled value.
				setDieFrame(atlas.findRegion("dice", diceValue));
				rolling = false;

				// Check game status
				if (!resultShown && holder != null) {
					// Cases:
					// No. of sixes < 3, any Piece can move.
					// No. of sixes < 3, No movable pieces.
					// No. of sixes == 3.

					resultShown = true;

					var table = holder.table;
					var diceNum = table.dice.diceValue;
					// A six increments the table's run of sixes; any other value resets it to 0.
					// For example, 6, 6 gives 2 and play goes on, while a third six gives 3,
					// resets the count and passes the turn.
					var stepCount = diceNum == 6 ? ++table.stepCount : 0;
					table.stepCount = stepCount;
					// If no piece can move, or on a third six, execution falls through to
					// scheduleDiceReset to pass the turn.
					if (stepCount < 3) {
						if (diceNum == 6) {
							// Extra turns ;)
							table.extraTurns++;
						}

						ArrayList<Piece> movablePieces = new ArrayList<>(4);
						for (var i: table.pieces) {
							if (i.canMove(diceNum)) movablePieces.add(i);
						}

						if (movablePieces.size() != 0) {
							// If there are multiple pieces, check if they are all stacked together.
							if (movablePieces.size() != 1) {
								boolean sameSquares = true;
								for (var i = 1; i < movablePieces.size(); i++) {
									var piece = movablePieces.get(i);
									var pre = movablePieces.get(i - 1);
									if (piece.isInYard() || piece.isFinished() || pre.absolutePosition() != piece.absolutePosition()) {
										sameSquares = false;
										break;
									}
								}

								if (!sameSquares) {
									if (table.controller == ControllerType.COMPUTER) {
										// chooseBestIndex returns an index into movablePieces,
										// which picks the piece to move.
										var mov = table.playerCard.chooseBestIndex(table.seat.layer, movablePieces, diceNum);
										var piece = movablePieces.get(mov);
										
										table.listener.onPieceMoving(table, piece);
										
										table.movePiece(piece, diceNum);
									} else if (table.controller == ControllerType.REAL) {
										// Tell user to move that thing.
										// Only the pieces that can move are animated.
										for (var i: movablePieces) {
											// Only the movable pieces become touchable and
											// animated. The body spins 360 degrees per second, and
											// the shadow bobs 10 units and pulses to 1.075 in a
											// 0.87 s loop.
											i.touchable = 1;
											i.body.visible = true;
											RotateByAction turn = Actions.action(RotateByAction.class);
											turn.amount = 360;
											turn.duration = 1;
											turn.interpolation = Interpolation.linear;
											i.body.addAction(Actions.forever(turn));

											MoveByAction up = Actions.action(MoveByAction.class);
											up.amountX = 0;
											up.amountY = 10;
											up.duration = 0.35f;
											up.interpolation = Interpolation.pow2Out;
											MoveByAction down = Actions.action(MoveByAction.class);
											down.amountX = 0;
											down.amountY = -10;
											down.duration = 0.35f;
											down.interpolation = Interpolation.pow2In;
											i.shadow.addAction(Actions.forever(Actions.parallel(Actions.sequence(up, down, Actions.delay(0.17f)),
											                                Actions.sequence(Actions.scaleTo(1.075f, 1.075f, 0.35f, Interpolation.pow2Out),
											                                      Actions.scaleTo(1f, 1f, 0.35f, Interpolation.pow2In),
											                                      Actions.delay(0.17f)))));
											i.shadow.touchable = 1;
										}

										// Stack up all the pieces.
										BoardScreen b = table.game;
										// A local grouping of every piece on the board, including
										// the current seat's, separate from
										// BoardScreen.squareGroups.
										HashMap<Integer, ArrayList<Piece>> groups = new HashMap<>();
										
										Seat seat = table.seat;

										for (var piece : b.allPieces) {
											if (!piece.isInYard() && !piece.isFinished()) {
												var square = piece.absolutePosition();
												if (!groups.containsKey(square)) {
													groups.put(square, new ArrayList<>(b.allPieces.size()));
												}

												var pieceList = groups.get(square);
												pieceList.add(piece);
											}
										}

										for (var key : groups.keySet()) {
											var pieceArray = groups.get(key);
											Piece pwc = null;
											if (pieceArray.size() > 1) {
												// On a shared square, this player's piece is shrunk and
												// shifted when other players' pieces are there too.
												boolean hasOthers = false;
												for (int i1 = 0, pieceArraySize = pieceArray.size(); i1 < pieceArraySize; i1++) {
													var piece = pieceArray.get(i1);
													if (piece.seat == seat) {
														pwc = piece;
													} else {
														hasOthers = true;
													}
												}
												// Only a square shared with other seats changes. The
												// current seat's piece there is set at once to 0.7
												// scale, 6 units off its node. If the seat has
												// several pieces on one square, only the last one
												// listed is adjusted.
												if (pwc != null && hasOthers) {
													var node = pwc.getPathNode();
													pwc.setPosition(pwc.baseX + node.x + 6, pwc.baseY + node.y + 6);
													pwc.setScale(.7f, .7f);
													pwc.updatePosition();
												}
											}
										}

										// Sort the pieces.
										table.game.sortPieces();
									}
									
									// Returns without passing the turn; play continues once the
									// computer's move or the player's choice is made.
									return;
								}
							}

							// Only one piece can move, or all movable pieces are stacked: move the first one.
							var piece = movablePieces.get(0);
							
							table.listener.onPieceTouched(table, piece);
							table.listener.onPieceMoving(table, piece);

							table.movePiece(piece, diceNum);
							return;
						}
					} else {
						// Third six in a row: reset the count and pass the turn.
						table.stepCount = 0;
					}

					// Pass turn
					table.scheduleDiceReset();
				}
			}
		}
	}
	
	@Override
	public float getHeight() {
		// Sized by the larger of the rolling face and the background, since a frame can be bigger
		// than the background.
		return Math.max(rollingFace.height, diceBackground.height);
	}

	@Override
	public float getWidth() {
		return Math.max(rollingFace.width, diceBackground.width);
	}
	
	@Override
	public final void prepare() { }

	@Override
	public final void releaseReferences() {
		soundLimiter = null;
		rollSound = null;

		holder = null;

		resultShown = rolling = false;
		stateTime = 0;

		atlas = null;
		assetNames = null;

		diceValue = 1;
		random = null;

		Arrays.fill(rollAnimation.keyFrames, null); // Frame images
	}

	@Override
	public final void dispose() {
		unloadAssets();
	}

	@Override
	public final void releaseActors() {
		// Clear actors
		diceBackground = rollingFace = resultFace = null;
	}
	@Override
	public void setRotation(float degrees) {
		// Turns only the two face images; the background and the group keep their rotation.
		if (rollingFace.rotation != degrees) { rollingFace.rotation = degrees; }
		if (resultFace.rotation != degrees) { resultFace.rotation = degrees; }
	}
	
	@Override
	public void setOrigin(int alignment) {
		// The alignment is set on the group and on both faces so they all turn about the same
		// point.
		super.setOrigin(alignment);
		rollingFace.setOrigin(alignment);
		resultFace.setOrigin(alignment);
	}
	
	@Override public void refresh() { }

	@Override public void unloadAssets() { ScreenHelper.unloadAll(this); }
	@Override public void finishLoadingAssets() { ScreenHelper.finishLoading(this); }
	@Override public void registerHooks() { Hooks.register(this); }
	@Override public AssetManager getAssets() { return ScreenHelper.getAssets(this); }

	@Override public Object getAsset(String s) { return ScreenHelper.get(this, s); }
	@Override public boolean isAssetLoaded(String s) { return ScreenHelper.isLoaded(this,s); }

	@Override public void loadAsset(String s, Class c) { ScreenHelper.load(this, s, c); }
	@Override public void loadAssetWithCallback(String s, Class c, AssetLoaderParameters b) { ScreenHelper.loadWithCallback(this, s, c, b); }
	@Override public ArrayList<String> getAssetNames() { return assetNames; }

	@Override
	public void layoutActors() {
		diceBackground.setPosition(0, 0);

		rollingFace.setX((diceBackground.width - rollingFace.width) / 2);
		rollingFace.setY((diceBackground.height - rollingFace.height) / 2);

		resultFace.setX((diceBackground.width - rollingFace.width) / 2);
		resultFace.setY((diceBackground.height - rollingFace.height) / 2);
	}

	@Override
	public void createActors() {
		diceBackground = new Image(atlas.findRegion("dice_bg")); // Background
		rollingFace = new Image(atlas.findRegion("dice", diceValue)); // Rolling frames
		resultFace = new Image(atlas.findRegion("dice", diceValue)); // Result
	}

	@Override
	public void addActors() {
		addActor(diceBackground);
		addActor(rollingFace);
		addActor(resultFace);
	}

	/**
	 * Resizes the rolling face to the frame's region and re-centres it on the background. It then
	 * swaps the region on the drawable, which must be a TextureRegionDrawable.
	 */
	public final void setDieFrame(TextureAtlas.AtlasRegion frame) {
		float width = frame.regionWidth, height = frame.regionHeight;
		rollingFace.setSize(width, height);
		rollingFace.setX((diceBackground.width - frame.regionWidth) / 2);
		rollingFace.setY((diceBackground.height - frame.regionHeight) / 2);

		((TextureRegionDrawable) rollingFace.drawable).setRegion(frame);
	}
	
	/**
	 * Created in the constructor and nulled in releaseReferences.
	 */
	public Random random;

	/** Called when it is time to generate a dice number */
	public void rollDice() {
		rollCount++;

		// A six may be forced when none came in the first six rolls, or after eight rolls without one.
		var diceThrow = sixCount == 0 && rollCount >= 6 ? random.nextBoolean() : rollsSinceSix >= 8 && random.nextBoolean();  /* Chance */

		diceValue = diceThrow ? 6 : random.nextInt(6) + 1;

		// Count sixes and the rolls since the last one.
		if (diceValue == 6) {
			sixCount++;
			rollsSinceSix = 0;
		} else {
			rollsSinceSix++;
		}

		if (soundLimiter.isActive()) {
			rollSound.play();
		}

		// The result face starts fully transparent and stays hidden under the rolling face until
		// the fade at the end.
		resultFace.color.a = 0;

		// Put the rolled face on the result actor, hidden until it fades in.
		var frame = atlas.findRegion("dice", diceValue);
		float width = frame.regionWidth, height = frame.regionHeight;
		resultFace.setSize(width, height);
		resultFace.setX((diceBackground.width - frame.regionWidth) / 2);
		resultFace.setY((diceBackground.height - frame.regionHeight) / 2);
		((TextureRegionDrawable) resultFace.drawable).setRegion(frame);

		// Pop the rolling face (1.25 -> 1.0) and fade the result in at the end of the animation.
		var time = rollAnimation.animationDuration;
		rollingFace.addAction(Actions.sequence(Actions.scaleTo(1.25f, 1.25f, time / 2f, Interpolation.pow2Out), Actions.scaleTo(1, 1, time / 2f, Interpolation.pow2In)));
		var wait = Actions.delay(time - 0.0666f);
		AlphaAction fadeIn = Actions.action(AlphaAction.class);
		fadeIn.end = 1;
		fadeIn.duration = 0.0666f;
		fadeIn.interpolation = Interpolation.linear;
		resultFace.addAction(Actions.sequence(wait, fadeIn));

		// Resetting stateTime restarts the animation in act, and clearing resultShown lets this
		// roll's result be handled once.
		stateTime = 0;
		rolling = true;
		resultShown = false;
	}
}
