/*
 * Runs a foreground service that keeps one WebSocket client connected. It picks the endpoint from
 * the app-wide socket type and forwards each received message, except the fixed connection
 * greeting, as a WebSocketEvent on RxBus. A heartbeat runnable on the service's handler runs every
 * five seconds: it reconnects a closed client, rebuilds a null one, and in MDT mode sends a
 * heartbeat message. onClose and onError reschedule the heartbeat after 100 ms for quick recovery,
 * though onClose skips this once a StopServiceEvent has set isStopService. The binder hands out
 * the service itself so callers can use sendMsg and isConnect.
 */
package com.fh.baselib.websocket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.fh.baselib.BaseApplication;
import com.fh.baselib.constant.WebSocketConfig;
import com.fh.baselib.event.StopServiceEvent;
import com.fh.baselib.utils.LogUtil;
import com.google.gson.Gson;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.net.URI;

import org.java_websocket.handshake.ServerHandshake;

public class WebSocketService extends Service {

    public JWebSocketClient client;
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    private static final long HEART_BEAT_RATE = 5 * 1000;//5秒一次心跳
    /**
     * Delay used by onClose and onError so the heartbeat, and with it reconnection, runs almost at
     * once.
     */
    private static final long CLOSE_RECON_TIME = 100;  //异常断开wesocket时，再次开启wesocket时的延时

    private Handler mHandler = new Handler();

    //灰色保活
    //设置service为前台服务，提高优先级
    private static final int GRAY_SERVICE_ID = 1001;

    /**
     * Server greeting; messages equal to it are logged and dropped instead of forwarded.
     */
    private static final String CONNECTED_SUCCESSFULLY = "connected successfully!";

