/*
 * Holds the app's server addresses and endpoint URLs as string constants, plus a build flag and a
 * preference key. Each endpoint is one of three base addresses with a path appended.
 * BASE_SERVER_COSMETIC has no trailing slash, so its paths start with "/". BASE_SERVER_COMMUNITY
 * ends in "/", so its paths start without one. Keep that pairing when adding an endpoint, or the
 * joined URL gets a doubled or missing slash. The share base ends in "?", so text appended to it
 * becomes the query string. A few paths, such as the category list, order detail and service-user
 * ones, end in "/", so anything appended to them becomes a further path segment.
 */
package com.garnonor.ecommerce.common.config;

/**
 * @ClassName:Configs
 * @Description:常量
 */
public class Configs {
    /**
     * This is a static final boolean set from a literal, so it is a compile-time constant. Java
     * copies its value into every class that reads it, so a change only takes effect once those
     * classes are recompiled. Branches guarded by it may also be dropped at compile time.
     */
    public static final boolean isTest = false;
    /*美妆服务器地址*/
    public static final String BASE_SERVER_COSMETIC = "http://api3.shop.example:28888";
    /*社区服务器地址*/
    public static final String BASE_SERVER_COMMUNITY = "http://api5.shop.example:13333/";
    /*服务器分享地址*/
    public static final String Base_SERVER_SHAREURL = "http://share.shop.example:25555/share?";


    /**
     * Its value equals its own name. Every String constant here is built only from literals and
     * other constants, so each is a compile-time constant that gets inlined into the classes using
     * it. Editing a base address or a path therefore reaches callers only after they are rebuilt.
     * Constants that share a path still resolve to the same URL: ADD_SHOPPINGCART and
     * ADD_GOODS_NUMS both end in "/api/cart/autoincr".
     */
    public static final String PREF_HASNEWVERSION = "PREF_HASNEWVERSION";
    /**
     * ==================美妆接口begin==========================
     */

    /*获取热销产品的接口*/
    public static final String GET_COSMETIC_HOTLIST = BASE_SERVER_COSMETIC + "/api/sale/hot";

    //获取爆款商品列表
    public static final String GET_HOT_GOODSLIST = BASE_SERVER_COSMETIC + "/api/salepromote/explosiongoodslist";
    /*获取美妆接口**/
    public static final String GET_COSMETIC_LIST = BASE_SERVER_COSMETIC + "/api/index/index";

    /**
     * 添加商品到购物车
     */
    public static final String ADD_SHOPPINGCART = BASE_SERVER_COSMETIC + "/api/cart/autoincr";

    /**
     * 获取购物车
     */
    public static final String GET_SHOPPINGCARTLIST = BASE_SERVER_COSMETIC + "/api/cart/goodslist";

    //自动增加购物车中商品数量
    public static final String ADD_GOODS_NUMS = BASE_SERVER_COSMETIC + "/api/cart/autoincr";

    /**
     * 移除购物车商品
     */
    public static final String DELETE_SHOPPINGCART = BASE_SERVER_COSMETIC + "/api/cart/deletegoods";

    /**
     * 修改商品购物车数量
     */
    public static final String UPDATE_GOODS_NUM = BASE_SERVER_COSMETIC + "/api/cart/updategoodsnum";

    /**
     * 自动减少数量接口
     */
    public static final String REDUCE_GOODS_NUM = BASE_SERVER_COSMETIC + "/api/cart/autodecr";


    /**
     * 移动到收藏
     */
    public static final String MOVE_TO_COLLECT = BASE_SERVER_COSMETIC + "/api/cart/movetocollect";

    /**
     * 获取美妆产品分类接口
     */
    public static final String GETCATEGORYLIST = BASE_SERVER_COSMETIC + "/api/sale/categorylist/";

    /**
     * 根据分类ID获取分类商品接口
     */
    public static final String GETCATEGORYLISTBYID = BASE_SERVER_COSMETIC + "/api/sale/listbycategoryid";

    /**
     * 加入收藏
     */
    public static final String ADD_COLLECTGOODS = BASE_SERVER_COSMETIC + "/api/collect/add";

    /**
     * 移除收藏
     */
    public static final String REMOVE_COLLECTGOODS = BASE_SERVER_COSMETIC + "/api/collect/cancel";

    /**
     * 获取收藏商品列表
     */
    public static final String GET_COLLECTGOODSLIST = BASE_SERVER_COSMETIC + "/api/collect/list";


