/*
 * Access to bundled assets, app files opened for reading or writing by name, and the app's shared
 * preferences; each stream method can throw IOException.
 */
package ninja.awesome.framework;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String fileName) throws IOException;
    public InputStream readFile(String fileName) throws IOException;
    public OutputStream writeFile(String fileName) throws IOException;
    public SharedPreferences getSharedPref();
}
