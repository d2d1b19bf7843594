package com.belvodor.commonsdk.ext

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads url (web address or file path) with Glide; placeholder shows while loading, on error and
 * when url is empty.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int = 0) {
    if (url.isNullOrEmpty()) {
        Glide.with(this).clear(this)
        if (placeholder != 0) setImageResource(placeholder) else setImageDrawable(null)
        return
    }
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

/**
 * Like loadImage, centre-cropped with corners rounded by radiusDp.
 */
fun ImageView.loadRoundImage(url: String?, radiusDp: Int, @DrawableRes placeholder: Int) {
    if (url.isNullOrEmpty()) {
        Glide.with(this).clear(this)
        setImageResource(placeholder)
        return
    }
    val radiusPx = (radiusDp * resources.displayMetrics.density + 0.5f).toInt().coerceAtLeast(1)
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder)
        .transform(CenterCrop(), RoundedCorners(radiusPx)).into(this)
}
