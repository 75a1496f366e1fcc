// Stand-in for the JPush SDK (not served): result of setting the alias and tags.
package cn.jpush.android.api;

import java.util.Set;

/** Code 0 means success. */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
