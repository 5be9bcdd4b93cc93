/*
 * Builds the absolute endpoint strings used by the app's network calls, plus a few integer
 * response codes, all once when this class first initializes. Most fields join a base read from
 * the system property autohome.url with a fixed path. Other groups use other bases: one read from
 * autohome.mes.url, two read from the autohome.ywl.* properties, and Consts.USER_AREADOMAIN; one
 * field is a complete literal URL. Every field is public, static and non-final, so the values are
 * shared across the process and any class can reassign them. Properties must be set before this
 * class is first touched, because nothing here reads them again.
 */
package com.android.autohome.http;

import com.android.autohome.common.Consts;

/**
 * Has no constructor logic, instances or methods; callers read the static fields directly, for
 * example InterfaceUrl.loginPublic, and each field's value is fixed by its initializer in textual
 * order.
 */
public class InterfaceUrl {

    /**
     * These codes are plain non-final int fields, not compile-time constants, so a switch cannot
     * use them as case labels; callers must compare a response code with == against the field's
     * current value.
     */
    public static int code_0 = 0;//成功
    /**
     * The value is 402, not the digits in the field name, so any check against this field tests
     * for 402.
     */
    public static int code_1001 = 402;//重新登录
    //萤石云相关的！！！！！
    public static int ez_access_token = 10002;//萤石云的token过期
    /**
     * Two success values exist side by side: code_0 is 0 and success_result is 200. This class
     * does not tie either one to any endpoint, so the one that applies depends on which field a
     * caller tests.
     */
    public static int success_result = 200;//服务的成功
    /**
     * System.getProperty returns the given default when autohome.url is unset. A value set after
     * this class initializes is never seen, because every dependent field below was concatenated
     * from the value read here. For example, with the property unset, loginPublic becomes the
     * default base followed by /app/user/loginPublic. The base has no trailing slash and every
     * path starts with one, so they join with exactly one slash; a base given with a trailing
     * slash would give two. Java rejects a simple-name forward reference in a static initializer,
     * so this line must stay above every field that uses url.
     */
    public static String url = System.getProperty("autohome.url", "http://api.example");


    /**
     * Reassigning url later does not update this field or any other derived one. Each holds the
     * string made at initialization, so switching to a new base also means rebuilding every
     * dependent field.
     */
    public static String registerPublic = url + "/app/user.user/register";
    public static String uploadFile = url + "/app/free/uploadFile";//公共的上传图片
    public static String getPcd = url + "/app/free/getPcd";//获取省市县
    public static String loginPublic = url + "/app/user/loginPublic";//登录
    public static String resetPwd = url + "/app/user/resetPwd";//修改登录密码
    /**
     * Shares the /app/user_send_code/ controller with sendCode further down; the two fields are
     * independent strings with different final segments.
     */
    public static String sendMobileCode = url + "/app/user_send_code/sendMobileCode";//短信发送
    public static String getUserRole = url + "/app/free/getUserRole";//使用者角色
    public static String getYsAccessToken = url + "/app/ys/getYsAccessToken";//获取萤石云的登录
    public static String updatePushInfo = url + "/app/user/updatePushInfo";//上传极光信息
    public static String getDocuments = url + "/app/free/getDocuments";//获取文章
    public static String doPush = url + "/app/device/doPush";//申请推送、取消推送
    public static String userType = url + "/app/user/userType";//修改个人信息的类型
    /**
     * Uses the /app/Freedom/ segment rather than the /app/free/ used by its neighbours, and it is
     * sent exactly as written.
     */
    public static String getOneAd = url + "/app/Freedom/getOneAd";//获取app的广告轮播
    public static String getWeather = url + "/app/free/getWeather";//获取天气
    public static String index = url + "/app/free/index";//启动app的首页
    public static String getClassesList = url + "/app/Classes/getList";//分类列表
    public static String addClasses = url + "/app/Classes/addClasses";//新增分类
    public static String updateClasses = url + "/app/Classes/updateClasses";//修改分类
    public static String deleteClasses = url + "/app/Classes/deleteClasses";//删除分类

