/*
 * Holds the server endpoint addresses as string constants. Each endpoint is the base server
 * address joined with a fixed path, and the three agreement and privacy pages are separate
 * absolute literals not derived from the base. SharedPreferenceUtils also prepends the same base
 * to relative image paths, so changing the base moves those images too. Paths are split between
 * segments with and without "/u".
 */
package com.velrador.app.utils;

/**
 * Every field is a static final String built only from literals, so each is a compile-time
 * constant that javac copies into every class that uses it. After the base changes, those classes
 * must be recompiled as well, or they keep the old address. version and getVersion hold the same
 * path. getOneRecord and VELRADOR_DETECTION_GET_ONE_RECORD differ only by the "/u" segment, so
 * choose by path rather than by name.
 */
public class UrlUtils {
    //服务器
    public static final String VELRADOR_SERVICE = "https://app.battery-service.example/v2";

    /***************************************************
     * 公共服务
     ***************************************************/
    //文件上传
    public static final String VELRADOR_COMMON_UPLOAD = VELRADOR_SERVICE + "/api/common/upload";

    //注册
    public static final String VELRADOR_PASSPORT_REGISTER=VELRADOR_SERVICE+"/api/passport/register";
    //发送验证码
    public static final String VELRADOR_PASSPORT_SEND_CODE=VELRADOR_SERVICE+"/api/passport/sendCode";
    //邮箱登录
    public static final String VELRADOR_PASSPORT_LOGIN=VELRADOR_SERVICE+"/api/passport/login";
    //邮箱忘记密码
    public static final String VELRADOR_PASSPORT_FORGET_PASSWORD=VELRADOR_SERVICE+"/api/passport/forgetPassword";


    //获取电池信息
    public static final String GetBattery =VELRADOR_SERVICE+"/api/battery/getBattery";
    //电池型号解码
    public static final String decodeTwo =VELRADOR_SERVICE+"/api/battery/decodeTwo";

    //获取所有技师数据相关
    public static final String VELRADOR_TECHNICIAN_ALL=VELRADOR_SERVICE+"/api/u/technician/allTechnician";
    //获取自己信息
    public static final String VELRADOR_TECHNICIAN_GET_TECHNICIAN=VELRADOR_SERVICE+"/api/u/technician/getTechnician";
    //根据邀请码获取公司相关
    public static final String VELRADOR_TECHNICIAN_CREATE_GET_COMPANY=VELRADOR_SERVICE+"/api/u/technician/getCompany";
    //获取组内技师数据相关
    public static final String VELRADOR_TECHNICIAN_INVITATION_CODE=VELRADOR_SERVICE+"/api/u/technician/invitationCode";
    //创建组别数据相关
    public static final String VELRADOR_TECHNICIAN_CREATE_INVITATION_CODE=VELRADOR_SERVICE+"/api/u/technician/createInvitationCode";
    //更新技师名字
    public static final String VELRADOR_TECHNICIAN_UPDATE_NAME=VELRADOR_SERVICE+"/api/u/technician/updateName";
    //更新工号
    public static final String VELRADOR_TECHNICIAN_UPDATE_JOB_NUMBER=VELRADOR_SERVICE+"/api/u/technician/updateJobNumber";
    //更新邮箱
    public static final String VELRADOR_TECHNICIAN_UPDATE_EMAIL=VELRADOR_SERVICE+"/api/u/technician/updateEmail";
    //更新密码
    public static final String VELRADOR_TECHNICIAN_UPDATE_PASSWORD=VELRADOR_SERVICE+"/api/u/technician/updatePassword";
    //退出组
    public static final String VELRADOR_TECHNICIAN_QUIT=VELRADOR_SERVICE+"/api/u/technician/quit";

    //企业退出组
    public static final String VELRADOR_TECHNICIAN_COMPANY_QUIT=VELRADOR_SERVICE+"/api/u/technician/companyQuit";

    //获取所有留言相关
    public static final String VELRADOR_MESSAGE_LIST=VELRADOR_SERVICE+"/api/u/message/list";
    //留言阅读-》改为已阅读
    public static final String VELRADOR_MESSAGE_READ=VELRADOR_SERVICE+"/api/u/message/read";
    //获取消息未读数量
    public static final String VELRADOR_MESSAGE_NO_READ_MESSAGE_COUNT=VELRADOR_SERVICE+"/api/u/message/noReadMessageCount";

    //创建反馈
    public static final String VELRADOR_OPINION_CREATE=VELRADOR_SERVICE+"/api/u/opinion/create";



    //检测保存报告
    public static final String VELRADOR_DETECTION_RECORD=VELRADOR_SERVICE+"/api/u/detection/record";
    //获取自己检测记录
    public static final String VELRADOR_DETECTION_GET_RECORD=VELRADOR_SERVICE+"/api/detection/getRecord";
    //获取单个记录值
    public static final String VELRADOR_DETECTION_GET_ONE_RECORD=VELRADOR_SERVICE+"/api/u/detection/getOneRecord";
    //发送邮件
    public static final String VELRADOR_DETECTION_SEND_EMAIL=VELRADOR_SERVICE+"/api/u/detection/sendEmail";


    //获取换新信息
    public static final String VELRADOR_SWITCH=VELRADOR_SERVICE+"/api/u/warranty-switch/detail";

    //获取version
    public static final String version=VELRADOR_SERVICE+"/api/common/version";

    //获取getOneRecord
    public static final String getOneRecord=VELRADOR_SERVICE+"/api/detection/getOneRecord";
    //获取getAllRecord
    public static final String getAllRecord=VELRADOR_SERVICE+"/api/u/detection/getAllRecord";

    //删除报告
    public static final String deleteReport=VELRADOR_SERVICE+"/api/detection/hidden";

    //获取version
    public static final String getVersion=VELRADOR_SERVICE+"/api/common/version";

    //用户协议
    public static final String  AboutUsClause= "http://wechat.battery-service.example/agreement/clause";
    //隐私政策
    public static final String Privacy = "http://app.battery-service.example/privacy.html";
    //注册协议
    public static final String RegistrService = "http://wechat.battery-service.example/agreement/service";
}
