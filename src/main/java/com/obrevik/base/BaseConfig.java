/*
 * Holds the server endpoint addresses the app calls, plus a privacy page address and a save root
 * that stand apart from the configurable root. Each endpoint is built once, when the class
 * initializes, by joining a fixed relative path to the root. Because the root is not a
 * compile-time constant, none of the joined values is one either. The compiler therefore cannot
 * inline them into other classes, so every use reads this class's fields after its initializer has
 * run. Banner comments group the fields by feature area.
 */
package com.obrevik.base;

/**
 * Has no instances or methods; every member is static, and the class initializer evaluates the
 * fields strictly top to bottom.
 */
public class BaseConfig {
/**
 * This field is not final, but every endpoint below is joined to it when the class initializes.
 * Assigning a new value later changes none of them. The trailing slash is required because no path
 * below starts with one: ROOT_URL plus "move_api/GetCourseList" gives a single clean join.
 * The system property obrevik.root_url, read here before any endpoint, points the app at another host.
 */
public static String ROOT_URL = System.getProperty("obrevik.root_url", "https://api.edu.schoolapp.example/");

    /**
     * Starts with a slash and is not joined to ROOT_URL, so the root_url system property leaves it
     * unchanged.
     */
    public static final String SAVE_ROOT = "/jwgl";

    /*****
     * ------------------------------ 系统 ------------------------------
     ****************/

    public static final String LOGIN = ROOT_URL + "move_api/"; // 系统地址
    public static final String APP_UPDATE =
            ROOT_URL + "move_api/app_update"; // APP更新
    public static final String BASE_CONFIG =
            ROOT_URL + "move_api/config"; // App配置
    /**
     * Neither final nor built from ROOT_URL, so the root_url property does not move it, and code
     * may reassign it at runtime. The endpoint fields are unaffected either way.
     */
    public static String PRIVACY_WEBLINK = "https://apiv2.schoolapp.example/web/agreement/privacy"; // 隐私条款链接


    /**
     * Uses a different path family, index.php/Api/Hr/, from the move_api endpoints. Only the root
     * part is configurable; the rest of every path is fixed in this class.
     */
    public static final String LOGIN_CODE =
            ROOT_URL + "index.php/Api/Hr/get_staff_incident"; // 验证码登录接口
    /**
     * CODE_GET and CODE_VERIFY share the api/login/ prefix, while REGISTER, PSD_RESET and
     * CHANGE_RESET use people/login/. All of them still hang off the same root.
     */
    public static final String CODE_GET =
            ROOT_URL + "api/login/checkPhone"; // 获取验证码接口
    public static final String CODE_VERIFY =
            ROOT_URL + "api/login/checkNumberCode"; // 验证验证码接口
    public static final String REGISTER =
            ROOT_URL + "people/login/register"; // 注册接口
    public static final String PSD_RESET =
            ROOT_URL + "people/login/forgetPassword"; // 重置密码接口
    /**
     * CHANGE_RESET and CHANGE_PSD below both carry a change-password comment but point at
     * different paths: people/login/updatePassword versus move_api/update_password. Choose between
     * them by path, not by comment.
     */
    public static final String CHANGE_RESET =
            ROOT_URL + "people/login/updatePassword"; // 修改密码接口
    public static final String CLIENT_GET =
            ROOT_URL + "move_api/get_userinfo"; // 客户信息接口
    public static final String CLIENT_SAVE =
            ROOT_URL + "move_api/update_userinfo"; // 客户信息保存接口
    /**
     * Joined straight after the root with no prefix segment, so a root of R/ gives
     * R/advertise_list.
     */
    public static final String ADV_LIST =
            ROOT_URL + "advertise_list"; // 广告列表接口
    public static final String CHANGE_PSD =
            ROOT_URL + "move_api/update_password"; // 修改密码接口
    /**
     * pub/update is another prefix outside move_api; changing the root keeps this relative part as
     * it is.
     */
    public static final String FILE_UPLOAD =
            ROOT_URL + "pub/update"; // 文件上传接口