    public static String manageList = url + "/app/device/manageList";//设备管理列表
    /**
     * The path ends in setAdmin202103 while the field name has no suffix, so a search for the path
     * text will not find this field by its name.
     */
    public static String setAdmin = url + "/app/device/setAdmin202103";//申请管理权
    /**
     * The field is named delManage but its path ends in delYsManage; delZYManage on the next line
     * holds the Zy variant.
     */
    public static String delManage = url + "/app/device/delYsManage";//删除管理员
    public static String delZYManage = url + "/app/device/delZyManage";//删除志嫣管理员
    public static String getCheckResult = url + "/app/user/getCheckResult";//获取审核结果
    public static String addManage = url + "/app/device/addManage";//添加管理员
    /**
     * The segment here is /app/Ys/ with a capital Y, while getYsAccessToken and isHaveDevice use
     * /app/ys/. Each string keeps its own casing exactly.
     */
    public static String addEZDevice = url + "/app/Ys/addDevice";//添加萤石云设备
    public static String addLYTDevice = url + "/app/device/addDevice";//添加设备
    public static String deviceTypeList = url + "/app/device/deviceTypeList";//设备类型列表
    public static String getCameraList = url + "/app/user/getCameraList";//摄像机列表白名单
    public static String getUserRigh = url + "/app/user/getUserRight";//获取用户的权限
    public static String delete_ys_device = url + "/app/Ys/deleteYsDevice";//萤石云的删除设备
    /**
     * Holds the same path as deleteZyDevice a few fields below. Because they are separate fields,
     * editing one leaves the other unchanged, and moving this endpoint means editing both.
     */
    public static String test_delete_zy_device = url + "/app/device/deleteZyDevice";//志嫣的删除设备
    public static String deviceIconList = url + "/app/device/deviceIconList";//设备编辑的图表列表
    public static String updateDeviceIcon = url + "/app/device/updateDeviceIcon";//编辑图表
    public static String updateDeviceName = url + "/app/device/updateDeviceName";//编辑名称
    public static String editeDeviceClass = url + "/app/device/editeDeviceClass";//编辑分类
    public static String deleteZyDevice = url + "/app/device/deleteZyDevice";//删除装备
    public static String isAlreadyAdd = url + "/app/device/isAlreadyAdd";//判断设备是否被添加过
    /**
     * The field name getDeviceUserId matches its final path segment, unlike several nearby fields
     * whose names and paths differ.
     */
    public static String getDeviceUserId = url + "/app/device/getDeviceUserId";//选择被分享人
    //设备的记录相关的！！！！！！！！！
    public static String getAuthorRecord = url + "/app/user/getAuthorRecord";//分享记录
    public static String postAuthorRecord = url + "/app/user/postAuthorRecord";//申请信息发送
    public static String deleteAuthorRecord = url + "/app/user/deleteAuthorRecord";//审核与删除信息
    public static String shareDevicePush = url + "/app/device/shareDevicePush";//被分享通知
    /**
     * The path ends in isHaveDevice2, a trailing digit the field name does not carry.
     */
    public static String isHaveDevice = url + "/app/ys/isHaveDevice2";
    public static String isAllowCameraSerial = url + "/app/Ys/isAllowCameraSerial";


    //设备的记录相关的！！！！！！！！！
    public static String getParamList = url + "/app/lianba/getParamList";//设备的漏电检测参数获取
    public static String applyUnbind = url + "/app/lianba/applyUnbind";//申请解绑设备
    public static String addEoCon = url + "/app/lianba/addEoCon";//添加联络方式
    public static String findEoCon = url + "/app/lianba/findEoCon";//获取联络方式
    public static String updateEoCon = url + "/app/lianba/updateEoCon";//编辑联络方式
    public static String delEoCon = url + "/app/lianba/delEoCon";//删除联络方式
    /**
     * The Bluetooth fields all share /app/Bluetooth/, but their names differ from their final
     * segments: bleRecord maps to record, bleStatus to state, addClock to add and addClockadmin to
     * admin. When matching a request to a field, go by the path text.
     */
    public static String bleRecord = url + "/app/Bluetooth/record";//蓝牙记录
    public static String openBle = url + "/app/Bluetooth/open";//蓝牙开锁
    public static String closeBle = url + "/app/Bluetooth/close";//蓝牙上锁
    public static String bleStatus = url + "/app/Bluetooth/state";//蓝牙的状态
    public static String bleClock = url + "/app/Bluetooth/clock";//蓝牙钟表
    public static String isPower = url + "/app/Bluetooth/isPower";//蓝牙的权限
    public static String addClock = url + "/app/Bluetooth/add";//添加蓝牙钥匙
    public static String addClockadmin = url + "/app/Bluetooth/admin";//转化为管理员
    public static String delApplyUnbind = url + "/app/lianba/delApplyUnbind";//解绑


    /**
     * The path keeps the mixed case AddLianBa exactly as written, while activeLianba two lines
     * down uses Lianba.
     */
    public static String AddLianBa = url + "/app/lianba/AddLianBa";
    public static String findLianBa = url + "/app/lianba/findLianBa";
    public static String activeLianba = url + "/app/lianba/activeLianba";//注册码激活联巴
    public static String getListforCameraWhite = url + "/app/Camera/getList";//获取摄像机白名单列表
    public static String applyReset = url + "/app/lianba/applyReset";
    public static String frontLog = url + "/app/Test/frontLog";
    public static String submitFeedback = url + "/app/personal/submitFeedback";

