/*
 * Wraps one nullable note string as its own value type.
 */
package com.example.billboxit.requestModelStay

class postNote(
    val note:String?
)
