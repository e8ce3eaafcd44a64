/*
 * Repeats a callback on the main thread at a fixed period through one held subscription; a new
 * interval call or cancel disposes the previous one.
 */
package com.fh.baselib.utils.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 定时器：按间隔在主线程回调，直到 cancel
 */
public class RxTimer {

    private Disposable disposable;

    public interface RxAction {
        void action(long number);
    }

    /**
     * 每隔 milliseconds 毫秒回调一次，参数为从 0 起的次数
     */
    public void interval(long milliseconds, RxAction rxAction) {
        // Cancelling first keeps at most one running timer per instance.
        cancel();
        // Observable.interval waits one full period before the first tick, so with 500 ms the
        // callback gets 0 at 500 ms and 1 at 1000 ms.
        disposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (rxAction != null) {
                        rxAction.action(number);
                    }
                });
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
