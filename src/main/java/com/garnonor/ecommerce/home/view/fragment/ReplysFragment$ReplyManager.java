package com.garnonor.ecommerce.home.view.fragment;

import com.garnonor.ecommerce.common.model.ReportEntity;
import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow$ReportCallbackListener;
import com.garnonor.ecommerce.home.model.ReplyEntity;

/**
 * Actions on replies that the fragment hands to its host.
 */
public interface ReplysFragment$ReplyManager {
        void replyTo(String targetId, String replyUid, String replyUName);

        void delReply(ReplyEntity entity);

        void showReplyDialog(String targetId, String replyUid, String replyUName);

        void report(ReportEntity entity, int type, ReportPopupWindow$ReportCallbackListener callbackListener);
    }
