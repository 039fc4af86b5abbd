/*
 * Declares the app's HTTP endpoints for Retrofit: each method maps to a POST path relative to HOST
 * and returns an RxJava Observable of HttpResult that wraps the parsed bean or list. Calls that
 * carry plain text values send form fields. Uploads use multipart bodies that mix named
 * RequestBody parts, key-to-part maps and file parts. List endpoints page with start and limit
 * integers sent as form fields. Paths are grouped by prefix (userAppApi, homeAppApi, signAppApi,
 * postsAppApi, storeAppApi). ApiService builds the single implementation, and no request goes out
 * until an Observable is subscribed.
 */
package com.fenvolix.subtilerecruitment.api;

import com.fenvolix.subtilerecruitment.base.UpdateAreaBean;
import com.fenvolix.subtilerecruitment.base.UpdateHeaderImgBean;
import com.fenvolix.subtilerecruitment.base.UpdateSexBean;
import com.fenvolix.subtilerecruitment.bean.AccountDetailBean;
import com.fenvolix.subtilerecruitment.bean.AgentPhone;
import com.fenvolix.subtilerecruitment.bean.BankCardInfoBean;
import com.fenvolix.subtilerecruitment.bean.BannerBean;
import com.fenvolix.subtilerecruitment.bean.BuKaBean;
import com.fenvolix.subtilerecruitment.bean.CheckInRecordBean;
import com.fenvolix.subtilerecruitment.bean.CodeBean;
import com.fenvolix.subtilerecruitment.bean.CollectBean;
import com.fenvolix.subtilerecruitment.bean.EmptyBean;
import com.fenvolix.subtilerecruitment.bean.FirstBean;
import com.fenvolix.subtilerecruitment.bean.HotNewsBean;
import com.fenvolix.subtilerecruitment.bean.HotNewsTypeBean;
import com.fenvolix.subtilerecruitment.bean.HttpResult;
import com.fenvolix.subtilerecruitment.bean.InductionBean;
import com.fenvolix.subtilerecruitment.bean.LoginBean;
import com.fenvolix.subtilerecruitment.bean.MsgOneBean;
import com.fenvolix.subtilerecruitment.bean.MsgThreeBean;
import com.fenvolix.subtilerecruitment.bean.OfflineStoreBean;
import com.fenvolix.subtilerecruitment.bean.PersonIdBean;
import com.fenvolix.subtilerecruitment.bean.PersonInfoBean;
import com.fenvolix.subtilerecruitment.bean.RecommendBean;
import com.fenvolix.subtilerecruitment.bean.SignRecordBean;
import com.fenvolix.subtilerecruitment.bean.SquareBean;
import com.fenvolix.subtilerecruitment.bean.SquareDetailCommentBean;
import com.fenvolix.subtilerecruitment.bean.TiXianBean;
import com.fenvolix.subtilerecruitment.bean.TuiJianBean;
import com.fenvolix.subtilerecruitment.bean.UpdateBean;
import com.fenvolix.subtilerecruitment.bean.UpdateEducationBean;
import com.fenvolix.subtilerecruitment.bean.UpdateJobAreaBean;
import com.fenvolix.subtilerecruitment.bean.UpdateNameBean;
import com.fenvolix.subtilerecruitment.bean.UserInfoBean;
import com.fenvolix.subtilerecruitment.bean.WorkCardInfoBean;
import com.fenvolix.subtilerecruitment.bean.WorkExperienceBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface Api {

    /**
     * Holds the scheme and host with no trailing slash. HOST derives from this one value, and
     * through HOST so do every relative path, LOGO and all WebURL pages, so changing it points the
     * whole app at another server.
     */
    String HOST_BASE = "https://w.recruit.example";

    String HOST = HOST_BASE + "/weipin/";

    /**
     * Absolute address of an image under HOST. Because it concatenates only constant strings, the
     * compiler folds it into a single compile-time constant, and any code that needs a constant
     * expression can use it.
     */
    String LOGO = HOST + "upload/logo.png";


    /**
     *
     * 获取手机验证码
     */
    @FormUrlEncoded
    @POST("userAppApi/gainCode")
    Observable<HttpResult<CodeBean>> gainCode(@Field("phone") String phone);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("userAppApi/userLogin")
    Observable<HttpResult<LoginBean>> userLogin(@Field("phone") String phone, @Field("code") String code);


    /**
     * 获取兼职详情列表
     *
     * @param type
     */
    @FormUrlEncoded
    @POST("homeAppApi/workList")
    Observable<HttpResult<List<FirstBean>>> workList(@Field("type") String type, @Field("start") int start, @Field("limit") int limit);

    /**
     * 当地兼职
     */
    @FormUrlEncoded
    @POST("homeAppApi/localWorkList")
    Observable<HttpResult<List<FirstBean>>> localWorkList(@Field("city") String city, @Field("start") int start, @Field("limit") int limit);

    /**
     * 轮播图
     */
    @POST("homeAppApi/carouselImg")
    Observable<HttpResult<BannerBean>> carouselImg();

    /**
     * 搜索兼职
     *
     * @param search
     * @return
     */
    @FormUrlEncoded
    @POST("homeAppApi/searchWorkList")
    Observable<HttpResult<List<FirstBean>>> searchWorkList(@Field("search") String search);

    /**
     * 兼职报名
     */
    @FormUrlEncoded
    @POST("homeAppApi/baomingWork")
    Observable<HttpResult<EmptyBean>> baomingWork(@Field("companyid") String companyid);

    /**
     * Sends the same single companyid field as baomingWork but to its own path,
     * homeAppApi/baomingWorkTwo. Both methods return EmptyBean, so a caller learns the outcome
     * only from the HttpResult wrapper, not from any payload.
     */
    @FormUrlEncoded
    @POST("homeAppApi/baomingWorkTwo")
    Observable<HttpResult<EmptyBean>> baomingWorkTwo(@Field("companyid") String companyid);

    /**
     * 今日推荐
     */
    @FormUrlEncoded
    @POST("homeAppApi/todayRecommend")
    Observable<HttpResult<List<MsgOneBean>>> todayRecommend(@Field("start") int start, @Field("limit") int limit);

    /**
     * 招商活动
     */
    @FormUrlEncoded
    @POST("homeAppApi/recommendActivity")
    Observable<HttpResult<List<MsgThreeBean>>> recommendActivity(@Field("start") int start, @Field("limit") int limit);

    /**
     * 兼职是否收藏
     */
    @FormUrlEncoded
    @POST("homeAppApi/ifCollect")
    Observable<HttpResult<CollectBean>> ifCollect(@Field("companyid") String companyid, @Field("type") String type);


    /**
     *
     * 我的-个人信息
     * @return
     */
    @POST("userAppApi/material")
    Observable<HttpResult<UserInfoBean>> material();

    /**
     * 我的-修改姓名
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/updateName")
    Observable<HttpResult<UpdateNameBean>> updateName(@Field("name") String name);

    /**
     * 我的-修改性别
     * @param sex
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/updateSex")
    Observable<HttpResult<UpdateSexBean>> updateSex(@Field("sex") String sex);

    /**
     * 我的-修改求职区域
     * @param jobarea
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/updateJobArea")
    Observable<HttpResult<UpdateJobAreaBean>> updateJobArea(@Field("jobarea") String jobarea);

    /**
     * 我的-修改学历
     * @param education
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/updateDducation")
    Observable<HttpResult<UpdateEducationBean>> updateDducation(@Field("education") String education);

    /**
     * 我的-我的求职意向
     * @param areas
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/updateAreas")
    Observable<HttpResult<UpdateAreaBean>> updateAreas(@Field("areas") String areas);

    /**
     * 账号记录-账户明细-充值
     * @param start
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/chongzhiRecord")
    Observable<HttpResult<List<AccountDetailBean>>> chongzhiRecord(@Field("start") int start, @Field("limit") int limit);

    /**
     * 账号记录-账户明细-工时
     * @param start
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/hourRecord")
    Observable<HttpResult<List<AccountDetailBean>>> hourRecord(@Field("start") int start, @Field("limit") int limit);

    /**
     * 提现申请
     * @param money
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/addWithdraw")
    Observable<HttpResult<EmptyBean>> addWithdraw(@Field("money") String money, @Field("type") String type);


    /**
     * 签到-日历详情
     * @param punch_time
     * @return
     */
    @FormUrlEncoded
    @POST("signAppApi/cardRecordByDate")
    Observable<HttpResult<List<CheckInRecordBean>>> cardRecordByDate(@Field("punch_time") String punch_time);

    /**
     * 签到-签到列表
     * @param start
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("signAppApi/cardRecord")
    Observable<HttpResult<List<CheckInRecordBean>>> cardRecord(@Field("start") int start, @Field("limit") int limit);

    /**
     * 签到列表-报名记录
     * @param start
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/baomingRecord")
    Observable<HttpResult<List<SignRecordBean>>> baomingRecord(@Field("start") int start, @Field("limit") int limit);

    /**
     *
     * 签到-签到补卡申请
     *
     * @return
     */
    @FormUrlEncoded
    @POST("signAppApi/bukaXCardApplay")
    Observable<HttpResult<BuKaBean>> bukaXCardApplay(@Field("punchid") String punchid);

    /**
     * 签到-签到补卡上传
     *
     * @param punchid
     * @param remarks
     * @param file
     * @return
     */
    @Multipart
    @POST("signAppApi/bukaXCard")
    Observable<HttpResult<EmptyBean>> bukaXCard(@Part("punchid") RequestBody punchid, @Part("remarks") RequestBody remarks, @Part MultipartBody.Part file);

    /**
     * 签到-离店打卡补卡申请
     *
     * @return
     */
    @FormUrlEncoded
    @POST("signAppApi/bukaSCardApplay")
    Observable<HttpResult<BuKaBean>> bukaSCardApplay(@Field("punchid") String punchid);

    /**
     * 签到-离店打卡补卡上传
     *
     * @param punchid
     * @param remarks
     * @param file
     * @return
     */
    @Multipart
    @POST("signAppApi/bukaSCard")
    Observable<HttpResult<EmptyBean>> bukaSCard(@Part("punchid") RequestBody punchid, @Part("remarks") RequestBody remarks, @Part MultipartBody.Part file);
    /**
     * 公司时工时筛选记录
     * @param start
     * @param limit
     * @param companyid
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/companyHourRecord")
    Observable<HttpResult<List<TiXianBean>>> companyHourRecord(@Field("start") int start, @Field("limit") int limit, @Field("companyid") String companyid);

    /**
     * 身份证信息
     * @return
     */
    @POST("userAppApi/echoCard")
    Observable<HttpResult<PersonIdBean>> echoCard();

    /**
     * 银行卡信息
     * @return
     */
    @POST("userAppApi/echoBankCard")
    Observable<HttpResult<BankCardInfoBean>> echoBankCard();

    /**
     * 工证信息
     * @return
     */
    @POST("userAppApi/echoWorkLicense")
    Observable<HttpResult<WorkCardInfoBean>> echoWorkLicense();

    /**
     * Posts one form field, eid, to userAppApi/applayButie. With EmptyBean as the payload type,
     * the result carries no data beyond the HttpResult wrapper, so success or failure must be read
     * from that wrapper.
     */
    @FormUrlEncoded
    @POST("userAppApi/applayButie")
    Observable<HttpResult<EmptyBean>> applayButie(@Field("eid") String eid);


    /**
     * 修改银行卡信息
     * @param param
     * @param local
     * @return
     */
    @Multipart
    @POST("userAppApi/editBanKCard")
    Observable<HttpResult<EmptyBean>> editBanKCard(@PartMap Map<String,RequestBody> param, @Part List<MultipartBody.Part> local);

    /**
     * 绑定银行卡
     * @param param
     * @param local
     * @return
     */
    @Multipart
    @POST("userAppApi/bangCard")
    Observable<HttpResult<EmptyBean>> bangCard(@PartMap Map<String,RequestBody> param, @Part List<MultipartBody.Part> local);

    /**
     * 实名认证
     * @param name
     * @param cardId
     * @param local
     * @return
     */
    @Multipart
    @POST("userAppApi/cardRenZheng")
    Observable<HttpResult<EmptyBean>> cardRenZheng(@Part("idcard_name") RequestBody name, @Part("idcard_number") RequestBody cardId, @Part List<MultipartBody.Part> local);

    /**
     * 工证上传
     * @param param
     * @param file
     * @return
     */
    @Multipart
    @POST("userAppApi/addUserWorkLicense")
    Observable<HttpResult<EmptyBean>> addUserWorkLicense(@PartMap Map<String,RequestBody> param,@Part MultipartBody.Part file);

    /**
     * 一般工资单上传
     * @param month
     * @param money
     * @param remark
     * @param local
     * @return
     */
    @Multipart
    @POST("userAppApi/addSalaryDetail")
    Observable<HttpResult<EmptyBean>> addSalaryDetail(@Part("month") RequestBody month, @Part("money") RequestBody money, @Part("remark") RequestBody remark,  @Part List<MultipartBody.Part> local);
    /**
     * 更换手机号
     *
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/updatePhone")
    Observable<HttpResult<EmptyBean>> updatePhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * 我的-显示/修改头像
     *
     * @param file
     * @return
     */
    @POST("userAppApi/updateImg")
    @Multipart
    Observable<HttpResult<UpdateHeaderImgBean>> updateImg(@Part MultipartBody.Part file);


    /**
     * 我的-我的收藏夹
     * @param start
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/myCollection")
    Observable<HttpResult<List<FirstBean>>> myCollection(@Field("start") int start, @Field("limit") int limit);

    /**
     * 新闻资讯类型
     * @return
     */
    @POST("homeAppApi/informationType")
    Observable<HttpResult<List<HotNewsTypeBean>>> informationType();

    /**
     * 新闻资讯列表
     * @param typeid
     * @param start
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("homeAppApi/zixunList")
    Observable<HttpResult<List<HotNewsBean>>> zixunList(@Field("typeid") String typeid,@Field("start") int start, @Field("limit") int limit);
    /**
     * 用户反馈
     * @param feedback_content
     * @param contact
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/userFeedBack")
    Observable<HttpResult<EmptyBean>> userFeedBack(@Field("feedback_content") String feedback_content, @Field("contact") String contact);

    /**
     * 获取升级
     *
     * @return
     */
    @POST("userAppApi/updateApp")
    Observable<HttpResult<UpdateBean>> updateApp();

    /**
     * 推荐奖励
     */
    @FormUrlEncoded
    @POST("userAppApi/tuijian")
    Observable<HttpResult<List<TuiJianBean>>> tuijian(@Field("start") int start, @Field("limit") int limit);

    /**
     * 推荐,发表提问
     * @param param
     * @param local
     * @return
     */
    @Multipart
    @POST("postsAppApi/addTiWenPost")
    Observable<HttpResult<EmptyBean>> addTiWenPost(@PartMap Map<String,RequestBody> param,@Part List<MultipartBody.Part> local);
    /**
     * 联系代理
     *
     * @return
     */
    @POST("userAppApi/userAgentPhone")
    Observable<HttpResult<AgentPhone>> userAgentPhone();


    /**
     * 推荐奖励/我的奖励
     */
    @FormUrlEncoded
    @POST("userAppApi/myTuijian")
    Observable<HttpResult<List<RecommendBean>>> myTuijian(@Field("type") String type, @Field("start") int start, @Field("limit") int limit);

    /**
     * 保存推荐好友信息
     *
     * @param friend_name
     * @param friend_phone
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/savetuijianFriends")
    Observable<HttpResult<EmptyBean>> savetuijianFriends(@Field("friend_name") String friend_name, @Field("friend_phone") String friend_phone);


    /**
     * 删除我的经理
     *
     * @param jingliid
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/deleteJingliId")
    Observable<HttpResult<EmptyBean>> deleteJingliId(@Field("jingliid") String jingliid);

    /**
     * 申请入职
     * @param param
     * @param local
     * @return
     */
    @Multipart
    @POST("userAppApi/workexperience")
    Observable<HttpResult<EmptyBean>> workexperience(@PartMap Map<String,RequestBody> param, @Part MultipartBody.Part local);

    /**
     * 推荐,发表视频
     * @param param
     * @param local
     * @return
     */
    @Multipart
    @POST("postsAppApi/addVideoPost")
    Observable<HttpResult<EmptyBean>> addVideoPost(@PartMap Map<String,RequestBody> param,@Part List<MultipartBody.Part> local);
    /**
     * 推荐,帖子列表
     * @param type
     * @param companyid
     * @param start
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("postsAppApi/postList")
    Observable<HttpResult<List<SquareBean>>> postList(@Field("type") String type, @Field("companyid") String companyid, @Field("start") int start, @Field("limit") int limit);

    /**
     * Posts content as reply text for the post identified by postid. That is the same key
     * savePostthumb and userReplayList take, which ties all three calls to one post. EmptyBean
     * means nothing comes back but the HttpResult wrapper.
     */
    @FormUrlEncoded
    @POST("postsAppApi/saveReplay")
    Observable<HttpResult<EmptyBean>> saveReplay(@Field("postid") String postid, @Field("content") String content);

    /**
     * 推荐,帖子点赞
     * @param postid
     * @return
     */
    @FormUrlEncoded
    @POST("postsAppApi/savePostthumb")
    Observable<HttpResult<EmptyBean>> savePostthumb(@Field("postid") String postid);

    /**
     * 推荐,评论列表
     * @param postid
     * @param start
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("postsAppApi/userReplayList")
    Observable<HttpResult<List<SquareDetailCommentBean>>> userReplayList(@Field("postid") String postid, @Field("start") int start, @Field("limit") int limit);

    @POST("homeAppApi/mixtureStore")
    Observable<HttpResult<EmptyBean>> mixtureStore();

    /**
     *
     *
     * 获取线下门店信息
     * @param latitude
     * @param longitude
     * @return
     */
    @FormUrlEncoded
    @POST("storeAppApi/lineStore")
    Observable<HttpResult<List<OfflineStoreBean>>> lineStore(@Field("latitude") String latitude,@Field("longitude") String longitude,@Field("start") int start,@Field("limit") int limit);

    /**
     * 为商家打分
     * @param storeid
     * @param feedback_content
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/mixtureStore")
    Observable<HttpResult<EmptyBean>> mixtureStore(@Field("storeid") String storeid, @Field("feedback_content") String feedback_content,@Field("type") String type);

    /**
     * 入职记录
     */
    @FormUrlEncoded
    @POST("userAppApi/ruzhiJilu")
    Observable<HttpResult<List<InductionBean>>> ruzhiJilu(@Field("start") int start, @Field("limit") int limit);

    /**
     * 个人资料
     */
    @POST("userAppApi/usermaterial")
    Observable<HttpResult<PersonInfoBean>> usermaterial();


    /**
     * 工作经历
     */
    @POST("userAppApi/userwork")
    Observable<HttpResult<List<WorkExperienceBean>>> userwork();


    /**
     * 更新报名记录
     * @param recordid
     * @return
     */
    @FormUrlEncoded
    @POST("userAppApi/updateBaoming")
    Observable<HttpResult<EmptyBean>> updateBaoming(@Field("recordid") String recordid);
}
