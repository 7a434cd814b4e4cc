/*
 * Local contract that web clients use for customer registration and login, catalogue and order
 * queries, seeding test products, and turning a cart into a stored order.
 */
package com.braviVex;

import java.util.Collection;

import javax.ejb.Local;

@Local
public interface WebSiteManagementLocal {
	
	public boolean registration(String name, String firstName, String phoneNumber, String email, String address, String login, String password);
	
	public boolean authentification(String login, String password);
	

	
	public Collection<Customer> getAllCustomers ();
	
	public Collection<Command> getAllCommands ();
	
	public Collection<Product> getAllProducts ();
	
	public Collection<Product> getAllRobots ();
	
	public Collection<Product> getAllApplications ();
	
	public Customer getCustomerByLogin (String login);
		
	public Product getProductById (int productId);
	
	public Collection<Command> getCommandsByCustomer (int customerId);
	
	public void createProductsTest ();
	
	public void ordering(Customer customer, CartLocal cartBean);
	
	/**
	 * The total comes from the cart's lines and the current product prices, not from the cart's
	 * running total.
	 */
	double getTotalPrice (CartLocal cartBean);
	
}
