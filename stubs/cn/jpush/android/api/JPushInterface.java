// Stand-in for JPush's JPushInterface (cn.jpush.android.api), whose Android SDK no registry
// serves here: keeps the device's alias in the "jpush" SharedPreferences and answers at once.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        // Reports success at once on this thread; JPush calls back asynchronously.
        callback.gotResult(0, alias, tags);
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().remove("alias").apply();
    }
}
