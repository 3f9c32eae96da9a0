/*
 * Shows a full-width dialog where the user picks one value from each of up to two product spec
 * lists, then adds the matching variant to the cart or orders it. The constructor only stores the
 * product detail. onCreate builds the views, fills the two tag lists from the detail's specs and
 * builds lookup maps from them. The installed tag and layout listeners reach the private state
 * through the static accessors at the end. Those accessors store the chosen values and call
 * loadGoodsDetail, which refreshes stock and price from a cache or the network. Button clicks
 * check that every shown list has a choice, join the choices into a key, find the variant's goods
 * id and call the network layer.
 */
package com.garnonor.ecommerce.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.ui.LoadingDialog;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.widget.CounterView;
import com.garbera.framework.widget.flowlayout.TagAdapter;
import com.garbera.framework.widget.flowlayout.TagFlowLayout;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.mall.model.GoodsDetailEntity;
import com.garnonor.ecommerce.mall.model.GoodsStyle;
import com.garnonor.ecommerce.mall.model.OrderParams;
import com.garnonor.ecommerce.mall.model.StyleContainEntity;
import com.garnonor.ecommerce.mall.model.StyleEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.SpecFocusRunnable;
import unnamed.SpecTagAdapter;
import unnamed.SpecSizeTagAdapter;
import unnamed.SpecFirstTagClickListener;
import unnamed.SpecSecondTagClickListener;
import unnamed.SpecGlobalLayoutListener;
import unnamed.SureOrderCallBack;
import unnamed.AddToCartCallBack;
import unnamed.GoodsDetailCallBack;

/**
 * 商品规格选择对话框
 */
