/*
 * Profile editor where the user changes the stored player name and picks one of ten avatars.
 * initContent creates the preference store, the ten-slot avatar array and the tap sound.
 * createContent fills the array with images keyed avatar_1 to avatar_10, and layoutContent lays
 * them out and highlights the stored avatar. Avatar clicks only move the highlight and remember
 * the key; the save button writes the trimmed name and that key to preferences, then dismisses.
 * Every dismiss hides the soft keyboard and notifies the listener, whether or not anything was
 * saved.
 */
package app.dialog;

import app.screen.BaseScreen;

import app.ui.screens.GameScreen;

import util.Scaling;

import platform.AndroidInput;

import fields.InputField;

import graphics.TextureAtlas;

import java.util.Arrays;

import labels.TextLabel;

import listeners.MenuCallback;

import storage.UserPrefs;

public class ProfileEditScreen extends DialogBase {
    public interface ProfileListener {
    }

    /**
     * Null until set from outside; dismiss casts it to MenuCallback and invokes it whenever it is
     * set.
     */
    public ProfileListener listener;

    public UserPrefs profileStore;
    public audio.Sound tapSound;
    /**
     * Avatar key picked during this showing, or null if none was picked; only a non-null value is
     * saved.
     */
    public String selectedAvatarKey;

    public TextLabel nameLabel;
    public InputField nameField;
    public TextLabel avatarsLabel;
    public ui.Image textBoxBackground;
    public ui.Image[] avatarButtons;
    public ui.Image avatarHighlight;
    public GameScreen saveButton;

    public ProfileEditScreen(BaseScreen baseScreen)
    {
        super(baseScreen, "Edit Profile", 0, 0, "gro_bold_40.ttf", null);
    }

    @Override
    public void dismiss()
    {
        // The keyboard is hidden and the listener notified only after the parent's dismiss has
        // run.
        super.dismiss();
        ((AndroidInput) core.Gdx.input).setOnscreenKeyboardVisible(false);
        if (listener != null)
            ((MenuCallback) listener).invoke();
    }

    @Override
    public void initContent(Object... params) {
        profileStore = new UserPrefs(15);
        // Ten slots, filled in createContent; the layout places five per row, so ten slots make
        // two rows.
        avatarButtons = new ui.Image[10];
        tapSound = getAssetManager().get("audio/tap.ogg", audio.Sound.class);
    }

    @Override
    public void onHide() {
        profileStore.stop();
        profileStore.dispose();
    }

    @Override
    public void layoutContent() {
        super.layoutContent();

        nameLabel.setPosition(70,
                620);
        nameField.setSize(300, 46);
        // The field sits 15 to the right of the label, is vertically centred on it, and is then
        // lowered by a further 5.
        nameField.setPosition(nameLabel.x + nameLabel.width + 15,
                nameLabel.y - (nameField.height - nameLabel.height) / 2 - 5);

        avatarsLabel.setPosition((width - avatarsLabel.width)/2,
                510);

        textBoxBackground.setSize(520, 217);
        textBoxBackground.setPosition((width - textBoxBackground.width)/2,
                260);
        float avatarGap = 14;
        // Every grid cell is sized from the first avatar image.
        float avatarW = avatarButtons[0].width, avatarH = avatarButtons[0].height;
        int perRow = 5;
        float avatarStartX = textBoxBackground.x + avatarGap, avatarStartY = textBoxBackground.y + avatarGap;
        for (int i = 0; i < avatarButtons.length; i++) {
            // Index i maps to column i % 5 and row i / 5, inset 14 from the box corner with 14
            // between cells: avatar 8 (i = 7) lands at column 2, row 1, so x = startX + 2 * (w +
            // 14) and y = startY + (h + 14).
            int col = i % perRow, row = i / perRow;
            avatarButtons[i].setX(avatarStartX + col * (avatarW + avatarGap));
            avatarButtons[i].setY(avatarStartY + row * (avatarH + avatarGap));
        }

        // The 90-by-90 highlight is placed 1.5 left of and 1.5 below its button.
        avatarHighlight.setSize(90, 90);

        // Marks the stored avatar, not any unsaved pick. A null or unmatched stored key matches no
        // button, so the highlight keeps its current visibility.
        String selected = profileStore.getAvatar();
        for (ui.Image b : avatarButtons) {
            if (b.userObject.equals(selected)) {
                avatarHighlight.visible = true;
                avatarHighlight.setPosition(b.x - 1.5f, b.y - 1.5f);
            }
        }

        saveButton.setPosition((width - saveButton.width) / 2, 95);
        saveButton.pad(17);
    }

