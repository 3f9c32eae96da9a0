/*
 * Abstract upload hook: subclasses supply the token fetch and each file's remote key, while both
 * byte conversions delegate to Utils by default.
 */
package com.garbera.basecode.util.qiniu.face;

import android.graphics.Bitmap;

import com.garbera.basecode.util.qiniu.Utils;

public abstract class IQiniuDeal
{
	/**
	 * Implementations hand the result to the given callback rather than returning it.
	 */
	public abstract void onGetToken(IGetTokenCallback callback);
	
	/** 返回byte */
	public byte[] compressBitmap(Bitmap bm)
	{
		return Utils.compressBitmap(bm);
	}
	/** 返回byte */
	public byte[] getBytesByUri(String uriStr)
	{
		return Utils.getFileBytes(uriStr);
	}

	/**
	 * 返回传给七牛服务器的key值,作用，可以自定义文件名称
	 */
	public abstract String getKey(String uriStr);
}
