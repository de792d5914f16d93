/*
 * Stores app settings and cached data in one private SharedPreferences file through a lazily
 * created singleton, so init must run once with a Context before any getter or setter. Lists and
 * beans are written as Gson JSON strings under fixed keys and read back with Gson or JsonUtils,
 * while flags, counts and strings such as the token and user id are stored directly. Every setter
 * goes through one shared editor and commits at once, and clear wipes every key in the file.
 */
package com.ixvafen.jiuxiaobao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.jiuxiaobao.bean.AddressBean;
import com.ixvafen.jiuxiaobao.bean.KuaidiBean;
import com.ixvafen.jiuxiaobao.bean.LoginBean;
import com.ixvafen.jiuxiaobao.bean.MyLocationBean;
import com.ixvafen.jiuxiaobao.bean.NewAreaBean;
import com.ixvafen.jiuxiaobao.bean.SetBean;
import com.ixvafen.jiuxiaobao.bean.StyleBean;
import com.ixvafen.jiuxiaobao.bean.TimeBean;

import java.lang.reflect.Type;
import java.util.List;

/**
 * UTILS
 * @desc通用的工具类
 */
public class PreferenceUtils {
    /**
     * Name of the single preferences file; every key below is stored in it.
     */
    private static final String PREFERENCE_NAME = "_TushuoPreference";
    private static final String FreePageSize = "freePageSize";
    private static final String ADDRESSLIST = "addresslist";//地址
    private static final String KUAIDILIST = "kuaidilist";//快递公司
    private static final String STYLELIST = "stylelist";//分类
    private static final String STYLELIST_WEIXIU = "stylelist_weixiu";//分类2
    private static final String AREALIST= "arealist";//区域
    private static final String TIMEHUISHOULIST="timehuishouList";//回收时间
    private static final String TIMEWEIXIULIST="timeweixiuList";//维修时间
    private static final String LOCATION="location";
    private static final String userinfo="userinfo";// 用户信息
    private static final String TUIJIAN="tuijian";
    private static final String QQ="qq";
    private static final String WX="wx";
    private static final String SETBEAN="setbean";
    private static final String GUIDE="isGuide";
    private static final String TOKEN="token";
    private static final String USERID="id";



    /**
     * Static so every instance method reads the file opened by the first init call.
     */
    private static SharedPreferences mSharedPreference;
    /**
     * Created once in the constructor and reused by every setter; each setter commits its own
     * change immediately.
     */
    private SharedPreferences.Editor mEditor;
    private static PreferenceUtils mUtil;

    /**
     * Only the Context passed on the first init is used; later calls get the existing instance and
     * ignore their Context.
     */
    private PreferenceUtils(Context context) {
        mSharedPreference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPreference.edit();
    }
    /**
     * Synchronized so two threads calling init at the same moment cannot each build an instance
     * and overwrite the static preferences reference.
     */
    public synchronized static PreferenceUtils init(Context context) {
        if (mUtil == null) {
            mUtil = new PreferenceUtils(context);
        }
        return mUtil;
    }
    public void setAddressList(List<AddressBean> mList) {
        // An empty list is stored as "[]", and a null list becomes the JSON text "null", which
        // Gson turns back into null on reading.
        mEditor.putString(ADDRESSLIST, new Gson().toJson(mList));
        // commit writes to disk synchronously on the calling thread before returning.
        mEditor.commit();
    }
    public List<AddressBean> getAddressList() {
        List<AddressBean> mList = null;
        // The null default tells "never stored" apart from a stored empty list; both this case and
        // a stored null make the getter return null.
        String json = mSharedPreference.getString(ADDRESSLIST, null);
        if (json != null){
            // The anonymous TypeToken subclass keeps the generic element type at runtime; without
            // it Gson would not know to build AddressBean elements.
            Type type = new TypeToken<List<AddressBean>>() {
            }.getType();
            mList = new Gson().fromJson(json, type);
        }
        return mList;
    }
    /**
     * Same JSON-string pattern as the address list, under its own key; the getters below follow
     * the same null rules.
     */
    public void setKuaidiList(List<KuaidiBean> mList) {
        mEditor.putString(KUAIDILIST, new Gson().toJson(mList));
        mEditor.commit();
    }
    public List<KuaidiBean> getKuaidiList() {
        List<KuaidiBean> mList = null;
        String json = mSharedPreference.getString(KUAIDILIST, null);
        if (json != null){
            Type type = new TypeToken<List<KuaidiBean>>() {
            }.getType();
            mList = new Gson().fromJson(json, type);
        }
        return mList;
    }
    public void setStyleList(List<StyleBean> mList) {
        mEditor.putString(STYLELIST, new Gson().toJson(mList));
        mEditor.commit();
    }
    public List<StyleBean> getStyleList() {
        List<StyleBean> mList = null;
        String json = mSharedPreference.getString(STYLELIST, null);
        if (json != null){
            Type type = new TypeToken<List<StyleBean>>() {
            }.getType();
            mList = new Gson().fromJson(json, type);
        }
        return mList;
    }
    /**
     * Uses a separate key from setStyleList, so two StyleBean lists can be cached side by side
     * without overwriting each other.
     */
    public void setStyleListWeixiu(List<StyleBean> mList) {
        mEditor.putString(STYLELIST_WEIXIU, new Gson().toJson(mList));
        mEditor.commit();
    }
    public List<StyleBean> getStyleListWeixiu() {
        List<StyleBean> mList = null;
        String json = mSharedPreference.getString(STYLELIST_WEIXIU, null);
        if (json != null){
            Type type = new TypeToken<List<StyleBean>>() {
            }.getType();
            mList = new Gson().fromJson(json, type);
        }
        return mList;
    }
    public void setAreaList(List<NewAreaBean> mList) {
        mEditor.putString(AREALIST, new Gson().toJson(mList));
        mEditor.commit();
    }
    public List<NewAreaBean> getAreaList() {
        List<NewAreaBean> mList = null;
        String json = mSharedPreference.getString(AREALIST, null);
        if (json != null){
            Type type = new TypeToken<List<NewAreaBean>>() {
            }.getType();
            mList = new Gson().fromJson(json, type);
        }
        return mList;
    }
    /**
     * The two TimeBean lists are likewise kept under two distinct keys.
     */
    public void setTimehuishoulist(List<TimeBean> mList) {
        mEditor.putString(TIMEHUISHOULIST, new Gson().toJson(mList));
        mEditor.commit();
    }
    public List<TimeBean> getTimehuishoulist() {
        List<TimeBean> mList = null;
        String json = mSharedPreference.getString(TIMEHUISHOULIST, null);
        if (json != null){
            Type type = new TypeToken<List<TimeBean>>() {
            }.getType();
            mList = new Gson().fromJson(json, type);
        }
        return mList;
    }
    public void setTimeweixiulist(List<TimeBean> mList) {
        mEditor.putString(TIMEWEIXIULIST, new Gson().toJson(mList));
        mEditor.commit();
    }

