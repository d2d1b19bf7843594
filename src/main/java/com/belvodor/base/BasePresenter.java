package com.belvodor.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the view and the subscriptions it starts. When the view is an activity or fragment, the
 * subscriptions are disposed as it is destroyed.
 */
public class BasePresenter<V extends IView> implements IPresenter<V> {
    private final V mView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(V view) {
        mView = view;
        if (view instanceof LifecycleOwner) {
            ((LifecycleOwner) view).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose();
                }
            });
        }
    }

    public V getView() {
        return mView;
    }

    public void addSubscription(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Disposes every subscription added so far; later ones may still be added.
     */
    public void dispose() {
        mCompositeDisposable.clear();
    }
}
