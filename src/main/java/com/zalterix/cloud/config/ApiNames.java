/*
 * Holds the string names of server operations, grouped under banner comments by feature area, plus
 * three address or path strings and four int codes. None of it runs logic: most values are their
 * constant's own name in lowerCamelCase, and other classes use the constant instead of repeating
 * the literal. At run time only the literal matters, so a field can be renamed through its
 * references, but a string value must stay exactly as the receiving API spells it. The String and
 * int literals are compile-time constants that javac copies into the classes that read them, so a
 * changed value takes effect only after those classes are recompiled. FILE_SERVER_URL is the
 * exception: it is read from a system property when this class loads, and AppConfig's URL builders
 * use it as their base.
 */
package com.zalterix.cloud.config;

/**
 * <p>API名称配置类
 */

public class ApiNames {
    // 获取数值评分汇总
    public static final String GET_CREDITVALUE_FLOW = "getCreditvalueFlow";
    /**
     * Uncommented, like several neighbours. Its literal is the field name in lowerCamelCase, the
     * spelling rule the commented entries around it also follow.
     */
    public static final String GET_BH_DETAILS = "getBhDetails";
    // 获取店铺详细信息
    public static final String GET_STORE_DETAILS = "getStoreDetails";
    /**
     * Differs from GET_STORE_DETAILS by the trailing d in Stored and by the Flow stem, so the two
     * are unrelated strings and neither can stand in for the other.
     */
    public static final String GET_STORED_FLOW = "getStoredFlow";
    /**
     * Singular Good, as written. This class applies no pluralising or case mapping to any value.
     */
    public static final String GET_DAILY_GOOD = "getDailyGood";
    // 获取数值评分汇总记录的详细
    public static final String GET_CREDITVALUE_DETAILS = "getCreditvalueDetails";
    /*获取订单列表*/
    public static final String GET_ORDER_PAGE = "getOrderPage";
    // 获取考核任务汇总
    public static final String GET_CHECK_TASK_SUMMARY = "getCheckTaskSummary";
    // 获取待完成的考核任务列表
    public static final String GET_UN_CHECK_LIST = "getUnCheckList";
    // 获取已完成的考核任务列表
    public static final String GET_CHECKED_LIST = "getCheckedList";
    // 获取可选店铺列表
    public static final String GET_SELECTIVE_STORE_LIST = "getSelectiveStoreList";
    // 提交预约考核
    public static final String SELECT_STORES = "selectStores";
    // 获取考核人员列表
    public static final String GET_PLAN_USER_LIST = "getPlanUserList";
    // 设置店铺位置
    public static final String SET_STORE_LOCATION = "setStoreLocation";
    // 获取附近的店铺列表
    public static final String GET_STORES_NEARBY = "getStoresNearby";
    // 获取考核内容
    public static final String GET_CHECK_ITEM_LIST = "getCheckItemList";
    // 提交考核结果
    public static final String SUBMIT_CHECK_RESULT = "submitCheckResult";
    // 获取考核结果
    public static final String GET_CHECK_RESULT = "getCheckResult";
    // 获取考核评分排行
    public static final String GET_CHECK_SCORE = "getCheckScore";
    // 回复整改
    public static final String ADD_REPLY = "addReply";
    // 获取考核统计信息
    public static final String GET_CHECK_STATISTICS = "getCheckStatistics";
    // 获取品牌信息列表
    public static final String GET_BRAND_LIST = "getBrandList";
    /**
     * Starts a run of four uncommented lookups whose literals follow a getXByY pattern: areas by
     * brand, users by area, areas by parent, stores by area.
     */
    public static final String GET_AREAS_BY_BRAND = "getAreasByBrand";
    public static final String GET_USERS_BY_AREA = "getUsersByArea";
    /**
     * Returns-name twin of GET_AREAS_BY_BRAND. The two literals differ only after By, so a
     * one-word slip in either selects the other operation.
     */
    public static final String GET_AREAS_BY_PARENT = "getAreasByParent";
    public static final String GET_STORES_BY_AREA = "getStoresByArea";
    /**
     * One of the four int constants in this class, and the only one set to zero. As a compile-time
     * constant it can serve as a switch case label.
     */
    public static final int DEFAULT_CODE = 0;
    /************************** 导购考核 API **************************/
    // 考试试题获取
    public static final String GET_EXAM_QUESTIONS = "getExamQuestions";
    // 获取考试的计算结果
    public static final String GET_EXAM_CALC_RESULT = "getExamCalcResult";
    // 提交考核结果
    public static final String SUBMIT_EXAM_CHECK_RESULT = "submitExamCheckResult";
    // 获取考核结果详情
    public static final String GET_EXAM_SCORE_DETAIL = "getExamScoreDetail";
    /************************** 考核统计 API **************************/
    // 获取某位员工的成绩统计
    public static final String GET_USER_EXAM_MAT_CLASS_SCORE_STATISTICS = "getUserExamMatClassScoreStatistics";
    // 获取员工参与的考核列表
    public static final String GET_EXAM_SCORE_LIST = "getExamScoreList";
    // 获取岗位级别成绩统计
    public static final String GET_POSTION_LEVEL_SCORE_STATISTICS = "getPostionLevelScoreStatistics";
    // 获取不同成绩的员工信息列表
    public static final String GET_USER_LIST_WITH_SCORE = "getUserListWithScore";
    // 获取产品分类成绩统计信息
    public static final String GET_EXAM_CLASS_SCORE_STATISTICS = "getExamClassScoreStatistics";
    // 获取区域店铺成绩统计信息
    public static final String GET_AREA_STORE_SCORE_STATISTICS = "getAreaStoreScoreStatistics";
    // 获取可选店铺列表
    public static final String GET_SELECTIVE_STORES_FOR_EXAM = "getSelectiveStoresForExam";
    /**
     * Write side of the exam selection names. The matching reads
     * GET_SELECTED_STORES_AND_DATES_FOR_EXAM and GET_SELECTED_USERS_AND_SCORE_FOR_EXAM sit further
     * down under the business-data banner, so the banners do not strictly partition related names.
     */
    public static final String SUBMIT_SELECTED_USERS_FOR_EXAM = "submitSelectedUsersForExam";
    /************************** 通讯录 API **************************/
    // 查询工作群组列表
    public static final String GET_WORK_GROUP_LIST = "getWorkGroupList";
    // 添加工作群组
    public static final String ADD_WORK_GROUP = "addWorkGroup";
    // 修改工作群组
    public static final String UPDATE_WORK_GROUP = "updateWorkGroup";
    // 删除工作群组
    public static final String DELETE_WORK_GROUP = "deleteWorkGroup";
    // 添加员工到工作群组
    public static final String MOVE_WORK_GROUP_USER = "moveWorkGroupUser";
    /************************** 考勤请假 API **************************/
    // 获取审批人列表
    public static final String GET_CHECK_MAN_LIST = "getCheckManList";
    // 提交请假申请
    public static final String SUBMIT_ABSENCE_APPLICATION = "submitAbsenceApplication";
    // 获取待审批的申请列表
    public static final String GET_MY_CHECK_LIST = "getMyCheckList";
    // 获取我发起的申请列表
    public static final String GET_MY_APPLAY_LIST = "getMyApplayList";
    // 获取抄送我的申请列表
    public static final String GET_COPY_TO_ME_LIST = "getCopyToMeList";
    // 获取请假申请详细内容
    public static final String GET_ABSENCE_APPLICATION = "getAbsenceApplication";
    // 销假
    public static final String SUBMIT_VACATION_REQUEST = "submitVacationRequest";
    // 提醒审批
    public static final String REMIND_ABSENCE_APPLICATION = "remindAbsenceApplication";
    // 审批
    public static final String UPDATE_STATE_OF_ABSENCE_APPLICATION = "updateStateOfAbsenceApplication";
    // 按店铺获取员工列表
    public static final String GET_USERS_BY_STORE = "getUsersByStore";
    /**
     * Placed at the end of the leave-application block although its literal names app version
     * info. Where a constant sits in this file has no effect at run time.
     */
    public static final String GET_NEW_APP_VERSION_INFO = "getNewAppVersionInfo";
    /************************** 开单 API **************************/
    // 获取调拨列表
    public static final String GET_BILL_LIST = "getBillList";
    // 获取单据明细
    public static final String GET_BILL_ITEMS = "getBillItems";
    // 获取调拨单详情
    public static final String GET_ALLOCATION_BILL_ITEMS = "getAllocationBillItems";
    // 提交调拨审核结果
    public static final String CHECK_ALLOCATION_BILL = "checkAllocationBill";
    // 获取原因列表
    public static final String GET_REASON = "getReason";
    // 查询可订货门店
    public static final String GET_ORDER_STORES = "getOrderStores";
    /**
     * Uncommented entry in the ordering block, between the store and product queries. The literal
     * keeps the Obt casing exactly as the field name's camel form gives it.
     */
    public static final String GET_STORE_OBT = "getStoreObt";
    // 查询商品档案
    public static final String GET_PROD_LIST = "getProdList";
    // 查询货品分类
    public static final String GET_PROD_CLASS = "getProdClass";
    // 提交订货单
    public static final String ADD_ORDER_BILL = "addOrderBill";
    // 提交退货单
    public static final String ADD_BACKWARE_BILL = "addBackwareBill";
    /**
     * Uncommented entry between the return-bill submission and PAY_ORDER. It follows the same
     * get-prefix camel-case rule.
     */
    public static final String GET_FRANCHISEE_INFO = "getFranchiseeInfo";
    // 创建订货单支付信息
    public static final String PAY_ORDER = "payOrder";
    /************************** 培训签到 API **************************/
    // 查询培训安排列表
    public static final String GET_TRAINING_LIST = "getTrainingList";
    // 获取培训安排课程列表
    public static final String GET_TRAINING_COURSE_LIST = "getTrainingCourseList";
    // 获取某个培训的出勤员工
    public static final String GET_TRAINING_ATTENDANCES = "getTrainingAttendances";
    // 开始培训
    public static final String SIGN_IN_TRAINING = "signInTraining";
    // 结束培训
    public static final String SIGN_OUT_TRAINING = "signOutTraining";
    /************************** 学习机 API **************************/
    // 获取店铺可检查的分类
    public static final String GET_MATERIAL_CLASSES = "getMaterialClasses";
    // 获取素材列表
    public static final String GET_MATERIAL_LIST = "getMaterialList";
    // 考试试题获取
    public static final String GET_MATERIAL_QUESTIONS = "getMaterialQuestions";
    // 提交考核结果
    public static final String SUBMIT_MATERIAL_CHECK_RESULT = "submitMaterialCheckResult";
    // 获取考核结果
    public static final String GET_MATERIAL_CHECK_RESULT = "getMaterialCheckResult";
    // 获取考试列表
    public static final String GET_EXAM_LIST = "getExamList";
    /**
     * An int placed among string names, with no explanation of its value in this class. It is
     * distinct from REQUEST_CODE_C and REQUEST_CODE_D, so the three can appear as case labels in
     * one switch.
     */
    public static final int REQUEST_CODE_B = 10101;
    /**
     * Listed under the learning banner, but it shares the UserLoanRequest stem with LOAN_USER and
     * GET_USER_LOAN_REQUEST in the support block further down.
     */
    public static final String UPDATE_STATE_OF_USER_LOAN_REQUEST = "updateStateOfUserLoanRequest";
    /************************** 智考勤 API **************************/
    // 获取签到门店列表
    public static final String GET_ATTENDANCE_STORE_LIST = "getAttendanceStoreList";
    // 提交签到信息
    public static final String SUBMIT_ATTENDANCE = "submitAttendance";
    // 获取月统计信息
    public static final String GET_ATTENDANCE_STATISTICS = "getAttendanceStatistics";
    // 获取月详细信息列表
    public static final String GET_STATE_LIST_OF_ATTENDANCE = "getStateListOfAttendance";
    // 获取考勤信息
    @Deprecated
    public static final String GET_ATTENDANCE_INFO = "getAttendanceInfo";
    // 获取当日详细信息
    public static final String GET_DAY_ATTENDANCE_DETAIL = "getDayAttendanceDetail";
    // 提交考勤申诉
    public static final String SUBMIT_ATTENDANCE_APPEAL = "submitAttendanceAppeal";
    // 获取考勤申诉详细信息
    public static final String GET_ATTENDANCE_APPEAL_INFO = "getAttendanceAppealInfo";
    // 审批申诉审批
    public static final String UPDATE_STATE_OF_ATTENDANCE_APPEAL_REQUEST = "updateStateOfAttendanceAppealRequest";
    /**
     * The literal matches the field name exactly. Keep it unchanged however it reads, because only
     * an exact match to the receiving name counts.
     */
    public static final String GET_BITITIES = "getBitities";
    /************************** 员工管理 API **************************/
    // 更新员工信息
    public static final String UPDATE_USER_INFO = "updateUserInfo";
    // 获取员工离职后的店铺处理信息
    public static final String GET_STORE_CHECK_INFO = "getStoreCheckInfo";
    // 停发离职员工薪酬表
    public static final String GET_USER_CHECK_INFO = "getUserCheckInfo";
    // 停发离职员工薪酬反对理由
    public static final String REBUT_FOR_USER_CHECK = "rebutForUserCheck";
    // 停发离职员工薪酬表同意
    public static final String AGREE_FOR_USER_CHECK = "agreeForUserCheck";
    /**
     * Store counterpart of UPDATE_USER_INFO in the staff-management block. It sits between the
     * user-check and store-check rebut and agree names.
     */
    public static final String UPDATE_STORE_INFO = "updateStoreInfo";
    // 店铺离职核对表反对理由
    public static final String REBUT_FOR_STORE_CHECK = "rebutForStoreCheck";
    // 店铺离职核对表同意
    public static final String AGREE_FOR_STORE_CHECK = "agreeForStoreCheck";
    /************************** 营业数据 API **************************/
    // 获取大中分类销售额
    public static final String GET_PRO_CLASS_SALES = "getProClassSales";
    /**
     * Product-level companion of GET_PRO_CLASS_SALES. Note that one literal uses the Prod prefix
     * and the other Pro, and each must keep its own.
     */
    public static final String GET_PROD_SALES = "getProdSales";
    // 获取销售流水
    public static final String GET_SALE_LEDGER = "getSaleLedger";
    /**
     * Read counterpart to SUBMIT_SELECTED_USERS_FOR_EXAM from the exam block. Its literal joins
     * stores and dates with And.
     */
    public static final String GET_SELECTED_STORES_AND_DATES_FOR_EXAM = "getSelectedStoresAndDatesForExam";
    /**
     * Second exam selection read. It pairs users with score in the same And pattern as the line
     * above.
     */
    public static final String GET_SELECTED_USERS_AND_SCORE_FOR_EXAM = "getSelectedUsersAndScoreForExam";
    /**
     * Day-scoped sales read. Its month-scoped twin follows on the next line with the same Sale and
     * Data stems.
     */
    public static final String GET_TODAY_SALE_DATA = "getTodaySaleData";
    /**
     * Month-scoped twin of GET_TODAY_SALE_DATA. The Guest and Area names in the head-office banner
     * reuse the ThisMonth prefix.
     */
    public static final String GET_THIS_MONTH_SALE_DATA = "getThisMonthSaleData";
    /************************** 审批 API **************************/
    // 转交审批
    public static final String TRANSFER_ABSENCE_APPLICATION = "transferAbsenceApplication";
    // 重新提交请假
    public static final String RESUBMIT_ABSENCE_APPLICATION = "resubmitAbsenceApplication";
    // 获取销假
    public static final String GET_VACATION_REQUEST = "getVacationRequest";
    // 提醒审批
    public static final String REMIND_VACATION_REQUEST = "remindVacationRequest";
    // 审批
    public static final String UPDATE_STATE_OF_VACATION_REQUEST = "updateStateOfVacationRequest";
    // 重新提交销假
    public static final String RESUBMIT_VACATION_REQUEST = "resubmitVacationRequest";
    /************************** 转正－离职－招聘 API **************************/
    // 提交离职／转正／招聘
    public static final String APPLY_FOR_RECURIT = "applyForRecurit";
    // 获取离职／转正／招聘详细信息
    public static final String GET_RECURIT_INFO = "getRecuritInfo";
    // 反对理由
    public static final String REBUT_FOR_RECURIT = "rebutForRecurit";
    // 同意
    public static final String AGREE_FOR_RECURIT = "agreeForRecurit";
    /************************** 绩效评定 API **************************/
    // 根据评论和员工和日期获取评论列表
    public static final String GET_COMMENT_LIST_BY_USER = "getCommentListByUser";
    // 提交评定的员工列表
    public static final String SUB_COMMENTS = "subComments";
    // 获取评定类别列表
    public static final String GET_COMMENT_CLASS_STATISTICS = "getCommentClassStatistics";
    // 获取不同评定星级的员工信息列表
    public static final String GET_USER_LIST_WITH_COMMENT_SCORE = "getUserListWithCommentScore";
    /************************** 排班 API **************************/
    // 获取排班设置信息
    public static final String GET_STORE_SCHEDULE_RULE = "getStoreScheduleRule";
    // 获取上班班次
    public static final String GET_WORK_SHIFTS = "getWorkShifts";
    // 设置排班信息
    public static final String SET_STORE_SCHEDULE_RULE = "setStoreScheduleRule";
    // 自动排班
    public static final String AUTO_SCHEDULE = "autoSchedule";
    // 获取排班异常日期列表
    public static final String GET_ABNORMITY_DATES_OF_STORE_SCHEDULE = "getAbnormityDatesOfStoreSchedule";
    // 按天获取店铺员工排班详细信息
    public static final String GET_STORE_SCHEDULE_SUMMARY = "getStoreScheduleSummary";
    // 获取员工一段日子里的排班信息
    public static final String GET_USER_SCHEDULER = "getUserScheduler";
    // 对调班
    public static final String SWITCH_SCHEDULE = "switchSchedule";
    /************************** 调休 API **************************/
    // 获取一段日期调休信息（含上班）
    public static final String GET_USER_REST_DATES = "getUserRestDates";
    // 申请调休
    public static final String SWITCH_REST = "switchRest";
    /************************** 支援 API **************************/
    // 申请支援
    public static final String LOAN_USER = "loanUser";
    // 获取支援请求
    public static final String GET_USER_LOAN_REQUEST = "getUserLoanRequest";
    /**
     * An int code one below REQUEST_CODE_D. Neither value is explained here, and both differ from
     * REQUEST_CODE_B and DEFAULT_CODE.
     */
    public static final int REQUEST_CODE_C = 1438;
    /************************** 分析 API **************************/
    // 获取指定月的考勤达标详情
    public static final String GET_MONTH_KQ_TG_DETAIL = "getMonthKqTgDetail";
    // 获取指定月的RQD考勤达标列表
    public static final String GET_MONTH_RQD_TG_LIST = "getMonthRqdTgList";
    // 获取指定月的RQD考勤达标详情
    public static final String GET_MONTH_RQD_TG_DETAIL = "getMonthRqdTgDetail";
    // 获取指定月的达标疑问分类信息列表
    public static final String GET_TG_DOUBT_CLASS_LIST = "getTgDoubtClassList";
    // 获取指定月的达标疑问信息列表
    public static final String GET_TG_DOUBT_LIST = "getTgDoubtList";
    // 获取指定月的销售达标疑问
    public static final String GET_MONTH_SALES_TG_DOUBT_DETAIL = "getMonthSalesTgDoubtDetail";
    // 获取指定月的会员达标疑问
    public static final String GET_MONTH_MEMBER_DOUBT_DETAIL = "getMonthMemberDoubtDetail";
    /************************** 项目 API **************************/
    // 获取需评定的考核计划
    public static final String GET_PEER_ASSESS_PLAN_LIST = "getPeerAssessPlanList";
    // 获取需评定的员工列表
    public static final String GET_PEER_ASSESS_USER_LIST = "getPeerAssessUserList";
    // 获取需评定项目
    public static final String GET_PEER_ASSESS_ITEM_LIST = "getPeerAssessItemList";
    // 提交互评结果
    public static final String SUBMIT_PEER_ASSESS_RESULT = "submitPeerAssessResult";
    // 获取考核结果统计信息
    public static final String GET_PEER_ASSESS_CLASS_STATISTICS = "getPeerAssessClassStatistics";
    // 获取评定统计
    public static final String GET_PEER_ASSESS_STATISTICS_IN_AREA = "getPeerAssessStatisticsInArea";
    // 获取不同成绩的员工信息列表
    public static final String GET_PEER_ASSESS_USER_LIST_WITH_SCORE = "getPeerAssessUserListWithScore";
    /************************** 分析达标项 API **************************/
    public static final String GET_USER_MULI_TG_RANKING = "getUserMuliTgRanking";
    // 店铺综合达标汇总信息
    public static final String GET_STORE_MULI_TG_RANKING = "getStoreMuliTgRanking";
    // 店铺单项达标汇总信息
    public static final String GET_STORE_SINGLE_TG_RANKING = "getStoreSingleTgRanking";
    // 员工综合达标达成详情列表
    public static final String GET_USER_MULI_TG_RANKING_LIST = "getUserMuliTgRankingList";
    // 员工单项达标汇总信息
    public static final String GET_USER_SINGLE_TG_RANKING = "getUserSingleTgRanking";
    // 员工单项达标列表
    public static final String GET_USER_SINGLE_TG_RANKING_LIST = "getUserSingleTgRankingList";
    // 员工考核达标详情
    public static final String GET_USER_EXAM_TG_DETAIL = "getUserExamTgDetail";
    // 员工RQD达标详情
    public static final String GET_USER_RQD_TG_DETAIL = "getUserRqdTgDetail";
    // 员工综合达标详情
    public static final String GET_USER_MULI_TG_DETAIL = "getUserMuliTgDetail";
    // 店铺综合达标达成详情列表
    public static final String GET_STORE_MULI_TG_RANKING_LIST = "getStoreMuliTgRankingList";
    // 店铺综合达标达成详情
    public static final String GET_STORE_MULI_TG_DETAIL = "getStoreMuliTgDetail";
    // 获取店铺期望单项达标列表
    public static final String GET_STORE_SINGLE_ALL_TG_RANKING_LIST = "getStoreSingleAllTgRankingList";
    /************************** 总部销售数据 API **************************/
    // 来客数据
    public static final String GET_TODAY_GUEST_DATA = "getTodayGuestData";
    // 获取门店本月高峰最低峰来客达成情况
    public static final String GET_THIS_MONTH_GUEST_HL_DATA = "getThisMonthGuestHLData";
    // 获取销售额根据等级区域和门店的分页
    public static final String GET_THIS_MONTH_AREA_STORE_SALES = "getThisMonthAreaStoreSales";
    /**
     * Uncommented daily read in the head-office sales block, placed between the monthly area-store
     * sales and the daily product-class names.
     */
    public static final String GET_DAILY_MONEY = "getDailyMoney";
    // 获取每日大中分类销售额
    public static final String GET_PRO_CLASS_DAILYS = "getProClassDailys";
    // 获取门店日销
    public static final String GET_AREA_STORE_DAILYS = "getAreaStoreDailys";
    /************************** 总部考勤数据 API **************************/
    // 获取岗位级别考勤汇总达标信息
    public static final String GET_POSTION_LEVEL_KQ_STATISTICS = "getPostionLevelKqStatistics";
    // 获取门店当月考勤汇总达标信息
    public static final String GET_AREA_STORE_KQS = "getAreaStoreKqs";
    /************************** 通知消息 API **************************/
    // 获取消息列表
    public static final String GET_NOTIFICATIONS = "getNotifications";
    /************************** 注册 API **************************/
    // 体验企业真实信息
    public static final String SUB_EXP_USER_INFO = "subExpUserInfo";
    // 体验新增角色
    public static final String SEL_EXP_ROLE = "selExpRole";
    //　提交建议
    public static final String SUB_ADVICE = "subAdvice";
    /************************** 销售指标 API **************************/
    // 获取目标
    public static final String GET_MONTH_SALES_TG_LIST = "getMonthSalesTgList";
    // 获取目标详情
    public static final String GET_MONTH_SALES_TG_DETAIL = "getMonthSalesTgDetail";
    // 反对理由
    public static final String SUB_MONTH_SALES_TG_DOUBT = "subMonthSalesTgDoubt";
    // 同意上月反对理由
    public static final String UPDATE_MONTH_SALES_TG_DOUBT = "updateMonthSalesTgDoubt";
    // 确认目标
    public static final String CONFIRM_MONTH_TG = "confirmMonthTg";
    /************************** 会员指标 API **************************/
    // 会员目标
    public static final String GET_MONTH_MEMBER_TG_LIST = "getMonthMemberTgList";
    // 会员目标详情
    public static final String GET_MONTH_MEMBER_TG_DETAIL = "getMonthMemberTgDetail";
    // 同意上月目标反对理由
    public static final String UPDATE_MONTH_MEMBER_TG_DOUBT = "updateMonthMemberTgDoubt";
    // 反对理由
    public static final String SUB_MONTH_MEMBER_TG_DOUBT = "subMonthMemberTgDoubt";
    /************************** 考试指标 API **************************/
    // 获取目标列表
    public static final String GET_MONTH_EXAM_TG_LIST = "getMonthExamTgList";
    // 获取目标详情
    public static final String GET_MONTH_EXAM_TG_DETAIL = "getMonthExamTgDetail";
    /************************** 导购评定指标 API **************************/
    // 导购评定指标目标列表
    public static final String GET_MONTH_EVAL_TG_LIST = "getMonthEvalTgList";
    // 导购评定指标详情
    public static final String GET_MONTH_EVAL_TG_DETAIL = "getMonthEvalTgDetail";
    /**************************考勤数据指标 API************************/
    // 获取指定月的考勤达标列表
    public static final String GET_MONTH_KQ_TG_LIST = "getMonthKqTgList";
    /**
     * Follows REQUEST_CODE_C by one. It is placed inside the attendance-target block, although
     * nothing in this class links it to those names.
     */
    public static final int REQUEST_CODE_D = 1439;
    // RQD考勤
    public static final String GET_AREA_STORE_RQD_TG_DETAIL = "getAreaStoreRqdTgDetail";
    /**
     * Area-store variant of the composite target detail. The same Muli spelling appears in every
     * MuliTg name in this file and must be kept.
     */
    public static final String GET_AREA_STORE_MULI_TG_DETAIL = "getAreaStoreMuliTgDetail";
    /**
     * One of the few entries here that does not begin with get, submit, update or remind. Its
     * literal still mirrors the field name.
     */
    public static final String PRAISE_FOR_TG = "praiseForTg";
    /**
     * Uncommented read next to the area-scoped target names. Areas is plural in both the field and
     * the literal.
     */
    public static final String GET_SELECTED_TG_AREAS = "getSelectedTgAreas";
    /**
     * User-level counterpart of GET_STORE_SINGLE_ALL_TG_RANKING_LIST. The SingleAll wording sits
     * between Single and Tg in both.
     */
    public static final String GET_USER_SINGLE_ALL_TG_RANKING_LIST = "getUserSingleAllTgRankingList";
    /************************** 首页 API **************************/
    public static final String SELF_SWITCH_SCHEDULE = "selfSwitchSchedule";
    // 获取所有未读消息数
    public static final String GET_NO_READ_NOTIFICATION_NUMS = "getNoReadNotificationNums";
    // 获取更多功能
    public static final String GET_FUNCTIONS = "getFunctions";
    // 消息中心
    public static final String READ_NOTIFICATION = "readNotification";
    // 获取申请
    public static final String GET_USER_SWITCH_REQUEST = "getUserSwitchRequest";
    // 审批
    public static final String UPDATE_STATE_OF_USER_SWITCH_REQUEST = "updateStateOfUserSwitchRequest";
    // 提醒
    public static final String REMIND_USER_SWITCH_REQUEST = "remindUserSwitchRequest";
    // 重新提交
    public static final String RESUBMIT_USER_SWITCH_REQUEST = "resubmitUserSwitchRequest";
    /************************** 角色选择 API **************************/
    public static final String GET_MUL_POSTION_INFOS = "getMulPostionInfos";
    /**
     * Write half of the role-selection pair with GET_MUL_POSTION_INFOS. Both literals keep the
     * Postion spelling used across this file.
     */
    public static final String SEL_POSTION = "selPostion";
    /************************** 考勤 API **************************/
    // 获取加班申请
    public static final String GET_APPLY_FOR_OVER_TIME = "getApplyForOverTime";
    /**
     * Read of the less-time applications, matching GET_APPLY_FOR_OVER_TIME above. The submit and
     * re-submit forms appear later without the get prefix.
     */
    public static final String GET_APPLY_FOR_LESS_TIME = "getApplyForLessTime";
    /**
     * Third read in this group, for forget applications. APPLY_FOR_FORGET and RE_APPLY_FOR_FORGET
     * further down are the matching writes.
     */
    public static final String GET_APPLY_FOR_FORGET = "getApplyForForget";
    /**
     * One status-update name listed right after the three apply reads. Its literal uses the Kq
     * prefix in the same casing as the other Kq names.
     */
    public static final String UPDATE_KQ_APPLY_STATUS = "updateKqApplyStatus";
    /************************** 调班申请 API **************************/
    public static final String SUBMIT_SCHEDULE_SWITCH_REQUEST = "submitScheduleSwitchRequest";
    // 重新提交申请
    public static final String RESUBMIT_SCHEDULE_SWITCH_REQUEST = "resubmitScheduleSwitchRequest";
    /************************** 审批 API **************************/
    // 获取审批
    public static final String GET_SCHEDULE_SWITCH_REQUEST = "getScheduleSwitchRequest";
    // 审核
    public static final String UPDATE_STATE_OF_SCHEDULE_SWITCH_REQUEST = "updateStateOfScheduleSwitchRequest";
    // 提醒审批
    public static final String REMIND_SCHEDULE_SWITCH_REQUEST = "remindScheduleSwitchRequest";
    // 获取店铺完整转岗规则
    public static final String GET_COMPLETE_TRANSFER_RULE = "getCompleteTransferRule";
    // 获取附近的门店
    public static final String GET_NEARBY_STORES = "getNearbyStores";
    /************************** 分析 API **************************/
    public static final String GET_STORE_SINGLE_TG_RANKING_LIST = "getStoreSingleTgRankingList";
    // 获取店铺销售目标详情
    public static final String GET_STORE_SALE_TG_DETAIL = "getStoreSaleTgDetail";
    // 获取店铺月会员目标详情
    public static final String GET_STORE_MEMBER_TG_DETAIL = "getStoreMemberTgDetail";
    // 获取店铺月考试目标详情
    public static final String GET_STORE_EXAM_TG_DETAIL = "getStoreExamTgDetail";
    // 获取店铺月评价目标详情
    public static final String GET_STORE_EVAL_TG_DETAIL = "getStoreEvalTgDetail";
    // 获取门店月考勤目标详情
    public static final String GET_STORE_KQ_TG_DETAIL = "getStoreKqTgDetail";
    // 获取门店月RQD考勤目标详情
    public static final String GET_STORE_RQD_TG_DETAIL = "getStoreRqdTgDetail";
    /**
     * Uncommented ranking read with no Store, User or Area qualifier in its literal, unlike the
     * qualified ranking names around it.
     */
    public static final String GET_TG_RANKING_LIST = "getTgRankingList";
    /**
     * Starts the area-scoped set running down to GET_AREA_STORE_KQ_TG_DETAIL. Each entry adds Area
     * to a store- or user-level name defined above, in both the field and the literal.
     */
    public static final String GET_AREA_USER_MULI_TG_RANKING = "getAreaUserMuliTgRanking";
    /**
     * Area-scoped form of GET_USER_SINGLE_TG_RANKING.
     */
    public static final String GET_AREA_USER_SINGLE_TG_RANKING = "getAreaUserSingleTgRanking";
    /**
     * Area-scoped form of GET_STORE_MULI_TG_RANKING.
     */
    public static final String GET_AREA_STORE_MULI_TG_RANKING = "getAreaStoreMuliTgRanking";
    /**
     * Area-scoped form of GET_STORE_SINGLE_TG_RANKING.
     */
    public static final String GET_AREA_STORE_SINGLE_TG_RANKING = "getAreaStoreSingleTgRanking";
    /**
     * Area-scoped form of GET_USER_MULI_TG_RANKING_LIST.
     */
    public static final String GET_AREA_USER_MULI_TG_RANKING_LIST = "getAreaUserMuliTgRankingList";
    // 员工单项达标列表
    public static final String GET_AREA_USER_SINGLE_ALL_TG_RANKING_LIST = "getAreaUserSingleAllTgRankingList";
    /**
     * Area-scoped form of GET_USER_SINGLE_TG_RANKING_LIST. It sits next to the SingleAll variant,
     * whose literal differs only by the word All.
     */
    public static final String GET_AREA_USER_SINGLE_TG_RANKING_LIST = "getAreaUserSingleTgRankingList";
    /**
     * Area-scoped form of GET_USER_MULI_TG_DETAIL.
     */
    public static final String GET_AREA_USER_MULI_TG_DETAIL = "getAreaUserMuliTgDetail";
    /**
     * Area-scoped form of GET_USER_EXAM_TG_DETAIL.
     */
    public static final String GET_AREA_USER_EXAM_TG_DETAIL = "getAreaUserExamTgDetail";
    public static final String GET_AREA_USER_EXAM_TG_DETAIL_2 = "getAreaUserExamTgDetail";
    /**
     * Area-scoped form of GET_STORE_MULI_TG_RANKING_LIST.
     */
    public static final String GET_AREA_STORE_MULI_TG_RANKING_LIST = "getAreaStoreMuliTgRankingList";
    /**
     * Area-scoped form of GET_STORE_SINGLE_TG_RANKING_LIST.
     */
    public static final String GET_AREA_STORE_SINGLE_TG_RANKING_LIST = "getAreaStoreSingleTgRankingList";
    /**
     * Area-scoped form of GET_STORE_SINGLE_ALL_TG_RANKING_LIST.
     */
    public static final String GET_AREA_STORE_SINGLE_ALL_TG_RANKING_LIST = "getAreaStoreSingleAllTgRankingList";
    /**
     * Area-scoped store sales target detail. It reads SalesTg, plural, while
     * GET_STORE_SALE_TG_DETAIL above reads SaleTg, so the two stems are not interchangeable.
     */
    public static final String GET_AREA_STORE_SALES_TG_DETAIL = "getAreaStoreSalesTgDetail";
    /**
     * Area-scoped form of GET_STORE_MEMBER_TG_DETAIL.
     */
    public static final String GET_AREA_STORE_MEMBER_TG_DETAIL = "getAreaStoreMemberTgDetail";
    /**
     * Area-scoped form of GET_STORE_EXAM_TG_DETAIL.
     */
    public static final String GET_AREA_STORE_EXAM_TG_DETAIL = "getAreaStoreExamTgDetail";
    /**
     * Area-scoped form of GET_STORE_EVAL_TG_DETAIL.
     */
    public static final String GET_AREA_STORE_EVAL_TG_DETAIL = "getAreaStoreEvalTgDetail";
    /**
     * Area-scoped form of GET_STORE_KQ_TG_DETAIL, and the last of the Area-prefixed run.
     */
    public static final String GET_AREA_STORE_KQ_TG_DETAIL = "getAreaStoreKqTgDetail";

