/*
 * Extends the shared gallery screen so a chosen photo flows on to editing and then to posting. A
 * selection goes to PhotoProcessActivity under request 4. The FeedItem it returns becomes a list
 * of LabelEntity objects that share its image path, and these open PostNewActivity under request
 * 35. When posting returns, this screen passes an OK result and its data back to its own caller
 * and closes.
 */
package com.garnonor.ecommerce.community.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garbera.basecode.util.StringUtils;
import com.garbera.camera.CameraManager;
import com.garbera.camera.model.FeedItem;
import com.garbera.camera.model.PhotoItem;
import com.garbera.camera.model.TagItem;
import com.garbera.gallery.view.activity.BaseGalleryActivity;
import com.garnonor.ecommerce.community.model.LabelEntity;

import java.util.ArrayList;

public class CommuGalleryActivity extends BaseGalleryActivity {

	@Override
	public void OpenCamera() {
		CameraManager.getInst().openCamera(mActivity);;
	}

	//chooses from gallery page
	@Override
	public void PhotoSelected(String path) {
		Uri uri = Uri.parse(path);
		// startCrop runs only when IsNeedCrop returns false for a PhotoItem stamped with the
		// current time; otherwise nothing more happens here.
		if(!CameraManager.getInst().IsNeedCrop(this, new PhotoItem(uri.toString(),System.currentTimeMillis())))
		{
		   startCrop(uri);
		}
	}

	private void startCrop(Uri uri) {
		// A null Uri starts nothing.
		if(uri != null){
			Intent intent = new Intent(mActivity, PhotoProcessActivity.class);
			intent.setData(uri);
			startActivityForResult(intent, 4);
		}
	}

	@Override
	public void PhotosSelected(ArrayList<String> pathList) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// Codes 33 and 6709 both forward the returned data URI into startCrop, but only on
			// RESULT_OK.
			case 33:
				if (resultCode == Activity.RESULT_OK) {
					startCrop(data.getData());
				}
				break;
			case 6709:
				if (resultCode == Activity.RESULT_OK) {
					startCrop(data.getData());
				}
				break;
			case 4:
				// Request 4 checks only that data is non-null, not the result code.
				if (data != null) {
					FeedItem item = (FeedItem) data.getParcelableExtra("data");
					if (item != null) {
						String image = item.getImgPath();
						ArrayList<LabelEntity> labels = new ArrayList<LabelEntity>();
						ArrayList<TagItem> taglist = (ArrayList<TagItem>) item.getTagList();
						// Each TagItem yields one LabelEntity with the shared image path; a null
						// or empty tag list leaves labels empty, and the empty list is still
						// passed on.
						if (taglist != null && !taglist.isEmpty()) {
							for (TagItem tagItem : taglist) {
								if (item != null) {
									LabelEntity labelEntity = new LabelEntity();
									labelEntity.setPic(image);
									labelEntity.setProduct(tagItem.getProduct());
									labelEntity.setDefined(tagItem.getDefined());
									labelEntity.setX(tagItem.getX());
									labelEntity.setPrice(tagItem.getPrice());
									labelEntity.setBrand(tagItem.getBrand());
									labelEntity.setCurrency(tagItem.getCurrency());
									labelEntity.setStyle(tagItem.getStyle());
									labelEntity.setY(tagItem.getY());

									labels.add(labelEntity);
								}
							}
						}
						// Posting opens only for a non-null, non-empty image path.
						if (image != null && !StringUtils.isEmpty(image)) {
							Intent postIntent = new Intent(mActivity, PostNewActivity.class);
							postIntent.putExtra("image", image);
							postIntent.putParcelableArrayListExtra("labels", labels);
							startActivityForResult(postIntent, 35 ) ;
						}
					}
				}
				break;
			case 35:
				if (resultCode == Activity.RESULT_OK) {
					setResult(Activity.RESULT_OK, data);
				}
				// The screen finishes on any result from posting; only RESULT_OK forwards the data
				// to the caller.
				finish();
				break;
			default:;
		}
	}

}