    // 意向学生相关接口

    public static final String INTENTION_GROUP_LIST =
            ROOT_URL + "move_api/WouldbestudentsGroupList"; // 意向学生组别列表接口
    public static final String INTENTION_STUDENT_LIST =
            ROOT_URL + "move_api/listwouldbestudents"; // 意向学生列表接口
    public static final String INTENTION_STUDENT_GET =
            ROOT_URL + "move_api/azlistdetailswouldbestudents"; // 意向学生信息接口
    public static final String ADD_COURSE =
            ROOT_URL + "move_api/saveclueswouldbestudents"; // 意向学生课次添加接口
    public static final String INTENTION_SOURCE =
            ROOT_URL + "move_api/interactSourceList"; // 意向学生来源接口
    /**
     * Holds the same string as INTENTION_GROUP_LIST, but the two are separate fields. Editing one
     * path leaves the other as it was, so both must be changed together to stay equal.
     */
    public static final String INTENTION_GROUP =
            ROOT_URL + "move_api/WouldbestudentsGroupList"; // 意向学生分组接口
    public static final String ADD_INTENTION =
            ROOT_URL + "move_api/savewouldbestudents"; // 意向学生添加接口
    public static final String UPDATE_INTENTION =
            ROOT_URL + "move_api/updatewouldbestudents"; // 意向学生修改接口
    public static final String INTENTION_STUDENT_TRY_LIST =
            ROOT_URL + "move_api/listeningcourse"; // 试听课程列表接口
    public static final String INTENTION_STUDENT_TRY_LIST_CANCEL =
            ROOT_URL + "move_api/canceleningcourse"; //取消课程列表接口
    public static final String INTENTION_STUDENT_TRY_LIST_TIYAN =
            ROOT_URL + "move_api/experience"; // 体验课列表接口

    // 管理学生信息相关接口

    public static final String MANAGE_STUDENT_LIST =
            ROOT_URL + "move_api/studentmanagelist"; // 管理学生信学员列表
    /**
     * These per-student record paths are sent with the exact casing written here, such as the
     * capital S in Signinrecord. Path segments compare case-sensitively, unlike the host part of
     * the root.
     */
    public static final String MANAGE_STUDENTINFOR_COURSE_LIST =
            ROOT_URL + "move_api/studentmanagehour"; // 学员课时记录列表
    public static final String MANAGE_STUDENTINFOR_SIGN_LIST =
            ROOT_URL + "move_api/Signinrecord"; // 学员签到记录列表
    public static final String MANAGE_STUDENTINFOR_SCORE_LIST =
            ROOT_URL + "move_api/integralrecord"; // 学员积分记录列表
    public static final String MANAGE_STUDENTINFOR_HOME_LIST =
            ROOT_URL + "move_api/interactrecord"; // 学员互动记录列表


    // 课程相关接口

    public static final String COURSE_LIST =
            ROOT_URL + "move_api/GetCourseList"; // 课程列表接口
    public static final String COURSE_STUDENT_LIST =
            ROOT_URL + "move_api/GetCourseStudents"; // 课程学生列表


    /*****
     * ------------------------------ 互动 ------------------------------
     ****************/

    // 沟通相关接口

    public static final String ADD_GOUTONG =
            ROOT_URL + "move_api/interactReleasegthd"; // 沟通添加接口
    public static final String GOUTONG_LIST =
            ROOT_URL + "move_api/interactGtlist"; // 沟通列表接口
    public static final String REPLY_ADD =
            ROOT_URL + "move_api/interactSaveComment"; // 沟通回复添加接口
    public static final String BLOG_DELETE =
            ROOT_URL + "move_api/interactDel"; // 沟通删除接口
    public static final String BLOG_INFOR =
            ROOT_URL + "move_api/interactGtlistdetails"; // 沟通详情接口


