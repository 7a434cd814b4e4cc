/*
 * Local cart contract: add or remove one unit of a product, find its cart line, clear the cart,
 * and read the lines, the name and the running total.
 */
package com.braviVex;

import java.io.Serializable;
import java.util.Collection;

import javax.ejb.Local;

@Local
public interface CartLocal extends Serializable
{
	void addProductIntoCart(Product product);
	
	void deleteProductOfCart(Product product);
	
	void emptyCart ();

	CartLine getCartLinesOfProduct(Product product);
		
	Collection<CartLine> getCartLines();
		
	String getName();
	
	double getCartPrice();
}
