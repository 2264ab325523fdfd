package app.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * A class that derives an instance id from the public key stored in the app id preferences.
 */
public class InstanceIdGenerator {

    /**
     * SharedPreferences instance
     */
    public final SharedPreferences prefs;

    /**
     * Firebase app sender id
     */
    public final String senderId;

    /**
     * Token scopes
     */
    public final static String[] scopes = new String[]{"*", "FCM", "GCM", ""};

    /**
     * {@link InstanceIdGenerator} constructor that initializes the parameters required for Instance id generation.
     */
    public InstanceIdGenerator(FirebaseApp app) {
        prefs = app.getApplicationContext().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);

        String senderId = app.getOptions().getGcmSenderId();

        if (senderId == null) {
            senderId = app.getOptions().getApplicationId();

            // An application id of the form "1:123:android:abc" splits into 4 segments, and its
            // second segment "123" becomes the sender id. Any other segment count, or an empty
            // second segment, leaves the sender id null. Ids without a "1:" or "2:" prefix are
            // kept whole.
            if (senderId.startsWith("1:") || senderId.startsWith("2:")) {
                String[] segments = senderId.split(":");

                if (segments.length != 4) {
                    senderId = null;
                } else {
                    String projectNumber = segments[1];
                    senderId = projectNumber.isEmpty() ? null : projectNumber;
                }
            }
        }

        this.senderId = senderId;
    }

    /**
     * Generate InstanceId based on the public key retrieved from storage
     *
     * @return null if the public key is not found or invalid else a valid Instance Id string
     */
    public final String getInstanceId() {

        // Locking on the shared preferences object serializes this read with other code that locks
        // the same instance.
        synchronized (prefs) {
            PublicKey publicKey = null;

            String keyPair = "|S||P|";

            String encodedPublicKey = prefs.getString(keyPair, null);

            if (encodedPublicKey == null) {
                return null;
            }

            try {
                // Malformed Base64 throws IllegalArgumentException, which the catch below turns
                // into a null result.
                byte[] publicKeyBytes = Base64.decode(encodedPublicKey, Base64.URL_SAFE);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
                publicKey = keyFactory.generatePublic(keySpec);
            } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException err) {
                err.toString();
                // invalid key exception
                return null;
            }

            if (publicKey == null) {
                return null;
            }
            // The hash is taken over the key's re-encoded X.509 bytes, not the stored string.
            byte[] publicKeyData = publicKey.getEncoded();

            try {
                byte[] digest = MessageDigest.getInstance("SHA1").digest(publicKeyData);

                // Keeps the low four bits of the first byte and sets the high four bits to 0111,
                // so the byte always lands in 0x70..0x7F. For example, 0xAB becomes 0x7B.
                digest[0] = (byte) (((digest[0] & 0xF) + 112) & 0xFF);

                // Only the first 8 of the 20 digest bytes are used. 64 bits at 6 bits per
                // character gives 11 characters, and no padding or line break is added.
                return Base64.encodeToString(digest, 0, 8, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {

            }

        }

        // Reached only when no SHA1 digest is available.
        return null;
    }

}
