/*
 * Shows a call-recording chat row with the recording's total length and its playback state.
 * onSetUpView writes the length once from the message's time attribute. onViewUpdate checks
 * whether the voice player's current message ID equals this message's ID, then reads the player's
 * position and its playing or paused state to pick the icon and the elapsed-time text. formatTimeS
 * and changeSeconds turn a count of seconds into "mm:ss", or "hh:mm:ss" once hours are present.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class EaseChatRowTelDetails extends EaseChatRow {
    private ImageView imagePlay;
    private TextView tvLength;
    private TextView tvTime;
    private EaseChatRowVoicePlayer voicePlayer;

    public EaseChatRowTelDetails(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        // onViewUpdate reads the current message ID, position and state from this player object to
        // decide how this row looks.
        voicePlayer = EaseChatRowVoicePlayer.getInstance(context);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_tel_details, this);
    }

    @Override
    protected void onFindViewById() {
        imagePlay = (ImageView) findViewById(R.id.imagePlay);
        tvLength = (TextView) findViewById(R.id.tv_length);
        tvTime = (TextView) findViewById(R.id.tvTime);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Only the row whose message ID matches the player's current ID shows progress. The
        // position is given in milliseconds, and integer division truncates it to whole seconds.
        if (msg.getMsgId().equals(voicePlayer.getCurrentPlayingId())){
            //获取当前进度
            int playTime = voicePlayer.getPlayer().getCurrentPosition() / 1000;
            //获取当前状态
            if (voicePlayer.isPlaying()){
                imagePlay.setBackgroundResource(R.drawable.icon_media_playing);
                // During the first second playTime is 0, so the "电话录音" label is shown instead of
                // "00:00".
                if (playTime > 0){
                    tvTime.setText(formatTimeS(playTime));
                }else {
                    tvTime.setText("电话录音");
                }
            }else if (voicePlayer.isPause()){
                imagePlay.setBackgroundResource(R.drawable.icon_media_pause);
                if (playTime > 0){
                    tvTime.setText(formatTimeS(playTime));
                }else {
                    tvTime.setText("电话录音");
                }
            }else {
                // If the message matches but the player is neither playing nor paused, the row
                // falls back to the idle play icon.
                imagePlay.setBackgroundResource(R.drawable.icon_media_play);
                tvTime.setText("电话录音");
            }
        }else {
            // Any row not tied to the player's current message gets the idle icon and label.
            tvTime.setText("电话录音");
            imagePlay.setBackgroundResource(R.drawable.icon_media_play);
        }
    }

    @Override
    protected void onSetUpView() {
        String duration = message.getStringAttribute(CommonParam.INSTANCE.getMSG_TIME(),"");
        if (TextUtils.isEmpty(duration)){
            tvLength.setText("");
        }else {
            // The duration attribute is read as whole seconds; for example "125" displays as
            // "02:05".
            tvLength.setText(formatTimeS(Long.parseLong(duration)));
        }
    }

    public static String formatTimeS(long time) {
        //将秒转换为00：00：00这样的格式
        StringBuffer stringBuffer = new StringBuffer();
        // Hours appear only when time is over 3600. For example 3725 gives hour 1 and appends
        // "01:".
        if(time > 3600){//先取得小时数
            int hour = (int) (time / 3600);
            stringBuffer.append((time/3600 < 10 ? "0" : "") + hour+":");
        }
        // The minutes come from the remainder after whole hours. For 3725, 3725 % 3600 = 125, and
        // 125 / 60 = 2.
        int minute = (int) ((time%3600)/60);//取得分钟数
        changeSeconds(time,minute,stringBuffer);
        return stringBuffer.toString();
    }

    private static void changeSeconds(long time, int minute, StringBuffer stringBuffer) {
        stringBuffer.append((minute < 10 ? "0" : "" ) + minute + ":");
        // The seconds are the remainder after whole minutes; for 3725 that is 125 % 60 = 5,
        // written as "05". Minutes and seconds are each padded to two digits.
        int second = (int) (((time%3600)%60));
        stringBuffer.append((second < 10 ? "0" : "") + second );
    }


}
