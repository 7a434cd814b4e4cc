/*
 * Implements the shop's back-end operations as a stateless session bean over a JPA entity manager:
 * registering and authenticating customers, running named queries for customers, products and
 * orders, and turning a cart into a persisted order. One PBKDF2 helper both creates a stored
 * "salt:hash" string and, when given that stored string as its salt, recomputes a comparable
 * value; this is how registration and both login checks agree. Single-result lookups turn any
 * query failure into null.
 */
package com.braviVex;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * Session Bean implementation class WebSiteManagementBean
 */
@Stateless

public class WebSiteManagementBean implements WebSiteManagementLocal {

	
	@EJB private CartLocal cartBean;
    
    @PersistenceContext
	private EntityManager em;

	/**
	 * Hands the entity to the current persistence context; registration and the test-product
	 * seeding both use it.
	 */
	public void persist (Object object)
	{
		em.persist (object);
	}

	@Override
	public boolean registration(String name, String firstName,
			String phoneNumber, String email, String address, String login,
			String password) {
		
		// This check keeps logins unique: if a customer with the same login exists, registration
		// returns false and stores nothing.
		Customer c = getCustomerByLogin (login);
		if (c == null)
		{
			Customer customer = new Customer();
			customer.setName(name);
			customer.setFirstName(firstName);
			customer.setPhoneNumber(phoneNumber);
			customer.setEmail(email);
			customer.setAddress(address);
			customer.setLogin(login);
			// Each customer gets a fresh random 16-byte salt, Base64-encoded to 24 characters and
			// passed to hashPassword, whose result stores the salt in front of the hash.
			byte[] salt = new byte[16];
			new SecureRandom().nextBytes(salt);
			customer.setPassword(hashPassword(password, Base64.getEncoder().encodeToString(salt)));
			persist(customer);
			
			return true;
		}
		
		else
		{
			return false;
		}
		
	}
	
	public boolean authentification2(String login, String password) {
		
		
		/* Get all Customers and check login and password */
		
		Collection<Customer> customers = getAllCustomers();
		
		for (Customer customer : customers)
		{
			// The stored password doubles as the salt argument, so hashPassword reuses its salt,
			// and the two "salt:hash" strings are equal only when the password matches.
			if ((customer.getLogin().equals (login)) && customer.getPassword().equals (hashPassword (password, customer.getPassword())))
				return true;
		}
		
		return false;
	}
	
	public boolean authentification(String login, String password) {
		
		
		/* Look up the customer matching both login and password */
		
		
		Customer customer = getCustomerByLoginAndPassword (login, password);

		
		if (customer != null)
		{

			return true;
		}
		else
			return false;
			
			
	}
	
	@Override
	public Collection<Customer> getAllCustomers() {
		
		Query query = em.createNamedQuery ("Customer.findAll");
		return query.getResultList();
	}

	@Override
	public Collection<Product> getAllProducts() {
		
		Query query = em.createNamedQuery ("Product.findAll");
		return query.getResultList();

	}
	
	public Collection<Product> getAllRobots() {
		
		Query query = em.createNamedQuery ("Robot.findAll");
		return query.getResultList();
			
	}

	public Collection<Product> getAllApplications() {
		
		Query query = em.createNamedQuery ("Application.findAll");
		return query.getResultList();

	}
	
