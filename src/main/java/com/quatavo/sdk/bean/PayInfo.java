/*
 * Describes one payment request and flattens it into an Android Parcel through writeToParcel, with
 * CREATOR handling the reverse. The request holds game, subject, fee, deal sequence, server and
 * user identifiers, notify URL and package id. Each string starts as an empty string and fee
 * starts at zero. An unfilled request therefore parcels without null entries unless a setter
 * stores null.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfo implements Parcelable {
	@Override
	public int describeContents() {
		return 0;
	}

    /**
     * CREATOR must read the values back in writeToParcel's order, including the float in the third
     * slot.
     */
    public static final Parcelable.Creator<PayInfo> CREATOR = new PayInfoCreator();

	private String game = "";
	private String subject = "";
	private float fee = 0;
	private String dealSeq = "";
	private String gameUserServer = "";
	private String gamesvr = "";
	private String uid = "";
	private String notifyUrl = "";
    private String pkgid = "";

	public String getDealSeq() {
		return dealSeq;
	}
	public float getFee() {
		return fee;
	}
	public String getGame() {
		return game;
	}
	public String getGameUserServer() {
		return gameUserServer;
	}
	public String getGamesvr() {
		return gamesvr;
	}
	public String getNotifyUrl() {
		return notifyUrl;
	}
    public String getPkgid() { return pkgid; }
	public String getSubject() {
		return subject;
	}
	public String getUid() {
		return uid;
	}
	public void setDealSeq(String dealSeq) {
		this.dealSeq = dealSeq;
	}
	public void setFee(float fee) {
		this.fee = fee;
	}
	public void setGame(String game) {
		this.game = game;
	}
	public void setGameUserServer(String gameUserServer) {
		this.gameUserServer = gameUserServer;
	}
	public void setGamesvr(String gamesvr) {
		this.gamesvr = gamesvr;
	}
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
    public void setPkgid(String pk) { this.pkgid = pk;}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(game);
		dest.writeString(subject);
		// fee is written as a float between two strings; reading that slot with readString, or
		// moving this line, shifts every later field.
		dest.writeFloat(fee);
		dest.writeString(dealSeq);
		dest.writeString(gameUserServer);
		dest.writeString(gamesvr);
		dest.writeString(uid);
		dest.writeString(notifyUrl);
		// pkgid is the last value written, so new fields belong after it on both the writing and
		// reading side.
		dest.writeString(pkgid);
	}
	
	
}
