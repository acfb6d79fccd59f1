// A small replacement for DSBridge's DWebView, written from this app's callers: the page calls
// _dsbridge.call(method, '{"data":arg,"_dscbstub":"callbackName"}') and gets the answer through
// window[callbackName](value).
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> mObjects = new HashMap<>();

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        mObjects.put(namespace == null ? "" : namespace, object);
    }

    @JavascriptInterface
    public void call(String methodName, String argJson) {
        int dot = methodName.lastIndexOf('.');
        Object object = mObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
        JSONObject arg = argJson == null ? new JSONObject() : JSON.parseObject(argJson);
        final String callback = arg.getString("_dscbstub");
        try {
            // Only methods taking (Object, CompletionHandler) are found; the library also calls
            // one-argument methods synchronously and returns their value to the page.
            Method method = object.getClass().getMethod(methodName.substring(dot + 1), Object.class, CompletionHandler.class);
            if (method.getAnnotation(JavascriptInterface.class) == null) return;
            method.invoke(object, arg.get("data"), new CompletionHandler<Object>() {
                @Override
                public void complete(Object value) {
                    // The page callback is kept and can fire more than once, while the library
                    // deletes it after complete(value).
                    if (callback == null) return;
                    final String js = "window." + callback + "&&window." + callback + "(" + JSON.toJSONString(value) + ")";
                    post(new Runnable() {
                        @Override
                        public void run() {
                            evaluateJavascript(js, null);
                        }
                    });
                }

                @Override
                public void complete() {
                    complete(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
