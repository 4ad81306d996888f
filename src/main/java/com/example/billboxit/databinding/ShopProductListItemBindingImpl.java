/*
 * Writes a ProductDetails into a shop product row: name, MRP and price each go to their own text
 * view, and quantity plus unit are shown together in a fourth view. Construction maps seventeen
 * views, but bindings touch only those four text views. The remaining views, found by id, are
 * reachable through the base class fields for other code. setProduct sets a dirty bit and asks for
 * a rebind, after which executeBindings reads the product once and updates the four texts. Each
 * method reads and writes mDirtyFlags inside the instance lock.
 */
package com.example.billboxit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.example.billboxit.repository.ProductDetails;

public class ShopProductListItemBindingImpl extends ShopProductListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 16 hold views that have an id and no binding expression; slots 0 to 4 are
        // located through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_image, 5);
        sViewsWithIds.put(R.id.categoery_image_view, 6);
        sViewsWithIds.put(R.id.veg_non_veg, 7);
        sViewsWithIds.put(R.id.dim_image_view, 8);
        sViewsWithIds.put(R.id.veg_non_veg_with_tite, 9);
        sViewsWithIds.put(R.id.add_to_wish_list_image_view, 10);
        sViewsWithIds.put(R.id.categoery_description, 11);
        sViewsWithIds.put(R.id.rupee_text_view, 12);
        sViewsWithIds.put(R.id.number_button, 13);
        sViewsWithIds.put(R.id.add_btn, 14);
        sViewsWithIds.put(R.id.add_to_shopping_list_image_view, 15);
        sViewsWithIds.put(com.billbag.wardlevel.R.id.whatsapp_image_view, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShopProductListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen entries: the root LinearLayout at 0, the bound text views at 1 to 4 and the
        // id-only views at 5 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ShopProductListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 14 becomes
        // addBtn, slot 1 categoeryNameTextView and slot 2 quantityTextView. Changing either
        // ordering without the other misroutes views or makes the casts fail.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.example.billboxit.view.ui.utils.RoundRectCornerImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.example.billboxit.view.ui.utils.RoundRectCornerImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.example.billboxit.view.ui.utils.cartbutton.NumberPicker) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            );
        // Clears the binding tags on the root and the four bound text views once they have been
        // located.
        this.categoeryNameTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.poductMrp.setTag(null);
        this.poductPrice.setTag(null);
        this.quantityTextView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass right away so the row reflects the current product,
        // null or not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough, since executeBindings acts on any bit within 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because the field starts with all bits set, until a binding
            // pass zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false and changes nothing for any variable id other than 3.
        boolean variableSet = true;
        // 3 is the binding id of product
        if (3 == variableId) {
            setProduct((ProductDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductDetails Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0 marks a new product; observers of property 3 are told before the rebind is
            // requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a product that is already set
        // show only after another setProduct or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a setProduct that lands during the
        // pass sets a new bit and triggers its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfQuantityStringValueOfUnitString_ = null;
        java.lang.String poductMrpProductMrp = null;
        java.lang.String productUnit = null;
        java.lang.String productQuantity = null;
        java.lang.String categoeryNameTextViewProductName = null;
        java.lang.String productPrice = null;
        com.example.billboxit.repository.ProductDetails product = mProduct;

        // Quantity "2" and unit "kg" become "2 kg"; Java concatenation writes null as "null", so a
        // null product yields "null null".
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a product, every value read here stays null.
                if (product != null) {
                    // read product.mrp
                    poductMrpProductMrp = product.getMrp();
                    // read product.unit
                    productUnit = product.getUnit();
                    // read product.quantity
                    productQuantity = product.getQuantity();
                    // read product.name
                    categoeryNameTextViewProductName = product.getName();
                    // read product.price
                    productPrice = product.getPrice();
                }


                // read (product.quantity) + (" ")
                stringValueOfQuantityStringValueOfUnitString_ = (productQuantity) + (" ");


                // read ((product.quantity) + (" ")) + (product.unit)
                stringValueOfQuantityStringValueOfUnitString_ = stringValueOfQuantityStringValueOfUnitString_ + productUnit;
        }
        // Each of the four texts is set whenever a bit in 0x3 is on, including null values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoeryNameTextView, categoeryNameTextViewProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poductMrp, poductMrpProductMrp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.poductPrice, productPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityTextView, stringValueOfQuantityStringValueOfUnitString_);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
