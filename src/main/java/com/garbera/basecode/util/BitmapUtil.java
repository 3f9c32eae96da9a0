package com.garbera.basecode.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garbera.basecode.util.qiniu.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {
	/**
	 * Tag for the LogUtils calls below.
	 */
	private static String logTag = "BitmapUtil";

	/**
	 * Decodes the raw resource at full size and closes the stream afterwards. A null result from
	 * BitmapFactory means the data could not be decoded.
	 */
	public static Bitmap readBitmap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inInputShareable = true;
		opt.inPurgeable = true;
		InputStream is = context.getResources().openRawResource(resId);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * Returns null for a null bitmap. Otherwise it encodes JPEG at quality 80, which drops any
	 * alpha channel.
	 */
	public static byte[] compressBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int quality = 80;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
		byte[] bytes = bos.toByteArray();
		return bytes;
	}

	/**
	 * 字节数组生成bitmap
	 */
	public static Bitmap decodeStream(byte[] data){
		// data must be non-null, because ByteArrayInputStream needs an array. Bytes that cannot be
		// decoded give a null result.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is=new ByteArrayInputStream(data);  
		Bitmap bmp=BitmapFactory.decodeStream(is,null,opt);
		return bmp;
	}

	/**
	 * options must already hold outWidth and outHeight from a bounds-only decode. If both
	 * requested sizes are 0, the result is 1. A side whose request is not positive, or whose
	 * source already fits, adds no scaling; otherwise each ratio is rounded to the nearest integer
	 * and the larger one wins. Example: a 4000x3000 source with a 1000x1000 request gives ratios 4
	 * and 3, so 4, chosen by width. A 1400-wide source against a 1000 request rounds 1.4 to 1, so
	 * nothing scales.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int inSampleSize = 1;

        LogUtils.e(logTag, "source image height:"+ outHeight+" width:" + outWidth);
        LogUtils.e(logTag, "req height:"+ reqHeight+" width:" + reqWidth);

        if (reqWidth != 0 || reqHeight != 0) {
            int widthRatio = 1;
            int heightRatio = 1;
            // Records which side set the ratio. It stays 0 when neither ratio went above 1, and
            // the memory check then measures by width.
            int scaleType = 0;//0,not set;1,width;2,height
            if (reqWidth > 0 && outWidth > reqWidth) {
                widthRatio = Math.round((float) outWidth / (float) reqWidth);
                if (widthRatio > 1) {
                    scaleType = 1;
                }
            }
            if (reqHeight > 0 && outHeight > reqHeight) {
                heightRatio = Math.round((float) outHeight / (float) reqHeight);
                if (heightRatio > widthRatio) {
                    widthRatio = heightRatio;
                    scaleType = 2;
                }
            }

            inSampleSize = widthRatio;
            LogUtils.e(logTag, "first inSampleSize:" + inSampleSize);

            long totalMemory = Utils.getCurrentMemory();
            long maxMomery = Utils.getAppMaxMomery();
            LogUtils.e(logTag, "totalMemory:" + (totalMemory / 1024 / 1024) + "m maxMomery:" + (maxMomery / 1024 / 1024) + "m");

            // The memory step runs only when Utils reports a positive maximum. It then compares
            // the estimated bytes at the chosen factor with maxMomery minus totalMemory.
            if (maxMomery > 0) {
                // Bytes per pixel for inPreferredConfig. A config not listed keeps the value 1.
                int inPixels = 1;
                if (options.inPreferredConfig == Bitmap.Config.ALPHA_8) {
                    inPixels = 1;
                } else if (options.inPreferredConfig == Bitmap.Config.ARGB_4444) {
                    inPixels = 2;
                } else if (options.inPreferredConfig == Bitmap.Config.ARGB_8888) {
                    inPixels = 4;
                } else if (options.inPreferredConfig == Bitmap.Config.RGB_565) {
                    inPixels = 2;
                }

                //计算照片占用内存大小
                //如果为0，则按宽度计算
                int tempScaleType = 0;
                if (scaleType == 0) {
                    tempScaleType = 1;
                } else {
                    tempScaleType = scaleType;
                }
                int resultWidth = 0;
                int resultHeight = 0;
                // The deciding side is divided by inSampleSize and the other side keeps the aspect
                // ratio. Example: 4000x3000 at factor 4 gives 1000x750, which is 1,500,000 bytes
                // at 2 bytes per pixel.
                if (tempScaleType == 1) {
                    resultWidth = outWidth / inSampleSize;
                    resultHeight = outHeight * resultWidth / outWidth;
                } else if (tempScaleType == 2) {
                    resultHeight = outHeight / inSampleSize;
                    resultWidth = outWidth * resultHeight / outHeight;
                }
                long bitmapMemory = resultWidth * resultHeight * inPixels;

                //判断图片所需内存是否超过可用内存，如果超过可用内存，则限制图片大小
                long allowMemory = maxMomery - totalMemory;

                LogUtils.e(logTag, "bitmapMemory:" + bitmapMemory + " allowMemory:" + allowMemory);

                // When the estimate exceeds the headroom, wh is the number of pixels that fit. The
                // side length is solved from w*h = wh at the source aspect ratio, giving w =
                // sqrt(wh*outWidth/outHeight).
                if (bitmapMemory > allowMemory) {
                    long wh = allowMemory / inPixels;
                    LogUtils.e(logTag, "wh:" + wh);
                    if (tempScaleType == 1) {
                        // Example: a headroom of 1,000,000 bytes at 2 bytes per pixel gives wh =
                        // 500,000. Then 500,000*4000/3000 is 666,666 in long arithmetic, the
                        // square root gives 816, and round(4000/816) = 5 raises inSampleSize from
                        // 4 to 5.
                        resultWidth = (int) Math.sqrt(wh * outWidth / outHeight);
                        widthRatio = Math.round((float) outWidth / (float) resultWidth);
                        LogUtils.e(logTag, "resultWidth:" + resultWidth + " widthRatio:" + widthRatio);
                        // The memory-based factor applies only when the fitted side is at least
                        // 100 pixels, and it can only raise inSampleSize. Zero or negative
                        // headroom yields a side of 0, so the first factor stands; the recomputed
                        // bitmapMemory is only logged.
                        if (resultWidth >= 100) {
                            if (widthRatio > inSampleSize) {
                                inSampleSize = widthRatio;
                            }
                            resultHeight = resultWidth * outHeight / outWidth;
                            bitmapMemory = resultWidth * resultHeight * inPixels;
                            LogUtils.e(logTag, "resultBitmapMemory:" + bitmapMemory);
                        }
                    } else if (tempScaleType == 2) {
                        // Same fitting, done by height, when height set the first ratio.
                        resultHeight = (int) Math.sqrt(wh * outHeight / outWidth);
                        heightRatio = Math.round((float) outHeight / (float) resultHeight);
                        LogUtils.e(logTag, "resultHeight:" + resultHeight + " heightRatio:" + heightRatio);
                        if (resultHeight >= 100) {
                            if (heightRatio > inSampleSize) {
                                inSampleSize = heightRatio;
                            }
                            resultWidth = resultHeight * outWidth / outHeight;
                            bitmapMemory = resultWidth * resultHeight * inPixels;
                            LogUtils.e(logTag, "resultBitmapMemory:" + bitmapMemory);
                        }
                    }
                }
            }
        }
        return inSampleSize;
    }

	/**
	 * Set while a path decode runs; cleared on a normal return and when an OutOfMemoryError is
	 * caught.
	 */
	private static boolean decoding = false;

	/**
	 * Entry point that starts the retry counter at 0.
	 */
	public static synchronized Bitmap decodeBitmapFromLocalPath(String path, int reqWidth, int reqHeight) {

		return decodeBitmapFromLocalPath(path, reqWidth, reqHeight, 0);
	}

	/**
	 * time counts retries. With 0, one retry follows an OutOfMemoryError; with any other value,
	 * the error is rethrown as an IllegalArgumentException.
	 */
	public static synchronized Bitmap decodeBitmapFromLocalPath(String path, int reqWidth, int reqHeight, int time) {
		try {

			//设置正在解码中......
			if (decoding) {
				LogUtils.e(logTag, "线程冲突");
			}
			decoding = true;

			//去掉 file:// 前缀
			String fileName = path;
			if (fileName != null) {
				fileName = fileName.replace("file://", "");
			}

			// First decode with inJustDecodeBounds=true to check dimensions
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// This bounds-only pass fills outWidth and outHeight without allocating pixels.
			// RGB_565 is set before calculateInSampleSize so that its estimate uses 2 bytes per
			// pixel.
			options.inJustDecodeBounds = true;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			BitmapFactory.decodeFile(fileName, options);

			// Calculate inSampleSize
			options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			options.inInputShareable = true;
			options.inPurgeable = true;

			// The second pass decodes at the computed factor and can return null if the file
			// cannot be decoded. Only the angles 90, 180 and 270 from PhotoUtils.getBitmapDegree
			// trigger a rotation; for any other angle the bitmap is returned as decoded.
			Bitmap bitmap2 = BitmapFactory.decodeFile(fileName, options);
			// 按图片旋转角度处理
			switch (PhotoUtils.getBitmapDegree(fileName)) {
				case 90:
					bitmap2 = PhotoUtils.rotateBitmapByDegree(bitmap2, 90);
					break;
				case 180:
					bitmap2 = PhotoUtils.rotateBitmapByDegree(bitmap2, 180);
					break;
				case 270:
					bitmap2 = PhotoUtils.rotateBitmapByDegree(bitmap2, 270);
					break;
			}
			decoding = false;
			return bitmap2;
		} catch (OutOfMemoryError e) {
			// The flag is cleared first so the retry does not see a stale true, and System.gc()
			// only requests a collection. The retry recomputes inSampleSize, so it can pick a
			// larger factor if the memory figures from Utils have changed.
			decoding = false;
			if (time == 0) {
				LogUtils.e(logTag, "oom gc");
				System.gc();
				return decodeBitmapFromLocalPath(path, reqWidth, reqHeight, 1);
			} else {
				LogUtils.e(logTag, "oom 2times");
				throw new IllegalArgumentException("try to compress height or width for one time but fail");
			}
		}
	}

	/**
	 * Same two-pass scheme for a resource, without retry or rotation. inPreferredConfig is set
	 * only after calculateInSampleSize runs, so the estimate uses the default config of Options
	 * rather than RGB_565.
	 */
	public static Bitmap decodeBitmapFromResource(Resources res, int resId,
			int reqWidth, int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inInputShareable = true;
		options.inPurgeable = true;
		return BitmapFactory.decodeResource(res, resId, options);
	}
}
