package com.example.billboxit.customer

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.backend
import com.example.billboxit.latestDialog
import com.example.billboxit.rows
import com.example.billboxit.signUp
import com.example.billboxit.waitFor
import kotlin.random.Random

const val ADMIN = "919800000021"
const val AGENT = "919800000022"

/** A customer signed up on the backend for one test (so the seed's customers stay as they are). */
class Customer(val phone: String, val token: String, val uid: String)

fun newCustomer(name: String = "Board Customer"): Customer {
    val phone = "919" + Random.nextInt(100000000, 999999999)
    val data = signUp(phone, name, "\"9.98\",\"76.28\"")
    return Customer(phone, "Bearer " + data.get("token").asString, data.getAsJsonObject("user_details").get("userUID").asString)
}

/** A new pending order of this customer at the seed shop; answers its order id and number. */
fun newOrder(customer: Customer = newCustomer(), productId: String = "p2"): Pair<String, String> {
    val cart = backend("user/cart/additem", """{"product_id":"$productId"}""", customer.token)
        .getAsJsonObject("data").get("cart_id").asString
    val order = backend("user/cart/order", """{"order":[{"_id":"$cart"}]}""", customer.token)
        .getAsJsonObject("data").getAsJsonArray("orders")[0].asJsonObject
    return order.get("_id").asString to order.get("orderNumber").asString
}

/** The first shown view under this one whose text (trimmed) is this, of the given kind. */
fun View.withText(text: String, kind: Class<out TextView> = TextView::class.java): View? {
    if (kind.isInstance(this) && (this as TextView).text.toString().trim() == text && isShown) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text, kind)?.let { return it }
    return null
}

/** The shown button with this text. */
fun View.button(text: String) = withText(text, android.widget.Button::class.java)

/** The row of the list that shows this text, after laying out every row. */
fun RecyclerView.rowWith(text: String): View? = rows().firstOrNull { it.withText(text) != null }

/** The dialog on top, once it shows this message (or any text of it). */
fun dialogShowing(text: String): Dialog {
    waitFor { latestDialog()?.let { it.isShowing && it.window!!.decorView.withText(text) != null } == true }
    return latestDialog()!!
}
