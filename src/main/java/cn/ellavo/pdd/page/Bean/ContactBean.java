/*
 * Plain holder of a name, phone, address and zip string.
 */
package cn.ellavo.pdd.page.Bean;

public class ContactBean {
    public String name;
    
    public String phone;
    
    public String address;
    
    public String zip;
}
