// Stand-in for authlib (stubs/, see README): one named profile property.
package com.mojang.authlib.properties;

public class Property {

	private final String name, value;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
