/*
 * Opens a bottom dialog asking whether to clear the chat history. The dialog is stored on the
 * ChattingUICustomSample so that ClearChatConfirmListener can dismiss it after deleting every
 * message in the conversation.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.mobileim.conversation.YWConversation;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.mall.view.alibc.ChattingUICustomSample;

public class ClearChatClickListener implements View.OnClickListener {
        final ChattingUICustomSample sample;
        /**
         * Its activity is the dialog's context, so the fragment must be attached when the click
         * arrives, or getActivity returns null.
         */
        final Fragment fragment;
        final YWConversation conversation;

        public ClearChatClickListener(ChattingUICustomSample sample, Fragment fragment, YWConversation conversation) {
            this.sample = sample;
            this.fragment = fragment;
            this.conversation = conversation;
        }

        @Override
        public void onClick(View v) {
            // Each click builds a new dialog and replaces the stored one. It must be stored before
            // it is shown, because the confirm listener dismisses whatever getSelectDialog
            // returns.
            ChattingUICustomSample.setSelectDialog(sample, new BottomSelectDialog(fragment.getActivity(),
                    "清空", new ClearChatConfirmListener(this)));
            ChattingUICustomSample.getSelectDialog(sample).setTitle("是否清空聊天记录");
            ChattingUICustomSample.getSelectDialog(sample).show();

        }

    }
