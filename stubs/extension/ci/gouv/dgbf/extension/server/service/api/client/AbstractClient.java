/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api.client;

public abstract class AbstractClient<S> {
	private S service;

	public S service() {
		return service;
	}

	public AbstractClient<S> service(S service) {
		this.service = service;
		return this;
	}
}
