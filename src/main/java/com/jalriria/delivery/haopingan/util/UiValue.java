/*
 * Compile-time constants shared by reference: two third-party app identifiers, string key names
 * prefixed PARAM_, and one int flag.
 */
package com.jalriria.delivery.haopingan.util;

public interface UiValue {

    String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    String BUGLY_APP_ID = "BUGLY_APP_ID_PLACEHOLDER";

    String PARAM_TYPE = "type";
    String PARAM_NAME = "name";
    String PARAM_MOBILE = "mobile";
    String PARAM_CARD_ID = "cardId";
    String PARAM_CODE = "code";
    String PARAM_URL = "url";
    String PARAM_ID = "id";
    String PARAM_BEAN = "bean";
    String PARAM_COMPANY_ID = "companyId";

    int AUDIT_FLAG_PASS = 1;
}
