/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api.segregation;

import ci.gouv.dgbf.extension.server.service.api.request.ProjectionDto;

public interface GetByIdentifier<T> {
	T getByIdentifier(String identifier, ProjectionDto projection, String auditWho, String auditSession);
}
