/*
 * Opens the shopping cart when the cart button is tapped. A user who is not logged in is sent to
 * startLogin with the value 3 instead, and only the logged-in branch ever reaches
 * ShoppingCartActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.AllCommentActivity;
import com.garnonor.ecommerce.mall.view.activity.ShoppingCartActivity;

/**
 * 点击查看购物车按钮
 */
public class AllCommentCartListener implements View.OnClickListener {
  public AllCommentCartListener(AllCommentActivity activity) {
    this.activity = activity;
  }

  final AllCommentActivity activity;

  @Override
public  void onClick (View v) {
      if (!AllCommentActivity.isLoggedIn(activity)) {
        AllCommentActivity.startLogin(activity,3);
      } else {
        Intent intentToShoppingCart = new Intent(AllCommentActivity.getActivity(activity), ShoppingCartActivity.class);
        activity.startActivity(intentToShoppingCart);
      }
    }
  }
