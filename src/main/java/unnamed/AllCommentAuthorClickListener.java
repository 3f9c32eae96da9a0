/*
 * Handles a tap on a comment author's avatar by opening HomePageActivity for that author.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.mall.model.CommentEntity;
import com.garnonor.ecommerce.mall.view.activity.AllCommentActivity;

class AllCommentAuthorClickListener implements View.OnClickListener {
  AllCommentAuthorClickListener(AllCommentAdapter adapter, CommentEntity comment) {
    this.adapter = adapter;
    this.comment = comment;
  }

  final AllCommentAdapter adapter;
  final CommentEntity comment;

  @Override
public  void onClick (View v) {
      Intent intent = new Intent(AllCommentActivity.getOwnerActivity(adapter.activity), HomePageActivity.class);
      // Builds a UserEntity from the comment's uid, nickname, avatar and islover flag. The entity
      // is passed to the home page as the "user" extra. The intent's context comes from
      // getOwnerActivity, while the launch goes through the activity itself.
      UserEntity user = new UserEntity();
      user.setId(comment.getUid());
      user.setName(comment.getUser_nickname());
      user.setPic(comment.getUser_avatar());
      user.setIslover(comment.isUser_islover());
      intent.putExtra("user", user);
      adapter.activity.startActivity(intent);
    }
  }
