/*
 * Holds a latitude and longitude pair as nullable strings rather than numbers.
 */
package com.belvodor.lbc.mvp.model.entity

data class LatLng(
        val latitude: String?,
        val longitude: String?)
