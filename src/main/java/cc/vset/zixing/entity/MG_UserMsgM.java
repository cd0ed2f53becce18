package cc.vset.zixing.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 推送消息/聊天消息(服务器MG_UserMsgM), 也是本地库表MG_UserMsgM的行. UserId、IIsSender、SendState、ToName、To_U_Icon_Url只在本地使用.
 */
public class MG_UserMsgM implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Local queries filter on columns XSK_Desc, XSK_UserId and XSK_CreateTime, so renaming Desc,
	 * UserId or CreateTime means checking those queries.
	 */
	public String _id;
	public String From;
	public String To;
	public int From_Id;
	public String FromName;
	public String From_U_Image;
	public int MsgType;
	/**
	 * Desc also works as a tag: watch recordings carry "[SHX520_434B_Voice]" here and their file
	 * name in Context.
	 */
	public String Desc;
	/**
	 * Title has a getter but no setter, unlike the other server fields.
	 */
	public String Title;
	public String Context;
	public String ContextData;
	public String Url;
	public Date CreateTime;
	public int IsRead;
	/**
	 * A String, matched elsewhere against String.valueOf of the numeric user id.
	 */
	public String UserId;
	public boolean IIsSender;
	public int SendState;
	public String ToName;
	public String To_U_Icon_Url;

	public String get_id() {
		return _id;
	}

	public String getFrom() {
		return From;
	}

	public String getTo() {
		return To;
	}

	public int getFrom_Id() {
		return From_Id;
	}

	public String getFromName() {
		return FromName;
	}

	public String getFrom_U_Image() {
		return From_U_Image;
	}

	public int getMsgType() {
		return MsgType;
	}

	public String getDesc() {
		return Desc;
	}

	public String getTitle() {
		return Title;
	}

	public String getContext() {
		return Context;
	}

	public String getContextData() {
		return ContextData;
	}

	public String getUrl() {
		return Url;
	}

	public Date getCreateTime() {
		return CreateTime;
	}

	public int getIsRead() {
		return IsRead;
	}

	public boolean getIIsSender() {
		return IIsSender;
	}

	public int getSendState() {
		return SendState;
	}

	public void set_id(String id) {
		this._id = id;
	}

	public void setFrom(String from) {
		this.From = from;
	}

	public void setTo(String to) {
		this.To = to;
	}

	public void setFrom_Id(int from_Id) {
		this.From_Id = from_Id;
	}

	public void setFromName(String fromName) {
		this.FromName = fromName;
	}

	public void setFrom_U_Image(String from_U_Image) {
		this.From_U_Image = from_U_Image;
	}

	public void setMsgType(int msgType) {
		this.MsgType = msgType;
	}

	public void setDesc(String desc) {
		this.Desc = desc;
	}

	public void setContext(String context) {
		this.Context = context;
	}

	public void setUrl(String url) {
		this.Url = url;
	}

	public void setCreateTime(Date createTime) {
		this.CreateTime = createTime;
	}

	public void setIsRead(int isRead) {
		this.IsRead = isRead;
	}

	public void setUserId(String userId) {
		this.UserId = userId;
	}

	public void setIIsSender(boolean iIsSender) {
		this.IIsSender = iIsSender;
	}

	public void setSendState(int sendState) {
		this.SendState = sendState;
	}

	public void setToName(String toName) {
		this.ToName = toName;
	}

	public void setTo_U_Icon_Url(String to_U_Icon_Url) {
		this.To_U_Icon_Url = to_U_Icon_Url;
	}
}
