/*
 * Empty Application subclass that adds no behaviour of its own.
 */
package com.quatavo.xsdk.app;

import android.app.Application;

public class AGApplication extends Application{
}
