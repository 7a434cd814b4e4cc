/*
 * Adds a type string to Product. With no @Inheritance on Product, JPA's default single-table
 * mapping stores robots with the other products, and Robot.findAll returns only robots.
 */
package com.braviVex;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/**
 * Entity implementation class for Entity: Robot
 *
 */
@Entity
@NamedQueries({
	@NamedQuery(
			name="Robot.findAll",
			query="SELECT r FROM Robot r")
})

public class Robot extends Product implements Serializable {

	private static final long serialVersionUID = 1L;

	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