    public static String accountManage = url + "/app/personal/accountManage";//我的设备
    public static String myIndex = url + "/app/personal/myIndex";//我的历史申请
    public static String checkVersion = url + "/app/free/checkVersion";//检查版本
    public static String deleteUser = url + "/app/User/deleteUser ";//注销用户
    public static String setPayPassword = url + "/app/personal/setPayPassword ";//设置支付密码
    public static String getServicePoints = url + "/app/personal/getServicePoints ";//服务点
    public static String bandServicePoints = url + "/app/personal/bandServicePoints ";//绑定服务点
    public static String getRenewalMealList = url + "/app/zy/getRenewalMealList";//获取套餐列表
    public static String getRenewalRecord = url + "/app/zy/getRenewalRecordZy";//获取续费记录
    /**
     * Unlike getRenewalRecord just above, which ends in getRenewalRecordZy under /app/zy/, this
     * path sits under /device/Renewal/ rather than /app/, so the two record lookups reach
     * different path trees on the same base.
     */
    public static String getRenewalRecordMix = url + "/device/Renewal/getRenewalRecordMix";//获取续费记录
    public static String equipmentRenewal = url + "/app/zy/equipmentRenewalZy";//装备续费
    /**
     * A separate endpoint from equipmentRenewal: the path ends in equipmentRenewalZy2021, not
     * equipmentRenewalZy, and each field must be maintained on its own.
     */
    public static String equipmentRenewalZy2021 = url + "/app/zy/equipmentRenewalZy2021";//装备续费
    public static String dealSpread = url + "/app/personal/dealSpread";//成为推广者
    public static String getSpreadList = url + "/app/personal/getSpreadList";//推广收益
    /**
     * The baodan-prefixed fields map to the /app/Insurance/ controller, with final segments
     * getList, edit and info rather than names matching the fields.
     */
    public static String baodanList = url + "/app/Insurance/getList";//保单列表
    public static String getFinishList = url + "/app/Insurance/getFinishList";//报销列表
    public static String isInsuranceMotor = url + "/app/Insurance/isInsuranceMotor";//检查车辆是否投保保险
    public static String baodanedit = url + "/app/Insurance/edit";//保单编辑
    public static String baodanDetail = url + "/app/Insurance/info";//保单详情
    public static String getSkinList = url + "/app/lianba/getSkinList";
    public static String getLastRenewal = url + "/app/zy/getLastRenewal";//上次续费的时间
    public static String pushList = url + "/app/lianba/pushList";
    public static String editPushUser = url +"/app/lianba/editPushUser";
    public static String getPushData = url +"/app/lianba/getPushData";
    public static String recycleLianba = url +"/app/lianba/recycleLianba";
    public static String getFollowList = url +"/app/lianba/getFollowList";
    public static String addFollow = url +"/app/lianba/addFollow";
    public static String getPushListTop = url +"/app/lianba/getPushListTop";
    public static String getUserDayList = url +"/app/lianba/getUserDayList";
    
    //微信裂变
    

    public static String isAgent99 = url +"/app/agency/isAgent99";
    public static String getUserChange = url + "/app/fission/getUserChange";
    public static String withdrawBindWx = url + "/app/fission/withdrawBindWx";//绑定微信
    public static String toWithdrawPage = url + "/app/fission/toWithdrawPage";//提现页面信息
    public static String toWithdraw = url + "/app/fission/toWithdraw";//提现操作
    public static String getBillList = url + "/app/fission/getBillList";//流水
    public static String getBillInfo = url + "/app/fission/getBillInfo";//详情
    /**
     * Like registerPublic, this path contains the segment user.user, with the dot kept literally
     * in the string.
     */
    public static String deleteAccount = url + "/app/user.user/deleteAccount";//注销账号

