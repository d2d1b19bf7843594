/*
 * Pairs an address with coordinates, all kept as nullable strings.
 */
package com.belvodor.lbc.mvp.model.entity

data class LatLngNav(
        val address: String?,
        val latitude: String?,
        val longitude: String?)
