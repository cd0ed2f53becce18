// Stand-in for the Yuntongxun ECSDK voice body (com.yuntongxun.ecsdk.im.ECVoiceMessageBody).
package com.yuntongxun.ecsdk.im;

public class ECVoiceMessageBody extends ECFileMessageBody {
}
