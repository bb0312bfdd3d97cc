package fr.elbetor.controller;

import fr.elbetor.bean.Todo;
import fr.elbetor.service.TodoService;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * TodoRestController 
 */
@RestController
@RequestMapping("/todo")
public class TodoRestController {

	private final static Logger logger = LoggerFactory.getLogger(TodoRestController.class);
	
	@Autowired
	private TodoService todoService;
	
	@RequestMapping(method=RequestMethod.GET)
	public Collection<Todo> getAllTodos()
	{
		Collection<Todo> list = todoService.getTodos();
		logger.info("Get list of todos : " + list);
		return list;
	}
	
	/**
	 * The int path id widens to the service's long key. An unknown id makes the service throw, and
	 * the advice maps that to 500.
	 */
	@RequestMapping(method=RequestMethod.GET, value="/{id}")
	public Todo getTodoById(@PathVariable(value="id") int id)
	{
		Todo todo = todoService.getTodoById(id);
		logger.info("Get todo from id [" + id + "] : " + todo);
		return todo;
	}
	
	/**
	 * The service ignores an id that matches no row, so the response is the same whether or not
	 * anything was deleted.
	 */
	@RequestMapping(method=RequestMethod.DELETE, value="/{id}")
	public void deleteTodoById(@PathVariable(value="id") int id)
	{
		logger.info("Delete todo [" + id + "]");
		todoService.deleteTodoById(id);
	}
	
	/**
	 * Both PUT and POST end in the repository's save. Spring Data's save decides between insert
	 * and update from the identifier of the entity carried by the body.
	 */
	@RequestMapping(method=RequestMethod.PUT)
	public Todo updateTodo(@RequestBody Todo todo)
	{	
		logger.info("Update todo : " + todo);
		return todoService.updateTodo(todo);
	}
	
	@RequestMapping(method=RequestMethod.POST)
	public Todo insertTodo(@RequestBody Todo todo)
	{	
		logger.info("Insert todo : " + todo);
		return todoService.saveTodo(todo);
	}
}
