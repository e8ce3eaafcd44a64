/*
 * Unchecked exception for permissions missing from the manifest; a null message gives a generic
 * text, otherwise the message is prefixed to it.
 */
package com.fh.baselib.permissions;

/**
 * 描述：权限未在清单文件中注册的异常
 **/
final class ManifestRegisterException extends RuntimeException {

    ManifestRegisterException(String message) {
        super(message == null ? "No permissions are registered in the manifest file" : message + ": Permissions are not registered in the manifest file");
    }
}
