/*
 * Unchecked exception, so methods can throw it without declaring it; the message is optional.
 */
package cc.vset.zixing.common;

public class OperateTimeOutException extends RuntimeException {

    public OperateTimeOutException(){
        super();
    }

    public OperateTimeOutException(String message){
        super(message);
    }
}
