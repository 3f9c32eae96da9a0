/*
 * Appends Qiniu image-processing query strings to image URLs on matching hosts. It picks a
 * fixed-box resize when both width and height are given and a single-side thumbnail when only one
 * is; getOnlyUrl strips any query.
 */
package com.garbera.basecode.util.qiniu;

import com.garbera.basecode.util.StringUtils;

public class QiniuUrlHelper {

	public static String getCustomImageUrl(String url, int w, int h) {
		if (StringUtils.isEmpty(url)) {
			return url;
		}
		String customUrl = url;
		// 没有给宽高时，返回原图
		if (h != 0 || w != 0) {
			// 需要准确的长和高
			if (h > 0 && w > 0) {
				// Example: w=200 and h=100 give url?imageView2/2/w/200/h/100/q/75/format/webp.
				customUrl = getQiniuUrl(url, w, h, 1);
			} else {
				// 需要指定长或高
				customUrl = getQiniuUrl(url, w, h, 2);
			}
		}

		return customUrl;

	}

	public static String getQiniuUrl(String url, int width, int height, int mode) {
		// URLs whose host doesn't match either substring come back unchanged.
		if (url.contains("img7.example") || url.contains("clouddn")) {
			// 均分裁切
			if (mode == 1) {
				url = url + "?imageView2/2/w/" + width + "/h/" + height + "/q/75/format/webp";
			} else if (mode == 2) {
				// 自适应裁切
				if (height == 0) {
					// Example: w=300 and h=0 give url?imageMogr2/strip/thumbnail/300x/format/webp;
					// a negative size in mode 2 adds nothing.
					url = url + "?imageMogr2/strip/thumbnail/" + width + "x/format/webp";
				} else if (width == 0) {
					url = url + "?imageMogr2/strip/thumbnail/x" + height + "/format/webp";
				}
			}
		}

		return url;
	}

	public static String getOnlyUrl(String url) {
		String myUrl = null;
		if (url != null) {
			int index = url.indexOf("?");
			// A "?" at index 0 is not treated as the start of a query, so the whole string is
			// returned.
			if (index > 0) {
				myUrl = url.substring(0, url.indexOf("?"));
			} else {
				myUrl = url;
			}
		}
		return myUrl;
	}

}