    /**
     * This group joins onto Consts.USER_AREADOMAIN instead of url, taking whatever value it holds
     * when this class initializes, so the autohome.url property has no effect here. If that value
     * is null at that moment, Java string concatenation yields text that begins with null.
     */
    public static String ysDeviceInfo = Consts.USER_AREADOMAIN + "/api/lapp/device/camera/list";//获取设备详细
    public static String setDefence = Consts.USER_AREADOMAIN + "/api/lapp/device/defence/set";//支持用户切换设备或通道的布撤防状态
    public static String getysDeviceInfo = Consts.USER_AREADOMAIN + "/api/lapp/device/info";//获取设备信息
    public static String getysDeviceList = Consts.USER_AREADOMAIN + "/api/lapp/device/list";//获取设备列表信息
    public static String deleteysDeviceList = Consts.USER_AREADOMAIN + "/api/lapp/device/delete";//删除设备
    public static String setSound = Consts.USER_AREADOMAIN + "/api/lapp/device/alarm/sound/set";//设置声光告警
    public static String updateName = Consts.USER_AREADOMAIN + "/api/lapp/device/name/update";//更新设备名称
    public static String capacity = Consts.USER_AREADOMAIN + "/api/lapp/device/capacity";//支持查询是否支持相关工能或者功能值
    public static String mirror = Consts.USER_AREADOMAIN + "/api/lapp/device/ptz/mirror";//支持通过接口对摄像头的镜像进行设置或获取
    public static String yscameraList = Consts.USER_AREADOMAIN + "/api/lapp/camera/list";//获取多路视频某一路的详细信息
    public static String videoStatus = Consts.USER_AREADOMAIN + "/api/lapp/device/fullday/record/switch/status";//获取定时录像
    /**
     * Pairs with videoStatus: both share the fullday/record/switch path and differ only in the
     * final status or set segment.
     */
    public static String videoSwitch = Consts.USER_AREADOMAIN + "/api/lapp/device/fullday/record/switch/set";//设置定时录像

    //商城接口
    public static String storeIndex = url +"/app/store/Index";
    public static String storeIndexProduct = url +"/app/store/searchProduct";
    /**
     * Four cart-list fields reach four different controllers: this one under /app/store/,
     * agentcartList under /app/agent_product/, BuildcartList under /app/Customer/ and
     * ShipmentcartList under /app/Shipment/. The field prefix is what selects the controller.
     */
    public static String cartList = url +"/app/store/cartList";
    public static String updateCart = url +"/app/store/updateCart";
    public static String productInfo = url +"/app/store/productInfo";
    public static String dealProductCollection = url +"/app/store/dealProductCollection";
    public static String getAddress = url +"/app/personal/getAddress";
    public static String operateAddress = url +"/app/personal/operateAddress";
    public static String delAddress = url +"/app/personal/delAddress";
    public static String collectionList = url +"/app/personal/collectionList";
    public static String delCollection = url +"/app/personal/delCollection";

    /**
     * Order endpoints for the store sit under /app/order/; the agent order endpoints further down
     * use /app/agent_order/ and must not be mixed with these.
     */
    public static String saveOrder = url +"/app/order/saveOrder";
    public static String getOrderList = url +"/app/order/getOrderList";
    public static String orderPage = url +"/app/order/orderPage";
    public static String payPage = url +"/app/order/payPage";
    public static String getOrderDetail = url +"/app/order/getOrderDetail";
    public static String delOrder = url +"/app/order/delOrder";
    public static String receiveOrder = url +"/app/order/receiveOrder";
    public static String cancleOrder = url +"/app/order/cancleOrder";
    /**
     * Although it sits among the order fields, this one is under /app/free/.
     */
    public static String getCancleReason = url +"/app/free/getCancleReason";
    public static String getMsgs = url +"/app/personal/getMsgs";
    public static String getOrderMsgs = url +"/app/personal/getOrderMsgs";
    public static String getMsgsCount = url +"/app/personal/getMsgsCount";


    //子账号的相关
    public static String getChildAccountList = url+"/app/personal/getChildAccountList";//子账号列表
    public static String getChildAccountPermissionList = url+"/app/personal/getChildAccountPermissionList";//子账号权限列表
    public static String getUsersList = url +"/app/personal/getUsersList";
    public static String bindChildAccount = url +"/app/personal/bindChildAccount";//子账号绑定
    public static String unbindChildAccount = url +"/app/personal/unbindChildAccount ";//解绑

    public static String applyForInstaller = url +"/app/User/applyForInstaller";
    public static String checkApplyForInstaller = url +"/app/User/checkApplyForInstaller";
    public static String payOrder = url +"/app/order/payOrder";//居家



    public static String getProductAttr = url +"/app/store/getProductAttr";//渠道
    /**
     * channelProductInfo uses /app/Channel/ with a capital C, while the other channel fields in
     * this group use /app/channel/.
     */
    public static String channelProductInfo =  url +"/app/Channel/productInfo";
    public static String channelgetProductAttr =  url +"/app/channel/getProductAttr";
    public static String channelorderPage =  url +"/app/channel/orderPage";
    public static String channelsaveOrder =  url +"/app/channel/saveOrder";

    public static String cancleApplyOrder =  url +"/app/order/cancleApplyOrder";

