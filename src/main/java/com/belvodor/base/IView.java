package com.belvodor.base;

/**
 * What every MVP view offers its presenter.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void handleThrowableError(Throwable throwable);
}
