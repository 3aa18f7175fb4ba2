/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api.client.executor;

import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

public class IdentifiableExecutor extends GetOneExecutor<IdentifiableResponseDto> {

	public IdentifiableExecutor(String operation) {
		super(IdentifiableResponseDto.class, operation);
	}
}
