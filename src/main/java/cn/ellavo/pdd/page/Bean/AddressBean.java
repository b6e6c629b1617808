/*
 * A plain holder for one address row; every field, isDefault and isInvalid included, is kept as
 * the server's string.
 */
package cn.ellavo.pdd.page.Bean;

/**
 * One delivery address of the useradrlist reply; province, city and district are region ids.
 */
public class AddressBean {
    public String addressId;
    public String consignee;
    public String mobile;
    public String province;
    public String city;
    public String district;
    public String villages;
    public String villagesName;
    public String address;
    public String isDefault;
    public String isInvalid;
}