	public Collection<Command> getAllCommands() {
			Query query = em.createNamedQuery ("Command.findAll");
			return query.getResultList();
	}
	
	
	public Customer getCustomerById(int customerId) {
		
		
		Customer customer = null;
		Query query = em.createNamedQuery ("Customer.findById");
		query.setParameter ("customerId", customerId);
		
		// getSingleResult throws when there is no row or more than one, and each such exception
		// becomes a null result.
		try
		{
			customer = (Customer) query.getSingleResult();
			return customer;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	@Override
	public Customer getCustomerByLogin(String login) {
		
		Customer customer = null;
		Query query = em.createNamedQuery ("Customer.findByLogin");
		query.setParameter ("login", login);
		try
		{
			customer = (Customer) query.getSingleResult();
			return customer;
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
	public Customer getCustomerByLoginAndPassword(String login, String password) {
		
		Customer customer = null;
		Query query = em.createNamedQuery ("Customer.findByLoginAndPassword");
		query.setParameter ("login", login);
		Customer byLogin = getCustomerByLogin (login);
		// The password is hashed with the salt of the customer found by login, so the query can
		// compare it with the stored string; an unknown login binds null instead of a hash.
		query.setParameter ("password", byLogin == null ? null : hashPassword (password, byLogin.getPassword()));
		try
		{
			customer = (Customer) query.getSingleResult();
			return customer;
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
	/* Passwords are stored as salt:hash (PBKDF2); the salt is read back from a stored password */
	private static String hashPassword (String password, String salt)
	{
		// Keeps the part before the first colon. A stored "salt:hash" yields its salt, while a
		// bare Base64 salt has no colon (Base64 never produces one) and is kept whole.
		salt = salt.split (":")[0];
		try
		{
			// Uses 65536 iterations and a 256-bit key, giving 32 bytes that encode to 44 Base64
			// characters after the colon.
			PBEKeySpec spec = new PBEKeySpec (password.toCharArray(), Base64.getDecoder().decode (salt), 65536, 256);
			byte[] hash = SecretKeyFactory.getInstance ("PBKDF2WithHmacSHA256").generateSecret (spec).getEncoded();
			return salt + ":" + Base64.getEncoder().encodeToString (hash);
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalStateException (e);
		}
	}
	
	@Override
	public Product getProductById(int productId) {
		
		Product product = null;
		Query query = em.createNamedQuery ("Product.findById");
		query.setParameter ("productId", productId);
		
		try
		{
			product = (Product) query.getSingleResult();
			return product;
		}
		catch (Exception e)
		{
			return null;
		}
		
	}
	
	@Override
	public Collection<Command> getCommandsByCustomer(int customerId) {
		
		Query query = em.createNamedQuery ("Command.findByCustomer");
		query.setParameter ("customerId", customerId);
		return query.getResultList();
			
	}




	@Override
	public double getTotalPrice(CartLocal cartBean) {
		
		double total = 0;
		
		// The total is recomputed from each line's quantity and its product's current price rather
		// than read from the cart's running total: 2 × 5000 plus 1 × 20000 gives 30000.
		for (CartLine cartLine : cartBean.getCartLines())
			total += cartLine.getQuantity() * cartLine.getProduct().getPrice();
		return total;
	}

	@Override
	public void ordering(Customer customer, CartLocal cartBean) {
		
		// Each cart line becomes an order line that copies the product, the quantity, the
		// description as label, and quantity times price; the order price is the sum of those line
		// totals.
		Command command = new Command();
		command.setDate1(new Date());
		double commandPrice = 0;
		double commandLinePrice = 0;
		for (CartLine cartLine : cartBean.getCartLines())
		{
			CommandLine commandLine = new CommandLine();
			commandLine.setProduct(cartLine.getProduct());
			commandLine.setQuantity(cartLine.getQuantity());
			commandLine.setLabel(cartLine.getProduct().getDescription());
			commandLinePrice = cartLine.getQuantity() * cartLine.getProduct().getPrice();
			commandLine.setTotalPrice(cartLine.getQuantity() * cartLine.getProduct().getPrice());
			command.getCommandLines().add(commandLine);
			commandPrice += commandLinePrice;
		}
		command.setPrice(commandPrice);
		// Links both sides of the customer–order relationship and merges only the customer. The
		// order is not persisted on its own, and the cart is left as it was.
		customer.getCommands().add(command);
		command.setCustomer(customer);
		em.merge (customer);
	}

	/**
	 * Seeds two robots and three applications, creating five new entities on every call without
	 * checking what is already stored.
	 */
	public void createProductsTest()
	{
		/* Create products */
		Robot robot = new Robot();
		robot.setDescription ("RobuDoméo");
		robot.setPrice(20000);
		robot.setType("4 roues");
		robot.setPicture("images/robulab_48.png");
		
		Robot robot2 = new Robot();
		robot2.setDescription ("RobuRide");
		robot2.setPrice(15000);
		robot2.setType("2 roues");
		robot2.setPicture("images/roburide_48.png");
		
		Application application = new Application();
		application.setDescription ("Application Caméra");
		application.setPrice(5000);
		application.setTypeApplication("Gestion");
		application.setPicture("images/icon-video-camera.png");
		
		Application application2 = new Application();
		application2.setDescription ("Application Monitoring");
		application2.setPrice(5000);
		application2.setTypeApplication("Monitoring");
		application2.setPicture("images/informations_outils_performances.png");
		
		Application application3 = new Application();
		application3.setDescription ("Application Radar");
		application3.setPrice(5000);
		application3.setTypeApplication("Radar");
		application3.setPicture("images/joystick-rovio.png");		
		
		persist (robot);
		persist (robot2);
		persist (application);
		persist (application2);
		persist (application3);
	}
}
