/*
 * Keeps one client's shopping cart in a stateful session bean as a list of cart lines plus a
 * running total. Adding a product either bumps the line whose product is equal to it or starts a
 * new line at quantity 1. Removing a product decrements that line and drops it at zero; both
 * operations move the running total by one unit price.
 */
package com.braviVex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.Stateful;

@Stateful
public class CartBean implements CartLocal, Serializable
{
	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	private Collection<CartLine> cartLines = new ArrayList<CartLine>();
	
	private String name = "toto";
	private double cartPrice = 0;
	
		
	public CartBean() {
		
		cartLines = new ArrayList<CartLine>();
		
	}
	
	public CartBean(Collection<CartLine> cartLines) {
		
		this.cartLines = new ArrayList<CartLine>();
		cartLines.add (new CartLine (new Robot(),1)); 
				
	}

	public void addProductIntoCart(Product product)
	{
		CartLine cartLine = getCartLinesOfProduct(product);
		if (cartLine == null)
			cartLines.add (new CartLine (product, 1));
		else
		{
			// The line price is recomputed from the new quantity: a 5000 product going from 1 to 2
			// units gives 10000.
			cartLine.setQuantity (cartLine.getQuantity() + 1);
			double cartLinePrice = cartLine.getQuantity() * product.getPrice();
			cartLine.setCartLinePrice(cartLinePrice);
		}
		
		cartPrice += product.getPrice();
	}

	public void deleteProductOfCart (Product product)
	{
		CartLine cartLine = getCartLinesOfProduct(product);
		if (cartLine != null) 
		{
			cartLine.setQuantity(cartLine.getQuantity() - 1);
			// A line that reaches zero is removed; otherwise its price drops by one unit price.
			// Removing a product that has no line changes nothing.
			if (cartLine.getQuantity() == 0)
				cartLines.remove (cartLine);
			else
				cartLine.setCartLinePrice(cartLine.getCartLinePrice() - product.getPrice());
			cartPrice -= product.getPrice();
		}
	}
	public void emptyCart()
	{
		// Replaces the list rather than clearing it, so a collection returned earlier by
		// getCartLines keeps the old lines.
		cartLines = new ArrayList<CartLine>();
		cartPrice = 0;
	}
	public CartLine getCartLinesOfProduct(Product product)
	{
		for (CartLine cartLine : cartLines)
		{
			if (cartLine.getProduct().equals(product))
				return cartLine;
		}
		return null;
	}
	public Collection<CartLine> getCartLines()
	{
		return cartLines;
	}

	public void setCartLines(Collection<CartLine> cartLines) {
		this.cartLines = cartLines;
	}

	public double getCartPrice()
	{
		return cartPrice;
	}

	public void setCartPrice(double cartPrice)
	{
		this.cartPrice = cartPrice;
	}
	

	

}
