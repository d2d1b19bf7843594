/*
 * Parcelable entity holding a family role's id, its name and the list of FamilyRoleRelation
 * entries for that role. writeToParcel and the Parcel constructor form a pair that must stay in
 * step field for field. CREATOR lets Android rebuild instances, and arrays of them, from a Parcel.
 */
package com.belvodor.lbc.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 家庭角色
 */
public class FamilyRole implements Parcelable {

    private int familyRoleId;
    private String familyRoleName;
    private List<FamilyRoleRelation> relationList;

    /**
     * Leaves every field at its default: id 0, name and relation list null.
     */
    public FamilyRole() {}

    public int getFamilyRoleId() {
        return familyRoleId;
    }

    public void setFamilyRoleId(int familyRoleId) {
        this.familyRoleId = familyRoleId;
    }

    public String getFamilyRoleName() {
        return familyRoleName;
    }

    public void setFamilyRoleName(String familyRoleName) {
        this.familyRoleName = familyRoleName;
    }

    public List<FamilyRoleRelation> getRelationList() {
        return relationList;
    }

    public void setRelationList(List<FamilyRoleRelation> relationList) {
        this.relationList = relationList;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes int, then string, then typed list; the Parcel constructor reads in exactly this
     * order, so any field added here must be read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.familyRoleId);
        dest.writeString(this.familyRoleName);
        dest.writeTypedList(this.relationList);
    }

    /**
     * createTypedArrayList rebuilds each relation through FamilyRoleRelation.CREATOR, and returns
     * null when a null list was written.
     */
    protected FamilyRole(Parcel in) {
        this.familyRoleId = in.readInt();
        this.familyRoleName = in.readString();
        this.relationList = in.createTypedArrayList(FamilyRoleRelation.CREATOR);
    }

    /**
     * Parcelable requires a public static CREATOR field; without it, reading a FamilyRole from a
     * Parcel fails at runtime.
     */
    public static final Creator<FamilyRole> CREATOR = new Creator<FamilyRole>() {
        @Override
        public FamilyRole createFromParcel(Parcel source) {
            return new FamilyRole(source);
        }

        @Override
        public FamilyRole[] newArray(int size) {
            return new FamilyRole[size];
        }
    };
}
