/*
 * Serializable record of one file entry tied to a device serial number, holding its name, length,
 * integer index, a timestamp and a text field for index history. Every field is public, so code
 * can skip the getters and setters and write fields directly with the same effect.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.Date;

public class SHX009DataItemHistory implements Serializable {
    /**
     * Pinned at 1 so stored serialized copies still load after compatible field changes, instead
     * of Java computing an id from the class shape.
     */
    private static final long serialVersionUID = 1L;

    public String _id;
    /**
     * Serialnumber
     */
    public String Serialnumber;

    /**
     * FileName
     */
    public String FileName;
    /**
     * FileLength
     */
    public int FileLength;

    /**
     * Datetime
     */
    public Date Datetime;

    /**
     * FileIndex
     */
    public int FileIndex;

    /**
     * Kept as free text, separate from the int FileIndex; nothing here keeps the two in step.
     */
    public String fileindexhistory;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getSerialnumber() {
        return Serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        this.Serialnumber = serialnumber;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }


    public int getFileLength() {
        return FileLength;
    }

    public void setFileLength(int FileLength) {
        this.FileLength = FileLength;
    }


    public Date getDatetime() {
        return Datetime;
    }

    public void setDatetime(Date Datetime) {
        this.Datetime = Datetime;
    }

    /**
     * 获取 FileIndex
     */
    public int getFileIndex() {
        return this.FileIndex;
    }

    /**
     * 设置 FileIndex
     */
    public void setFileIndex(int FileIndex) {
        this.FileIndex = FileIndex;
    }

    public String getFileindexhistory() {
        return fileindexhistory;
    }

    public void setFileindexhistory(String fileindexhistory) {
        this.fileindexhistory = fileindexhistory;
    }
}
