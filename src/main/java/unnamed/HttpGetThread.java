/*
 * Runs a blocking GET on its own thread and reads the whole body as UTF-8 text. It parses that
 * text as a JSON object and passes it to reqSuccess. A status other than 200 calls reqFail with
 * that status, and any exception calls reqFail with code 0. The finally block disconnects the
 * connection on every path.
 */
package unnamed;

import com.garbera.thirdLoginShareLibrary.HttpReqCallBack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class HttpGetThread extends Thread {
	final String urlString;
	final HttpReqCallBack callback;
	
	public HttpGetThread(String urlString, HttpReqCallBack callback) {
		this.urlString = urlString;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		HttpURLConnection urlConn = null;
		try {
			URL url = new URL(urlString);
			//创建一个Http连接
			urlConn = (HttpURLConnection) url.openConnection();
			//使用GET方法获取
			urlConn.setConnectTimeout(10*1000);
			urlConn.setRequestMethod("GET");
			urlConn.setUseCaches(false);
			urlConn.connect();
			int responseCode = urlConn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				// readLine strips line terminators, so the lines are joined with nothing between
				// them; for JSON a newline outside a string is only whitespace.
				BufferedReader in = new BufferedReader(new InputStreamReader(urlConn.getInputStream(), "utf-8"));
				StringBuffer result = new StringBuffer();
				String line = null;
				try {
					while ((line = in.readLine()) != null) result.append(line);
				} finally {
					in.close();
				}
				String jsonData = result.toString();
				urlConn.disconnect();

				// A body that is not a JSON object throws here, which the catch turns into
				// reqFail(0, ...).
				JSONObject obj = new JSONObject(jsonData);
				if (obj != null) {
					callback.reqSuccess(obj);
				} else {
					callback.reqFail(0,"网络请求异常！");
				}
			} else {
				// A 404 reply, for example, becomes reqFail(404, ...).
				callback.reqFail(urlConn.getResponseCode(),"网络请求异常！");
			}
		} catch (Exception e) {
			e.printStackTrace();
			callback.reqFail(0,"网络请求失败！");		
		} finally {
			if (urlConn != null) urlConn.disconnect();
		}
	}

}
