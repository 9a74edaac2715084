/*
 * Turns search classification positions into search type codes and keeps the user's search
 * history. Classification names come from the SearchClassify string array; toSearchType maps a
 * name's position to a code, and getListTypeBundles builds one Bundle per name with that code
 * under "ListType". History is stored as one comma-joined string under "history" in the
 * "network_url" preferences, newest first.
 */
package com.bravitor.clerkpoints.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelHotSearchKey;
import com.bravitor.clerkpoints.networkImpl.ResultHotSearchKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchManager extends ApiBase {
    /**
     * 分类下标转换为搜索类型
     */
    public int toSearchType(int index) {
        // Maps positions 0 to 4 onto codes 2, 1, 3, 4, 5: the first two are swapped and the rest
        // are the index plus one. Any other index throws IllegalArgumentException.
        int classifyType=0;
        switch (index) {
        case 0:
            classifyType=2;
            break;
        case 1:
            classifyType=1;
            break;
        case 2:
            classifyType=3;
            break;
        case 3:
            classifyType=4;
            break;
        case 4:
            classifyType=5;
            break;
        default:  
            throw new IllegalArgumentException("无法获取搜索类型");  
        }
        return classifyType;
    }
    
    public int getSearchTypeOf(String type) {
        // indexOf returns the first match, so a name that appears twice maps to the code of its
        // first position; an unknown name throws.
        int i=getClassifyNames().indexOf(type);
        if (i==-1)
            throw new IllegalArgumentException("无法获取产品销售列表的类型");
        return toSearchType(i);
    }
    
    public List<String> getClassifyNames() {
        return Arrays.asList(context.getResources().getStringArray(R.array.SearchClassify));
    }
    /**
     * 保存搜索过的记录
     */
    public void saveHistory(String key){
        SharedPreferences sharedPreferences=context.getSharedPreferences("network_url", Context.MODE_PRIVATE);    
        String history=sharedPreferences.getString("history", "");
        // History is one comma-joined string; the check on ","+key+"," keeps duplicates out, but a key
        // that itself contains a comma will split apart on read.
        if (!(","+history).contains(","+key+",")) {
            // New keys go to the front, e.g. history "b,a," with key "c" becomes "c,b,a,"; commit
            // writes synchronously.
            StringBuilder result=new StringBuilder(history);
            result.insert(0, key+",");
            sharedPreferences.edit().putString("history", result.toString()).commit();
        }
    }
    /**
     * 保存所有分类和相应的搜索类型
     */
    public List<Bundle> getListTypeBundles(){
        List<Bundle> bundles=new ArrayList<Bundle>();
        // getSearchTypeOf throws if the array holds more than five names, because toSearchType
        // only knows positions 0 to 4.
        for (String name: getClassifyNames()) {
            Bundle arg=new Bundle();
            arg.putInt("ListType", getSearchTypeOf(name));
            bundles.add(arg);
        }
        return bundles;
    }
    /**
     * 获取所有搜索历史内容
     */
    public String[] getHistory(){
        SharedPreferences sharedPreferences=context.getSharedPreferences("network_url", Context.MODE_PRIVATE);    
        String history=sharedPreferences.getString("history", "");
        String[] arr=new String[0];
        // split drops the trailing empty piece, so "c,b,a," reads back as three keys. A missing or
        // empty value gives an empty array.
        return "".equals(history)?arr:history.split(",");
    }
    /**
     * 获取热门搜索关键字
     * @throws IOException 
     */
    public List<ModelHotSearchKey> getHotSearchKeys() throws IOException{
        ResultHotSearchKey rhsk=networkApi.getHotSearchKey();
        return rhsk!=null?rhsk.getList():null;
    }
    
}
