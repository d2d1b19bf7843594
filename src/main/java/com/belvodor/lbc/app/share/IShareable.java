/*
 * Implemented by anything that can produce a ShareContent when a share is requested.
 */
package com.belvodor.lbc.app.share;

public interface IShareable {
    ShareContent getShareContent();
}