    @Override
    public void createContent() {
        super.createContent();
        nameLabel = new TextLabel("Edit Name : ", null, "gro_bold_25.ttf");

        String profileName = profileStore.getPlayerName();
        nameField = new InputField(profileName, "gro_bold_25.ttf");
        nameField.messageText = "Enter name";
        nameField.focusTraversal = true;
        nameField.maxLength = 10;
        avatarsLabel = new TextLabel("Avatars : ", null, "gro_bold_40.ttf");

        graphics.NinePatch textBoxBg = atlas.createPatch("text_box_bg");
        // The stretched nine-patch is sized to 520 by 217 in layoutContent.
        textBoxBackground = new ui.Image(new uiutils.NinePatchDrawable(textBoxBg), Scaling.stretch, 1);

        TextureAtlas.AtlasRegion avatarBorder  = atlas.findRegion("profile_border"); avatarHighlight = new ui.Image(avatarBorder);
        avatarHighlight.visible = false;
        profileStore.getAvatar();

        for (int i = 0; i < avatarButtons.length; i++) {
            // Keys run from avatar_1 to avatar_10; the same string is the atlas region name, the
            // image's userObject and the value saved as the avatar.
            String key = "avatar_" + (i+1);
            avatarButtons[i] = new ui.Image(atlas.findRegion(key));
            avatarButtons[i].userObject = key;
        }

        saveButton = new GameScreen("Save", atlas.findRegion("btn_bg_green"), "gro_bold_40.ttf"); saveButton.initInput();
    }

    /**
     * The name field is reloaded from the store and the avatar choice is cleared on each show, so
     * edits left unsaved by an earlier opening are discarded.
     */
    @Override
    public ui.Dialog show2() {
        nameField.setText(profileStore.getPlayerName());
        selectedAvatarKey = null;
        return super.show2();
    }

    @Override
    public void dispose() {
        super.dispose();
        profileStore = null;
        listener = null;
        selectedAvatarKey = null;
        tapSound = null;
    }

    @Override
    public void refresh()
    {
        super.refresh();
    }

    @Override
    public void addActors() {
        super.addActors();
        addActor(nameLabel);
        addActor(nameField);
        addActor(avatarsLabel);
        addActor(textBoxBackground);
        for (ui.Image b : avatarButtons) addActor(b);
        addActor(avatarHighlight);
        addActor(saveButton);
    }

    @Override
    public void addListeners() {
        super.addListeners();
        saveButton.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                // A name that is empty after trimming is not written, so the stored name stays;
                // each value gets its own edit, put and flush.
                String name = nameField.text.trim();
                if (!name.isEmpty()) {
                    platform.AndroidPreferences prefs = (platform.AndroidPreferences) profileStore.preferences;
                    prefs.edit();
                    prefs.editor.putString("oyONFXfpEcgObrBFmHxr", name);
                    prefs.flush();
                }
                // The avatar is written only if one was clicked since the last show2.
                if (selectedAvatarKey != null) {
                    platform.AndroidPreferences prefs = (platform.AndroidPreferences) profileStore.preferences;
                    prefs.edit();
                    prefs.editor.putString("vNSqsRMFVGfpqlRtzrlO", selectedAvatarKey);
                    prefs.flush();
                }
                dismiss();
            }
        });


        for (final ui.Image btn : avatarButtons) {
            btn.addListener(new uiutils.ClickListener() {
                @Override
                public void clicked(scene.InputEvent event, float x, float y) {
                    // The tap sound plays only when the store reports it is active.
                    if (profileStore.isActive()) {
                        tapSound.play();
                    }
                    avatarHighlight.visible = true;
                    avatarHighlight.setPosition(btn.x - 1.5f, btn.y - 1.5f);
                    // The pick is kept only in memory; nothing is persisted until Save.
                    selectedAvatarKey = (String) btn.userObject;
                }
            });
        }

        nameField.addListener(new uiutils.ClickListener() {
            @Override
            public void clicked(scene.InputEvent event, float x, float y) {
                if (profileStore.isActive()) {
                    tapSound.play();
                }
            }
        });
    }

    @Override
    public void releaseViews() {
        super.releaseViews();
        nameLabel = null;
        nameField = null;
        avatarsLabel = null;
        textBoxBackground = null;
        // The slots are nulled before the array itself is dropped; initContent allocates a fresh
        // array.
        Arrays.fill(avatarButtons, null); avatarButtons = null;
        avatarHighlight = null;
        saveButton = null;
    }
}