    /**
     * Each 0125 field carries the suffix in both its name and its path, so each one is a distinct
     * endpoint from the unsuffixed field of the same stem.
     */
    public static String productInfo0125 = url +"/app/Channel/productInfo0125";//渠道
    public static String getProductAttr0125 = url +"/app/channel/getProductAttr0125";//渠道
    public static String orderPage0125 = url +"/app/channel/orderPage0125";//渠道
    public static String saveOrder0125 = url +"/app/channel/saveOrder0125";//渠道
    public static String payPage0125 = url +"/app/order/payPage0125";//渠道
    public static String payOrder0125 = url +"/app/order/payOrder0125";//渠道
    //分销商相关的！！！！！！！！！！！！
    public static String agentIndex = url +"/app/Agent/Index";
    public static String indexKirinCurrency = url +"/app/Agent/indexKirinCurrency";
    public static String getKirinRecord = url +"/app/Agent/getKirinRecord";
    public static String getSingleRecord = url +"/app/Agent/getSingleRecord";
    public static String indexBalance = url +"/app/Agent/indexBalance";
    public static String getBalanceRecord = url +"/app/Agent/getBalanceRecord";

    public static String bankCardList = url +"/app/personal/bankCardList";
    public static String bankList = url +"/app/personal/bankList";
    public static String addBank = url +"/app/personal/addBank";
    public static String delBankCard = url +"/app/personal/delBankCard";
    public static String withdrawalKirinPage = url +"/app/Agent/withdrawalKirinPage";
    public static String withdrawalEarningPage = url +"/app/Agent/withdrawalEarningPage";
    public static String getAgents = url +"/app/Agent_product/getAgents";
    public static String indexProduct = url +"/app/agent_product/indexProduct";
    public static String withdrawalKirin = url +"/app/agent/withdrawalKirin";
    public static String withdrawalEarning= url +"/app/agent/withdrawalEarning";

    /**
     * Named getAgentOrderList to keep it apart from getOrderList; its path reuses the final
     * segment getOrderList but under /app/agent_order/.
     */
    public static String getAgentOrderList= url +"/app/agent_order/getOrderList";
    public static String invoiceList= url +"/app/agent_order/invoiceList";
    public static String addInvoice= url +"/app/agent_order/addInvoice";
    public static String updateInvoice= url +"/app/agent_order/updateInvoice";
    public static String getProductClasses= url +"/app/agent_product/getClasses";
    public static String getClassProduct= url +"/app/agent_product/getClassProduct";
    public static String customerList= url +"/app/Customer/customerList";
    public static String customerSearchList = url +"/app/Customer/customerSearchList";
    public static String clientSearchList = url +"/app/Customer/clientSearchList";
    public static String setToInstallers= url +"/app/Customer/setToInstallers";
    public static String agentUpdateCart= url +"/app/agent_product/updateCart";
    public static String agentcartList= url +"/app/agent_product/cartList";
    public static String agentproductInfo= url +"/app/agent_product/productInfo";
    public static String agentorderPage= url +"/app/agent_order/orderPage";
    public static String agentsaveOrder= url +"/app/agent_order/saveOrder";
    /**
     * dealerspayPage and agentpayPage hold the identical path. As separate fields, each has to be
     * changed on its own.
     */
    public static String dealerspayPage= url +"/app/agent_order/payPage";
    public static String agentpayPage= url +"/app/agent_order/payPage";
    public static String agentpayOrder= url +"/app/agent_order/payOrder";
    public static String getAgentOrderDetail= url +"/app/agent_order/getOrderDetail";
    public static String agentcancleOrder= url +"/app/agent_order/cancleOrder";
    public static String agentreceiveOrder= url +"/app/agent_order/receiveOrder";
    public static String getSendOrderList= url +"/app/agent_order/getSendOrderList";
    public static String invoiceApplication= url +"/app/agent_order/invoiceApplication";
    public static String delInvoice= url +"/app/agent_order/delInvoice";
    public static String setToDealears= url +"/app/Customer/setToDealears";
    public static String agreeBeAgent= url +"/app/personal/agreeBeAgent";

    /**
     * From here through delGroup, every field is under /app/Customer/ and differs only in its
     * final segment.
     */
    public static String getCustomerInfo= url +"/app/Customer/getCustomerInfo";
    public static String getMonthlyConsumption= url +"/app/Customer/getMonthlyConsumption";
    public static String getUnpaidOrderList= url +"/app/Customer/getUnpaidOrderList";
    public static String getRepaymentDetails= url +"/app/Customer/getRepaymentDetails";
    public static String getConfirmOrderList= url +"/app/Customer/getConfirmOrderList";
    public static String customerGroupList= url +"/app/Customer/customerGroupList";
    public static String customerGroupPriceList= url +"/app/Customer/customerGroupPriceList";
    public static String productPaidList= url +"/app/Customer/productPaidList";
    public static String transactionRecord= url +"/app/Customer/transactionRecord";
    public static String addGroup= url +"/app/Customer/addGroup";
    public static String updateGroup= url +"/app/Customer/updateGroup";
    public static String addGroupUsers= url +"/app/Customer/addGroupUsers";
    public static String delGroupUsers= url +"/app/Customer/delGroupUsers";
    public static String delGroup= url +"/app/Customer/delGroup";

