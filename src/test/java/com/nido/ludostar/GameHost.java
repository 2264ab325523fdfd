/*
 * Plays the game from a text script, as a player would. run reads the script, calls start(), and
 * hands each non-blank line that is not a comment to perform. perform turns words such as tap,
 * type, back and wait into touch and key events on the launcher and lets time pass through idle.
 * After each action, show prints the stage's visible actors as an indented tree, and phone reports
 * the started intents, toasts, notifications, vibration, sound plays and music changes since its
 * previous report. find locates an actor by text or atlas region name, preferring one that a tap
 * at its centre would really reach.
 */
package com.nido.ludostar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import math.Vector2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import platform.AndroidMusic;
import platform.AndroidSound;

import scene.Group;
import scene.Actor;
import scene.Stage;

/**
 * The game's start (README, "Start"): runs the launcher activity under Robolectric on a 720x1280
 * screen and plays the script named by -Dscript, one player action a line, printing the screen as a
 * text tree after each, then what the phone did besides. Not a test: the surefire includes do not
 * match its name.
 */
public class GameHost extends PlayerDriver {
    /**
     * Text of the last printed screen; an empty string makes the next show print the screen in
     * full.
     */
    String lastScreen = "";
    /**
     * Number of toasts already reported, compared against Robolectric's running count.
     */
    int toasts;
    /**
     * Notifications already printed, so each one is reported only once.
     */
    final Set<Notification> notifications = new HashSet<>();
    /**
     * Play count of each sound at its last report, keyed by object identity.
     */
    final Map<AndroidSound, Integer> plays = new IdentityHashMap<>();
    /**
     * Last reported playing state of each music object, so only changes are printed.
     */
    final Map<AndroidMusic, Boolean> playing = new IdentityHashMap<>();

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        if (script == null) {
            System.out.println("Usage: -Dscript=<file> (README, \"Start\")");
            return;
        }
        // The whole script is read up front; a missing file throws before the game starts.
        List<String> lines = Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8);
        start();
        System.out.println("== start");
        show();
        // Numbering starts at 1 and counts blank and comment lines too, so each printed marker
        // matches its line in the script file.
        for (int number = 1; number <= lines.size(); number++) {
            String line = lines.get(number - 1).trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("== " + number + ": " + line);
            try {
                String problem = perform(line);
                if (problem != null) {
                    System.out.println("!! not done: " + problem);
                }
            } catch (RuntimeException e) {
                System.out.println("!! failed: " + e);
            }
            // An action that finishes the launcher ends the run before its stage is shown again.
            if (launcher.isFinishing()) {
                System.out.println("The app has closed.");
                return;
            }
            show();
        }
    }

    /** Carries out one action; answers why it could not, or null. */
    String perform(String line) throws InterruptedException {
        // Only the first word is split off; the rest stays whole, so a label may contain spaces.
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1].trim() : "";
        switch (words[0]) {
            case "tap":
                // Two numbers are taken as stage coordinates, and anything else is a label to look
                // up; a number that parseFloat rejects throws and is reported as a failure.
                if (rest.matches("-?[\\d.]+\\s+-?[\\d.]+")) {
                    String[] at = rest.split("\\s+");
                    tap(Float.parseFloat(at[0]), Float.parseFloat(at[1]));
                    return null;
                }
                Actor target = find(rest);
                if (target == null) {
                    return "nothing named \"" + rest + "\" can be tapped on the screen";
                }
                // The centre of the found actor, converted from its local coordinates to stage
                // coordinates.
                Vector2 centre = target.localToStageCoordinates(new Vector2(target.getWidth() / 2, target.getHeight() / 2));
                tap(centre.x, centre.y);
                return null;
            case "type":
                type(rest);
                return null;
            case "delete":
                // With no count, one delete; "delete 3" sends three down/up pairs and then idles
                // only once.
                for (int times = rest.isEmpty() ? 1 : Integer.parseInt(rest); times > 0; times--) {
                    key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                }
                idle(0.1f);
                return null;
            case "back":
                key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
                idle(0.3f);
                return null;
            case "wait":
                idle(Float.parseFloat(rest));
                return null;
            case "sleep":
                // Real wall-clock sleep: "sleep 1.5" blocks for 1500 ms, then a 0.016 s idle lets
                // the game advance.
                Thread.sleep((long) (Float.parseFloat(rest) * 1000));
                idle(0.016f);
                return null;
            case "restart":
                // Swiped away as a player does; the new process starts with no match and no timers.
                stopReminders();
                // The old activity goes through pause, stop and destroy, in that order, before a
                // new one starts.
                controller.pause().stop().destroy();
                freshMatch();
                start();
                // Clearing lastScreen makes the next show print in full, even if the screen looks
                // the same.
                lastScreen = "";
                return null;
            case "screen":
                lastScreen = "";
                return null;
            default:
                return "unknown action \"" + words[0] + "\"";
        }
    }

    Stage stage() {
        return screen().stage;
    }

    /** A finger down and up at the stage point, sent to the launcher's view in screen pixels (y down). */
    void tap(float stageX, float stageY) {
        viewport.Viewport view = stage().viewport;
        // left and bottom are the stage coordinates of the camera's lower-left corner.
        float left = view.camera.position.x - view.camera.viewportWidth / 2;
        float bottom = view.camera.position.y - view.camera.viewportHeight / 2;
        float x = (stageX - left) * view.screenWidth / view.camera.viewportWidth + view.screenX;
        // Stage y grows upward and screen y grows downward, so y is flipped against the graphics
        // height; for example, a camera centred at 360,640 with a 720x1280 viewport on a full
        // 720x1280 screen maps stage 100,200 to screen 100,1080.
        float y = view.graphicsHeight - ((stageY - bottom) * view.screenHeight / view.camera.viewportHeight + view.screenY);
        touch(MotionEvent.ACTION_DOWN, x, y);
        // A short idle separates the press from the release, and a longer one follows to let the
        // tap's effects run.
        idle(0.05f);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(0.3f);
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the final 0 is the meta state.
        launcher.view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    void key(int action, int keyCode) {
        launcher.dispatchKeyEvent(new KeyEvent(action, keyCode));
    }

    /** Types on the keyboard, key by key; a character the keyboard lacks goes straight in as typed. */
    @Override
    void type(String text) {
        // The virtual keyboard's map turns a character into the key events that type it, shift
        // included, and answers null for a character it cannot produce.
        KeyCharacterMap keyboard = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
        for (char character : text.toCharArray()) {
            KeyEvent[] events = keyboard.getEvents(new char[] {character});
            if (events == null) {
                launcher.input.processor.keyTyped(character);
                continue;
            }
            for (KeyEvent event : events) {
                launcher.dispatchKeyEvent(event);
            }
        }
        idle(0.1f);
    }

    /**
     * The visible actor with this text or region name whose centre a touch reaches, the last one
     * drawn: best where the touch lands on it, in it or on the group holding it; else where it lands
     * within the same top-level actor (not on a dialog or panel covering it).
     */
    Actor find(String label) {
        // Slot 1 holds a match that the hit lands on, inside, or on its parent; slot 0 holds a
        // match whose hit only stays within the same top-level actor.
        Actor[] best = new Actor[2];
        find(stage().root, label, best);
        return best[1] != null ? best[1] : best[0];
    }

    /**
     * Walks depth-first in child order, so later siblings and deeper actors overwrite earlier
     * matches in the same slot.
     */
    void find(Group group, String label, Actor[] best) {
        for (Actor child : group.children) {
            // A hidden actor is skipped along with its whole subtree.
            if (!child.visible) {
                continue;
            }
            String region = region(child);
            // Case is ignored, and a region matches with or without its "#index" suffix, so
            // "dot#2" is found both as "dot" and as "dot#2".
            if (label.equalsIgnoreCase(text(child)) || region != null
                    && (label.equalsIgnoreCase(region) || label.equalsIgnoreCase(region.replaceFirst("#.*", "")))) {
                Vector2 centre = child.localToStageCoordinates(new Vector2(child.getWidth() / 2, child.getHeight() / 2));
                // Hit-tests the centre with touchable set to true, the way a real touch resolves.
                Actor hit = stage().hit(centre.x, centre.y, true);
                if (hit != null && topLevel(hit) == topLevel(child)) {
                    best[hit.isDescendantOf(child) || hit == child.parent ? 1 : 0] = child;
                }
            }
            if (child instanceof Group) {
                find((Group) child, label, best);
            }
        }
    }

    static Actor topLevel(Actor actor) {
        // Climbs until the parent is the stage root, giving the root child that contains this
        // actor.
        while (actor.parent != actor.stage.root) {
            actor = actor.parent;
        }
        return actor;
    }

    /**
     * Only labels and text fields have text; every other actor gives null.
     */
    static String text(Actor actor) {
        if (actor instanceof ui.Label) {
            return ((ui.Label) actor).text.toString();
        }
        return actor instanceof ui.TextField ? ((ui.TextField) actor).text : null;
    }

    static String region(Actor actor) {
        // Only an image's drawable or a table's background can carry a region, read from a
        // texture-region drawable or a nine-patch drawable.
        uiutils.Drawable drawable = actor instanceof ui.Image ? ((ui.Image) actor).drawable
                : actor instanceof ui.Table ? ((ui.Table) actor).background : null;
        graphics.TextureRegion region = drawable instanceof uiutils.TextureRegionDrawable ? ((uiutils.TextureRegionDrawable) drawable).region
                : drawable instanceof uiutils.NinePatchDrawable ? ((uiutils.NinePatchDrawable) drawable).patch.region : null;
        // Only atlas regions carry names; any other region gives null.
        if (!(region instanceof graphics.TextureAtlas.AtlasRegion)) {
            return null;
        }
        graphics.TextureAtlas.AtlasRegion named = (graphics.TextureAtlas.AtlasRegion) region;
        // A negative index means an unnumbered region, so the bare name is used; otherwise index 2
        // of "dot" becomes "dot#2".
        return named.index < 0 ? named.name : named.name + "#" + named.index;
    }

    static String kind(Actor actor) {
        // The checks run from the most specific kind down to a plain actor, so an actor matching
        // several kinds gets the first one in the chain.
        return actor instanceof ui.Dialog ? "dialog" : actor instanceof ui.TextField ? "field"
                : actor instanceof ui.Button ? "button" : actor instanceof ui.Label ? "label"
                : actor instanceof ui.Image ? "image" : actor instanceof Group ? "group" : "actor";
    }

    /** Prints the current screen and its visible actors, or that nothing changed since the last print. */
    void show() {
        StringBuilder out = new StringBuilder();
        out.append("screen ").append(screen().getClass().getSimpleName());
        // Only dialogs directly under the root are named in the header line.
        for (Actor child : stage().root.children) {
            if (child instanceof ui.Dialog && child.visible) {
                out.append(", dialog ").append(child.getClass().getSimpleName());
            }
        }
        out.append('\n');
        print(stage().root, "  ", out);
        String now = out.toString();
        // An unchanged screen prints a short note instead of the tree.
        System.out.print(now.equals(lastScreen) ? "(screen unchanged)\n" : now);
        lastScreen = now;
        // Phone events are reported after every show, whether the screen changed or not.
        phone();
    }

    /** Prints what the phone did since the last line besides the screen, read off the shadows and stand-ins. */
    void phone() {
        // Drains every activity started since the last call, since getNextStartedActivity removes
        // each one it returns.
        for (Intent started; (started = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            // Email intents also print their recipients and subject.
            String[] to = started.getStringArrayExtra(Intent.EXTRA_EMAIL);
            System.out.println("   phone: opens " + started.getAction() + (started.getData() == null ? "" : " " + started.getDataString())
                    + (to == null ? "" : " to " + String.join(", ", to) + " subject \"" + started.getStringExtra(Intent.EXTRA_SUBJECT) + "\""));
        }
        // The toast count only grows, so a higher count means new toasts; only the latest toast's
        // text is printed, even if several appeared.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("   phone: toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        NotificationManager manager = (NotificationManager) launcher.getSystemService(Context.NOTIFICATION_SERVICE);
        // getAllNotifications lists all current notifications each time; the set keeps any one
        // from being printed twice.
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            if (notifications.add(posted)) {
                System.out.println("   phone: notification \"" + shadowOf(posted).getContentTitle() + "\": \""
                        + shadowOf(posted).getContentText() + "\"");
            }
        }
        long vibrated = shadowOf((Vibrator) launcher.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
        if (vibrated > 0) {
            System.out.println("   phone: vibrates " + vibrated + " ms");
            // Resetting after printing keeps one vibration from being reported on later lines.
            ShadowVibrator.reset();
        }
        // Scans every asset loaded by the current screen's asset manager.
        for (Map.Entry<String, Object> asset : screen().getAssetManager().assets.entrySet()) {
            if (asset.getValue() instanceof AndroidSound) {
                AndroidSound sound = (AndroidSound) asset.getValue();
                // Prints the plays since the last report, so 5 plays after a remembered 3 prints
                // "2 time(s)"; a sound seen for the first time counts from 0.
                int before = plays.getOrDefault(sound, 0);
                if (sound.plays > before) {
                    System.out.println("   phone: sound " + asset.getKey() + " plays " + (sound.plays - before) + " time(s)");
                }
                plays.put(sound, sound.plays);
            } else if (asset.getValue() instanceof AndroidMusic) {
                // New music objects are recorded as not playing, so one already playing when first
                // seen prints "starts".
                playing.putIfAbsent((AndroidMusic) asset.getValue(), false);
            }
        }
        // Goes through every music object seen so far, including any that no longer appear among
        // the assets.
        for (Map.Entry<AndroidMusic, Boolean> music : playing.entrySet()) {
            if (music.getKey().playing != music.getValue()) {
                music.setValue(music.getKey().playing);
                System.out.println(music.getValue() ? "   phone: music starts at volume " + music.getKey().volume : "   phone: music stops");
            }
        }
    }

    void print(Group group, String indent, StringBuilder out) {
        for (Actor child : group.children) {
            if (!child.visible) {
                continue;
            }
            Class<?> type = child.getClass();
            // An anonymous class has an empty simple name, so the nearest named superclass is
            // printed instead.
            while (type.isAnonymousClass()) {
                type = type.getSuperclass();
            }
            // The actor's local origin, converted to stage coordinates.
            Vector2 at = child.localToStageCoordinates(new Vector2());
            out.append(indent).append(kind(child)).append(' ').append(type.getSimpleName());
            String text = text(child);
            String region = region(child);
            if (text != null) {
                String shown = text.replace("\n", "\\n");
                // Newlines are escaped first so each actor stays on one line, and texts over 60
                // characters are cut to 57 plus "...", which keeps them at 60.
                out.append(" \"").append(shown.length() > 60 ? shown.substring(0, 57) + "..." : shown).append('"');
            }
            if (region != null) {
                out.append(" [").append(region).append(']');
            }
            out.append(String.format(" at %.0f,%.0f size %.0fx%.0f", at.x, at.y, child.width, child.height));
            // Scale is printed only when it differs from 1, and then only scaleX is shown.
            if (child.scaleX != 1 || child.scaleY != 1) {
                out.append(String.format(" scale %.2f", child.scaleX));
            }
            out.append('\n');
            if (child instanceof Group) {
                print((Group) child, indent + "  ", out);
            }
        }
    }
}
