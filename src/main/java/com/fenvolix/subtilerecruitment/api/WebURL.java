/*
 * Page addresses under Api.HOST, most with %s slots for String.format. Arguments fill the slots in
 * order, so ACTIVITYDETAILS takes the activity id first and then the user id.
 */
package com.fenvolix.subtilerecruitment.api;

public interface WebURL {

    /**
     * For example, String.format(HOURDETAILS, "42") ends in "userAppApi/hourdetails?userid=42";
     * format does not URL-encode the values it inserts.
     */
    String HOURDETAILS =  Api.HOST + "userAppApi/hourdetails?userid=%s";
    String MYDETAILS =  Api.HOST + "userAppApi/mydetails?userid=%s";
    String WORKNOTICE =  Api.HOST + "homeAppApi/workNotice?userid=%s";
    String ACTIVITYDETAILS =  Api.HOST + "homeAppApi/activityDetails?activitiesid=%s&userid=%s";
    String RECOMMENDDETAILS =  Api.HOST + "homeAppApi/recommendDetails?recommendid=%s&userid=%s";
    String MONEYMORE =  Api.HOST + "userAppApi/moneyMore?userid=%s";
    String  FRIENDSREGISTER = Api.HOST + "userAppApi/friendsRegister?userid=%s";
    String  CONTACTAGENT = Api.HOST + "userAppApi/contactAgent?userid=%s";
    String  LINESTOREDETAILS = Api.HOST + "storeAppApi/lineStoreDetails?storeid=%s&userid=%s";
    /**
     * TUIJIANFRIENDS, TUIJIANBILL, ABOUTUS and userProtocol have no %s, so they work as they are,
     * without formatting.
     */
    String TUIJIANFRIENDS = Api.HOST + "userAppApi/tuijianFriends";
    String TUIJIANBILL = Api.HOST + "userAppApi/tuijianBill";
    String ZIXUNDETAIL = Api.HOST + "homeAppApi/zixunDetail?zixunid=%s";
    String WORKDETAIL = Api.HOST + "homeAppApi/workDetail?companyid=%s&userid=%s";
    String GOCITYHTML = Api.HOST + "homeAppApi/goCityHtml?city=%s";
    String MYSIGNIN = Api.HOST + "signAppApi/mysignin?userid=%s&dingwei=%s";
    /**
     * 关于我们
     */
    String ABOUTUS = Api.HOST + "userAppApi/aboutUs";
    /**
     * 用户协议
     */
    String userProtocol = Api.HOST + "userAppApi/userAgreement";

}
