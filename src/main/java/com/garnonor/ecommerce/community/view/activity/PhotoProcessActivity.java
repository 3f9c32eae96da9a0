/*
 * Loads the image named by the intent's Uri into a square preview with a drawable overlay on top,
 * lets the user place tag labels on it, and can compose the photo and overlay into one bitmap.
 * onCreate fixes the order: EffectUtil is cleared, views are found and the overlay built,
 * listeners and the addon adapter are attached, then two asynchronous image loads start.
 * labelViews always begins with pendingLabel, a hidden placeholder whose point marks where the
 * next label goes. Labels arrive through onActivityResult and are placed by addTagLabel. Helper
 * classes in the unnamed package read and change this activity's private state only through the
 * static accessors.
 */
package com.garnonor.ecommerce.community.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.camera.model.TagItem;
import com.garbera.camera.util.EffectUtil;
import com.garbera.camera.util.ImageUtils;
import com.garbera.camera.view.widget.AnimateLabelView;
import com.garbera.camera.view.widget.MyImageViewDrawableOverlay;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.R;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.PhotoLoadCallback;
import unnamed.PhotoAddonAdapter;
import unnamed.AddonItemClickListener;
import unnamed.PhotoLabelView;
import unnamed.PhotoCloseClickListener;
import unnamed.PhotoBitmapCallback;
import unnamed.PhotoTagLabelView;
import unnamed.BackClickListener3;
import unnamed.ModeCheckListener;
import unnamed.ProcessClickListener;
import unnamed.SingleTapListener;
import unnamed.SaveCropRunnable;
import unnamed.OverlayEventListener;

/**
 * 照片管理页
 */
public class PhotoProcessActivity extends BaseActivity {

    /**
     * Passed as both the width and the height bound of the first asynchronous image load.
     */
    private static final int ADDONS_LARGE_SIZE = 640;
    /**
     * Exposed to the helper classes through getClassNameOf.
     */
    private String className = getClass().getName();

    private Uri imageUri;
    public ImageView previewImage;
    public ViewGroup imageContainer;

    RadioGroup radioGroup;
    public RadioButton radioFirst;
    public RadioButton radioSecond;

    TextView saveButton;
    TextView nextButton;

    ViewGroup footerContainer;
    private View footerView;

    private HListView addonListView;
    private TextView addonHintView;

    private Bitmap sourceBitmap;
    private Bitmap resultBitmap;

    private MyImageViewDrawableOverlay overlayView;

    /**
     * The first entry is pendingLabel, added in findViews, so a size of 1 means no real label has
     * been placed yet; addTagLabel stops adding once the size reaches 20.
     */
    private List<AnimateLabelView> labelViews = new ArrayList<AnimateLabelView>();
    /**
     * Kept hidden; addTagLabel reads its pointAtX and pointAtY as the spot for the next label.
     */
    private AnimateLabelView pendingLabel;
    /**
     * Set from outside through setEditingLabel; the next result with request code 8080 updates or
     * removes this label and then clears the field.
     */
    private AnimateLabelView editingLabel;

    /**
     * Created with the field, so the same listener instance is handed to the overlay in
     * setListeners.
     */
    private MyImageViewDrawableOverlay.OnDrawableEventListener drawableEventListener = new OverlayEventListener(this);
    /**
     * onBackPressed only finishes without asking when this is null and no label has been added.
     */
    private View selectedView = null;
    /**
     * The view last chosen through selectTextView; compared with equals to spot a repeat.
     */
    private TextView selectedTextView;


    private BottomSelectDialog confirmDialog;

    // Accessors used by the helper classes in the unnamed package.
    public static Context getContextOf(PhotoProcessActivity activity) {
        return activity.mContext;
    }

    /**
     * Every setter here returns the value it stores, so a helper can assign and use the value in
     * one expression.
     */
    public static Bitmap setSourceBitmap(PhotoProcessActivity activity, Bitmap sourceBitmap) {
        activity.sourceBitmap = sourceBitmap;
        return sourceBitmap;
    }

