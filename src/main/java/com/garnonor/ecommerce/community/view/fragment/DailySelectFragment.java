/*
 * Shows up to six square tag pictures and opens PostDetailActivity for the tapped one.
 * initComponents binds the six views, makes them square, fills placeholders and sets this fragment
 * as their click listener. setData resets the placeholders, keeps the list and loads each entry's
 * picture into the view at the same index. onClick maps the tapped view back to that index and
 * reads the entry's id.
 */
package com.garnonor.ecommerce.community.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.ui.BaseFragment;
import com.garbera.basecode.util.LogUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.model.TagEntity;

import java.util.ArrayList;

public class DailySelectFragment extends BaseFragment implements View.OnClickListener {
    private SimpleDraweeView tagImage0;
    private SimpleDraweeView tagImage1;
    private SimpleDraweeView tagImage2;
    private SimpleDraweeView tagImage3;
    private SimpleDraweeView tagImage4;
    private SimpleDraweeView tagImage5;

    private ArrayList<TagEntity> tags;

    @Override
    public int getLayoutId() {
	return R.layout.ecommerce_daily_select_fragment;

    }

    @Override
    public void initComponents(View view) {
	
	tagImage0 = (SimpleDraweeView) view
		.findViewById(R.id.ecommerce_daily_select_0);
	tagImage1 = (SimpleDraweeView) view
		.findViewById(R.id.ecommerce_daily_select_1);
	tagImage2 = (SimpleDraweeView) view
		.findViewById(R.id.ecommerce_daily_select_2);
	tagImage3 = (SimpleDraweeView) view
		.findViewById(R.id.ecommerce_daily_select_3);
	tagImage4 = (SimpleDraweeView) view
		.findViewById(R.id.ecommerce_daily_select_4);
	tagImage5 = (SimpleDraweeView) view
		.findViewById(R.id.ecommerce_daily_select_5);
	// An aspect ratio of 1.0 makes each SimpleDraweeView's height equal its width.
	tagImage0.setAspectRatio(1.0f);
	tagImage1.setAspectRatio(1.0f);
	tagImage2.setAspectRatio(1.0f);
	tagImage3.setAspectRatio(1.0f);
	tagImage4.setAspectRatio(1.0f);
	tagImage5.setAspectRatio(1.0f);
	
	setPlaceholderImages();
	tagImage0.setOnClickListener(this);
	tagImage1.setOnClickListener(this);
	tagImage2.setOnClickListener(this);
	tagImage3.setOnClickListener(this);
	tagImage4.setOnClickListener(this);
	tagImage5.setOnClickListener(this);
	
    }
    
    private void setPlaceholderImages(){
	Uri startUri = Uri.parse("res://" + "com.garnonor.ecommerce" + "/" + R.drawable.net_error);
	tagImage0.setImageURI(startUri);
	Uri startUri2 = Uri.parse("res://" + "com.garnonor.ecommerce" + "/" + R.drawable.daily_default);
	tagImage1.setImageURI(startUri2);
	tagImage2.setImageURI(startUri2);
	tagImage3.setImageURI(startUri2);
	tagImage4.setImageURI(startUri2);
	tagImage5.setImageURI(startUri2);
    }

    @Override
    public void initData() {

    }

    /**
     * Placeholders are reset first, so slots with no new picture do not keep a previous picture.
     * Only indices 0 to 5 have a view. Later entries are skipped, and null entries or entries with
     * a null picture keep the placeholder.
     */
    public void setData(ArrayList<TagEntity> tagEntities ){
	setPlaceholderImages();
	this.tags = tagEntities;
	if (this.tags != null) {
	    for (int i = 0; i < tagEntities.size(); i++) {
		TagEntity tagEntity = tagEntities.get(i);
		if (tagEntity != null && tagEntity.getPic()!=null) {
		    Uri parentUri = Uri.parse(tagEntity.getPic());
		    switch (i) {
		    case 0:
			BaseAdapterHelper.displayImageUrlViewSize(tagImage0, tagEntity.getPic());
			break;
		    case 1:
			BaseAdapterHelper.displayImageUrlViewSize(tagImage1, tagEntity.getPic());
			break;
		    case 2:
			BaseAdapterHelper.displayImageUrlViewSize(tagImage2, tagEntity.getPic());
			break;
		    case 3:
			BaseAdapterHelper.displayImageUrlViewSize(tagImage3, tagEntity.getPic());
			break;
		    case 4:
			BaseAdapterHelper.displayImageUrlViewSize(tagImage4, tagEntity.getPic());
			break;
		    case 5:
			BaseAdapterHelper.displayImageUrlViewSize(tagImage5, tagEntity.getPic());
			break;
		    }
		    
		    
		    
		}
	    }
	}

    }

    /**
     * A tap yields an id only when the list exists and has an entry at that view's index. Example:
     * with three tags, tapping slot 4 fails the size check, tagId stays null and nothing opens.
     * The id is sent as the "id" extra, and any exception from starting the activity is caught and
     * printed.
     */
    @Override
    public void onClick(View v) {
	int id = v.getId();
	
	String tagId = null;
	if (tags != null) {
	    switch (id) {
	    case R.id.ecommerce_daily_select_0:
		if (tags.size()>0) {
		    tagId = tags.get(0).getId();
		}
		break;
	    case R.id.ecommerce_daily_select_1:
		if (tags.size() > 1) {
		    tagId = tags.get(1).getId();
		}
		break;
	    case R.id.ecommerce_daily_select_2:
		if (tags.size() > 2) {
		    tagId = tags.get(2).getId();
		}
		break;
	    case R.id.ecommerce_daily_select_3:
		if (tags.size() > 3) {
		    tagId = tags.get(3).getId();
		}
		break;
	    case R.id.ecommerce_daily_select_4:
		if (tags.size() > 4) {
		    tagId = tags.get(4).getId();
		}
		break;
	    case R.id.ecommerce_daily_select_5:
		if (tags.size() > 5) {
		    tagId = tags.get(5).getId();
		}
		break;
	    }
	}
	LogUtils.i("Tracer", ">>>>>>>>"+tagId);
	try{
	    if (!StringUtils.isEmpty(tagId)) {
		Intent _intent = new Intent(getActivity(), PostDetailActivity.class);
		_intent.putExtra("id", tagId);
		startActivity(_intent);
	    }
	}catch (Exception e) {
	    e.printStackTrace();
	}
    }

}
