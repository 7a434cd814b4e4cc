/*
 * Stores one line of a saved order: the product it refers to, a quantity, a text label and a total
 * price. The label and total are plain stored values set by the caller, and nothing here derives
 * them from the product, so a later change to the product's price leaves saved lines unchanged.
 */
package com.braviVex;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Entity implementation class for Entity: CommandLine, a line of an order
 *
 */
@Entity

public class CommandLine implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id @GeneratedValue
	private int id;
	@ManyToOne
	private Product product;
	private int quantity;
	private String label;
	private double totalPrice;

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product product) {
		this.product = product;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
}
