/*
 * Holds app-wide constants: version fields, third-party app keys, the storage root and the server
 * endpoint URLs. Each URL is a static String built once when the class initializes. HTTPS comes
 * from a system property or its default. HTTP adds a fixed script path to HTTPS. Each endpoint
 * adds a controller and action path to HTTP, or to HTTPS plus "/index.php" for the web-page
 * endpoints. All fields are non-final, so any class can reassign them, but reassigning HTTPS later
 * does not rebuild the strings derived from it.
 */
package com.ixrivel.utils;

import android.os.Environment;

/**
 * 常量表
 **/
public class Contents {
    /**
     * The number and the name are separate values, and nothing here keeps them consistent with
     * each other.
     */
    public static int version_code = 31;
    public static String version_name = "2.0.6";
    public static String WX_APPID = "YOUR_WX_APPID";
    public static String QQ_APPID = "YOUR_QQ_APPID";
    public static String SINA_WB_APPKEY = "YOUR_SINA_WB_APPKEY";
    /**
     * The path is resolved once when the class initializes, so it stays fixed for the life of the
     * process.
     */
    public static String APP_ROOT_PATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/ixrivel";
    /**
     * System.getProperty returns the default when "ixrivel.api" is unset. The property has to be
     * set before Contents is first used to have any effect.
     */
    public static String HTTPS = System.getProperty("ixrivel.api", "https://api.example/");

    /**
     * Static fields initialize in textual order, so HTTPS must stay declared above this line. If
     * it were moved below, HTTP would start with "null".
     */
    public static String HTTP = HTTPS + "/OsVIla91zP1243pr.php";

    /***
     * 登录
     */
    public static String Login = HTTP + "/Passport/login";
    /***
     * 注册
     */
    public static String Register = HTTP + "/Register/register";

    /*****
     * 城市列表
     */
    public static String CityList = HTTP + "/City/lists";
    /***
     * 注册政策
     */
    public static String RulesIndex = HTTPS + "/index.php/Rules/index";
    /***
     * 我的个人信息
     */
    public static String UserInfo = HTTP + "/User/userinfo";
    /***
     * 个人信息保存
     */
    public static String SaveuserInfo = HTTP + "/User/saveuserinfo";
    /***
     * 修改密码
     */
    public static String EditPassword = HTTP + "/User/password";

    /***
     * 意见反馈
     */
    public static String UserFeedback = HTTP + "/User/feedback";
    /***
     * 我的反馈列表
     */
    public static String UserFeedbacklist = HTTP + "/User/feedbacklist";
    /*****
     * 忘记密码
     */
    public static String FindPassword = HTTP + "/Passport/findpassword";
    /***
     * 银行卡信息
     */
    public static String BankInfo = HTTP + "/User/bankinfo";

    /**
     * 案场授权信息
     */
    public static String Authorization = HTTP + "/User/authorization";
    /***
     * 判断是否需授权
     */
    public static String QueryAuthorization = HTTP + "/User/queryauthorization";
    /****
     * 编辑授权信息
     */
    public static String EditAuthorization = HTTP + "/User/editauthorization";
    /***
     * 首页推荐楼盘
     */
    public static String CommendBuilding = HTTP + "/Data/commendbuilding";
    /***
     * 保存银行卡信息
     */
    public static String Savebank = HTTP + "/User/savebank";

    /***
     * 佣金提现
     */
    public static String Forcash = HTTP + "/User/forcash";
    /***
     * 提现佣金记录
     */
    public static String Forcashlist = HTTP + "/User/forcashlist";
    /***
     * 楼盘查询(条件与查询）
     */
    public static String QueryBuilding = HTTP + "/Data/querybuilding";
    /**
     * Like the other /Data endpoints it is built on HTTP, so it follows any change to the API
     * property.
     */
    public static String TopQueryarea = HTTP + "/Data/queryarea";
    /***
     * 搜索条件资源
     */
    public static String SearchCondition = HTTP + "/Data/searchcondition";
    /**
     * 楼盘收藏
     */
    public static String QueryFavorite = HTTP + "/Building/queryfavorite";