    /**
     * 获取商品详情
     */
    public static final String GETGOODSDETAILS = BASE_SERVER_COSMETIC + "/api/sale/goodsdetail";

    /**
     * 添加评论
     */
    public static final String ADD_COMMENT = BASE_SERVER_COSMETIC + "/api/comment/add";

    /**
     * 获取所有评论
     */
    public static final String GET_ALLCOMMENT = BASE_SERVER_COSMETIC + "/api/comment/list";

    /*搜索关键字*/
    public static final String GET_KEYWORDS_SEARCH = BASE_SERVER_COSMETIC + "/api/sale/search";
    /*获取搜索关键字列表*/
    public static final String GET_KEYWORDS = BASE_SERVER_COSMETIC + "/api/sale/keyword";

    /**
     * 获取商品规格
     */
    public static final String GET_GOODS_SPEC = BASE_SERVER_COSMETIC + "/api/sale/goodsseparateinfo";

    /**
     * 获取猜你喜欢
     */
    public static final String GET_GOODS_LIKE = BASE_SERVER_COSMETIC + "/api/sale/like";

    /**
     * 获取地址列表
     */
    public static final String GET_ADDRESS_LIST = BASE_SERVER_COSMETIC + "/api/address/getaddrlist";

    /**
     * 添加地址
     */
    public static final String ADD_ADDRESS = BASE_SERVER_COSMETIC + "/api/address/addaddr";

    /**
     * 删除地址
     */
    public static final String DELETE__ADDRESS = BASE_SERVER_COSMETIC + "/api/address/deleteaddr";

    /**
     * 更新地址
     */
    public static final String UPDATE_ADDRESS = BASE_SERVER_COSMETIC + "/api/address/updateaddr";

    /**
     * 设置默认地址
     */
    public static final String SET_DETAULT_ADDRESS = BASE_SERVER_COSMETIC + "/api/address/updatedefaultaddr";

    /** ==================美妆接口end==========================*/

    /** 订单*/
    /**
     * 获取待评论列表
     */
    public static final String GET_WAITCOMMENTLIST = BASE_SERVER_COSMETIC + "/api/order/waitcommentgoods";

    /**
     * 获取订单列表
     */
    public static final String GET_ORDERLIST = BASE_SERVER_COSMETIC + "/api/order/list";

    /**
     * 添加订单
     */
    public static final String ADD_ORDER = BASE_SERVER_COSMETIC + "/api/order/add";

    /**
     * 删除订单
     */
    public static final String DELETE_ORDER = BASE_SERVER_COSMETIC + "/api/order/delete";

    /**
     * 取消订单
     */
    public static final String CANCLE_ORDER = BASE_SERVER_COSMETIC + "/api/order/cancel";

    //确认订单
    public static final String CONFIRM_ORDER = BASE_SERVER_COSMETIC + "/api/order/confirm";

    //微信支付
    public static final String PAY_WXPAY = BASE_SERVER_COSMETIC + "/payment/weixin/apppay";

    //微信支付后服务器异步通知回调
    public static final String PAY_WXPAY_BACK = BASE_SERVER_COSMETIC + "/payment/alipay/notify";

    //支付宝支付
    public static final String PAY_ALIPAY = BASE_SERVER_COSMETIC + "/payment/alipay/pay";

    //支付宝支付后服务器异步通知回调
    public static final String PAY_ALIPAY_BACK = BASE_SERVER_COSMETIC + "/payment/alipay/notify";

    //获取订单详情
    public static final String GET_ORDERDETAIL = BASE_SERVER_COSMETIC + "/api/order/detail/";

    //物流信息
    public static final String GET_EXPRESS = BASE_SERVER_COSMETIC + "/api/order/getexpress";

    //确认收货
    public static final String CONFIRM_RECEIVE = BASE_SERVER_COSMETIC + "/api/order/confirmreceive";

    //提醒发货
    public static final String REMINDSHIPPING = BASE_SERVER_COSMETIC + "/api/order/remindshipping";

     /** 售后*/

    /**
     * 获取退款原因列表
     */
    public static final String GET_REASONS = BASE_SERVER_COSMETIC + "/api/asservice/reasonlist";

    /**
     * 申请售后(退货、换货)
     */
    public static final String ADD_TUIKUAN = BASE_SERVER_COSMETIC + "/api/asservice/add";

