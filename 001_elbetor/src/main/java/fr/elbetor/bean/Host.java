/*
 * Immutable pair of a machine's name and address, which the /host test expects to be serialized as
 * the hostName and hostAddress fields.
 */
package fr.elbetor.bean;

/**
 * Nom et adresse de la machine
 */
public class Host {

	private final String hostName;

	private final String hostAddress;

	public Host(String hostName, String hostAddress) {
		this.hostName = hostName;
		this.hostAddress = hostAddress;
	}

	public String getHostName() {
		return hostName;
	}

	public String getHostAddress() {
		return hostAddress;
	}
}
