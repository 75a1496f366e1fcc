// Stand-in for the JPush SDK (not served): a plain push service that accepts every call and pushes nothing.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/** Push set-up calls; each succeeds at once. */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    /** Reports success (code 0) to the callback straight away. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
