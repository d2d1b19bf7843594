/*
 * Parcelable entity for one relation of a family role: the opposite role's id and name. The only
 * constructor reads from a Parcel, so outside this package and its subclasses, instances come from
 * CREATOR. Fields are written as int then string, matching the constructor's read order. A
 * FamilyRole parcels its relation list through this class.
 */
package com.belvodor.lbc.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 家庭角色关系
 */
public class FamilyRoleRelation implements Parcelable {

    private int oppFamilyRoleId;
    private String oppFamilyRoleName;

    /**
     * Reads the int id before the string name, the same order writeToParcel uses; swapping either
     * side corrupts every field after it.
     */
    protected FamilyRoleRelation(Parcel in) {
        this.oppFamilyRoleId = in.readInt();
        this.oppFamilyRoleName = in.readString();
    }

    public int getOppFamilyRoleId() {
        return oppFamilyRoleId;
    }

    public void setOppFamilyRoleId(int oppFamilyRoleId) {
        this.oppFamilyRoleId = oppFamilyRoleId;
    }

    public String getOppFamilyRoleName() {
        return oppFamilyRoleName;
    }

    public void setOppFamilyRoleName(String oppFamilyRoleName) {
        this.oppFamilyRoleName = oppFamilyRoleName;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.oppFamilyRoleId);
        dest.writeString(this.oppFamilyRoleName);
    }

    /**
     * FamilyRole.createTypedArrayList depends on this CREATOR to rebuild each relation in its
     * list.
     */
    public static final Creator<FamilyRoleRelation> CREATOR = new Creator<FamilyRoleRelation>() {
        @Override
        public FamilyRoleRelation createFromParcel(Parcel source) {
            return new FamilyRoleRelation(source);
        }

        @Override
        public FamilyRoleRelation[] newArray(int size) {
            return new FamilyRoleRelation[size];
        }
    };
}
