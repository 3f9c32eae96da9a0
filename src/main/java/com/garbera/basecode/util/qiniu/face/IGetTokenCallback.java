package com.garbera.basecode.util.qiniu.face;

/**
 * Receives the Qiniu upload token as JSON together with the file key.
 */
public interface IGetTokenCallback
{
	/** 获取到七牛的token json: result */
	void onGetQiniuToken(String json,String key);
}
