/*
 * Tests PlayerList in several roles chosen by its constructor arguments: a command evaluator and
 * rule list, a SQL statement with bound arguments, a cached settings lookup, a task scheduler, an
 * upload response handler, a file lock, an activity's task holder and a bridge for descriptions
 * and messages. Robolectric supplies the Android side: an in-memory SQLite database, a content
 * provider registered at the settings URI, and the main looper. The static SettingsCache and the
 * provider's static counters are shared by every test, so resetSettingsCache clears them after
 * each one.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import analytics.Flags;
import analytics.Host;
import analytics.Task;
import analytics.Uploader;

import environment.Env;

import interpreter.Scope;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import messages.Payload;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import runtime.Call;
import runtime.ContextHolder;
import runtime.Entry;
import runtime.EvalScope;
import runtime.Function;
import runtime.Group;
import runtime.Node;
import runtime.Number;
import runtime.SettingsCache;
import runtime.Snapshot;

import sqlprogram.Statement;

/** PlayerList's roles other than the computer player. */
@RunWith(RobolectricTestRunner.class)
public class PlayerListTest {

    /**
     * The Robolectric application context supplies the content resolver, the files directory and
     * the uploader's context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Settings provider answering [key, value] rows from {@link #values}, counting its queries. */
    public static class SettingsProvider extends ContentProvider {
        static final Map<String, String> values = new HashMap<>();
        static int queries;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The count goes up before anything else, so even the null-cursor case counts as a
            // query.
            queries++;
            // The key null-cursor makes the provider return no cursor at all, so the test can
            // check that such a result is not cached.
            if (args[0].equals("null-cursor")) {
                return null;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
            // A missing key gives a cursor with zero rows, not null.
            if (values.containsKey(args[0])) {
                cursor.addRow(new Object[]{args[0], values.get(args[0])});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void resetSettingsCache() {
        // The cache is static, so without this a value cached in one test would be served in the
        // next without any query.
        SettingsCache.cache = null;
        SettingsProvider.values.clear();
        SettingsProvider.queries = 0;
    }

    /**
     * Returns a function that records its key in call order, writes key = 1 into the Snapshot held
     * by the EvalScope passed as its first argument, and returns the given node; the writes let
     * the test see which rules kept their changes.
     */
    private static Function setting(String key, Node result, List<String> order) {
        return (scope, args) -> {
            order.add(key);
            ((Snapshot) ((EvalScope) args.get(0)).env.state).values.put(key, 1);
            return result;
        };
    }

    @Test
    public void evaluatesCallsByTheirCommandCode() {
        PlayerList evaluator = new PlayerList(13);
        Node answer = new Number(7);
        Group latest = new Group() {
            @Override
            public Node evaluate(String name, Scope scope, ArrayList<Node> args) {
                return answer;
            }
        };
        // The group claims command code 40, so a call named "40" is expected to be routed to it
        // and to return the group's answer.
        latest.entries.add(new Entry(40));
        evaluator.registerHandler(latest);
        assertSame(answer, evaluator.evaluateNode(new Scope(), new Call("40", new ArrayList<>())));
        Node plain = new Number(1);
        // A node that is not a call is expected back unchanged.
        assertSame(plain, evaluator.evaluateNode(new Scope(), plain));
    }

    @Test
    public void unknownCommandsAndMissingScopeFail() {
        PlayerList evaluator = new PlayerList(13);
        try {
            // No registered group claims 99, so the evaluator is expected to refuse it with a
            // message naming the code.
            evaluator.evaluateNode(new Scope(), new Call("99", new ArrayList<>()));
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Command not supported: 99", expected.getMessage());
        }
        try {
            // A null scope is expected to fail even for a plain node that needs no lookup.
            evaluator.evaluateNode(null, new Number(1));
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void rulesRollBackOnTwoOrNoNumber() {
        PlayerList rules = new PlayerList(16);
        List<String> order = new ArrayList<>();
        // The keys are put in out of order; the recorded order a, b, c, d, e shows that payload
        // rules are expected to run by ascending key, and the extra rule after them.
        Map<Integer, Function> payload = (Map<Integer, Function>) rules.payload;
        payload.put(4, setting("d", new Number(2.9), order));
        payload.put(1, setting("a", new Number(2), order));
        payload.put(3, setting("c", new Node(), order));
        payload.put(2, setting("b", new Number(1), order));
        ((Map<Integer, Function>) rules.extra).put(1, setting("e", new Number(2), order));
        Env env = new Env();
        env.state = new Snapshot();

        rules.evaluateAll(new Scope(), env);
        assertEquals(List.of("a", "b", "c", "d", "e"), order);
        // Traced: a returns 2 and c returns a node that is not a number, so their writes are
        // undone; d returns 2.9, which evaluateAsInt truncates toward zero to 2 (as -2.7 becomes
        // -2 below), so it is undone too; b returns 1 and keeps its write. e sits in extra and
        // keeps its write even though it returns 2, so the rollback is expected only for payload
        // rules.
        assertEquals(Map.of("b", 1, "e", 1), ((Snapshot) env.state).values);
        assertEquals(-2, PlayerList.evaluateAsInt(new Scope(), (scope, args) -> new Number(-2.7), null));
    }

    @Test
    public void bindsEachArgumentTypeToTheStatement() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The columns have no declared type, so SQLite keeps each bound value in its own storage
        // class, and typeof can report it.
        db.execSQL("CREATE TABLE t (a, b, c, d, e, f, g, h, i, j)");
        String insert = "INSERT INTO t VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        SQLiteStatement statement = db.compileStatement(insert);
        // There is one argument of each supported kind, in the order the error message lists them,
        // followed by a boolean.
        PlayerList query = new PlayerList(insert, new Object[]{null, new byte[]{1, 2}, 0.1f, 2.25d, 7L, 8, (short) 9, (byte) 10, "s", true});
        assertEquals(insert, query.getValue());
        query.bindArguments(new Statement(statement));
        statement.executeInsert();

        try (Cursor row = db.rawQuery("SELECT typeof(a), length(b), c, d, e, f, g, h, i, typeof(j), j FROM t", null)) {
            row.moveToFirst();
            assertEquals("null", row.getString(0));
            assertEquals(2, row.getInt(1));
            // The float is widened to double before binding, so the stored value is (double) 0.1f,
            // not 0.1.
            assertEquals((double) 0.1f, row.getDouble(2), 0);
            assertEquals(2.25, row.getDouble(3), 0);
            // long, int, short and byte all come back as 64-bit integers.
            assertEquals(List.of(7L, 8L, 9L, 10L), List.of(row.getLong(4), row.getLong(5), row.getLong(6), row.getLong(7)));
            assertEquals("s", row.getString(8));
            // true is expected to be stored as the integer 1.
            assertEquals("integer", row.getString(9));
            assertEquals(1, row.getInt(10));
        }
        db.close();
    }

    @Test
    public void unbindableArgumentsFail() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        SQLiteStatement statement = db.compileStatement("SELECT ?, ?");
        // With no arguments, nothing is bound and nothing fails, even though the compiled
        // statement has two placeholders.
        new PlayerList("SELECT 2").bindArguments(new Statement(statement));
        Object odd = new Object();
        try {
            new PlayerList("SELECT ?, ?", new Object[]{"ok", odd}).bindArguments(new Statement(statement));
            fail();
        } catch (IllegalArgumentException expected) {
            // The index in the message counts from 1: the second argument is reported at index 2.
            assertEquals("Cannot bind " + odd + " at index 2 Supported types: null, byte[], float, double, long, int,"
                    + " short, byte, string", expected.getMessage());
        }
        db.close();
    }

    @Test
    public void settingsAreCachedUntilTheyChange() {
        // The provider is registered under the authority of SettingsCache's URI, so the lookup's
        // queries reach it.
        Robolectric.setupContentProvider(SettingsProvider.class, SettingsCache.CONTENT_URI.getAuthority());
        SettingsProvider.values.put("k1", "v1");
        ContextHolder holder = new ContextHolder(context);

        assertEquals("v1", new PlayerList(holder, "k1").resolveSetting());
        // The second lookup of k1 comes from the cache: the query count stays at 1.
        assertEquals("v1", new PlayerList(holder, "k1").resolveSetting());
        assertEquals(1, SettingsProvider.queries);
        assertNull(new PlayerList(holder, "missing").resolveSetting());
        // A missing key is cached as well: two lookups cost only one more query, bringing the
        // count to 2.
        assertNull(new PlayerList(holder, "missing").resolveSetting());
        assertEquals(2, SettingsProvider.queries);

        SettingsProvider.values.put("k1", "v2");
        // A change notice on the settings URI is expected to clear the cache, so k1 is fetched
        // again with a third query and gives the new value.
        context.getContentResolver().notifyChange(SettingsCache.CONTENT_URI, null);
        assertEquals("v2", new PlayerList(holder, "k1").resolveSetting());
        assertEquals(3, SettingsProvider.queries);

        // A null cursor gives null and, unlike a missing key, leaves no cache entry.
        assertNull(new PlayerList(holder, "null-cursor").resolveSetting());
        assertFalse(SettingsCache.cache.containsKey("null-cursor"));
        // With a key object and a lookup function, the function's result for the key is returned
        // unchanged.
        assertEquals("resolved:key9", new PlayerList(new com.google.android.gms.internal.ads.d_2("key9"), key -> "resolved:" + key).resolveSetting());
    }

    @Test
    public void cancelsTheScheduledTaskAndResetsTheFlag() {
        Host host = new Host(new Handler(Looper.getMainLooper()));
        Task task = new Task();
        // The task is posted two seconds out and the looper below is run for five seconds, so zero
        // runs means cancelScheduledTask took it off the handler.
        host.handler.postDelayed(task, 2000);
        host.service.config.enabled.add(Flags.PREF_FLAG);
        PlayerList scheduler = new PlayerList(host);
        // payload is the task that the scheduler cancels.
        scheduler.payload = task;

        scheduler.cancelScheduledTask();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, task.runs);
        assertFalse(host.service.getPrefs().flag.get());
    }

    private Uploader uploaderWithRows(int rows) {
        // ensureInitialized runs before the inserts, which rely on the queue table existing.
        Uploader uploader = new Uploader(context, SQLiteDatabase.create(null));
        uploader.ensureInitialized();
        for (int i = 0; i < rows; i++) {
            // Row i holds a one-byte blob; in a fresh table the rowids run from 1 to rows.
            uploader.store.database.execSQL("INSERT INTO queue (data) VALUES (?)", new Object[]{new byte[]{(byte) i}});
        }
        return uploader;
    }

    private static long retries(Uploader uploader, long rowId) {
        // Reads one row's retry_count, so the tests can see which rows a failure touched.
        try (Cursor row = uploader.store.database.rawQuery("SELECT retry_count FROM queue WHERE rowid = ?", new String[]{String.valueOf(rowId)})) {
            row.moveToFirst();
            return row.getLong(0);
        }
    }

    @Test
    public void successfulUploadDeletesTheBatchAndStartsTheNext() {
        Uploader uploader = uploaderWithRows(3);
        uploader.pendingIds = List.of(1L, 2L);
        uploader.config.lastFailure.mark(5);

        // Rows 1 and 2 are the batch in flight; a 204 is expected to delete them, leaving 3,
        // record a success time, clear the last failure, schedule once and take row 3 as the next
        // batch.
        new PlayerList(uploader, "https").handleUploadResponse("https", 204, null, null, null);
        assertEquals(List.of(3L), uploader.store.queuedIds());
        assertTrue(uploader.config.lastSuccess.value > 0);
        assertEquals(0, uploader.config.lastFailure.value);
        assertEquals(1, uploader.scheduleCount);
        assertEquals(List.of(3L), uploader.pendingIds);
        assertFalse(uploader.uploadInProgress);
        assertEquals(1, uploader.finishCount);
        // The logged size is 0 because the body is null.
        assertEquals(List.of("Successful upload. Got network response. code, size: 204, 0"), uploader.logger.info.lines);

        uploader.pendingIds = List.of(3L);
        // A 200 with a three-byte body finishes the last batch; retryAt is expected to be -1, and
        // this success adds two schedules, bringing the count from 1 to 3.
        new PlayerList(uploader, "https").handleUploadResponse("https", 200, null, new byte[3], null);
        assertEquals(-1, uploader.retryAt);
        assertEquals(3, uploader.scheduleCount);
    }

    @Test
    public void failedUploadRequeuesTheBatch() {
        Uploader uploader = uploaderWithRows(3);
        uploader.pendingIds = List.of(1L, 2L);
        new PlayerList(uploader, "https").handleUploadResponse("https", 503, null, null, null);
        // A 503 raises retry_count only for the in-flight rows 1 and 2; row 3 stays at 0.
        assertEquals(List.of(1L, 1L, 0L), List.of(retries(uploader, 1), retries(uploader, 2), retries(uploader, 3)));
        assertTrue(uploader.config.lastRetry.value > 0);
        assertTrue(uploader.config.lastFailure.value > 0);
        assertNull(uploader.pendingIds);
        assertEquals(1, uploader.scheduleCount);
        assertEquals(List.of("Network upload failed. Will retry later. code, error: 503, null"), uploader.logger.info.lines);

        Uploader withError = uploaderWithRows(1);
        withError.pendingIds = List.of(1L);
        // A 200 that comes with an exception still counts as a failure: the row's retry count
        // rises to 1, but lastRetry stays at 0.
        new PlayerList(withError, "https").handleUploadResponse("https", 200, new RuntimeException("io"), null, null);
        assertEquals(1, retries(withError, 1));
        assertEquals(0, withError.config.lastRetry.value);
    }

    @Test
    public void deleteMismatchRollsBackUnlessTheIdFailedBefore() {
        Uploader uploader = uploaderWithRows(3);
        uploader.pendingIds = List.of(1L, 5L);
        // Row 5 does not exist, so the delete removes fewer rows than asked for; the whole delete
        // is expected to be rolled back, with all three rows still queued, two error lines, and
        // uploads disabled at the current elapsed time.
        new PlayerList(uploader, "https").handleUploadResponse("https", 200, null, null, null);
        assertEquals(List.of(1L, 2L, 3L), uploader.store.queuedIds());
        assertEquals(2, uploader.logger.error.lines.size());
        assertEquals(SystemClock.elapsedRealtime(), uploader.lastFailureTime);
        assertEquals("Disable upload, time: " + uploader.lastFailureTime, uploader.logger.info.lines.get(1));

        uploader.pendingIds = List.of(1L, 5L);
        uploader.failedIds = List.of(5L);
        // When the missing id was already in failedIds, failedIds is cleared, the disable time
        // returns to 0, and the next batch is rows 2 and 3, which shows row 1 was deleted this
        // time.
        new PlayerList(uploader, "https").handleUploadResponse("https", 200, null, null, null);
        assertNull(uploader.failedIds);
        assertEquals(0, uploader.lastFailureTime);
        assertEquals(List.of(2L, 3L), uploader.pendingIds);

        uploader.pendingIds = null;
        uploader.uploadInProgress = true;
        try {
            // With no pending ids the handler is expected to throw NullPointerException.
            new PlayerList(uploader, "https").handleUploadResponse("https", 200, null, null, null);
            fail();
        } catch (NullPointerException expected) {
        }
        // Even though the handler threw, uploadInProgress is cleared and finishCount reaches 3, so
        // that cleanup is expected to run when handling fails.
        assertFalse(uploader.uploadInProgress);
        assertEquals(3, uploader.finishCount);
    }

    @Test
    public void locksAFileUntilReleased() {
        // openLockedFile creates the file under the files directory and is expected to return null
        // while the file is already locked; after releaseLock the file can be locked again.
        PlayerList lock = PlayerList.openLockedFile(context, "lockfile");
        assertEquals(21, lock.type);
        assertTrue(new File(context.getFilesDir(), "lockfile").exists());
        assertNull(PlayerList.openLockedFile(context, "lockfile"));
        lock.releaseLock();
        PlayerList again = PlayerList.openLockedFile(context, "lockfile");
        again.releaseLock();
        // A second release of the same lock is expected to be harmless, and a path inside a
        // missing directory gives null instead of throwing.
        again.releaseLock();
        assertNull(PlayerList.openLockedFile(context, "no/such/dir/lock"));
    }

    @Test
    public void activityRoleCancelsItsTasks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerList tasks = new PlayerList(activity);
        // The string is read through the activity's resources, so android.R.string.ok resolves to
        // OK.
        assertEquals("OK", tasks.getString2(android.R.string.ok));
        assertSame(activity.getBaseContext(), tasks.getContext());
        assertTrue(tasks.isMainThread());
        // The flag starts true, so the assertion below also fails if the other thread never writes
        // it.
        AtomicBoolean onOtherThread = new AtomicBoolean(true);
        Thread other = new Thread(() -> onOtherThread.set(tasks.isMainThread()));
        other.start();
        other.join();
        assertFalse(onOtherThread.get());

        FutureTask<Void> pending = new FutureTask<>(() -> null);
        FutureTask<Void> cancelled = new FutureTask<>(() -> null);
        cancelled.cancel(false);
        // extra is the holder's task list; a null and an already cancelled task are added so the
        // test can check that cancelAllTasks copes with both.
        CopyOnWriteArrayList<FutureTask> list = (CopyOnWriteArrayList<FutureTask>) tasks.extra;
        list.add(pending);
        list.add(cancelled);
        list.add(null);
        tasks.cancelAllTasks();
        assertTrue(pending.isCancelled());
        // cancelAllTasks cancels the pending task, empties the list, then sets both payload and
        // extra to null, after which getContext throws.
        assertTrue(list.isEmpty());
        assertNull(tasks.payload);
        assertNull(tasks.extra);
        try {
            tasks.getContext();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void describesAndForwardsThroughTheAdsBridge() {
        assertEquals("desc", new PlayerList(() -> "desc").toString());
        // A RemoteException from the description source makes toString return null rather than
        // throw.
        assertNull(new PlayerList(() -> {
            throw new RemoteException();
        }).toString());

        Bundle data = new Bundle();
        List<Bundle> forwarded = new ArrayList<>();
        new PlayerList(forwarded::add, new adsbridge.Params()).sendMessage(new Payload(data));
        // sendMessage is expected to pass the payload's bundle itself to the sender, not a copy.
        assertSame(data, forwarded.get(0));
        // A RemoteException from the sender must not escape sendMessage; the test passes as long
        // as nothing is thrown.
        new PlayerList(bundle -> {
            throw new RemoteException();
        }, new adsbridge.Params()).sendMessage(new Payload(data));
    }
}
