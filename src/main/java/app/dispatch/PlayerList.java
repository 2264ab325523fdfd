/*
 * Bundles many unrelated roles into one class, chosen by the constructor and recorded in type. The
 * payload and extra fields hold that role's state, and each method casts them to the types its
 * role needs, so a method works only on an instance built for its role. The roles are a function
 * registry for an expression evaluator, ordered evaluation passes with state rollback, SQLite
 * argument binding, an Activity holder that cancels its futures, a cached settings lookup through
 * a content provider, a board-game move scorer driven by a table of integer weights, an
 * upload-response handler that deletes or requeues queued rows, and an exclusive file lock.
 */
package app.dispatch;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.ludo.PathLayout;
import game.screen.Piece;

import graphics.Color;
import adsbridge.Bridge;
import adsbridge.Gateway;
import adsbridge.Handler;
import adsbridge.Lookup;
import adsbridge.Params;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

import runtime.ContextHolder;
import runtime.Count;
import runtime.Default;
import runtime.EvalScope;
import runtime.Call;
import runtime.Clamp;
import runtime.Entry;
import runtime.Function;
import runtime.Group;
import runtime.Identity;
import runtime.Node;
import runtime.ObserverStub;
import runtime.Registry;
import runtime.Resolver;
import runtime.SettingsCache;
import runtime.Sign;
import runtime.Snapshot;
import runtime.Number;

import analytics.Binder;
import analytics.Connectivity;
import analytics.Flags;
import analytics.Host;
import analytics.Session;
import analytics.Store;
import analytics.Task;
import analytics.Uploader;

