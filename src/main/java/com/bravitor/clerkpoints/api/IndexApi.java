/*
 * Home-screen calls built on ApiBase. Two methods return the network result as is, and three
 * unwrap a list from it, returning null whenever the network call yields null.
 */
package com.bravitor.clerkpoints.api;

import com.bravitor.clerkpoints.model.ModelBannerPic;
import com.bravitor.clerkpoints.model.ModelGuide;
import com.bravitor.clerkpoints.model.ModelIndexData;
import com.bravitor.clerkpoints.networkImpl.ResultBannerPic;
import com.bravitor.clerkpoints.networkImpl.ResultGuide;
import com.bravitor.clerkpoints.networkImpl.ResultIndexData;
import com.bravitor.clerkpoints.networkImpl.ResultPreLog;
import com.bravitor.clerkpoints.networkImpl.ResultReLoadUserInfo;

import java.io.IOException;
import java.util.List;

public class IndexApi extends ApiBase {

	public ResultPreLog getPreLog(String whichSys) throws IOException{
		// Same network call as ClerkApi.getPreLog.
		return networkApi.getResultPreLog(whichSys);
	}

	public ResultReLoadUserInfo getReLoadUserInfo() throws IOException {
		// Returned unchanged, with no null handling here.
		return networkApi.getResultReLoadUserInfo();
	}

	public List<ModelBannerPic> getBannerPicList() throws IOException {
		ResultBannerPic result = networkApi.getBannerPic();
		return (result != null) ? result.getList() : null;
	}

	public List<ModelIndexData> getIndexDataList() throws IOException {
		ResultIndexData result = networkApi.getIndexData();
		// Unlike the other list methods, this one reads getModel rather than getList.
		return (result != null) ? result.getModel() : null;
	}

	public List<ModelGuide> getGuideList() throws IOException {
		ResultGuide result = networkApi.getGuideData();
		return (result != null) ? result.getList() : null;
	}
}
