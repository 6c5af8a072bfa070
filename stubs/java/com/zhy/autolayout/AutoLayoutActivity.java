package com.zhy.autolayout;

import android.app.Activity;

/**
 * Stand-in for the AutoLayout library's activity base, which Maven Central does not serve. The
 * screens only extend it; their layouts are sized by AutoUtils where the code asks for it.
 */
public class AutoLayoutActivity extends Activity {
}
