/*
 * Handles the server reply to a like toggle: on success it updates the post's like flag and count
 * and the like button's text and selected state, and in every case it re-enables the view that the
 * click listener disabled.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

class LikeCallBack2 extends NetCallBack {

    final  View view;
    final  LikeClickListener parent;

    LikeCallBack2(LikeClickListener parent,View view){
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void callBack(Response Response) {
        if (Response.isSuccess()) {
            // Without an "islike" key in the reply, the new state is taken as the opposite of the
            // old one.
            boolean likeStatus = !parent.entity.islike();
            JSONObject jsonObject = Response.getJsonObjectD();
            if (jsonObject != null) {
                boolean isLike = jsonObject.containsKey("islike");
                if (isLike) {
                    likeStatus = jsonObject.getBoolean("islike");
                }
            }
            parent.entity.setIslike(likeStatus);
            int like_qty = parent.entity.getLike_qty();
            if (likeStatus) {
                like_qty = like_qty + 1;
            } else {
                // Unliking never takes the count below zero.
                if (like_qty > 0) {
                    like_qty = like_qty - 1;
                }
            }
            parent.entity.setLike_qty(like_qty);
            // The trailing spaces are part of the button text, e.g. a count of 12 shows as "12
            // ".
            parent.helper.setText(R.id.likebnt, like_qty + "   ");
            parent.helper.setSelected(R.id.likebnt, likeStatus);
        }
        // Runs on failure too, so a failed request does not leave the button unclickable.
        view.setClickable(true);
    }
}
