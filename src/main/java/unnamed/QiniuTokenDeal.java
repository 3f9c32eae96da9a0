/*
 * Supplies Qiniu upload details. It returns the cached upload token if that token was fetched
 * within the last 15 minutes; otherwise it fetches a new one through CommonNet, and TokenCallBack
 * delivers it. It also produces random object keys and compressed image bytes.
 */
package unnamed;

import android.graphics.Bitmap;

import com.garbera.basecode.util.BitmapUtil;
import com.garbera.basecode.util.qiniu.face.IGetTokenCallback;
import com.garbera.basecode.util.qiniu.face.IQiniuDeal;
import com.garnonor.ecommerce.common.controller.QiniuUploadTool;
import com.garnonor.ecommerce.common.net.CommonNet;

import java.util.Date;
import java.util.UUID;

public final class QiniuTokenDeal extends IQiniuDeal {
	
	@Override
	public void onGetToken(IGetTokenCallback callback) {
		//缓存的token在15分钟内有效
		if(QiniuUploadTool.getLastUpdateTime()!=null&&
				QiniuUploadTool.getLastUpdateTime().getTime()+900000L>=new Date().getTime()){
			callback.onGetQiniuToken(QiniuUploadTool.token, QiniuUploadTool.getBucket());
		}else {
			CommonNet.getInstance().getQiniuToken(new TokenCallBack(this, callback));
		}
	}

	@Override
	public String getKey(String xhId) {
		// The xhId argument plays no part in the key; the random UUID plus the current millis make
		// each key distinct.
		return UUID.randomUUID().toString()+"-"+System.currentTimeMillis()+".jpg";
	}
	
	@Override
	public byte[] compressBitmap(Bitmap bitmap) {
		return BitmapUtil.compressBitmap(bitmap);
	}

	//将本地路径的图片转为byte[]
	@Override
	public byte[] getBytesByUri(String uri){
		byte[] bytes = null;
		//将本地Uri转为Bitmap
		Bitmap bitmap = BitmapUtil.decodeBitmapFromLocalPath(uri, 640 , 0);
		// A decode that yields null returns null bytes. Otherwise, the bitmap is recycled right
		// after compression to free its pixels.
		if(bitmap != null) {
			bytes = compressBitmap(bitmap);
			bitmap.recycle();
		}
		return bytes;
	}

}
