/*
 * Turns local image files into bitmaps or bytes for upload, and picks a decode sample size that
 * fits both a requested box and the remaining heap. The sized decode first reads the bounds, then
 * lets calculateInSampleSize choose a ratio from the requested size and a memory estimate. It then
 * decodes and rotates the result by the photo's recorded degree. The memory estimate relies on a
 * static cap that initMemoryInfo sets from an Activity; while that cap is zero, the estimate is
 * skipped. Raw file reads and JPEG compression return null instead of throwing.
 */
package com.garbera.basecode.util.qiniu;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garbera.basecode.util.LogUtils;
import com.garbera.basecode.util.PhotoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class Utils {

    public static String TAG = "QiniuBitmapUtil";

    public static Bitmap decodeBitmapFromLocalPath(String localPath) {
        String path = null;
        if (localPath != null) {
            path = localPath.replace("file://", "");
        }

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inInputShareable = true;
        options.inPurgeable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Any failure, including a missing file, is printed and yields null instead of an exception.
     */
    public static byte[] getFileBytes(String path) {
        byte[] data = null;
        try {
            File file = new File(path);
            LogUtils.e("Dev", "SSSSizes:" + file.length());

            FileInputStream fis;

            ByteArrayOutputStream bostream;

            fis = new FileInputStream(file);
            bostream = new ByteArrayOutputStream((int) file.length());

            // Uses at least one byte so an empty file still gets a usable buffer; with a
            // zero-length array, read returns 0 rather than -1 and the loop would not end.
            byte[] b = new byte[Math.max((int) file.length(), 1)];
            int len = 0;
            try {
                while ((len = fis.read(b)) != -1) {
                    bostream.write(b, 0, len);
                }
            } finally {
                fis.close();
            }
            bostream.close();

            data = bostream.toByteArray();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return data;
    }

    public static byte[] compressBitmap(Bitmap bitmap) {
        byte[] data = null;
        if (bitmap != null) {
            ByteArrayOutputStream ostream = new ByteArrayOutputStream();
            // Quality-100 JPEG, a format that has no alpha channel, so any transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
            data = ostream.toByteArray();
        }
        return data;
    }

    /**
     * Heap cap in bytes; it stays 0 until initMemoryInfo runs.
     */
    private static long maxMemory;
    /**
     * Set while a sized decode is in progress; finding it already set only logs a message.
     */
    private static boolean decoding = false;

    /**
     * Synchronized, so decodes run one at a time. isOutOfMemory counts attempts: the first call
     * passes 0, and after an OutOfMemoryError it requests gc and recurses with 1. A second
     * OutOfMemoryError becomes an IllegalArgumentException.
     */
    public static synchronized Bitmap decodeBitmapFromLocalPath(String localPath, int w, int h,
                                                                int isOutOfMemory) {
        Bitmap bitmap = null;
        String path = null;
        try {

            if (decoding) {
                LogUtils.e(TAG, "线程冲突");
            }
            decoding = true;

            if (localPath != null) {
                path = localPath.replace("file://", "");
            }

            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Set before sizing because calculateInSampleSize reads inPreferredConfig to estimate
            // 2 bytes per pixel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeFile(path, options);
            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, w, h);
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;

            options.inInputShareable = true;
            options.inPurgeable = true;
            bitmap = BitmapFactory.decodeFile(path, options);

            int degree = PhotoUtils.getBitmapDegree(path);
            // Only 90, 180 and 270 trigger a rotation; any other degree leaves the bitmap as
            // decoded.
            switch (degree) {
                case 90:
                    bitmap = PhotoUtils.rotateBitmapByDegree(bitmap, 90);
                    break;
                case 180:
                    bitmap = PhotoUtils.rotateBitmapByDegree(bitmap, 180);
                    break;
                case 270:
                    bitmap = PhotoUtils.rotateBitmapByDegree(bitmap, 270);
                    break;
                default:
                    break;
            }
            decoding = false;
        } catch (OutOfMemoryError e) {
            decoding = false;
            if (isOutOfMemory == 0) {
                LogUtils.e(TAG, "oom gc");
                // 手动提示gc
                System.gc();
                // gc后重试一次
                bitmap = decodeBitmapFromLocalPath(localPath, w, h, isOutOfMemory + 1);
            } else {
                LogUtils.e(TAG, "oom 2times");
                throw new IllegalArgumentException("try to compress height or width for one time but fail");
            }
        }
        return bitmap;
    }

    /**
     * Starts from the source-to-target ratio on whichever side needs more shrinking, then may
     * raise it if the estimated bitmap won't fit the free heap. Example: a 4000x3000 source with
     * w=h=1000 gives a width ratio of 4 and a height ratio of 3, so the result is 4, sized by
     * width.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int w, int h) {
        int inSampleSize = 1;

        final int height = options.outHeight;
        final int width = options.outWidth;
        int sw = 0, sh = 0;

        LogUtils.e(TAG, "source image height:" + height + " width:" + width);
        LogUtils.e(TAG, "req height:" + h + " width:" + w);

        // Both targets at 0 mean there is no target, so the result is 1 and the memory check is
        // skipped.
        if (w == 0 && h == 0) {
            return inSampleSize;
        }

        // 0 means neither side exceeds its target, 1 means sized by width, and 2 means the height
        // ratio was strictly larger, so sized by height.
        int widthFlag = 0;
        if (w > 0) {
            // width scale
            if (width > w) {
                widthFlag = Math.round((float) width / (float) w);
                inSampleSize = widthFlag;
                inSampleSize = inSampleSize > 1 ? inSampleSize : 1;
                widthFlag = 1;
            }
        }

        if (h > 0) {
            // height scale
            if (height > h) {
                int heightInSampleSize = Math.round((float) height / (float) h);
                if (heightInSampleSize > inSampleSize) {
                    inSampleSize = heightInSampleSize;
                    inSampleSize = inSampleSize > 1 ? inSampleSize : 1;
                    widthFlag = 2;
                }
            }
        }

        LogUtils.e(TAG, "first inSampleSize:" + inSampleSize);

        long currentMemory = getCurrentMemory();
        long appMemory = getAppMaxMomery();
        LogUtils.e(TAG, "totalMemory:" + currentMemory / 1024 / 1024 + "m maxMomery:" + appMemory / 1024 / 1024 + "m");

        // A cap of 0, the value before initMemoryInfo runs, skips the memory check.
        if (appMemory > 0) {
            int bytePerPiex = 1;
            if (options.inPreferredConfig == Bitmap.Config.ALPHA_8) {
                bytePerPiex = 1;
            } else if (options.inPreferredConfig == Bitmap.Config.ARGB_4444) {
                bytePerPiex = 2;
            } else if (options.inPreferredConfig == Bitmap.Config.ARGB_8888) {
                bytePerPiex = 4;
            } else if (options.inPreferredConfig == Bitmap.Config.RGB_565) {
                bytePerPiex = 2;
            }

            // When no shrink is needed, the estimate takes the width path at sample size 1.
            widthFlag = widthFlag == 0 ? 1 : widthFlag;
            if (widthFlag == 1) {
                // 按宽度压缩
                sw = width / inSampleSize;
                sh = height * sw / width;
            } else if (widthFlag == 2) {
                // 按高度压缩
                sh = height / inSampleSize;
                sw = width * sh / height;
            }
            // Continuing the example with RGB_565, a 1000x750 result at 2 bytes per pixel is
            // 1,500,000 bytes.
            long bitmapMemory = sw * sh * bytePerPiex;
            // Free heap is taken as the cap minus the heap the runtime has currently allocated.
            long allowMemory = appMemory - currentMemory;
            LogUtils.e(TAG, "bitmapMemory:" + bitmapMemory + " allowMemory:" + allowMemory);

            // 预判会不会oom
            if (bitmapMemory > allowMemory) {
                // 压缩图片的最小宽高。
                int targetImageWHmin = 100;

                // Pixels that fit. If only 600,000 bytes were free, that is 300,000 pixels, so
                // resultWidth = sqrt(300000*4000/3000) = 632 and the ratio is round(4000/632) = 6.
                // inSampleSize then rises from 4 to 6.
                long wh = allowMemory / bytePerPiex;
                LogUtils.e(TAG, "wh:" + wh);
                if (widthFlag == 1) {
                    int resultWidth = (int) Math.sqrt(wh * width / height);
                    int widthRatio = Math.round((float) width / (float) resultWidth);
                    LogUtils.e(TAG, "resultWidth:" + resultWidth + " widthRatio:" + widthRatio);

                    // Below 100 pixels the memory-based ratio is ignored and the first ratio is
                    // kept, even though the decode may still not fit.
                    if (resultWidth >= targetImageWHmin) {
                        if (widthRatio > inSampleSize) {
                            inSampleSize = widthRatio;
                        }
                        int resultHeight = resultWidth * height / width;
                        LogUtils.e(TAG,
                                "resultBitmapMemory:" + resultHeight * resultWidth * bytePerPiex);
                    }
                } else if (widthFlag == 2) {
                    // Same fit, solved for height because height set the first ratio.
                    int resultHeight = (int) Math.sqrt(wh * height / width);
                    int heightRatio = Math.round((float) height / (float) resultHeight);
                    LogUtils.e(TAG, "resultHeight:" + resultHeight + " heightRatio:" + heightRatio);

                    if (resultHeight >= targetImageWHmin) {
                        if (heightRatio > inSampleSize) {
                            inSampleSize = heightRatio;
                        }
                        int resultWidth = resultHeight * width / height;
                        LogUtils.e(TAG,
                                "resultBitmapMemory:" + resultHeight * resultWidth * bytePerPiex);
                    }
                }
            }

        }

        return inSampleSize;
    }

    public static long getAppMaxMomery() {
        return maxMemory;
    }

    public static long getCurrentMemory() {
        return Runtime.getRuntime().totalMemory();
    }

    /**
     * Must run before sized decodes for the memory check in calculateInSampleSize to apply.
     */
    public static void initMemoryInfo(Activity activity) {
        long appMemory = Runtime.getRuntime().maxMemory();
        ActivityManager aManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = aManager.getMemoryClass();
        int largeMemoryClass = aManager.getLargeMemoryClass();
        // Example: a memoryClass of 256 gives 268,435,456 bytes. maxMemory becomes the smaller of
        // this and Runtime.maxMemory, and the large memory class is only logged.
        long memoryClassBytes = memoryClass * 1024 * 1024;
        LogUtils.e("memoryInfo", "memoryClass:" + memoryClass + "m rootMemory:" + appMemory / 1024 / 1024 + "m LargeMemoryClass:"
                + largeMemoryClass);
        if (appMemory > memoryClassBytes) {
            appMemory = memoryClassBytes;
        }

        maxMemory = appMemory;
    }

}