    public static View setSelectedView(PhotoProcessActivity activity, View selectedView) {
        activity.selectedView = selectedView;
        return selectedView;
    }

    public static AnimateLabelView setEditingLabel(PhotoProcessActivity activity, AnimateLabelView editingLabel) {
        activity.editingLabel = editingLabel;
        return editingLabel;
    }

    public static BottomSelectDialog setConfirmDialog(PhotoProcessActivity activity, BottomSelectDialog confirmDialog) {
        activity.confirmDialog = confirmDialog;
        return confirmDialog;
    }

    public static void applyLabelsEditable(PhotoProcessActivity activity, boolean hasEditable) {
        activity.setLabelsEditable(hasEditable);
    }

    public static boolean applySelectTextView(PhotoProcessActivity activity, TextView view) {
        return activity.selectTextView(view);
    }

    public static Bitmap getSourceBitmap(PhotoProcessActivity activity) {
        return activity.sourceBitmap;
    }

    public static Bitmap setResultBitmap(PhotoProcessActivity activity, Bitmap resultBitmap) {
        activity.resultBitmap = resultBitmap;
        return resultBitmap;
    }

    public static MyImageViewDrawableOverlay getOverlayView(PhotoProcessActivity activity) {
        return activity.overlayView;
    }

    public static HListView getAddonListView(PhotoProcessActivity activity) {
        return activity.addonListView;
    }

    public static TextView getAddonHintView(PhotoProcessActivity activity) {
        return activity.addonHintView;
    }

    public static View getFooterView(PhotoProcessActivity activity) {
        return activity.footerView;
    }

    public static AnimateLabelView getPendingLabel(PhotoProcessActivity activity) {
        return activity.pendingLabel;
    }

    public static void runInitAddonList(PhotoProcessActivity activity) {
        activity.initAddonList();
    }

    public static void runSaveResultImage(PhotoProcessActivity activity) {
        activity.saveResultImage();
    }

    public static String getClassNameOf(PhotoProcessActivity activity) {
        return activity.className;
    }

    public static List<AnimateLabelView> getLabelViews(PhotoProcessActivity activity) {
        return activity.labelViews;
    }

    /**
     * Returns the same mContext as getContextOf.
     */
    public static Context getActivityContextOf(PhotoProcessActivity activity) {
        return activity.mContext;
    }

    public static View getSelectedView(PhotoProcessActivity activity) {
        return activity.selectedView;
    }

    public static Activity getActivityOf(PhotoProcessActivity activity) {
        return activity.mActivity;
    }

    /**
     * Returns the same mActivity as getActivityOf.
     */
    public static Activity getHostActivityOf(PhotoProcessActivity activity) {
        return activity.mActivity;
    }

