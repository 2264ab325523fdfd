package app.dialog;

import base.BaseScreen;

import buttons.IconButton;

import d1.m_2;

import f0.v_2;

import fields.InputField;

import game.GameConfig;
import game.GameMode;
import game.PlayerCount;

import j0.o_2;

import labels.TextLabel;

import listeners.MenuCallback;

import storage.UserPrefs;

/**
 * This sets up a game with local players: choosing a count of 2, 3 or 4 and entering a name for
 * each seat.
 */
public class LocalSetupScreen extends DialogBase {
    public interface GameStartListener {}

    public UserPrefs pawnImages;
    public o_2 atlas3;
    public PlayerCount playerCount = PlayerCount.FOUR;
    public GameStartListener listener = null;

    public TextLabel selectPlayersLabel;
    public c1.h_2 bluePawnButton;
    public InputField player1Field;
    public c1.h_2 redPawnButton;
    public InputField player2Field;
    public c1.h_2 greenPawnButton;
    public InputField player3Field;
    public c1.h_2 yellowPawnButton;
    public InputField player4Field;
    public IconButton twoPlayersButton;
    public IconButton threePlayersButton;
    public IconButton fourPlayersButton;
    public IconButton startButton;

    public LocalSetupScreen(BaseScreen baseScreen)
    {
        super(baseScreen, "Local");
        // This applies the default FOUR count to the buttons, fields and pawn images. It relies on
        // the widgets already existing after super returns.
        refreshPawnChoices();
    }

    /**
     * h(false) is called before the superclass dismiss. ProfileEditScreen uses the opposite order.
     */
    @Override
    public void dismiss() {
        ((v_2) k.a_2.d).h(false);
        super.dismiss();
    }

