/*
 * Contract for an in-memory collection of E that can add elements singly, at an index or in bulk,
 * look them up by equality, position or a named attribute value, and remove, count or clear them.
 */
package com.ge.daldemex.model;

import java.util.List;

public interface DataStorage<E> {

	public void add(E e);

	public void add(E e, int location);

	public void add(List<E> e);

	public boolean contains(E e);

	public boolean contains(String attributeName, Object attributeValue);

	public E get(String attributeName, Object attributeValue);

	public List<E> get();

	public E get(int location);

	public void remove(int location);

	public void remove(E e);

	public int size();

	public boolean isEmpty();

	public void clear();
}
