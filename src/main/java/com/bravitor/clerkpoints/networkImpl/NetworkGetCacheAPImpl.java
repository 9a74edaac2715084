/*
 * Implements the app's server calls. Each public method fills a map with its endpoint's
 * parameters, passes it to one of the private request helpers, and turns the JSON reply into a
 * result object, mostly through JSONUtil. Every helper first builds a shared set of common
 * parameters from MyApplication and the current login result, then merges the caller's map over
 * it. Replies fetched through doGetLongTimeOut or doGetShortTimeOut are stored in a SQLite table
 * keyed by endpoint plus merged parameters. When such a request throws IOException, the stored
 * reply is returned instead. The no-cache and post helpers go straight to the network and pass
 * failures to the caller.
 */
package com.bravitor.clerkpoints.networkImpl;

import android.util.Log;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.api.NetworkApi;
import com.bravitor.clerkpoints.database.ModelWebServiceGet;
import com.bravitor.clerkpoints.database.SQLiteDALWebServiceGet;
import com.bravitor.clerkpoints.model.ModelAddCollectResult;
import com.bravitor.clerkpoints.model.ModelBossMonthRecommand;
import com.bravitor.clerkpoints.model.ModelBossMonthReward;
import com.bravitor.clerkpoints.model.ModelClerkLever;
import com.bravitor.clerkpoints.model.ModelClerkMonthRecommand;
import com.bravitor.clerkpoints.model.ModelClerkMonthReward;
import com.bravitor.clerkpoints.model.ModelDelCollectResult;
import com.bravitor.clerkpoints.model.ModelNewsInfo;
import com.bravitor.clerkpoints.model.ModelOnlineSellResult;
import com.bravitor.clerkpoints.model.ModelRecommend;
import com.bravitor.clerkpoints.model.ModelRegister;
import com.bravitor.clerkpoints.model.ModelSendAppPushResult;
import com.bravitor.clerkpoints.model.ModelSendFeedbackResult;
import com.bravitor.clerkpoints.model.ModelSendGamePushResult;
import com.bravitor.clerkpoints.model.ModelSendRandomCodeResult;
import com.bravitor.clerkpoints.model.ModelSendSaleBibleResult;
import com.bravitor.clerkpoints.model.ModelShareInfo;
import com.bravitor.clerkpoints.task.HttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds no instance fields. Every request reads the static cache DAO and MyApplication afresh, so
 * login or server changes made elsewhere apply to the next call on any instance.
 */
public class NetworkGetCacheAPImpl implements NetworkApi {
	/**
	 * Static, so all instances read and write one cache table. getResultFromURL writes to it after
	 * each request that returns without throwing, and reads from it only when that request throws
	 * IOException.
	 */
	private static SQLiteDALWebServiceGet mSQLiteDALWebServiceGet = new SQLiteDALWebServiceGet(ModelWebServiceGet.class);
	/**
	 * Sent as pageSize with every request, including endpoints that take no page. Callers supply
	 * only currPage.
	 */
	public static final String PAGESIZE = "10";
	/**
	 * Sent as clientType with every request. Methods that take a clientType argument send it under
	 * userType, so this common value is never replaced.
	 */
	public static final String VISIONNUMBER = "5";
	/**
	 * Timeout values passed to HttpUtil.request. Of the public methods, only getIP uses
	 * TIMEOUT_SHORT; every other request uses TIMEOUT_LONG.
	 */
	private static final int TIMEOUT_SHORT = 5000;
	private static final int TIMEOUT_LONG = 20000;

	/**
	 * Rebuilt on each call from MyApplication.serverAddress, so a changed address applies to the
	 * next request. Endpoint names are appended directly after the trailing slash, which is why
	 * none of them starts with one.
	 */
	private String getURL() {
		return "http://" + MyApplication.serverAddress + "/channel/client/";
	}

	/**
	 * The four GET helpers differ only in timeout and in whether the reply goes through the SQLite
	 * cache. Choosing the cached pair for an endpoint means an offline call may return an older
	 * stored reply instead of failing.
	 */
	private String doGetShortTimeOut(String function, Map<String, Object> map) throws IOException {
		return getResultFromURL(function, map, TIMEOUT_SHORT);
	}

	private String doGetLongTimeOut(String function, Map<String, Object> map) throws IOException {
		return getResultFromURL(function, map, TIMEOUT_LONG);

	}

	private String doGetNoCacheShortTimeOut(String function, Map<String, Object> map) throws IOException {
		return getResultFromURLNoCache(function, map, TIMEOUT_SHORT);
	}

	private String doGetNoCacheLongTimeOut(String function, Map<String, Object> map) throws IOException {
		return getResultFromURLNoCache(function, map, TIMEOUT_LONG);
	}

	/**
	 * Passes null as the query map and the caller's map as the post parameters. paramContent then
	 * holds only the common parameters, and the caller's values travel separately and unmerged.
	 * Nothing is cached; getCheckPhones is its only user.
	 */
	private String doPostLongTimeOut(String function, Map<String, Object> map) throws IOException {
		return getResultFromURLNoCache(function, null, map, TIMEOUT_LONG);
	}

	/**
	 * Builds the lookup key as function name followed by the parameter string, skipping either
	 * part when null. Returns the stored reply text, or null when select finds no row. The key
	 * must be built the same way as in insertDBCache for a stored reply to be found.
	 */
	private String getDBCache(String url, String key) {
		StringBuilder keyBuilder = new StringBuilder();
		if (url != null) {
			keyBuilder.append(url);
		}
		if (key != null) {
			keyBuilder.append(key);
		}
		String keyTemp = keyBuilder.toString();
		ModelWebServiceGet model = mSQLiteDALWebServiceGet.select(keyTemp);
		if (model != null) {
			return model.getResult();
		} else {
			return null;
		}
	}

