package cn.ellavo.pdd.page.Bean;

/**
 * A row of the unpaid orders list; the same values as OrderItem.
 */
public class OrderBean extends OrderItem {
}
