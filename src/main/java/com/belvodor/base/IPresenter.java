package com.belvodor.base;

/**
 * Marker of an MVP presenter driving a view of type V.
 */
public interface IPresenter<V> {
}
