/*
 * Builds a community post from picked images, per-image tags, linked goods and text, then uploads
 * the images and submits the post. Images arrive from the launching intent or from a
 * pick-then-process round trip. Each path goes into imagePaths, its tag list goes into
 * imageLabels, and showLabels derives the summary label text from both. Linked goods come back
 * from a goods picker as comma-joined ids and names. Publishing checks network, login, images and
 * text, then hands imagePaths to the upload tool with uploadCallback, and submitPost builds the
 * request from the shared fields.
 */
package com.garnonor.ecommerce.community.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.EtUtils;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.camera.model.FeedItem;
import com.garbera.camera.model.TagItem;
import com.garbera.framework.widget.dialog.TwoBtnDialog;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.controller.QiniuUploadTool;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;
import com.garnonor.ecommerce.community.model.LabelEntity;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.net.CommuNet;
import com.garnonor.ecommerce.community.view.fragment.PhotoPickedFragment;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.DismissClickListener;
import unnamed.PhotoDeleteListener;
import unnamed.PostNewCallBack;
import unnamed.PostNewCancelClickListener;
import unnamed.PostNewUploadCallback;
import unnamed.TextLengthWatcher;

public class PostNewActivity extends BaseActivity implements View.OnClickListener {

	private final int firstCode = 1;
	private final int secondCode = 2;
	private final int thirdCode = 3;

	/**
	 * 编辑文本框
	 */
	private EditText contentEdit;
	private LinearLayout goodsLayout;
	/**
	 * 标签内容
	 */
	private TextView labelView;
	private TextView goodsView;

	/**
	 * 图片添加Fragment
	 */
	private PhotoPickedFragment photoFragment;

	/**
	 * 已选商品列表
	 */
	private ArrayList<GoodsEntity> goodsList;

	/**
	 * 标签内容
	 */
	private String labels = "";
	/**
	 * Comma-joined sale ids of the linked goods, rebuilt on each goods-picker result and sent
	 * as-is by submitPost.
	 */
	private String products = "";
	/**
	 * 图片列表
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();
	/**
	 * 图片对应的标签
	 */
	private HashMap<String, ArrayList<LabelEntity>> imageLabels = new HashMap<String, ArrayList<LabelEntity>>();

	/**
	 * Kept in a field so the dialog's button listeners can reach it through getExitDialog.
	 */
	private TwoBtnDialog exitDialog;

	/**
	 * Created once per activity and passed to every image upload started by the publish button.
	 */
	private final PostNewUploadCallback uploadCallback = new PostNewUploadCallback(this, this);

	/**
	 * These static accessors let the separate listener and callback classes read this activity's
	 * private state and call its private methods.
	 */
	public static Context getActivityContext(PostNewActivity a) { return a.mContext; }
	public static Context getDialogContext(PostNewActivity a) { return a.mContext; }
	public static EditText getContentEdit(PostNewActivity a) { return a.contentEdit; }
	public static TwoBtnDialog getExitDialog(PostNewActivity a) { return a.exitDialog; }
	public static ArrayList<String> getImagePaths(PostNewActivity a) { return a.imagePaths; }
	public static HashMap<String, ArrayList<LabelEntity>> getImageLabels(PostNewActivity a) { return a.imageLabels; }
	public static PhotoPickedFragment getPhotoFragment(PostNewActivity a) { return a.photoFragment; }
	public static void showLabelsFor(PostNewActivity a) { a.showLabels(); }
	public static void dismissLoadingFor(PostNewActivity a) { a.hideGifLoading(); }
	public static void submitPostFor(PostNewActivity a, ArrayList<String> imagePaths, ArrayList<LabelEntity> labels) { a.submitPost(imagePaths, labels); }

	@Override
	public int getLayoutId() {
		return R.layout.activity_post_new;
	}

	@Override
	protected void initComponents() {
		// Registered here and unregistered in onDestroy, so login events can end the loading state
		// while the screen exists.
		EventBus.getDefault().register(this);
		mTitleBar.setTitle("编辑内容");
		mTitleBar.setRightText("发布");
		mTitleBar.setRightBtnClickListener(this);
		contentEdit = findView(R.id.edittext);

		goodsLayout = findView(R.id.ll_goods);

		/**
		 * 商品内容
		 */
		labelView = findView(R.id.tv_label);
		goodsView = findView(R.id.tv_goods);
		/**
		 * 添加图片Fragment
		 */
		photoFragment = (PhotoPickedFragment) getSupportFragmentManager().findFragmentById(R.id.photoPickedFragment);
		photoFragment.setOnPicDelListener(new PhotoDeleteListener(this));
		/**
		 * 添加button监听
		 */
		goodsLayout.setOnClickListener(this);

		/**
		 * 编辑框监听
		 */
		TextLengthWatcher mTextWatcher = new TextLengthWatcher(this);
		contentEdit.addTextChangedListener(mTextWatcher);
	}

