/*
 * Callback that MessageReceiver calls on each broadcast, always passing an empty status.
 */
package com.example.billboxit.view.ui.deliverApp.Interfaces

interface MessageReceived {
fun messageReceived(status:String?)
}
