package com.ge.daldemex.model;

import java.io.Serializable;

/**
 * Serializable holder for the mesh name and password alongside the factory pair.
 */
public class Mesh implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String meshAddress;
	public String password;
	public String factoryPassword;
	public String factoryMeshAddress;
}
