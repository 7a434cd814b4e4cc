/*
 * Runs one embedded EJB container for the whole class, seeds the catalogue once, then checks the
 * catalogue, registration, login, cart arithmetic and ordering through the beans. Each test
 * instance is bound again before its test so that its @EJB fields are filled. Because the
 * container and its data are shared by all tests, each test registers its own login and finds
 * products by description rather than by a fixed id.
 */
package com.braviVex;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Registration, login, catalogue, cart and ordering, through the beans as the embedded container injects them
 */
public class WebSiteManagementTest {

	private static EJBContainer container;

	@EJB private WebSiteManagementLocal webSiteManagement;
	@EJB private CartLocal cart;
	/**
	 * This is a second injection of the same interface; the cart test requires it to be a distinct
	 * cart that is still empty.
	 */
	@EJB private CartLocal otherCart;

	@BeforeClass
	public static void start() throws Exception
	{
		container = EJBContainer.createEJBContainer();
		// start is static, so a separate instance is bound only to reach createProductsTest.
		WebSiteManagementTest seeder = new WebSiteManagementTest();
		container.getContext().bind("inject", seeder);
		seeder.webSiteManagement.createProductsTest();
	}

	@AfterClass
	public static void stop()
	{
		container.close();
	}

	@Before
	public void inject() throws Exception
	{
		// JUnit creates a new instance for each test, so its fields must be injected again every
		// time.
		container.getContext().bind("inject", this);
	}

	/**
	 * Finds the product with exactly this description, then loads it again by id; it returns null
	 * when no description matches.
	 */
	private Product product(String description)
	{
		for (Product product : webSiteManagement.getAllProducts())
			if (product.getDescription().equals(description))
				return webSiteManagement.getProductById(product.getId());
		return null;
	}

	private Customer register(String login)
	{
		// This asserts success, so registering a login that already exists in the shared container
		// would fail the test.
		assertTrue(webSiteManagement.registration("Name", "First", "0102", login + "@mail", "Street", login, "secret"));
		return webSiteManagement.getCustomerByLogin(login);
	}

	@Test
	public void catalogue()
	{
		// Five seeded products are expected: the two robots and three applications checked below.
		assertEquals(5, webSiteManagement.getAllProducts().size());
		List<String> types = new ArrayList<String>();
		for (Product robot : webSiteManagement.getAllRobots())
			types.add(((Robot) robot).getType());
		assertEquals(2, types.size());
		assertTrue(types.containsAll(Arrays.asList("4 roues", "2 roues")));
		types.clear();
		for (Product application : webSiteManagement.getAllApplications())
		{
			types.add(((Application) application).getTypeApplication());
			assertEquals(5000, application.getPrice(), 0);
			assertNotNull(application.getPicture());
		}
		assertEquals(3, types.size());
		assertTrue(types.containsAll(Arrays.asList("Gestion", "Monitoring", "Radar")));
		Product robot = product("RobuRide");
		assertEquals(15000, robot.getPrice(), 0);
		assertEquals("images/roburide_48.png", robot.getPicture());
		assertNull(webSiteManagement.getProductById(-1));
	}

	@Test
	public void registration()
	{
		Customer customer = register("reg");
		assertEquals("Name First 0102 reg@mail Street reg", customer.getName() + " " + customer.getFirstName() + " "
				+ customer.getPhoneNumber() + " " + customer.getEmail() + " " + customer.getAddress() + " " + customer.getLogin());
		assertFalse(customer.getPassword().contains("secret"));
		int customers = webSiteManagement.getAllCustomers().size();
		assertFalse(webSiteManagement.registration("Other", "Other", "0", "o@mail", "Other", "reg", "other"));
		assertEquals(customers, webSiteManagement.getAllCustomers().size());
		assertNull(webSiteManagement.getCustomerByLogin("nobody"));
	}

	@Test
	public void authentification()
	{
		register("auth");
		assertTrue(webSiteManagement.authentification("auth", "secret"));
		assertFalse(webSiteManagement.authentification("auth", "wrong"));
		assertFalse(webSiteManagement.authentification("nobody", "secret"));
	}

