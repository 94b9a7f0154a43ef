/*
 * Stores and reads one integer under the key "value" in the private "permission_key"
 * SharedPreferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Save and Load integer values of permission check
 */
public class PermissionPrefs {
  // -------------------------------------------------------------------------
  // Methods (Public)
  // -------------------------------------------------------------------------

  public static void saveValue(Context context, int value) {
    SharedPreferences sp = context.getSharedPreferences("permission_key", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putInt("value", value);
    // apply writes to disk asynchronously and returns at once, though later loadValue calls in the
    // same process already see the new value.
    editor.apply();
  }

  public static int loadValue(Context context) {
    // The result is 0 when nothing was saved or when reading throws, for example with a
    // ClassCastException if the key holds a non-int value.
    int value = 0;

    try {
      SharedPreferences sp = context.getSharedPreferences("permission_key", Context.MODE_PRIVATE);
      value = sp.getInt("value", 0);
    } catch (Exception ex) {
      /* Ignore */
    }

    return value;
  }
}
