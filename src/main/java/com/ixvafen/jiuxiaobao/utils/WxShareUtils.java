/*
 * Shares a web link with a title, description and thumbnail through the WeChat Open SDK, choosing
 * chat, timeline or favorites from the type value. When WeChat is not installed, nothing is sent
 * and a toast tells the user instead.
 */
package com.ixvafen.jiuxiaobao.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {

    /**
     * @param context
     * @param title   分享的标题
     * @param content 分享内容
     * @param bitmap  缩略图
     * @param type    类型   1好友   2朋友圈   3微信收藏
     * @param webUrl  跳转的地址
     */
    public static void shareWeb(Context context, String title, String content, Bitmap bitmap,
                                String webUrl, Integer type) {
        // 通过WXAPIFactory工厂，生成mWxapi接口
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // 如果到微信客户端获取信息，则表示当前设备没有安装微信
        boolean isInstallWeixin = msgApi.isWXAppInstalled();
        // The message is built and sent only when the WeChat client is present on the device.
        if (isInstallWeixin) {

            // 初始化一个WXWebpageObject，填写url
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webUrl;
            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            msg.setThumbImage(bitmap);

            // 构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // type is an Integer and is unboxed in these comparisons, so null throws a
            // NullPointerException; any value other than 1, 2 or 3 leaves scene at the request's
            // default.
            if (type == 1) {
                // 分享到好友
                req.scene = SendMessageToWX.Req.WXSceneSession;// 分享到聊天界面
            } else if (type == 2) {
                // 分享到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;// 分享到朋友圈
            } else if (type == 3) {
                // 分享到微信收藏
                req.scene = SendMessageToWX.Req.WXSceneFavorite;// 分享到微信收藏
            }
            // transaction字段用于唯一标识一个请求
            req.transaction = "webpage";
            // The webpage object, and through it the URL, reaches WeChat only through this
            // message.
            req.message = msg;

            // 调用api接口，发送数据到微信
            msgApi.sendReq(req);
        } else {
            ToolsUtils.toast(context, "您还没有安装微信");
        }
    }
}
