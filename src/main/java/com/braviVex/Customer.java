/*
 * Maps a registered customer: contact details, a login, a password and the orders placed.
 * Customers are read through the named queries by id, by login, or by login and password together.
 * The orders collection is the inverse side of Command's customer link, so adding to it alone
 * writes nothing. Cascading means that persisting or removing a customer does the same to its
 * orders.
 */
package com.braviVex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

/**
 * Entity implementation class for Entity: Customer
 *
 */
@Entity
@NamedQueries({
	// findByLoginAndPassword compares the stored password column with the parameter exactly as
	// passed, so the caller must pass it in the same form in which it was stored.
	@NamedQuery(
			name="Customer.findAll",
			query="SELECT c FROM Customer c"),
	@NamedQuery(
			name="Customer.findById",
			query="SELECT c FROM Customer c WHERE c.id = :customerId"),
	@NamedQuery(
			name="Customer.findByLogin",
			query="SELECT c FROM Customer c WHERE c.login = :login"),
	@NamedQuery(
			name="Customer.findByLoginAndPassword",
			query="SELECT c FROM Customer c WHERE c.login = :login AND c.password = :password")
})

public class Customer implements Serializable {

	private static final long serialVersionUID = 1L;

	// The id is generated on persist and has no setter; the findById query and the lookups by id
	// rely on this value.
	@Id @GeneratedValue
	private int id;
	private String name;
	private String firstName;
	private String phoneNumber;
	private String email;
	private String address;
	private String login;
	private String password;

	/* Eager: ordering adds to the commands of a customer returned by an earlier call */
	@OneToMany(mappedBy="customer", cascade=CascadeType.ALL, fetch=FetchType.EAGER)
	private Collection<Command> commands = new ArrayList<Command>();

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Collection<Command> getCommands() {
		return commands;
	}
}
