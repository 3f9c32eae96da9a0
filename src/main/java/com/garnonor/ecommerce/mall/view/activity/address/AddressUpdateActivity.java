/*
 * Edits one shipping address that arrives in the launching Intent under "address". initComponents
 * copies the entity into the inputs and builds province, city and district Regions from its ids
 * and names. On submit, hasChanges compares the trimmed inputs against the entity. If something
 * differs, save checks each field in a fixed order, writes the accepted values into the entity and
 * sends the update while a loading indicator shows. Pressing back with pending changes opens a
 * two-button exit dialog instead of leaving. The static accessors at the end expose private fields
 * and methods to the listener and callback objects built here with this.
 */
package com.garnonor.ecommerce.mall.view.activity.address;

import com.garnonor.ecommerce.R;
import android.content.Context;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.RegexUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.widget.dialog.TwoBtnDialog;
import com.garnonor.ecommerce.mall.model.AddressEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.framework.widget.AddressSelectDialog;
import com.garnonor.greendao.Region;

import unnamed.AddressUpdateCloseClickListener;
import unnamed.AddressUpdateDismissClickListener;
import unnamed.AddressUpdateRegionCallback;
import unnamed.AddressUpdateSaveCallBack;
import unnamed.AddressUpdateTouchListener;

public class AddressUpdateActivity extends BaseActivity implements View.OnClickListener {

    private TextView regionText;
    private EditText addressEdit;
    private EditText zipCodeEdit;
    private EditText consigneeEdit;
    private EditText mobileEdit;

    /**
     * Address under edit: it is both the baseline that hasChanges compares against and the object
     * that save fills before the request, so after a save attempt it no longer holds the values
     * that were passed in.
     */
    private AddressEntity addressEntity;

    /**
     * The three Regions start as copies of the entity's own region ids and names, so save sends
     * the existing region unchanged when no new one is picked.
     */
    private Region province;
    private Region city;
    private Region district;

