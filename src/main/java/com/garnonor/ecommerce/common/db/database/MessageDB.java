/*
 * Static wrapper over the greenDAO Message table, scoped to the current uid from UserConfig. Each
 * message carries a group type (the constants below) and a read flag. The queries combine uid,
 * group type and read flag to list, count, mark or delete messages, and the lists come newest
 * first by time. The DAO is taken once when the class loads, so DBOpenHelper must be initialized
 * before this class is first used.
 */
package com.garnonor.ecommerce.common.db.database;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.greendao.Message;
import com.garnonor.greendao.MessageDao;

import java.util.List;

public class MessageDB {
	
	//表示消息组类型(1新粉丝、2新点赞、3新评论、4订单、5通知、6回复评论)
	public static final int MESSAGE_GROUP_TYPE_NEWFANS=1;
	public static final int MESSAGE_GROUP_TYPE_NEWLIKE=2;
	public static final int MESSAGE_GROUP_TYPE_NEWCOMMENT=3;
	public static final int MESSAGE_GROUP_TYPE_ORDER=4;
	public static final int MESSAGE_GROUP_TYPE_NOTICE=5;
	public static final int MESSAGE_GROUP_TYPE_RELLY=6;
	
	/**
	 * If DBOpenHelper is not yet initialized, getInstance throws here and the class fails to load.
	 */
	private static MessageDao messageDao=DBOpenHelper.getInstance().getDaoSession().getMessageDao();
	
	
	
	public static void insertList(List<Message> data){
		// Null or empty input is ignored. A message whose key already exists replaces the stored
		// row.
		if(data!=null&&data.size()>0){
			for(Message m:data){
				messageDao.insertOrReplace(m);
			}
		}
	}
	
	/**
	 * 根据消息组type获取相应消息组内容
	 * @param messageGroupType
	 * @return
	 */
	public static List<Message> getGroupMessage(int messageGroupType){
		// When uid is empty, this returns null rather than an empty list, so callers must check
		// for null.
		String uid=UserConfig.getInstance().getUid();
		if(!StringUtils.isEmpty(uid)){
			return messageDao.queryBuilder().where(
				MessageDao.Properties.UserId.eq(uid),MessageDao.Properties.MessageGroupType.eq(messageGroupType)).orderDesc(MessageDao.Properties.Time).list();
		}
		return null;
		
	}
	
	/**
	 * 根据消息组type获取相应消息组未读消息内容
	 * @param messageGroupType
	 * @return
	 */
	public static List<Message> getUnReadGroupMessage(int messageGroupType){
		String uid=UserConfig.getInstance().getUid();
		if(!StringUtils.isEmpty(uid)){
			// Same as getGroupMessage, but keeps only rows with IsRead false; it also returns null
			// for an empty uid.
			return messageDao.queryBuilder().where(
				MessageDao.Properties.UserId.eq(uid),MessageDao.Properties.IsRead.eq(false),MessageDao.Properties.MessageGroupType.eq(messageGroupType)).orderDesc(MessageDao.Properties.Time).list();
		}
		return null;
		
	}
	
	
	/**
	 * 根据消息组type获取相应消息组已读消息内容
	 * @param messageGroupType
	 * @return
	 */
	public static List<Message> getReadGroupMessage(int messageGroupType){
		String uid=UserConfig.getInstance().getUid();
		if(!StringUtils.isEmpty(uid)){
			return messageDao.queryBuilder().where(
				MessageDao.Properties.UserId.eq(uid),MessageDao.Properties.IsRead.eq(true),MessageDao.Properties.MessageGroupType.eq(messageGroupType)).orderDesc(MessageDao.Properties.Time).list();
		}
		return null;
		
	}
	
	/**
	 * 获得所有未读信息数量
	 * @return
	 */
	public static long getTotalUnreadCount(){
		
		String uid=UserConfig.getInstance().getUid();
		// Unlike the list methods, the count methods pass uid into the query as is, with no empty
		// check.
		return messageDao.queryBuilder().where(
				MessageDao.Properties.IsRead.eq(false),MessageDao.Properties.UserId.eq(uid)).count();
		
	}
	
	/**
	 * 获取对应groupType的未读消息数
	 * @param messageGroupType
	 * @return
	 */
	public static long getGroupUnreadCount(int messageGroupType){
		
		String uid=UserConfig.getInstance().getUid();
		return messageDao.queryBuilder().where(
				MessageDao.Properties.UserId.eq(uid),MessageDao.Properties.IsRead.eq(false),MessageDao.Properties.MessageGroupType.eq(messageGroupType)).count();
		
	}
	
	public static void setIsRead(String messageId){
		// messageId is the primary key; an unknown id does nothing.
		Message message=messageDao.load(messageId);
		if(message!=null){
			message.setIsRead(true);
			// Writes back the full row with only isRead changed.
			messageDao.insertOrReplace(message);
		}
	}
	
	/**
	 * 根据groupType把相应消息修改为已读
	 * @param messageGroupType
	 */
	public static void setIsReadGroup(int messageGroupType){
		String uid=UserConfig.getInstance().getUid();
		if(!StringUtils.isEmpty(uid)){
			// Marks every message of the group, already-read ones included, and writes each back
			// one at a time.
			List<Message> list=
				messageDao.queryBuilder().where(
					MessageDao.Properties.UserId.eq(uid),MessageDao.Properties.MessageGroupType.eq(messageGroupType)).list();
			if(list!=null&&list.size()>0){
				for(Message m:list){
					m.setIsRead(true);
					messageDao.insertOrReplace(m);
				}
			}
		}
		
		
	}
	
	
	/**
	 * 把当前uid下所未读消息修改为已读
	 */
	public static void setAllRead(){
		String uid=UserConfig.getInstance().getUid();
		if(!StringUtils.isEmpty(uid)){
			// Only unread messages are loaded, so rows that are already read are not rewritten.
			List<Message> list=
				messageDao.queryBuilder().where(
					MessageDao.Properties.UserId.eq(uid),MessageDao.Properties.IsRead.eq(false)).list();
			if(list!=null&&list.size()>0){
				for(Message m:list){
					m.setIsRead(true);
					messageDao.insertOrReplace(m);
				}
			}
		}
		
		
	}
	
	public static void deleteMessage(String dbId){
		 // Deletes by primary key, whatever the uid.
		 messageDao.deleteByKey(dbId);
	}
	
	/**
	 * 删除相应组类型所有消息
	 * @param messageGroupType
	 */
	public static void deleteGroup(int messageGroupType){
		String uid=UserConfig.getInstance().getUid();
		if(!StringUtils.isEmpty(uid)){
			// Rows are loaded first and then deleted one at a time. Other users' messages in the
			// same group stay.
			List<Message> list=messageDao.queryBuilder().where(
					MessageDao.Properties.UserId.eq(uid),MessageDao.Properties.MessageGroupType.eq(messageGroupType)).list();
			if(list!=null&&list.size()>0){
				for(Message m:list){
					messageDao.delete(m);
				}
			}
		}
	}
	
	public static void deleteAll(){
		 // Clears the whole table for every uid, not just the current one.
		 messageDao.deleteAll();
	}
	
	public static void updateMessage(Message message){
		// update writes an existing row by its key; unlike insertOrReplace, it never adds a new
		// row.
		messageDao.update(message);
	}

}
