/*
 * Holds a location as nullable strings: coordinates, address parts, contact name and phone, and an
 * id.
 */
package com.belvodor.lbc.mvp.model.entity

data class UserLocation(
    var longitude: String?,

    var latitude: String?,

    var address: String?,

    var province: String?,

    var city: String?,

    var name: String?,

    var streetNumber: String?,

    var userName: String?,

    var userPhone: String?,

    var id: String?
)