    /**
     * The stock and pricing fields continue under /app/Customer/; CustomupdatePrice maps to
     * updatePrice there, not to updateCart or any store path.
     */
    public static String stockGetAgentProducts= url +"/app/Customer/stockGetAgentProducts";
    public static String stockGetUnAgentProducts= url +"/app/Customer/stockGetUnAgentProducts";
    public static String updateWarmingStock= url +"/app/Customer/updateWarmingStock";
    public static String agentProductsList= url +"/app/Customer/agentProductsList";
    public static String CustomupdatePrice= url +"/app/Customer/updatePrice";
    public static String customerGroupSearchList= url +"/app/Customer/customerGroupSearchList";
    public static String editOrderPayPrice= url +"/app/Customer/editOrderPayPrice";
    public static String confirmPay= url +"/app/Customer/confirmPay";
    public static String confirmOrderPay= url +"/app/Customer/confirmOrderPay";


    /**
     * The Shipment fields mirror several Customer (Build-prefixed) fields: cart, order page,
     * self-created order and pay price each exist under both controllers. The field prefix decides
     * which one a caller reaches.
     */
    public static String getUnshipList= url +"/app/Shipment/getUnshipList";
    public static String ShipmentconfirmOrderPay= url +"/app/Shipment/confirmOrderPay";
    public static String ShipmentdoDelivery= url +"/app/Shipment/doDelivery";
    public static String getProductClass= url +"/app/Customer/getProductClass";
    public static String agentProducts= url +"/app/Customer/agentProductInfos";
    public static String BuildcartList= url +"/app/Customer/cartList";
    public static String BuildupdateCart= url +"/app/Customer/updateCart";
    public static String BuildorderPage= url +"/app/Customer/orderPage";
    public static String BuildselfCreateOrder= url +"/app/Customer/selfCreateOrder";
    /**
     * The three Build address fields use lowercase /app/customer/, while the Build fields above
     * them use /app/Customer/.
     */
    public static String BuildselfoperateAddress= url +"/app/customer/operateAddress";
    public static String BuildselfgetAddress= url +"/app/customer/getAddress";
    public static String BuildselfdelAddress= url +"/app/customer/delAddress";
    public static String ShipmentgetProductClass= url +"/app/Shipment/getProductClass";
    public static String ShipmentagentProducts= url +"/app/Shipment/agentProducts";
    public static String ShipmentcartList= url +"/app/Shipment/cartList";
    public static String ShipmentupdateCart= url +"/app/Shipment/updateCart";
    public static String ShipmentOrderPage= url +"/app/Shipment/orderPage";
    public static String ShipmentselfCreateOrder= url +"/app/Shipment/selfCreateOrder";
    public static String ShipmenteditOrderPayPrice= url +"/app/Shipment/editOrderPayPrice";

    /**
     * The Handles group covers rights checks, project, device and group edits, debt records and
     * lock operations, all under /app/Handles/.
     */
    public static String isOwnRight= url +"/app/Handles/isOwnRight";
    public static String editProject= url +"/app/Handles/editProject";
    public static String getDebtList= url +"/app/Handles/getDebtList";
    public static String editDevice= url +"/app/Handles/editDevice";
    public static String editGroup= url +"/app/Handles/editGroup";
    public static String getDefaultName= url +"/app/Handles/getDefaultName";
    public static String operateDeviceLock= url +"/app/Handles/operateDeviceLock";
    public static String operateQrodeDeviceLock= url +"/app/Handles/operateQrodeDeviceLock";
    public static String deleteDebtInfo= url +"/app/Handles/deleteDebtInfo";
    public static String isNewDebtDevice= url +"/app/Handles/isNewDebtDevice";

