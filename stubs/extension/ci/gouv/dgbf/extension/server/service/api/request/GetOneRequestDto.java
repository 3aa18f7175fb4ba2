/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api.request;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class GetOneRequestDto extends AbstractAuditedRequestJsonDto {
	private ProjectionDto projection;
	private FilterDto filter;
}