    // Dispatch路径
    public static final String DISPATCH_PATH = "yxt-app/dispatch";
    /**
     * Ends in upper-case HB. GET_MONTH_SMFK_CHECK_DATA_HB, GET_MONTH_CHECK_DATA_HB,
     * GET_MONTH_EXAM_DATA_HB, GET_SALE_DATA_HB and GET_USER_MONTH_WAGES_HB do the same, so that
     * suffix is not lowered as plain camel case would suggest.
     */
    public static final String GET_MONTH_KQ_DATA_HB = "getMonthKqDataHB";
    // 岗位级别某模块成绩统计
    public static final String GET_EXAM_MAT_CLASS_SCORE_STATISTICS = "getExamMatClassScoreStatistics";
    // 提交考勤并绑定手机
    public static final String SUBMIT_ATTENDANCE_AND_BIND_MOBILE = "submitAttendanceAndBindMobile";
    // 更换手机
    public static final String CHANGE_ATTENDANCE_MOBILE = "changeAttendanceMobile";
    // 更换手机详细信息
    public static final String GET_CHANGE_ATTENDANCE_MOBILE_DETAIL = "getChangeAttendanceMobileDetail";
    // 提醒审批
    public static final String REMIND_CHANGE_ATTENDANCE_MOBILE = "remindChangeAttendanceMobile";
    // 审批
    public static final String UPDATE_CHANGE_ATTENDANCE_MOBILE_STATE = "updateChangeAttendanceMobileState";
    // 自动排班
    public static final String AUTO_SHIFT = "autoShift";
    /**
     * Uncommented, placed next to AUTO_SHIFT. Its literal uses the Shift stem, not Schedule as in
     * the older scheduling names.
     */
    public static final String CHANGE_SHIFT_TIME = "changeShiftTime";
    // 获取我的邀请码
    public static final String GET_INVITING_CODE = "getInvitingCode";
    // 申请其他店铺排班
    public static final String OTHER_STORE_SCHEDULE = "otherStoreSchedule";
    /************************** 调整申请 API **************************/
    public static final String SUBMIT_USER_ADJUSTMENT = "submitUserAdjustment";
    // 获取审核信息
    public static final String GET_USER_ADJUSTMENT = "getUserAdjustment";
    // 提醒审核
    public static final String REMIND_USER_ADJUSTMENT = "remindUserAdjustment";
    // 审批
    public static final String UPDATE_USER_ADJUSTMENT_STATE = "updateUserAdjustmentState";
    /************************** 获取店铺排班 API **************************/
    // 获取按员工分组的排班结果
    public static final String GET_STORE_SCHEDULE_RESULT = "getStoreScheduleResult";
    // 获取店铺可用班次
    public static final String GET_STORE_SHIFT_INFO = "getStoreShiftInfo";
    // 获取店员考勤统计信息
    public static final String GET_STORE_STATE_LIST_OF_ATTENDANCE = "getStoreStateListOfAttendance";
    // 手动调班
    public static final String HAND_SCHEDULE = "handSchedule";
    /**
     * Uncommented statistics read in the Smfk group. Smfk is written with a lowercase tail in
     * every literal of the group.
     */
    public static final String GET_SMFK_CHECK_CLASS_STATISTICS = "getSmfkCheckClassStatistics";
    /**
     * Another of the HB-suffixed monthly reads, here for Smfk check data.
     */
    public static final String GET_MONTH_SMFK_CHECK_DATA_HB = "getMonthSmfkCheckDataHB";
    // 获取智能反馈考核结果
    public static final String GET_SMFK_CHECK_STATISTICS = "getSmfkCheckStatistics";
    // 获取智能反馈考核月列表
    public static final String GET_SMFK_CHECK_LIST_BY_STORE = "getSmfkCheckListByStore";
    // 获取智能反馈考核月详情
    public static final String GET_SMFK_CHECK_DETAIL = "getSmfkCheckDetail";
    /**
     * Uncommented score read that closes the Smfk group.
     */
    public static final String GET_SMFK_CHECK_SCORE = "getSmfkCheckScore";
    /**
     * State read for the OcrAndFace names. UPLOAD_OCR_AND_FACE and the detail, state-update and
     * remind names below share the same stem.
     */
    public static final String GET_OCR_AND_FACE_STATE = "getOcrAndFaceState";
    // 获取期望到店时间列表
    public static final String GET_ATTENDANCE_TIME_LIST = "getAttendanceTimeList";
    // 获取可申请的门店列表
    public static final String GET_CAN_KQ_APPLY_STORES = "getCanKqApplyStores";
    /**
     * Uncommented single read. Arg is singular in both the field and the literal.
     */
    public static final String GET_ENT_ARG = "getEntArg";
    // 提交加班申请
    public static final String APPLY_FOR_OVER_TIME = "applyForOverTime";
    // 申请加班被驳回后的重新提交
    public static final String RE_APPLY_FOR_OVER_TIME = "reApplyForOverTime";
    // 提交缺勤申请
    public static final String APPLY_FOR_LESS_TIME = "applyForLessTime";
    // 申请缺勤被驳回后的重新提交
    public static final String RE_APPLY_FOR_LESS_TIME = "reApplyForLessTime";
    // 提交补签申请
    public static final String APPLY_FOR_FORGET = "applyForForget";
    // 申请补签被驳回后的重新提交
    public static final String RE_APPLY_FOR_FORGET = "reApplyForForget";
    //　获取店铺这个月内第几休，第几排班
    public static final String GET_STORE_REST_DAY_COUNT = "getStoreRestDayCount";
    // 获取班次时间列表
    public static final String GET_WORK_SHIFT_TIME_LIST = "getWorkShiftTimeList";
    // 按天获取班次刷卡时间列表
    public static final String GET_CARD_TIME_LIST_BY_SHIFT = "getCardTimeListByShift";
    // 提交考勤异常申请
    public static final String SUBMIT_KQ_ERROR_APPLY = "submitKqErrorApply";
    // 获取考勤异常申请详情
    public static final String GET_KQ_ERROR_APPLY_DETAIL = "getKqErrorApplyDetail";
    // 提醒考勤异常
    public static final String REMIND_KQ_ERROR_APPLY = "remindKqErrorApply";
    // 重新提交考勤异常申请
    public static final String RE_KQ_ERROR_APPLY = "reKqErrorApply";
    // 获取店铺的这个月的考勤信息
    public static final String GET_STORE_THIS_MONTH_KQ_DATA = "getStoreThisMonthKqData";
    // 获取店铺的今天的考勤信息
    public static final String GET_STORE_THIS_DAY_KQ_DATA = "getStoreThisDayKqData";
    /**
     * Its literal ends in a lowercase list, unlike the many names ending in List. The casing is
     * part of the value and must stay as written.
     */
    public static final String GET_PEAK_EXCEPTIONLIST = "getPeakExceptionlist";
    /**
     * Uncommented read in the run of unexplained names that follows the store-day attendance
     * reads.
     */
    public static final String GET_SUPPLEMENT_USER_LIST = "getSupplementUserList";
    /**
     * Read half of the index-functions pair. SET_USER_INDEX_FUNCTIONS, two lines down, is the
     * write half with the same stem.
     */
    public static final String GET_USER_INDEX_FUNCTIONS = "getUserIndexFunctions";
    /**
     * One of the few entries with a verb other than get, set, submit or update. Its literal
     * mirrors the field name.
     */
    public static final String LAUNCH_TRAIN_EXAM = "launchTrainExam";
    /**
     * Write half matching GET_USER_INDEX_FUNCTIONS. The two literals differ only in their first
     * word.
     */
    public static final String SET_USER_INDEX_FUNCTIONS = "setUserIndexFunctions";
    /**
     * Uncommented read with a plural Stores tail in both the field and the literal.
     */
    public static final String GET_COMMON_SHIFT_STORES = "getCommonShiftStores";
    /**
     * Another HB-suffixed monthly read, for check data.
     */
    public static final String GET_MONTH_CHECK_DATA_HB = "getMonthCheckDataHB";
    /**
     * Another HB-suffixed monthly read, for exam data, and the last entry before the website
     * address.
     */
    public static final String GET_MONTH_EXAM_DATA_HB = "getMonthExamDataHB";
    // 网站地址
    public static final String WEBSITE_URL = "http://www.vendor.example/";
    //　打卡抓拍上传
    public static final String UPLOAD_OCR_AND_FACE = "uploadOcrAndFace";
    //　打卡脸部抓拍比对
    public static final String COMPARE_USER_FACE = "compareUserFace";
    /**
     * Detail read for the OcrAndFace upload. It sits between UPLOAD_OCR_AND_FACE and
     * UPDATE_UPLOAD_OCR_AND_FACE_STATE, which share its stem.
     */
    public static final String GET_UPLOAD_OCR_AND_FACE_DETAIL = "getUploadOcrAndFaceDetail";
    // 审批智能反馈上传内容审批异常
    public static final String UPDATE_UPLOAD_OCR_AND_FACE_STATE = "updateUploadOcrAndFaceState";
    // 提醒审批智能反馈照片打卡
    public static final String REMIND_UPLOAD_OCR_AND_FACE_CHECK = "remindUploadOcrAndFaceCheck";
    // 新增班次
    public static final String ADD_WORK_SHIFT = "addWorkShift";
    /************************** 店铺手札 API **************************/
    //获取店铺手札列表
    public static final String GET_STORE_REMIND_BOOK_LIST = "getStoreRemindBookList";
    //添加店铺手札
    public static final String ADD_STORE_REMIND_BOOK = "addStoreRemindBook";
    //获取店铺手札详情
    public static final String GET_STORE_REMIND_BOOK_DETAIL = "getStoreRemindBookDetail";
    //删除店铺手札
    public static final String DELETE_STORE_REMIND_BOOK = "deleteStoreRemindBook";
    /************************** 调休 API **************************/
    //获取调休规则
    public static final String GET_STORE_REST_REMIND = "getStoreRestRemind";
    // 获取某个店铺的营业额和劳效
    public static final String GET_STORE_PRODUCTIVITY = "getStoreProductivity";
    /************************** 审批申请 API **************************/
    public static final String BATCH_VACATION_REQUEST = "batchVacationRequest";
    /**
     * Uncommented entry under the batch-approval banner. It does not begin with a get, submit or
     * update verb.
     */
    public static final String GROUP_SWITCH = "groupSwitch";
    /************************** 工资 API **************************/
    // 获取每月工资
    public static final String GET_USER_MONTH_WAGES = "getUserMonthWages";
    // 获取每月工资环比
    public static final String GET_USER_MONTH_WAGES_HB = "getUserMonthWagesHB";
    // 获取每日工资
    public static final String GET_USER_DAY_WAGES = "getUserDayWages";
    // 获取日工资详情
    public static final String GET_USER_DAY_WAGES_DETAIL = "getUserDayWagesDetail";
    /************************** 首页消息 API **************************/
    //获取促销信息
    public static final String GET_PROMOTION_INFORMATION = "getPromotionInformation";
    //获取当前岗位信息
    public static final String GET_THIS_POSITIONS = "getThisPositions";
    // 获取我的用户使用情况
    public static final String GET_MY_USER_USAGES = "getMyUserUsages";
    // 文件服务器地址
    public static final String FILE_SERVER_URL = System.getProperty("yxt.file.url", "http://203.0.113.8:8889/");
    /************************** 用户管理 API **************************/
    // 用户登录
    public static final String USER_LOGIN = "userLogin";
    // 用户注销
    public static final String USER_LOGOUT = "userLogout";
    // 员工注销
    public static final String EMP_LOGOUT = "empLogout";
    // 获取短信验证码
    public static final String GET_SMS_CODE = "getSmsCode";
    // 验证短信验证码
    public static final String CHECK_SMS_CODE = "checkSmsCode";
    // 重设密码
    public static final String RESET_PASSWORD = "resetPassword";
    // 用户注册
    public static final String USER_REGISTER = "userRegister";
    /************************** 企业管理 API **************************/
    // 提交企业信息
    public static final String APPLY_FOR_ENTERPRISE = "applyForEnterprise";
    /************************** 应用 API **************************/
    // 获取应用分类
    public static final String GET_APP_FUNC = "getAppFunc";
    /************************** 门店 API **************************/
    // 获取门店员工信息
    public static final String GET_USERS = "getUsers";
    // 获取员工信息
    public static final String GET_USER_INFO = "getUserInfo";
    /************************** 营业 API **************************/
    // 门店营业数据
    public static final String GET_SALE_STATISTICS_DATA = "getSaleStatisticsData";
    // 获取日均营业数据
    public static final String GET_SALE_DAY_AVG_DATA = "getSaleDayAvgData";
    // 门店营业数据环比
    public static final String GET_SALE_DATA_HB = "getSaleDataHB";
    // 门店时段营业数据
    public static final String GET_SALE_DATA_HOURS = "getSaleDataHours";
    /**
     * Uncommented write among the store reads. Its literal mirrors the field name like its
     * neighbours.
     */
    public static final String SET_MOBILE = "setMobile";
    // 获取门店列表
    public static final String GET_STORES = "getStores";
    // 获取门店信息
    public static final String GET_STORE_INFO = "getStoreInfo";
    // 获取门店数据
    public static final String GET_STORE_DATA = "getStoreData";

}
