/*
 * Starts an embedded EJB container, seeds the catalogue and prints each product's id, description
 * and price, closing the container even if a step fails.
 */
package com.braviVex;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;

/**
 * Seeds the catalogue in the embedded EJB container and prints it
 */
public class Example {

	@EJB private WebSiteManagementLocal webSiteManagement;

	public static void main(String[] args) throws Exception
	{
		EJBContainer container = EJBContainer.createEJBContainer();
		try
		{
			Example example = new Example();
			// Binding the instance under the name inject is how its @EJB field gets filled;
			// without it, webSiteManagement stays null.
			container.getContext().bind("inject", example);
			example.webSiteManagement.createProductsTest();
			for (Product product : example.webSiteManagement.getAllProducts())
				System.out.println(product.getId() + " " + product.getDescription() + " " + product.getPrice());
		}
		finally
		{
			container.close();
		}
	}
}
