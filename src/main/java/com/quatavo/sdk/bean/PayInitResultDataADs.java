/*
 * Holds one advertising entry's fields as strings and writes them to an Android Parcel. The fields
 * cover identifiers, link, image URLs, status, flag, start and end times, tag and title. The
 * parcel order starts with id and ends with img and title, which differs from the declaration
 * order. CREATOR must therefore follow writeToParcel, not the field list.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInitResultDataADs implements Parcelable{
	/**
	 * Every field here starts null, unlike most beans in this package, and writeString stores null
	 * as a null string.
	 */
	private String appid;
	private String url;
	private String img;
	private String ipadimgurl;
	private String flg;
	private String imgurl;
	private String create_time;
	private String etime;
	private String stime;
	private String id;
	private String status;
	private String title;
	private String platform_id;
	private String tag;
	public String getAppid() {
		return appid;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getEtime() {
		return etime;
	}
	public String getFlg() {
		return flg;
	}
	public String getId() {
		return id;
	}
	public String getImg() {
		return img;
	}
	public String getImgurl() {
		return imgurl;
	}
	public String getIpadimgurl() {
		return ipadimgurl;
	}
	public String getPlatform_id() {
		return platform_id;
	}
	public String getStatus() {
		return status;
	}
	public String getStime() {
		return stime;
	}
	public String getTag() {
		return tag;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setEtime(String etime) {
		this.etime = etime;
	}
	public void setFlg(String flg) {
		this.flg = flg;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}
	public void setIpadimgurl(String ipadimgurl) {
		this.ipadimgurl = ipadimgurl;
	}
	public void setPlatform_id(String platform_id) {
		this.platform_id = platform_id;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setStime(String stime) {
		this.stime = stime;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	@Override
	public int describeContents() {
		return 0;
	}

    /**
     * Android locates this through the name CREATOR when unparcelling, so the name and the static
     * modifier must stay as they are.
     */
    public static final Parcelable.Creator<PayInitResultDataADs> CREATOR = new PayInitResultDataADsCreator();
    
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// id goes first although it is declared near the end; append any new field at the end here
		// and at the same position in the reader.
		dest.writeString(id);
		dest.writeString(appid);
		dest.writeString(platform_id);
		dest.writeString(url);
		dest.writeString(status);
		dest.writeString(flg);
		dest.writeString(create_time);
		dest.writeString(imgurl);
		dest.writeString(ipadimgurl);        
		dest.writeString(stime);
		dest.writeString(etime);
		dest.writeString(tag);
		// img and title come after tag even though img is declared third, so a reader that follows
		// declaration order would mix up the values.
		dest.writeString(img);
		dest.writeString(title);

	}
	
}
