package com.hx.chat.ui.activity;

import com.hyphenate.easeui.ui.EaseBaseActivity;

/**
 * Base of the chat module's screens (chat, history), on the chat kit's base activity.
 */
public class BaseActivity extends EaseBaseActivity {
}
