/*
 * Clerk-side facade over networkApi for login, registration, SMS codes, rewards, records, sales
 * material and sharing. Most methods pass their arguments through and return the network result
 * unchanged. Some add the channelId and staffPhone captured when ApiBase was built, a few unwrap a
 * list, and two pick between the shop-worker and shop-owner endpoints. IOException from the
 * network layer is never caught here, so callers must handle it.
 */
package com.bravitor.clerkpoints.api;

import com.bravitor.clerkpoints.model.ModelClerkMonthRecommand;
import com.bravitor.clerkpoints.model.ModelNMPCity;
import com.bravitor.clerkpoints.model.ModelRegister;
import com.bravitor.clerkpoints.model.ModelRewardSearch;
import com.bravitor.clerkpoints.model.ModelSendSaleBibleResult;
import com.bravitor.clerkpoints.model.ModelShareDetail;
import com.bravitor.clerkpoints.networkImpl.ResultAccurateShare;
import com.bravitor.clerkpoints.networkImpl.ResultCheckPhones;
import com.bravitor.clerkpoints.networkImpl.ResultCityList;
import com.bravitor.clerkpoints.networkImpl.ResultCurrentRecord;
import com.bravitor.clerkpoints.networkImpl.ResultFinalTotal;
import com.bravitor.clerkpoints.networkImpl.ResultFinalTotalDetial;
import com.bravitor.clerkpoints.networkImpl.ResultFinalTotalLastMonth;
import com.bravitor.clerkpoints.networkImpl.ResultLastMonthRecord;
import com.bravitor.clerkpoints.networkImpl.ResultLogin;
import com.bravitor.clerkpoints.networkImpl.ResultMyCenterNews;
import com.bravitor.clerkpoints.networkImpl.ResultMyCenterPushMessage;
import com.bravitor.clerkpoints.networkImpl.ResultMyChangeCardDetail;
import com.bravitor.clerkpoints.networkImpl.ResultMyShopLink;
import com.bravitor.clerkpoints.networkImpl.ResultMycenterIncomeOrder;
import com.bravitor.clerkpoints.networkImpl.ResultMycenterRecommand;
import com.bravitor.clerkpoints.networkImpl.ResultMycenterReward;
import com.bravitor.clerkpoints.networkImpl.ResultMycenterSalesBible;
import com.bravitor.clerkpoints.networkImpl.ResultMycenterSalesOrder;
import com.bravitor.clerkpoints.networkImpl.ResultPhoneBackNumber;
import com.bravitor.clerkpoints.networkImpl.ResultPreLog;
import com.bravitor.clerkpoints.networkImpl.ResultRegisterCode;
import com.bravitor.clerkpoints.networkImpl.ResultRewardSearch;
import com.bravitor.clerkpoints.networkImpl.ResultSMS;
import com.bravitor.clerkpoints.networkImpl.ResultSaveChannelId;
import com.bravitor.clerkpoints.networkImpl.ResultShareDetail;
import com.bravitor.clerkpoints.networkImpl.ResultWDRegister;
import com.bravitor.clerkpoints.networkImpl.ResultWDSMS;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class ClerkApi extends ApiBase {
	/**
	 * 登陆
	 */
	public ResultLogin login(String phone, String psw) throws IOException {
		// phone and psw are passed through unchanged; neither stored staffPhone nor channelId is
		// involved.
		return networkApi.getLoginInfo(phone, psw);
	}

	/**
	 * 非手机登录
	 */
	public ResultLogin getNotMobileLogin(String userPhone, String pass) throws IOException {
		// Returns the same ResultLogin type as login, but through a separate networkApi call.
		return networkApi.getNotMobileLoginInfo(userPhone, pass);
	}

	/**
	 * 获取我页面的推送消息
	 */
	public ResultMyCenterPushMessage getMyCenterPushMessage(int page) throws IOException {
		// Only the page number is sent; no stored identity goes with it.
		return networkApi.getMyCenterPushMessage(page);
	}

	/**
	 * 获取我页面的促销资讯
	 * 
	 * @param page
	 *            第几页的信息
	 */
	public ResultMyCenterNews getMyCenterNews(int page, String userType) throws IOException {
		// Puts the stored channelId, then staffPhone, in front of the caller's page and userType.
		return networkApi.getMyCenterNews(channelId, staffPhone, page, userType);
	}

	/**
	 * 获取换卡明细
	 */
	public ResultMyChangeCardDetail getMyChangeCardDetail(int page) throws IOException {
		// Page-only call; the stored identity fields are not passed.
		return networkApi.getMyChangeCardDetail(page);
	}

	/**
	 * 获取推荐列表，isShop为true时取门店业务员的列表，否则取店主的列表
	 */
	public ResultMycenterRecommand getRecommandList(Map<String, Object> map, boolean isShop) throws IOException {
		if (isShop) {
			// Both branches send the same channelId, staffPhone and caller's filter map; only the
			// endpoint differs.
			return networkApi.getShopWorkerRecommandList(channelId, staffPhone, map);
		} else {
			return networkApi.getShopOwnerRecommandList(channelId, staffPhone, map);
		}
	}

	/**
	 * 获取汇总明细
	 */
	public ResultFinalTotalDetial getFinalTotalDetial(int index) throws IOException {
		// index is forwarded as given, with no range check here.
		return networkApi.getFinalTotalDetial(index);
	}

	/**
	 * 获取奖励列表，isShop为true时取门店业务员的列表，否则取店主的列表
	 */
	public ResultMycenterReward getRewardList(Map<String, Object> map, boolean isShop) throws IOException {
		if (isShop) {
			// Mirrors getRecommandList: identical arguments go to either the shop-worker or the
			// shop-owner reward endpoint.
			return networkApi.getShopWorkerRewardList(channelId, staffPhone, map);
		} else {
			return networkApi.getShopOwnerRewardList(channelId, staffPhone, map);
		}
	}

	/**
	 * 获取销售宝典
	 */
	public ResultMycenterSalesBible getSalesBible(int page, String userType) throws IOException {
		// The order here is staffPhone before channelId, the reverse of getMyCenterNews; keep it
		// when editing either call.
		return networkApi.getSaleBible(staffPhone, channelId, page, userType);
	}

	/**
	 * 获取短信结果
	 */
	public ResultSMS getResultSms(String msisdn) throws IOException {
		// Only the caller's msisdn is sent.
		return networkApi.getResultSMS(msisdn);
	}

	/**
	 * 我的奖励明细
	 */
	public List<ModelRewardSearch> getRewardSearchList(Map<String, Object> map, int page) throws IOException {
		ResultRewardSearch result = networkApi.getRewardSearchList(channelId, staffPhone, map, page);
		// Unwraps only the success list; a null response yields null rather than an empty list.
		return (result != null) ? result.getSuccesslist() : null;
	}

	/**
	 * 获取上月和当月奖励
	 */
	public ModelClerkMonthRecommand getLastAndCurrentMonthReward() throws IOException {
		// Uses the staffPhone, channelId order, as getSalesBible does.
		return networkApi.getLastAndCurrentMonthReward(staffPhone, channelId);
	}

	/**
	 * 获取门店收益提成流水
	 */
	public ResultMycenterIncomeOrder getMyCenterIncomeOrder() throws IOException {
		// channelId comes first, then staffPhone, as in the list queries.
		return networkApi.getMyCenterIncomeOrder(channelId, staffPhone);
	}

	/**
	 * 获取门店销售流水
	 */
	public ResultMycenterSalesOrder getMyCenterSalesOrder() throws IOException {
		// Same channelId, staffPhone order as getMyCenterIncomeOrder.
		return networkApi.getMyCenterSalesOrder(channelId, staffPhone);
	}

	/**
	 * 获取换卡结果
	 */
	public ResultSMS getChangeCardResult(String cellPhone, String smsRand) throws IOException {
		// Neither stored value is used; both the phone and the SMS code come from the caller.
		return networkApi.getChangeCardResult(cellPhone, smsRand);
	}

	/**
	 * 获取换卡短信
	 */
	public ResultWDSMS getChangeCardSms(String cellPhone) throws IOException {
		// Returns the same ResultWDSMS type as getWdSms, but through a separate change-card call.
		return networkApi.getChangeCardResultSMS(cellPhone);
	}

	/**
	 * 获取WD注册信息
	 */
	public ResultWDRegister getWdRegisterInfo(String msisdn, String smsRand) throws IOException {
		return networkApi.getWDRegisterInfo(msisdn, smsRand);
	}

	/**
	 * 注册
	 */
	public ModelRegister register(String msisdn, String channelCode, String bankName, String bankAccount, String bankHolder, String cellPhone, String smsRand) throws IOException {
		// All seven values are forwarded in this exact order, and none comes from ApiBase;
		// reordering parameters here must match newRegister.
		return networkApi.newRegister(msisdn, channelCode, bankName, bankAccount, bankHolder, cellPhone, smsRand);
	}

	/**
	 * 获取当月汇总流水
	 */
	public ResultFinalTotal getFinalTotalCurrent() throws IOException {
		// Takes no arguments, so no identity or period is passed from this layer.
		return networkApi.getFinalTotalCurrentRecordResult();
	}

	/**
	 * 检测手机是否已经注册
	 */
	public ResultCheckPhones checkPhones(String cellPhoneNums) throws IOException {
		// cellPhoneNums is passed unchanged as a single string.
		return networkApi.getCheckPhones(cellPhoneNums);
	}

	/**
	 * 检测验证码是否正确
	 */
	public ResultRegisterCode checkCorrectNum(String msisdn) throws IOException {
		// Returns ResultRegisterCode, the same type as getRegisterCode.
		return networkApi.getIsCorrectNum(msisdn);
	}

	/**
	 * 获取上月汇总流水
	 */
	public ResultFinalTotalLastMonth getFinalTotalLastMonth(String startTime) throws IOException {
		// startTime is forwarded without parsing or validation.
		return networkApi.getFinalTotalLastMonthRecordResult(startTime);
	}

	/**
	 * 预登录
	 */
	public ResultPreLog getPreLog(String whichSys) throws IOException {
		// Same network call as IndexApi.getPreLog.
		return networkApi.getResultPreLog(whichSys);
	}

	/**
	 * 获取注册短信验证码
	 */
	public ResultRegisterCode getRegisterCode(String cellPhone) throws IOException {
		return networkApi.getResultRSMS(cellPhone);
	}

	/**
	 * 获取注册短信
	 */
	public ResultSMS getFinalRegSms(String cellPhone) throws IOException {
		return networkApi.getResultFinalRegSMS(cellPhone);
	}

	/**
	 * 获取城市列表
	 */
	public List<ModelNMPCity> getCityList() throws IOException {
		ResultCityList result = networkApi.getCityList();
		// A null response gives null; otherwise the response's city list is returned.
		return (result != null) ? result.getList() : null;
	}

	/**
	 * 获取NMP注册信息
	 */
	public ResultWDRegister getWdRegister(String msisdn, String passWd, String repWdPwd, String provinceId, String cityId, String phoneNumber) throws IOException {
		// Both passwords are sent as given; nothing here checks that they match.
		return networkApi.getNMPRegisterInfo(msisdn, passWd, repWdPwd, provinceId, cityId, phoneNumber);
	}

	/**
	 * 获取WD短信
	 */
	public ResultWDSMS getWdSms(String cellPhone) throws IOException {
		return networkApi.getResultWDSMS(cellPhone);
	}

	/**
	 * 签到
	 */
	public ResultSMS checkIn(String cellPhone, String smsCode, String smsRand, String imei) throws IOException {
		// The caller supplies imei; this method does not read any device identifier itself.
		return networkApi.getCheckIn(cellPhone, smsCode, smsRand, imei);
	}

	/**
	 * 获取MyShopLink
	 */
	public ResultMyShopLink getMyShopLink() throws IOException {
		// No arguments; the result comes straight from networkApi.
		return networkApi.getMyShopLink();
	}

	/**
	 * 根据手机号获取精准分享列表
	 */
	public ResultAccurateShare getAccurateShare(String cellPhone) throws IOException {
		// Only the given phone is sent, not the stored staffPhone.
		return networkApi.getAccurateShareList(cellPhone);
	}

	/**
	 * 获取分享明细列表
	 */
	public List<ModelShareDetail> getShareList(Map<String, Object> map, int page) throws IOException {
		// Returns null when there is no result; otherwise the detail list for this page.
		ResultShareDetail shareDetail = networkApi.getShareList(channelId, staffPhone, map, page);
		return (shareDetail != null) ? shareDetail.getList() : null;
	}

	/**
	 * 获取备用手机号列表
	 */
	public ResultPhoneBackNumber getPhoneBackNumber() throws IOException {
		// No arguments; the network result is returned as is.
		return networkApi.getPhoneBackNumber();
	}

	/**
	 * 保存和修改备用手机
	 */
	public ResultSMS savePhoneBackNumber(String strMoPhoneNumber, String strBakPhoneNumber) throws IOException {
		// Both numbers come from the caller, not from the stored staffPhone.
		return networkApi.getSavePhoneBackNumber(strMoPhoneNumber, strBakPhoneNumber);
	}

	/**
	 * 删除备份手机号
	 */
	public ResultSMS deletePhoneBackNumber(String bakPhone) throws IOException {
		// Only the backup number is sent.
		return networkApi.getDelPhoneBackNumber(bakPhone);
	}

	/**
	 * 保存渠道ID接口
	 */
	public ResultSaveChannelId saveChannelId(String strMoPhoneNumber, String channelID) throws IOException {
		// channelID here is the caller's argument, not the stored channelId field.
		return networkApi.getSaveChannelId(strMoPhoneNumber, channelID);
	}

	/**
	 * 获取上月记录
	 */
	public ResultLastMonthRecord getLastMonthRecord(String lastMonth) throws IOException {
		// lastMonth is forwarded as a raw string.
		return networkApi.getLastMonthRecordResult(lastMonth);
	}

	/**
	 * 获取当月记录
	 */
	public ResultCurrentRecord getCurrentRecord() throws IOException {
		// No period or identity is passed from this layer.
		return networkApi.getCurrentRecordResult();
	}

	public ModelSendSaleBibleResult sendSaleBible(String msgId) throws IOException {
		// Sends staffPhone, then channelId, then the message ID.
		return networkApi.sendSaleBible(staffPhone, channelId, msgId);
	}
}
