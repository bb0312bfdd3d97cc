package fr.elbetor.repository;

import fr.elbetor.entity.TodoEntity;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Repository JPA de la base de données 
 */
public interface TodoRepository extends JpaRepository<TodoEntity, Long>  {

}
