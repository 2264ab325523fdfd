/*
 * Shows the end-of-game dialog, listing players in ranked order with place badges, and offers a
 * Lobby button. initContent reads the win flag from its first argument and copies names from the
 * session's ranking. createContent builds images and labels from the playing atlas using those
 * values, so it relies on initContent having run first. addActors and layoutContent then add and
 * place one badge and one name for each ranked player, and addListeners wires the Lobby button.
 * dispose and releaseViews drop references to the atlas, the views and the listener.
 */
package app.dialog;

import platform.AndroidInput;

import graphics.TextureAtlas;
import graphics.TextureRegion;

import ui.Image;

import labels.TextLabel;

import app.ui.screens.GameScreen;

import uiutils.ClickListener;

import scene.InputEvent;

import model.GameSession;
import model.GameMode;

import game.screen.GameTable;

import app.menu.MenuListener;

import app.menu.MainMenuScreen;

import core.Gdx;

import app.screen.BaseScreen;

public class ResultScreen extends DialogBase {

    public interface AdListener {
    }

    public String[] playerNames;
    public boolean won;
    public AdListener adListener = null;

    public ResultScreen(BaseScreen screenManager, int playerCount, boolean won) {
        // Dialog height grows with player count: 720 for two players, 770 for three, otherwise
        // 822. The title text depends on the won flag.
        super(screenManager, won ? "Congrats..." : "Result.. !", 0, playerCount == 2 ? 720 : playerCount == 3 ? 770 : 822,
                "gro_bold_50.ttf", won);
    }

