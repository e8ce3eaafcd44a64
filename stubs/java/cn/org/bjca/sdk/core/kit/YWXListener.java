/*
 * Stand-in for the BJCA signing SDK (cn.org.bjca.sdk), which no registry serves: receives an SDK
 * call's result as JSON with "status" ("0" for success) and "message".
 */
package cn.org.bjca.sdk.core.kit;

public interface YWXListener {
    void callback(String result);
}
