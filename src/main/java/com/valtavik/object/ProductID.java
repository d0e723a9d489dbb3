/*
 * Public-field holder of a product id string with integer price and xu amounts.
 */
package com.valtavik.object;

public class ProductID {
	public String productid;
	public int price;
	public int xu;

	public ProductID() {
	}
}