    // 作业相关接口

    public static final String ADD_HOMEWORK =
            ROOT_URL + "move_api/interactReleasetask"; // 作业添加接口
    public static final String HOMEWORK_LIST =
            ROOT_URL + "move_api/interactTaskList"; // 作业列表接口
    public static final String HOMEWORK_INFOR =
            ROOT_URL + "move_api/interacttaskListdetails"; // 作业详情接口


    // 成果相关接口

    public static final String ADD_RESULT =
            ROOT_URL + "move_api/interactReleaseresult"; // 成果添加接口
    /**
     * RESULT_LIST1, RESULT_LIST2 and RESULT_LIST share one comment but name three different paths.
     * RESULT_LIST2 ends in detail while RESULT_INFOR2 ends in details; that one-letter difference
     * makes them separate endpoints.
     */
    public static final String RESULT_LIST1 =
            ROOT_URL + "move_api/getachievementlists"; // 成果列表接口
    public static final String RESULT_LIST2 =
            ROOT_URL + "move_api/getachievementlistsdetail"; // 成果列表接口
    public static final String RESULT_LIST =
            ROOT_URL + "move_api/interactResultList"; // 成果列表接口
    public static final String REPLY_ADD_result =
            ROOT_URL + "move_api/saveCjdetailslistComment"; // 成果回复添加接口
    public static final String RESULT_INFOR =
            ROOT_URL + "move_api/interactResultListdetails"; // 成果详情接口
    public static final String RESULT_INFOR2 =
            ROOT_URL + "move_api/getachievementlistsdetails"; // 成果详情接口


    // 通知相关接口

    public static final String NOTICE_LIST =
            ROOT_URL + "move_api/noticeList"; //  通知列表接口
    public static final String NOTICE_STUDENT_LIST =
            ROOT_URL + "move_api/noticeStudents"; //  通知学生列表接口
    public static final String ADD_NOTICE =
            ROOT_URL + "move_api/releasenotice"; //  通知添加接口
    public static final String NOTICE_INFOR =
            ROOT_URL + "move_api/noticeListdetails"; //  通知详情接口

    // 反馈相关接口

    public static final String FEEDBACK_LIST =
            ROOT_URL + "move_api/feedbackList"; //  反馈列表接口
    public static final String FEEDBACK_INFOR =
            ROOT_URL + "move_api/feedbackListdetails"; //  反馈详情接口


    /*****
     * ------------------------------ 续费 ------------------------------
     ****************/

    // 预警值设置相关接口

    public static final String YJ_SET =
            ROOT_URL + "move_api/UpdatesetYjValue"; //  提交设置的预警值
    public static final String YJ_GET =
            ROOT_URL + "move_api/setyjvaluelist"; //获取设置的预警值


    // 续费相关接口

    public static final String XY_GET =
            ROOT_URL + "move_api/renewhomepage"; // 续费首页统计数据
    /**
     * These four list endpoints differ only in the suffix after renewhomepage: upci, hour, day and
     * timeinterval. XY_GET is the bare renewhomepage path.
     */
    public static final String XUFEE_KECI_LIST =
            ROOT_URL + "move_api/renewhomepageupci"; // 剩余课次统计列表数据
    public static final String XUFEE_KESHI_LIST =
            ROOT_URL + "move_api/renewhomepagehour"; // 剩余课时统计列表数据
    public static final String XUFEE_SHICHANG_LIST =
            ROOT_URL + "move_api/renewhomepageday"; // 剩余时长统计列表数据
    public static final String XUFEE_SHIDUAN_LIST =
            ROOT_URL + "move_api/renewhomepagetimeinterval"; // 剩余时间区间统计列表数据

    public static final String XF_STUDENT_LIST =
            ROOT_URL + "move_api/getStudentxflist";
    public static final String XF_STUDENT_xf_LIST =
            ROOT_URL + "move_api/studentxfdetailslist";


