/*
 * Caches response data per request URL in the RequestRecord table. updateRequest stores a record,
 * and getRequestRecord returns that record's data, or "" when the URL has none.
 */
package com.garnonor.ecommerce.common.db.database;

import com.garnonor.greendao.RequestRecord;
import com.garnonor.greendao.RequestRecordDao;

import java.util.List;

public class RequestRecordDB {
	   
	private static RequestRecordDao requestRecordDao=DBOpenHelper.getInstance().getDaoSession().getRequestRecordDao();
	
	public static void updateRequest(String Url,String data){
		RequestRecord requestRecord=new RequestRecord();
		requestRecord.setData(data);
		requestRecord.setUrl(Url);
		requestRecordDao.insertOrReplace(requestRecord);
	}
	
	public static String getRequestRecord(String Url){
		// When several rows match the URL, the data of the first one in the result list is
		// returned.
		List<RequestRecord> list=requestRecordDao.queryBuilder().where(RequestRecordDao.Properties.Url.eq(Url)).list();
		if(list!=null&&list.size()>0){
			return list.get(0).getData();
		}
		return "";
		
	}

}
