// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry of the local IM. Log-in takes the user name and password the app's backend issued; the
 * session and the user's messages are kept under the app's files dir once init has been called
 * (in memory only before), so a user logged in before is logged in again at the next start.
 */
public class EMClient {
    private static final String TAG = "EMClient";
    private static final int ERROR_INVALID_USER_NAME = 101;
    private static final int ERROR_INVALID_PASSWORD = 102;
    private static final long ERROR_PUSH_TOKEN = 1;

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile File dataDir;
    private volatile String currentUser;
    private volatile String hmsPushToken;
    private volatile boolean debugMode;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Keeps the IM's data in the app's files dir; logs the user of the saved session back in. */
    public synchronized void init(Context context) {
        dataDir = new File(context.getFilesDir(), "hyphenate");
        dataDir.mkdirs();
        File session = sessionFile();
        currentUser = null;
        if (session.exists()) {
            try {
                String user = new String(Files.readAllBytes(session.toPath()), StandardCharsets.UTF_8).trim();
                currentUser = user.isEmpty() ? null : user;
            } catch (Exception e) {
                Log.e(TAG, "could not read " + session, e);
            }
        }
        chatManager.load();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.trim().isEmpty()) {
            callback.onError(ERROR_INVALID_USER_NAME, "user name is empty");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(ERROR_INVALID_PASSWORD, "password is empty");
            return;
        }
        // Any non-empty password is accepted here; Easemob checks the user name and password with
        // its server.
        synchronized (this) {
            if (!username.equals(currentUser)) {
                chatManager.persist();
                currentUser = username;
                saveSession();
                chatManager.load();
            }
        }
        // The callback runs at once on the caller's thread here, while Easemob's login answers
        // later from its own thread.
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (hmsPushToken != null) {
            EMPushHelper.getInstance().onTokenBound(EMPushType.HMSPUSH, hmsPushToken, 0);
        }
    }

    public void logout(boolean unbindToken) {
        logout(unbindToken, null);
    }

    /** Ends the session (the user's messages stay in the files dir); unbindToken also drops the push token. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            chatManager.persist();
            chatManager.unload();
            currentUser = null;
            saveSession();
            if (unbindToken) {
                hmsPushToken = null;
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** The local IM has no server to lose: it is connected while a user is logged in. */
    public boolean isConnected() {
        return currentUser != null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** Binds the Huawei push token to the account (now when logged in, else at log-in); the push listener hears it. */
    public void sendHMSPushTokenToServer(String token) {
        if (token == null || token.isEmpty()) {
            EMPushHelper.getInstance().onTokenBound(EMPushType.HMSPUSH, null, ERROR_PUSH_TOKEN);
            return;
        }
        // The token is only kept here and reported to the push helper; unlike Easemob, nothing is
        // sent to a server.
        hmsPushToken = token;
        if (isLoggedInBefore()) {
            EMPushHelper.getInstance().onTokenBound(EMPushType.HMSPUSH, token, 0);
        }
    }

    public void setDebugMode(boolean debugMode) {
        // The flag is only stored here; Easemob's debug mode turns on the SDK's logging.
        this.debugMode = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /** The logged-in user, null when nobody is. */
    String getCurrentUser() {
        return currentUser;
    }

    /** The IM's folder under the app's files dir, null before init. */
    public File getDataDir() {
        return dataDir;
    }

    private File sessionFile() {
        return new File(dataDir, "session");
    }

    private void saveSession() {
        if (dataDir == null) {
            return;
        }
        try {
            Files.write(sessionFile().toPath(), (currentUser == null ? "" : currentUser).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e(TAG, "could not write " + sessionFile(), e);
        }
    }
}
