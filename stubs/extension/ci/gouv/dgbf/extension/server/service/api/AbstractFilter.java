/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api;

import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;

public abstract class AbstractFilter {

	public AbstractFilter initialize(FilterDto dto) {
		doInitialize(dto);
		return this;
	}

	protected abstract void doInitialize(FilterDto dto);

	public abstract Object[] asLogInputs();

	public abstract FilterDto toDto();
}
