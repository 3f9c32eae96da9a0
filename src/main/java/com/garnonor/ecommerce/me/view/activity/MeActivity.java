/*
 * Profile editor for avatar, nickname and gender, with a link to address management. It starts
 * from the cached UserEntity in UserConfig and fetches person info from the server only when the
 * cached name is empty. Edits are kept in avatarPath, nickName and sex, then compared with that
 * entity on save and on back. Saving checks the network and the nickname, then does one of three
 * things: it finishes when nothing changed, updates the profile directly, or first uploads a new
 * avatar through QiniuUploadTool. Callbacks reach private state through the static accessors.
 */
package com.garnonor.ecommerce.me.view.activity;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.EtUtils;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.RegexUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.controller.QiniuUploadTool;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.view.activity.address.AddressMagActivity;
import com.garnonor.ecommerce.me.net.MeNet;
import com.garnonor.framework.widget.SexSelectDialog;

import java.util.ArrayList;

import unnamed.MeDateCallback;
import unnamed.GenderSelectCallBack;
import unnamed.AvatarUploadCallback;
import unnamed.ProfileUpdateCallBack;
import unnamed.UserInfoCallBack;
import unnamed.ProfileClickListener;
import unnamed.DialogDismissClickListener;

/**
 * @description: 个人资料
 */
