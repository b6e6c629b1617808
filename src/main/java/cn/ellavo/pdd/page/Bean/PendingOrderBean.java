package cn.ellavo.pdd.page.Bean;

/**
 * A row of the orders awaiting receipt; the same values as OrderItem.
 */
public class PendingOrderBean extends OrderItem {
}
