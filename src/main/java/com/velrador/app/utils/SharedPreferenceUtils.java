/*
 * Saves the signed-in user's token, profile fields and several app toggles in one private
 * preferences file, and reads each back with a fixed default when the key is absent. The Create…
 * methods copy a login or profile response into that file field by field. Single-key setters
 * overwrite one value, and clearSP blanks the session fields. The interface language and a
 * five-field record of earlier battery data each live in their own preferences file, so writes to
 * the main file never touch them. Every write ends in commit, which writes synchronously and
 * returns whether it succeeded. The two version methods read the installed package's info instead
 * of preferences.
 */
package com.velrador.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.velrador.app.entity.LoginUtil;
import com.velrador.app.entity.UserInfoUtil;

public class SharedPreferenceUtils {

    /**
     * Name of the main preferences file used by all token, profile and toggle methods. Renaming it
     * makes every value already saved on a device unreachable.
     */
    private final static String SP_NAME = "VelraDorApp";
    //语言设置
    private final static String LANGUAGE_NAME = "language";
    /**
     * The language lives under this key in the separate LANGUAGE_NAME file, so clearSP and the
     * profile writers never reset it.
     */
    private final static String LANGUAGE = "LANGUAGE";

    /**
     * Keys for the session token and profile fields. Changing any string orphans values saved
     * under the old key on installed devices.
     */
    private final static String Token = "Token";
    private final static String Userid = "Userid";
    private final static String UserName = "UserName"; //名字
    private final static String NickName = "NickName"; //昵称
    private final static String TechjobNumber = "TechjobNumber"; //用户工号
    private final static String TechcompanyId = "TechcompanyId"; //公司id
    private final static String TechcompanyName = "TechcompanyName"; //公司名字
    private final static String TechisPrincipal = "TechisPrincipal"; //是否是组长

    private final static String Email = "Email"; //邮箱
    private final static String Phone = "Phone"; //电话
    private final static String CompanyName = "CompanyName"; //公司名字
    private final static String standVoltagePercent = "standVoltagePercent"; //标准值
    private final static String Grouplogo = "Grouplogo"; //logo图片url
    private final static String GrouppublicityPicture = "GrouppublicityPicture"; //宣传图片url
    private final static String IsPrincipal = "isPrincipal"; //是否是组长
    private final static String InvitationCode = "invitationCode"; //生成码
    /**
     * A file name, not a key. It is package-private, so other classes in this package can open the
     * same old-data file.
     */
    final static String OldDate = "OldDate"; //老数据

    /**
     * Keys for three toggles. Their getters default to true, false and true respectively when
     * nothing has been saved.
     */
    private final static String isCarLiuChen = "isCarLiuChen"; //大小型车流程树切换
    private final static String isInputNO = "isInputNO"; //是否输入单号
    private final static String isZb = "isZb"; //电池检测报告是否展示制表日期

    /**
     * Key for a free-form string that setChangeTime stores verbatim.
     */
    private final static String changeTime = "changeTime";


    /**
     * These arrays are held only in memory and nothing in this class saves them. They stay null
     * until some caller assigns them, and they are gone when the process ends.
     */
    public static String[] BatteryStr;
    public static String[] BatteryPinPai;
    public static String[] TestStandard;


