package com.braviVex;

import java.io.Serializable;

/**
 * A line of the cart: a product, its quantity and their price (not an entity, the stateful cart holds it)
 *
 */
public class CartLine implements Serializable {

	private static final long serialVersionUID = 1L;

	private Product product;
	private int quantity;
	private double cartLinePrice;

	public CartLine(Product product, int quantity) {
		this.product = product;
		this.quantity = quantity;
		// Computed once here, e.g. 2 at 20000 gives 40000. setQuantity leaves it unchanged, so
		// whoever changes the quantity must set the price too.
		this.cartLinePrice = quantity * product.getPrice();
	}

	public Product getProduct() {
		return product;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public double getCartLinePrice() {
		return cartLinePrice;
	}

	public void setCartLinePrice(double cartLinePrice) {
		this.cartLinePrice = cartLinePrice;
	}
}
