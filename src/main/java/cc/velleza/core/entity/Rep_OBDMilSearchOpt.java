/*
 * Serializable query parameters: a serial number with a start and an end time, each a public field
 * with accessors, and a toString that emits JSON via JsonConverter.
 */
package cc.velleza.core.entity;

import cc.velleza.core.util.JsonConverter;

import java.io.Serializable;
import java.util.Date;

/**
 * 故障灯查询 参数
 *
 */
public class Rep_OBDMilSearchOpt implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	//通讯号
    public String Serialnumber;
    
    public String getSerialnumber() {
        return Serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        this.Serialnumber = serialnumber;
    }
    
    //开始时间
    public Date StartTime;
    
    /**
     * Both time bounds are nullable and stored as given, with no ordering between them enforced.
     */
    public Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(Date startTime) {
    	this.StartTime = startTime;
    }
    
    //结束时间
    public Date EndTime;
    
    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date endTime) {
    	this.EndTime = endTime;
    }
    
    
    @Override
    public String toString() {
        return JsonConverter.toJson(this);
    }

}