    /**
     * 取消收藏楼城
     */
    public static String CancelFavorite = HTTP + "/Building/cancelfavorite";
    /**
     * 楼盘收藏
     */
    public static String SetFavorite = HTTP + "/Building/setfavorite";
    /**
     * 楼盘信息
     */
    public static String XiangmuInfo = HTTP + "/Data/building";
    /**
     * 楼盘楼层h5
     */
    public static String H5XiangmuLoucen = HTTPS + "/index.php/Demo/demo";
    /***
     * 客户查询
     */
    public static String QueryCustomer = HTTP + "/Customer/query";

    /***
     * 预约客户
     */
    public static String ReservationCustomer = HTTP + "/Customer/reservation";
    /***
     * 客户状态详情
     */
    public static String CustomerDetail = HTTP + "/Customer/detail";
    /**
     * 上海看客户筛选列表
     */
    public static String CustomerStatistics = HTTP + "/Customer/statistics";
    /**
     * 上海看客户 某个筛选下客户楼盘统计
     */
    public static String CustomerMstatistics = HTTP + "/Customer/m_statistics";
    /**
     * 提现规则
     */
    public static String ForcashruleIndex = HTTPS + "/index.php/Rules/forcashrule";

    /**
     * 佣金记录 新闻
     */
    public static String NewsList = HTTP + "/News/news";
    /****
     * 佣金标题
     */
    public static String NewsCategory = HTTP + "/News/news_category";
    /*****
     * 找地产
     */
    public static String NewsFind = HTTP + "/News/find";
    /***
     * 活动分享
     */
    public static String NewsActive = HTTP + "/News/active";
    /***
     * 政策 金融
     */
    public static String Rulesarticle = HTTPS + "/index.php/Rules/article?id=";
    /***
     * 客户列表
     */
    public static String CustomerAssquery = HTTP + "/Customer/assquery";
    /**
     * 我的作业
     */
    public static String CustomerEffective = HTTP + "/Customer/effective";
    /***
     * 有效到访
     */
    public static String CustomerSetstatus = HTTP + "/Customer/setstatus";
    /***
     * 我的公司
     */
    public static String UserCompany = HTTP + "/User/mycompany";
    /***
     * 我的积分
     */
    public static String UserScore = HTTP + "/User/score";
    /***
     * 用户打卡
     */
    public static String UserCheckin = HTTP + "/User/checkin";
    /***
     * 今日客户打卡记录
     */
    public static String UserCheckinlist = HTTP + "/User/checkinlist";
    /**
     * 首页汇总
     */
    public static String DataSummarize = HTTP + "/Data/summarize";

    /**
     * 我要跟进
     */
    public static String UserDiary = HTTP + "/User/diary";

    /**
     * 特推广告
     */
    public static String DataQueryad = HTTP + "/Data/queryad";
    /**
     * 跟进详情---联系客户记录
     */
    public static String UserQuerydiary = HTTP + "/User/querydiary";
    /**
     * 客户标签
     */
    public static String MessageQuery = HTTP + "/Message/query";
    /***
     * 确认佣金
     */
    public static String UserChargelist = HTTP + "/User/chargelist";
    /*****
     * 用户绑定公司
     */
    public static String UserBindcompany = HTTP + "/User/bindcompany";
    /***
     * 取消绑定
     */
    public static String UserUnbindcompany = HTTP + "/User/unbindcompany";
    /**
     * 是否发送验证码
     */
    public static String SmsSendsms = HTTP + "/Sms/sendsms";
    /***
     * 汇率地址
     */
    public static String DataRate = HTTP + "/Data/rate";
    /**
     * 关于楼盘
     */
    public static String AboutPost = HTTP + "/Data/about";
    /**
     * 获取经纬度
     */
    public static String DataPosition = HTTP + "/Data/position";
    /**
     * 上传日志图片
     */
    public static String UploadDiarypic = HTTP + "/Upload/diarypic";
    /**
     * 楼盘分享
     */
    public static String DataShare = HTTP + "/Data/share";

    /***
     * 绑定协议
     */
    public static String RenzhiXieyi = HTTPS + "/index.php/Rules/usernotice";


    /**
     * The only endpoint here under the /Public path, built on HTTP like the rest.
     */
    public static String Check_update = HTTP + "/Public/check_update";

}
