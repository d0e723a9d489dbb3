package com.valtavik.object;

/**
 * A store purchase record; BaseInfo keeps a list of them, which nothing fills yet.
 */
public class ProductPurchase {
}
