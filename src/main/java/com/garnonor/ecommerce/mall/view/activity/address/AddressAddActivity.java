/*
 * Collects a new shipping address from form fields and a region picker, checks it, and submits it
 * through CosmeticsNet. The province, city and district fields start null and change only through
 * their public setters, and saveAddress will not submit until all three are set. The region
 * dialog's callback, the text watcher, the touch listener and the save callback are each handed
 * this activity. The static accessors at the end let other classes reach the form fields, contexts
 * and hideLoading through such an instance. A loading message is shown just before the request is
 * sent.
 */
package com.garnonor.ecommerce.mall.view.activity.address;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.RegexUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.AddressEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.framework.widget.AddressSelectDialog;
import com.garnonor.greendao.Region;

import unnamed.AddressAddRegionCallback;
import unnamed.AddressAddSaveCallBack;
import unnamed.AddressAddTouchListener;
import unnamed.DetailTextWatcher;

/**
 * 收货地址页 --收货地址新增页
 *
 */
public class AddressAddActivity extends BaseActivity implements View.OnClickListener{

	private EditText nameEdit;
	private EditText mobileEdit;
	private EditText zipEdit;
	private TextView regionText;
	private EditText detailEdit;
	
	// 城市
	private Region province;
	/**
	 * Like province above, city and district stay null until set through their setters, and
	 * saveAddress rejects the form while any of the three is null.
	 */
	private Region city;
	private Region district;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_address_add;
	}

	@Override
	protected void initComponents() {
		
		mTitleBar.setTitle("添加收货地址");
		
		//区域展示textview
		regionText = (TextView)findView(R.id.addressAddTextView1);
		//详细地址
		detailEdit = (EditText)findView(R.id.addressAddEdit1);
		//邮编
		zipEdit = (EditText) findView(R.id.addressAddEdit2);
		//姓名
		nameEdit =  (EditText) findView(R.id.addressAddEdit3);
		//手机号
		mobileEdit =  (EditText) findView(R.id.addressAddEdit4);
		//选择区域
		findView(R.id.addressAddRelativeLayout1).setOnClickListener(this);
		//保存
		findView(R.id.addressAddButton1).setOnClickListener(this);
		
		//输入法控件监听
		detailEdit.addTextChangedListener(new DetailTextWatcher(this));
		// One listener instance is shared by the title bar and the scroll view, so touches on
		// either reach the same object.
		AddressAddTouchListener listener = new AddressAddTouchListener(this);
		mTitleBar.setOnToucherListener(listener);
		findViewById(R.id.addressAddScrollView1).setOnTouchListener(listener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addressAddRelativeLayout1:  //选择地址
			// A fresh dialog is built on every tap, and its callback is handed this activity.
			AddressSelectDialog dialog = new AddressSelectDialog(mActivity);
			dialog.setCallBack(new AddressAddRegionCallback(this));
			dialog.show();
			break;
			
		case R.id.addressAddButton1:
			// saveAddress checks every field in order and, only if all pass, submits the new
			// address.
			saveAddress();
			break;
		}

	}

	//保存地址
	private void saveAddress() {
		// 设置地址信息
		String name = nameEdit.getText().toString().trim();
		// Each value is trimmed before checking, so a field holding only spaces counts as empty.
		String mobile = mobileEdit.getText().toString().trim();
		String zipCode = zipEdit.getText().toString().trim();
		String address = detailEdit.getText().toString().trim();
		
		// 校验名字
		if (StringUtils.isEmpty(name)) {
			ToastUtils.showShort(mContext,"姓名不能为空");
			return;
		}
		// Only ASCII spaces inside the name are removed, and this stripped form is both
		// length-checked and sent: "张 三" becomes "张三", length 2, which passes.
		name = name.replaceAll(" ", "");
		// Bounds are inclusive, 2 to 12 characters after stripping; "A" fails at length 1.
		if (name.length() < 2 || name.length() > 12) {
			ToastUtils.showShort(mContext," 姓名为2-12个字符");
			return;
		}
		
		if (StringUtils.isEmpty(mobile)) {
			ToastUtils.showShort(mContext,"手机号码不能为空");
			return;
		}
		// The length test runs before the pattern test, so a 10-digit number gets the length
		// message rather than the generic mobile error.
		if (mobile.length() != 11) {
			ToastUtils.showShort(mContext,"手机号为11位数字");
			return;
		}
		if (!RegexUtils.isMobileNoValid(mobile)) {
			ToastUtils.showShort(mContext,mContext.getString(R.string.errormsg_mobile_error));
			return;
		}
		
		// 校验邮编
		if (StringUtils.isEmpty(zipCode)) {
			ToastUtils.showShort(mContext,"邮编不能为空");
			return;
		}
		// Length must be exactly 6 after trimming; "1000" fails here.
		if (zipCode.length() != 6) {
			ToastUtils.showShort(mContext,"邮编为6位数字");
			return;
		}
		
		// 校验地址信息
		if (province == null || city == null || district == null) {
			// Reached when any of the three region levels has not been set through its setter.
			ToastUtils.showShort(mContext,"省、市、区不能为空");
			return;
		}
		if (StringUtils.isEmpty(address)) {
			ToastUtils.showShort(mContext,"详细地址不能为空");
			return;
		}
		// Checked on the trimmed text, 4 to 60 characters inclusive; a 3-character address fails.
		if (address.length() < 4 || address.length() > 60) {
			ToastUtils.showShort(mContext,"详细地址为4-60字符");
			return;
		}
		
		// The entity carries both the id and the name of each region level and goes to the save
		// callback, while the request itself gets only the ids.
		AddressEntity mAddressEntity = new AddressEntity();
		mAddressEntity.setZipCode(zipCode);
		mAddressEntity.setAddress(address);
		mAddressEntity.setConsignee(name);
		mAddressEntity.setMobile(mobile);
		mAddressEntity.setProvince_id(province.getRegion_id()); // 省份id
		mAddressEntity.setProvince_cn(province.getRegion_name()); // 省份中文名
		mAddressEntity.setCity_id(city.getRegion_id()); // 地市id
		mAddressEntity.setCity_cn(city.getRegion_name()); // 地市中文名
		mAddressEntity.setDistrict_id(district.getRegion_id()); // 地区id
		mAddressEntity.setDistrict_cn(district.getRegion_name()); // 地区中文名
		showLoading("地址添加中,请稍候...");
		// The name sent is the space-stripped one, and the region ids are turned into strings with
		// String.valueOf.
		CosmeticsNet.getInstance().addAddress(new AddressAddSaveCallBack(this, mAddressEntity),name,mobile,zipCode,String.valueOf(province.getRegion_id()),String.valueOf(city.getRegion_id()),String.valueOf(district.getRegion_id()),address);
	}

	public TextView getRegionText() {
		return regionText;
	}

	public Region getProvince() {
		return province;
	}

	public void setProvince(Region province) {
		this.province = province;
	}

	public Region getCity() {
		return city;
	}

	public void setCity(Region city) {
		this.city = city;
	}

	public Region getDistrict() {
		return district;
	}

	public void setDistrict(Region district) {
		this.district = district;
	}

	/**
	 * These static accessors take the activity as an argument so other classes can read its
	 * contexts and form fields and hide its loading message.
	 */
	public static Context getContext(AddressAddActivity a) { return a.mContext; }
	public static Context getAppContext(AddressAddActivity a) { return a.mContext; }
	public static Context getActivityContext(AddressAddActivity a) { return a.mActivity; }
	public static Context getCurrentContext(AddressAddActivity a) { return a.mActivity; }
	public static Context getHostContext(AddressAddActivity a) { return a.mContext; }
	public static Activity getHostActivity(AddressAddActivity a) { return a.mActivity; }
	public static EditText getNameEdit(AddressAddActivity a) { return a.nameEdit; }
	public static EditText getMobileEdit(AddressAddActivity a) { return a.mobileEdit; }
	public static EditText getZipEdit(AddressAddActivity a) { return a.zipEdit; }
	public static EditText getDetailEdit(AddressAddActivity a) { return a.detailEdit; }
	public static void dismissLoadingFor(AddressAddActivity a) { a.hideLoading(); }

}
