/*
 * Stand-in for the cc.fussen cache library, which no registry serves: strings kept on disk by key,
 * one file per key, in the directory set by path() (by default the app's external cache directory,
 * or its internal one when there is no external storage).
 */
package cc.fussen.cache;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Cache {
    private static final String TAG = "Cache";
    private static final String DIR_NAME = "fussen_cache";

    private File dir;

    private Cache(File dir) {
        this.dir = dir;
    }

    public static Cache with(Context context) {
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            base = context.getExternalCacheDir();
        }
        return new Cache(base != null ? base : context.getCacheDir());
    }

    /** Keeps the entries under this directory. */
    public Cache path(String path) {
        dir = new File(path);
        return this;
    }

    public void saveCache(String key, String value) {
        synchronized (Cache.class) {
            File file = file(key);
            File folder = file.getParentFile();
            if (!folder.isDirectory() && !folder.mkdirs()) {
                Log.w(TAG, "cannot create " + folder);
                return;
            }
            File temp = new File(folder, file.getName() + ".tmp");
            try (OutputStream out = new FileOutputStream(temp)) {
                out.write(value.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                Log.w(TAG, "cannot write " + key, e);
                return;
            }
            if (!temp.renameTo(file)) {
                Log.w(TAG, "cannot write " + key);
            }
        }
    }

    /** The value saved under key, or null when there is none or it is not a clazz. */
    public <T> T getCache(String key, Class<T> clazz) {
        synchronized (Cache.class) {
            File file = file(key);
            if (!file.isFile()) {
                return null;
            }
            try (InputStream in = new FileInputStream(file)) {
                byte[] data = new byte[(int) file.length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                String value = new String(data, 0, read, StandardCharsets.UTF_8);
                return clazz.isInstance(value) ? clazz.cast(value) : null;
            } catch (IOException e) {
                Log.w(TAG, "cannot read " + key, e);
                return null;
            }
        }
    }

    /** Deletes the entry; true when there was one. */
    public boolean remove(String key) {
        synchronized (Cache.class) {
            return file(key).delete();
        }
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(new File(dir, DIR_NAME), name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
