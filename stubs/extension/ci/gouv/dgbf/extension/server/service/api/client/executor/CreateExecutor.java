/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api.client.executor;

import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;

public class CreateExecutor extends GetOneExecutor<CreateResponseDto> {

	public CreateExecutor(String operation) {
		super(CreateResponseDto.class, operation);
	}
}
