/*
 * Turns the order submission reply into a WeChat payment request. On success the d object's fields
 * are copied into a PayReq and sent through the PayManager's WeChat API, which is then
 * unregistered and cleared. On failure the registered callback gets onFailure, and if an API is
 * still held it is unregistered and cleared together with the callback.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.pay.PayManager;

  /**
   * 提交订单结果回调，请求微信支付
   */
  public class WechatPayCallBack extends NetCallBack
  {

    final PayManager payManager;

    public WechatPayCallBack(PayManager payManager)
    {
      this.payManager = payManager;
    }

    @Override
    public void callBack(Response response)
    {
      if (response.isSuccess())
      {
        JSONObject dataObj = response.getJsonObjectD();
        // A successful reply with an empty object, or one that arrives when no API is left on the
        // PayManager, sends nothing and calls no callback.
        if (!dataObj.isEmpty())
        {
          // 微信支付对象
          PayReq req = new PayReq();
          req.appId = dataObj.getString("appid");
          req.partnerId = dataObj.getString("partnerid");
          req.prepayId = dataObj.getString("prepayid");
          req.nonceStr = dataObj.getString("noncestr");
          req.timeStamp = dataObj.getString("timestamp");
          req.packageValue = dataObj.getString("package");
          req.sign = dataObj.getString("sign");
          // extData is a fixed string, not taken from the reply.
          req.extData = "app data";
          if (null != PayManager.getWxApi(this.payManager))
          {
            // The API is unregistered and dropped right after sending, so a later payment needs a
            // new API set on the PayManager; the callback stays registered for the outcome.
            PayManager.getWxApi(this.payManager).sendReq(req);
            PayManager.getWxApi(this.payManager).unregisterApp();
            PayManager.setWxApi(this.payManager, null);
          }
        }
      }
      else
      {
        if (null != PayManager.getCallBack(this.payManager))
        {
          PayManager.getCallBack(this.payManager).onFailure("未获取到订单信息");
        }
        if (null != PayManager.getWxApi(this.payManager))
        {
          PayManager.getWxApi(this.payManager).unregisterApp();
          PayManager.setWxApi(this.payManager, null);
          // The callback is cleared only inside this branch, so when no API is held it stays set
          // after onFailure.
          PayManager.setCallBack(this.payManager, null);
        }
      }
    }
  }
