/*
 * Both methods pass every argument through unchanged, so route starts behave exactly as AndroidX's
 * do.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Stands in for the support library's ActivityCompat (com.android.support:support-compat, not served), which
 * ARouter 1.5.2's _ARouter calls to start every activity route. An AndroidX app build jetifies ARouter to call
 * androidx.core's ActivityCompat instead; this forwards to that. Only the two members ARouter calls.
 */
public class ActivityCompat {

  public static void startActivity(Context context, Intent intent, Bundle options) {
    ContextCompat.startActivity(context, intent, options);
  }

  public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
    androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
  }
}
