/*
 * Opens streams by name: readAsset reads from the app's packaged assets, and readFile and
 * writeFile use its private files directory. getSharedPref returns the default preferences of the
 * context passed in. The returned streams are left open for the caller to close.
 */
package ninja.awesome.framework.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ninja.awesome.framework.FileIO;

/**
 * Assets from the APK; files in the app's private storage.
 */
public class AndroidFileIO implements FileIO {
    Context context;

    public AndroidFileIO(Context context) {
        this.context = context;
    }

    @Override
    public InputStream readAsset(String fileName) throws IOException {
        return context.getAssets().open(fileName);
    }

    @Override
    public InputStream readFile(String fileName) throws IOException {
        return context.openFileInput(fileName);
    }

    @Override
    public OutputStream writeFile(String fileName) throws IOException {
        // MODE_PRIVATE replaces any existing file of that name instead of appending to it.
        return context.openFileOutput(fileName, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences getSharedPref() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
