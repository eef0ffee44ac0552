package com.norvalia.model;

/** A service: its grid name and icon, or its row of the services table. */
public class ServiceItem {
    private String name;
    private int icon;
    private String serviceId;
    private String serviceName;
    private String smsCode;
    private String serviceMode;
    private int ubServices;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public void setUbServices(int ubServices) {
        this.ubServices = ubServices;
    }

    /** The service id, which is also its operator id and the name of its image. */
    public String getId() {
        return serviceId;
    }

    public String getOperatorId() {
        return serviceId;
    }

    public String getImageName() {
        return serviceId;
    }
}
