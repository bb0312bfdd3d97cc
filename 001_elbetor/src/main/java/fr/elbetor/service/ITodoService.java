package fr.elbetor.service;

import fr.elbetor.bean.Todo;

import java.util.Date;
import java.util.List;

/**
 * Interface contractuelle du service todo 
 */
public interface ITodoService {

	public List<Todo> getTodos();
	
	public Todo getTodoById(long id);
	
	public Todo updateTodo(Todo todo);
	
	public Todo addTodo(String desc, Date targetDate);

	public void deleteTodoById(long id);

	public Todo saveTodo(Todo todo);
}