public class SpecSelectDialog extends Dialog implements
        View.OnClickListener {
    /**
     * Header views are looked up in bindGoodsInfo; updateGoodsDetail later rewrites the stock and
     * price text for the selected variant.
     */
    private SimpleDraweeView goodsImageView;
    private TextView selectionView;
    private TextView stockText;
    private TextView priceText;

    private Context context;
    private TagAdapter<String> firstStyleAdapter;
    private TagAdapter<String> secondStyleAdapter;
    private TagFlowLayout firstStyleLayout;
    private TagFlowLayout secondStyleLayout;
    /**
     * Taken from goodsDetail.getStyle() in initStyleLists; null or empty means the product has no
     * spec lists, and neither adapter is created.
     */
    private ArrayList<StyleEntity> styles;
    /**
     * Both value lists are filled once, in initStyleLists; the second stays empty unless there are
     * at least two specs, and validateSelection uses that emptiness to decide whether a second
     * choice is required.
     */
    private ArrayList<String> firstStyleValues = new ArrayList<String>();
    private ArrayList<String> secondStyleValues = new ArrayList<String>();
    /**
     * Maps each style_contain name to its contain list, so listeners can look up which values a
     * name covers.
     */
    private HashMap<String, ArrayList<String>> styleValuesMap = new HashMap<String, ArrayList<String>>();
    private HashMap<String, ArrayList<String>> styleNamesByValue = new HashMap<String, ArrayList<String>>();//key为第二列的规格值,value为包含该值的所有款式名
    private LoadingDialog loadingDialog;
    private String selectedStyle1;  // 第一列选中的规格
    private String selectedStyle2;  // 第二列选中的规格
    /**
     * Written by findGoodsStyleId as "first" or "first,second"; buyNow builds its own local key
     * instead.
     */
    private String goodsStyleKey = "";
    private GoodsDetailEntity goodsDetail;
    private ScrollView scrollView;
    /**
     * setSelectType can be called before onCreate has inflated the views, so
     * updateButtonVisibility does nothing until this is true and setupView applies the stored type
     * afterwards.
     */
    private boolean viewsReady = false;
    private int selectType; // 0显示加入购物车和立即购买,1确定即加入购物车,其他确定即立即购买
    private String goodsId;
    private CounterView counterView;
    private HashMap<String, GoodsDetailEntity> goodsDetailCache = new HashMap<String, GoodsDetailEntity>(); //缓存服务器返回的各商品详情（包括库存和价格）

    /**
     * Only stores the arguments; no view exists until onCreate runs.
     */
    public SpecSelectDialog(Context context, GoodsDetailEntity goodsDetail, String goodsId) {
        super(context, 2131296627);
        this.context = context;
        this.goodsId = goodsId;
        this.goodsDetail = goodsDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }

    /**
     * Safe to call before or after the dialog is shown; the visibility change is applied now or
     * later in setupView.
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
        updateButtonVisibility();
    }

    /**
     * Must run after initStyleLists, because it reads secondStyleValues; called earlier, the
     * reverse map would stay empty. Example: second values ["S","M"], entry A contains ["S"],
     * entry B contains ["S","M"], gives S to [A,B] and M to [B].
     */
    private void buildStyleMaps() {
        for (StyleContainEntity styleContain : goodsDetail.getStyle_contain()) {
            styleValuesMap.put(styleContain.getName(), styleContain.getContain());
        }
        String valueName;
        if (secondStyleValues != null) { //健壮性

            for (String styleValue1 : secondStyleValues) { //为第二列的各规格值建map
                ArrayList<String> styleNames = new ArrayList<String>();
                for (StyleContainEntity styleContain : goodsDetail.getStyle_contain()) {
                    valueName = styleValue1;
                    // indexOf on the list uses equals, so only whole-element matches count, not
                    // substrings.
                    if (styleContain.getContain().indexOf(valueName) >= 0) {
                        styleNames.add(styleContain.getName());
                    }
                }
                styleNamesByValue.put(styleValue1, styleNames);
            }
        }

    }

    private void setupView() {

        setContentView(2130968767);

        // 设置窗口属性，全屏宽
        Window window = this.getWindow();
        // Clearing the decor padding and setting MATCH_PARENT width lets the dialog span the
        // screen edge to edge, while the height wraps its content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);


        // Looked up before bindGoodsInfo, which calls setMax on it.
        counterView = (CounterView) findViewById(2131559289);

        findViewById(2131559294).setOnClickListener(this);
        findViewById(2131559293).setOnClickListener(this);
        findViewById(2131559292).setOnClickListener(this);
        findViewById(2131559291).setOnClickListener(this);
        findViewById(2131559277).setOnClickListener(this);
        // Set before updateButtonVisibility so a type passed earlier through setSelectType takes
        // effect now.
        viewsReady = true;
        updateButtonVisibility();
        // Order matters: bindGoodsInfo needs counterView, and buildStyleMaps needs the value lists
        // filled by initStyleLists.
        bindGoodsInfo();
        initStyleLists();  // 初始化规格
        buildStyleMaps();

        // The Handler binds to the calling thread's looper, so the runnable runs after onCreate
        // has returned.
        new Handler().post(new SpecFocusRunnable(this));
    }

    /**
     * 根据操作类型显示按钮
     */
    private void updateButtonVisibility() {
        if (viewsReady) {
            // Type 0 shows the two separate action views and hides the single confirm view; any
            // other type shows only the confirm view, whose action onClick picks from selectType.
            if (selectType == 0) {  //展示加入购物车和立即购买
                findViewById(2131559293).setVisibility(View.GONE);
                findViewById(2131559291).setVisibility(View.VISIBLE);
                findViewById(2131559292).setVisibility(View.VISIBLE);
            } else {
                findViewById(2131559293).setVisibility(View.VISIBLE);
                findViewById(2131559291).setVisibility(View.GONE);
                findViewById(2131559292).setVisibility(View.GONE);
            }
        }
    }

    private void bindGoodsInfo() {
        goodsImageView = (SimpleDraweeView) findViewById(2131559280);
        selectionView = (TextView) findViewById(2131559282);
        stockText = (TextView) findViewById(2131559283);
        priceText = (TextView) findViewById(2131559281);

        // Example: spec titles "颜色" and "尺码" give "请选择颜色 尺码 ", with a trailing space.
        StringBuffer selectStrBuffer = new StringBuffer("请选择");
        for (StyleEntity style : goodsDetail.getStyle()) {
            selectStrBuffer.append((style.getTitle() + " "));
        }
        selectionView.setText(selectStrBuffer.toString());
        stockText.setText(goodsDetail.getGoods().getStore() + "件库存");
        priceText.setText(context.getString(2131165550,
                goodsDetail.getGoods().getPrice()));

        BaseAdapterHelper.displayImageUrlViewSize(goodsImageView,goodsDetail.getGoods().getList_picture());
        // The counter cannot exceed the product-level stock until a variant's detail replaces it.
        counterView.setMax(goodsDetail.getGoods().getStore());
    }


    private void initStyleLists() {
        firstStyleLayout = (TagFlowLayout) findViewById(2131559285);
        secondStyleLayout = (TagFlowLayout) findViewById(2131559288);
        scrollView = (ScrollView) findViewById(2131559278);

        TextView pinkTitle = (TextView) findViewById(2131559284); //第一列标题
        TextView sizeTitle = (TextView) findViewById(2131559287); //第二列标题

        styles = goodsDetail.getStyle();  // 获取规格信息
        // Returning here leaves both layouts without adapters or click listeners, and both value
        // lists stay empty.
        if (styles == null || styles.size() == 0
                ) { //没有款式
            return;
        } else { //有款式
            // Only the first two specs are used; any further entries in styles are ignored.
            if (styles.size() >= 2) {
                pinkTitle
                        .setText(styles.get(0).getTitle());
                sizeTitle
                        .setText(styles.get(1).getTitle());
                firstStyleValues.addAll(styles.get(0).getName());
                secondStyleValues.addAll(styles.get(1).getName());
            } else {
                //单选
                pinkTitle
                        .setText(styles.get(0).getTitle());
                sizeTitle.setVisibility(View.GONE);
                firstStyleValues.addAll(styles.get(0).getName());
                secondStyleLayout.setVisibility(View.GONE); //第二列流式布局隐藏
                findViewById(2131559286).setVisibility(View.GONE); //分隔线隐藏
            }
        }

        // 创建第一个标签布局适配器
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both adapters receive the dialog so they can read the current selection through the
        // static accessors.
        firstStyleAdapter = new SpecTagAdapter(this,
                firstStyleValues, inflater);

        // 创建第二个标签布局适配器
        secondStyleAdapter = new SpecSizeTagAdapter(this,
                secondStyleValues, inflater);

        // 为两个标签布局设置适配器和标签点击监听器
        firstStyleLayout.setAdapter(firstStyleAdapter);
        secondStyleLayout.setAdapter(secondStyleAdapter);
        firstStyleLayout
                .setOnTagClickListener(new SpecFirstTagClickListener(SpecSelectDialog.this));

        secondStyleLayout
                .setOnTagClickListener(new SpecSecondTagClickListener(SpecSelectDialog.this));
        //监听scrollview的布局变化
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new SpecGlobalLayoutListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // hide keeps the dialog object alive, so the selections, counter and detail cache are
            // still there when it is shown again.
            case 2131559277:
            case 2131559294:
                hide();
                break;
            case 2131559291: //加入购物车
                // validateSelection returns true when a choice is missing, so the action runs only
                // when it returns false.
                if (!validateSelection()) {//select style first
                    addToCart();
                }
                break;
            case 2131559292: //立即购买
                if (!validateSelection()) {
                    buyNow();
                }
                break;
            case 2131559293:
                if (!validateSelection()) {
                    // Type 1 adds to the cart; every other non-zero type places an order.
                    if (selectType == 1) {
                        addToCart();  // 加入购物车
                    } else {
                        buyNow();
                    }
                }
                break;
        }
    }

    /**
     * 给出相应的msg弹出Toast提醒,若正常则返回false,若异常返回true
     */
    private boolean validateSelection() {
        // Example: two specs titled "颜色" and "尺码" with nothing chosen build "请选择颜色 尺码", which is
        // toasted, and the method returns true. With no specs at all, the message stays "请选择" and
        // the method returns false.
        String msg = "";
        StringBuffer tmpBuffer = new StringBuffer("请选择");
        if (StringUtils.isEmpty(selectedStyle1) && styles != null && styles.size() > 0) {
            tmpBuffer.append((styles.get(0)).getTitle());
        }
        // styles.get(1) cannot go out of range here, because secondStyleValues is only filled when
        // styles has at least two entries.
        if (secondStyleValues.size() > 0) {
            if (StringUtils.isEmpty(selectedStyle2)) {
                tmpBuffer.append(" ");
                tmpBuffer.append((styles.get(1)).getTitle());
            }
        }
        msg = tmpBuffer.toString();
        if (!msg.equals("请选择")) {
            ToastUtils.showShort(context, msg);
            return true;
        }
        return false;
    }

    /**
     * 立即购买
     */
    private void buyNow() {
        // The key must equal a GoodsStyle style_name exactly, for example "红" and "S" give "红,S".
        // With a single spec and nothing chosen for it, the key is null and nothing matches.
        String goodsStyleKey = selectedStyle1;
        if (!StringUtils.isEmpty(selectedStyle2)) {
            goodsStyleKey += ("," + selectedStyle2);
        }
        // 0 means no variant matched, and the method then ends without any message.
        int goodsStyleId = 0;
        for (GoodsStyle goodsStyle : goodsDetail.getAll_goods_style()) {
            if (goodsStyle.getStyle_name().equals(goodsStyleKey)) {
                goodsStyleId = goodsStyle.getGoods_id();
                break;
            }
        }

        if (goodsStyleId != 0) {
            // This checks the stock of the selected variant once updateGoodsDetail has copied it
            // into goodsDetail; before that, it checks the product-level stock.
            if (goodsDetail.getGoods().getStore() < 1) { //no more goods,throw msg
                ToastUtils.showShort(context, "(⊙o⊙)卖光啦~");
                return;
            } else if (StringUtils.isEmpty(UserConfig.getInstance().getToken())) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                int goodsCount = counterView.getCount();
                OrderParams order = new OrderParams();
                order.setGoods_num(String.valueOf(goodsCount));
                order.setGoods_id(String.valueOf(goodsStyleId));
                ArrayList<OrderParams> list = new ArrayList<OrderParams>();
                list.add(order);

                // One LoadingDialog is created lazily and reused; while it is showing, further
                // taps send no second order.
                if(loadingDialog == null){
                    loadingDialog = new LoadingDialog(context);
                }
                if(!loadingDialog.isShowing()){ //防止重复下单
                    loadingDialog.show("正在下单中,请稍候...");
                    CosmeticsNet.getInstance().confirmOrder(new SureOrderCallBack(this), list,
                            2, goodsId);
                }
            }
        }
    }

    /**
     *根据选定的规格获取对应的goodsStyleId
     */
    private int findGoodsStyleId() {
        // Returns the goods id of the first GoodsStyle whose style_name equals the key, or 0 if
        // none does; it also overwrites goodsStyleKey as a side effect.
        int goodsStyleId = 0;
        goodsStyleKey = selectedStyle1;
        if (!StringUtils.isEmpty(selectedStyle2)) {
            goodsStyleKey += ("," + selectedStyle2);
        }
        for (GoodsStyle goodsStyle : goodsDetail.getAll_goods_style()) {
            if (goodsStyle.getStyle_name().equals(goodsStyleKey)) {
                goodsStyleId = goodsStyle.getGoods_id();
                return goodsStyleId;
            }
        }
        return goodsStyleId;
    }

    /**
     * 加入购物车
     */
    private void addToCart() {
        // Same checks as buyNow, but there is no loading dialog around the cart request.
        int goodsStyleId = findGoodsStyleId();
        if (goodsStyleId != 0) {
            if (goodsDetail.getGoods().getStore() < 1) { //no more goods,throw msg
                ToastUtils.showShort(context, "(⊙o⊙)卖光啦~");
            } else if (StringUtils.isEmpty(UserConfig.getInstance().getToken())) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                int goodsCount = counterView.getCount();

                CosmeticsNet.getInstance().addShoppingCart(new AddToCartCallBack(this), goodsStyleId,
                        goodsCount, goodsId);
            }
        }
    }

    /**
     * 跟新商品详情
     */
    private void updateGoodsDetail(GoodsDetailEntity goodsDetailEntity) {
        // A response without goods leaves the shown stock, price and counter unchanged.
        if (goodsDetailEntity == null || goodsDetailEntity.getGoods() == null) { //没有数据
            return;              //无须再处理
        }
        float price = goodsDetailEntity.getGoods().getPrice();
        int count = goodsDetailEntity.getGoods().getStore();
        // Writing into the shared goodsDetail makes the stock checks in buyNow and addToCart see
        // the selected variant rather than the product.
        goodsDetail.getGoods().setStore(count);
        goodsDetail.getGoods().setPrice(price);
        stockText.setText(count + "件库存");
        priceText.setText(context.getString(2131165550, price));

        counterView.setMax(count);
        // Zero stock forces the counter to 0; otherwise the current count is kept after the new
        // maximum is set.
        counterView.setCount(count == 0 ? 0 : counterView.getCount()); //更新库存
    }

    /**
     * 异步查询库存
     */
    private void loadGoodsDetail(String goodsStyleId) {
        // The cache is keyed by the variant's goods id as a string. This class only reads it; the
        // callback gets the id and can reach the cache through getGoodsDetailCache.
        if (goodsDetailCache.containsKey(goodsStyleId)) {//缓存中存在，从缓存中拿
            updateGoodsDetail(goodsDetailCache.get(goodsStyleId));
        } else {  //缓存中不存，异步请求服务器
            CosmeticsNet.getInstance().getGoodsDetailSelect(new GoodsDetailCallBack(this,
                    goodsStyleId), goodsStyleId);
        }
    }

    /**
     * These static accessors let the listener and callback classes read and change private state;
     * they do no checks and hand out the live fields and collections.
     */
    public static Context getAppContext(SpecSelectDialog d) { return d.context; }
    public static TagFlowLayout getFirstStyleLayout(SpecSelectDialog d) { return d.firstStyleLayout; }
    public static TagFlowLayout getSecondStyleLayout(SpecSelectDialog d) { return d.secondStyleLayout; }
    public static ArrayList<String> getFirstStyleValues(SpecSelectDialog d) { return d.firstStyleValues; }
    public static ArrayList<String> getSecondStyleValues(SpecSelectDialog d) { return d.secondStyleValues; }
    public static HashMap<String, GoodsDetailEntity> getGoodsDetailCache(SpecSelectDialog d) { return d.goodsDetailCache; }
    public static String getGoodsId(SpecSelectDialog d) { return d.goodsId; }
    /**
     * Besides returning the id, this rewrites goodsStyleKey from the current selections.
     */
    public static int getGoodsStyleId(SpecSelectDialog d) { return d.findGoodsStyleId(); }
    public static SimpleDraweeView getImageView(SpecSelectDialog d) { return d.goodsImageView; }
    public static LoadingDialog getLoadingDialog(SpecSelectDialog d) { return d.loadingDialog; }
    public static ScrollView getScrollView(SpecSelectDialog d) { return d.scrollView; }
    public static String getSelectedStyle1(SpecSelectDialog d) { return d.selectedStyle1; }
    public static String getSelectedStyle2(SpecSelectDialog d) { return d.selectedStyle2; }
    /**
     * Setting a selection does not refresh any view or stock; callers call loadGoodsDetail or
     * updateGoodsDetail themselves.
     */
    public static void setSelectedStyle1(SpecSelectDialog d, String style) { d.selectedStyle1 = style; }
    public static void setSelectedStyle2(SpecSelectDialog d, String style) { d.selectedStyle2 = style; }
    public static TextView getSelectionView(SpecSelectDialog d) { return d.selectionView; }
    public static HashMap<String, ArrayList<String>> getStyleNamesByValue(SpecSelectDialog d) { return d.styleNamesByValue; }
    public static HashMap<String, ArrayList<String>> getStyleValuesMap(SpecSelectDialog d) { return d.styleValuesMap; }
    public static ArrayList<StyleEntity> getStyles(SpecSelectDialog d) { return d.styles; }
    /**
     * Goes through the cache first, so repeated picks of the same variant cause no new request.
     */
    public static void loadGoodsDetail(SpecSelectDialog d, String goodsStyleId) { d.loadGoodsDetail(goodsStyleId); }
    public static void updateGoodsDetail(SpecSelectDialog d, GoodsDetailEntity goodsDetailEntity) { d.updateGoodsDetail(goodsDetailEntity); }
}
