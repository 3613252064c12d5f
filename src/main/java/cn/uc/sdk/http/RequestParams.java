package cn.uc.sdk.http;

import org.json.JSONObject;

/**
 * The parameters of a service request.
 */
public class RequestParams extends JSONObject {
}
