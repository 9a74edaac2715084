/*
 * Passes help and feedback requests through to the inherited networkApi. The two list getters
 * unwrap the list from the result and return null when the network call returns null, while
 * sendFeedback returns its result unchanged.
 */
package com.bravitor.clerkpoints.api;

import com.bravitor.clerkpoints.model.ModelFeedback;
import com.bravitor.clerkpoints.model.ModelHelp;
import com.bravitor.clerkpoints.model.ModelSendFeedbackResult;
import com.bravitor.clerkpoints.networkImpl.ResultFeedback;
import com.bravitor.clerkpoints.networkImpl.ResultHelp;

import java.io.IOException;
import java.util.List;

public class HelpFeedbackService extends ApiBase {

    /***
     * 获取帮助内容
     * @return 列表
     * @throws IOException
     */
    public List<ModelHelp> getHelp(int page) throws IOException {
        ResultHelp rsHelp=networkApi.getHelp(page);
        return rsHelp!=null?rsHelp.getList():null;
    }
    
    public ModelSendFeedbackResult sendFeedback(String feedbackString) throws IOException {
        return networkApi.sendFeedback(feedbackString);
    }
    
    public List<ModelFeedback> getFeedback(int pager) throws IOException {
        ResultFeedback fr = networkApi.getFeedback(pager);
        return fr!=null?fr.getList():null;
    }
}
