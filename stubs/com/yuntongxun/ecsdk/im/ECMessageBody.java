// Stand-in for the Yuntongxun ECSDK message body base (com.yuntongxun.ecsdk.im.ECMessageBody).
package com.yuntongxun.ecsdk.im;

public abstract class ECMessageBody {
}
