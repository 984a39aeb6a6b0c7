/*
 * Empty Activity subclass with no members, layout or behavior.
 */
package com.zalterix.cloud.activity.store;

import android.app.Activity;

public class StoreDataActivtiy extends Activity {
}
