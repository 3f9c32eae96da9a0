/*
 * Opens the screen that matches a stored notification Message. The message's numeric type picks
 * the target activity, and its optional JSON data, parsed into a MessageEntity, supplies the id
 * that screen receives. Types with no case start nothing, and so do type 16 messages without data.
 */
package com.garnonor.ecommerce.common.controller;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.MainActivity;
import com.garnonor.ecommerce.common.model.MessageEntity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.view.activity.RecomDetailActivity;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.LogisticsActivity;
import com.garnonor.ecommerce.mall.view.activity.MoneyProcessActivity;
import com.garnonor.ecommerce.me.view.activity.NewFansActivity;
import com.garnonor.ecommerce.me.view.activity.NewLikesActivity;
import com.garnonor.greendao.Message;

public class MessageController {
	
	  public static void gotoNewActivity(Context context,Message message){
		   int type=message.getType();
		   MessageEntity messageE=null;
		     // Parsing runs only on non-empty data. Otherwise messageE stays null and bizId stays
		     // "", so the id-based screens still launch, just with an empty extra.
		     if(!StringUtils.isEmpty(message.getData())){
		    	 messageE= JSON.parseObject(message.getData(),MessageEntity.class);
		     }
		   String bizId="";
		        if(messageE!=null){
		        	bizId=messageE.getBiz_id();
		        }
		  
		   // For example, a type 9 message whose data parses to biz_id "A1" opens
		   // LogisticsActivity with orderId "A1". Types 4 and 5 both open MainActivity with type
		   // 2, while type 3 passes 0.
		   switch (type) {
		    case 1:
		    	// intent is declared here, but the whole switch body is one scope, so the later
		    	// cases reuse this variable and each assigns it before use.
		    	Intent intent=new Intent(context,RecomDetailActivity.class);
		    	intent.putExtra("id", bizId);
		    	context.startActivity(intent);
				break;
			case 14:
				context.startActivity(new Intent(context,NewFansActivity.class));
				break;
			case 15:
				context.startActivity(new Intent(context,NewLikesActivity.class));
				break;
			case 3:
				intent=new Intent(context,MainActivity.class);
				intent.putExtra("type", 0);
		    	context.startActivity(intent);
		    	
				break;
			case 4:
				
				intent=new Intent(context,MainActivity.class);
				intent.putExtra("type", 2);
		    	context.startActivity(intent);
		    	
				break;
				
			case 5:
				intent=new Intent(context,MainActivity.class);
				intent.putExtra("type", 2);
		    	context.startActivity(intent);
		    	
				break;
			case 9:
			case 10:
				intent=new Intent(context,LogisticsActivity.class);
				intent.putExtra("orderId", bizId);
		    	context.startActivity(intent);
				break;
			case 11:
				intent=new Intent(context,MoneyProcessActivity.class);
				if(messageE!=null){
					// Type 11 sends the entity's service_no, not biz_id, as service_id. With no
					// data, the extra is left out entirely.
					intent.putExtra("service_id", messageE.getService_no());
				}
		    	context.startActivity(intent);
				break;
			case 12:
				intent=new Intent(context,MoneyProcessActivity.class);
				intent.putExtra("service_id", bizId);
		    	context.startActivity(intent);
				break;
			case 16:
				if(messageE==null){
					break;
				}
				// Type 16 branches on the entity's own type: 3 opens the video detail and 2 the
				// post detail, both keyed by dt_id. Any other value launches nothing.
				int typeWork=messageE.getType();
				if(typeWork==3){
					intent=new Intent(context,VideoDetailActivity.class);
					intent.putExtra("id", messageE.getDt_id());
			    	context.startActivity(intent);
				}else if(typeWork==2){
					intent=new Intent(context,PostDetailActivity.class);
					intent.putExtra("id", messageE.getDt_id());
			    	context.startActivity(intent);
				
				}
				break;
		}
	}

}
