/*
 * Sets up one greenDAO session over a SQLite database for three entity DAOs: region, message and
 * request record. For each DAO, the constructor clones the config from the shared map and gives
 * the clone an identity scope of the requested type. It then builds the DAO bound to this session
 * and registers it under its entity class. clear() empties only the three identity scopes held in
 * those cloned configs.
 */
package com.garnonor.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig regionConfig;
    private final DaoConfig messageConfig;

    private final DaoConfig requestRecordConfig;

    private final RegionDao regionDao;
    private final MessageDao messageDao;

    private final RequestRecordDao requestRecordDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class
            <? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives each session its own config and identity scope instead of changing the
        // shared map entry; a map with no entry for a DAO class makes get return null, and clone
        // then throws NullPointerException.
        regionConfig = daoConfigMap.get(RegionDao.class).clone();
        regionConfig.initIdentityScope(type);

        messageConfig = daoConfigMap.get(MessageDao.class).clone();
        messageConfig.initIdentityScope(type);

        requestRecordConfig = daoConfigMap.get(RequestRecordDao.class).clone();
        requestRecordConfig.initIdentityScope(type);

        regionDao = new RegionDao(regionConfig, this);
        messageDao = new MessageDao(messageConfig, this);

        requestRecordDao = new RequestRecordDao(requestRecordConfig, this);

        // Registering by entity class lets the base session's generic calls, such as
        // insert(entity), find the matching DAO.
        registerDao(Region.class, regionDao);
        registerDao(Message.class, messageDao);

        registerDao(RequestRecord.class, requestRecordDao);
    }

    public void clear() {
        regionConfig.getIdentityScope().clear();
        messageConfig.getIdentityScope().clear();
        requestRecordConfig.getIdentityScope().clear();
    }

    public RegionDao getRegionDao() {
        return regionDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public RequestRecordDao getRequestRecordDao() {
        return requestRecordDao;
    }

}
