package com.belvodor.utils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtils {
    private RxUtils() {
    }

    /**
     * Work on the io scheduler, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits once on the main thread after millis milliseconds.
     */
    public static Observable<Long> applyDelay(long millis) {
        return Observable.timer(millis, TimeUnit.MILLISECONDS).compose(applySchedulers());
    }
}