	/**
	 * @Title: showLabels
	 * @Description: 添加商品标签
	 */
	private void showLabels() {
		// Reset first, so the view is cleared when no usable tag exists. Images are scanned in
		// list order, and the scan stops at the first label whose brand, product and defined text
		// give a non-empty string. For example, brand "Nike", product null and defined "red" give
		// "Nike red".
		labels = "";
		boolean flag = false;
		int i = 0;
		while (!flag && i < imagePaths.size()) {
			String picPath = imagePaths.get(i);
			i++;
			if (picPath == null || StringUtils.isEmpty(picPath)) {
				continue;
			}
			for (LabelEntity label : imageLabels.get(picPath)) {
				String brand = label.getBrand();
				String product = label.getProduct();
				String defined = label.getDefined();
				if (brand != null || product != null || defined != null) {
					labels = (brand == null ? "" : brand + " ") + (product == null ? "" : product + " ")
							+ (defined == null ? "" : defined);
					labels = labels.trim();
				}
				if (labels != null && !"".equals(labels)) {
					flag = true;
					break;
				}
			}
		}
		labelView.setText(labels);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			String path = bundle.getString("image");
			ArrayList<LabelEntity> labels = bundle.getParcelableArrayList("labels");
			// Only non-blank paths are added. A repeated path keeps its place in imagePaths, but
			// its label list is replaced.
			if (path != null && !StringUtils.isEmpty(path)) {
				if (!imagePaths.contains(path)) {
					imagePaths.add(path);
				}
				imageLabels.put(path, labels);
				photoFragment.updatePhotos(imagePaths);
				showLabels();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Results other than RESULT_OK, such as a cancelled picker, change nothing.
		if (resultCode == RESULT_OK) {
			String picPath = "";
			ArrayList<LabelEntity> labels = null;
			switch (requestCode) {
				/**
				 * 选取图片后进入图片处理
				 */
				case 3:
					// The picked image Uri is passed on to PhotoProcessActivity, whose result
					// comes back as request code 4.
					Uri selectedUri = intent.getData();
					if (selectedUri != null) {
						Intent intentPhoto = new Intent(PostNewActivity.this, PhotoProcessActivity.class);
						intentPhoto.setData(selectedUri);
						startActivityForResult(intentPhoto, 4);
					}
					break;
				/**
				 * 图片处理返回，读取图片及标签
				 */
				case 4:
					if (intent != null) {
						// The processed image path and its tags come back together in one FeedItem
						// under the data extra.
						FeedItem feedItem = intent.getParcelableExtra("data");
						if (feedItem != null) {
							picPath = feedItem.getImgPath();
							// Built as an empty list rather than null when there are no tags, so
							// showLabels can iterate it. Each label records its image path in
							// pic.
							labels = new ArrayList<LabelEntity>();
							ArrayList<TagItem> tagItems = (ArrayList<TagItem>) feedItem.getTagList();
							if (tagItems != null && !tagItems.isEmpty()) {
								for (TagItem item : tagItems) {
									if (feedItem != null) {
										LabelEntity label = new LabelEntity();
										label.setPic(picPath);
										label.setProduct(item.getProduct());
										label.setDefined(item.getDefined());
										label.setX(item.getX());
										label.setPrice(item.getPrice());
										label.setBrand(item.getBrand());
										label.setCurrency(item.getCurrency());
										label.setStyle(item.getStyle());
										label.setY(item.getY());
										labels.add(label);
									}
								}
							}
							// Same dedupe as initData: a path already listed keeps its position
							// and gets the new label list.
							if (picPath != null && !StringUtils.isEmpty(picPath)) {
								if (!imagePaths.contains(picPath)) {
									imagePaths.add(picPath);
								}
								imageLabels.put(picPath, labels);
								photoFragment.updatePhotos(imagePaths);
								showLabels();
							}
						}
					}
					break;
				/**
				 * 选择关联商品返回
				 */
				case 5:
					if (intent != null) {
						// Both strings are rebuilt from scratch, so deselected goods drop out. An
						// empty or missing list clears the shown names and leaves products empty.
						products = "";
						String values = "";
						goodsList = intent.getParcelableArrayListExtra("goods");
						if (goodsList == null || goodsList.isEmpty()) {
							goodsView.setText("");
						} else {
							for (GoodsEntity entity : goodsList) {
								products += entity.getSale_id() + ",";
								values += entity.getGoods_name() + ",";
							}
							// Strips the single trailing comma: ids 11 and 12 give "11,12," and
							// then "11,12".
							if (products.lastIndexOf(",") == (products.length() - 1)) {
								products = products.substring(0, products.length() - 1);
							}
							if (values.lastIndexOf(",") == (values.length() - 1)) {
								values = values.substring(0, values.length() - 1);
							}
							goodsView.setText(values);
						}
					}
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			/**
			 * 提交数据
			 */
			case R.id.tv_post:
			case R.id.titlebar_right:
				// Checks run in order: network, login, at least one image, then text length. Each
				// failure returns with the publish button still clickable.
				if (!NetWorkStatusUtil.getNetworkConnectionStatus(mActivity)) {
					ToastUtils.showShort(mContext, getString(R.string.app_name_not_net));
					return;
				}
				if (StringUtils.isEmpty(UserConfig.getInstance().getUid())) {
					startActivity(new Intent(PostNewActivity.this, LoginActivity.class));
					return;
				}
				if (imagePaths == null || imagePaths.isEmpty()) {
					ToastUtils.showShort(mContext, "至少要发一张图片！");
					return;
				}
				String content = contentEdit.getText().toString();
				// Everything except ASCII letters, digits and characters in U+4E00 to U+9FA5 is
				// removed before counting. So "ab!! c" counts as 3 and is rejected.
				if (content != null && content.replaceAll("[^0-9a-zA-Z\u4e00-\u9fa5]+", "").length() < 4) {
					ToastUtils.showShort(mContext, getString(R.string.community_post_content_empty));
					return;
				}
				// Disabled so further taps start no second upload. A LoginEvent of type 10 or 20
				// re-enables it.
				mTitleBar.setRightBtnClickable(false);
				if (imagePaths == null || imagePaths.isEmpty()) {
					ToastUtils.showLong(mActivity, "请添加至少一张图片");
					mTitleBar.setRightBtnClickable(true);
					return;
				}
				EtUtils.hideSoftinput(mContext, contentEdit);
				showGifLoading();
				// The loading indicator shown above stays until hideGifLoading runs, either
				// through dismissLoadingFor or through the login-event handler.
				QiniuUploadTool.updateImageByUri(imagePaths, uploadCallback);
				break;
			case R.id.ll_goods:
				Intent intent = new Intent(PostNewActivity.this, GoodsRefActivity.class);
				// Passes the current selection under the same goods key that the result is read
				// from. The result returns as request code 5.
				intent.putParcelableArrayListExtra("goods", goodsList);
				startActivityForResult(intent, 5);
				break;

			default:
				break;
		}

	}

	/**
	 * The imagePaths parameter shadows the field. Here labels is the per-image label list,
	 * distinct from the summary text this.labels. Paths are comma-joined, so a and b give "a,b".
	 */
	private void submitPost(ArrayList<String> imagePaths, ArrayList<LabelEntity> labels) {
		String pic = "";
		if (imagePaths != null && !imagePaths.isEmpty()) {
			for (String pStr : imagePaths) {
				pic += pStr + ",";
			}
			if (pic.lastIndexOf(",") == (pic.length() - 1)) {
				pic = pic.substring(0, pic.length() - 1);
			}
		}

		String content = contentEdit.getText().toString();
		if (content != null) {
			content = content.trim();
		}
		if (products != null) {
			products = products.trim();
		}
		if (this.labels != null) {
			this.labels = this.labels.trim();
		}
		if (pic != null) {
			pic = pic.trim();
		}
		// Rejects only when the image string, label list, label text, goods and content are all
		// empty.
		if (StringUtils.isEmpty(pic) && (labels == null || labels.isEmpty())
				&& StringUtils.isEmpty(this.labels) && StringUtils.isEmpty(products)
				&& StringUtils.isEmpty(content)) {
			ToastUtils.showToast(mContext, "提交数据不能为空!");
			return;
		}
		PostEntity postParams = new PostEntity();
		postParams.setContent(content);
		postParams.setUser_id(UserConfig.getInstance().getUid());
		postParams.setLabels(this.labels);
		postParams.setPic(pic);
		postParams.setProducts(products);
        JSONObject json = new JSONObject();
        json.put("user_id",UserConfig.getInstance().getUid());
        json.put("content",content);
        json.put("labels",this.labels);
        json.put("products",products);
        json.put("pic",pic);
        json.put("p_label",labels);
		// The label summary goes out with whitespace runs turned into commas, so "Nike red"
		// becomes "Nike,red". The label list is sent as a JSON array string, and PostNewCallBack
		// receives the response.
		CommuNet.getInstance().Post(new PostNewCallBack(this,mContext), UserConfig.getInstance().getUid(), content, this.labels.replaceAll("\\s+", ","), products, pic,
                JSON.toJSONString(labels));
	}

	@Override
	public void onBackPressed() {
		// Back always asks for confirmation instead of finishing. The dialog's two buttons are
		// handled by listener classes bound to this activity.
		exitDialog = new TwoBtnDialog(mActivity, new DismissClickListener(this), new PostNewCancelClickListener(this));
		exitDialog.setMessage("确定退出编辑?");
		exitDialog.show();
	}

	@Subscribe
	public void onEventMainThread(Object event) {
		if (event instanceof LoginEvent) {
			LoginEvent loginEvent = (LoginEvent) event;
			// Only event types 10 and 20 end the loading state and re-enable publishing. Other
			// LoginEvents and other event objects are ignored.
			if (loginEvent.eventType == 10 || loginEvent.eventType == 20) {
				hideGifLoading();
				mTitleBar.setRightBtnClickable(true);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
