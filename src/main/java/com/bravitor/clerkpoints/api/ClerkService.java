/*
 * Thin service layer over the inherited networkApi and sms members. Most methods pass their
 * arguments straight through, return the network result unchanged and propagate IOException.
 * Several list getters unwrap the result object, return null when the call returns null, and drop
 * entries whose product id, or for modules type name, is null or empty. sendPush dispatches on the
 * app type to the game or app push call. The two SMS methods build a text from a "CL" prefix plus
 * their arguments, send it to a fixed number and log the text.
 */
package com.bravitor.clerkpoints.api;

import android.util.Log;

import com.bravitor.clerkpoints.model.ModelAddCollectResult;
import com.bravitor.clerkpoints.model.ModelModule;
import com.bravitor.clerkpoints.model.ModelProduct;
import com.bravitor.clerkpoints.model.ModelProductCollection;
import com.bravitor.clerkpoints.model.ModelProducts;
import com.bravitor.clerkpoints.model.ModelProductsType;
import com.bravitor.clerkpoints.model.ModelRecommend;
import com.bravitor.clerkpoints.model.ModelSendAppPushResult;
import com.bravitor.clerkpoints.model.ModelSendGamePushResult;
import com.bravitor.clerkpoints.model.ModelSendPushResult;
import com.bravitor.clerkpoints.model.ModelShareInfo;
import com.bravitor.clerkpoints.networkImpl.ResultDelCollection;
import com.bravitor.clerkpoints.networkImpl.ResultGameProductDetail;
import com.bravitor.clerkpoints.networkImpl.ResultGetShareInfo;
import com.bravitor.clerkpoints.networkImpl.ResultModule;
import com.bravitor.clerkpoints.networkImpl.ResultOnLineSell;
import com.bravitor.clerkpoints.networkImpl.ResultPCollectStatus;
import com.bravitor.clerkpoints.networkImpl.ResultProduct;
import com.bravitor.clerkpoints.networkImpl.ResultProductCollection;
import com.bravitor.clerkpoints.networkImpl.ResultProductDetail;
import com.bravitor.clerkpoints.networkImpl.ResultProductsType;
import com.bravitor.clerkpoints.networkImpl.ResultSMS;
import com.bravitor.clerkpoints.networkImpl.ResultSalesParty;
import com.bravitor.clerkpoints.networkImpl.ResultSearchProduct;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class ClerkService extends ApiBase {

    public ResultGetShareInfo getShareInfo(String productId, String productType, String platform, String shortLink, String fromFlag) 
            throws IOException {
        return networkApi.getShareInfo(productId, productType, platform, shortLink, fromFlag);
    }
    /**
     * 获取产品详细信息
     * @param pId 产品Id
     * @param pType 产品类型
     * @return 产品详情
     * @throws IOException
     */
    public ResultProductDetail getProductDetail(String pId,String pType)throws IOException{
    	return networkApi.getProductDetail(pId, pType);
    }
    /**
     * 获得我的收藏列表
     * @throws IOException
     */
    public List<ModelProductCollection> getProductCollectionList(int lastIndex)
    		throws IOException{
    	// A null result gives a null list, so callers must handle null as well as an empty list.
    	ResultProductCollection rpc=networkApi.getProductCollection(lastIndex);
    	List<ModelProductCollection> pcList=rpc!=null?rpc.getList():null;
        // 去掉没有产品Id的条目
        if(pcList!=null&&!pcList.isEmpty()){
            // Removal goes through the iterator, which allows deleting while walking the list; an
            // id that is null or has length 0 is dropped.
            for(Iterator<ModelProductCollection> it=pcList.iterator();it.hasNext();){
                ModelProductCollection mpc=it.next();
                if(mpc.getPRODUCTID()==null||mpc.getPRODUCTID().length()<=0)
                    it.remove();
            }
        }
        return pcList;
    }
    /**
     * 获取某一栏目下的产品列表
     * @param page 页码
     * @param cproType 产品类型
     * @param productName 产品名称
     * @param isShare 是否可分享
     * @throws IOException
     */
    public List<ModelProducts> getProductList(int page,int cproType,String productName,String isShare)
        throws IOException{
        // Same id filter as the collection list; page is the page number, used for
        // paging.
        ResultProduct rp=networkApi.getSelected(page, cproType, productName, isShare);
        // A null result yields null; entries are then filtered the same way as in
        // getProductCollectionList.
        List<ModelProducts> pList=rp!=null?rp.getList():null;
        // 去掉没有产品Id的条目
        if(pList!=null&&!pList.isEmpty()){
            for(Iterator<ModelProducts> it=pList.iterator();it.hasNext();){
                ModelProducts mp=it.next();
                if(mp.getPRODUCTID()==null||mp.getPRODUCTID().length()<=0)
                    it.remove();
            }
        }
        return pList;
    }
    /**
     * 获取精选产品列表
     * @param page 页码
     * @param productName 产品名称
     * @throws IOException
     */
    public List<ModelProducts> getProductListBySelection(int page,String productName)
            throws IOException {
        // Uses the two-argument getSelected overload, followed by the same null handling and id
        // filter.
        ResultProduct rp = networkApi.getSelected(page, productName);
        List<ModelProducts> pList=rp!=null?rp.getList():null;
        // 去掉没有产品Id的条目
        if(pList!=null&&!pList.isEmpty()){
            for(Iterator<ModelProducts> it=pList.iterator();it.hasNext();){
                ModelProducts mp=it.next();
                if(mp.getPRODUCTID()==null||mp.getPRODUCTID().length()<=0)
                    it.remove();
            }
        }
        return pList;
    }
	
	/**
     * 带筛选搜索条件的产品数据列表
     * @param page 页码
     * @param isNew 是否新品
     * @param isTop 是否置顶
     * @param isShare 是否可分享
     * @param isZero isZero 筛选条件
     * @param cproType 产品类型
     * @param moreFlag moreFlag 筛选条件
     * @param isSubType 是否按子类型筛选
     * @param subType 子类型
     * @throws IOException
     */
    public List<ModelProducts> getProductsByFilter(int page,String isNew,String isTop,String isShare,String isZero,String cproType, String moreFlag,String isSubType,String subType)
            throws IOException {

        // Unlike the other product lists, entries here are not filtered by product id.
        ResultProduct rp = networkApi.getSelected(page,isNew,isTop,isShare,isZero,cproType,moreFlag,isSubType,subType);
        return rp!=null?rp.getList():null;
    }
    
    public List<ModelProduct> searchProducts(String keyword, int page, String productType, String sellType, String orderWay) throws IOException {
        ResultSearchProduct rsp=networkApi.searchProduct(keyword, page, productType, sellType, orderWay);
        // Search results come from getPageData and the model uses getProductId, but the rule is
        // the same: entries with null or empty ids are removed.
        List<ModelProduct> mp=rsp!=null?rsp.getPageData():null;
        // 去掉没有产品Id的条目
        if(mp!=null&&!mp.isEmpty()){
            for(Iterator<ModelProduct> it=mp.iterator();it.hasNext();){
                ModelProduct m=it.next();
                if(m.getProductId()==null||m.getProductId().length()<=0)
                    it.remove();
            }
        }
        return mp;
    }
    
    public void sendCollectSms(String phoneNumber, String name, String p_id) {
        // The text is a plain concatenation with no separators: phone "13912345678", name "A" and
        // id "9" give "CL13912345678A9".
        String content="CL"+phoneNumber+name+p_id;
        // Only the destination and the text are given, and the other three arguments are null.
        // There is no error handling around the send here.
        sms.sendTextMessage("1008688", null, content, null
                , null);
        Log.w("SMS", "1008688  "+content);
    }
    
    /**
     * 添加产品收藏
     * @throws IOException
     */
    public ModelAddCollectResult addCollect(String p_id) throws IOException{
        return networkApi.addCollect(p_id);
    }
    /**
     * 短信推送
     * @throws IOException
     */
    public ModelSendPushResult sendPush(String busName,String busCode,String appType) throws IOException{
        // Type "5" goes to sendGamePush and "6" to sendAppPush, each result stored in this fresh
        // object. Any other type, including null, returns null rather than an empty result, so
        // callers must check for it.
        ModelSendPushResult mspr=new ModelSendPushResult();
        //如果是游戏产品
        if("5".equals(appType)){
            mspr.setResult(sendGamePush(busName, busCode));
        }else if("6".equals(appType)){//如果是应用产品
            mspr.setResult(sendAppPush(busName, busCode));
        }else{
            mspr=null;
        }
        return mspr;
    }
    /**
     * 获取游戏产品的详情
     * @param pId 产品Id
     * @param pType 产品类型
     * @throws IOException
     */
    public ResultGameProductDetail getGameProductDetail(String pId,String pType)throws IOException{
    	return networkApi.getGameProductDetail(pId, pType);
    }
    /**
     * 根据页数获取推荐人列表
     * @param page 页数
     * @throws IOException
     */
    public ResultSalesParty getSaleParty(int page)throws IOException{
    	return networkApi.getSaleParty(page);
    }
    
    /**
     * 获取该类栏目下的产品种类列表
     */
    public List<ModelProductsType> getProductsTypes(int currPage,String isNew,String isTop,String isShare
    		,String isZero,String cproType,String moreFlag,String isSubType,String subType)
    	throws IOException{
    	// Passes the filter arguments through unchanged and returns null if the call returns null;
    	// entries are not filtered.
    	ResultProductsType rpt=networkApi.getProductsType(currPage, isNew, isTop, isShare, isZero, cproType, moreFlag, isSubType, subType);
    	return rpt!=null?rpt.getList():null;
    }
    
    /**
     * 获得游戏推荐短信内容
     * @param cellPhone 手机号
     * @param productId 产品Id
     * @param productType 产品类型
     * @throws IOException
     */
    public ModelRecommend getGameRecommend(String cellPhone,String productId,String productType)
            throws IOException{
    	return networkApi.gameSMSSale(cellPhone,productId,productType);
    }
    
    /**
     * 删除收藏
     * @throws IOException
     */
    public ResultDelCollection deleteCollect(String products_id)throws IOException{
    	return networkApi.DelCollect(products_id);
    }
    
    /**
     * 获取栏目
     * @throws IOException 
     */
    public List<ModelModule> getModuleList() throws IOException {
         // Fixed arguments "1" and 1 are passed. Entries without a type name are then removed, the
         // same way the product lists drop entries without ids.
         ResultModule module=networkApi.getModules("1", 1);
         List<ModelModule> mList=module!=null?module.getDataList():null;
         // 去掉没有栏目名称的条目
         if(mList!=null&&!mList.isEmpty()){
             for(Iterator<ModelModule> it=mList.iterator();it.hasNext();){
                 ModelModule mm=it.next();
                 if(mm.getTYPENAME()==null||mm.getTYPENAME().length()<=0)
                     it.remove();
             }
         }
        return mList;
    }
    /**
     * 短信收藏
     */
	public void sendCollectTextSms(String phoneNumber, String p_id) {
        // Same as sendCollectSms but without the name: "13912345678" and "9" give
        // "CL139123456789".
        String content="CL"+phoneNumber+p_id;
        sms.sendTextMessage("1008688", null, content, null
                , null);
        Log.w("SMS", "1008688  "+content);
        
    }
	
	public ModelSendAppPushResult sendAppPush(String busName,String busCode) throws IOException{
        // Passes null as the first argument and an empty string as the last; sendGamePush does the
        // same.
        return networkApi.sendAppPush(null, busName, busCode, "");
    }
	
	/**
	 * 获取微博分享信息
	 * @param actFlag 活动标识
	 * @param platform 分享平台
	 * @param actDesc 活动描述
	 * @throws IOException
	 */
	public ModelShareInfo getWeiboShareInfo(String actFlag,String platform,String actDesc)throws IOException{
		return networkApi.getWBShareInfo(actFlag,platform,actDesc);
	}
	
	/**
	 * 判断产品是否属于登陆人的收藏产品
	 * @param pId 产品Id
	 * @throws IOException
	 */
	public ResultPCollectStatus getPCollectStatus(String pId)throws IOException{
		return networkApi.getPCollectStatus(pId);
	}
	/**
	 * 游戏推送接口
	 * @throws IOException
	 */
	public ModelSendGamePushResult sendGamePush(String busName,String busCode)
			throws IOException{
		return networkApi.sendGamePush(null, busName, busCode, "");
	}
	/**
	 * 在线销售接口
	 * @throws IOException 
	 */
	public ResultOnLineSell getOnLineSale(String cellPhone,String productId,String smsRand)
			throws IOException{
		return networkApi.getOnLineSale(cellPhone, productId, smsRand);
	}
	/**
	 * 游戏短信销售链接
	 * @throws IOException
	 */
	public ResultSMS getOnLineSaleSMS(String cellPhone,String productId) throws IOException{
		return networkApi.getOnLineSaleSMS(cellPhone, productId);
	}

    
}
