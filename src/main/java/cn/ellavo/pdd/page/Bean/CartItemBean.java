/*
 * Plain holder of one cart row's ids, name, prices, quantity, subtotal and image, all kept as
 * strings.
 */
package cn.ellavo.pdd.page.Bean;

public class CartItemBean {
    public String recId;
    
    public String goodsName;
    
    public String marketPrice;
    
    public String goodsPrice;
    
    public String goodsNumber;
    
    public String subtotal;
    
    public String goodsId;
    
    public String goodsImg;
}