    private TwoBtnDialog exitDialog;
    // Set when the server did not take the edits that the entity already holds.
    private boolean unsavedEdits;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_update;
    }

    @Override
    protected void initComponents() {

        // The activity needs an AddressEntity under this key, because every step below
        // dereferences it.
        addressEntity = getIntent().getParcelableExtra("address");

        mTitleBar.setTitle("修改收货地址");

        regionText = (TextView) findView(R.id.region_text);
        addressEdit = (EditText) findView(R.id.address_text);
        zipCodeEdit = (EditText) findView(R.id.zipcode_text);
        consigneeEdit = (EditText) findView(R.id.consignee_text);
        mobileEdit = (EditText) findView(R.id.mobile_text);

        findView(R.id.btn_region).setOnClickListener(this);
        findView(R.id.submit_btn).setOnClickListener(this);

        province = new Region();
        city = new Region();
        district = new Region();

        province.setRegion_id(addressEntity.getProvince_id());
        province.setRegion_name(addressEntity.getProvince_cn());

        city.setRegion_id(addressEntity.getCity_id());
        city.setRegion_name(addressEntity.getCity_cn());

        district.setRegion_id(addressEntity.getDistrict_id());
        district.setRegion_name(addressEntity.getDistrict_cn());

        consigneeEdit.setText(addressEntity.getConsignee());
        zipCodeEdit.setText(addressEntity.getZipCode());
        mobileEdit.setText(addressEntity.getMobile());
        addressEdit.setText(addressEntity.getAddress());
        regionText.setText(addressEntity.getRegionAddress());

        // Moves the cursor to the end of the consignee text; the entity's consignee must be
        // non-null here.
        consigneeEdit.setSelection(addressEntity.getConsignee().length());

        // One listener instance serves both the title bar and the background view.
        AddressUpdateTouchListener touchListener = new AddressUpdateTouchListener(this);
        mTitleBar.setOnToucherListener(touchListener);

        findViewById(R.id.bg_view).setOnTouchListener(touchListener);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_region:
                AddressSelectDialog dialog = new AddressSelectDialog(mActivity);
                dialog.setCallBack(new AddressUpdateRegionCallback(this));
                dialog.show();
                break;
            case R.id.submit_btn:
                // With no differences and no failed save pending, submit closes without a request.
                if (hasChanges()) {
                    save();
                } else {
                    // Nothing was edited, so there is nothing to send.
                    ToastUtils.showToast(mContext, "保存成功");
                    finish();
                }
                break;
            default:
                break;
        }
    }

    // Whether any input differs from the address that was passed in.
    private boolean hasChanges() {

        String name = consigneeEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        String zipCode = zipCodeEdit.getText().toString().trim();
        String address = addressEdit.getText().toString().trim();
        String region = regionText.getText().toString().trim();

        // unsavedEdits is tested first. Example: the user edits the mobile number, save writes it
        // into the entity, and the request fails. Every field now equals the entity, so only this
        // flag still reports the edit. A region change is seen only through the displayed region
        // text, not through the Region ids.
        return unsavedEdits || !name.equals(addressEntity.getConsignee())
                || !mobile.equals(addressEntity.getMobile())
                || !zipCode.equals(addressEntity.getZipCode())
                || !address.equals(addressEntity.getAddress())
                || !region.equals(addressEntity.getRegionAddress());
    }

    private void save() {

        String name = consigneeEdit.getText().toString().trim();
        String mobile = mobileEdit.getText().toString().trim();
        String zipCode = zipCodeEdit.getText().toString().trim();
        String address = addressEdit.getText().toString().trim();

        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort(mActivity, "姓名不能为空");
        } else {
            // Inner spaces are removed only after the empty check, and the length rule counts the
            // result. For example, "张 三" becomes "张三" with length 2 and passes. The stored name
            // then lacks the spaces, so the input still differs from the entity after a successful
            // save.
            name = name.replaceAll(" ", "");
            if (name.length() < 2 || name.length() > 12) {
                ToastUtils.showShort(mContext, " 姓名为2-12个字符");
            } else if (StringUtils.isEmpty(mobile)) {
                ToastUtils.showShort(mActivity, "手机号码不能为空");
            } else if (mobile.length() != 11) {
                ToastUtils.showShort(mContext, "手机号为11位数字");
            } else if (!RegexUtils.isMobileNoValid(mobile)) {
                ToastUtils.showShort(mContext, mContext.getString(R.string.mobile_check_error));
            } else if (StringUtils.isEmpty(zipCode)) {
                ToastUtils.showShort(mActivity, "邮编不能为空");
            } else if (zipCode.length() != 6) {
                ToastUtils.showShort(mContext, "邮编为6位数字");
            } else if (province == null || city == null || district == null) {
                ToastUtils.showShort(mActivity, "省份城市地区不能为空");
            } else if (StringUtils.isEmpty(address)) {
                ToastUtils.showShort(mActivity, "详细地址不能为空");
            } else if (address.length() < 4 || address.length() > 60) {
                ToastUtils.showShort(mContext, "详细地址为4-60字符");
            } else {
                // Nothing is written into the entity until all checks above pass. A rejected input
                // leaves it unchanged for later hasChanges comparisons; a failed request sets
                // unsavedEdits.
                addressEntity.setZipCode(zipCode);
                addressEntity.setAddress(address);
                addressEntity.setConsignee(name);
                addressEntity.setMobile(mobile);

                // Ids and names come from whichever Regions are current, either the seeded copies
                // or ones replaced through the setters.
                addressEntity.setProvince_id(province.getRegion_id());
                addressEntity.setProvince_cn(province.getRegion_name());
                addressEntity.setCity_id(city.getRegion_id());
                addressEntity.setCity_cn(city.getRegion_name());
                addressEntity.setDistrict_id(district.getRegion_id());
                addressEntity.setDistrict_cn(district.getRegion_name());

                // The loading indicator stays up until hideLoading runs, which
                // dismissLoadingDialog exposes to other classes.
                showLoading("正在保存中,请稍候...");
                // addr_id identifies the record to update, and all ids are sent as strings.
                CosmeticsNet.getInstance().updateAddress(new AddressUpdateSaveCallBack(this), String.valueOf(
                        addressEntity.getAddr_id()),
                        name, mobile, zipCode,
                        String.valueOf(province.getRegion_id()),
                        String.valueOf(city.getRegion_id()),
                        String.valueOf(district.getRegion_id()),
                        address
                );
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (hasChanges()) {
            // The dialog is built once and reused, while its texts are set again on every back
            // press.
            if (exitDialog == null) {
                exitDialog = new TwoBtnDialog(mActivity,
                        new AddressUpdateCloseClickListener(this),
                        new AddressUpdateDismissClickListener(this)
                );
            }
            exitDialog.setMessage("是否放弃编辑？");
            exitDialog.setLeftButtonText("放弃编辑");
            exitDialog.setRightButtonText("继续编辑");
            exitDialog.show();

        } else {
            // With nothing changed, back behaves as usual.
            super.onBackPressed();
        }
    }

    /**
     * Static bridges to private state. getActivity, getHostActivity and getActivityContext all
     * return mActivity, and getContext, getHostContext and getAppContext all return mContext.
     */
    public static void setUnsavedEdits(AddressUpdateActivity a, boolean unsaved) { a.unsavedEdits = unsaved; }
    public static TwoBtnDialog getExitDialog(AddressUpdateActivity a) { return a.exitDialog; }
    public static void dismissLoadingDialog(AddressUpdateActivity a) { a.hideLoading(); }
    public static Activity getActivity(AddressUpdateActivity a) { return a.mActivity; }
    public static Activity getHostActivity(AddressUpdateActivity a) { return a.mActivity; }
    public static AddressEntity getAddressEntity(AddressUpdateActivity a) { return a.addressEntity; }
    public static void setProvince(AddressUpdateActivity a, Region r) { a.province = r; }
    public static void setCity(AddressUpdateActivity a, Region r) { a.city = r; }
    public static void setDistrict(AddressUpdateActivity a, Region r) { a.district = r; }
    public static Region getProvince(AddressUpdateActivity a) { return a.province; }
    public static Region getCity(AddressUpdateActivity a) { return a.city; }
    public static Region getDistrict(AddressUpdateActivity a) { return a.district; }
    public static TextView getRegionText(AddressUpdateActivity a) { return a.regionText; }
    public static Context getContext(AddressUpdateActivity a) { return a.mContext; }
    public static Context getHostContext(AddressUpdateActivity a) { return a.mContext; }
    public static Context getAppContext(AddressUpdateActivity a) { return a.mContext; }
    public static Context getActivityContext(AddressUpdateActivity a) { return a.mActivity; }
    public static EditText getConsigneeEdit(AddressUpdateActivity a) { return a.consigneeEdit; }
    public static EditText getMobileEdit(AddressUpdateActivity a) { return a.mobileEdit; }
    public static EditText getZipCodeEdit(AddressUpdateActivity a) { return a.zipCodeEdit; }
    public static EditText getAddressEdit(AddressUpdateActivity a) { return a.addressEdit; }
}