    @Override
    public void initContent(Object... args) {
        // args[0] must be a Boolean; the cast unboxes it, so a missing or null first argument
        // throws.
        won = (boolean) args[0];
        // Names are copied in ranking order, so playerNames[0] is the first-place player and its
        // index lines up with placeImages and nameLabels.
        GameTable[] tables = GameSession.getInstance().ranking;
        playerNames = new String[tables.length];
        for (int i=0; i<tables.length; i++)
            playerNames[i] = tables[i].playerName;

        showCloseButton = false;
        Gdx.app.getPreferences("Ludo Star");

        atlas4 = getAssetManager().get("textures/playing/playing.atlas", TextureAtlas.class);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void dismiss() {
        ((AndroidInput) Gdx.input).setOnscreenKeyboardVisible(false);
        super.dismiss();
    }

    @Override
    public void dispose() {
        super.dispose();
        atlas4 = null;
        nameLabels = null;
        adListener = null;
        playerNames = null;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    public TextLabel titleLabel2;
    public Image celebrationImage, celebrationShadow;
    public Image firstPlace, secondPlace, thirdPlace, fourthPlace;
    public Image separator1, separator2, separator3;
    public GameScreen lobbyButton;
    public TextureAtlas atlas4;
    public Image[] placeImages;
    public TextLabel[] nameLabels;

    @Override
    public void createContent() {
        super.createContent();

        // Three outcomes: a win gives "You Won !", a loss in LOCAL mode gives "Well Played !", and
        // any other loss gives "You Lost !".
        String text = won ? "You Won !" : (GameSession.getInstance().mode == GameMode.LOCAL) ? "Well Played !" : "You Lost !";
        titleLabel2 = new TextLabel(text, null, "gro_bold_40.ttf");

        TextureAtlas.AtlasRegion region = atlas4.findRegion("celeb_big_left");
        celebrationImage = new Image(region);
        // The right-hand decoration is a horizontally mirrored copy of the left one, built from a
        // new region so it can be flipped on its own.
        TextureRegion flippedRegion = new TextureRegion(region);
        flippedRegion.flip(true, false);
        celebrationShadow = new Image(flippedRegion);

        firstPlace = new Image(atlas4.findRegion("first_place"));
        secondPlace = new Image(atlas4.findRegion("second_place"));
        thirdPlace = new Image(atlas4.findRegion("third_place"));
        fourthPlace = new Image(atlas4.findRegion("fourth_place"));

        separator1 = new Image(atlas4.findRegion("line_sperator"));
        separator2 = new Image(atlas4.findRegion("line_sperator"));
        separator3 = new Image(atlas4.findRegion("line_sperator"));
        separator1.setScale(1.5f);
        separator2.setScale(1.5f);
        separator3.setScale(1.5f);

        // Sized for four ranks; only the first playerNames.length entries get labels, and the rest
        // stay null.
        nameLabels = new TextLabel[4];
        placeImages = new Image[] { firstPlace, secondPlace, thirdPlace, fourthPlace };

        for (int i=0; i<playerNames.length; i++) {
            nameLabels[i] = new TextLabel(playerNames[i], null, "gro_bold_25.ttf");
        }

        lobbyButton = new GameScreen("Lobby", atlas.findRegion("btn_bg_orange"), "gro_bold_40.ttf");
        lobbyButton.initInput();
    }

    @Override
    public void addActors() {
        super.addActors();
        addActor(celebrationImage);
        addActor(celebrationShadow);
        addActor(titleLabel2);

        // Separators go between rows, so there is one fewer than the number of players. Four
        // players add all three, three add separator2 and separator1, and two players match no
        // case and get only separator1, which is added below.
        switch (playerNames.length) {
            case 4:
                addActor(separator3);
                addActor(separator2);
                break;
            case 3:
                addActor(separator2);
                break;
        }

        addActor(separator1);
        for (int i=0; i<playerNames.length; i++) {
            addActor(placeImages[i]);
            addActor(nameLabels[i]);
        }
        addActor(lobbyButton);
    }

    @Override
    public void releaseViews() {
        super.releaseViews();
        titleLabel2 = null;
        celebrationImage = null;
        celebrationShadow = null;
        firstPlace = null;
        secondPlace = null;
        thirdPlace = null;
        fourthPlace = null;
        separator1 = null;
        separator2 = null;
        separator3 = null;
        lobbyButton = null;
    }

    @Override
    public void addListeners() {
        super.addListeners();

        lobbyButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Navigation happens only when adListener is set; with it null the click does
                // nothing. The listener is cast to MenuListener to reach its owning screen, which
                // shows an interstitial, moves to a new main menu and then disposes itself.
                if (adListener != null) {
                    BaseScreen currentScreen = ((MenuListener) adListener).owner;
                    currentScreen.navigator.showInterstitial();

                    MainMenuScreen menuScreen = new MainMenuScreen();
                    currentScreen.navigator.navigateTo(menuScreen);
                    currentScreen.disposeScreen();
                }
            }
        });
    }

    @Override
    public void layoutContent() {
        super.layoutContent();

        // Centers the title horizontally, 200 units below the top edge.
        titleLabel2.setPosition(width / 2 - titleLabel2.width / 2, height - 200);

        // Y values are laid out for a height of 822, the tallest value passed to the superclass;
        // subtracting (822 - height) shifts everything down. For example, at height 720 the shift
        // is 102, so the first badge lands at 450 - 102 = 348.
        celebrationImage.setPosition(80, 565 - (822 - height));
        celebrationShadow.setPosition(width - 80 - celebrationShadow.width, 565 - (822 - height));

        // Rows are 85 units apart from first to fourth place, and the first badge sits 6 units
        // further left than the others.
        firstPlace.setPosition(91, 450 - (822 - height));
        secondPlace.setPosition(97, 365 - (822 - height));
        thirdPlace.setPosition(97, 280 - (822 - height));
        fourthPlace.setPosition(97, 195 - (822 - height));

        // Each separator sits just under a badge (13, 13 and 15 units lower) and is centered using
        // separator1.width.
        separator1.setPosition((width - separator1.width) / 2, 437 - (822 - height));
        separator2.setPosition((width - separator1.width) / 2, 352 - (822 - height));
        separator3.setPosition((width - separator1.width) / 2, 265 - (822 - height));

        for (int i=0; i<playerNames.length; i++) {
            // Each name starts at x 175 and is vertically centered on its badge row. With a
            // 60-high badge and a 30-high label, the label sits 15 above the badge's y.
            nameLabels[i].setPosition(175, placeImages[i].y + (firstPlace.height - nameLabels[i].height) / 2);
        }

        // Horizontally centered near the bottom; padding is applied after positioning.
        lobbyButton.setPosition(width / 2 - lobbyButton.width / 2, 70);
        lobbyButton.pad(14);
    }
}
