/*
 * Lists the route-table classes found on the class path and, if there are any, stores their names
 * in one SharedPreferences edit together with the app's version name and code. prime calls
 * findTables and does nothing more when the list is empty or the package is unknown. findTables
 * reads folder and jar entries of the class path and ignores any other kind of URL.
 */
package com.alibaba.android.arouter.routes;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.utils.Consts;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * Fills ARouter's own cache of found route tables (the SharedPreferences that LogisticsCenter.init reads
 * when the app's version is unchanged) with the class names of this package, as an installed app has it
 * after its first start. Needed where ARouter can't scan dex files (Robolectric, a plain JVM); on a device
 * the package is not found as a class-path folder, nothing is written and ARouter scans its dex as usual.
 * Call before ARouter.init.
 */
public final class RouteTableCache {

  private RouteTableCache() {
  }

  public static void prime(Context context) {
    // This class's own loader is used because the class sits in the routes package, so it sees
    // that package's class path.
    Set<String> tables = findTables(RouteTableCache.class.getClassLoader());
    if (tables.isEmpty()) {
      return;
    }
    PackageInfo info;
    try {
      info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return;
    }
    // apply updates the in-memory preferences at once and writes the file later, so an
    // ARouter.init that follows in the same process already reads these values.
    context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
        .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
        .putString(Consts.LAST_VERSION_NAME, info.versionName)
        .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
        .apply();
  }

  /** The classes of com.alibaba.android.arouter.routes on the class path, as ClassUtils finds them in dex. */
  static Set<String> findTables(ClassLoader loader) {
    String dir = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/');
    Set<String> names = new HashSet<>();
    try {
      Enumeration<URL> urls = loader.getResources(dir);
      while (urls.hasMoreElements()) {
        URL url = urls.nextElement();
        if ("file".equals(url.getProtocol())) {
          String[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
          // list returns null for a path that is not a readable folder, and that case is treated
          // as an empty folder.
          for (String file : files == null ? new String[0] : files) {
            if (file.endsWith(".class")) {
              // Cuts the six characters of ".class", so "Foo.class" becomes the package name plus
              // ".Foo". Subfolders are skipped because their names lack the suffix.
              names.add(Consts.ROUTE_ROOT_PAKCAGE + "." + file.substring(0, file.length() - 6));
            }
          }
        } else if ("jar".equals(url.getProtocol())) {
          Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
          while (entries.hasMoreElements()) {
            String entry = entries.nextElement().getName();
            // Keeps only direct children. For "dir/sub/X.class" a slash follows "dir/", so indexOf
            // finds it and the entry is dropped.
            if (entry.startsWith(dir + "/") && entry.endsWith(".class") && entry.indexOf('/', dir.length() + 1) < 0) {
              names.add(entry.substring(0, entry.length() - 6).replace('/', '.'));
            }
          }
        }
      }
    } catch (IOException e) {
      // A failure part way through drops everything found so far, so prime writes nothing rather
      // than a partial list.
      names.clear();
    }
    return names;
  }
}
