/*
 * Wraps each mall endpoint the app calls in one method: categories, goods, cart, favourites,
 * promotions, search, comments, orders, payment, after-sales and addresses. Each method assembles
 * the request parameters and hands them, with the caller's CallBackListener, to the shared
 * HttpHelper. Many methods put String parameters in a HashMap that feeds both UrlBuilder.buildUrl
 * and HttpHelper.get; some fetch a fixed URL; the rest post either such a map or a fastjson
 * JSONObject body. Every request method returns void, so the caller sees the outcome only through
 * the listener it passed. The only state is the singleton, reached through getInstance.
 */
package com.garnonor.ecommerce.mall.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.UrlBuilder;
import com.garnonor.ecommerce.common.http.CallBackListener;
import com.garnonor.ecommerce.common.http.HttpHelper;
import com.garnonor.ecommerce.mall.model.OrderParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CosmeticsNet {
	/**
	 * Private, so the only instance is the one getInstance creates.
	 */
	private CosmeticsNet() {
	}

	/**
	 * Null until the first getInstance call, then shared by every caller.
	 */
	private static CosmeticsNet instance;

	public static CosmeticsNet getInstance() {
		// Created lazily on the first call; later calls return the same object.
		if (instance == null) {
			instance = new CosmeticsNet();
		}
		return instance;
	}

	/**
	 * 获取商品分类列表
	 */
	public void getCategoryList(CallBackListener callBack) {
		String url = "http://api.mall.example:28888/api/sale/categorylist/";
		HttpHelper.getInstance().get(url, callBack);
	}

	/**
	 * 获取商品分类
	 * 
	 * @param callBack
	 * @param category_id
	 *            分类标记
	 * @param order_type
	 *            排序类型
	 * @param page
	 *            页
	 */
	public void getCategoryListById(CallBackListener callBack,
			String category_id, int order_type, int page) {

		// Both ints are turned into text with String.valueOf, so order_type 1 and page 2 go out as
		// "1" and "2". The same map is given to UrlBuilder and to HttpHelper.get.
		Map<String, String> map = new HashMap<String, String>();
		map.put("category_id", category_id);
		map.put("order_type", String.valueOf(order_type));
		map.put("page", String.valueOf(page));
		String url = UrlBuilder.buildUrl(
				"http://api.mall.example:28888/api/sale/listbycategoryid", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 商品详情
	 */
	public void getGoodsDetails(CallBackListener callBack, String goodsId,
			String saleId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goods_id", goodsId);
		// A null saleId becomes an empty string rather than a null value, so getGoodsDetails(cb,
		// "7", null) sends goods_id "7" and sale_id "".
		map.put("sale_id", saleId == null ? "" : saleId);
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/sale/goodsdetail",
				map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 获取猜你喜欢
	 */
	public void getGoodsLikes(CallBackListener callBack, String goodsId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goods_id", goodsId);
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/sale/like", map);
		// Only the URL built from the map is passed here; the map itself is not handed to
		// HttpHelper, unlike the get calls that take three arguments.
		HttpHelper.getInstance().get(url, callBack);
	}

	/**
	 * 添加商品至购物车
	 * 
	 * @param callBack
	 * @param goods_id
	 * @param goods_num
	 * @param app_in_source
	 */
	public void addShoppingCart(CallBackListener callBack, int goods_id,
			int goods_num, String app_in_source) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goods_id", String.valueOf(goods_id));
		map.put("goods_num", String.valueOf(goods_num));
		// app_in_source is put in exactly as given, with no null default of the kind
		// getGoodsDetails applies to sale_id.
		map.put("app_in_source", app_in_source);
		// Uses the same autoincr endpoint as addGoodsNum; this variant also sends app_in_source.
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/cart/autoincr", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 添加购物车商品的数量
	 * 
	 * @param callBack
	 * @param cartId
	 * @param num
	 */
	public void addGoodsNum(CallBackListener callBack, String cartId, int num) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goods_id", cartId);
		map.put("goods_num", String.valueOf(num));
		// Same endpoint and keys as addShoppingCart, minus app_in_source; num is converted to
		// text, so 3 is sent as "3".
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/cart/autoincr", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 减少购物车商品的数量
	 * 
	 * @param callBack
	 * @param cartId
	 * @param num
	 */
	public void reduceGoodsNum(CallBackListener callBack, String cartId, int num) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goods_id", cartId);
		map.put("goods_num", String.valueOf(num));
		// Mirrors addGoodsNum with identical parameters; only the endpoint differs, autodecr
		// instead of autoincr.
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/cart/autodecr", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/** 改变购物车产品数量 **/
	public void updateGoodsNum(CallBackListener callBack, String cartId, int num) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("goods_id", cartId);
		map.put("goods_num", String.valueOf(num));
		// Unlike the increment and decrement calls, no UrlBuilder URL is made. The map goes
		// straight to HttpHelper.post with the same goods_id and goods_num keys.
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/cart/updategoodsnum", map, callBack);
	}

	/** 购物车列表 **/
	public void getShoppingCartList(CallBackListener callBack) {
		String url = "http://api.mall.example:28888/api/cart/goodslist";
		HttpHelper.getInstance().get(url, callBack);
	}

	/**
	 * 删除购物车
	 * 
	 * @param callBack
	 * @param cartId
	 */
	public void deleteShoppingCart(CallBackListener callBack, String cartId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("cart_id", cartId);
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/cart/deletegoods", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 移入收藏夹
	 * 
	 * @param callBack
	 * @param list
	 */
	public void moveToCollect(CallBackListener callBack,
			ArrayList<OrderParams> list) {
		// The body is a single goods field that holds the whole list.
		JSONObject jsonObjectBody = new JSONObject();
		jsonObjectBody.put("goods", list);
		// Serializing the body to JSON text and parsing it back leaves only fastjson values. Each
		// OrderParams becomes a plain JSON object holding whatever fields fastjson serializes from
		// it, and the list becomes an array.
		Map map = (Map) JSON.parse(jsonObjectBody.toString());
		// The parsed result is cast to a raw Map, wrapped in a JSONObject and passed to post in
		// that form.
		JSONObject params = new JSONObject(map);
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/cart/movetocollect", params,
				callBack);
	}

	/**
	 * 添加商品收藏
	 */
	public void addCollectGoods(CallBackListener callBack, String sourceId) {
		// source_id is the only parameter; removeCollectGoods sends the same key to the cancel
		// endpoint.
		Map<String, String> map = new HashMap<String, String>();
		map.put("source_id", sourceId);
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/collect/add", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 取消商品收藏
	 */
	public void removeCollectGoods(CallBackListener callBack, String sourceId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("source_id", sourceId);
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/collect/cancel", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 获取收藏列表
	 */
	public void getCollectGoods(CallBackListener callBack, int page) {
		Map<String, String> map = new HashMap<String, String>();
		// The page size is fixed at 15 here, while every other call in this class that sends a
		// count uses 10.
		map.put("count", "15");
		map.put("page", String.valueOf(page));
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/collect/list", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 获取首页数据
	 */
	public void getCosmeticsList(CallBackListener callBack) {
		String url = "http://api.mall.example:28888/api/index/index";
		HttpHelper.getInstance().get(url, callBack);
	}

	/**
	 * 获取首页热卖商品
	 * 
	 * @param callBack
	 * @param page
	 */
	public void getCosmeticsHotList(CallBackListener callBack, int page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/sale/hot", map);
		// As in getGoodsLikes, only the URL is passed, so page reaches HttpHelper only through
		// what UrlBuilder built.
		HttpHelper.getInstance().get(url, callBack);
	}

	// 商品推广

	/**
	 * 秒杀列表
	 */
	public void getSecKillsList(CallBackListener callBack, String promote_id,
			int page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("count", "10");
		map.put("promote_id", promote_id);
		// Identical request to getHotsList with type 3: same keys, count 10 and endpoint.
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/salepromote/seckillgoodslist", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 按推广类型获取商品列表
	 */
	public void getHotsList(CallBackListener callBack, int type,
			String promote_id, int page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("count", "10");
		map.put("promote_id", promote_id);
		String url = "";
		// type picks the endpoint: 2, 3, 4 and 5 select the explosion, seckill, discount and
		// full-reduction goods lists, each with page, count 10 and promote_id. 106 switches to the
		// special goods list.
		switch (type) {
		case 2:
			url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/salepromote/explosiongoodslist", map);
			break;
		case 3:
			url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/salepromote/seckillgoodslist", map);
			break;
		case 4:
			url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/salepromote/discountgoodslist", map);
			break;
		case 5:
			url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/salepromote/fullreductiongoodslist", map);
			break;
		case 106:
			// For 106, promote_id is also copied into special_id before the URL is built. So type
			// 106 with promote_id "9" sends promote_id "9" and special_id "9", whereas
			// getSpecialList sends special_id alone.
			map.put("special_id", promote_id);
			url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/salespecial/goodslist", map);
			break;
		}
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 折扣列表
	 */
	public void getDiscountList(CallBackListener callBack, String promote_id,
			int page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("count", "10");
		map.put("promote_id", promote_id);
		// Same request as getHotsList with type 4.
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/salepromote/discountgoodslist", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 满减列表
	 */
	public void getCutFullList(CallBackListener callBack, String promote_id,
			int page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("count", "10");
		map.put("promote_id", promote_id);
		// Same request as getHotsList with type 5.
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/salepromote/fullreductiongoodslist", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 专场列表
	 */
	public void getSpecialList(CallBackListener callBack, String special_id,
			int page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("count", "10");
		map.put("special_id", special_id);
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/salespecial/goodslist", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	// 商品搜索

	/**
	 * 获取搜索商品关键词
	 * 
	 * @param callBack
	 */
	public void getKeyWord(CallBackListener callBack) {
		String url = "http://api.mall.example:28888/api/sale/keyword";
		HttpHelper.getInstance().get(url, callBack);
	}

	/**
	 * 商品搜索
	 * 
	 * @param callBack
	 * @param keyword
	 * @param order_type
	 *            排序类型
	 * @param page
	 */
	public void getSearchList(CallBackListener callBack, String keyword,
			int order_type, int page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("order_type", String.valueOf(order_type));
		map.put("count", "10");
		map.put("keyword", keyword);
		// Search goes out as a POST. The map holds keyword as given, order_type and page as text,
		// and count fixed at 10; it is handed to HttpHelper.post without a UrlBuilder URL.
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/sale/search", map, callBack);
	}

	/**
	 * 商品评论
	 * 
	 * @param callBack
	 * @param goodsId
	 */
	public void getCommentList(CallBackListener callBack, String goodsId,
			int page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("count", "10");
		// Comments are addressed by a source string of the form goods_<id>, so goodsId "42" gives
		// "goods_42". addComment builds the same string, so both must change together.
		map.put("source", "goods_" + goodsId);
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/comment/list", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 发表评论
	 * 
	 * @param callBack
	 * @param content
	 * @param goodsId
	 */
	public void addComment(CallBackListener callBack, String content,
			String goodsId) {
		// Both fields are plain strings, so the JSONObject is posted directly, without the
		// serialize-and-parse step used for the order bodies.
		JSONObject jsonObjectBody = new JSONObject();
		jsonObjectBody.put("source", "goods_" + goodsId);
		jsonObjectBody.put("content", content);
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/comment/add", jsonObjectBody,
				callBack);
	}

	/**
	 * 确认订单，计算价格
	 * 
	 * @param callBack
	 * @param list
	 *            id、商品id，num、数量
	 * @param type
	 * @param app_in_source
	 *            app进入来源
	 */
	public void confirmOrder(CallBackListener callBack,
			ArrayList<OrderParams> list, int type, String app_in_source) {
		JSONObject jsonObjectBody = new JSONObject();
		// type is stored as a JSON number; app_in_source is added as given.
		jsonObjectBody.put("type", type);
		jsonObjectBody.put("goods", list);
		jsonObjectBody.put("app_in_source", app_in_source);
		// Same serialize-and-parse step as moveToCollect, so goods reaches the server as an array
		// of plain JSON objects.
		Map map = (Map) JSON.parse(jsonObjectBody.toString());
		JSONObject params = new JSONObject(map);
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/order/confirm", params,
				callBack);
	}

	/**
	 * 提交订单
	 * 
	 * @param callBack
	 * @param list
	 *            id、商品id，num、数量
	 * @param addressId
	 *            地址
	 * @param payId
	 *            支付方式
	 * @param type
	 * @param app_in_source
	 *            app进入来源
	 */
	public void addOrder(CallBackListener callBack,
			ArrayList<OrderParams> list, int addressId, int payId, int type,
			String app_in_source) {
		// Carries the same type, goods and app_in_source as confirmOrder, plus address_id and
		// pay_id as JSON numbers. It then takes the same serialize-and-parse step before posting.
		JSONObject jsonObjectBody = new JSONObject();
		jsonObjectBody.put("type", type);
		jsonObjectBody.put("goods", list);
		jsonObjectBody.put("address_id", addressId);
		jsonObjectBody.put("pay_id", payId);
		jsonObjectBody.put("app_in_source", app_in_source);
		Map map = (Map) JSON.parse(jsonObjectBody.toString());
		JSONObject params = new JSONObject(map);
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/order/add", params,
				callBack);
	}

	/**
	 * 支付宝订单
	 * 
	 * @param callBack
	 * @param out_trade_no
	 */
	public void payAliPay(CallBackListener callBack, String out_trade_no) {
		JSONObject jsonObjectBody = new JSONObject();
		// The order number is prefixed with "dd-", so "123" is sent as "dd-123"; payWXPay applies
		// the same prefix.
		jsonObjectBody.put("out_trade_no", "dd-" + out_trade_no);
		HttpHelper.getInstance().post("http://api.mall.example:28888/payment/alipay/pay",
				jsonObjectBody, callBack);
	}

	/**
	 * 支付成功后响应通知，对支付成功后响应通知进行验证
	 * 
	 * @param paymentResult
	 *            结果
	 */
	public void payAliPayBack(CallBackListener callBack, String paymentResult) {
		JSONObject jsonObjectBody = new JSONObject();
		// The payment result text is forwarded unchanged, with source fixed to "app".
		jsonObjectBody.put("payment_result", paymentResult);
		jsonObjectBody.put("source", "app");
		HttpHelper.getInstance().post("http://api.mall.example:28888/payment/alipay/notify",
				jsonObjectBody, callBack);
	}

	/**
	 * 微信订单
	 * 
	 * @param callBack
	 * @param out_trade_no
	 */
	public void payWXPay(CallBackListener callBack, String out_trade_no) {
		JSONObject jsonObjectBody = new JSONObject();
		// Same "dd-" prefix and body as payAliPay, so "123" becomes "dd-123"; only the endpoint
		// differs.
		jsonObjectBody.put("out_trade_no", "dd-" + out_trade_no);
		HttpHelper.getInstance().post("http://api.mall.example:28888/payment/weixin/apppay", jsonObjectBody,
				callBack);
	}

	/**
	 * 支付成功后响应通知，对支付成功后响应通知进行验证
	 * 
	 * @param paymentResult
	 *            结果
	 */
	public void payWXPayBack(CallBackListener callBack, String paymentResult) {
		JSONObject jsonObjectBody = new JSONObject();
		// Builds the same payment_result and source body as payAliPayBack.
		jsonObjectBody.put("payment_result", paymentResult);
		jsonObjectBody.put("source", "app");
		HttpHelper.getInstance().post("http://api.mall.example:28888/payment/alipay/notify",
				jsonObjectBody, callBack);
	}

	/**
	 * 获取订单/申请退款中列表
	 * 
	 * @param callBack
	 * @param page
	 * @param type
	 *            订单类型
	 */
	public void getOrderList(CallBackListener callBack, int page, int type) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		// type is sent as its integer text with no range check, alongside page and the fixed count
		// of 10.
		map.put("type", String.valueOf(type));
		map.put("count", "10");
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/order/list", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 获取订单详情
	 * 
	 * @param callBack
	 * @param orderId
	 */
	public void getOrderDetails(CallBackListener callBack, String orderId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("order_id", orderId);
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/order/detail/", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 待评价订单商品列表
	 * 
	 * @param callBack
	 *            回调
	 * @param page
	 *            当前页
	 */
	public void getOrderCommentList(CallBackListener callBack, int page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("count", "10");
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/order/waitcommentgoods", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 获取收货地址列表
	 * 
	 * @param callBack
	 */
	public void getAddressLists(CallBackListener callBack) {
		String url = "http://api.mall.example:28888/api/address/getaddrlist";
		HttpHelper.getInstance().get(url, callBack);
	}

	/**
	 * 退款退货原因
	 * 
	 * @param callBack
	 */
	public void getReasons(CallBackListener callBack) {
		String url = "http://api.mall.example:28888/api/asservice/reasonlist";
		HttpHelper.getInstance().get(url, callBack);
	}

	/**
	 * 申请退货
	 * 
	 * @param callBack
	 * @param list
	 * @param service_reason
	 * @param source_id
	 */
	public void applyTuikuan(CallBackListener callBack,
			ArrayList<OrderParams> list, String service_reason, String source_id) {
		JSONObject jsonObjectBody = new JSONObject();
		// The goods go under return_goods rather than goods. The body then takes the same
		// serialize-and-parse step as moveToCollect before posting.
		jsonObjectBody.put("return_goods", list);
		jsonObjectBody.put("service_reason", service_reason);
		jsonObjectBody.put("source_id", source_id);
		Map map = (Map) JSON.parse(jsonObjectBody.toString());
		JSONObject params = new JSONObject(map);
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/asservice/add",
				params, callBack);
	}

	/**
	 * 我的退款、退货 列表
	 * 
	 * @param callBack
	 * @param page
	 *            当前页码
	 */
	public void getRefundLists(CallBackListener callBack, int page) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", String.valueOf(page));
		map.put("count", "10");
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/asservice/mylist", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 退款退货详情
	 * 
	 * @param callBack
	 * @param service_id
	 */
	public void getRefundDetail(CallBackListener callBack,
			String service_id) {
		JSONObject jsonObjectBody = new JSONObject();
		// A lookup sent as a POST with a JSONObject body holding only service_id, not as a GET
		// URL.
		jsonObjectBody.put("service_id", service_id);
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/asservice/detail",
				jsonObjectBody, callBack);
	}

	/**
	 * 新增地址
	 * 
	 * @param callBack
	 * @param consignee
	 *            收货人
	 * @param mobile
	 *            手机
	 * @param zipcode
	 *            邮编
	 * @param province_id
	 *            省id
	 * @param city_id
	 *            市id
	 * @param district_id
	 *            县或区id
	 * @param address
	 *            详细地址
	 */
	public void addAddress(CallBackListener callBack,
			String consignee, String mobile, String zipcode,
			String province_id, String city_id, String district_id,
			String address) {
		// Every field is put in as the caller gave it; the map is posted directly without a
		// UrlBuilder URL.
		Map<String, String> map = new HashMap<String, String>();
		map.put("consignee", consignee);
		map.put("mobile", mobile);
		map.put("zipcode", zipcode);
		map.put("province_id", province_id);
		map.put("city_id", city_id);
		map.put("district_id", district_id);
		map.put("address", address);
		// street_id is always sent as an empty string, since no parameter supplies it.
		map.put("street_id", "");
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/address/addaddr", map,
				callBack);
	}

	/**
	 * 修改收货地址
	 * 
	 * @param callBack
	 * @param addr_id
	 *            地址id
	 * @param consignee
	 *            收货人
	 * @param mobile
	 *            手机号码
	 * @param zipcode
	 *            邮编
	 * @param province_id
	 *            省id
	 * @param city_id
	 *            市id
	 * @param district_id
	 *            县或区id
	 * @param address
	 *            详细地址
	 */
	public void updateAddress(CallBackListener callBack,
			String addr_id, String consignee, String mobile,
			String zipcode, String province_id, String city_id,
			String district_id, String address) {
		Map<String, String> map = new HashMap<String, String>();
		// Same fields as addAddress plus addr_id, which picks the address to change; street_id is
		// again sent empty.
		map.put("addr_id", addr_id);
		map.put("consignee", consignee);
		map.put("mobile", mobile);
		map.put("zipcode", zipcode);
		map.put("province_id", province_id);
		map.put("city_id", city_id);
		map.put("district_id", district_id);
		map.put("address", address);
		map.put("street_id", "");
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/address/updateaddr", map,
				callBack);
	}

	/**
	 * 删除收货地址
	 * 
	 * @param callBack
	 * @param addr_id
	 */
	public void deleteAddress(CallBackListener callBack, int addr_id) {
		Map<String, String> map = new HashMap<String, String>();
		// addr_id arrives as an int here and is converted to text, whereas updateAddress takes it
		// already as a String.
		map.put("addr_id", String.valueOf(addr_id));
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/address/deleteaddr", map,
				callBack);
	}

	/**
	 * 设置默认地址
	 * 
	 * @param callBack
	 * @param addr_id
	 */
	public void setDefaultAddress(CallBackListener callBack, int addr_id) {
		Map<String, String> map = new HashMap<String, String>();
		// Same single addr_id parameter as deleteAddress, posted to the default-address endpoint.
		map.put("addr_id", String.valueOf(addr_id));
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/address/updatedefaultaddr", map,
				callBack);
	}

	/**
	 * 取消订单
	 * 
	 * @param callBack
	 * @param order_id
	 */
	public void cancelOrder(CallBackListener callBack, String order_id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("order_id", order_id);
		// Sent as a GET with order_id in the map, whereas confirmReceive, getExpress and
		// remindShipping post order_id in a JSONObject body.
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/order/cancel", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 确认收货
	 * 
	 * @param callBack
	 * @param order_id
	 */
	public void confirmReceive(CallBackListener callBack,
			String order_id) {
		JSONObject jsonObjectBody = new JSONObject();
		// order_id is the whole body; getExpress and remindShipping post the same shape to their
		// own endpoints.
		jsonObjectBody.put("order_id", order_id);
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/order/confirmreceive",
				jsonObjectBody, callBack);
	}

	/**
	 * 获取物流信息
	 * 
	 * @param callBack
	 * @param order_id
	 */
	public void getExpress(CallBackListener callBack, String order_id) {
		JSONObject jsonObjectBody = new JSONObject();
		jsonObjectBody.put("order_id", order_id);
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/order/getexpress",
				jsonObjectBody, callBack);
	}

	/**
	 * 提醒发货
	 * 
	 * @param callBack
	 * @param order_id
	 */
	public void remindShipping(CallBackListener callBack,
			String order_id) {
		JSONObject jsonObjectBody = new JSONObject();
		jsonObjectBody.put("order_id", order_id);
		HttpHelper.getInstance().post("http://api.mall.example:28888/api/order/remindshipping",
				jsonObjectBody, callBack);
	}

	public void getServiceUserInfo(CallBackListener service) {
		String url = "http://api.mall.example:28888/api/cservice/getusercsinfo/";
		// Fixed URL with no parameters; the listener is named service here but is passed on like
		// the others.
		HttpHelper.getInstance().get(url, service);
	}

	/**
	 * 获取商品详情的选择信息
	 */
	public void getGoodsDetailSelect(CallBackListener callBack, String goodsId) {
		Map<String, String> map = new HashMap<String, String>();
		// Takes only goods_id, the same key getGoodsDetails uses, without a sale_id.
		map.put("goods_id", goodsId);
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/sale/goodsseparateinfo",
				map);
		HttpHelper.getInstance().get(url, map, callBack);
	}

	/**
	 * 删除订单
	 * 
	 * @param callBack
	 * @param order_id
	 */
	public void deleteOrder(CallBackListener callBack,
			String order_id) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("order_id", order_id);
		// Same GET shape as cancelOrder, with order_id as the only parameter.
		String url = UrlBuilder.buildUrl("http://api.mall.example:28888/api/order/delete", map);
		HttpHelper.getInstance().get(url, map, callBack);
	}
}