    public static final String XUFEE_GET =
            ROOT_URL + "move_api/studentsrenew"; // 续费获取数据
    public static final String XUFEE_ADD =
            ROOT_URL + "move_api/studeterminerenew"; // 续费提交按钮

    /*****
     * ------------------------------ 请假 ------------------------------
     ****************/

    // 请假相关接口

    public static final String QINGJIA_LIST =
            ROOT_URL + "move_api/leaveApprovalList"; // 请假列表接口
    public static final String QINGJIA_GET =
            ROOT_URL + "move_api/LeaveDetails"; // 请假详情接口
    public static final String QINGJIA_OPR =
            ROOT_URL + "move_api/Approval"; // 请假操作接口


    /*****
     * ------------------------------ 签到 ------------------------------
     ****************/

    // 签到相关接口

    public static final String SIGN_LIST =
            ROOT_URL + "move_api/GetSigninCourseList"; // 签到课程列表接口
    /**
     * SIGN_LIST_NEW and SIGN_STUDENT_LIST_NEW repeat the comments of SIGN_LIST and
     * SIGN_STUDENT_LIST. However, they call the team-based paths GetTeam and getTeamStudent
     * instead of the course-based ones.
     */
    public static final String SIGN_LIST_NEW =
            ROOT_URL + "move_api/GetTeam"; // 签到课程列表接口
    public static final String SIGN_STUDENT_LIST =
            ROOT_URL + "move_api/SigninCourseDetails"; // 签到课程学生列表
    public static final String SIGN_STUDENT_LIST_NEW =
            ROOT_URL + "move_api/getTeamStudent"; // 签到课程学生列表
    public static final String SIGN_ope =
            ROOT_URL + "move_api/StudentSignin";//签到操作
    public static final String SIGN_ope2 =
            ROOT_URL + "move_api/SigninBatchCheck";//批量签到操作


    // 订单相关接口

    public static final String ORDER_COURSE_LIST =
            ROOT_URL + "move_api/CourseOrderList"; // 课程订单列表
    public static final String ORDER_GOODS_LIST =
            ROOT_URL + "move_api/WaresOrderList"; // 商品订单列表
    public static final String ORDER_COURSE_GET =
            ROOT_URL + "move_api/CourseOrderDetails"; // 课程订单查询
    public static final String ORDER_COURSE_DELETE =
            ROOT_URL + "move_api/CourseOrderDel"; // 课程订单删除

    /**
     * Package and Setmeal orders each come as a List, Details and Del path of the same stem. For
     * example, PackageOrderList, PackageOrderDetails and PackageOrderDel.
     */
    public static final String ORDER_ZUHEBAO_LIST =
            ROOT_URL + "move_api/PackageOrderList"; // 组合包订单列表
    public static final String ORDER_ZUHETAO_LIST =
            ROOT_URL + "move_api/SetmealOrderList"; // 组合套订单列表
    public static final String ORDER_GOODS_GET =
            ROOT_URL + "move_api/WaresOrderDetails"; // 商品订单查询
    /**
     * Its segment starts with Weras, whereas ORDER_GOODS_LIST and ORDER_GOODS_GET use Wares. The
     * three goods-order endpoints therefore share no common prefix string beyond move_api/.
     */
    public static final String ORDER_GOODS_DELETE =
            ROOT_URL + "move_api/WerasOrderDel"; // 商品订单删除

    public static final String ORDER_COURSE_BAO_GET =
            ROOT_URL + "move_api/PackageOrderDetails"; // 组合包订单查询
    public static final String ORDER_COURSE_BAO_DELETE =
            ROOT_URL + "move_api/PackageOrderDel"; // 组合包订单删除
    public static final String ORDER_COURSE_TAO_GET =
            ROOT_URL + "move_api/SetmealOrderDetails"; // 组合套订单查询
    public static final String ORDER_COURSE_TAO_DELETE =
            ROOT_URL + "move_api/SetmealOrderDel"; // 组合套订单删除

