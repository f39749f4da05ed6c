/*
 * List-backed base for the DataStorage contract, shared by concrete stores such as Groups. Single
 * adds skip elements already present by equals, while bulk adds do not. Attribute lookups read a
 * field by name through reflection on each element in list order and return the first match. The
 * backing list is exposed to subclasses and callers, so any change through it alters the store
 * itself.
 */
package com.ge.daldemex.model;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class DataStorageImpl<E> implements DataStorage<E> {

	protected List<E> data;

	public DataStorageImpl() {
		this.data = new ArrayList<E>();
	}
	
	@Override
	public void add(final E e) {

		// Duplicates are judged by E.equals, so for Light two objects with the same deviceID count
		// as the same element.
		if (!contains(e)) {

			data.add(e);
		}
	}
	
	public void add(final E e,int index) {
		
		// A duplicate is silently dropped; a new element with an index outside 0..size throws
		// IndexOutOfBoundsException from ArrayList.
		if (!contains(e)) {

			data.add(index, e);
		}
	}
	
	@Override
	public void add(final List<E> e) {
		
		// No duplicate check here, unlike the single-element adds, so callers must clear or filter
		// first to keep elements unique.
		data.addAll(e);
	}

	@Override
	public boolean contains(final E e) {
		return data.contains(e);
	}

	@Override
	public boolean contains(final String attributeName, final Object attributeValue) {

		for (E e : data) {
			try {
				// Class.getField finds only public fields, including inherited ones, so a missing
				// or non-public field makes that element be skipped rather than matched.
				final Field field = e.getClass().getField(attributeName);
				final Object o = field.get(e);
				// Matching uses equals on the field's boxed value, so an int field is matched by
				// passing an Integer, as Groups does.
				if (o.equals(attributeValue)) {
					return true;
				} else
					continue;
			} catch (final NoSuchFieldException e1) {
				continue;
			} catch (IllegalAccessException e2) {
				continue;
			} catch (IllegalArgumentException e3) {
				continue;
			}
		}

		return false;
	}

	@Override
	public E get(final String attributeName, final Object attributeValue) {

		for (E e : data) {
			try {
				final Field field = e.getClass().getField(attributeName);
				final Object o = field.get(e);
				if (o.equals(attributeValue)) {
					return e;
				} else
					continue;
			} catch (final NoSuchFieldException e1) {
				continue;
			} catch (IllegalAccessException e2) {
				continue;
			} catch (IllegalArgumentException e3) {
				continue;
			}
		}

		return null;
	}

	@Override
	public List<E> get() {
		// Returns the live backing list, not a copy; Groups edits it directly with set and remove.
		return data;
	}

	@Override
	public E get(final int location) {
		return data.get(location);
	}

	@Override
	public void remove(final int location) {
		// An out-of-range index is ignored here, whereas get(int) throws for the same index.
		if (location >= 0 && location < data.size()) {
			data.remove(location);
		}
	}

	@Override
	public void remove(final E e) {
		data.remove(e);
	}

	@Override
	public int size() {
		return data.size();
	}

	@Override
	public boolean isEmpty() {
		return data.isEmpty();
	}

	@Override
	public void clear() {
		data.clear();
	}
}
