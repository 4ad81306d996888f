/*
 * Body for callApiUpdateUserDetails: three non-null strings, with land_mark keeping its snake_case
 * name.
 */
package com.example.billboxit.repository

class NameBody(
    val name: String,
    val address: String,
    val land_mark: String) {

}
