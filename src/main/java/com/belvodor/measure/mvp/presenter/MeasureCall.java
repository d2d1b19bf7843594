package com.belvodor.measure.mvp.presenter;

import com.belvodor.base.IView;
import com.belvodor.http.netv2.BaseResp;
import com.belvodor.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Runs a measure request off the main thread with the view's loading indicator. The data (null
 * when the server has none) reaches onData on the main thread; a refused request shows its msg.
 */
final class MeasureCall {
    private MeasureCall() {
    }

    static <T> Disposable run(Observable<BaseResp<T>> call, IView view, Consumer<T> onData) {
        return call.compose(RxUtils.<BaseResp<T>>applySchedulers())
                .doOnSubscribe(d -> view.showLoading())
                .doFinally(view::hideLoading)
                .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        onData.accept(resp.getData());
                    } else {
                        view.showMessage(resp.getMsg());
                    }
                }, view::handleThrowableError);
    }
}
