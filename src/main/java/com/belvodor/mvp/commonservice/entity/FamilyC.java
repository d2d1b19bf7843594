/*
 * Parcelable family member passed between pages as the result page's "member" extra and read by
 * the measure dashboards for its ids, name, sex and height. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances from that
 * stream.
 */
package com.belvodor.mvp.commonservice.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A family member (patient) of the user; relationType 0 is the user themself.
 */
public class FamilyC implements Parcelable {
    private String id;
    private String patientYybUserId;
    private String yybUserId;
    private String identityNo;
    private String mobileNo;
    private String birthDay;
    private String headImage;
    private String patientName;
    private String familyRoleName;
    private String hcpsFamilyRoleId;
    /**
     * Boxed so it can be unknown: writeValue carries a null through the parcel, unlike the int
     * fields.
     */
    private Integer patientSex;
    /**
     * A value of 0 or below counts as no height for the weight dashboard, which then asks for it.
     */
    private int userHeight;
    /**
     * 0 marks the user themself (see isSelf); other values are not interpreted here.
     */
    private int relationType;

    public FamilyC() {
    }

    /**
     * Reads the thirteen values in write order; a new field must go at the same position here and
     * in writeToParcel, or every later field shifts.
     */
    protected FamilyC(Parcel in) {
        id = in.readString();
        patientYybUserId = in.readString();
        yybUserId = in.readString();
        identityNo = in.readString();
        mobileNo = in.readString();
        birthDay = in.readString();
        headImage = in.readString();
        patientName = in.readString();
        familyRoleName = in.readString();
        hcpsFamilyRoleId = in.readString();
        // readValue with the Integer class loader restores either a null or the Integer written by
        // writeValue.
        patientSex = (Integer) in.readValue(Integer.class.getClassLoader());
        userHeight = in.readInt();
        relationType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(patientYybUserId);
        dest.writeString(yybUserId);
        dest.writeString(identityNo);
        dest.writeString(mobileNo);
        dest.writeString(birthDay);
        dest.writeString(headImage);
        dest.writeString(patientName);
        dest.writeString(familyRoleName);
        dest.writeString(hcpsFamilyRoleId);
        dest.writeValue(patientSex);
        dest.writeInt(userHeight);
        dest.writeInt(relationType);
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened, so no content flags are needed.
        return 0;
    }

    /**
     * Required by the Parcelable contract; getParcelableExtra uses it to rebuild the member.
     */
    public static final Creator<FamilyC> CREATOR = new Creator<FamilyC>() {
        @Override
        public FamilyC createFromParcel(Parcel in) {
            return new FamilyC(in);
        }

        @Override
        public FamilyC[] newArray(int size) {
            return new FamilyC[size];
        }
    };

    public boolean isSelf() {
        return relationType == 0;
    }

    /**
     * The dashboard matches a previously chosen member by this id together with patientYybUserId.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientYybUserId() {
        return patientYybUserId;
    }

    public void setPatientYybUserId(String patientYybUserId) {
        this.patientYybUserId = patientYybUserId;
    }

    public String getYybUserId() {
        return yybUserId;
    }

    public void setYybUserId(String yybUserId) {
        this.yybUserId = yybUserId;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getFamilyRoleName() {
        return familyRoleName;
    }

    public void setFamilyRoleName(String familyRoleName) {
        this.familyRoleName = familyRoleName;
    }

    public String getHcpsFamilyRoleId() {
        return hcpsFamilyRoleId;
    }

    public void setHcpsFamilyRoleId(String hcpsFamilyRoleId) {
        this.hcpsFamilyRoleId = hcpsFamilyRoleId;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public int getUserHeight() {
        return userHeight;
    }

    public void setUserHeight(int userHeight) {
        this.userHeight = userHeight;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }
}
