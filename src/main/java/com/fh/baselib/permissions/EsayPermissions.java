/*
 * Requests Android runtime permissions and reports the outcome through an OnPermission callback.
 * with() binds an Activity, and each permission() call adds names. request() first checks that
 * every name is declared in the manifest, then answers at once if all are granted. Otherwise it
 * adds a headless PermissionFragment to the FragmentActivity. That fragment asks the system in
 * onCreate, splits the answer into granted and denied lists in onRequestPermissionsResult, and
 * then removes itself.
 */
package com.fh.baselib.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 动态权限申请
 */
public final class EsayPermissions {

    private final Activity activity;
    /**
     * Names accumulate across permission() calls; duplicates are kept as given.
     */
    private final List<String> permissions = new ArrayList<>();

    private EsayPermissions(Activity activity) {
        this.activity = activity;
    }

    public static EsayPermissions with(Activity activity) {
        return new EsayPermissions(activity);
    }

    public EsayPermissions permission(String[] permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public EsayPermissions permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public void request(OnPermission call) {
        // Throws ManifestRegisterException before any check when a name is not declared, so a typo
        // fails here instead of being reported as denied.
        checkManifest(activity, permissions);
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // An empty list also lands here: hasPermission gets an empty list with the all flag
            // true.
            call.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        // A plain Activity can't host the support fragment, so the denied names are reported with
        // quick false and no dialog appears.
        if (!(activity instanceof FragmentActivity)) {
            call.noPermission(denied, false);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // The fragment is handed every requested name, not only the denied ones; names already
        // granted come back granted.
        fragment.permissions = new ArrayList<>(permissions);
        fragment.call = call;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    /**
     * 跳到本应用的系统设置页
     */
    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void checkManifest(Context context, List<String> requested) {
        List<String> registered;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares none.
            registered = info.requestedPermissions == null ? new ArrayList<>() : Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // A manifest that declares nothing at all throws with a null name.
        if (registered.isEmpty()) {
            throw new ManifestRegisterException(null);
        }
        for (String permission : requested) {
            if (!registered.contains(permission)) {
                throw new ManifestRegisterException(permission);
            }
        }
    }

    /**
     * 承接系统权限回调的无界面 Fragment
     */
    public static final class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 0x0F0F;
        /**
         * Set by request() before the fragment is added, not kept in arguments. A fragment rebuilt
         * by the system through its no-argument constructor has null here, and onCreate then
         * removes it.
         */
        List<String> permissions;
        OnPermission call;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            // Any request code is handled alike. Example: asked for A and B, with A granted and B
            // denied, hasPermission([A], false) runs first and then noPermission([B], quick).
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                }
            }
            if (!granted.isEmpty()) {
                call.hasPermission(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                // quick becomes true when at least one denied name gets no rationale from the
                // system, which after a denial is how Android marks a refusal the user asked not
                // to be repeated.
                boolean quick = false;
                for (String permission : denied) {
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        quick = true;
                    }
                }
                call.noPermission(denied, quick);
            }
            // The fragment removes itself after one round, so each request() adds a new one.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
