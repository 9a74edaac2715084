/*
 * Builds a push message model from a JSON object by copying its title, customContent and
 * description values as strings.
 */
package com.bravitor.clerkpoints.push;

import com.bravitor.clerkpoints.model.ModelPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageParser extends AbstractParser<ModelPushMessage> {

    public PushMessageParser() {
        super();
    }

    /**
     * getString throws JSONException when any of the three keys is missing, so one absent field
     * rejects the whole message and the caller gets no partial result.
     */
    public ModelPushMessage parse(JSONObject json)  throws JSONException{

        ModelPushMessage result = new ModelPushMessage();

        String title = json.getString("title");
        String customContent = json.getString("customContent");
        String description = json.getString("description");
        result.setTitle(title);
        result.setCustomContent(customContent);
        result.setDescription(description);
        return  result;

    }
}