    /*****
     * ------------------------------ 首页 ------------------------------
     ****************/

    // 预警相关接口

    public static final String YJ_LIST =
            ROOT_URL + "move_api/Renewalwarninglist"; // 预警信息接口
    public static final String STUDENT_GET =
            ROOT_URL + "move_api/studentdetail"; // 学员详情接口
    public static final String COURSE_YJ_LIST =
            ROOT_URL + "move_api/getCourse"; // 预警信息课程筛选
    public static final String TEACHER_YJ_LIST =
            ROOT_URL + "move_api/getteacher"; // 预警信息老师筛选

    // 资讯相关接口

    public static final String NEWS_LIST =
            ROOT_URL + "move_api/latestNewsDetails"; // 资讯列表接口
    /**
     * NEWS_LIST2 is the shorter latestNews path and NEWS_LIST is the latestNewsDetails one,
     * despite the numbering. NEWS_UNREAD further down extends the same stem with Read.
     */
    public static final String NEWS_LIST2 =
            ROOT_URL + "move_api/latestNews"; // 资讯列表接口

    // 首页相关接口

    public static final String HOME_DATA =
            ROOT_URL + "move_api/getSignInInformation"; // 管家首页统计接口
    public static final String SCHEDULE_LIST =
            ROOT_URL + "move_api/TimetableList"; // 日程列表接口
    /**
     * DATA_GET1 to DATA_GET3 near the end are separate paths, StudentData, SenateData and
     * FinanceData, not variants built from this Data path.
     */
    public static final String DATA_GET =
            ROOT_URL + "move_api/Data"; // 数据分析接口

    /*****
     * ------------------------------ 打卡 ------------------------------
     ****************/

    // 日程相关接口

    public static final String DAKA_LIST =
            ROOT_URL + "move_api/GetClockinList"; // 打卡日程列表
    public static final String COURSE_DAKA_LIST =
            ROOT_URL + "move_api/GetTeacherCourse"; // 打卡课程列表
    public static final String DAKA_ADD =
            ROOT_URL + "move_api/SaveCalendarClockin"; // 打卡日程添加
    public static final String DAKA_GET =
            ROOT_URL + "move_api/CalendarClockinDetails"; // 打卡日日程信息


    public static final String DAKA_DAY_GET =
            ROOT_URL + "move_api/DataDetails"; // 日程统计数据
    public static final String DAKA_TASK_SAVE =
            ROOT_URL + "move_api/UpdateCalendarTask"; // 任务修改接口
    public static final String DAKA_START =
            ROOT_URL + "move_api/StartClockin"; // 打卡开始
    public static final String DAKA_END =
            ROOT_URL + "move_api/EndClockin"; // 打卡结束
    public static final String DAKA_RILI_SHENPI =
            ROOT_URL + "move_api/UpdateClockin"; // 打卡开始结束是否审批
    public static final String DAKA_JIESHAO_SAVE =
            ROOT_URL + "move_api/UpdateIntroduced"; // 日程介绍保存
    public static final String DAKA_JOIN_LIST =
            ROOT_URL + "move_api/ClockinStudentPart"; // 已参与打卡列表
    public static final String DAKA_JOIN_LIST_INFOR =
            ROOT_URL + "move_api/StudentClockinDetalils"; // 已参与打卡列表详情


    // 定制打卡相关接口

