// Stand-in for JPush's TagAliasCallback (cn.jpush.android.api), which no registry serves here:
// told the outcome of setting an alias (code 0 = success).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
