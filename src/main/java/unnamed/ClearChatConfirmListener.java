/*
 * Confirms clearing a chat: it deletes all messages through the conversation's message loader,
 * then dismisses the dialog stored on the sample.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.alibc.ChattingUICustomSample;

class ClearChatConfirmListener implements View.OnClickListener {
    
    final ClearChatClickListener parent;

    ClearChatConfirmListener(ClearChatClickListener clearChatClickListener) {
        parent = clearChatClickListener;
    }

    @Override
    public void onClick(View v) {
        parent.conversation.getMessageLoader().deleteAllMessage();
        // It dismisses the dialog currently stored on the sample, which is the one the last
        // ClearChatClickListener click created.
        ChattingUICustomSample.getSelectDialog(parent.sample).dismiss();
    }
}