    /**
     * Changed only by stopServiceInfo; when true, onClose stops the heartbeat instead of
     * scheduling a quick reconnect.
     */
    private boolean isStopService = false;

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.Companion.i("WebSocket Service onBind");
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RxBus.get().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start closes the previous client and removes its heartbeat before building a new one.
        closeConnect();
        initSocketClient();
        // The first heartbeat runs five seconds after start, then it reposts itself.
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测
        // Below API 18 an empty Notification is used; API 18 to 25 also starts GrayInnerService
        // with the same id; API 26+ needs a channel, created at minimum importance, and skips
        // startForeground if the NotificationManager is null.
        if (Build.VERSION.SDK_INT < 18) {
            //Android4.3以下
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else if (Build.VERSION.SDK_INT < 26) {
            Intent innerIntent = new Intent(this, GrayInnerService.class);
            startService(innerIntent);
            startForeground(GRAY_SERVICE_ID, new Notification());
        } else {
            //创建一个通知渠道
            String CHANNEL_ONE_ID = "webSocket";
            String CHANNEL_ONE_NAME = "webSocket";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
                Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                        .build();
                startForeground(GRAY_SERVICE_ID, notification);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * 初始化websocket连接
     */
    private void initSocketClient() {
        // A register type uses a fixed URL, a room type uses the prefix plus the stored params,
        // and any other value, including null, uses the MDT URL plus the params.
        String fromType = BaseApplication.Companion.getWebSocketType();
        URI uri;
        if (TextUtils.equals(fromType, WebSocketConfig.INSTANCE.getWS_REGISTER())) {//注册websocket
            uri = URI.create(WebSocketConfig.INSTANCE.getWS_URL_REGISTER());
        } else if (TextUtils.equals(fromType, WebSocketConfig.INSTANCE.getWS_ROOM())) {
            uri = URI.create(WebSocketConfig.INSTANCE.getWS_URL_PERFIX() + BaseApplication.Companion.getWsMdtParams());
        } else {
            uri = URI.create(WebSocketConfig.INSTANCE.getWS_URL_MDT() + BaseApplication.Companion.getWsMdtParams());
        }
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                LogUtil.Companion.d("WebSocketService收到的消息：" + message);
                //连接成功提示，不处理
                if (TextUtils.equals(message, CONNECTED_SUCCESSFULLY)) {
                    LogUtil.Companion.d("WebSocket无效消息，不用处理");
                } else {
                    LogUtil.Companion.d("WebSocket有效消息，需要处理");
                    RxBus.get().send(new WebSocketEvent(message));
                }
            }

            @Override
            public void onOpen(ServerHandshake handShakeData) {
                // Sends the stored info string as the first message on each open; this goes
                // through the outer client field, not this instance.
                if (!TextUtils.isEmpty(BaseApplication.Companion.getWebSocketInfo())) {
                    LogUtil.Companion.i("WebSocket 连接成功" + BaseApplication.Companion.getWebSocketInfo());
                    client.send(BaseApplication.Companion.getWebSocketInfo());
                } else {
                    LogUtil.Companion.i("WebSocket消息发送失败");
                }


            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                LogUtil.Companion.e("WebSocket onClose() 连接断开_reason：" + reason);
                if (isStopService) {
                    LogUtil.Companion.e("WebSocket onClose() 正常结束服务");
                    mHandler.removeCallbacks(heartBeatRunnable);
                } else if (WebSocketService.this.client == this) {
                    LogUtil.Companion.e("WebSocket onClose() 异常结束服务");
                    mHandler.removeCallbacks(heartBeatRunnable);
                    mHandler.postDelayed(heartBeatRunnable, CLOSE_RECON_TIME);//开启心跳检测
                }
            }

            @Override
            public void onError(Exception ex) {
                LogUtil.Companion.e("WebSocket onError() 连接出错：" + ex.getMessage());
                // Unlike onClose, this reschedules even when the service is being stopped or the
                // client was replaced.
                mHandler.removeCallbacks(heartBeatRunnable);
                mHandler.postDelayed(heartBeatRunnable, CLOSE_RECON_TIME);//开启心跳检测
            }
        };
        connect();
    }

    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (client != null) {
                if (client.isClosed()) {
                    // reconnectWs removes pending heartbeats, but the repost at the end of this
                    // run keeps the five-second cycle going.
                    reconnectWs();
                    LogUtil.Companion.e("WebSocket心跳包检测WebSocket连接状态：已关闭");
                } else if (client.isOpen()) {
                    //连接故障检测
                    if (BaseApplication.Companion.getWebSocketType().equals(WebSocketConfig.INSTANCE.getWS_MDT())) {
                        // Only the MDT socket type sends an explicit heartbeat message; other
                        // types just log the state.
                        String message = new Gson().toJson(new WebSocketMdtBean("ass_heart", new WebSocketMdtBean.DataBean()));
                        sendMsg(message);
                    }
                    LogUtil.Companion.d("WebSocket心跳包检测WebSocket连接状态：已连接");
                } else {
                    LogUtil.Companion.e("WebSocket心跳包检测WebSocket连接状态：已断开");
                }
            } else {
                //如果client已为空
                initSocketClient();
                LogUtil.Companion.e("WebSocket心跳包检测WebSocket连接状态：client已为空，重新初始化连接");
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };
    //	websocket连接
    private void connect() {

        // connectBlocking waits for the handshake, so it runs on a new thread instead of the
        // handler's.
        new Thread() {
            @Override
            public void run() {
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * 发送消息
     */
    public void sendMsg(String msg) {
        // With no client the message is dropped silently, and send failures are printed, not
        // thrown.
        if (null != client) {
            LogUtil.Companion.i("WebSocket发送的消息：" + msg);
            try {
                client.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 连接状态
     */
    public Boolean isConnect() {
        if (null != client) {
            return client.isOpen();
        }
        return false;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.Companion.e("WebSocket Service onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        // Closing first stops the heartbeat, so it cannot rebuild a client after the service is
        // gone.
        closeConnect();
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    public void closeConnect() {
        // Removing the heartbeat before nulling the client matters because the heartbeat rebuilds
        // a client whenever it finds null.
        mHandler.removeCallbacks(heartBeatRunnable);
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The field is cleared even if close throws, so the next initSocketClient always
            // builds a fresh client.
            client = null;
        }
    }

    //	开启重连
    private void reconnectWs() {
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                try {
                    LogUtil.Companion.e("WebSocket开启重连");
                    // The client is checked when the thread runs, so a closeConnect in between
                    // makes this a no-op.
                    if (null != client) {
                        client.reconnectBlocking();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Returns the running service so bound callers can send messages and query the connection.
     */
    public class JWebSocketClientBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }


    /**
     * 灰色保活
     */
    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Enters the foreground with the outer service's id, then at once removes its
            // notification and stops itself.
            startForeground(GRAY_SERVICE_ID, new Notification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

    }

    /**
     * Delivered on the main thread while the service is registered, between onCreate and
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopServiceInfo(StopServiceEvent stopServiceEvent) {
        isStopService = stopServiceEvent.isStopService();
    }
}
