/*
 * Static entry point for image uploads through QiniuUpload, holding a shared static bucket, token
 * and last-update time. init passes the shared IQiniuDeal to QiniuUpload.init. Each upload call
 * builds a fresh QiniuUpload and keeps it in uploader so that cancelUpload can reach it.
 */
package com.garnonor.ecommerce.common.controller;

import android.graphics.Bitmap;

import com.garbera.basecode.util.qiniu.QiniuUpload;
import com.garbera.basecode.util.qiniu.face.IQiniuDeal;
import com.garbera.basecode.util.qiniu.face.IUploadImageCallback;

import java.util.ArrayList;
import java.util.Date;

import unnamed.QiniuTokenDeal;

public class QiniuUploadTool {

	private static IQiniuDeal qiniuDeal = new QiniuTokenDeal();
	private static QiniuUpload uploader;
	private static Date lastUpdateTime;
	private static String bucket;
	public static String token;


/**
 * Like setLastUpdateTime, this returns the value it just stored.
 */
public static String setBucket(String b){
        bucket = b;
		return bucket;
	}

	public static Date getLastUpdateTime(){
        return lastUpdateTime;
    }
    
    public static Date setLastUpdateTime(Date lastUpdateTime){
        QiniuUploadTool.lastUpdateTime = lastUpdateTime;
        return lastUpdateTime ;
    }

    public static String getBucket(){
        return bucket;
    }

    public static void init(){
        QiniuUpload.init(qiniuDeal);
    }

	/*
	 * 上传图片，参数为地址
	 * 
	 * @para imgUri="file:///..........."
	 */
	public static void updateImageByUri(ArrayList<String> imgUris,
			IUploadImageCallback callback) {
		// uploader is replaced on every call, so cancelUpload reaches only the most recently
		// started uploader; earlier ones are no longer referenced here.
		uploader = new QiniuUpload();
		uploader.updateImageByUri(imgUris, callback);
	}

	/*
	 * 上传图片，参数为bitmap
	 */
	public static void updateImageByBitmap(ArrayList<Bitmap> imgUris,
			IUploadImageCallback callback, ArrayList<String> mBlurStrings) {
		// mBlurStrings is passed through unchanged to QiniuUpload, as in updateImageByBytes.
		uploader = new QiniuUpload(); 
		uploader.updateImageByBitmap(imgUris, callback, mBlurStrings);
	}
	
	/*
	 * 上传图片，参数为bytes
	 */
	public static void updateImageByBytes(ArrayList<byte[]> imgUris,
			IUploadImageCallback callback, ArrayList<String> mBlurStrings) {
		uploader = new QiniuUpload();
		uploader.updateImageByBytes(imgUris, callback, mBlurStrings);
	}

	
	public static void cancelUpload(){
	    // Before any upload has started, uploader is null and this does nothing.
	    if(uploader != null)
	        uploader.cancelUpload();
	}

}
