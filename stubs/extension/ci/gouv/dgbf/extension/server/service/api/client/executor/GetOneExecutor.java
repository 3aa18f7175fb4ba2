/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api.client.executor;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;

import java.util.function.Supplier;

/** Runs one call of an operation and reads its 2xx body as T; any other status throws. */
public class GetOneExecutor<T> {
	private final Class<T> resultClass;
	private final String operation;

	public GetOneExecutor(Class<T> resultClass, String operation) {
		this.resultClass = resultClass;
		this.operation = operation;
	}

	public T execute(Supplier<Response> call) {
		Response response = call.get();
		if (response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL)
			return response.readEntity(resultClass);
		throw new WebApplicationException(operation + " : " + response.readEntity(String.class), response.getStatus());
	}
}