    public List<TimeBean> getTimeweixiulist() {
        List<TimeBean> mList = null;
        String json = mSharedPreference.getString(TIMEWEIXIULIST, null);
        if (json != null){
            Type type = new TypeToken<List<TimeBean>>() {
            }.getType();
            mList = new Gson().fromJson(json, type);
        }
        return mList;
    }
    /**
     * Returns null when no location was ever saved; the JSON written by setMyLocation with Gson is
     * read back through JsonUtils.
     */
    public MyLocationBean getMyLocation() {
        String json = mSharedPreference.getString(LOCATION, null);
        if (json != null) {
            return JsonUtils.deserialize(json, MyLocationBean.class);
        }
        return null;
    }
    public void setMyLocation(MyLocationBean bean) {
        mEditor.putString(LOCATION, new Gson().toJson(bean));
        mEditor.commit();
    }
    /**
     * Returns null when no user info has been stored or after clear has run.
     */
    public LoginBean getUserinfo() {
        String userJson = mSharedPreference.getString(userinfo, null);
        if (userJson != null) {
            return JsonUtils.deserialize(userJson, LoginBean.class);
        }
        return null;
    }
    public void setUserInfo(LoginBean bean) {
        mEditor.putString(userinfo, new Gson().toJson(bean));
        mEditor.commit();
    }
    /**
     * Defaults to true when the flag has never been written.
     */
    public boolean getTuijian() {
        return mSharedPreference.getBoolean(TUIJIAN, true);
    }
    public void setTuijian(boolean tuijian) {
        mEditor.putBoolean(TUIJIAN, tuijian);
        mEditor.commit();
    }
    public SetBean getSetBean() {
        String json = mSharedPreference.getString(SETBEAN, null);
        if (json != null) {
            return JsonUtils.deserialize(json, SetBean.class);
        }
        return null;
    }
    public void setSetbean(SetBean bean) {
        mEditor.putString(SETBEAN, new Gson().toJson(bean));
        mEditor.commit();
    }
    public void setQq(String qq) {
        mEditor.putString(QQ, qq);
        mEditor.commit();
    }
    public void setWx(String wx) {
        mEditor.putString(WX, wx);
        mEditor.commit();
    }
    public String getQq() {
        return mSharedPreference.getString(QQ, null);
    }
    public String getWx() {
        return mSharedPreference.getString(WX, null);
    }

    public void setFreePageSize(int  size) {
        mEditor.putInt(FreePageSize, size);
        mEditor.commit();
    }
    /**
     * Defaults to 0 when no size has been saved.
     */
    public int getFreePageSize() {
        return mSharedPreference.getInt(FreePageSize, 0);
    }

    /**
     * Defaults to true until setGuide stores a value; the boxed result is never null because
     * getBoolean returns a primitive.
     */
    public Boolean getGuide() {
        return mSharedPreference.getBoolean(GUIDE, true);
    }

    /**
     * The Boolean argument is unboxed for putBoolean, so passing null throws a
     * NullPointerException before anything is written.
     */
    public void setGuide(Boolean guide) {
        mEditor.putBoolean(GUIDE, guide);
        mEditor.commit();
    }

    /**
     * Stored under the key "id"; returns null until setUserId has run.
     */
    public String getUserId() {
        return mSharedPreference.getString(USERID, null);
    }
    public void setUserId(String id) {
        mEditor.putString(USERID, id);
        mEditor.commit();
    }
    public void setToken(String token) {
        mEditor.putString(TOKEN, token);
        mEditor.commit();
    }
    public String getToken() {
        return mSharedPreference.getString(TOKEN, null);
    }
    /**
     * Removes every key in the file, so afterwards the getters return their defaults: null for
     * strings and beans, true for the two flags and 0 for the page size.
     */
    public void clear() {
        mEditor.clear();
        mEditor.commit();
    }
}