	/**
	 * Builds the same function-plus-parameters key as getDBCache and hands the DAO a model holding
	 * the key's hash code and the raw reply. getResultFromURL ignores the returned boolean, so a
	 * failed write does not affect the value returned to the caller.
	 */
	private boolean insertDBCache(String url, String key, String result) {
		StringBuilder keyBuilder = new StringBuilder();
		if (url != null) {
			keyBuilder.append(url);
		}
		if (key != null) {
			keyBuilder.append(key);
		}
		String keyTemp = keyBuilder.toString();
		ModelWebServiceGet modelTemp = new ModelWebServiceGet();
		// Only the int from String.hashCode of the key goes on the model, not the key text itself.
		modelTemp.setHashCode(keyTemp.hashCode());
		modelTemp.setResult(result);
		return mSQLiteDALWebServiceGet.insertOrUpdateModel(modelTemp);
	}

	/**
	 * Sends the request with the common parameters and the given post parameters, without caching.
	 */
	private String getResultFromURLNoCache(String function, Map<String, Object> map, Map<String, Object> postParam,int timeout) throws IOException {
		// Read once per call. When it returns null, channelId and staffPhone are both put with
		// null values rather than left out.
		ResultLogin info = MyApplication.getLoginResult();
		String httpURL = new StringBuilder(getURL()).append(function).toString();
		Map<String, Object> paramContent = new HashMap<String, Object>();
		// The common parameters every request carries. The same block appears in all three request
		// helpers, and in getResultFromURL it also forms part of the cache key, so a new common
		// parameter must be added to each copy.
		paramContent.put("pageSize", PAGESIZE);
		paramContent.put("clientType", VISIONNUMBER);
		paramContent.put("version", MyApplication.getVersionName());
		paramContent.put("channelId", info != null ? info.getChannelId() : null);
		paramContent.put("which", MyApplication.getWhich());
		// A staffPhone of "-1" is handled like a missing one. Either way the key is still put,
		// with a null value, so the map always holds a staffPhone entry before the caller's
		// parameters are merged.
		if (info != null && (info.getStaffPhone() != null) && !"-1".equals(info.getStaffPhone())) {
			paramContent.put("staffPhone", info.getStaffPhone());
		} else {
			paramContent.put("staffPhone", null);
		}
		// putAll runs after the common parameters, so a caller's key replaces the common one. For
		// example, getShareList passes its own staffPhone, which wins over the logged-in user's
		// phone.
		if (map != null) {
			paramContent.putAll(map);
		}
		String resultJSONNoCache = null;
		try {
			// postParam is passed through untouched and is never merged with paramContent.
			resultJSONNoCache = HttpUtil.request(httpURL, paramContent, postParam, "UTF-8", timeout);
			return resultJSONNoCache;
		} catch (IOException e) {
			// Rethrows a new IOException carrying only the message, so the original exception's
			// stack trace does not reach the caller.
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Sends the request with the common parameters, without caching.
	 */
	private String getResultFromURLNoCache(String function, Map<String, Object> map, int timeout) throws IOException {
		// Same parameter assembly as the four-argument overload, but no post parameters are sent.
		ResultLogin info = MyApplication.getLoginResult();
		String httpURL = new StringBuilder(getURL()).append(function).toString();
		Map<String, Object> paramContent = new HashMap<String, Object>();
		paramContent.put("pageSize", PAGESIZE);
		paramContent.put("clientType", VISIONNUMBER);
		paramContent.put("version", MyApplication.getVersionName());
		paramContent.put("channelId", info != null ? info.getChannelId() : null);
		paramContent.put("which", MyApplication.getWhich());
		if (info != null && (info.getStaffPhone() != null) && !"-1".equals(info.getStaffPhone())) {
			paramContent.put("staffPhone", info.getStaffPhone());
		} else {
			paramContent.put("staffPhone", null);
		}
		if (map != null) {
			paramContent.putAll(map);
		}
		String resultJSONNoCache = null;
		try {
			resultJSONNoCache = HttpUtil.request(httpURL, paramContent, null, "UTF-8", timeout);
			return resultJSONNoCache;
		} catch (IOException e) {
			// As in the overload above, only the message of the network failure is carried into
			// the new exception.
			throw new IOException(e.getMessage());
		}

	}

	/**
	 * Sends the request with the common parameters and caches the result; on an I/O failure the
	 * cached result is returned instead, if there is one.
	 */
	private String getResultFromURL(String function, Map<String, Object> map, int timeout) throws IOException {
		// Parameter assembly matches the no-cache helpers, and here it matters more. The merged
		// map's toString becomes part of the cache key, so the version, channelId, staffPhone and
		// which values keep stored replies apart for each logged-in user and app version.
		ResultLogin info = MyApplication.getLoginResult();
		String httpURL = new StringBuilder(getURL()).append(function).toString();
		Map<String, Object> paramContent = new HashMap<String, Object>();
		paramContent.put("pageSize", PAGESIZE);
		paramContent.put("clientType", VISIONNUMBER);
		paramContent.put("version", MyApplication.getVersionName());
		paramContent.put("channelId", info != null ? info.getChannelId() : null);
		paramContent.put("which", MyApplication.getWhich());
		if (info != null && (info.getStaffPhone() != null) && !"-1".equals(info.getStaffPhone())) {
			paramContent.put("staffPhone", info.getStaffPhone());
		} else {
			paramContent.put("staffPhone", null);
		}
		if (map != null) {
			paramContent.putAll(map);
		}
		String resultJSON = null;
		try {
			resultJSON = HttpUtil.request(httpURL, paramContent, null, "UTF-8", timeout);
			// Any reply that request returns without throwing is stored, whatever its content, and
			// becomes the fallback for later failures of the same request.
			insertDBCache(function, paramContent.toString(), resultJSON);
		} catch (IOException e) {
			// Logged rather than rethrown at once, because a reply stored earlier for the same
			// function and parameters can be returned instead. The caller sees an IOException only
			// when getDBCache finds nothing.
			Log.e("NetworkGetCacheAPImpl", "IOException", e);
			// Example: getNews(2) failing while offline returns the last reply stored for
			// notice/list.action with currPage 2 and the same common values. A page that was never
			// fetched successfully gives null here and leads to the exception below.
			resultJSON = getDBCache(function, paramContent.toString());
			if (resultJSON == null) {
				throw new IOException(e.getMessage());
			}
		}
		return resultJSON;
	}

	/**
	 * Not cached, so every call needs the network. searchType is always sent as 1.
	 */
	@Override
	public ResultHotSearchKey getHotSearchKey() throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("searchType", 1);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/allSearch", map), ResultHotSearchKey.class);
	}

	/**
	 * Cached. productName is sent as an empty string. It uses the same endpoint and parameter keys
	 * as the nine-argument getSelected, so equal arguments give the same cache key and either
	 * method can fall back to a reply the other stored, parsed into its own class.
	 */
	@Override
	public ResultProductsType getProductsType(int currPage, String isNew, String isTop, String isShare, String isZero, String cproType, String moreFlag,
			String isSubType, String subType) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		map.put("cproType", cproType);
		map.put("isTop", isTop);
		map.put("isNew", isNew);
		map.put("isZero", isZero);
		map.put("isShare", isShare);
		map.put("productName", "");
		map.put("moreFlag", moreFlag);
		map.put("isSubType", isSubType);
		map.put("subType", subType);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("product/queryAllProduct", map), ResultProductsType.class);
	}

	/**
	 * Not cached, so a network failure always reaches the caller as IOException.
	 */
	@Override
	public ResultSMS getResultSMS(String msisdn) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", msisdn);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("user/loginSms", map), ResultSMS.class);
	}

	/**
	 * The common channelId and staffPhone still come from whatever login result MyApplication
	 * holds at this point. getLoginResult is read inside the helper, not from these arguments.
	 */
	@Override
	public ResultLogin getLoginInfo(String msisdn, String smsRand) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", msisdn);
		map.put("smsRand", smsRand);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("user/login", map), ResultLogin.class);
	}

	/**
	 * Passes null for the map, so the helper sends only the common parameters.
	 */
	@Override
	public ResultGetNewActive getNewActive() throws IOException {
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("hd/newActFlag", null), ResultGetNewActive.class);
	}

	/**
	 * Both values go as plain parameters through the uncached GET helper, so a failure is never
	 * answered from the cache.
	 */
	@Override
	public ResultSMS getChangeCardResult(String cellPhone, String smsRand) throws IOException {
		Map<String, Object> paramContent = new HashMap<String, Object>();
		paramContent.put("cellPhone", cellPhone);
		paramContent.put("smsRand", smsRand);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("hd/jdhk4g", paramContent), ResultSMS.class);
	}

	@Override
	public ResultWDSMS getChangeCardResultSMS(String cellPhone) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cellPhone", cellPhone);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("hd/hkdjRode", map), ResultWDSMS.class);
	}

	/**
	 * All four values, including imei, travel as ordinary parameters merged over the common ones.
	 */
	@Override
	public ResultSMS getCheckIn(String cellPhone, String smsCode, String smsRand, String imei) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cellPhone", cellPhone);
		map.put("smsCode", smsCode);
		map.put("smsRand", smsRand);
		map.put("imei", imei);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/finalProductSale", map), ResultSMS.class);
	}

	@Override
	public ResultSMS getOnLineSaleSMS(String cellPhone, String productId) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cellPhone", cellPhone);
		map.put("productId", productId);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/sms", map), ResultSMS.class);
	}

	public ResultSearchCollection getCollection(int currPage) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("module/storeList.action", map), ResultSearchCollection.class);
	}

	public ResultGetLunbo getLunbo() throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("p", 1);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("module/channelLunbo.action", map), ResultGetLunbo.class);
	}

	/**
	 * Cached. userType is always 1 here, while other methods take it from a clientType argument.
	 */
	@Override
	public ResultModule getModules(String moduleType, int currPage) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userType", 1);
		map.put("currPage", currPage);
		map.put("moduleType", moduleType);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("module/moduleList.action", map), ResultModule.class);
	}

	/**
	 * Cached per page number. A page fetched once can be returned again when the network fails, as
	 * traced in getResultFromURL.
	 */
	public ResultNews getNews(int currPage) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("notice/list.action", map), ResultNews.class);
	}

	/**
	 * Cached per noticeId together with the common values, so an item opened once can still be
	 * returned offline.
	 */
	public ModelNewsInfo getNewsInfo(String newsID) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("noticeId", newsID);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("notice/info.action", map), ModelNewsInfo.class);
	}

	/**
	 * Not cached. The month string is passed unchanged, so its format is whatever the caller
	 * supplies.
	 */
	public ModelClerkLever getClerkLever(String month) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("month", month);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("query/dyLevel.action", map), ModelClerkLever.class);
	}

	public ModelClerkMonthReward getClerkMonthReward(String month) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("month", month);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("query/dyTrewardInfo.action", map), ModelClerkMonthReward.class);
	}

	public ModelClerkMonthRecommand getClerkMonthRecommand(String month) {
		return null;
	}

	public ModelBossMonthReward getBossMonthReward(String month) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("month", month);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("query/dzTrewardInfo.action", map), ModelBossMonthReward.class);
	}

	public ModelBossMonthRecommand getBossMonthRecommand(String month) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("month", month);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("query/dzTPushInfo.action", map), ModelBossMonthRecommand.class);
	}

	/**
	 * Not cached. remsisdn and productId are sent next to the common staffPhone rather than
	 * replacing it.
	 */
	public ModelOnlineSellResult onlineSell(String remsisdn, String productId) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("remsisdn", remsisdn);
		map.put("productId", productId);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/sellsms.action", map), ModelOnlineSellResult.class);
	}

	/**
	 * Uses the same remsisdn and productId keys as onlineSell and adds smsCode.
	 */
	public ModelSendRandomCodeResult sendRandomCode(String remsisdn, String productId, String smsCode) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("remsisdn", remsisdn);
		map.put("productId", productId);
		map.put("smsCode", smsCode);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/sell.action", map), ModelSendRandomCodeResult.class);
	}

	/**
	 * Sends size "10" as its own parameter next to the common pageSize, which is also "10". The
	 * reply is cached.
	 */
	public ResultRankingReward getRankingIncome() throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("size", "10");
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("product/rewardpv.action", map), ResultRankingReward.class);
	}

	/**
	 * Same size parameter and caching as getRankingIncome, against a different endpoint.
	 */
	public ResultSalesRanking getSalesRanking() throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("size", "10");
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("product/sellpv.action", map), ResultSalesRanking.class);
	}

	/**
	 * Cached per page, so help pages read before can be returned without a connection.
	 */
	@Override
	public ResultHelp getHelp(int currPage) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("help/helpList", map), ResultHelp.class);
	}

	/**
	 * Cached per page, in the same way as getHelp.
	 */
	@Override
	public ResultSalesParty getSaleParty(int currPage) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("activity/actList", map), ResultSalesParty.class);
	}

	/**
	 * The channel id argument goes under its own key rather than channelId, so the common
	 * channelId from the login result is still sent beside it.
	 */
	@Override
	public ResultSaveChannelId getSaveChannelId(String imei, String channelId) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("imei", imei);
		map.put("baidu_channel_id", channelId);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("psn/saveChannelId", map), ResultSaveChannelId.class);
	}

	/**
	 * Not cached, unlike the product list methods, so a failure always surfaces as IOException.
	 */
	@Override
	public ResultProductCollection getProductCollection(int currPage) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/storeList", map), ResultProductCollection.class);
	}

	@Override
	public ResultPCollectStatus getPCollectStatus(String productId) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("productId", productId);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/queryIsStore", map), ResultPCollectStatus.class);
	}

	/**
	 * Same endpoint and parameters as getProductDetail, so both share one cache entry per
	 * productId and productType. Each parses the reply into its own result class.
	 */
	@Override
	public ResultGameProductDetail getGameProductDetail(String productId, String proType) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("productId", productId);
		map.put("productType", proType);

		return JSONUtil.jsonObjToJava(doGetLongTimeOut("product/queryProductDetail.action", map), ResultGameProductDetail.class);
	}

	@Override
	public ResultProductDetail getProductDetail(String productId, String proType) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("productId", productId);
		map.put("productType", proType);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("product/queryProductDetail.action", map), ResultProductDetail.class);
	}

	/**
	 * Writes channelId, staffPhone and currPage into the caller's map, so map must not be null and
	 * the caller sees these entries afterwards. Because the helper merges the map last, the passed
	 * channelId and cellPhone override the values from the login result.
	 */
	@Override
	public ResultShareDetail getShareList(String channelId, String cellPhone, Map<String, Object> map, int currPage) throws IOException {
		map.put("channelId", channelId);
		map.put("staffPhone", cellPhone);
		map.put("currPage", currPage);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/shareLogList", map), ResultShareDetail.class);
	}

	/**
	 * Mutates the caller's map and overrides the login values exactly as getShareList does.
	 */
	@Override
	public ResultRewardSearch getRewardSearchList(String channelId, String cellPhone, Map<String, Object> map, int currPage) throws IOException {
		map.put("channelId", channelId);
		map.put("staffPhone", cellPhone);
		map.put("currPage", currPage);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/sOrderList", map), ResultRewardSearch.class);
	}

	/**
	 * The phone argument goes under cellPhone. The common staffPhone stays as well.
	 */
	@Override
	public ResultAccurateShare getAccurateShareList(String cellPhone) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cellPhone", cellPhone);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("psn/priSaleList", map), ResultAccurateShare.class);
	}

	/**
	 * The only POST request. cellPhones travels in the post parameters, which are not merged with
	 * the common ones, and the reply is never cached.
	 */
	@Override
	public ResultCheckPhones getCheckPhones(String cellPhoneNums) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cellPhones", cellPhoneNums);
		return JSONUtil.jsonObjToJava(doPostLongTimeOut("psn/priSaleCount", map), ResultCheckPhones.class);
	}

	/**
	 * Passes a null map, so only the common parameters are sent.
	 */
	@Override
	public ResultPhoneBackNumber getPhoneBackNumber() throws IOException {
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("psn/lturn", null), ResultPhoneBackNumber.class);
	}

	@Override
	public ResultSMS getDelPhoneBackNumber(String cellPhoneNums) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("turnPhone", cellPhoneNums);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("psn/dturn", map), ResultSMS.class);
	}

	/**
	 * A null historyPhones is sent as an empty midPhone rather than a null value, so the key
	 * always carries a string.
	 */
	@Override
	public ResultSMS getSavePhoneBackNumber(String historyPhones, String cellPhoneNums) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		if (historyPhones == null) {
			map.put("midPhone", "");
		} else {
			map.put("midPhone", historyPhones);
		}
		map.put("turnPhone", cellPhoneNums);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("psn/sturn", map), ResultSMS.class);
	}

	/**
	 * cityId is always 999, whatever the user. The reply is cached per page.
	 */
	@Override
	public ResultActivity getActivity(int currPage) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cityId", 999);
		map.put("currPage", currPage);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("activity/list.action", map), ResultActivity.class);
	}

	/**
	 * Cached per search term and page, so a search repeated offline can return the earlier reply.
	 */
	public ResultSearchActivity searchActivity(String searchKey, int currPage) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		map.put("activityName", searchKey);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("activity/search.action", map), ResultSearchActivity.class);
	}

	public ResultProductIsCollect productIsCollected(String productId) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("productId", productId);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("module/queryIsStore.action", map), ResultProductIsCollect.class);
	}

	/**
	 * Cached per keyword, page and filter combination. Any null filter is put with a null value
	 * and becomes part of the cache key.
	 */
	@Override
	public ResultSearchProduct searchProduct(String keyword, int currPage, String productType, String sellType, String orderWay) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		map.put("productName", keyword);
		map.put("productType", productType);
		map.put("sellType", sellType);
		map.put("orderWay", orderWay);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("product/prductList.action", map), ResultSearchProduct.class);
	}

	/**
	 * Parses with IndexDataBuilder instead of JSONUtil. The reply may come from the cache. Any
	 * exception thrown while parsing or building is printed and swallowed, so a malformed reply
	 * yields null, while a network failure with no stored reply still throws IOException.
	 */
	@Override
	public ResultIndexData getIndexData() throws IOException {
		ResultIndexData resultIndexData = null;
		String result = doGetLongTimeOut("check/homeModel", null);
		// A null reply skips parsing and the method returns null.
		if (result != null) {
			IndexDataBuilder builder = new IndexDataBuilder();
			try {
				resultIndexData = builder.build(new JSONObject(result));
			} catch (NullPointerException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return resultIndexData;
	}

	@Override
	public ResultReLoadUserInfo getResultReLoadUserInfo() throws IOException {
		// Passes an empty map, which has the same effect as null: only the common parameters are
		// sent.
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("user/reLoadUserInfo", new HashMap<String, Object>()), ResultReLoadUserInfo.class);
	}

	/**
	 * The argument is sent as startTime, unchanged.
	 */
	@Override
	public ResultLastMonthRecord getLastMonthRecordResult(String lastMonth) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("startTime", lastMonth);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("hd/hkMonth", map), ResultLastMonthRecord.class);
	}

	@Override
	public ResultFeedback getFeedback(int currPage) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("advice/viceList", map), ResultFeedback.class);
	}

	@Override
	public ResultSMS getResultFinalRegSMS(String cellPhone) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cellPhone", cellPhone);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/finalProductSaleSms", map), ResultSMS.class);
	}

	@Override
	public ResultFinalTotalDetial getFinalTotalDetial(int currPage) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("psn/finalDetail", map), ResultFinalTotalDetial.class);
	}

	@Override
	public ResultFinalTotalLastMonth getFinalTotalLastMonthRecordResult(String startTime) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("startTime", startTime);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("psn/finalMonth", map), ResultFinalTotalLastMonth.class);
	}

	/**
	 * Passes a null map, so only the common parameters go out.
	 */
	@Override
	public ResultFinalTotal getFinalTotalCurrentRecordResult() throws IOException {
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("psn/finalTotal", null), ResultFinalTotal.class);
	}

	/**
	 * Not cached, so a failed version check always reaches the caller.
	 */
	@Override
	public ResultGetVersion getUpdate() throws IOException {
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("check/checkVersion", null), ResultGetVersion.class);
	}

	@Override
	public ResultRegisterCode getResultRSMS(String cellPhone) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", cellPhone);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("user/staffRegSms", map), ResultRegisterCode.class);
	}

	@Override
	public ResultRegisterCode getIsCorrectNum(String msisdn) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", msisdn);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("psn/isCorrectNum", map), ResultRegisterCode.class);
	}

	/**
	 * The channelId and staffPhone arguments replace the common values taken from the login
	 * result.
	 */
	@Override
	public ModelClerkMonthRecommand getLastAndCurrentMonthReward(String staffPhone, String channelId) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelId", channelId);
		map.put("staffPhone", staffPhone);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("user/shareAndReward", map), ModelClerkMonthRecommand.class);
	}

	@Override
	public ResultCityCode getCityCode() throws IOException {
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("psn/queryCity", null), ResultCityCode.class);
	}

	/**
	 * Cached. Equal arguments give the same cache key as getProductsType, since both use the same
	 * endpoint and keys.
	 */
	@Override
	public ResultProduct getSelected(int currPage, String isNew, String isTop, String isShare, String isZero, String cproType, String moreFlag,
			String isSubType, String subType) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		map.put("cproType", cproType);
		map.put("isTop", isTop);
		map.put("isNew", isNew);
		map.put("isZero", isZero);
		map.put("isShare", isShare);
		map.put("productName", "");
		map.put("moreFlag", moreFlag);
		map.put("isSubType", isSubType);
		map.put("subType", subType);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("product/queryAllProduct", map), ResultProduct.class);
	}

	/**
	 * Not cached. The endpoint name carries no module prefix, so the request goes directly under
	 * the client path.
	 */
	public ResultGetIP getIP() throws IOException {
		return JSONUtil.jsonObjToJava(doGetNoCacheShortTimeOut("getIpAddress.action", null), ResultGetIP.class);
	}

	/**
	 * The collection has two removal calls, which differ by case and endpoint: this one uses
	 * product/dStore, while delCollect uses module/deleteStore.action.
	 */
	@Override
	public ResultDelCollection DelCollect(String productId) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("productId", productId);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/dStore", map), ResultDelCollection.class);
	}

	/**
	 * whichSys is sent under the key flag.
	 */
	@Override
	public ResultPreLog getResultPreLog(String whichSys) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("flag", whichSys);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("psn/preLog", map), ResultPreLog.class);
	}

	@Override
	public ResultMyCenterPushMessage getMyCenterPushMessage(int currPage) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("psn/queryPushLogList", map), ResultMyCenterPushMessage.class);
	}

	@Override
	public ResultWDSMS getResultWDSMS(String cellPhone) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", cellPhone);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("user/wdStaffRegSms", map), ResultWDSMS.class);
	}

	/**
	 * The password goes as the passWd parameter through the uncached GET helper, like every other
	 * value here.
	 */
	@Override
	public ResultLogin getNotMobileLoginInfo(String msisdn, String password) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", msisdn);
		map.put("passWd", password);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("user/staffNLogin", map), ResultLogin.class);
	}

	/**
	 * repWdPwd is sent as rePasswd, provinceId as province, and phoneNumber as mobilePhone.
	 */
	@Override
	public ResultWDRegister getNMPRegisterInfo(String msisdn, String passWd, String repWdPwd, String provinceId, String cityId, String phoneNumber)
			throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", msisdn);
		map.put("passWd", passWd);
		map.put("rePasswd", repWdPwd);
		map.put("province", provinceId);
		map.put("cityId", cityId);
		map.put("mobilePhone", phoneNumber);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("user/staffNReg", map), ResultWDRegister.class);
	}

	@Override
	public ResultWDRegister getWDRegisterInfo(String msisdn, String smsRand) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", msisdn);
		map.put("smsRand", smsRand);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("user/wdStaffReg", map), ResultWDRegister.class);
	}

	/**
	 * The clientType argument goes under userType, leaving the common clientType value unchanged.
	 * channelId and staffPhone override the login values.
	 */
	@Override
	public ResultMyCenterNews getMyCenterNews(String channelId, String cellPhoneNumber, int currPage, String clientType) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelId", channelId);
		map.put("staffPhone", cellPhoneNumber);
		map.put("currPage", currPage);
		map.put("userType", clientType);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("help/noticeList", map), ResultMyCenterNews.class);
	}

	/**
	 * Omits moreFlag, isSubType and subType, and sends cproType as an int. Its cache key therefore
	 * differs from the nine-argument overload even for matching values.
	 */
	@Override
	public ResultProduct getSelected(int currPage, int cproType, String productName, String isShare)
			throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		map.put("cproType", cproType);
		map.put("isTop", "");
		map.put("isNew", "");
		map.put("isZero", "");
		map.put("isShare", isShare);
		map.put("productName", productName);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("product/queryAllProduct", map), ResultProduct.class);
	}

	/**
	 * Not cached, so no stored banner reply is used when the request fails.
	 */
	@Override
	public ResultBannerPic getBannerPic() throws IOException {
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("activity/homeAct", null), ResultBannerPic.class);
	}

	/**
	 * Every filter is an empty string; only productName and currPage vary. cproType is "" here,
	 * where the four-argument overload sends an int such as 0, so the parameter strings and cache
	 * keys differ.
	 */
	@Override
	public ResultProduct getSelected(int currPage, String productName) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		map.put("cproType", "");
		map.put("isTop", "");
		map.put("isNew", "");
		map.put("isZero", "");
		map.put("isShare", "");
		map.put("productName", productName);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("product/queryAllProduct", map), ResultProduct.class);

	}

	/**
	 * Passes a null map. Not cached.
	 */
	@Override
	public ResultGuide getGuideData() throws IOException {
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("hd/startImage", null), ResultGuide.class);
	}

	/**
	 * Cached with only the common parameters, so there is one stored entry per user and app
	 * version.
	 */
	@Override
	public ResultMyShopLink getMyShopLink() throws IOException {
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("psn/privateLink", null), ResultMyShopLink.class);
	}

	/**
	 * Cached per channel, phone, page and userType. The arguments override the common channelId
	 * and staffPhone.
	 */
	@Override
	public ResultMycenterSalesBible getSaleBible(String cellPhoneNumber, String channelId, int currPage, String clientType) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelId", channelId);
		map.put("currPage", currPage);
		map.put("staffPhone", cellPhoneNumber);
		map.put("userType", clientType);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("help/sellWayList", map), ResultMycenterSalesBible.class);
	}

	/**
	 * Not cached. Its arguments override the common channelId and staffPhone.
	 */
	@Override
	public ResultMycenterSalesOrder getMyCenterSalesOrder(String channelId, String cellPhoneNumber) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelId", channelId);
		map.put("staffPhone", cellPhoneNumber);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/saleRank", map), ResultMycenterSalesOrder.class);
	}

	/**
	 * Same parameters as getMyCenterSalesOrder, against the income endpoint.
	 */
	@Override
	public ResultMycenterIncomeOrder getMyCenterIncomeOrder(String channelId, String cellPhoneNumber) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelId", channelId);
		map.put("staffPhone", cellPhoneNumber);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/incomeRank", map), ResultMycenterIncomeOrder.class);
	}

	/**
	 * Adds channelId and staffPhone to the caller's map, which must not be null and keeps the
	 * entries afterwards. Merging puts these over the login values.
	 */
	@Override
	public ResultMycenterRecommand getShopWorkerRecommandList(String channelId, String cellPhoneNumber, Map<String, Object> map) throws IOException {
		map.put("channelId", channelId);
		map.put("staffPhone", cellPhoneNumber);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/promoteList", map), ResultMycenterRecommand.class);
	}

	/**
	 * Same map handling as getShopWorkerRecommandList, against the owner endpoint.
	 */
	@Override
	public ResultMycenterRecommand getShopOwnerRecommandList(String channelId, String cellPhoneNumber, Map<String, Object> map) throws IOException {
		map.put("channelId", channelId);
		map.put("staffPhone", cellPhoneNumber);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/dzPromoteList", map), ResultMycenterRecommand.class);
	}

	/**
	 * Same map handling as getShopWorkerRecommandList, against the worker reward endpoint.
	 */
	@Override
	public ResultMycenterReward getShopWorkerRewardList(String channelId, String cellPhoneNumber, Map<String, Object> map) throws IOException {
		map.put("channelId", channelId);
		map.put("staffPhone", cellPhoneNumber);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/rewardList", map), ResultMycenterReward.class);
	}

	/**
	 * Same map handling again, against the owner reward endpoint.
	 */
	@Override
	public ResultMycenterReward getShopOwnerRewardList(String channelId, String cellPhoneNumber, Map<String, Object> map) throws IOException {
		map.put("channelId", channelId);
		map.put("staffPhone", cellPhoneNumber);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/dzRewardList", map), ResultMycenterReward.class);
	}

	/**
	 * Not cached; only currPage is added.
	 */
	@Override
	public ResultMyChangeCardDetail getMyChangeCardDetail(int currPage) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("hd/hkDetail", map), ResultMyChangeCardDetail.class);
	}

	/**
	 * Cached with only the common parameters, so a city list fetched once can be returned offline.
	 */
	@Override
	public ResultCityList getCityList() throws IOException {
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("user/getCityList", null), ResultCityList.class);
	}

	@Override
	public ResultCurrentRecord getCurrentRecordResult() throws IOException {
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("hd/hkTotal", null), ResultCurrentRecord.class);
	}

	/**
	 * Not cached, so a failed send always reaches the caller as IOException.
	 */
	@Override
	public ModelSendFeedbackResult sendFeedback(String feedbackMsg) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("content", feedbackMsg);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("advice/addVice", map), ModelSendFeedbackResult.class);
	}

	/**
	 * The platform key is spelled platForm with a capital F, matching getShareInfo.
	 */
	@Override
	public ModelShareInfo getWBShareInfo(String actFlag, String platform, String actDesc) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("actDesc", actDesc);
		map.put("actFlag", actFlag);
		map.put("platForm", platform);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("act/shact", map), ModelShareInfo.class);
	}

	/**
	 * Not cached. shortLink and fromFlag are passed unchanged, and a null one is put with a null
	 * value.
	 */
	@Override
	public ResultGetShareInfo getShareInfo(String productId, String productType, String platform, String shortLink, String fromFlag) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("productId", productId);
		map.put("productType", productType);
		map.put("platForm", platform);
		map.put("shortLink", shortLink);
		map.put("fromFlag", fromFlag);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/doShare", map), ResultGetShareInfo.class);
	}

	/**
	 * Bank details and smsRand travel as ordinary parameters through the uncached GET helper.
	 */
	@Override
	public ModelRegister newRegister(String msisdn, String channelCode, String bankName, String bankAccount, String bankHolder, String cellPhone,
			String smsRand) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("msisdn", msisdn);
		map.put("channelCode", channelCode);
		map.put("bankName", bankName);
		map.put("bankAccount", bankAccount);
		map.put("bankHolder", bankHolder);
		map.put("cellPhone", cellPhone);
		map.put("smsRand", smsRand);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("user/staffReg", map), ModelRegister.class);
	}

	@Override
	public ResultOnLineSell getOnLineSale(String cellPhone, String productId, String smsRand)
			throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cellPhone", cellPhone);
		map.put("productId", productId);
		map.put("smsRand", smsRand);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/shareOrder", map), ResultOnLineSell.class);
	}

	/**
	 * Not cached. The single productId key is merged over the common parameters.
	 */
	@Override
	public ModelAddCollectResult addCollect(String productId) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("productId", productId);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/saveStore", map), ModelAddCollectResult.class);
	}

	/**
	 * Not cached. productType and productId are sent as given.
	 */
	@Override
	public ModelRecommend gameSMSSale(String cellPhone, String productId, String productType) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("cellPhone", cellPhone);
		map.put("productType", productType);
		map.put("productId", productId);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/smsSell", map), ModelRecommend.class);
	}

	/**
	 * idCard is always put with a null value and createFlag with 1. The endpoint has no module
	 * prefix.
	 */
	public ModelRegister register(String remsisdn, String bankCode, String bankAccount, String bankName, String channelCode, String toMsisdn)
			throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("idCard", null);
		map.put("createFlag", 1);
		map.put("msisdn", remsisdn);
		map.put("bankCode", bankCode);
		map.put("bankAccount", bankAccount);
		map.put("bankName", bankName);
		map.put("channelCode", channelCode);
		map.put("toMsisdn", toMsisdn);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("create.action", map), ModelRegister.class);
	}

	/**
	 * The productID argument is sent as productName, cellPhoneNum as remsisdn, rewardState as
	 * isSuccess and discount as isFen.
	 */
	public ResultBossRecommandInfo searchBossRecommandInfo(int currPage, String beginTime, String endTime, String productID, String cellPhoneNum,
			String rewardState, String discount) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		map.put("startDate", beginTime);
		map.put("endDate", endTime);
		map.put("productName", productID);
		map.put("remsisdn", cellPhoneNum);
		map.put("isSuccess", rewardState);
		map.put("isFen", discount);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("query/dzTPushList.action", map), ResultBossRecommandInfo.class);
	}

	/**
	 * Same parameter mapping as searchBossRecommandInfo, against the reward list endpoint.
	 */
	public ResultBossRewardInfo searchBossRewardInfo(int currPage, String beginTime, String endTime, String productID, String cellPhoneNum,
			String rewardState, String discount) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		map.put("startDate", beginTime);
		map.put("endDate", endTime);
		map.put("productName", productID);
		map.put("remsisdn", cellPhoneNum);
		map.put("isSuccess", rewardState);
		map.put("isFen", discount);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("query/dzTRewardList.action", map), ResultBossRewardInfo.class);
	}

	/**
	 * cellPhoneNum is sent as remsisdn, next to the common staffPhone.
	 */
	public ResultClerkInfo searchClerkInfo(int currPage, String cellPhoneNum) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		map.put("remsisdn", cellPhoneNum);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("query/dzFenList.action", map), ResultClerkInfo.class);
	}

	/**
	 * Same mapping as searchBossRecommandInfo but without isFen.
	 */
	public ResultClerkRecommandInfo searchClerkRecommandInfo(int currPage, String beginTime, String endTime, String productID, String cellPhoneNum,
			String rewardState) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		map.put("startDate", beginTime);
		map.put("endDate", endTime);
		map.put("productName", productID);
		map.put("remsisdn", cellPhoneNum);
		map.put("isSuccess", rewardState);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("query/dyTPushList.action", map), ResultClerkRecommandInfo.class);
	}

	/**
	 * Same parameters as searchClerkRecommandInfo, against the reward list endpoint.
	 */
	public ResultClerkRewardInfo searchClerkRewardInfo(int currPage, String beginTime, String endTime, String productID, String cellPhoneNum,
			String rewardState) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		map.put("startDate", beginTime);
		map.put("endDate", endTime);
		map.put("productName", productID);
		map.put("remsisdn", cellPhoneNum);
		map.put("isSuccess", rewardState);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("query/dyTRewardList.action", map), ResultClerkRewardInfo.class);
	}

	/**
	 * searchType is sent as orderWay. The reply is cached per keyword, page and order.
	 */
	public ResultSearchGame searchGame(String searchKey, int currPage, String searchType) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		map.put("productName", searchKey);
		map.put("orderWay", searchType);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("product/gameProduct.action", map), ResultSearchGame.class);
	}

	/**
	 * Uses queryProductDetail without the .action suffix and without productType, so its cache key
	 * never matches the one used by getGameProductDetail.
	 */
	public ResultGameProductDetail searchGame(String gameID) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("productId", gameID);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("product/queryProductDetail", map), ResultGameProductDetail.class);
	}

	/**
	 * Cached per keyword and page.
	 */
	public ResultSearchHelp searchHelp(String keyword, int currPage) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currPage", currPage);
		map.put("keyword", keyword);
		return JSONUtil.jsonObjToJava(doGetLongTimeOut("help/search.action", map), ResultSearchHelp.class);
	}

	/**
	 * Only whether programming is null matters: any non-null value adds myDown with 1, and the
	 * string itself is never sent.
	 */
	@Override
	public ModelSendGamePushResult sendGamePush(String toMsisdn, String busName, String busCode, String programming) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("toMsisdn", toMsisdn);
		map.put("busName", busName);
		map.put("busCode", busCode);
		if (programming != null) {
			map.put("myDown", 1);
		}
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/sendWapInfo.action", map), ModelSendGamePushResult.class);
	}

	/**
	 * Same myDown rule as sendGamePush, against the client push endpoint.
	 */
	@Override
	public ModelSendAppPushResult sendAppPush(String toMsisdn, String busName, String busCode, String programming) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("toMsisdn", toMsisdn);
		map.put("busName", busName);
		map.put("busCode", busCode);
		if (programming != null) {
			map.put("myDown", 1);
		}
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("product/sendPushForClient.action", map), ModelSendAppPushResult.class);
	}

	/**
	 * The staffPhone and channelId arguments override the common values from the login result.
	 */
	@Override
	public ModelSendSaleBibleResult sendSaleBible(String staffPhone, String channelId, String msgId) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("staffPhone", staffPhone);
		map.put("channelId", channelId);
		map.put("msgId", msgId);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("help/msgdown", map), ModelSendSaleBibleResult.class);
	}

	/**
	 * The id argument goes under productId.
	 */
	public ModelDelCollectResult delCollect(String id) throws IOException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("productId", id);
		return JSONUtil.jsonObjToJava(doGetNoCacheLongTimeOut("module/deleteStore.action", map), ModelDelCollectResult.class);
	}

}