    /**
     * The Agency debt fields use the spelling Debet in several names and paths, and each string
     * keeps its spelling exactly.
     */
    public static String debtDeviceList= url +"/app/Agency/debtDeviceList";
    public static String checkRight= url +"/app/Agency/checkRight";
    public static String createActiveRecord= url +"/app/Agency/createActiveRecord";
    public static String editDebtDevice= url +"/app/Agency/editDebtDevice";
    public static String delDebtDevice= url +"/app/Agency/delDebtDevice";
    public static String unLockDebetDevice= url +"/app/Agency/unLockDebetDevice";
    public static String lockDebetDevice= url +"/app/Agency/lockDebetDevice";
    public static String openDebetPayPage= url +"/app/Agency/openDebetPayPage";
    public static String openDebetPay= url +"/app/Agency/openDebetPay";
    public static String activityProductInfo= url +"/app/store/activityProductInfo";
    public static String activityOrderPage= url +"/app/store/activityOrderPage";
    public static String saveActivityOrder= url +"/app/store/saveActivityOrder";
    public static String getMotorUses= url +"/app/store/getMotorUses";
    public static String saveBindingMotor= url +"/app/store/saveBindingMotor";
    public static String getServiceTime= url +"/app/free/getServiceTime";//获取服务时间
    /**
     * Under /app/order/ beside the other order paths; like every field here, it is only a string
     * until a caller sends a request to it.
     */
    public static String testPay= url +"/app/order/testPay";

    /**
     * Reads its own property, autohome.mes.url, with its own default, so the three fields right
     * after it follow that property and ignore autohome.url. It is declared above those fields
     * because a forward simple-name reference in a static initializer would not compile.
     */
    public static String mesUrl = System.getProperty("autohome.mes.url", "http://203.0.113.10:8599");
    public static String gethandleInfo = mesUrl + "/almes/admin/baseinfo/sn/snCode/getSncodeInfo";
    public static String postSavehandleInfo = mesUrl + "/almes/admin/baseinfo/sn/snCode/saveNewHandshank";
    public static String getLianbaInfo = mesUrl + "/almes/admin/baseinfo/sn/snCode/getLianbaInfo";
    /**
     * Back on the url base, even though it follows the mesUrl fields; the path is under
     * /app/Handles/.
     */
    public static String recordProgrammer= url +"/app/Handles/recordProgrammer";//记录设备编写人员
    public static String editClient= url +"/app/Customer/editClient";
    public static String delClient= url +"/app/Customer/delClient";

    /**
     * Under the /outbound/ tree instead of /app/. The field name starts with Test, but its path
     * has no such prefix.
     */
    public static String TestcustomerList= url +"/outbound/Customer/customerList";//获取客户列表
    public static String bindCustomer= url +"/outbound/Device/bindCustomer";//绑定客户信息
    public static String reBindCustomer= url +"/outbound/Device/reBindCustomer";//重新绑定

    /**
     * The field is named isopneCloud, but its final path segment is getCloudInfo.
     */
    public static String isopneCloud= url +"/app/clouds/getCloudInfo";//视频管理审核是否开通
    public static String getCloudStoragePage= url +"/app/clouds/getCloudStoragePage";//云存储余额查询
    public static String getCloudStoragePackagePage= url +"/app/clouds/getCloudStoragePackagePage";
    public static String payForCloudStorage= url +"/app/clouds/payForCloudStorage";
    public static String getVideoByTime= url +"/app/clouds/getVideoByTime";
    public static String getDeviceStatus= url +"/app/clouds/getDeviceStatus";

    /**
     * Unlike every other field, this one is not built from any base. Host, path and query are all
     * fixed text, so no system property changes it.
     */
    public static String wxGetAccess_token = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    public static String fissionActvity = url + "/app/fission/getActvity";//裂变活动获取
    public static String getActvityBrokeage = url + "/app/fission/getActvityBrokeage";//裂变佣金的获取
    public static String getActvityDevice = url + "/app/fission/getActvityDevice";//裂变设备的获取



