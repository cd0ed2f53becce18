/*
 * Serializable profile of a signed-in user: a numeric Id and a string _id, login name and
 * password, two name fields, personal details, a teacher flag, and related department and subject
 * lists from cc.vset.zixing.entity. Every field is public with a matching getter and setter that
 * store the value unchanged. toString passes the whole object, PassWord and both lists included,
 * to JsonConverter, so any text built from it carries those values as well.
 */
package cc.velleza.core.entity;

import cc.vset.zixing.entity.R_Department;
import cc.vset.zixing.entity.R_Subject;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 登录用户
 */
public class R_Users implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Id and _id are independent identifiers of different types; setting one leaves the other as
	 * it was.
	 */
	public int Id;
	public String _id;
	public String LoginName;
	/**
	 * Stored exactly as set; this class does not transform it.
	 */
	public String PassWord;
	public String UserName;
	public String UserName2;
	public String Sex;
	public String Serialnumber;
	public String U_Image;
	public String U_ImageUrl;
	public String Signature;
	/**
	 * Birthday and JoinIime are Dates that stay null until set.
	 */
	public Date Birthday;
	public Date JoinIime;
	public String Tel;
	public String Address;
	public String Nation;
	public String Placeoforigin;
	public String CardId;
	public String PoliticalAffiliation;
	/**
	 * Primitive flag, so it reads false when never set.
	 */
	public boolean IsTeacher;
	/**
	 * Nothing here derives this string from R_SubjectList, so the two can differ unless the caller
	 * keeps them in step.
	 */
	public String SubjectNames;
	/**
	 * Both lists are stored by reference, so later changes to the caller's list show through this
	 * object; either may be null.
	 */
	public List<R_Department> R_DepartmentList;
	public List<R_Subject> R_SubjectList;

	public int getId() {
		return Id;
	}

	public void setId(int value) {
		this.Id = value;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String value) {
		this._id = value;
	}

	public String getLoginName() {
		return LoginName;
	}

	public void setLoginName(String value) {
		this.LoginName = value;
	}

	public String getPassWord() {
		return PassWord;
	}

	public void setPassWord(String value) {
		this.PassWord = value;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String value) {
		this.UserName = value;
	}

	public String getUserName2() {
		return UserName2;
	}

	public void setUserName2(String value) {
		this.UserName2 = value;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String value) {
		this.Sex = value;
	}

	public String getSerialnumber() {
		return Serialnumber;
	}

	public void setSerialnumber(String value) {
		this.Serialnumber = value;
	}

	public String getU_Image() {
		return U_Image;
	}

	public void setU_Image(String value) {
		this.U_Image = value;
	}

	public String getU_ImageUrl() {
		return U_ImageUrl;
	}

	public void setU_ImageUrl(String value) {
		this.U_ImageUrl = value;
	}

	public String getSignature() {
		return Signature;
	}

	public void setSignature(String value) {
		this.Signature = value;
	}

	public Date getBirthday() {
		return Birthday;
	}

	public void setBirthday(Date value) {
		this.Birthday = value;
	}

	public Date getJoinIime() {
		return JoinIime;
	}

	public void setJoinIime(Date value) {
		this.JoinIime = value;
	}

	public String getTel() {
		return Tel;
	}

	public void setTel(String value) {
		this.Tel = value;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String value) {
		this.Address = value;
	}

	public String getNation() {
		return Nation;
	}

	public void setNation(String value) {
		this.Nation = value;
	}

	public String getPlaceoforigin() {
		return Placeoforigin;
	}

	public void setPlaceoforigin(String value) {
		this.Placeoforigin = value;
	}

	public String getCardId() {
		return CardId;
	}

	public void setCardId(String value) {
		this.CardId = value;
	}

	public String getPoliticalAffiliation() {
		return PoliticalAffiliation;
	}

	public void setPoliticalAffiliation(String value) {
		this.PoliticalAffiliation = value;
	}

	public boolean getIsTeacher() {
		return IsTeacher;
	}

	public void setIsTeacher(boolean value) {
		this.IsTeacher = value;
	}

	public String getSubjectNames() {
		return SubjectNames;
	}

	public void setSubjectNames(String value) {
		this.SubjectNames = value;
	}

	public List<R_Department> getR_DepartmentList() {
		return R_DepartmentList;
	}

	public void setR_DepartmentList(List<R_Department> value) {
		this.R_DepartmentList = value;
	}

	public List<R_Subject> getR_SubjectList() {
		return R_SubjectList;
	}

	public void setR_SubjectList(List<R_Subject> value) {
		this.R_SubjectList = value;
	}

	/**
	 * Serializes every field, so output grows with the size of the two lists.
	 */
	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
