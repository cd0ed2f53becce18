/*
 * Maps numeric VoIP call failure codes to string resource ids, so a caller can show why a call
 * ended. Codes that are not in the table fall back to a generic call-failure string.
 */
package com.yuntongxun.kitsdk.ui.voip;

import com.yuntongxun.eckitsdk.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 呼叫错误原因
 */
public class CallFailReason {
    
    /**
     * Filled once in the static block below and only read afterwards.
     */
    private static final Map<Integer, Integer> sReasonsMap  = new HashMap<Integer, Integer>();
    static {
    	sReasonsMap.put(175603, R.string.ec_voip_calling_refuse);
        sReasonsMap.put(175404, R.string.ec_voip_calling_notfound);
        sReasonsMap.put(175408, R.string.ec_voip_calling_timeout);
        sReasonsMap.put(175409, R.string.ec_voip_calling_no_answer);
        sReasonsMap.put(175486, R.string.ec_voip_calling_busy);
        sReasonsMap.put(175488, R.string.ec_voip_call_error);
    	sReasonsMap.put(175700, R.string.ec_voip_call_fail_connection_failed_auth);
    	sReasonsMap.put(175702, R.string.ec_voip_call_fail_not_find_appid);
    	sReasonsMap.put(175704, R.string.ec_voip_call_fail_not_online_only_call);
    	sReasonsMap.put(175705, R.string.ec_voip_call_auth_failed);
    	sReasonsMap.put(175707, R.string.ec_meeting_not_exist);
    	sReasonsMap.put(175708, R.string.ec_meeting_pass_error);
    	sReasonsMap.put(175710, R.string.ec_voip_call_fail_no_pay_account);
    }
    
    /**
     * 通过错误吗获取错误描述的Resourceid
     * @param reason 错误码
     * @return 错误描述资源id
     */
    public static int getCallFailReason(int reason) {
    	// For example, 175486 returns ec_voip_calling_busy, while a code missing from the table,
    	// such as 175000, returns ec_voip_call_fail.
    	if(sReasonsMap != null && sReasonsMap.containsKey(reason)) {
    		return sReasonsMap.get(reason).intValue();
    	}
    	return R.string.ec_voip_call_fail;
    }
}
