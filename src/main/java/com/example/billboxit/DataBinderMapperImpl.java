/*
 * Builds the data binding object for an inflated layout. A caller passes an R.layout resource id
 * and the root view. INTERNAL_LAYOUT_ID_LOOKUP turns that id into a local number from 1 to 32, and
 * the switch in getDataBinder uses this number to pick a case. That case then requires the view's
 * tag to equal one exact "layout/<name>_0" string. getLayoutId runs the other way, mapping such a
 * tag string back to its resource id through InnerLayoutIdLookup, and convertBrIdToString names a
 * bindable property id through InnerBrLookup. All three tables are filled once in static
 * initialisers and only read afterwards.
 */
package com.example.billboxit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.databinding.ActivityAddVolunteerBindingImpl;
import com.example.billboxit.databinding.ActivityCouncillorHomePageBindingImpl;
import com.example.billboxit.databinding.ActivityDeliveryHomeBindingImpl;
import com.example.billboxit.databinding.ActivityUserDashBoardBindingImpl;
import com.example.billboxit.databinding.ActivityUserHomePageBindingImpl;
import com.example.billboxit.databinding.ActivityVolunteerHomePageBindingImpl;
import com.example.billboxit.databinding.ActivityVolunteerListBindingImpl;
import com.example.billboxit.databinding.ActivityVolunteerRegistrationBindingImpl;
import com.example.billboxit.databinding.BillDeatilsActivityBindingImpl;
import com.example.billboxit.databinding.BillFragmentBindingImpl;
import com.example.billboxit.databinding.BillListItemBindingImpl;
import com.example.billboxit.databinding.CategoeryListItemBindingImpl;
import com.example.billboxit.databinding.ListItemDeliveryExecutivesBindingImpl;
import com.example.billboxit.databinding.ListItemOdersBindingImpl;
import com.example.billboxit.databinding.ListItemOrderItemsBindingImpl;
import com.example.billboxit.databinding.ListItemSectionVolunteersBindingImpl;
import com.example.billboxit.databinding.ListItemVolunteerNoteBindingImpl;
import com.example.billboxit.databinding.ListItemVolunteersBindingImpl;
import com.example.billboxit.databinding.MainCategoeryFragmentBindingImpl;
import com.example.billboxit.databinding.NotificationActivtyBindingImpl;
import com.example.billboxit.databinding.NotificationListItemBindingImpl;
import com.example.billboxit.databinding.OrderListItemBindingImpl;
import com.example.billboxit.databinding.ProductsListItemBindingImpl;
import com.example.billboxit.databinding.ReferFragmentFragmentBindingImpl;
import com.example.billboxit.databinding.ReferListItemBindingImpl;
import com.example.billboxit.databinding.ShopInnerCategoeryListItemBindingImpl;
import com.example.billboxit.databinding.ShopListItemBindingImpl;
import com.example.billboxit.databinding.ShopProductListItemBindingImpl;
import com.example.billboxit.databinding.ShoppingListFragmentBindingImpl;
import com.example.billboxit.databinding.SubCategoeryListItemBindingImpl;
import com.example.billboxit.databinding.WhishListFragmentBindingImpl;
import com.example.billboxit.databinding.WishListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout this mapper recognises must appear in three places that stay in step: a LAYOUT_
 * constant with its case in the single-view switch, a put into INTERNAL_LAYOUT_ID_LOOKUP, and a
 * tag entry in InnerLayoutIdLookup. A layout added to only some of these is either unreachable
 * from the switch or unresolvable from its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local numbers run from 1 to 32 with no gaps, and none is 0, because SparseIntArray.get
   * returns 0 for a missing key, so 0 means "not one of these layouts". A new layout needs the
   * next unused number; reusing one would send two layouts into the same switch case.
   */
  private static final int LAYOUT_ACTIVITYADDVOLUNTEER = 1;

  private static final int LAYOUT_ACTIVITYCOUNCILLORHOMEPAGE = 2;

  private static final int LAYOUT_ACTIVITYDELIVERYHOME = 3;

  private static final int LAYOUT_ACTIVITYUSERDASHBOARD = 4;

  private static final int LAYOUT_ACTIVITYUSERHOMEPAGE = 5;

  private static final int LAYOUT_ACTIVITYVOLUNTEERHOMEPAGE = 6;

  private static final int LAYOUT_ACTIVITYVOLUNTEERLIST = 7;

  private static final int LAYOUT_ACTIVITYVOLUNTEERREGISTRATION = 8;

  private static final int LAYOUT_BILLDEATILSACTIVITY = 9;

  private static final int LAYOUT_BILLFRAGMENT = 10;

  private static final int LAYOUT_BILLLISTITEM = 11;

  private static final int LAYOUT_CATEGOERYLISTITEM = 12;

  private static final int LAYOUT_LISTITEMDELIVERYEXECUTIVES = 13;

  private static final int LAYOUT_LISTITEMODERS = 14;

  private static final int LAYOUT_LISTITEMORDERITEMS = 15;

  private static final int LAYOUT_LISTITEMSECTIONVOLUNTEERS = 16;

  private static final int LAYOUT_LISTITEMVOLUNTEERNOTE = 17;

  private static final int LAYOUT_LISTITEMVOLUNTEERS = 18;

  private static final int LAYOUT_MAINCATEGOERYFRAGMENT = 19;

  private static final int LAYOUT_NOTIFICATIONACTIVTY = 20;

  private static final int LAYOUT_NOTIFICATIONLISTITEM = 21;

  private static final int LAYOUT_ORDERLISTITEM = 22;

  private static final int LAYOUT_PRODUCTSLISTITEM = 23;

  private static final int LAYOUT_REFERFRAGMENTFRAGMENT = 24;

  private static final int LAYOUT_REFERLISTITEM = 25;

  private static final int LAYOUT_SHOPINNERCATEGOERYLISTITEM = 26;

  private static final int LAYOUT_SHOPLISTITEM = 27;

  private static final int LAYOUT_SHOPPRODUCTLISTITEM = 28;

  private static final int LAYOUT_SHOPPINGLISTFRAGMENT = 29;

  private static final int LAYOUT_SUBCATEGOERYLISTITEM = 30;

  private static final int LAYOUT_WHISHLISTFRAGMENT = 31;

  private static final int LAYOUT_WISHLISTITEM = 32;

  /**
   * Maps R.layout ids, which are large values set by the Android build, to the dense local numbers
   * above, so the switch can use small constants. The capacity of 32 matches the puts below; it is
   * only a starting size, and the array grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each put pairs one resource id with its constant. If two lines used the same constant, two
    // layouts would be routed to one binding class. If the same resource id were put twice, the
    // later put would replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_volunteer, LAYOUT_ACTIVITYADDVOLUNTEER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_councillor_home_page, LAYOUT_ACTIVITYCOUNCILLORHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_home, LAYOUT_ACTIVITYDELIVERYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_dash_board, LAYOUT_ACTIVITYUSERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_home_page, LAYOUT_ACTIVITYUSERHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_volunteer_home_page, LAYOUT_ACTIVITYVOLUNTEERHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_volunteer_list, LAYOUT_ACTIVITYVOLUNTEERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_volunteer_registration, LAYOUT_ACTIVITYVOLUNTEERREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_deatils_activity, LAYOUT_BILLDEATILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_fragment, LAYOUT_BILLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_list_item, LAYOUT_BILLLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.categoery_list_item, LAYOUT_CATEGOERYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_delivery_executives, LAYOUT_LISTITEMDELIVERYEXECUTIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_oders, LAYOUT_LISTITEMODERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_order_items, LAYOUT_LISTITEMORDERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_section_volunteers, LAYOUT_LISTITEMSECTIONVOLUNTEERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_volunteer_note, LAYOUT_LISTITEMVOLUNTEERNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_volunteers, LAYOUT_LISTITEMVOLUNTEERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_categoery_fragment, LAYOUT_MAINCATEGOERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_activty, LAYOUT_NOTIFICATIONACTIVTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_list_item, LAYOUT_NOTIFICATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_item, LAYOUT_ORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_list_item, LAYOUT_PRODUCTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refer_fragment_fragment, LAYOUT_REFERFRAGMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refer_list_item, LAYOUT_REFERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_inner_categoery_list_item, LAYOUT_SHOPINNERCATEGOERYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_list_item, LAYOUT_SHOPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_product_list_item, LAYOUT_SHOPPRODUCTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shopping_list_fragment, LAYOUT_SHOPPINGLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_categoery_list_item, LAYOUT_SUBCATEGOERYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.whish_list_fragment, LAYOUT_WHISHLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wish_list_item, LAYOUT_WISHLISTITEM);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, and throws when the layout is known but the view's tag is missing
   * or does not match. The component argument is handed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table yields 0 here, which the next test treats as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag carries the layout name and the "_0" suffix that each case checks. A view from a
      // known layout that has no tag cannot be matched, so this throws a RuntimeException instead
      // of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string and then either constructs the binding
      // class for that layout or throws IllegalArgumentException. No case falls through into the
      // next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDVOLUNTEER: {
          // equals is called on the literal, not on the tag, so a tag that is not a String just
          // fails the comparison and reaches the throw; it does not cause a ClassCastException.
          if ("layout/activity_add_volunteer_0".equals(tag)) {
            return new ActivityAddVolunteerBindingImpl(component, view);
          }
          // The message names the expected layout and quotes the tag that was actually found, so a
          // mismatch can be traced back to the inflated view.
          throw new IllegalArgumentException("The tag for activity_add_volunteer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNCILLORHOMEPAGE: {
          if ("layout/activity_councillor_home_page_0".equals(tag)) {
            return new ActivityCouncillorHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_councillor_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELIVERYHOME: {
          if ("layout/activity_delivery_home_0".equals(tag)) {
            return new ActivityDeliveryHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDASHBOARD: {
          if ("layout/activity_user_dash_board_0".equals(tag)) {
            return new ActivityUserDashBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_dash_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERHOMEPAGE: {
          if ("layout/activity_user_home_page_0".equals(tag)) {
            return new ActivityUserHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOLUNTEERHOMEPAGE: {
          if ("layout/activity_volunteer_home_page_0".equals(tag)) {
            return new ActivityVolunteerHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_volunteer_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOLUNTEERLIST: {
          if ("layout/activity_volunteer_list_0".equals(tag)) {
            return new ActivityVolunteerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_volunteer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOLUNTEERREGISTRATION: {
          if ("layout/activity_volunteer_registration_0".equals(tag)) {
            return new ActivityVolunteerRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_volunteer_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_BILLDEATILSACTIVITY: {
          if ("layout/bill_deatils_activity_0".equals(tag)) {
            return new BillDeatilsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bill_deatils_activity is invalid. Received: " + tag);
        }
        // Example: layoutId = R.layout.bill_fragment looks up to 10 and lands here. A tag of
        // "layout/bill_fragment_0" returns a new BillFragmentBindingImpl. A tag of
        // "layout/bill_list_item_0" reaches the throw, with that tag in the message.
        case  LAYOUT_BILLFRAGMENT: {
          if ("layout/bill_fragment_0".equals(tag)) {
            return new BillFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bill_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BILLLISTITEM: {
          if ("layout/bill_list_item_0".equals(tag)) {
            return new BillListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bill_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGOERYLISTITEM: {
          if ("layout/categoery_list_item_0".equals(tag)) {
            return new CategoeryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for categoery_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDELIVERYEXECUTIVES: {
          if ("layout/list_item_delivery_executives_0".equals(tag)) {
            return new ListItemDeliveryExecutivesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_delivery_executives is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMODERS: {
          if ("layout/list_item_oders_0".equals(tag)) {
            return new ListItemOdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_oders is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMORDERITEMS: {
          if ("layout/list_item_order_items_0".equals(tag)) {
            return new ListItemOrderItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_order_items is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSECTIONVOLUNTEERS: {
          if ("layout/list_item_section_volunteers_0".equals(tag)) {
            return new ListItemSectionVolunteersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_section_volunteers is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVOLUNTEERNOTE: {
          if ("layout/list_item_volunteer_note_0".equals(tag)) {
            return new ListItemVolunteerNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_volunteer_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVOLUNTEERS: {
          if ("layout/list_item_volunteers_0".equals(tag)) {
            return new ListItemVolunteersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_volunteers is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINCATEGOERYFRAGMENT: {
          if ("layout/main_categoery_fragment_0".equals(tag)) {
            return new MainCategoeryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_categoery_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONACTIVTY: {
          if ("layout/notification_activty_0".equals(tag)) {
            return new NotificationActivtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_activty is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONLISTITEM: {
          if ("layout/notification_list_item_0".equals(tag)) {
            return new NotificationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLISTITEM: {
          if ("layout/order_list_item_0".equals(tag)) {
            return new OrderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTSLISTITEM: {
          if ("layout/products_list_item_0".equals(tag)) {
            return new ProductsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for products_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERFRAGMENTFRAGMENT: {
          if ("layout/refer_fragment_fragment_0".equals(tag)) {
            return new ReferFragmentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refer_fragment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERLISTITEM: {
          if ("layout/refer_list_item_0".equals(tag)) {
            return new ReferListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refer_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPINNERCATEGOERYLISTITEM: {
          if ("layout/shop_inner_categoery_list_item_0".equals(tag)) {
            return new ShopInnerCategoeryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_inner_categoery_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPLISTITEM: {
          if ("layout/shop_list_item_0".equals(tag)) {
            return new ShopListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPRODUCTLISTITEM: {
          if ("layout/shop_product_list_item_0".equals(tag)) {
            return new ShopProductListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_product_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPINGLISTFRAGMENT: {
          if ("layout/shopping_list_fragment_0".equals(tag)) {
            return new ShoppingListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBCATEGOERYLISTITEM: {
          if ("layout/sub_categoery_list_item_0".equals(tag)) {
            return new SubCategoeryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_categoery_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WHISHLISTFRAGMENT: {
          if ("layout/whish_list_fragment_0".equals(tag)) {
            return new WhishListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for whish_list_fragment is invalid. Received: " + tag);
        }
        // This is the last of the 32 cases. The switch has no default, but every value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP has a case, so a positive local number always either returns a
        // binding or throws before leaving the switch.
        case  LAYOUT_WISHLISTITEM: {
          if ("layout/wish_list_item_0".equals(tag)) {
            return new WishListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wish_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this mapper's layouts.
    return null;
  }

  /**
   * Handles a binding whose root is an array of views, reading the tag from the first one. For a
   * known layout it only checks that views[0] has a tag, throwing if it does not. Every path that
   * does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only a layout known to this mapper reaches the tag check; an unknown id skips straight to
      // the null return.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a root tag string back into its R.layout id.
   * A null tag and any tag not in InnerLayoutIdLookup both give 0, the same "not found" value the
   * layout table uses. Example: "layout/wish_list_item_0" returns R.layout.wish_list_item, and
   * "layout/wish_list_item_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result is kept as an Integer so that a missing key, for which HashMap.get returns null,
    // can be turned into 0 below; unboxing it straight into an int would throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a bindable id. For example, 4 gives "clickHandler" and 0 gives
   * "_all". An id not in InnerBrLookup gives null, since SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on: a single new instance of the mapper from the data
   * binding base-adapters library. A caller that walks these dependencies can then also resolve
   * the layouts and ids that library knows.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on every call, so a caller changing it does not affect later calls;
    // its capacity of 1 fits the single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the bindable property ids 0 to 15 and their names. Each number must match the id used
   * for the same property elsewhere in the app, so renumbering an entry changes the name
   * convertBrIdToString reports for it. This is a static nested class, so its table is filled the
   * first time sKeys is read, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 is "_all", the data binding name for a change notice that covers every property
      // rather than one named field.
      sKeys.put(0, "_all");
      sKeys.put(1, "note");
      sKeys.put(2, "item");
      sKeys.put(3, "product");
      sKeys.put(4, "clickHandler");
      sKeys.put(5, "deliveryExecutive");
      sKeys.put(6, "billViewModel");
      sKeys.put(7, "notification");
      sKeys.put(8, "volunteer");
      sKeys.put(9, "refers");
      sKeys.put(10, "orders");
      sKeys.put(11, "profileViewModel");
      sKeys.put(12, "itemViewModel");
      sKeys.put(13, "user");
      sKeys.put(14, "categoeryViewModel");
      sKeys.put(15, "order");
    }
  }

  /**
   * Maps tag strings to resource ids for getLayoutId. Its keys are the same strings the switch in
   * getDataBinder compares against. A tag accepted by a case but missing here would bind correctly
   * yet return 0 from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the R.layout id
      // with that same name.
      sKeys.put("layout/activity_add_volunteer_0", R.layout.activity_add_volunteer);
      sKeys.put("layout/activity_councillor_home_page_0", R.layout.activity_councillor_home_page);
      sKeys.put("layout/activity_delivery_home_0", R.layout.activity_delivery_home);
      sKeys.put("layout/activity_user_dash_board_0", R.layout.activity_user_dash_board);
      sKeys.put("layout/activity_user_home_page_0", R.layout.activity_user_home_page);
      sKeys.put("layout/activity_volunteer_home_page_0", R.layout.activity_volunteer_home_page);
      sKeys.put("layout/activity_volunteer_list_0", R.layout.activity_volunteer_list);
      sKeys.put("layout/activity_volunteer_registration_0", R.layout.activity_volunteer_registration);
      sKeys.put("layout/bill_deatils_activity_0", R.layout.bill_deatils_activity);
      sKeys.put("layout/bill_fragment_0", R.layout.bill_fragment);
      sKeys.put("layout/bill_list_item_0", R.layout.bill_list_item);
      sKeys.put("layout/categoery_list_item_0", R.layout.categoery_list_item);
      sKeys.put("layout/list_item_delivery_executives_0", R.layout.list_item_delivery_executives);
      sKeys.put("layout/list_item_oders_0", R.layout.list_item_oders);
      sKeys.put("layout/list_item_order_items_0", R.layout.list_item_order_items);
      sKeys.put("layout/list_item_section_volunteers_0", R.layout.list_item_section_volunteers);
      sKeys.put("layout/list_item_volunteer_note_0", R.layout.list_item_volunteer_note);
      sKeys.put("layout/list_item_volunteers_0", R.layout.list_item_volunteers);
      sKeys.put("layout/main_categoery_fragment_0", R.layout.main_categoery_fragment);
      sKeys.put("layout/notification_activty_0", R.layout.notification_activty);
      sKeys.put("layout/notification_list_item_0", R.layout.notification_list_item);
      sKeys.put("layout/order_list_item_0", R.layout.order_list_item);
      sKeys.put("layout/products_list_item_0", R.layout.products_list_item);
      sKeys.put("layout/refer_fragment_fragment_0", R.layout.refer_fragment_fragment);
      sKeys.put("layout/refer_list_item_0", R.layout.refer_list_item);
      sKeys.put("layout/shop_inner_categoery_list_item_0", R.layout.shop_inner_categoery_list_item);
      sKeys.put("layout/shop_list_item_0", R.layout.shop_list_item);
      sKeys.put("layout/shop_product_list_item_0", R.layout.shop_product_list_item);
      sKeys.put("layout/shopping_list_fragment_0", R.layout.shopping_list_fragment);
      sKeys.put("layout/sub_categoery_list_item_0", R.layout.sub_categoery_list_item);
      sKeys.put("layout/whish_list_fragment_0", R.layout.whish_list_fragment);
      sKeys.put("layout/wish_list_item_0", R.layout.wish_list_item);
    }
  }
}