    @Override
    public void initContent(Object... params) {
        pawnImages = new UserPrefs(15);
        atlas3 = getAssetManager().j("textures/dashboard/dashboard.atlas", o_2.class);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void createContent() {
        super.createContent();


        selectPlayersLabel = new TextLabel("Select Players :", null, "gro_bold_40.ttf");
        bluePawnButton = new c1.h_2(atlas3.i("blue_pawn"));
        redPawnButton = new c1.h_2(atlas3.i("red_pawn"));
        greenPawnButton = new c1.h_2(atlas3.i("green_pawn"));
        yellowPawnButton = new c1.h_2(atlas3.i("yellow_pawn"));

        // Only the first seat starts with the stored player name. The other seats start with fixed
        // defaults, which double as their hints.
        player1Field = new InputField(pawnImages.getPlayerName(), "gro_bold_25.ttf");
        player1Field.C = "Enter name";
        player1Field.I = true;
        // Every name field is given U = 10, the same value ProfileEditScreen uses for its name
        // field.
        player1Field.U = 10;

        player2Field = new InputField("Player 2", "gro_bold_25.ttf");
        player2Field.C = "Player 2";
        player2Field.I = true;
        player2Field.U = 10;

        player3Field = new InputField("Player 3", "gro_bold_25.ttf");
        player3Field.C = "Player 3";
        player3Field.I = true;
        player3Field.U = 10;

        player4Field = new InputField("Player 4", "gro_bold_25.ttf");
        player4Field.C = "Player 4";
        player4Field.I = true;
        player4Field.U = 10;

        twoPlayersButton = new IconButton(atlas3.i("two_players")); twoPlayersButton.c1();
        threePlayersButton = new IconButton(atlas3.i("three_players")); threePlayersButton.c1();
        fourPlayersButton = new IconButton(atlas3.i("four_players")); fourPlayersButton.c1();
        startButton = new IconButton(atlas3.i("game_start")); startButton.c1();
    }

    @Override
    public void addActors() {
        super.addActors();

        s0(selectPlayersLabel);
        s0(player1Field);
        s0(player2Field);
        s0(player3Field);
        s0(player4Field);
        s0(bluePawnButton);
        s0(redPawnButton);
        s0(greenPawnButton);
        s0(yellowPawnButton);
        s0(threePlayersButton);
        s0(twoPlayersButton);
        s0(fourPlayersButton);
        s0(startButton);
    }

    @Override
    public void addListeners() {
        super.addListeners();


        twoPlayersButton.E(new d1.e_2() {
            @Override
            public void l(a1.f_2 event, float x, float y) {
                playerCount = PlayerCount.TWO;
                refreshPawnChoices();
            }
        });

        threePlayersButton.E(new d1.e_2() {
            @Override
            public void l(a1.f_2 event, float x, float y) {
                playerCount = PlayerCount.THREE;
                refreshPawnChoices();
            }
        });

        fourPlayersButton.E(new d1.e_2() {
            @Override
            public void l(a1.f_2 event, float x, float y) {
                playerCount = PlayerCount.FOUR;
                refreshPawnChoices();
            }
        });

        startButton.E(new d1.e_2() {
            @Override
            public void l(a1.f_2 event, float x, float y) {
                // Without a listener Start does nothing. With one, GameConfig is filled with the
                // count, LOCAL mode and the names before invoke, so the callback reads the new
                // values.
                if (listener != null) {
                    GameConfig gameData = GameConfig.getInstance();
                    PlayerCount count = gameData.playerCount = playerCount;
                    gameData.mode = GameMode.LOCAL;

                    // Only column 0 of each seat's name row is written here.
                    gameData.playerNames[0][0] = player1Field.v;
                    gameData.playerNames[1][0] = player2Field.v;
                    // With two players the second name also fills the opposite seat
                    gameData.playerNames[2][0] = count == PlayerCount.TWO
                            ? player2Field.v : player3Field.v;
                    // Seat 3 is always copied from player4Field even when it is hidden, so with
                    // fewer players it keeps whatever text the field holds.
                    gameData.playerNames[3][0] = player4Field.v;

                    ((MenuCallback) listener).invoke();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void refresh() {
        super.refresh();

    }


    /**
     * This must run after any change to playerCount. It keeps the buttons, the hidden fields and
     * the pawn images matching the count n.
     */
    public final void refreshPawnChoices() {
        int n = playerCount.count;
        // The button for the current count gets d1(true) and the other two get d1(false), so
        // exactly one differs.
        twoPlayersButton.d1(n != 2);
        threePlayersButton.d1(n != 3);
        fourPlayersButton.d1(n != 4);

        // Field 3 is hidden when n is 2, and field 4 is hidden when n is 2 or 3.
        player3Field.H0(n < 3);
        player4Field.H0(n < 4);

        switch (n) {
            // With two players the second slot shows the green pawn and the other two show grey.
            // This matches the second name being written to seat 2 on start.
            case 2:
                redPawnButton.u0(new m_2(atlas3.i("green_pawn")));
                yellowPawnButton.u0(new m_2(atlas3.i("grey_pawn")));
                greenPawnButton.u0(new m_2(atlas3.i("grey_pawn")));
                player4Field.f = 2;
                player3Field.f = 2;
                break;
            case 3:
                redPawnButton.u0(new m_2(atlas3.i("red_pawn")));
                yellowPawnButton.u0(new m_2(atlas3.i("grey_pawn")));
                greenPawnButton.u0(new m_2(atlas3.i("green_pawn")));
                player4Field.f = 2;
                player3Field.f = 1;
                break;
            // Case 4 restores the colour images that cases 2 and 3 replaced, so switching back
            // from a smaller count shows the real pawns again.
            case 4:
                redPawnButton.u0(new m_2(atlas3.i("red_pawn")));
                yellowPawnButton.u0(new m_2(atlas3.i("yellow_pawn")));
                greenPawnButton.u0(new m_2(atlas3.i("green_pawn")));
                player4Field.f = 1;
                player3Field.f = 1;
                break;
        }
    }

    @Override
    public void layoutContent() {
        super.layoutContent();

        float screenCenteredX = width / 2f;

        selectPlayersLabel.f0(screenCenteredX - selectPlayersLabel.k_3 / 2, height - 200);

        float labelY = selectPlayersLabel.j;
        float slotWidth = 215;
        float slotHeight = 48;
        float slotGap = 15;
        float pawnIconSize = 32;

        // Each field is 215 by 48 and sits 15 from the centre, so two fields on a row are 30
        // apart. The second row is 85 below the first.
        player1Field.k0(slotWidth, slotHeight);
        player1Field.f0(screenCenteredX - slotGap - player1Field.k_3,
                labelY - 90);

        player2Field.k0(slotWidth, slotHeight);
        player2Field.f0(screenCenteredX + slotGap, player1Field.j);

        player3Field.k0(slotWidth, slotHeight);
        player3Field.f0(player1Field.i_3, player1Field.j - 85);

        player4Field.k0(slotWidth, slotHeight);
        player4Field.f0(player2Field.i_3, player3Field.j);

        // Each pawn is centred on its field's left edge, 16 to its left for the 32 unit icon, and
        // centred vertically on the field's height.
        bluePawnButton.f0(player1Field.i_3 - pawnIconSize / 2,
                player1Field.j - (bluePawnButton.l - player1Field.l) / 2);
        redPawnButton.f0(player2Field.i_3 - pawnIconSize / 2,
                player2Field.j - (redPawnButton.l - player2Field.l) / 2);
        greenPawnButton.f0(player3Field.i_3 - pawnIconSize / 2,
                player3Field.j - (greenPawnButton.l - player3Field.l) / 2);
        yellowPawnButton.f0(player4Field.i_3 - pawnIconSize / 2,
                player4Field.j - (yellowPawnButton.l - player4Field.l) / 2);

        // The 3 button is centred 200 below the second row, and the 2 and 4 buttons sit 45 to
        // either side of it. Start is another 165 lower.
        threePlayersButton.f0(screenCenteredX - threePlayersButton.k_3 / 2,
                player3Field.j - 200);
        twoPlayersButton.f0(threePlayersButton.i_3 - twoPlayersButton.k_3 - 45, threePlayersButton.j);
        fourPlayersButton.f0(threePlayersButton.i_3 + threePlayersButton.k_3 + 45, threePlayersButton.j);

        startButton.f0(screenCenteredX - startButton.k_3 / 2,
                threePlayersButton.j - 165);
    }

    @Override
    public void releaseViews() {
        super.releaseViews();


        selectPlayersLabel = null;
        bluePawnButton = null;
        player1Field = null;
        redPawnButton = null;
        player2Field = null;
        greenPawnButton = null;
        player3Field = null;
        yellowPawnButton = null;
        player4Field = null;
        twoPlayersButton = null;
        threePlayersButton = null;
        fourPlayersButton = null;
        startButton = null;
    }

    @Override
    public void dispose() {
        super.dispose();

        pawnImages = null;
        atlas3 = null;

        playerCount = null;
        listener = null;
    }

}
