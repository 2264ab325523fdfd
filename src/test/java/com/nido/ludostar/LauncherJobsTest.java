/*
 * Drives the menu side of the app through the launcher: the first-start policy, the main menu's
 * layout and music, and the online, computer and local dialogs. It also covers profile editing,
 * the settings toggles and their external intents, back-key handling and button press feedback.
 * Each test seeds preferences as needed, calls start(), taps actors and then checks screen fields,
 * the saved preferences and Robolectric shadows of the launcher and package manager.
 */
package com.nido.ludostar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import app.dialog.LocalSetupScreen;
import app.dialog.PlayerCountScreen;
import app.dialog.ProfileEditScreen;
import app.dialog.SettingsScreen;
import app.menu.MainMenuScreen;
import app.menu.PrivacyPolicyScreen;

import game.PlayerCount;
import game.TokenColor;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import model.GameMode;
import model.GameSession;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import platform.AndroidMusic;
import platform.AndroidSound;

import scene.Actor;

/** The menu side, played through the launcher activity as the player does. */
public class LauncherJobsTest extends PlayerDriver {
    @Test
    public void firstStartShowsThePolicyAndAcceptOpensTheMenu() throws Exception {
        // With no preferences seeded, the launcher opens at the privacy policy.
        start();
        PrivacyPolicyScreen policy = (PrivacyPolicyScreen) screen();
        assertTrue(shown(policy.headerBackground));
        assertEquals("Privacy Policy", policy.titleLabel.text.toString());
        // The label must hold the bundled asset's full text, decoded as UTF-8. Try-with-resources
        // closes the stream.
        try (InputStream in = launcher.getAssets().open("privacy_policy")) {
            assertEquals(new String(in.readAllBytes(), StandardCharsets.UTF_8), policy.policyTextLabel.text.toString());
        }
        assertSame(policy.scrollPane, policy.policyTextLabel.getParent());
        assertTrue(shown(policy.acceptButton) && shown(policy.rejectButton));
        // On a first start, Accept and Reject are shown and there is no go-back button. The
        // settings route asserts the reverse.
        assertNull(policy.goBackButton);

        tap(policy.acceptButton);
        // Accept stores consent as true and moves on to the menu.
        assertTrue(prefs().getBoolean(CONSENT, false));
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void consentAlreadyGivenStartsAtTheMenu() {
        returningPlayer();
        start();
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void rejectLeavesTheApp() {
        start();
        tap(((PrivacyPolicyScreen) screen()).rejectButton);
        assertTrue(launcher.isFinishing());
        // Reject finishes the activity and stores no consent.
        assertFalse(prefs().getBoolean(CONSENT, false));
    }

    @Test
    public void backOnThePolicyLeavesTheApp() {
        start();
        back();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void menuShowsDashboardButtonsAndLoopsTheMusic() {
        returningPlayer();
        start();
        MainMenuScreen menu = menu();
        assertTrue(shown(menu.stage) && shown(menu.logo) && shown(menu.settingsButton));
        // When no avatar has been saved, the dashboard shows the avatar_1 region.
        assertEquals("avatar_1", regionOf(menu.stage.avatar));
        assertTrue(shown(menu.stage.profileBorder) && shown(menu.stage.levelProgress));
        // The dashboard is sized, so it sits 28 below the top edge.
        assertEquals(menu.getStageHeight() - 28f, menu.stage.getY() + menu.stage.getHeight(), 0.01f);
        // All four mode buttons must belong to the same group actor.
        for (Actor button : new Actor[] {menu.onlineButton, menu.computerButton, menu.friendsButton, menu.localButton}) {
            assertSame(menu.buttonGroup, button.getParent());
        }
        // 1280 high leaves room for the 2x2 grid: friends under online, local under computer.
        assertEquals(menu.friendsButton.getX(), menu.onlineButton.getX(), 0.01f);
        assertTrue(menu.onlineButton.getY() > menu.friendsButton.getY());
        assertEquals(menu.computerButton.getX(), menu.localButton.getX(), 0.01f);
        AndroidMusic music = (AndroidMusic) menu.backgroundMusic;
        // The menu music must be playing, looping and at volume 0.4.
        assertTrue(music.playing && music.looping);
        assertEquals(0.4f, music.volume, 0.001f);
    }

    @Test
    public void musicOffAtStartStaysSilent() {
        returningPlayer();
        // Music is switched off before launch, so the menu never starts playback.
        prefs().edit().putBoolean(MUSIC, false).commit();
        start();
        assertFalse(((AndroidMusic) menu().backgroundMusic).playing);
    }

    /** A Home press pauses the game; the menu keeps its music for the return. */
    @Test
    public void homeAndBackKeepsTheMenuMusic() {
        returningPlayer();
        start();
        AndroidMusic music = (AndroidMusic) menu().backgroundMusic;
        // Pause and stop imitate leaving the app, and restart and resume imitate coming back. The
        // menu must then still hold the same, undisposed and playing music object.
        controller.pause().stop();
        idle(1f);
        controller.restart().resume();
        idle(0.5f);
        assertSame(music, menu().backgroundMusic);
        assertFalse(music.disposed);
        assertTrue(music.playing);
    }

    @Test
    public void onlineAndFriendsShowComingSoonUntilClosed() {
        returningPlayer();
        start();
        MainMenuScreen menu = menu();
        tap(menu.onlineButton);
        assertTrue(shown(menu.onlineDialog));
        // The Online and Friends buttons both open the same dialog. It closes through either OK or
        // its close button.
        assertEquals("This feature is coming soon,\nPlease stay tuned :)", menu.onlineDialog.message.text.toString());
        tap(menu.onlineDialog.okButton);
        assertFalse(shown(menu.onlineDialog));

        tap(menu.friendsButton);
        assertTrue(shown(menu.onlineDialog));
        tap(menu.onlineDialog.closeButton);
        assertFalse(shown(menu.onlineDialog));
    }

    @Test
    public void computerGameStartsWithTheChosenCountAndColour() {
        returningPlayer();
        start();
        tap(menu().computerButton);
        PlayerCountScreen dialog = menu().computerDialog;
        assertEquals("No. of Players", dialog.messageLabel.text.toString());
        // The dialog works in two steps: the pawn choice stays hidden until a player count is
        // picked.
        assertFalse(dialog.redPawnButton.isVisible());

        tap(dialog.twoPlayersButton);
        assertEquals("Select Token", dialog.messageLabel.text.toString());
        assertTrue(dialog.redPawnButton.isVisible() && !dialog.twoPlayersButton.isVisible());
        // Back returns to the count step but keeps the count already chosen.
        tap(dialog.backButton);
        assertEquals("No. of Players", dialog.messageLabel.text.toString());
        assertSame(PlayerCount.TWO, dialog.playerCount);

        tap(dialog.fourPlayersButton);
        // Picking a pawn starts the match at once. The session must record computer mode, four
        // players and the green colour id.
        tap(dialog.greenPawnButton);
        GameSession session = GameSession.getInstance();
        assertSame(GameMode.COMPUTER, session.mode);
        assertSame(PlayerCount.FOUR, session.playerCount);
        assertEquals(TokenColor.GREEN.id, session.colorId);
        assertTrue(screen() instanceof app.menu.PlayingScreen);
        idle(0.3f);
        // After 0.3 s the fourth seat is on the board, which only a four-player game fills.
        assertTrue(shown(((app.menu.PlayingScreen) screen()).fourthSeat));
    }

    @Test
    public void localGameStartsWithTheTypedNames() {
        returningPlayer();
        start();
        tap(menu().localButton);
        LocalSetupScreen dialog = menu().localDialog;
        // The first name field is prefilled with the saved player name.
        assertEquals("Tester", dialog.player1Field.text);

        tap(dialog.threePlayersButton);
        // With three players the fourth field is disabled and the yellow pawn is drawn with the
        // grey_pawn region. The unselected count button turns greyscale.
        assertTrue(dialog.player4Field.disabled);
        assertFalse(dialog.player3Field.disabled);
        assertEquals("grey_pawn", regionOf(dialog.yellowPawnButton));
        assertTrue(dialog.twoPlayersButton.grayscale && !dialog.threePlayersButton.grayscale);

        tap(dialog.player2Field);
        type("abcdefghijkl");
        // The field keeps at most ten characters: "Player 2" is eight, so only "ab" of the twelve
        // typed letters fit.
        assertEquals("Player 2ab", dialog.player2Field.text);

        tap(dialog.startButton);
        GameSession session = GameSession.getInstance();
        assertSame(GameMode.LOCAL, session.mode);
        assertSame(PlayerCount.THREE, session.playerCount);
        // Each player's name is stored at index 0 of that player's row.
        assertEquals("Tester", session.playerNames[0][0]);
        assertEquals("Player 2ab", session.playerNames[1][0]);
        assertTrue(screen() instanceof app.menu.PlayingScreen);
    }

    @Test
    public void profileEditSavesTheNameAndAvatar() {
        returningPlayer();
        start();
        AndroidSound tap = tapSound();
        int plays = tap.plays;
        // Tapping the avatar opens the profile dialog, held in backDialog, and plays the tap sound
        // exactly once.
        tap(menu().stage.avatar);
        ProfileEditScreen dialog = menu().backDialog;
        assertTrue(shown(dialog));
        assertEquals(plays + 1, tap.plays);
        assertEquals("Tester", dialog.nameField.text);

        tap(dialog.nameField);
        // Typing appends to the existing name, so "Tester" becomes "Testers".
        type("s");
        Actor third = dialog.avatarButtons[2];
        tap(third);
        // The highlight sits 1.5 units left of the chosen avatar button.
        assertEquals(third.getX() - 1.5f, dialog.avatarHighlight.getX(), 0.01f);
        tap(dialog.saveButton);

        assertEquals("Testers", prefs().getString(NAME, null));
        // The avatar button at index 2 saves as avatar_3, because region names count from one.
        assertEquals("avatar_3", prefs().getString(AVATAR, null));
        assertFalse(shown(dialog));
        assertEquals("avatar_3", regionOf(menu().stage.avatar));
    }

    @Test
    public void closingTheProfileSavesNothing() {
        returningPlayer();
        start();
        // The level bar also opens the profile dialog.
        tap(menu().stage.levelProgress);
        ProfileEditScreen dialog = menu().backDialog;
        tap(dialog.avatarButtons[4]);
        // Close discards the avatar picked at index 4, so nothing is saved and the dashboard keeps
        // avatar_1.
        tap(dialog.closeButton);
        assertFalse(shown(dialog));
        assertNull(prefs().getString(AVATAR, null));
        assertEquals("avatar_1", regionOf(menu().stage.avatar));

        // The avatar tapped before Close is not saved with a later opening's Save.
        tap(menu().stage.avatar);
        tap(dialog.saveButton);
        // Saving without picking again still writes no avatar.
        assertNull(prefs().getString(AVATAR, null));
    }

    /** A new player is asked for a name; a blank one is not kept. */
    @Test
    public void blankNameIsNotSaved() {
        // With consent given but no name saved, the menu opens the profile dialog by itself.
        prefs().edit().putBoolean(CONSENT, true).commit();
        start();
        ProfileEditScreen dialog = menu().backDialog;
        assertTrue(shown(dialog));
        tap(dialog.nameField);
        // A name made only of spaces counts as blank.
        type("   ");
        tap(dialog.saveButton);
        assertFalse(shown(dialog));
        assertNull(prefs().getString(NAME, null));
    }

    @Test
    public void settingsTogglesSaveAtOnceAndDriveTheMusicAndTaps() {
        returningPlayer();
        start();
        tap(menu().settingsButton);
        SettingsScreen settings = menu().settingsDialog;
        // All four toggles start checked when nothing has been saved.
        assertTrue(settings.soundToggle.isChecked() && settings.musicToggle.isChecked()
                && settings.notificationToggle.isChecked() && settings.vibrationToggle.isChecked());
        AndroidMusic music = (AndroidMusic) menu().backgroundMusic;

        // Each toggle writes its preference at once, and the music pauses or resumes along with
        // it.
        tap(settings.musicToggle);
        assertFalse(prefs().getBoolean(MUSIC, true));
        assertFalse(music.playing);
        tap(settings.musicToggle);
        assertTrue(prefs().getBoolean(MUSIC, false) && music.playing);

        tap(settings.soundToggle);
        assertFalse(prefs().getBoolean(SOUND, true));
        int plays = tapSound().plays;
        tap(settings.privacyButton);
        // With sound off, tapping another button leaves the tap sound's play count unchanged.
        assertEquals(plays, tapSound().plays);
    }

    @Test
    public void rateAndSupportStartTheirIntentsFromTheLauncher() {
        returningPlayer();
        start();
        tap(menu().settingsButton);
        SettingsScreen settings = menu().settingsDialog;
        tap(settings.rateButton);
        // Rate must start a view intent for the store page.
        Intent rate = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.nido.ludostar", rate.getDataString());

        tap(settings.supportButton);
        Intent support = shadowOf(launcher).getNextStartedActivity();
        // Support must start a sendto intent with a mailto URI, a subject and exactly one
        // recipient.
        assertEquals(Intent.ACTION_SENDTO, support.getAction());
        assertEquals("mailto:", support.getDataString());
        assertEquals("Ludo feedback", support.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(1, support.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
    }

    @Test
    public void withoutStoreOrMailAppsRateOpensTheWebPageAndSupportToasts() {
        returningPlayer();
        start();
        // With activity checking on, starting an intent that nothing resolves fails. Registering
        // only a browser for the web page therefore leaves Rate its web fallback and Support no
        // mail app.
        shadowOf(launcher.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.nido.ludostar"));
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(web, browser);
        tap(menu().settingsButton);
        SettingsScreen settings = menu().settingsDialog;

        tap(settings.rateButton);
        assertEquals(web.getDataString(), shadowOf(launcher).getNextStartedActivity().getDataString());
        tap(settings.supportButton);
        // Without a mail app, Support shows a toast instead.
        assertEquals("There are no email client installed on your device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicyFromSettingsGoesBackToTheMenu() {
        returningPlayer();
        start();
        MainMenuScreen menu = menu();
        tap(menu.settingsButton);
        tap(menu.settingsDialog.privacyButton);
        PrivacyPolicyScreen policy = (PrivacyPolicyScreen) screen();
        assertTrue(shown(policy.goBackButton));
        // Opened from Settings, the policy shows only the go-back button, not Accept.
        assertNull(policy.acceptButton);
        tap(policy.goBackButton);
        // Go back returns to the very same menu instance, with its settings dialog still open.
        assertSame(menu, screen());
        assertTrue(shown(menu.settingsDialog));
    }

    @Test
    public void backClosesTheOpenDialogThenAsksToQuit() {
        returningPlayer();
        start();
        MainMenuScreen menu = menu();
        tap(menu.settingsButton);
        back();
        assertFalse(shown(menu.settingsDialog));
        // The first back only closes Settings, and the exit dialog is not created.
        assertNull(menu.exitDialog);

        back();
        assertTrue(shown(menu.exitDialog));
        assertEquals("Quit Game", menu.exitDialog.messageLabel.text.toString());
        // Stay closes the quit dialog and the app keeps running.
        tap(menu.exitDialog.stayButton);
        assertFalse(shown(menu.exitDialog));
        assertFalse(launcher.isFinishing());

        back();
        // The third back reopens the quit dialog, and Exit finishes the activity.
        tap(menu.exitDialog.exitButton);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void backClosesTheLocalDialogBeforeAnyQuit() {
        returningPlayer();
        start();
        tap(menu().localButton);
        back();
        // Back closes the local setup dialog and does not create the exit dialog.
        assertFalse(shown(menu().localDialog));
        assertNull(menu().exitDialog);
    }

    @Test
    public void buttonsShrinkWhilePressedAndTapWhenSoundIsOn() {
        returningPlayer();
        start();
        Actor button = menu().computerButton;
        AndroidSound tap = tapSound();
        int plays = tap.plays;
        touch(button, MotionEvent.ACTION_DOWN);
        idle(0.2f);
        // While held down, the button scales to 0.925, and the tap sound plays on the press
        // itself.
        assertEquals(0.925f, button.scaleX, 0.001f);
        assertEquals(plays + 1, tap.plays);
        touch(button, MotionEvent.ACTION_UP);
        idle(0.2f);
        assertEquals(1f, button.scaleX, 0.001f);
        // Releasing restores full scale and triggers the button, which opens the computer dialog.
        assertNotNull(menu().computerDialog);
    }
}
