/*
 * Reports an upload outcome: URL list, failure message, or cancellation.
 */
package com.garbera.basecode.util.qiniu.face;

import java.util.ArrayList;

public interface IUploadImageCallback
{
	void onSuccess(ArrayList<String> url);
	void onFail(String message);
	void onCancel();
}
