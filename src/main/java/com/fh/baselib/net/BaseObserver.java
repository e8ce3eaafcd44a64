/*
 * Subscribes as an RxJava Observer and routes each emitted response body to one abstract success
 * hook and two overridable failure hooks. onSubscribe and onComplete do nothing, so the Disposable
 * is not kept here.
 */
package com.fh.baselib.net;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.net.entity.BaseEntity;
import com.fh.baselib.utils.LogUtil;
import com.fh.baselib.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口结果分发：按返回体的 errno 判定成败。
 * errno 0 为成功，交给 onSuccess；70010 为登录失效，提示后跳到登录页，只回调 onFail(entity)；
 * 其余为业务失败，先 onFail(msg)（默认弹出 errmsg），再 onFail(entity)。
 * 网络/解析异常走 onError，不进 onFail。
 * 以 Observer<Object> 订阅，调用方写 BaseObserver<X> 或 BaseObserver<X?> 都能接 Observable<BaseEntity<X>>。
 */
public abstract class BaseObserver<T> implements Observer<Object> {

    public static final int SUCCESS = 0;
    public static final int TOKEN_INVALID = 70010;
    public static final String LOGIN_PATH = "/login/login";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        // Generics are erased, so only the BaseEntity part of this cast is checked at runtime, and
        // getData reaches onSuccess as whatever type the parser produced.
        BaseEntity<T> entity = (BaseEntity<T>) value;
        if (entity.getErrno() == SUCCESS) {
            onSuccess(entity.getData());
        } else if (entity.getErrno() == TOKEN_INVALID) {
            ToastUtil.Companion.show(entity.getErrmsg());
            ARouter.getInstance().build(LOGIN_PATH).navigation();
            onFail(entity);
        } else {
            // Both overloads run in this order; overriding onFail(String) without calling super
            // drops the toast.
            onFail(entity.getErrmsg());
            onFail(entity);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.Companion.e("请求失败:" + e);
        // Errors never reach either onFail, so a subclass that clears a loading state only in
        // onFail leaves it showing after a network failure.
        ToastUtil.Companion.show("网络异常，请稍后重试");
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    /**
     * 业务失败，默认弹出服务端的提示
     */
    public void onFail(String msg) {
        ToastUtil.Companion.show(msg);
    }

    public void onFail(BaseEntity<T> data) {
    }
}
