package fr.elbetor.service;

import fr.elbetor.bean.Todo;

import java.util.List;

public interface ITodoService {
	Todo add(Todo todo);

	boolean delete(long id);

	Todo get(long id);

	List<Todo> list();

	Todo update(Todo todo);
}