    /**
     * 获取退款列表
     */
    public static final String GET_REFUND_LIST = BASE_SERVER_COSMETIC + "/api/asservice/mylist";

    /**
     * 获取退款详情
     */
    public static final String GET_REFUND_DETAIL = BASE_SERVER_COSMETIC + "/api/asservice/detail";

     /** 服务*/

    /**
     * 获取分配用户的联系客服信息
     */
    public static final String GET_SERVICE_USER = BASE_SERVER_COSMETIC + "/api/cservice/getusercsinfo/";

    /** 优惠-----------------------------------begin*/

    /*========优惠begin************/
     /*获取折扣商品列表*/
    public static final String GET_DISCOUNT_GOODSLIST = BASE_SERVER_COSMETIC + "/api/salepromote/discountgoodslist";
    /**
     * 获取满减商品列表
     */
    public static final String GET_FULLREDUCTION_GOODSLIST = BASE_SERVER_COSMETIC + "/api/salepromote/fullreductiongoodslist";

    //获取限时秒杀商品列表
    public static final String GET_SECKILL_GOODSLIST = BASE_SERVER_COSMETIC + "/api/salepromote/seckillgoodslist";

    //获取专场商品列表
    public static final String GET_SPECIAL_GOODSLIST = BASE_SERVER_COSMETIC + "/api/salespecial/goodslist";

    /**
     * ==================社区接口begin==========================
     */

    //获取聚合页
    public static final String HOME_RECMDS = BASE_SERVER_COMMUNITY + "home/index";

    //获取关注页
    public static final String HOME_FOCUS = BASE_SERVER_COMMUNITY + "home/careindex";

    //关注用户
    public static final String USER_CARE = BASE_SERVER_COMMUNITY + "my/careusers";

    //发表动态
    public static final String COMM_POST = BASE_SERVER_COMMUNITY + "community/add";

    //获取我的说说（上一条和下一条）
    public static final String COMM_LAST = BASE_SERVER_COMMUNITY + "community/lasts";

    //获取商品社区、动态（商品与动态2合1）列表
    public static final String COMM_INDEX = BASE_SERVER_COMMUNITY + "community/index";

    //我收藏的动态
    public static final String POST_COLLECTEDS = BASE_SERVER_COMMUNITY + "collect/dynamic";

    //搜索用户
    public static final String GET_SEARCH_USER = BASE_SERVER_COMMUNITY + "my/searchusers";
    //获取用户的好友推荐
    public static final String USER_RECMD_USERS = BASE_SERVER_COMMUNITY + "my/pushusers";

    //其他用户的喜欢
    public static final String USER_LIKE = BASE_SERVER_COMMUNITY + "home/otheruserlike";

    //标签首页
    public static final String LABEL_INDEX = BASE_SERVER_COMMUNITY + "label/index";

    //根据标签获取动态
    public static final String LABEL_DYNAMIC = BASE_SERVER_COMMUNITY + "label/dynamics";

    //推荐的标签动态
    public static final String LABEL_PUSHDY = BASE_SERVER_COMMUNITY + "label/pushdynamics";

    //搜索标签
    public static final String LABEL_SEARCH = BASE_SERVER_COMMUNITY + "label/search";

    //绑定第三方登陆
    public static final String ADD_THIRD_AUTH = BASE_SERVER_COMMUNITY + "user/bandopenauth";

    //######################### 专场  #########################
    //获取专场列表数据
    public static final String SPEC_INDEX = BASE_SERVER_COMMUNITY + "special/index";
    //收藏专场
    public static final String SPEC_COLLECT = BASE_SERVER_COMMUNITY + "special/collectspecial";
    //获取专场详情
    public static final String SPEC_DETAIL = BASE_SERVER_COMMUNITY + "special/detail";
    //删除说说评论
    public static final String SPEC_DELREPLY = BASE_SERVER_COMMUNITY + "special/deldynamicreply";
    //#文章详情界面
    public static final String SPEC_DYNAMIC = BASE_SERVER_COMMUNITY + "special/dynamicinfo";
    //###回复说说#
    public static final String SPEC_DYREPLY = BASE_SERVER_COMMUNITY + "special/replydynamic";
    //#收藏说说
    public static final String SPEC_DYCOLLECT = BASE_SERVER_COMMUNITY + "special/collectdynamic";
    //#点赞说说
    public static final String SPEC_DYLIKE = BASE_SERVER_COMMUNITY + "special/likedynamic";
    //#举报说说接口
    public static final String SPEC_DYREPORT = BASE_SERVER_COMMUNITY + "special/reportdynamic";
    //我收藏的专辑
    public static final String SPEC_COLLECTEDS = BASE_SERVER_COMMUNITY + "collect/special";

