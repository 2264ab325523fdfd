/*
 * Builds InstanceIdGenerator over a FirebaseApp made from an application id and an optional sender
 * id. It checks how the sender id is chosen and how getInstanceId reads a key string from the
 * generator's shared preferences. The id is null while no key is stored and when the stored key
 * cannot be read; the one valid key gives a single fixed id.
 */
package app.iid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sender id comes from the options; the instance id is derived from the stored public key. */
@RunWith(RobolectricTestRunner.class)
public class InstanceIdGeneratorTest {

    /**
     * A fixed encoded key containing '-' characters; swapping them for '+' makes getInstanceId
     * answer null.
     */
    private static final String KEY = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJ2AZyvnaXw1vwCySoT2nwP3BCdaCkBEc56MW0X-iXLdlqw9Fmhz4JUc6Z6nRI2U-MMYYcmo6Ly7Dm7I439DMjcCAwEAAQ==";

    private final Context context = RuntimeEnvironment.getApplication();

    private InstanceIdGenerator generator(String applicationId, String senderId) {
        return new InstanceIdGenerator(new FirebaseApp(context, new FirebaseOptions(applicationId, senderId)));
    }

    private String idFor(String storedKey) {
        InstanceIdGenerator generator = generator("1:123:android:abc", null);
        // The key is written under the preference name the generator reads, and commit() writes
        // synchronously, so the value is already there when getInstanceId runs.
        generator.prefs.edit().putString("|S||P|", storedKey).commit();
        return generator.getInstanceId();
    }

    @Test
    public void derivesSenderIdAndInstanceId() {
        InstanceIdGenerator generator = generator("1:123:android:abc", null);
        // With no explicit sender id, the second colon-separated part of "1:123:android:abc" is
        // taken, which is 123.
        assertEquals("123", generator.senderId);
        // The generator holds the context's own preferences of that name, opened in mode 0, not a
        // copy.
        assertSame(context.getSharedPreferences("com.google.android.gms.appid", 0), generator.prefs);
        // Nothing is stored yet, so there is no id.
        assertNull(generator.getInstanceId());

        // A fixed expected id for KEY; any change in how the id is derived from the key breaks
        // this line.
        assertEquals("fGdZlJZafPw", idFor(KEY));
    }

    @Test
    public void senderIdRules() {
        // An explicit sender id wins over whatever the application id holds.
        assertEquals("999", generator("1:123:android:abc", "999").senderId);
        // An empty second part gives null, as does an id of only three parts in the next line; an
        // id without colons is used whole.
        assertNull(generator("2::android:abc", null).senderId);
        assertNull(generator("1:123:android", null).senderId);
        assertEquals("myapp", generator("myapp", null).senderId);
    }

    @Test(expected = NullPointerException.class)
    public void missingApplicationIdThrows() {
        // A null application id throws NullPointerException while the options or the generator are
        // being built.
        generator(null, null);
    }

    @Test
    public void invalidKeysGiveNoId() {
        // Both a re-encoded key and a short, unusable one give null rather than throwing.
        assertNull(idFor(KEY.replace('-', '+')));
        assertNull(idFor("AAAA"));
    }
}
