package com.prinefen.store;

/**
 * The KYC details of one customer as the KYC screen collected them: the two proofs and the
 * customer's photo (JPEG images in Base64; the proofs start empty, the photo unset), the ID type,
 * ID number, name and address.
 */
public class KycDataStore {
    private static String firstProof = "";
    private static String secondProof = "";
    private static String customerPhoto;
    private static String idTypeId = "";
    private static int idTypePosition;
    private static String idNumber = "";
    private static String name = "";
    private static String address = "";
    private static String kycData = "";

    public static String getFirstProof() {
        return firstProof;
    }

    public static void setFirstProof(String image) {
        firstProof = image;
    }

    public static String getSecondProof() {
        return secondProof;
    }

    public static void setSecondProof(String image) {
        secondProof = image;
    }

    public static String getCustomerPhoto() {
        return customerPhoto;
    }

    public static void setCustomerPhoto(String image) {
        customerPhoto = image;
    }

    public static String getIdTypeId() {
        return idTypeId;
    }

    public static void setIdTypeId(String id) {
        idTypeId = id;
    }

    public static void setIdTypePosition(int position) {
        idTypePosition = position;
    }

    public static String getIdNumber() {
        return idNumber;
    }

    public static void setIdNumber(String number) {
        idNumber = number;
    }

    public static String getName() {
        return name;
    }

    public static void setName(String text) {
        name = text;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String text) {
        address = text;
    }

    public static void setKycData(String data) {
        kycData = data;
    }
}
