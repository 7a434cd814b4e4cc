/*
 * Stores applications as a kind of Product, adding a free-text application type that starts as
 * "application" and a named query that returns every stored Application.
 */
package com.braviVex;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/**
 * Entity implementation class for Entity: Application
 *
 */
@Entity
@NamedQueries({
	@NamedQuery(
			name="Application.findAll",
			query="SELECT a FROM Application a")
	
		
		
})

public class Application extends Product implements Serializable {

	
	private static final long serialVersionUID = 1L;
	
	
	private String typeApplication="application";

	
	public String getTypeApplication() {
	
		return typeApplication;
	}

	
	public void setTypeApplication(String type) {
	
		this.typeApplication = type;
	
	}


	
   
}