	@Test
	public void cart()
	{
		cart.addProductIntoCart(product("RobuDoméo"));
		assertEquals(20000, cart.getCartLinesOfProduct(product("RobuDoméo")).getCartLinePrice(), 0);
		cart.addProductIntoCart(product("RobuDoméo"));
		cart.addProductIntoCart(product("Application Radar"));
		CartLine line = cart.getCartLinesOfProduct(product("RobuDoméo"));
		assertEquals(2, cart.getCartLines().size());
		assertEquals(2, line.getQuantity());
		assertEquals(40000, line.getCartLinePrice(), 0);
		// Two RobuDoméo at 20000 give 40000, plus one Radar at 5000, for a cart total of 45000.
		assertEquals(45000, cart.getCartPrice(), 0);
		assertEquals(45000, webSiteManagement.getTotalPrice(cart), 0);
		assertTrue(otherCart.getCartLines().isEmpty());

		// Deleting a product that is not in the cart is expected to change nothing.
		cart.deleteProductOfCart(product("RobuRide"));
		cart.deleteProductOfCart(product("RobuDoméo"));
		// line was read before the deletes, so these checks need it to be the cart's own object,
		// updated in place: quantity goes from 2 to 1 and price from 40000 to 20000.
		assertEquals(1, line.getQuantity());
		assertEquals(20000, line.getCartLinePrice(), 0);
		assertEquals(25000, cart.getCartPrice(), 0);
		// Removing the last unit drops the line, leaving only the Radar at 5000.
		cart.deleteProductOfCart(product("RobuDoméo"));
		assertNull(cart.getCartLinesOfProduct(product("RobuDoméo")));
		assertEquals(5000, cart.getCartPrice(), 0);
		assertEquals(5000, webSiteManagement.getTotalPrice(cart), 0);

		cart.emptyCart();
		assertTrue(cart.getCartLines().isEmpty());
		assertEquals(0, cart.getCartPrice(), 0);
	}

	@Test
	public void ordering()
	{
		int customerId = register("buyer").getId();
		int otherId = register("other").getId();
		cart.addProductIntoCart(product("RobuRide"));
		// RobuRide at 15000 twice, plus Monitoring at 5000, gives the 35000 that each order must
		// carry.
		cart.addProductIntoCart(product("RobuRide"));
		cart.addProductIntoCart(product("Application Monitoring"));
		webSiteManagement.ordering(webSiteManagement.getCustomerByLogin("buyer"), cart);
		// Ordering the same cart again is expected to leave it unchanged, so the buyer ends with
		// two identical orders and the loop below can still find every line in the cart.
		webSiteManagement.ordering(webSiteManagement.getCustomerByLogin("buyer"), cart);
		// otherCart was never filled, yet the check below still expects one order for this
		// customer.
		webSiteManagement.ordering(webSiteManagement.getCustomerByLogin("other"), otherCart);

		List<Integer> ids = new ArrayList<Integer>();
		for (Command command : webSiteManagement.getCommandsByCustomer(customerId))
		{
			ids.add(command.getId());
			assertEquals(customerId, command.getCustomer().getId());
			assertNotNull(command.getDate1());
			assertEquals(35000, command.getPrice(), 0);
			assertEquals(2, command.getCommandLines().size());
			for (CommandLine commandLine : command.getCommandLines())
			{
				CartLine cartLine = cart.getCartLinesOfProduct(commandLine.getProduct());
				assertEquals(cartLine.getQuantity(), commandLine.getQuantity());
				assertEquals(cartLine.getProduct().getDescription(), commandLine.getLabel());
				assertEquals(cartLine.getCartLinePrice(), commandLine.getTotalPrice(), 0);
			}
		}
		assertEquals(2, ids.size());
		assertEquals(1, webSiteManagement.getCommandsByCustomer(otherId).size());
		// ids now holds the buyer's two orders and the other customer's one, and every one of them
		// must appear among all orders.
		ids.add(webSiteManagement.getCommandsByCustomer(otherId).iterator().next().getId());
		List<Integer> allIds = new ArrayList<Integer>();
		for (Command command : webSiteManagement.getAllCommands())
			allIds.add(command.getId());
		assertTrue(allIds.containsAll(ids));
	}
}