public class MeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Snapshot of the stored user; the working fields are compared against it to detect edits.
     */
    private UserEntity user;
    private SimpleDraweeView avatarView;
    private EditText nickNameEdit;
    private TextView genderText;
    /**
     * Gender code: "0", "1" and "-1" have labels. renderUser and the change checks call
     * sex.equals, so it must be non-null once a user is rendered.
     */
    private String sex;
    /**
     * Either the remote picture URL taken from the user or a local path set by a gallery result or
     * setAvatarPath.
     */
    private String avatarPath;
    private String nickName;
    private BottomSelectDialog saveDialog;
    /**
     * Holds true when all three values equal the stored user, that is, when nothing was changed.
     */
    private boolean modified = false;

    @Override
    public int getLayoutId() {
        return R.layout.act_me;
    }

    @Override
    protected void initComponents() {
        // Must be read first, because loadPersonInfo and renderUser both dereference it.
        user = UserConfig.getInstance().getUserEntity();
        mTitleBar.setTitle("个人资料");
        mTitleBar.setRightText("保存");
        mTitleBar.setRightBtnClickListener(this);
        this.findView(R.id.tv_address).setOnClickListener(MeActivity.this);
        this.findView(R.id.rl_me_choose_avatar).setOnClickListener(this);
        this.findView(R.id.rl_me_choose_gender).setOnClickListener(this);
        this.nickNameEdit = (EditText) this.findView(R.id.et_me_nickname);
        this.avatarView = (SimpleDraweeView) this.findView(R.id.iv_me_head);
        this.genderText = (TextView) this.findView(R.id.tv_me_sex);
        // May start a server request, while renderUser immediately shows the cached data. The
        // callback can re-render later through bindUser.
        loadPersonInfo();
        renderUser(this.user);
        this.nickNameEdit.clearFocus();
        // The watcher is added after renderUser's setText, so filling in the initial name does not
        // fire it.
        this.nickNameEdit.addTextChangedListener(new MeDateCallback(this));
    }

    private void renderUser(UserEntity user) {
        avatarPath = user.getPic();
        nickName = user.getName();
        sex = user.getSex();
        if (!StringUtils.isEmpty(nickName)) {
            nickNameEdit.setText(nickName);
            //设置光标的位置
            nickNameEdit.setSelection(nickName.length());
        }
        if (!StringUtils.isEmpty(avatarPath)) {
            BaseAdapterHelper.displayImageUrlViewSize(avatarView,
                    avatarPath);
        }
        // For example, sex "1" shows the male label. Any value other than the three listed leaves
        // the text unchanged.
        if(sex.equals("0")){
            genderText.setText("女性  FEMALE");
        }else if (sex.equals("1")){
            genderText.setText("男性  MALE");
        }else if(sex.equals("-1")){
            genderText.setText("神秘  UNKONW");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the gallery launch in onClick.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data != null){
                Uri uri = data.getData();
                avatarView.setImageURI(uri);
                // A local path now differs from user.getPic(), so the next save takes the upload
                // branch.
                avatarPath = uri.getPath();
                user = UserConfig.getInstance().getUserEntity();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_me_choose_avatar:
                EtUtils.hideSoftinput(mActivity, nickNameEdit);
                Intent galleryIntent = new Intent(mActivity,
                        MyGalleryActivity.class);
                startActivityForResult(galleryIntent, 1);
                break;
            case R.id.rl_me_choose_gender:
                EtUtils.hideSoftinput(mActivity, nickNameEdit);
                // The dialog's callback gets this activity and can store the choice through
                // setSex.
                final SexSelectDialog sexDialog = new SexSelectDialog(mActivity);
                sexDialog.setCallBack(new GenderSelectCallBack(this));
                sexDialog.show();
                break;
            // This is the title bar's "保存" button set up in initComponents.
            case R.id.titlebar_right:
                EtUtils.hideSoftinput(mActivity, nickNameEdit);
                checkAndSave();
                break;
            case R.id.tv_address:
                EtUtils.hideSoftinput(mActivity, nickNameEdit);
                Intent addressIntent = new Intent(mActivity, AddressMagActivity.class);
                startActivity(addressIntent);
                break;
            default:
                break;
        }
    }

    private void checkAndSave() {
        //校验网络和昵称有效性
        if (!NetWorkStatusUtil
                .getNetworkConnectionStatus(mContext)) {
            ToastUtils.showShort(mContext,
                    mContext.getString(R.string.network_down));
            return;

        }
        // The value is trimmed before counting, so "  ab  " becomes "ab" with length 2, which is
        // below 4 and shows the minimum warning.
        nickName = nickNameEdit.getText().toString().trim();
        int length = nickName.length();
        int ACCOUNT_LENGTH_MIN = 4;
        int ACCOUNT_LENGTH_MAX = 10;
        if (length < ACCOUNT_LENGTH_MIN) {
            ToastUtils.showShort(mContext, getString(R.string.name_min_warning));
        } else if (length > ACCOUNT_LENGTH_MAX) {
            ToastUtils
                    .showShort(mContext, getString(R.string.name_max_warning));
        } else if (!RegexUtils.isLegalNickName(nickName, ACCOUNT_LENGTH_MIN,
                ACCOUNT_LENGTH_MAX)) {
            ToastUtils.showShort(mContext, getString(R.string.name_conatins));
        } else {
            //如果没有修改用户信息，则直接返回
            modified = sex.equals(user.getSex()) && nickName.equals(user.getName())
                    && TextUtils.equals(avatarPath, user.getPic());
            // When nothing differs from the stored user, the screen closes without any request.
            if (modified) {
                this.finish();
            } else {
                showLoading("正在保存中,请稍候...");
                //如果头像没修改、只更新用户资料
                if (TextUtils.equals(avatarPath, user.getPic())) {
                    // With the avatar unchanged, only the text fields are sent.
                    runUpdateUser();
                } else {
                    //如果修改了用户头像，更新用户头像到云端，然后更新登录用户资料
                    ArrayList<String> imagePathList = new ArrayList<String>();
                    imagePathList.add(this.avatarPath);
                    // Uploads a one-item list holding the local path. The callback gets this
                    // activity and has setAvatarPath and runUpdateUser available to continue the
                    // save.
                    QiniuUploadTool.updateImageByUri(imagePathList,
                            new AvatarUploadCallback(this));
                }
            }
        }
    }

    /**
     * Sends the current fields; nickName holds the trimmed value from the last checkAndSave.
     */
    private void runUpdateUser() {
        MeNet.getInstance().updateUserInfo(
                new ProfileUpdateCallBack(this),
                nickName,
                this.avatarPath,
                this.sex
        );
    }

    /**
     * Fetches by user id only when the cached name is empty, showing a loading dialog that
     * callbacks can close through dismissLoading.
     */
    private void loadPersonInfo() {
        if (StringUtils.isEmpty(this.user.getName())) {
            showLoading();
            MeNet.getInstance().getPersonInfo(
                    new UserInfoCallBack(this),
                    this.user.getId()
            );
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        EtUtils.hideSoftinput(mActivity, nickNameEdit);
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Re-reads the trimmed nickname and repeats the comparison without checking the network or
        // the nickname rules.
        nickName = nickNameEdit.getText().toString().trim();
        modified = sex.equals(user.getSex()) && nickName.equals(user.getName())
                && TextUtils.equals(avatarPath, user.getPic());
        if (!modified) {
            // Unsaved edits trigger a yes/no dialog. Its listeners get this activity and can reach
            // checkAndSave and getSaveDialog.
            saveDialog = new BottomSelectDialog(mActivity, "是",
                    new ProfileClickListener(this));
            saveDialog.setCancle_msg("否");
            saveDialog.setTitle("是否保存此次修改内容？");
            saveDialog.setCancleOnClickListener(new DialogDismissClickListener(this));
            saveDialog.show();
        } else {
            // With nothing changed, back navigation proceeds normally.
            super.onBackPressed();
        }

    }

    /**
     * Static accessors for the external callbacks. All four Activity getters return this instance,
     * and getAppContext returns mContext.
     */
    public static void runUpdateUser(MeActivity a) { a.runUpdateUser(); }
    public static void checkAndSave(MeActivity a) { a.checkAndSave(); }
    public static void bindUser(MeActivity a, UserEntity user) { a.renderUser(user); }
    public static void dismissLoading(MeActivity a) { a.hideLoading(); }
    public static void dismissLoadingIndicator(MeActivity a) { a.hideLoading(); }
    public static Activity getLinkedActivity(MeActivity a) { return a; }
    public static Activity getTargetActivity(MeActivity a) { return a; }
    public static Activity getOwnerActivity(MeActivity a) { return a; }
    public static Activity getRootActivity(MeActivity a) { return a; }
    public static Context getAppContext(MeActivity a) { return a.mContext; }
    public static BottomSelectDialog getSaveDialog(MeActivity a) { return a.saveDialog; }
    public static TextView getGenderText(MeActivity a) { return a.genderText; }
    public static EditText getNickNameEdit(MeActivity a) { return a.nickNameEdit; }
    public static UserEntity getUser(MeActivity a) { return a.user; }
    public static String getNickName(MeActivity a) { return a.nickName; }
    public static String getAvatarPath(MeActivity a) { return a.avatarPath; }
    public static void setAvatarPath(MeActivity a, String path) { a.avatarPath = path; }
    public static String getSex(MeActivity a) { return a.sex; }
    public static void setSex(MeActivity a, String sex) { a.sex = sex; }
}
