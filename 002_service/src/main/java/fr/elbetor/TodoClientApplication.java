/*
 * Starts a Spring context, takes its ITodoService and runs one scripted pass over it, printing
 * each reply: two adds, a get, an update, a list and a delete. The get, update and delete rely on
 * the ids the API assigned during the adds, so the adds must run first.
 */
package fr.elbetor;

import fr.elbetor.bean.Todo;
import fr.elbetor.service.ITodoService;

import java.util.Date;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.web.client.RestTemplate;

/**
 * Example caller of TODO-API: it hands the RestTemplate and todo.api.url to TodoServiceImpl, then
 * calls each method against the running API.
 */
@SpringBootApplication
public class TodoClientApplication {

	/**
	 * Client bean shared through the context; the tests bind their mock server to this same
	 * instance.
	 */
	@Bean
	public RestTemplate restTemplate() {
		return new RestTemplate();
	}

	public static void main(String[] args) {
		ITodoService service = SpringApplication.run(TodoClientApplication.class, args).getBean(ITodoService.class);
		Todo first = service.add(todo("buy milk"));
		System.out.println("add : " + first);
		Todo second = service.add(todo("call mum"));
		System.out.println("add : " + second);
		System.out.println("get : " + service.get(first.getId()));
		first.setDescription("buy milk and bread");
		System.out.println("update : " + service.update(first));
		System.out.println("list : " + service.list());
		System.out.println("delete " + second.getId() + " : " + service.delete(second.getId()));
	}

	private static Todo todo(String description) {
		Todo todo = new Todo();
		todo.setDescription(description);
		todo.setTargetDate(new Date());
		return todo;
	}
}
