package fr.elbetor.service;

import fr.elbetor.bean.Todo;
import fr.elbetor.entity.TodoEntity;
import fr.elbetor.repository.TodoRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Todo Service 
 */

@Service
public class TodoService implements ITodoService {

	@Autowired
	private TodoRepository todoRepository;
	
	@Override
	public List<Todo> getTodos() {
		List<TodoEntity> list = todoRepository.findAll();
		// Presized to the entity count because exactly one bean is built per entity. An empty
		// table yields an empty list.
		List<Todo> results = new ArrayList<Todo>(list.size());
		for (TodoEntity entity : list) {
			results.add(new Todo(entity));
		}
		return results;
	}

	@Override
	public Todo getTodoById(long id) {
		// Optional.get throws NoSuchElementException when no row has this id.
		return new Todo(todoRepository.findById(id).get());
	}

	@Override
	public Todo updateTodo(Todo todo) {
		// Wraps the entity that save returns, so the caller sees values set during persistence.
		return new Todo(todoRepository.save(todo.getEntity()));
	}

	@Override
	public Todo addTodo(String desc, Date targetDate) {
		return new Todo(todoRepository.save(new TodoEntity(desc, targetDate)));
	}

	@Override
	public void deleteTodoById(long id) {
		// Looked up first so that a missing id does nothing instead of failing.
		Optional<TodoEntity> todo = todoRepository.findById(id);
		if(todo.isPresent())
			todoRepository.delete(todo.get());
	}

	@Override
	public Todo saveTodo(Todo todo) {
		return new Todo(todoRepository.save(todo.getEntity()));
	}

}
