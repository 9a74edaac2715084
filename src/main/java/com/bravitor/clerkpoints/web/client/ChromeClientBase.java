package com.bravitor.clerkpoints.web.client;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Gives the page window.&lt;api&gt; where addJavascriptInterface is not used: each public static
 * method of the class whose first parameter is the WebView (the rest Strings) is called through
 * prompt(), and its return value is the prompt's answer.
 */
public class ChromeClientBase extends WebChromeClient {
	private final String api;
	private final Class clz;
	private final String script;

	public ChromeClientBase(String api, Class clz) {
		this.api = api;
		this.clz = clz;
		// The early return keeps one object per page, though the script runs on every progress
		// step.
		StringBuilder js = new StringBuilder("javascript:(function(){if(window.").append(api)
				.append(")return;var a={};");
		for (Method m : clz.getMethods()) {
			if (isBridged(m)) {
				// Each stub passes {method, args} as the prompt text and the api name as the
				// default value. onJsPrompt uses that default value to tell bridge calls from real
				// prompts.
				js.append("a.").append(m.getName()).append("=function(){return prompt(JSON.stringify({method:'")
						.append(m.getName()).append("',args:Array.prototype.slice.call(arguments)}),'")
						.append(api).append("');};");
			}
		}
		script = js.append("window.").append(api).append("=a;})()").toString();
	}

	private static boolean isBridged(Method m) {
		Class<?>[] types = m.getParameterTypes();
		// Parameters after the WebView must be String, since every argument arrives as a string or
		// null.
		return Modifier.isStatic(m.getModifiers()) && types.length > 0 && types[0] == WebView.class;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// the page may have replaced window, so the object is defined again as the page loads
		view.loadUrl(script);
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
			JsPromptResult result) {
		// Any other default value is a real prompt and gets the normal handling.
		if (!api.equals(defaultValue)) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}
		try {
			JSONObject call = new JSONObject(message);
			JSONArray args = call.getJSONArray("args");
			Object[] values = new Object[args.length() + 1];
			values[0] = view;
			for (int i = 0; i < args.length(); i++) {
				// getString turns non-string JSON into text; for example, 3 becomes "3".
				values[i + 1] = args.isNull(i) ? null : args.getString(i);
			}
			for (Method m : clz.getMethods()) {
				// Matched by name and by count with the WebView included, so a call with the wrong
				// number of arguments finds no method.
				if (isBridged(m) && m.getName().equals(call.getString("method"))
						&& m.getParameterTypes().length == values.length) {
					Object answer = m.invoke(null, values);
					// The method's return text is what prompt() gives the page; a void method
					// gives null.
					result.confirm(answer == null ? null : answer.toString());
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached for an unknown method, a wrong arity or any thrown exception; prompt() then
		// returns null.
		result.cancel();
		// Returns true even on failure, so no dialog ever appears for a bridge call.
		return true;
	}
}
