/*
 * Answers GET /host with the machine name and IP address that the JVM resolves for its own host,
 * returned in a Host bean.
 */
package fr.elbetor.controller;

import fr.elbetor.bean.Host;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/host")
public class HostRestController {

    @RequestMapping(method = RequestMethod.GET)
    public Host getHostname() throws UnknownHostException {
       try {
           // An UnknownHostException here leaves the handler and reaches the catch-all advice,
           // which answers with status 500.
           InetAddress ip = InetAddress.getLocalHost();
           return new Host(ip.getHostName(), ip.getHostAddress());
       }catch (UnknownHostException e){
           throw  e;
       }
    }
}
