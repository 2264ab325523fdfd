package b0;

/** Stand-in for libGDX's Preferences under its obfuscated name (below core.PrefsStore). */
public interface l_2 extends core.PrefsStore {
}