    public static final String DAKA_CHUANG_ADD =
            ROOT_URL + "move_api/Creatshutchockin"; // 定制打卡创建
    /**
     * DAKA_CHUANG_GET, DAKA_GUAN_GET and DAKA_GUAN_GET_LIST all carry the same comment. Yet they
     * call three distinct paths: CreatshutchockinDetails, clockinshutdetails and
     * clockInInformation.
     */
    public static final String DAKA_CHUANG_GET =
            ROOT_URL + "move_api/CreatshutchockinDetails"; // 定制打卡信息
    public static final String DAKA_GUAN_GET =
            ROOT_URL + "move_api/clockinshutdetails"; // 定制打卡信息
    public static final String DAKA_GUAN_GET_LIST =
            ROOT_URL + "move_api/clockInInformation"; // 定制打卡信息
    public static final String DAKA_CHUANG_SHENPI =
            ROOT_URL + "move_api/clockincorrect"; // 定制日程是否审批
    public static final String DAKA_TASK_CHUANG_SAVE =
            ROOT_URL + "move_api/Creatshutchockinupdate"; // 个性化日程任务修改
    /**
     * DAKA_TASK_INTRODUCE and DAKA_JIESHAO_SAVE both concern schedule introductions but use
     * different paths, ClockinPlay and UpdateIntroduced.
     */
    public static final String DAKA_TASK_INTRODUCE =
            ROOT_URL + "move_api/ClockinPlay"; // 日程介绍修改

    /*****
     * ------------------------------ 作业 ------------------------------
     ****************/

    // 作业详情相关接口

    public static final String HOMEWORK_INFOR_STUTENT =
            ROOT_URL + "move_api/interacttaskissetsubmit"; // 作业学生列表

    public static final String HOMEWORK_INFOR_STUTENTINFOR =
            ROOT_URL + "move_api/personaltaskdetail"; // 作业学生作业详情


    // 评论相关接口

    public static final String REPLY_HOMEWORKINFOR_ADD =
            ROOT_URL + "move_api/taskcomments"; // 作业评论添加接口


    /*****
     * ------------------------------ 批改 ------------------------------
     ****************/

    // 批改相关接口

    public static final String PIGAI_JILU =
            ROOT_URL + "move_api/correcttaskrecord"; // 批改记录接口
    public static final String PIGAI_ADD =
            ROOT_URL + "move_api/savetaskcomment"; // 添加批改接口


    /*****
     * ------------------------------ 扩展 ------------------------------
     ****************/

    public static final String LOGIN_OUT =
            ROOT_URL + "move_api/go_back"; // 退出登录


    public static final String SIGN_HOME_LIST =
            ROOT_URL + "move_api/Time_table"; // 课程签到主页

    public static final String SIGN_HOME_OPR =
            ROOT_URL + "move_api/TeacherSign"; // 课程签到

    /**
     * CLASS_LIST (getBj) and BANJI_LIST (TeamList) both describe class lists but are different
     * paths. The same holds for CLASS_STUDENT_LIST (getBjStudents) and BANJI_INFOR_STUDENT
     * (TeamStudent).
     */
    public static final String CLASS_LIST =
            ROOT_URL + "move_api/getBj"; // 班级列表

    public static final String CLASS_STUDENT_LIST =
            ROOT_URL + "move_api/getBjStudents"; // 班级学生列表

    /**
     * Student sources here come from getStuLy, a different path from INTENTION_SOURCE, which uses
     * interactSourceList.
     */
    public static final String SOURCE_LIST =
            ROOT_URL + "move_api/getStuLy"; // 学生来源接口
    public static final String STUDENT_ADD =
            ROOT_URL + "move_api/saveStudent"; // 学生添加
    public static final String STUDENT_INFOR =
            ROOT_URL + "move_api/getStuFindData"; // 学生信息
    public static final String ZHIBO_LIST =
            ROOT_URL + "move_api/LiveList"; // 直播课程信息接口
    public static final String TEACHER_LIST =
            ROOT_URL + "move_api/TeacherList"; // 审核老师列表接口
    public static final String TEACHER_INFOR =
            ROOT_URL + "move_api/TeacherDetails"; // 审核老师信息接口
    public static final String BANJI_LIST =
            ROOT_URL + "move_api/TeamList"; // 班级列表接口
    public static final String BANJI_INFOR =
            ROOT_URL + "move_api/TeamDetails"; // 班级信息接口
    public static final String BANJI_INFOR_PAIKE =
            ROOT_URL + "move_api/TeamTable"; // 班级信息排课接口
    public static final String BANJI_INFOR_STUDENT =
            ROOT_URL + "move_api/TeamStudent"; // 班级信息学生接口
    public static final String TEACHER_BANJI_LIST =
            ROOT_URL + "move_api/TeacherTeam"; // 直播老师班级接口
    public static final String TEACHER_STUDENT_LIST =
            ROOT_URL + "move_api/TeacherStudent"; // 直播老师学生接口

