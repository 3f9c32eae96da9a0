// Stand-in for the Alibaba IM SDK's chat screen: a plain list of the conversation's messages with an input box, customised by the app's bound advices.
package com.alibaba.mobileim.kit.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;

public class ChattingActivity extends FragmentActivity {

    public static final String EXTRA_CONTACT = "contactId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ChattingFragment fragment = new ChattingFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    public static class ChattingFragment extends Fragment implements Pointcut {
        private YWConversation conversation;
        private IMChattingPageOperateion operation;
        private IMChattingPageUI ui;
        private LinearLayout list;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            conversation = YWAPI.getIMKitInstance().getIMCore().getConversationService()
                    .getConversation(new EServiceContact(getArguments().getString(EXTRA_CONTACT), 0));
            operation = (IMChattingPageOperateion) AdviceBinder.createAdvice(PointCutEnum.CHATTING_FRAGMENT_POINTCUT, this);
            ui = (IMChattingPageUI) AdviceBinder.createAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, this);

            LinearLayout root = new LinearLayout(getActivity());
            root.setOrientation(LinearLayout.VERTICAL);
            View title = ui == null ? null : ui.getCustomTitleView(this, getActivity(), inflater, conversation);
            if (title == null) {
                TextView titleText = new TextView(getActivity());
                titleText.setText(conversation.getContactId());
                title = titleText;
            }
            root.addView(title);
            ScrollView scroll = new ScrollView(getActivity());
            list = new LinearLayout(getActivity());
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

            LinearLayout inputRow = new LinearLayout(getActivity());
            final EditText input = new EditText(getActivity());
            Button send = new Button(getActivity());
            send.setText("发送");
            inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            inputRow.addView(send);
            root.addView(inputRow);
            if (operation != null) {
                input.setText(operation.messageToSendWhenOpenChatting(this, conversation));
            }
            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = input.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        input.setText("");
                        conversation.getMessageSender().sendMessage(YWMessageChannel.createTextMessage(text), 0, null);
                    }
                }
            });

            conversation.setChangeListener(new Runnable() {
                @Override
                public void run() {
                    list.post(new Runnable() {
                        @Override
                        public void run() {
                            showMessages();
                        }
                    });
                }
            });
            if (savedInstanceState == null && operation != null) {
                YWMessage opening = operation.ywMessageToSendWhenOpenChatting(this, conversation);
                if (opening != null) {
                    conversation.getMessageSender().sendMessage(opening, 0, null);
                }
            }
            showMessages();
            return root;
        }

        @Override
        public void onDestroyView() {
            conversation.setChangeListener(null);
            super.onDestroyView();
        }

        private void showMessages() {
            list.removeAllViews();
            for (final YWMessage msg : conversation.readMessages()) {
                View view = msg.isCustom() && operation != null ? operation.getCustomMessageViewWithoutHead(this, msg, conversation) : null;
                if (view == null) {
                    TextView text = new TextView(getActivity());
                    text.setText(msg.getMessageBody().getContent());
                    view = text;
                }
                // Every received message, custom ones included, gets the left text background, and
                // this screen never asks for the image backgrounds or the default head image,
                // unlike the SDK's chat screen, which shows heads and images.
                int background = ui == null ? 0 : !msg.isMine() ? ui.getLeftTextMsgBackgroundResId()
                        : msg.isCustom() ? ui.getRightCustomMsgBackgroundResId(conversation) : ui.getRightTextMsgBackgroundResId();
                if (background != 0) {
                    view.setBackgroundResource(background);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (operation != null && !operation.onMessageClick(ChattingFragment.this, msg) && msg.isCustom()) {
                            operation.onCustomMessageClick(ChattingFragment.this, msg);
                        }
                    }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return operation != null && operation.onMessageLongClick(ChattingFragment.this, msg);
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = msg.isMine() ? Gravity.END : Gravity.START;
                list.addView(view, params);
            }
        }
    }
}
