/* Stand-in for HMS IAP's purchase request with a price set by the app. */
package com.huawei.hms.iap.entity;

public class PurchaseIntentWithPriceReq {
    private String currency;
    private String developerPayload;
    private int priceType;
    private String sdkChannel;
    private String productName;
    private String amount;
    private String productId;
    private String serviceCatalog;
    private String country;

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setSdkChannel(String sdkChannel) {
        this.sdkChannel = sdkChannel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setServiceCatalog(String serviceCatalog) {
        this.serviceCatalog = serviceCatalog;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The stub IapClient returns this text as the payment data and its hex hash as the signature,
     * where HMS returns data signed by its service.
     */
    @Override
    public String toString() {
        return "{productId=" + productId + ",productName=" + productName + ",amount=" + amount
                + ",currency=" + currency + ",country=" + country + ",priceType=" + priceType
                + ",sdkChannel=" + sdkChannel + ",serviceCatalog=" + serviceCatalog
                + ",developerPayload=" + developerPayload + "}";
    }
}