    public static final String TAOCAN_COURSE_LIST =
            ROOT_URL + "move_api/CourseList"; // 课程类套餐列表接口
    public static final String TAOCAN_PAC_LIST =
            ROOT_URL + "move_api/PackageList"; // 组合包套餐列表接口

    public static final String BAOMING_STUDENT =
            ROOT_URL + "move_api/getStuData"; // 课程类报名学员接口
    public static final String BAOMING_KECHENG =
            ROOT_URL + "move_api/getSignUpCourse"; // 课程类报名课程接口
    public static final String BAOMING_ZUHE =
            ROOT_URL + "move_api/getSignUpPackage"; // 报名组合包接口
    /**
     * Shares the move_api prefix with the other sign-up endpoints but not their getSignUp stem.
     * Its path is ClassReportRenew.
     */
    public static final String BAOMING_KECHENG_GET =
            ROOT_URL + "move_api/ClassReportRenew"; // 课程报名续报接口

    public static final String ORDER_PAY =
            ROOT_URL + "move_api/OrderPayment"; // 订单支付申请接口
    public static final String ORDER_INFOR =
            ROOT_URL + "move_api/GetOrderData"; // 订单信息接口

    public static final String STUDENT_XIAO =
            ROOT_URL + "move_api/SignList"; // 学员签到列表接口

    public static final String DATA_GET1 =
            ROOT_URL + "move_api/StudentData"; // 运营数据接口
    public static final String DATA_GET2 =
            ROOT_URL + "move_api/SenateData"; // 运营数据接口
    public static final String DATA_GET3 =
            ROOT_URL + "move_api/FinanceData"; // 运营数据接口


    /**
     * Comment deletion is split by content type: DelComment serves communication replies and
     * DelCommentTask serves homework replies.
     */
    public static final String REPLY_DELETE =
            ROOT_URL + "move_api/DelComment"; // 沟通评论删除接口
    public static final String REPLY_DELETE_work =
            ROOT_URL + "move_api/DelCommentTask"; // 作业评论删除接口

    public static final String NEWS_UNREAD =
            ROOT_URL + "move_api/latestNewsRead"; // 批量设置已读接口

    /**
     * These three lists and TRY_ADD share the Listen/Listening stem. They are distinct from
     * INTENTION_STUDENT_TRY_LIST, whose path is listeningcourse.
     */
    public static final String COURSE_TRY_LIST =
            ROOT_URL + "move_api/getListenCourse"; // 试听课程列表
    public static final String CLASS_TRY_LIST =
            ROOT_URL + "move_api/getListenTeam"; // 试听课程班级列表
    public static final String TIME_TRY_LIST =
            ROOT_URL + "move_api/getListenTable"; // 试听课程时间列表
    public static final String TRY_ADD =
            ROOT_URL + "move_api/ListeningSave"; // 试听课程保存

    public static final String XUFEE_TIP =
            ROOT_URL + "move_api/xfStaMod"; // 家长续费状态更改


    /**
     * KEMU_COURSE_LIST extends the same GetSubject stem, ending in Course instead of Data. Fields
     * added after it are still initialized after ROOT_URL, which is declared first.
     */
    public static final String KEMU_LIST =
            ROOT_URL + "move_api/GetSubjectData"; // 课程科目数据接口
    public static final String KEMU_COURSE_LIST =
            ROOT_URL + "move_api/GetSubjectCourse"; // 课程科目数据课程接口


}
