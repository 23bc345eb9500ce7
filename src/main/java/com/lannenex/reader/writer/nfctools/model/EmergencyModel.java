/*
 * Holds one person's emergency information and parcels it between Android components. It stores a
 * name, a birth date as a long, an address, conditions, a note, an emergency contact name and
 * number, and int selections for language, blood type and organ donation. The Parcel constructor
 * reads the fields in the order writeToParcel writes them. getEmergencyDetail turns the record
 * into labelled lines of text. It formats the birth date and maps the blood and organ selections
 * to text through Utils, and it leaves out optional text fields that are null or empty.
 */
package com.lannenex.reader.writer.nfctools.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lannenex.reader.writer.nfctools.common.Utils;

public class EmergencyModel implements Parcelable {

    /**
     * selectedBlood and selectedOrgon are passed to get on the Utils lookups in
     * getEmergencyDetail; this class only stores and parcels selectedLanguage.
     */
    int type, selectedLanguage, selectedBlood, selectedOrgon;
    String fullName, address, specialCondition, additionalNote, EmergencyName, EmergencyContact;
    long  birthDate;

    public static final Creator<EmergencyModel> CREATOR = new Creator<EmergencyModel>() {
        @Override
        public EmergencyModel createFromParcel(Parcel in) {
            return new EmergencyModel(in);
        }

        @Override
        public EmergencyModel[] newArray(int size) {
            return new EmergencyModel[size];
        }
    };

    /**
     * The class has no no-argument constructor, so every instance starts from either this full
     * constructor or a Parcel.
     */
    public EmergencyModel(int type, int selectedLanguage, String fullName, long birthDate, String address,
                          String specialCondition, int selectedBlood, int selectedOrgon,
                          String additionalNote, String emergencyName, String emergencyContact) {
        this.type = type;
        this.selectedLanguage = selectedLanguage;
        this.fullName = fullName;
        this.birthDate = birthDate;
        this.address = address;
        this.specialCondition = specialCondition;
        this.selectedBlood = selectedBlood;
        this.selectedOrgon = selectedOrgon;
        this.additionalNote = additionalNote;
        EmergencyName = emergencyName;
        EmergencyContact = emergencyContact;
    }

    /**
     * The int, string and long reads must follow writeToParcel's exact sequence, since a Parcel
     * carries no field names.
     */
    protected EmergencyModel(Parcel in) {
        type = in.readInt();
        selectedLanguage = in.readInt();
        fullName = in.readString();
        birthDate = in.readLong();
        address = in.readString();
        specialCondition = in.readString();
        selectedBlood = in.readInt();
        selectedOrgon = in.readInt();
        additionalNote = in.readString();
        EmergencyName = in.readString();
        EmergencyContact = in.readString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectedLanguage() {
        return selectedLanguage;
    }

    public void setSelectedLanguage(int selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSpecialCondition() {
        return specialCondition;
    }

    public void setSpecialCondition(String specialCondition) {
        this.specialCondition = specialCondition;
    }

    public int getSelectedBlood() {
        return selectedBlood;
    }

    public void setSelectedBlood(int selectedBlood) {
        this.selectedBlood = selectedBlood;
    }

    public int getSelectedOrgon() {
        return selectedOrgon;
    }

    public void setSelectedOrgon(int selectedOrgon) {
        this.selectedOrgon = selectedOrgon;
    }

    public String getAdditionalNote() {
        return additionalNote;
    }

    public void setAdditionalNote(String additionalNote) {
        this.additionalNote = additionalNote;
    }

    public String getEmergencyName() {
        return EmergencyName;
    }

    public void setEmergencyName(String emergencyName) {
        EmergencyName = emergencyName;
    }

    public String getEmergencyContact() {
        return EmergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        EmergencyContact = emergencyContact;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeInt(selectedLanguage);
        parcel.writeString(fullName);
        parcel.writeLong(birthDate);
        parcel.writeString(address);
        parcel.writeString(specialCondition);
        parcel.writeInt(selectedBlood);
        parcel.writeInt(selectedOrgon);
        parcel.writeString(additionalNote);
        parcel.writeString(EmergencyName);
        parcel.writeString(EmergencyContact);
    }

    /**
     * Builds labelled lines: name and birth date always, then address and conditions if present,
     * blood type and organ donor always, then the additional note and the emergency contact if
     * present.
     */
    public String getEmergencyDetail() {
        StringBuilder b = new StringBuilder();
        b.append("Name : ");
        b.append(fullName);
        b.append("\n");
        b.append("Birth : ");
        // The long birth date is rendered through Utils.getFormattedDate using
        // Utils.FILE_DATE_FORMAT.
        b.append(Utils.getFormattedDate(birthDate, Utils.FILE_DATE_FORMAT));
        if (!TextUtils.isEmpty(address)) {
            b.append("\n");
            b.append("Address : ");
            b.append(address);
        }
        if (!TextUtils.isEmpty(specialCondition)) {
            b.append("\n");
            b.append("Allergies,medications,conditions : ");
            b.append(specialCondition);
        }
            b.append("\n");
            b.append("Blood Type : ");
            // The text for the blood type and organ donor lines comes from calling get with the
            // stored selection on what Utils.getBloodGroup and Utils.getOrgan return.
            b.append(Utils.getBloodGroup().get(selectedBlood));

            b.append("\n");
            b.append("Organ donor : ");
            b.append(Utils.getOrgan().get(selectedOrgon));
        if (!TextUtils.isEmpty(additionalNote)) {
            b.append("\n");
            b.append("Additional : ");
            b.append(additionalNote);
        }
        if (!TextUtils.isEmpty(EmergencyName)) {
            b.append("\n");
            b.append("Emergency contact : ");
            b.append(EmergencyName);

        }
        // The contact number is appended in parentheses to whatever line is currently last.
        // Example: name "Bo" and number "555" give "Emergency contact : Bo (555)". With no name, "
        // (555)" ends the preceding line.
        if (!TextUtils.isEmpty(EmergencyContact)) {
            b.append(" (");
            b.append(EmergencyContact);
            b.append(")");
        }


        return b.toString();
    }
}
