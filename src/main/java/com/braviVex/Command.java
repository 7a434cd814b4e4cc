/*
 * Maps a customer's order: a timestamped total price, the customer who placed it and its lines,
 * which are saved and removed along with the order. Command owns the customer link, so setting the
 * customer here is what writes it, and Customer's commands collection is the inverse view of that
 * link. Orders are read either all together or for one customer id, through the named queries.
 */
package com.braviVex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entity implementation class for Entity: Command, a customer's order
 *
 */
@Entity
@NamedQueries({
	// Both queries are called by name; findByCustomer matches on the customer's id through the
	// customerId parameter, so callers pass an id, not a Customer.
	@NamedQuery(
			name="Command.findAll",
			query="SELECT c FROM Command c"),
	@NamedQuery(
			name="Command.findByCustomer",
			query="SELECT c FROM Command c WHERE c.customer.id = :customerId")
})

public class Command implements Serializable {

	private static final long serialVersionUID = 1L;

	// There is no setter: the provider assigns the id when the order is persisted, and it stays 0
	// until then.
	@Id @GeneratedValue
	private int id;
	@Temporal(TemporalType.TIMESTAMP)
	private Date date1;
	private double price;
	@ManyToOne
	private Customer customer;

	/* Eager: a caller reads an order's lines after the call */
	@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.EAGER)
	private Collection<CommandLine> commandLines = new ArrayList<CommandLine>();

	public int getId() {
		return id;
	}

	public Date getDate1() {
		return date1;
	}

	public void setDate1(Date date1) {
		this.date1 = date1;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public Collection<CommandLine> getCommandLines() {
		return commandLines;
	}
}