    /**
     * Copies the login response, token included, into the main file in one batch. Ids are turned
     * into text by concatenating with "", so an id of 42 is stored as "42" and getId returns a
     * String. IsPrincipal is stored with putInt and standVoltagePercent with putFloat, so they
     * must be read with getInt and getFloat. Reading them as strings throws ClassCastException.
     */
    public static boolean CreateSharedPreence(Context context, LoginUtil loginUtil) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(Token, loginUtil.getToken());
        editor.putString(Userid, loginUtil.getLoginDetailResponse().getId() + "");
        editor.putString(UserName, loginUtil.getLoginDetailResponse().getUserName());
        editor.putString(Email, loginUtil.getLoginDetailResponse().getEmail());
        editor.putString(CompanyName, loginUtil.getLoginDetailResponse().getCompanyName());
        editor.putString(Phone, loginUtil.getLoginDetailResponse().getPhone());
        editor.putString(NickName, loginUtil.getLoginDetailResponse().getNickName());
        editor.putString(TechjobNumber, loginUtil.getLoginDetailResponse().getJobNumber());
        editor.putString(TechcompanyId, loginUtil.getLoginDetailResponse().getCompanyId() + "");
        editor.putString(TechcompanyName, loginUtil.getLoginDetailResponse().getCompanyName());
        editor.putString(Grouplogo, loginUtil.getLoginDetailResponse().getLogo());
        editor.putString(GrouppublicityPicture, loginUtil.getLoginDetailResponse().getPublicityPicture());
        editor.putString(InvitationCode, loginUtil.getLoginDetailResponse().getInvitationCode());
        // Read back by getTechisPrincipal, whose default of -1 is also the value clearSP writes.
        editor.putInt(IsPrincipal, loginUtil.getLoginDetailResponse().getIsPrincipal());
        editor.putString(companyPhone, loginUtil.getLoginDetailResponse().getcompanyPhone());
        // The only writer of standVoltagePercent in this class. getStandVoltagePercent returns 0
        // until this has run.
        editor.putFloat(standVoltagePercent, loginUtil.getLoginDetailResponse().getStandVoltagePercent());
        // commit blocks the calling thread until the disk write finishes, unlike apply. It returns
        // false if the write failed.
        return editor.commit();
    }

    /**
     * Writes the same fields as CreateSharedPreence except Token and standVoltagePercent, so the
     * saved token and standard value keep their previous values.
     */
    public static boolean CreateSharedPreenceUserInfo(Context context, UserInfoUtil loginUtil) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(Userid, loginUtil.getLoginDetailResponse().getId() + "");
        editor.putString(UserName, loginUtil.getLoginDetailResponse().getUserName());
        editor.putString(Email, loginUtil.getLoginDetailResponse().getEmail());
        editor.putString(CompanyName, loginUtil.getLoginDetailResponse().getCompanyName());
        editor.putString(Phone, loginUtil.getLoginDetailResponse().getPhone());
        editor.putString(NickName, loginUtil.getLoginDetailResponse().getNickName());
        editor.putString(TechjobNumber, loginUtil.getLoginDetailResponse().getJobNumber());
        editor.putString(TechcompanyId, loginUtil.getLoginDetailResponse().getCompanyId() + "");
        editor.putString(TechcompanyName, loginUtil.getLoginDetailResponse().getCompanyName());
        editor.putString(Grouplogo, loginUtil.getLoginDetailResponse().getLogo());
        editor.putString(GrouppublicityPicture, loginUtil.getLoginDetailResponse().getPublicityPicture());
        editor.putString(InvitationCode, loginUtil.getLoginDetailResponse().getInvitationCode());
        editor.putInt(IsPrincipal, loginUtil.getLoginDetailResponse().getIsPrincipal());
        editor.putString(companyPhone, loginUtil.getLoginDetailResponse().getCompanyPhone());
        return editor.commit();
    }

    /**
     * Returns "" when no company phone was saved, and also after CreateSharedPreenceNoToken, which
     * stores it as "".
     */
    public static String getCompanyPhone(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String companyPhone = sp.getString(SharedPreferenceUtils.companyPhone, "");
        return companyPhone;
    }

    /**
     * Declared after its first uses. That compiles because those references sit inside method
     * bodies, not inside field initializers.
     */
    private final static String companyPhone = "companyPhone";

    /**
     * Like CreateSharedPreence but without Token or standVoltagePercent. companyPhone is forced to
     * "" instead of being taken from the response.
     */
    public static boolean CreateSharedPreenceNoToken(Context context, LoginUtil loginUtil) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(Userid, loginUtil.getLoginDetailResponse().getId() + "");
        editor.putString(UserName, loginUtil.getLoginDetailResponse().getUserName());
        editor.putString(Email, loginUtil.getLoginDetailResponse().getEmail());
        editor.putString(Phone, loginUtil.getLoginDetailResponse().getPhone());
        editor.putString(CompanyName, loginUtil.getLoginDetailResponse().getCompanyName());
        editor.putString(NickName, loginUtil.getLoginDetailResponse().getNickName());
        editor.putString(TechjobNumber, loginUtil.getLoginDetailResponse().getJobNumber());
        editor.putString(TechcompanyId, loginUtil.getLoginDetailResponse().getCompanyId() + "");
        editor.putString(TechcompanyName, loginUtil.getLoginDetailResponse().getCompanyName());
        editor.putString(Grouplogo, loginUtil.getLoginDetailResponse().getLogo());
        editor.putString(GrouppublicityPicture, loginUtil.getLoginDetailResponse().getPublicityPicture());
        editor.putString(InvitationCode, loginUtil.getLoginDetailResponse().getInvitationCode());
        editor.putInt(IsPrincipal, loginUtil.getLoginDetailResponse().getIsPrincipal());
        editor.putString(companyPhone, "");
        return editor.commit();
    }

    /**
     * Writes "" to the token and the listed profile keys and -1 to IsPrincipal. These match the
     * getters' defaults, so afterwards those getters return what they return on a fresh install.
     * Keys not written here keep their values.
     */
    public static boolean clearSP(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(Token, "");
        editor.putString(Userid, "");
        editor.putString(UserName, "");
        editor.putString(Email, "");
        editor.putString(CompanyName, "");
        editor.putString(NickName, "");
        editor.putString(TechjobNumber, "");
        editor.putString(TechcompanyId, "");
        editor.putString(TechcompanyName, "");
        editor.putString(Grouplogo, "");
        editor.putString(GrouppublicityPicture, "");
        editor.putString(InvitationCode, "");
        editor.putInt(IsPrincipal, -1);
        return editor.commit();
    }

    /**
     * Single-key setters like this one overwrite one value and leave the rest of the profile
     * intact.
     */
    public static boolean SetnickName(Context context, String nickName) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(NickName, nickName);
        return editor.commit();
    }

    public static boolean setIsFirst(Context context, boolean isFirst) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // "isFirst" is a literal key used only by this method and getIsFirst.
        editor.putBoolean("isFirst", isFirst);
        return editor.commit();
    }

    public static boolean getIsFirst(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install reads true until setIsFirst(false) has been
        // committed.
        boolean isFirst = sp.getBoolean("isFirst", true);
        return isFirst;
    }


    public static boolean SetEmail(Context context, String email) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(Email, email);
        return editor.commit();
    }

    public static boolean setJobNumber(Context context, String jobnumber) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(TechjobNumber, jobnumber);
        return editor.commit();
    }

    public static boolean setCompanyName(Context context, String companyName) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(CompanyName, companyName);
        return editor.commit();
    }

    public static boolean setToken(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(Token, token);
        return editor.commit();
    }

    public static boolean SetisCarLiuChen(Context context, boolean isCarLiuChen) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(SharedPreferenceUtils.isCarLiuChen, isCarLiuChen);
        return editor.commit();
    }

    public static boolean SetisInputNO(Context context, boolean isInputNO) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(SharedPreferenceUtils.isInputNO, isInputNO);
        return editor.commit();
    }

    public static boolean SetisInputZB(Context context, boolean isZb) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(SharedPreferenceUtils.isZb, isZb);
        return editor.commit();
    }

    /**
     * Stores str without checking its format. getChangeTime returns "" if it was never set.
     */
    public static boolean setChangeTime(Context context, String str){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SharedPreferenceUtils.changeTime, str);
        return editor.commit();
    }
    public static String getChangeTime(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SharedPreferenceUtils.changeTime, "");
    }

    public static boolean getisCarLiuChen(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Defaults to true, so this toggle reads as on before anything is saved.
        boolean isCarLiuChen = sp.getBoolean(SharedPreferenceUtils.isCarLiuChen, true);
        return isCarLiuChen;
    }

    public static boolean getisInputNO(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Defaults to false, unlike the other two toggles.
        return sp.getBoolean(SharedPreferenceUtils.isInputNO, false);
    }


    public static boolean getisInputZB(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Defaults to true when never saved.
        boolean isZb = sp.getBoolean(SharedPreferenceUtils.isZb, true);
        return isZb;
    }

    /**
     * Writes to the language file, not SP_NAME, so the choice survives clearSP.
     */
    public static boolean createSP(Context context, String language) {
        SharedPreferences sp = context.getSharedPreferences(LANGUAGE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(LANGUAGE, language);
        return editor.commit();
    }

    public static String getLanguage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LANGUAGE_NAME, Context.MODE_PRIVATE);
        // Returns "zh" until createSP has stored another code.
        String language = sp.getString(SharedPreferenceUtils.LANGUAGE, "zh");
        return language;
    }


    public static String getToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns "" both before any login and after clearSP, so callers should test for empty
        // rather than null.
        String token = sp.getString(SharedPreferenceUtils.Token, "");
        return token;
    }

    public static String getId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(SharedPreferenceUtils.Userid, "");
        return id;
    }

    public static String getUserName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String userName = sp.getString(SharedPreferenceUtils.UserName, "");
        return userName;
    }

    public static String getNickName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String nickName = sp.getString(SharedPreferenceUtils.NickName, "");
        return nickName;
    }

    public static int getTechisPrincipal(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // -1 means never saved or cleared. Any other value is the int copied from a response.
        int isPrincipal = sp.getInt(SharedPreferenceUtils.IsPrincipal, -1);
        return isPrincipal;
    }

    /**
     * No method in this class writes this key, so within this class getGroupName always falls back
     * to "".
     */
    private final static String Groupname = "Groupname";
    public static String getGroupName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String groupname = sp.getString(Groupname, "");
        return groupname;
    }

    /**
     * Reads the Phone key written by the Create… methods.
     */
    public static String getUserPhome(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String phone = sp.getString(SharedPreferenceUtils.Phone, "");
        return phone;
    }

    public static String getCompanyName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String CompanyName = sp.getString(SharedPreferenceUtils.CompanyName, "");
        return CompanyName;
    }

    public static Float getStandVoltagePercent(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // sp.getFloat returns a primitive that is boxed here, so the result is never null. It is
        // 0f when the key was never saved.
        Float standVoltagePercent = sp.getFloat(SharedPreferenceUtils.standVoltagePercent, 0f);
        return standVoltagePercent;
    }


    public static String getEmail(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String email = sp.getString(SharedPreferenceUtils.Email, "");
        return email;
    }

    public static String getJobNumber(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String jobNumber = sp.getString(SharedPreferenceUtils.TechjobNumber, "");
        return jobNumber;
    }


    /**
     * A missing or empty logo value gives "". A value containing "http" anywhere, not only as a
     * prefix, is returned unchanged. Anything else gets the server base prepended with no
     * separator, so "/img/a.png" becomes the base followed by "/img/a.png"; stored relative paths
     * must therefore start with "/".
     */
    public static String getGroupLogo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String GroupMessage = sp.getString(Grouplogo, "");
        if (TextUtils.isEmpty(GroupMessage)) {
            return "";
        }
        if (GroupMessage.indexOf("http") != -1) {
            return GroupMessage;
        } else {
            return UrlUtils.VELRADOR_SERVICE + GroupMessage;
        }
    }

    /**
     * Applies the same three cases as getGroupLogo to the publicity picture key.
     */
    public static String getGroupPublicityPicture(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String GroupMessagePicture = sp.getString(GrouppublicityPicture, "");
        if (TextUtils.isEmpty(GroupMessagePicture)) {
            return "";
        }
        if (GroupMessagePicture.indexOf("http") != -1) {
            return GroupMessagePicture;
        } else {
            return UrlUtils.VELRADOR_SERVICE + GroupMessagePicture;
        }
    }

    /**
     * Prefixes versionName with "v", so "2.3.1" becomes "v2.3.1". Any exception, not only a
     * missing package, yields the fixed "v1.0.0".
     */
    public static String getVersion(Context context)  {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            return "v"+version;
        }catch (Exception e){
            e.printStackTrace();
            return "v1.0.0";
        }
    }



    /**
     * Returns the integer versionCode, or 0 when the package cannot be found. Unlike getVersion,
     * it catches only NameNotFoundException.
     */
    public static int getLocalVersion(Context ctx) {
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }


    /**
     * Saves five values under fixed keys in the OldDate file. GetSharedPreenceOldData returns them
     * in this same parameter order.
     */
    public static boolean CreateSharedPreenceOldData(Context context, String standard,String cca,String type,String brand,String model) {
        SharedPreferences sp = context.getSharedPreferences(OldDate, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("olddata_standard", standard);
        editor.putString("olddata_cca", cca);
        editor.putString("olddata_type", type);
        editor.putString("olddata_brand", brand);
        editor.putString("olddata_model", model);
        return editor.commit();
    }

    public static String[] GetSharedPreenceOldData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(OldDate, Context.MODE_PRIVATE);
        // Index order is 0 standard, 1 cca, 2 type, 3 brand, 4 model. A missing key gives "", so
        // the array always has five entries and none is null.
        String[] str = new String[5];
        str[0] = sp.getString("olddata_standard", "");
        str[1] = sp.getString("olddata_cca", "");
        str[2] = sp.getString("olddata_type", "");
        str[3] = sp.getString("olddata_brand", "");
        str[4] = sp.getString("olddata_model", "");
        return str;
    }
}
