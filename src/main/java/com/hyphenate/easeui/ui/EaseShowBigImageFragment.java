/*
 * Full-screen viewer for the image of a chat message passed in the fragment arguments under
 * "message". initData shows a local copy when the file exists. Otherwise it loads the remote url
 * directly or downloads the attachment through the chat client first, and any missing piece falls
 * back to default_res. Both loadImage overloads show loadingDialog until Glide finishes. The
 * rotate buttons decode the local file again at the current angle.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fh.baselib.widget.LoadingDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.util.UriUtils;

import java.io.FileNotFoundException;

/**
 * 显示大图的界面
 */
public class EaseShowBigImageFragment extends Fragment {
    private PhotoView imageView;
    /**
     * Placeholder shown when there is no message, no image body or no url, and also used as
     * Glide's error image.
     */
    private int default_res = R.drawable.ic_qr_place_holder;
    private String msgId;
    private EMMessage emMessage;
    private LoadingDialog loadingDialog;
    private ImageView rotateLeft;
    private ImageView rotateRight;
    /**
     * Absolute angle in degrees applied to the original bitmap; the click handlers keep it among
     * 0, 90, 180, 270 and 360.
     */
    private Float rotation = 0f;
    /**
     * Local uri of the image, set in initData even before the file exists; rotateImg reads nothing
     * else.
     */
    private Uri downloadUri;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_show_bigimage, container, false);
        findId(view);
        initData();
        return view;
    }

    private void findId(View view) {
        imageView = (PhotoView)view.findViewById(R.id.image);
        rotateLeft = (ImageView)view.findViewById(R.id.rotateLeft);
        rotateRight = (ImageView)view.findViewById(R.id.rotateRight);
        // Allows zoom up to six times and turns on the PhotoView gestures; a tap on the image
        // closes the host activity.
        imageView.setMaxScale(6f);
        imageView.enable();
        imageView.setOnClickListener(view1 -> getActivity().finish());
        rotateLeft.setOnClickListener(view1 -> {
            // Wrapping 0 to 360 first keeps the angle non-negative: from 0 a left turn gives 270,
            // and from 90 it gives 0.
            if(rotation == 0f){
                rotation = 360f;
            }
            rotation -= 90f;
            rotateImg();
        });
        rotateRight.setOnClickListener(view1 -> {
            // From 360 a right turn gives 90 rather than 450, so the value never climbs past 360.
            if(rotation == 360f){
                rotation = 0f;
            }
            rotation += 90f;
            rotateImg();
        });
    }
    private void rotateImg(){
        // downloadUri is only set when the message has a remote url, so a null uri skips the
        // turn and a missing file fails here.
        if (downloadUri == null) {
            return;
        }
        try {
            // The angle is absolute, so each click decodes the untouched file again and turns it
            // by the full value instead of turning what is on screen; two right clicks from 0
            // rotate the file by 180.
            Bitmap loadBitmap = BitmapFactory.decodeStream(getContext().getContentResolver().openInputStream(downloadUri));
            Matrix matrix = new Matrix();
            matrix.setRotate(rotation);
            Bitmap newImg = Bitmap.createBitmap(loadBitmap, 0, 0, loadBitmap.getWidth(), loadBitmap.getHeight(), matrix, true);
            Glide.with(getActivity()).load(newImg).into(imageView);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        loadingDialog = new LoadingDialog(getActivity());
        emMessage = getArguments().getParcelable("message");
        if (emMessage == null){
            imageView.setImageResource(default_res);
            return;
        }
        // Order of choice: no url gives the placeholder, an existing local file is shown directly,
        // and otherwise, given a message id, urls with the fixed prefix go straight to Glide while
        // all others are downloaded first.
        if (emMessage.getType() == EMMessage.Type.IMAGE) {
            EMImageMessageBody imgBody = (EMImageMessageBody) emMessage.getBody();
            msgId = emMessage.getMsgId();
            String url = imgBody.getRemoteUrl();
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(default_res);
            } else {
                Uri localUrlUri = imgBody.getLocalUri();
                downloadUri = localUrlUri;
                //获取本地路径
                if (UriUtils.isFileExistByUri(getActivity(), localUrlUri)) {
                    loadImage(imageView, localUrlUri);
                } else if (msgId != null) {
                    if (url.startsWith("https://images.photohost.example")){
                        loadImage(imageView, url);
                    }else {
                        downloadImage(msgId);
                    }
                } else {
                    imageView.setImageResource(default_res);
                }
            }
        } else {
            imageView.setImageResource(default_res);
        }
    }

    private void downloadImage(final String msgId) {

        // The message is fetched again by id, so the callback and download act on the stored copy,
        // while the fallbacks read the remote url from emMessage, the copy taken from the
        // arguments.
        final EMMessage msg = EMClient.getInstance().chatManager().getMessage(msgId);
        //需要下载数据并显示
        final EMCallBack callback = new EMCallBack() {

            @Override
            public void onSuccess() {
                // getActivity() is null once the fragment has detached, so a late callback is
                // skipped.
                runOnUi(() ->{
                        loadingDialog.dismiss();
                        Uri localUrlUri = ((EMImageMessageBody) msg.getBody()).getLocalUri();
                        if (UriUtils.isFileExistByUri(getActivity(),localUrlUri)) {
                            //本地图片存在
                            loadImage(imageView,localUrlUri);
                        }else {
                            EMImageMessageBody imgBody = (EMImageMessageBody) emMessage.getBody();
                            loadImage(imageView, imgBody.getRemoteUrl());
                        }
                });
            }

            @Override
            public void onError(int code, String message) {
                runOnUi(() -> {
                    loadingDialog.dismiss();
                    EMImageMessageBody imgBody = (EMImageMessageBody) emMessage.getBody();
                    loadImage(imageView, imgBody.getRemoteUrl());
                });
            }

            @Override
            public void onProgress(int progress, String status) {
                // Each progress event calls show, so the dialog stays up until onSuccess or
                // onError dismisses it.
                runOnUi(() -> {
                    loadingDialog.show();
                });
            }
        };
        //设置message的callback
        msg.setMessageStatusCallback(callback);
        //下载图片
        EMClient.getInstance().chatManager().downloadAttachment(msg);

    }

    /**
     * Checks for an activity both before posting and when the task finally runs, since the
     * fragment can detach while the task waits in the queue.
     */
    private void runOnUi(Runnable task) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (getActivity() != null) {
                    task.run();
                }
            });
        }
    }

    /**
     * Both listener methods return false, so Glide still puts the image, or default_res on
     * failure, into the view after the dialog closes; the String overload below works the same way
     * for remote urls.
     */
    private void loadImage(ImageView imageView, Uri url){
        loadingDialog.show();
        Glide.with(getActivity()).load(url).error(default_res).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadingDialog.dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingDialog.dismiss();
                return false;
            }
        }).into(imageView);
    }

    private void loadImage(ImageView imageView,String url){
        loadingDialog.show();
        Glide.with(getActivity()).load(url).error(default_res).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadingDialog.dismiss();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingDialog.dismiss();
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
}