    //~~~~~~~~~~~~~~~~~~4G设备~~~~~~~~~~~~~~~~~~
    //***********************************************************************/
    public static String Dev4GList = url + "/device/Index/deviceList";//4G设备的列表
    public static String query4GDev = url + "/device/lianba/query";//4G设备的查询
    public static String addLianba4G = url + "/device/lianba/addLianba";//添加4G联巴
    public static String get4gDetail = url + "/device/lianba/getLianba";//获取4G设备
    public static String delLianba4g = url + "/device/lianba/delLianba";//解绑管理员
    public static String delLianba4gUn = url + "/device/lianba/delLianbaOrdinary";//解绑普通用户
    public static String dev4gLog = url + "/device/lianba/deviceLog";//获取4G设备日志列表
    public static String editLianba4G = url + "/device/lianba/editLianba";//编辑4G联巴
    public static String manage4GList = url + "/device/Manage/manageList";//获取4G设备联巴管理者列表
    public static String addAuth4g = url + "/device/Manage/addAuthorization";//增加授权
    public static String cancelAuth4g = url + "/device/Manage/cancelAuthorization";//取消授权
    public static String transferringAdminRights = url + "/device/Manage/transferringAdminRights";//转让管理权
    public static String addTelecontrol4g = url + "/device/Telecontrol/addTelecontrol";//遥控器的添加
    /**
     * editLianba4g differs from editLianba4G above only in the case of the final letter. Java
     * names are case-sensitive, so these are two fields with different paths:
     * Telecontrol/editTelecontrol here and lianba/editLianba there.
     */
    public static String editLianba4g = url + "/device/Telecontrol/editTelecontrol";//遥控器的编辑
    public static String delTelecontrol4g = url + "/device/Telecontrol/delTelecontrol";//删除遥控器
    public static String telecontrolList4g = url + "/device/Telecontrol/telecontrolList";//遥控器列表
    //***********************************************************************/
    public static String unBindCamera4g = url + "/device/Camera/unBindCamera";//解绑
    /**
     * Pairs with unBindCamera4g; both use /device/Camera/ and differ only in the final segment.
     */
    public static String bindCamera4g = url + "/device/Camera/bindCamera";//绑定
    //***********************************************************************/

    public static String getTimeList = url + "/device/Timing/getList";//获取4G定时列表
    public static String editTask4g = url + "/device/Timing/editTask";//编辑计划
    public static String getTaskInfo4g = url + "/device/Timing/getInfo";//获取定时详情
    public static String deleteTask = url + "/device/Timing/deleteTask";//删除任务
    public static String switchTask = url + "/device/Timing/switchTask";//修改定时任务状态
    public static String editLianbaInfo = url + "/device/lianba/editLianbaInfo";//编辑4G设备三参数
    public static String writeDeviceLog = url + "/device/lianba/writeDeviceLog";//创建用户的操作日志
    public static String getDeviceValidateCode = url + "/device/lianba/getDeviceValidateCode";//获取内部设备的验证码
    /**
     * Sits among the /device/ fields, but its path is under /app/Agency/.
     */
    public static String applyForUnlock = url + "/app/Agency/applyForUnlock";//申请设备解锁：

    public static String deviceControl = url + "/device/Command/deviceControl";//设备的控制



    public static String sendCode = url + "/app/user_send_code/sendCode";//发送验证码
    public static String getZyInfo = url + "/app/user.user/getZyInfo";//获取志嫣账号信息
    /**
     * Distinct from resetPwd near the top: that one is /app/user/resetPwd, while this one is
     * /app/user.user/resetPwd.
     */
    public static String resetPwdNew = url + "/app/user.user/resetPwd";//修改登录密码
    public static String updateZyInfo = url + "/app/user.user/updateZyInfo";//更新志嫣信息

    public static String dev4gRenewalList = url + "/device/Renewal/lists";//Renewal列表数据
    public static String dev4gRenewalSubmitOrder = url + "/device/Renewal/equipmentMix";//提交续费订单
    public static String mealList = url + "/device/ground_push/mealList";//获取设备阶梯价格
    public static String createOrderAndPay = url + "/device/ground_push/createOrderAndPay";//创建订单与一步支付
    /**
     * Under /pay/, outside both the /app/ and /device/ trees used elsewhere on the url base.
     */
    public static String payEntrance = url + "/pay/entrance";//支付入口
    public static String synchronousZy = url + "/device/lianba/synchronousZy";//志嫣云端批量同步数据到服务器
    public static String queryInfo = url + "/device/lianba/queryInfo";//数据是否以绑定

    //***********************************************************************品牌设备/
    public static String ywlLink = System.getProperty("autohome.ywl.dispatch", "https://cn-dispa.coolkit.cn") + "/dispatch/app";//绑定并登录
    /**
     * This field and queryYwlOta each call System.getProperty for autohome.ywl.api separately.
     * Both reads happen in the same static initialization, so they yield the same base unless the
     * property changes between them.
     */
    public static String ywlList = System.getProperty("autohome.ywl.api", "https://cn-apia.coolkit.cn") + "/v2/device/thing";//获取设备列表
    public static String queryYwlOta = System.getProperty("autohome.ywl.api", "https://cn-apia.coolkit.cn") + "/v2/device/ota/query";//获取设备版本信息
    /**
     * Although it sits in the group above, this field is built on url, not on either autohome.ywl
     * base.
     */
    public static String ywlLogin = url + "/app/user/coolkitAtReLogin";//获取云端登录的信息
    /**
     * Under /app/channel/ on the url base, so it follows the autohome.url property like the
     * channel fields earlier.
     */
    public static String getDeviceInfo = url + "/app/channel/getDeviceInfo";//品牌数据的获取


    //***********************************************************************/
}