    public static BottomSelectDialog getConfirmDialog(PhotoProcessActivity activity) {
        return activity.confirmDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUri = getIntent().getData();

        // Runs before findViews registers the first label through EffectUtil.
        EffectUtil.clear();

        // Order matters. findViews looks up every view and creates overlayView.
        // setListeners and initAddonList then attach listeners and the adapter to those
        // views and would fail if they ran first.
        findViews();
        setListeners();

        initAddonList();

        // Both loads are asynchronous, so onCreate returns before any bitmap arrives; the first is
        // bounded to 640 by 640, the second uses the small-image loader and its own callback.
        ImageUtils.asyncLoadImage(this, imageUri, new PhotoLoadCallback(this), ADDONS_LARGE_SIZE,
                ADDONS_LARGE_SIZE, true);
        ImageUtils.asyncLoadSmallImage(this, imageUri, new PhotoBitmapCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_process;
    }

    private void findViews() {
        previewImage = (ImageView) findViewById(R.id.preview_image);

        imageContainer = (ViewGroup) findViewById(R.id.image_container);

        radioGroup = (RadioGroup) findView(R.id.nav_bar);
        radioFirst = (RadioButton) findViewById(R.id.nav_first);
        radioSecond = (RadioButton) findViewById(R.id.nav_second);

        addonListView = (HListView) findViewById(R.id.addon_list);
        addonHintView = (TextView) findViewById(R.id.addon_hint);

        footerContainer = (ViewGroup) findViewById(R.id.footer_container);
        saveButton = (TextView) findViewById(R.id.save_photo);
        nextButton = (TextView) findViewById(R.id.next_step);

        int displayWidth = DeviceUtils.getScreenWidth(this);
        int displayHeight = DeviceUtils.getScreenHeight(this);

        // Inflated with no parent, so layout params are set by hand before it is added to
        // imageContainer.
        View overlay = LayoutInflater.from(this).inflate(R.layout.drawable_overlay, null);

        overlayView = (MyImageViewDrawableOverlay) overlay.findViewById(R.id.drawable_overlay);
        // The overlay and the preview both get a square whose side is the screen width, e.g. 1080
        // by 1080 on a 1080-pixel-wide screen, so the two line up exactly.
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(displayWidth, displayWidth);
        overlayView.setLayoutParams(param);
        overlay.setLayoutParams(param);
        imageContainer.addView(overlay);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(displayWidth, displayWidth);
        previewImage.setLayoutParams(params);

        // The placeholder goes into labelViews first and is registered with EffectUtil at half the
        // overlay width on both axes, then hidden.
        pendingLabel = new PhotoTagLabelView(this, this);
        labelViews.add(pendingLabel);
        EffectUtil.addLabelEditable(overlayView, imageContainer, pendingLabel, overlayView.getWidth() / 2, overlayView.getWidth() / 2);

        pendingLabel.setVisibility(View.INVISIBLE);

        // The footer fills footer_container; the addon list and its hint start hidden.
        footerView = LayoutInflater.from(this).inflate(R.layout.effect_text, null);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        footerContainer.addView(footerView);
        footerView.setVisibility(View.VISIBLE);

        addonListView.setVisibility(View.GONE);
        addonHintView.setVisibility(View.GONE);

        mTitleBar.hideTitleBar();
    }

    private void setListeners() {
        saveButton.setOnClickListener(new BackClickListener3(this));

        radioGroup.setOnCheckedChangeListener(new ModeCheckListener(this));

        nextButton.setOnClickListener(new ProcessClickListener(this));

        // Passes the listener created with the field, not a new one.
        overlayView.setOnDrawableEventListener(drawableEventListener);

        overlayView.setSingleTapListener(new SingleTapListener(this));
    }

    private void saveResultImage() {
        Bitmap resultBitmap;
        // An ARGB_8888 bitmap the size of the overlay, 4 bytes per pixel, so 1080 by 1080 takes
        // about 4.7 MB.
        resultBitmap = Bitmap.createBitmap(overlayView.getWidth(), overlayView.getHeight(), Bitmap.Config.ARGB_8888);
        if (resultBitmap != null) {
            Canvas canvas = new Canvas(resultBitmap);
            RectF rect = new RectF(0, 0, overlayView.getWidth(), overlayView.getHeight());
            // A null source rect draws the whole sourceBitmap scaled into the overlay's rect, e.g.
            // a 640 by 640 image stretched to 1080 by 1080.
            canvas.drawBitmap(sourceBitmap, null, rect, null);
            // Runs after the photo is drawn, so whatever EffectUtil paints from the overlay lands
            // on top of it.
            EffectUtil.applyOnSave(canvas, overlayView);
            // A fresh single-thread executor per save; shutdown lets the queued SaveCropRunnable
            // finish but accepts no further tasks.
            ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
            saveExecutor.execute(new SaveCropRunnable(this, resultBitmap));
            saveExecutor.shutdown();
        }
    }

    /**
     * Returns false when the same view is passed twice in a row, otherwise records the view and
     * returns true.
     */
    private boolean selectTextView(TextView view) {
        if (selectedTextView == null) {
            selectedTextView = view;
        } else {
            if (selectedTextView.equals(view)) {
                return false;
            }
        }
        selectedTextView = view;
        return true;
    }

    private void initAddonList() {
        // The adapter is built over EffectUtil.addonList, so it shows whatever that shared list
        // holds.
        PhotoAddonAdapter addonAdapter = new PhotoAddonAdapter(this, this, EffectUtil.addonList,
                R.layout.photo_addon_item);
        addonListView.setAdapter(addonAdapter);
        addonListView.setOnItemClickListener(new AddonItemClickListener(this));
    }

    private void addTagLabel(TagItem label) {
        pendingLabel.setVisibility(View.INVISIBLE);
        // The cap counts the placeholder, so at most 19 real labels can be added; past that the
        // call still hides the placeholder and selects radioSecond.
        if (labelViews.size() < 20) {
            float x = pendingLabel.pointAtX;
            float y = pendingLabel.pointAtY;
            // When only the placeholder exists and it points at 0,0, the label goes near the
            // centre: for an overlay 1080 wide, x is 1080/2 - 10 = 530 and y is 540.
            if (labelViews.size() <= 1 && x == 0 && y == 0) {
                x = overlayView.getWidth() / 2 - 10;
                y = overlayView.getWidth() / 2;
            }
            AnimateLabelView label2 = new PhotoLabelView(this, this);
            label2.initWithTagItemWithXY(label);
            EffectUtil.addLabelEditable(overlayView, imageContainer, label2, (int) x, (int) y);
            labelViews.add(label2);
        }
        // Runs whether or not a label was added.
        selectTextView(radioSecond);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 8080 carry a TagItem extra; a result with no Intent is
        // ignored.
        if (8080 == requestCode && data != null) {
            TagItem label = (TagItem) data.getParcelableExtra("TagItem");
            // When a label is being edited, an empty tag removes it and a non-empty one replaces
            // its content; with no label being edited, only a non-empty tag adds a new one.
            if (editingLabel != null) {
                if (label.isEmpty()) {
                    EffectUtil.removeLabelEditable(overlayView, imageContainer, editingLabel);
                } else {
                    editingLabel.resetTagContent(label);
                }
                editingLabel = null;
            } else if (!label.isEmpty()) {
                addTagLabel(label);
            }
        } else if (9090 == requestCode && data != null) {
            String label = data.getStringExtra("PARAM_EDIT_TEXT");
            if (StringUtils.isNotEmpty(label)) {
                TagItem lable2 = new TagItem();
                lable2.setDefined(label);
                addTagLabel(lable2);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the placeholder each time the activity comes back to the front.
        pendingLabel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Finishes at once only when the placeholder is the sole label and nothing is selected;
        // any other state asks for confirmation first.
        if (labelViews.size() == 1 && labelViews.contains(pendingLabel) && selectedView == null) {
            finish();
        } else {
            // Stored in the field that getConfirmDialog exposes to the helper classes.
            confirmDialog = new BottomSelectDialog(mActivity, "确定", new PhotoCloseClickListener(this));
            confirmDialog.setTitle("真的要放弃此次编辑的标签/水印内容吗？(⊙o⊙)");
            confirmDialog.show();
        }
    }

    /**
     * Applies the flag to every non-null label, the placeholder included; a null or empty list
     * does nothing.
     */
    private void setLabelsEditable(boolean hasEditable) {
        if (labelViews != null && !labelViews.isEmpty()) {
            for (AnimateLabelView labelView : labelViews) {
                if (labelView != null) {
                    labelView.setEditAble(hasEditable);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycled after super.onDestroy and then nulled, so the accessors return null after this
        // point.
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
    }
}
