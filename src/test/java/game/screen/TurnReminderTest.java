/*
 * Starts a two-seat computer game and checks that the player's first turn vibrates for 350 ms and
 * posts a single notification titled Take your turn, read through Robolectric's shadows of the
 * system services.
 */
package game.screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;

import game.PlayerCount;

import java.util.List;

import model.GameMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Against the computer: the player's own turn vibrates and, later, posts a reminder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class TurnReminderTest extends GameScreenCase {

    @Test
    public void thePlayersTurnVibratesAndIsRemindedOf() throws InterruptedException {
        startGame(GameMode.COMPUTER, PlayerCount.TWO);
        // The reminder delay is cut to 20 before the first turn begins, so the reminder comes
        // within the test.
        screen.matchState.timing.reminderDelay = 20;
        seconds(1.1f);
        // The test waits 300 ms of real time, rather than running frames, before it reads the
        // vibrator and the notifications.
        Thread.sleep(300);
        Vibrator vibrator = (Vibrator) activity.get().getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(350, shadowOf(vibrator).getMilliseconds());
        NotificationManager manager = (NotificationManager) activity.get().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Take your turn", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    }
}
