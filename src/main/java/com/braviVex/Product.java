/*
 * Maps a catalogue product with a description, a price and a picture path, and is the base entity
 * that Robot extends. Equality and the hash code rest on the id alone, so equal products share a
 * hash bucket in any hashed collection.
 */
package com.braviVex;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/**
 * Entity implementation class for Entity: Product, the parent of Robot and Application
 *
 */
@Entity
@NamedQueries({
	@NamedQuery(
			name="Product.findAll",
			query="SELECT p FROM Product p"),
	@NamedQuery(
			name="Product.findById",
			query="SELECT p FROM Product p WHERE p.id = :productId")
})

public class Product implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id @GeneratedValue
	private int id;
	private String description;
	private double price;
	private String picture;

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	/* The same product fetched twice by id is one product of the cart */
	@Override
	public boolean equals(Object object) {
		// The instanceof check means a subclass such as a Robot equals a plain Product with the
		// same id. Unsaved products all share id 0, so they all compare equal.
		return object instanceof Product && ((Product) object).getId() == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