    /* #视频、我的推荐、视频详情 */
    //视频首页
    public static final String VIDEO_INDEX = BASE_SERVER_COMMUNITY + "video/index";
    //视频详情
    public static final String VIDEO_DETAIL = BASE_SERVER_COMMUNITY + "video/detail";
    //视频收藏
    public static final String VIDEO_COLLECT = BASE_SERVER_COMMUNITY + "video/collect";
    //视频点赞
    public static final String VIDEO_LIKE = BASE_SERVER_COMMUNITY + "video/like";
    //回复
    public static final String VIDEO_REPLY = BASE_SERVER_COMMUNITY + "video/reply";
    //视频评论删除
    public static final String VIDEO_DELREPLY = BASE_SERVER_COMMUNITY + "video/delreply";
    //视频收藏列表
    public static final String VIDEO_COLLECTEDS = BASE_SERVER_COMMUNITY + "collect/video";
    //视频举报
    public static final String VIDEO_REPORT = BASE_SERVER_COMMUNITY + "video/report";
    //#########################

    /**
     * ==================社区接口end==========================
     */

     /** ==================个人信息接口begin==========================*/
    public static final String USER_OTHER = BASE_SERVER_COMMUNITY + "home/otheruser";
    //第三方登陆页绑定用户手机号
    public static final String THIRD_BAND_PHONE = BASE_SERVER_COMMUNITY + "user/regother";
    //获取所有的规定列表
    public static final String GET_RULES = BASE_SERVER_COMMUNITY + "my/communityrule";
    //获取用户的关注
    public static final String GET_MY_CARES = BASE_SERVER_COMMUNITY + "my/cares";
    //获取用户的粉丝
    public static final String GET_MY_FANS = BASE_SERVER_COMMUNITY + "my/fans";
    //获取其他用户的关注
    public static final String GET_OTHER_CARES = BASE_SERVER_COMMUNITY + "my/othercares";
    //获取其他用户的粉丝
    public static final String GET_OTHER_FANS = BASE_SERVER_COMMUNITY + "my/otherfans";
    //反馈意见
    public static final String FEEDBACK = BASE_SERVER_COMMUNITY + "my/feedback";
    //检测账号是否绑定第三方用户
    public static final String CHECK_THIRD_LOGIN = BASE_SERVER_COMMUNITY + "user/checkopenid";
    //获取用户第三方账号信息
    public static final String GET_USER_MANAGER = BASE_SERVER_COMMUNITY + "my/accountinfo";
    //修改设置信息
    public static final String SETTING_MESSAGE = BASE_SERVER_COMMUNITY + "my/settingsmod";
    //获取用户信息
    public static final String GET_USER_INFO = BASE_SERVER_COMMUNITY + "my/info";
    //获取用户个人信息界面的数据
    public static final String GET_PERSON_INFO = BASE_SERVER_COMMUNITY + "my/personinfo";
    //更新用户信息
    public static final String UPDATE_USER_INFO = BASE_SERVER_COMMUNITY + "my/personinfomod";
    //更改手机号
    public static final String CHANGE_PHONE = BASE_SERVER_COMMUNITY + "user/phonemod";
    //修改密码
    public static final String CHANGE_PWD = BASE_SERVER_COMMUNITY + "user/changepwd";
    //获取消息列表
    public static final String GET_USER_MESSAGE = BASE_SERVER_COMMUNITY + "my/notify";
    //发送验证码
    public static final String GET_VERIFYCODE = BASE_SERVER_COMMUNITY + "user/verifycode";
    //获取推荐用户
    public static final String GET_RECOMMEND_USER = BASE_SERVER_COMMUNITY + "my/pushusers";
    //用户登录
    public static final String LOGIN = BASE_SERVER_COMMUNITY + "user/login";
    //用户注册
    public static final String REGISTER = BASE_SERVER_COMMUNITY + "user/register";
    //检测电话号码是否可以注册
    public static final String REGISTER_CHECK = BASE_SERVER_COMMUNITY + "user/phonebyreg";

    //获取七牛token
    public static final String GET_QINIU_TOKEN = BASE_SERVER_COMMUNITY + "qiniu/gettoken";
    /** ==================个人信息接口end==========================*/

}