import sqlquery.Program;
import sqlquery.Provider;
import sqlprogram.Statement;
import customevent.CustomListener;
import mediationevents.EventListener;
import app.ads2.LegacyMediationExtras;
import stream.Sink;
import stream.Source;
import caching.BoundedCache;
import util.Checks;
import interpreter.Scope;
import environment.Env;
import messages.Payload;
import listeners.Callbacks;
import events.Callback;
import events.Observer;

	public class PlayerList
			implements Provider, Callbacks, Callback, Observer, Handler, com.google.android.gms.ads.mediation.b_2,
			Resolver, Binder
	{
		public static PlayerList instance;

		// Selects which role this instance plays; payload and extra hold that role's state.
		public int type;
		public Object payload;
		public Object extra;

		/**
		 * Builds the role selected by idx. Type 16 gets two integer-ordered function maps for
		 * evaluateAll. Type 13 gets a name-to-handler registry with a Default(1) fallback for
		 * evaluateNode. Type 15 gets a concurrent map with a reference queue. Type 4 leaves both
		 * fields null. Any other value gets two Color objects built from four 1f arguments.
		 */
		public PlayerList( int idx )
		{
			type = idx;

			switch( type ) {
				case 16 : {
					payload = new TreeMap<Integer, Function>();
					extra = new TreeMap<Integer, Function>();
					break;
				}
				case 13 : {
					payload = new HashMap<String, Group>();
					extra = new Default( 1 );

					// Registration order matters: registerHandler replaces an existing key, so a
					// later handler wins any code it shares with an earlier one.
					registerHandler( new Count( 0 ) );
					registerHandler( new Clamp( 0 ) );
					registerHandler( new Default( 0 ) );
					registerHandler( new Identity() );
					registerHandler( new Count( 1 ) );
					registerHandler( new Clamp( 1 ) );
					registerHandler( new Sign() );

					break;
				}
				case 15 : {
					// Initial capacity 16, load factor 0.75 and concurrency level 10.
					payload = new ConcurrentHashMap<Object, Object>( 16, 0.75f, 10 );
					extra = new ReferenceQueue<Object>();

					break;
				}
				case 4 : {

					break;
				}
				default : {
					payload = new Color( 1f, 1f, 1f, 1f );
					extra = new Color( 1f, 1f, 1f, 1f );
				}
			}
		}

		@Override
		public String toString()
		{
			switch( type ) {
				case 10 : {
					// For type 10 this is the description read in the Bridge constructor, which is
					// null if that call failed.
					return ((String) payload);
				}
				default : {
					return super.toString();
				}
			}
		}

		/**
		 * Keys the registry by the decimal string of each entry's integer code, so code 7 becomes
		 * "7". All of a handler's entries point to the same handler. Requires a type 13 instance.
		 */
		public void registerHandler(
				Group handler )
		{
			for( Entry entry : handler.entries ) {
				((Map<String, Group>) payload).put( Integer.valueOf( entry.code ).toString(), handler );
			}
		}

		/**
		 * Nodes that are not a Call come back unchanged. For a Call, the handler registered under
		 * its name evaluates the call's arguments, and names with no registered handler fall
		 * through to the Default held in extra.
		 */
		public Node evaluateNode(
				Scope scope,
				Node node )
		{
			Checks.check( scope );
			if( node instanceof Call ) {
				Call fn = (Call) node;
				ArrayList<Node> args = fn.args;
				String name = fn.name;
				return (((Map<String, Group>) payload).containsKey( name )
						? ((Map<String, Group>) payload).get( name )
						: ((Default) extra))
						.evaluate( name, scope, args );
			}
			return node;
		}

		/**
		 * Runs the payload functions in ascending key order, then the extra functions, all sharing
		 * one EvalScope. Before each payload function the Snapshot in env.state is cloned. A
		 * result of 2 or -1 puts the clone back, discarding that function's state changes. The
		 * extra functions get no such rollback.
		 */
		public void evaluateAll(
				Scope scope,
				Env env )
		{
			EvalScope context = new EvalScope( env );
			for( Integer ordinal : ((TreeMap<Integer, Function>) payload).keySet() ) {

				Snapshot sandbox = ((Snapshot) env.state).clone();
				int result = evaluateAsInt( scope, ((TreeMap<Integer, Function>) payload).get( ordinal ), context );

				if( result == 2 || result == -1 ) env.state = sandbox;

			}
			for( Integer ordinal : ((TreeMap<Integer, Function>) extra).keySet() ) {
				evaluateAsInt( scope, ((TreeMap<Integer, Function>) extra).get( ordinal ), context );
			}
		}

		/**
		 * Passes the node as a one-element argument list. A Number result is converted with
		 * Checks.toInt, and any other result becomes -1, so a function that returns -1 and one
		 * that returns a non-number look the same to evaluateAll.
		 */
		public static final int evaluateAsInt(
				Scope scope,
				Function function,
				Node node )
		{
			Node value = function.call( scope, Collections.singletonList( node ) );
			if( value instanceof Number ) return Checks.toInt( value.numberValue() );
			return -1;
		}

		@Override
		public String getValue()
		{
			// Valid only where payload holds a String, as in types 2, 10, 17 and 19.
			return (String) payload;
		}

		@Override
		public void sendMessage(
				Payload msg )
		{
			// Forwards through the Gateway of a type 12 instance. A RemoteException is caught and
			// ignored, so a failed send leaves no trace here.
			try {
				((Gateway) payload).forward( msg.getData() );
			}
			catch( RemoteException e ) {
			}
		}

		@Override
		public void bindArguments(
				Program statement )
		{
			// Binds the type 2 argument array in order; a null array binds nothing. SQLite
			// parameter indexes start at 1, so field is incremented before binding and element 0
			// goes to index 1. Float is widened to double. Integer, Short and Byte are widened to
			// long, and Boolean is stored as 1 or 0. Any other type throws
			// IllegalArgumentException naming its 1-based index.
			Object[] objects = (Object[]) extra;
			if( objects != null ) {
				int field = 0;
				for( int idx = 0, n = objects.length; idx < n; ++idx ) {
					Object current = objects[ idx ];
					++field;
					if( current == null ) {
						((Statement) statement).statement.bindNull( field );
					} else if( current instanceof byte[] ) {
						((Statement) statement).statement.bindBlob( field, (byte[]) current );
					} else if( current instanceof Float ) {
						((Statement) statement).statement.bindDouble( field, ((Float) current).floatValue() );
					} else if( current instanceof Double ) {
						((Statement) statement).statement.bindDouble( field, ((Double) current).doubleValue() );
					} else if( current instanceof Long ) {
						((Statement) statement).statement.bindLong( field, ((Long) current).longValue() );
					} else if( current instanceof Integer ) {
						((Statement) statement).statement.bindLong( field, ((Integer) current).intValue() );
					} else if( current instanceof Short ) {
						long longValue = ((Short) current).shortValue();
						((Statement) statement).statement.bindLong( field, longValue );
					} else if( current instanceof Byte ) {
						long longValue = ((Byte) current).byteValue();
						((Statement) statement).statement.bindLong( field, longValue );
					} else if( current instanceof String ) {
						((Statement) statement).statement.bindString( field, (String) current );
					} else if( current instanceof Boolean ) {
						((Statement) statement).statement.bindLong( field, ((Boolean) current).booleanValue() ? 1 : 0 );
					} else {
						throw new IllegalArgumentException( "Cannot bind " + current + " at index " + field
								+ " Supported types: null, byte[], float, double, long, int, short, byte,"
								+ " string" );
					}
				}
			}
		}

		public String getString2( int resId )
		{
			// Needs the Activity of a type 22 instance, and throws after cancelAllTasks has
			// cleared it.
			return ((Activity) payload).getResources().getString( resId );
		}

		public PlayerList(
				Activity act )
		{
			payload = act;
			type = 22;
			// Futures held here are cancelled by cancelAllTasks.
			extra = new CopyOnWriteArrayList<FutureTask>();
		}

		public Context getContext()
		{
			return ((Activity) payload).getBaseContext();
		}

		/**
		 * Drops the Activity first, then cancels each non-null future that is not already
		 * cancelled, interrupting it if it is running. Each slot is nulled before the list is
		 * cleared and dropped. A second call throws NullPointerException because extra is then
		 * null.
		 */
		public void cancelAllTasks()
		{
			payload = null;

			for( int idx = 0; idx < ((CopyOnWriteArrayList) extra).size(); ++idx ) {
				FutureTask currentTask = ((CopyOnWriteArrayList<FutureTask>) extra).get( idx );
				if( currentTask != null && !currentTask.isCancelled() ) {
					currentTask.cancel( true );
				}
				((CopyOnWriteArrayList<FutureTask>) extra).set( idx, null );
			}
			((CopyOnWriteArrayList) extra).clear();
			extra = null;
		}

		public boolean isMainThread()
		{
			// A thread with no Looper gets null from myLooper, so this returns false there.
			return Looper.myLooper() == Looper.getMainLooper();
		}

		public PlayerList(
				AppMeasurementDynamiteService service,
				Registry reg )
		{
			type = 20;

			extra = service;
			payload = reg;

		}

		public PlayerList(
				Source source,
				Sink sink )
		{
			type = 3;
			payload = source;
			// Capacity limit of Integer.MAX_VALUE.
			extra = new BoundedCache( Integer.MAX_VALUE );
		}

		public PlayerList(
				CustomEventAdapter adapter,
				CustomListener arg1 )
		{
			type = 6;
			payload = adapter;
			extra = arg1;
		}

		public PlayerList(
				com.google.android.gms.ads.mediation.customevent.CustomEventAdapter customEventAdapter,
				EventListener customEventBannerListener) {
			type = 7;
			payload = customEventAdapter;
			extra = customEventBannerListener;
		}

		public PlayerList(
				com.google.android.gms.ads.mediation.customevent.CustomEventAdapter adapter,
				LegacyMediationExtras extras2 )
		{
			type = 8;
			payload = adapter;
			extra = extras2;
		}

		/**
		 * Type 11 pairs an ad request with the Lookup that resolveSetting uses for it.
		 */
		public PlayerList( com.google.android.gms.internal.ads.d_2 request, Lookup lookup )
		{
			type = 11;
			payload = request;
			extra = lookup;
		}

		/**
		 * Type 11 resolves the request's e field through its Lookup. Every other type reads the
		 * setting named by extra through the holder's ContentResolver, using a process-wide cache.
		 */
		@Override
		public Object resolveSetting()
		{
			switch (type) {
				default: {
					ContextHolder holder = (ContextHolder) payload;
					String key = (String) extra;
					ContentResolver contentResolver = holder.context.getContentResolver();
					Uri uri = SettingsCache.CONTENT_URI;
					String version = null;
					Object obj;
					// The cache setup, invalidation and lookup all happen under the class lock.
					// The first call creates the cache and a token and registers an observer on
					// CONTENT_URI and its descendants. A later call that finds the dirty flag set
					// clears all five caches and issues a new token.
					synchronized (SettingsCache.class) {
						if (SettingsCache.cache == null) {
							SettingsCache.dirty.set(false);
							SettingsCache.cache = new HashMap<String, String>();
							SettingsCache.token = new Object();
							contentResolver.registerContentObserver(SettingsCache.CONTENT_URI, true, new ObserverStub());
						} else if (SettingsCache.dirty.getAndSet(false)) {
							SettingsCache.cache.clear();
							SettingsCache.cacheB.clear();
							SettingsCache.cacheC.clear();
							SettingsCache.cacheD.clear();
							SettingsCache.cacheE.clear();
							SettingsCache.token = new Object();
						}
						// The token current at lookup time is handed to storeValue along with the
						// query result.
						obj = SettingsCache.token;
						String str;
						// On a cache hit the provider is not queried. A key cached with a null
						// value returns null, because version is still null here.
						if (SettingsCache.cache.containsKey(key)) {
							if (SettingsCache.cache.get(key) != null) {
								str = SettingsCache.cache.get(key);
							} else {
								str = version;
							}
							return str;
						}
						String[] strArr = SettingsCache.keys;
						int length = strArr.length;
					}
					// The query runs outside the lock, with the key as its only selection
					// argument. The value is read from column 1 of the first row.
					Cursor query = contentResolver.query(SettingsCache.CONTENT_URI, null, null, new String[]{key}, null);
					if (query != null) {
						try {
							if (query.moveToFirst()) {
								String string = query.getString(1);
								if (string != null && string.equals(null)) {
									string = null;
								}
								SettingsCache.storeValue(obj, key, string);
								if (string != null) {
									version = string;
								}
								return version;
							}
							// An empty result is cached as null, so later lookups of the same key
							// return null from the cache. The cursor is closed in finally on every
							// path, and a null cursor returns null without caching anything.
							SettingsCache.storeValue(obj, key, null);
							return version;
						} finally {
							query.close();
						}
					} else {
						return version;
					}
				}

				case 11 : {
					com.google.android.gms.internal.ads.d_2 request = (com.google.android.gms.internal.ads.d_2) payload;
					return ((Lookup) extra).resolve( request.e );
				}
			}
		}

		/**
		 * Reads the description once. A RemoteException leaves payload null, which toString then
		 * returns.
		 */
		public PlayerList( Bridge clt )
		{
			type = 10;
			extra = clt;
			String var = null;
			try {
				var = clt.getDescription();
			}
			catch( RemoteException e ) {
			}
			payload = var;
		}

		public PlayerList( Gateway lsc, Params params )
		{
			type = 12;
			payload = lsc;
			extra = params;
		}

		/**
		 * Counts the entries lying 1 to 6 steps below base, counting duplicates each time. For
		 * example, positions [10, 10, 13] with base 14 give 1 at gap 1 plus 2 at gap 4, which is
		 * 3. Nothing wraps, so base 2 checks 1, 0 and then negative values.
		 */
		public int countBehind(
				List<Integer> positions,
				int base )
		{
			int count = 0;
			for( int gap = 1; gap <= 6; gap++ ) {
				int candidate = base - gap;
				if( positions.contains( candidate ) ) {
					count += Collections.frequency( positions, candidate );
				}
			}
			return count;
		}

		/**
		 * The same count forward: base 50 checks 51 to 56, with no wrap at 52.
		 */
		public int countAhead(
				List<Integer> positions,
				int base )
		{
			int count = 0;
			for( int gap = 1; gap <= 6; gap++ ) {
				int candidate = base + gap;
				if( positions.contains( candidate ) ) {
					count += Collections.frequency( positions, candidate );
				}
			}
			return count;
		}

		/**
		 * Keeps the input order, so index i matches tokens.get(i).
		 */
		public List<Integer> toIntegerList( List<Piece> tokens )
		{
			ArrayList<Integer> result = new ArrayList<Integer>();
			for( Piece token : tokens ) {
				result.add( token.stepIndex );
			}
			return result;
		}

		/**
		 * Collects the track positions of the type 23 pieces that are in play, meaning not in the
		 * yard, not finished and not on the home stretch.
		 */
		public List<Integer> collectEligibleValues()
		{
			ArrayList<Integer> result = new ArrayList<Integer>();
			for( Piece token : (ArrayList<Piece>) extra ) {
				if( !token.isInYard()
						&& !token.isFinished()
						&& !token.isOnHomeStretch() ) {
					result.add( token.absolutePosition() );
				}
			}
			return result;
		}

		/**
		 * Scores every candidate piece and returns the index of the best. On a roll of 6,
		 * home-stretch pieces are skipped, while other rolls consider all pieces. Because
		 * bestScore starts at -100 and only a strictly higher score replaces it, ties keep the
		 * earliest index, and index 0 is returned when nothing scores above -100. An empty list
		 * throws IndexOutOfBoundsException at the final tokens.get.
		 */
		public int chooseBestIndex(
				int player,
				ArrayList<Piece> tokens,
				int dice )
		{
			List<Integer> ownTokenPositions = collectEligibleValues();
			List<Integer> candidatePositions = toIntegerList( tokens );

			int bestIdx = 0;
			int bestScore = -100;

			if( dice == 6 ) {

				for( int idx = 0; idx < tokens.size(); idx++ ) {

					if( tokens.get( idx ).isOnHomeStretch() ) continue;

					Piece tk = tokens.get( idx );
					int score = scoreMove( player, tk, candidatePositions, ownTokenPositions, dice );

					String.format( "bZhgAPfiXp %d: NcxXrChLcB %d - %d, nGwCOOFEFy %d\n",
							idx,
							tk.absolutePosition(),
							tk.stepIndex,
							score
					);

					if( score > bestScore ) {
						bestScore = score;
						bestIdx = idx;
					}
				}

			} else {

				for( int idx = 0; idx < tokens.size(); idx++ ) {
					Piece tk = tokens.get( idx );

					int score = scoreMove( player, tk, candidatePositions, ownTokenPositions, dice );

					String.format( "bZhgAPfiXp %d: NcxXrChLcB %d - %d, nGwCOOFEFy %d\n",
							idx,
							tk.absolutePosition(),
							tk.stepIndex,
							score
					);

					if( score > bestScore ) {
						bestScore = score;
						bestIdx = idx;
					}
				}

			}

			String.format( "AvrdgFGVlU:%d, dwioFUQTxZ:%d ,NcxXrChLcB %d - %d\n",
					bestScore,
					bestIdx,
					tokens.get( bestIdx ).absolutePosition(),
					tokens.get( bestIdx ).stepIndex
			);

			return bestIdx;
		}

		/**
		 * Adds weights from the type 23 table in one of three branches. A yard piece with a 6
		 * scores 0 if more than two candidates sit at step index 1, and otherwise gets the
		 * FkGtyGllHh weight of 10. A yard piece with any other roll falls through to the later
		 * branches.
		 */
		public int scoreMove(
				int player,
				Piece token,
				List<Integer> candidatePositions,
				List<Integer> ownTokenPositions,
				int dice )
		{
			int score = 0;

			int start = token.absolutePosition();
			int newPos = start + dice;

			String.format( "bZhgAPfiXp NcxXrChLcB %d - %d",
					token.absolutePosition(),
					token.stepIndex
			);

			int sixCount = Collections.frequency( candidatePositions, 1 );

			if( token.isInYard() && dice == 6 ) {

				if( sixCount > 2 ) {
					return score;
				}

				score += (int) ((Map) payload).get( "FkGtyGllHh" );

				Object val = ((Map) payload).get( "FkGtyGllHh" );

				String.valueOf( val );
			} else if( token.isOnHomeStretch() ) {

				// Landing exactly on the last path index earns +5. Otherwise the score is -5/2,
				// which integer division makes -2. For example, stepIndex 53 and dice 3 with a
				// path of size 57 reach 56, the last index, and score +5.
				int finalStep = token.stepIndex + dice;
				boolean isLastIndex = finalStep == token.path.size() - 1;

				int val = (int) ((Map) payload).get( "BiMUChOTkx" );

				if( isLastIndex ) {
					score += val;

					Object metric = ((Map) payload).get( "BiMUChOTkx" );

					String.valueOf( metric );
				} else {
					score -= val / 2;

					int diff = -(int) ((Map) payload).get( "BiMUChOTkx" ) / 2;
				}

				return score;
			} else {
				// newPos is start plus dice with no wrap at 52, so these index checks see values
				// above 51.
				if( PathLayout.homeEntryIndices.contains( newPos ) ) {
					int val = (int) ((Map) payload).get( "mxqdJtvHut" );

					score += val;

					Object metric = ((Map) payload).get( "mxqdJtvHut" );

					String.valueOf( metric );
				}

				// For players 0 to 3 this gives 50, 11, 24 and 37. A move that passes this square
				// adds 9. For example, player 1 at 8 rolling 5 reaches 13, which is past 11.
				int maskStart = (player * 13 + 50) % 52;

				if( start <= maskStart && newPos > maskStart ) {

					int val = (int) ((Map) payload).get( "RgPqKuoMIC" );

					score += val;

					Object metric = ((Map) payload).get( "RgPqKuoMIC" );

					String.valueOf( metric );
				}

				// The +10 applies only when exactly one own piece already stands on the target.
				// Two or more add nothing.
				if( !PathLayout.homeEntryIndices.contains( newPos ) ) {

					if( ownTokenPositions.contains( newPos ) ) {

						int occ = Collections.frequency( ownTokenPositions, newPos );

						if( occ == 1 ) {
							int val = (int) ((Map) payload).get( "SiJlvzqOSb" );

							score += val;

							Object metric = ((Map) payload).get( "SiJlvzqOSb" );

							String.valueOf( metric );
						}
					}
				}

				// Landing on maskStart costs 15. The crossing bonus needs newPos strictly greater
				// than maskStart, so the two never apply to the same move.
				if( newPos == maskStart ) {
					int val = (int) ((Map) payload).get( "eyzwcWRvAJ" );

					score += val;

					Object metric = ((Map) payload).get( "eyzwcWRvAJ" );

					String.valueOf( metric );
				}

				// Only these neighbour counts wrap the position modulo 52. Own pieces 1 to 6
				// behind are weighted -3 and those ahead +2. For example, a target of 20 with own
				// pieces at 17 and 23 nets -3 + 2 = -1. When the moving piece is in play, its own
				// start is dice steps behind, so for a roll of 1 to 6 it counts as one of these.
				int backupWeight = (int) ((Map) payload).get( "wdyqUXHjei" );

				int backupBonus = countBehind(
						ownTokenPositions,
						newPos % 52
				) * backupWeight;

				int aheadWeight = (int) ((Map) payload).get( "IiQSYXbJoN" );

				int aheadBonus = countAhead(
						ownTokenPositions,
						newPos % 52
				) * aheadWeight;

				if( backupBonus != 0 ) {
					score += backupBonus;
				}

				if( aheadBonus == 0 ) {
					return score;
				}

				score += aheadBonus;
			}

			return score;
		}

		/**
		 * Removes the held task from the host's handler if there is one. When the flag is enabled
		 * in config, it then resets the prefs flag to false.
		 */
		public void cancelScheduledTask()
		{
			((Host) extra).checkOnWorker();
			Task task = (Task) payload;
			if( task != null ) {
				((Host) extra).handler.removeCallbacks( task );
			}
			if( ((Host) extra).service.config.isEnabled( null, Flags.PREF_FLAG ) ) {
				((Host) extra).service.getPrefs().flag.set( false );
			}
		}

		/**
		 * Type 14 supplies the holder and key that the default branch of resolveSetting reads.
		 */
		public PlayerList( ContextHolder holder, String key )
		{
			type = 14;
			payload = holder;
			extra = key;
		}

		public PlayerList( Session session, String name )
		{
			type = 17;
			extra = session;
			payload = name;
		}

		public PlayerList(
				Host host )
		{
			type = 18;
			extra = host;
		}

		public PlayerList( Uploader host, String scheme )
		{
			type = 19;
			extra = host;
			payload = scheme;
		}

		public PlayerList( String name )
		{
			// Leaves the bind arguments null, so bindArguments binds nothing.
			this( name, null );
		}

		public PlayerList( String message, Object[] extra )
		{
			type = 2;
			payload = message;
			this.extra = extra;
		}

		/**
		 * Handles the result of one upload for a type 19 instance. Whatever happens, the finally
		 * block clears uploadInProgress and calls finishUpload.
		 */
		@Override
		public void handleUploadResponse(
				String str,
				int i,
				Throwable th,
				byte[] bArr,
				Map<String, List<String>> map )
		{
			Uploader uploader = (Uploader) extra;
			String caughtT = (String) payload;

			uploader.getExecutor().assertOnWorker();

			uploader.ensureInitialized();

			try {

				byte[] bodyBytes = (bArr == null ? new byte[0] : bArr);

				// The pending ids are taken and cleared before any other work, so a later response
				// cannot act on them again. A null list fails at checkNotNull.
				List<Long> list = uploader.pendingIds;
				com.google.android.gms.common.internal.Preconditions.checkNotNull( list );
				uploader.pendingIds = null;

				boolean retryme = false;

				// Only 200 and 204 count as success. Any other code, or a throwable, sends the
				// batch down the retry path.
				switch( i ) {

					case 200:
					case 204:
						break;

					default:
						retryme = true;
						break;
				}

				if( th != null || retryme ) {

					uploader.getLogger().info.logValues(
							"Network upload failed. Will retry later. code, error",
							i,
							th
					);

					uploader.config.lastFailure.mark(
							System.currentTimeMillis()
					);

					// 503 and 429 also record a retry time. The ids are then requeued and the next
					// attempt is scheduled.
					if( i == 503 || i == 429 ) {
						uploader.config.lastRetry.mark(
								System.currentTimeMillis()
						);
					}

					Store caughtY = uploader.store;
					Uploader.requireInitialized( caughtY );

					caughtY.requeue( list );

					uploader.scheduleNext();

					return;
				}

				try {

					uploader.config.lastSuccess.mark(
							System.currentTimeMillis()
					);

					uploader.config.lastFailure.mark( 0L );

					uploader.scheduleNext();

					uploader.getLogger().info.logValues(
							"Successful upload. Got network response. code, size",
							i,
							bodyBytes.length
					);

					Store innitied = uploader.store;
					Uploader.requireInitialized( innitied );

					// All deletions share one transaction. setTransactionSuccessful is reached
					// only if every id was deleted or tolerated, and endTransaction always runs in
					// finally.
					innitied.beginTransaction();

					try {

						for( Long caughtS : list ) {

							try {

								Store innerStore = uploader.store;
								Uploader.requireInitialized( innerStore );

								long rowId = caughtS.longValue();

								innerStore.requireThread();
								innerStore.requireOpen();

								SQLiteDatabase db = innerStore.getDatabase();
								String[] args = new String[]{ String.valueOf( rowId ) };

								try {

									int result = db.delete( "queue", "rowid=?", args );

									// Each id must remove exactly one row. Any other count becomes
									// a SQLiteException, which is logged and rethrown.
									if( result != 1 ) {
										throw new SQLiteException( "Deleted fewer rows from queue than expected" );
									}

								} catch( SQLiteException e ) {

									innerStore.owner
											.getLogger().error
											.log(
													"Failed to delete a bundle in a queue table",
													e
											);

									throw e;
								}

							} catch( SQLiteException e ) {

								// A failed delete is tolerated only for ids listed in failedIds.
								// Any other failure ends the loop and goes to the outer catch.
								List<Long> failed = uploader.failedIds;

								boolean ignore =
										(failed != null && failed.contains( caughtS ));

								if( !ignore ) {
									throw e;
								}
							}
						}

						Store innerStore = uploader.store;
						Uploader.requireInitialized( innerStore );

						innerStore.setTransactionSuccessful();

					} finally {

						Store innerStore = uploader.store;
						Uploader.requireInitialized( innerStore );

						innerStore.endTransaction();
					}

					uploader.failedIds = null;

					Connectivity input = uploader.connectivity;
					Uploader.requireInitialized( input );

					// Starts the next upload at once while connected and allowed. Otherwise it
					// clears retryAt to -1 and reschedules.
					if( input.isConnected() && uploader.canUpload() ) {

						uploader.startUpload();

					} else {

						uploader.retryAt = -1L;

						uploader.scheduleNext();
					}

					uploader.lastFailureTime = 0;

				} catch( SQLiteException e ) {

					uploader.getLogger().error.log(
							"Database error while trying to delete uploaded bundles",
							e
					);

					// A database error records the current elapsed-realtime as lastFailureTime,
					// and the log reports that upload is disabled from that time.
					uploader.lastFailureTime = SystemClock.elapsedRealtime();

					uploader.getLogger().info.log(
							"Disable upload, time",
							Long.valueOf( uploader.lastFailureTime )
					);
				}

			} finally {

				uploader.uploadInProgress = false;

				uploader.finishUpload();
			}
		}

		/**
		 * Releases the lock, then closes the channel. An IOException from either is ignored, and
		 * if release throws, close is skipped.
		 */
		public void releaseLock()
		{
			try {
				((FileLock) extra).release();
				((FileChannel) payload).close();
			}
			catch( IOException e ) {
			}
		}

		/**
		 * Opens or creates fileName in the app's files directory and blocks until it holds an
		 * exclusive lock, then returns a type 21 instance. On an IOException, an Error or an
		 * OverlappingFileLockException (raised when this JVM already holds an overlapping lock),
		 * whatever was acquired is released and null is returned.
		 */
		public static PlayerList openLockedFile(
				Context ctx,
				String fileName )
		{
			FileLock lock = null;
			FileChannel channel = null;

			try {
				File lockFile = new File( ctx.getFilesDir(), fileName );
				channel = new RandomAccessFile( lockFile, "rw" ).getChannel();
				lock = channel.lock();
				return new PlayerList( channel, lock );
			} catch( IOException | java.lang.Error | java.nio.channels.OverlappingFileLockException e2 ) {
			}
			if( lock != null ) {
				try {
					lock.release();
				} catch( IOException e3 ) {
				}
			}
			if( channel != null ) {
				try {
					channel.close();
				} catch( IOException e4 ) {
				}
			}
			return null;
		}

		public PlayerList( FileChannel channel, FileLock lock )
		{
			type = 21;
			payload = channel;
			extra = lock;
		}

		public PlayerList( ArrayList<Piece> lst )
		{
			type = 23;

			extra = lst;

			// Weights that scoreMove reads from payload. Every key scoreMove looks up is set here,
			// so its unboxing never meets a missing entry.
			payload = new HashMap<String, Integer>();

			((Map) payload).put( "BiMUChOTkx", 5 );
			((Map) payload).put( "FkGtyGllHh", 10 );
			((Map) payload).put( "RgPqKuoMIC", 9 );
			((Map) payload).put( "mxqdJtvHut", 8 );
			((Map) payload).put( "SiJlvzqOSb", 10 );
			((Map) payload).put( "wdyqUXHjei", -3 );
			((Map) payload).put( "IiQSYXbJoN", 2 );
			((Map) payload).put( "eyzwcWRvAJ", -15 );
		}


	}
