/*
 * Shares images and mini-program cards through IWXAPI. register keeps one static instance and
 * registers it against the given context on each call; it must run before any share, because every
 * send goes through api. shareImage sends the bitmap with a 60x60 thumbnail. shareMiniProgram
 * loads a cover image with Glide and shrinks it to at most 128*1024 bytes, falling back to the
 * launcher icon, then sends the card.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyvitec.fresh_arrive.R;

import java.io.ByteArrayOutputStream;

public class WxShareHelper {
    private IWXAPI api;
    private Context context;
    /**
     * Public and static, so all callers share it; each register call replaces its context and api.
     */
    public static WxShareHelper instance;

    private byte[] compressThumb(Bitmap bitmap, boolean bRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the size here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (bRecycle) {
            // Passing true recycles the bitmap, so the caller must not use it afterwards.
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static WxShareHelper register(Context con) {
        if (instance == null) {
            instance = new WxShareHelper();
        }
        if (instance.api !=null) {
            // Any earlier registration is undone before registering again.
            instance.api.unregisterApp();
        }
        // The context is stored on the shared instance and held until the next register call.
        instance.context = con;
        instance.registerWx();
        return instance;
    }

    private String identity(String type) {
        return type;
    }

    private void registerWx() {
        String APP_ID = "YOUR_WX_APP_ID";
        // The final true argument turns on signature checking in createWXAPI.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    private boolean sendMedia(WXMediaMessage.IMediaObject media, Bitmap thumb,
                              int scene) {
        return sendMediaMessage(media, null, thumb, null, scene);
    }

    private boolean sendMediaMessage(WXMediaMessage.IMediaObject media, String title,
                                     Bitmap thumb, String description, int scene) {
        WXMediaMessage msg = new WXMediaMessage(media);
        if (title != null) {
            msg.title = title;
        }
        if (description != null) {
            msg.description = description;
        }
        if (thumb != null) {
            msg.thumbData = compressThumb(thumb, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in millis serves as the transaction string that tells one request from
        // another.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;

        return api.sendReq(req);
    }

    private void sendMiniProgram(WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Every mini-program request uses the same transaction string.
        req.transaction = identity("miniProgram");
        req.message = msg;
        // Scene 0 sends the card to a chat session.
        req.scene = 0;
        api.sendReq(req);

    }

    private byte[] compressToLimit(Bitmap bitmap){
        byte[] data = null;
        int quality = 100;
        // Makes up to ten tries, lowering quality by 5 each time, from 100 down to 55. The first
        // result of at most 128*1024 bytes is returned; if none fits, the full-quality result is
        // returned.
        for (int i = 0; i < 10; i++) {
            data = BitmapUtils.compressBitmap(bitmap, quality);
            if(data.length <=128*1024){
                data = BitmapUtils.compressBitmap(bitmap, quality);
                return data;
            }else{
                quality=quality-5;
                continue;
            }
        }
        return BitmapUtils.compressBitmap(bitmap, 100);
    }

    public void shareMiniProgram(final Context context, String id, String text, String imageUrl, String path) {
        final WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        // The web page set on the card, alongside the mini-program path.
        miniProgramObject.webpageUrl = "http://static.shop.example/download/app/download.html";
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObject.path = path;
        final WXMediaMessage message = new WXMediaMessage(miniProgramObject);
        // The id argument becomes the card's title, and text becomes its description.
        message.title = id;
        message.description = text;
        if (imageUrl != null) {
            // Glide loads asynchronously, so the card is sent from a listener callback, and this
            // method returns before the share happens.
            Glide.with(context).asBitmap().listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // If loading fails, the launcher icon becomes the thumbnail, so the card is
                    // still sent.
                    message.thumbData = BitmapUtils.bitmapToBytes(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
                    WxShareHelper.this.sendMiniProgram(message);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    String logMessage = "onResourceReady:" + resource.toString();
                    message.thumbData = compressToLimit(resource);
                    // If even the compression loop's result is larger than 128*1024 bytes, the
                    // launcher icon replaces it.
                    if (message.thumbData.length>128*1024) {
                        message.thumbData = BitmapUtils.compressBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher), 100);

                    }
                    WxShareHelper.this.sendMiniProgram(message);
                    return false;
                }
            }).load(imageUrl).preload(500, 500);
        } else {
            message.thumbData = BitmapUtils.bitmapToBytes(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
            sendMiniProgram(message);
        }
    }

    public boolean shareImage(Bitmap bitmap, int scene) {
        // The full bitmap goes into the image object, while a separate 60x60 scaled copy becomes
        // the thumbnail.
        WXImageObject imgObj = new WXImageObject(bitmap);

        Bitmap bmp = bitmap;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 60, 60, true);
        // The source bitmap is recycled right after scaling, so callers must not use it again.
        bmp.recycle();

        // sendMedia compresses and recycles the thumbnail, then returns whether sendReq accepted
        // the request.
        return sendMedia(imgObj, thumbBmp, scene);
    }

}
