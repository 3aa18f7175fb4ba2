/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api.response;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class IdentifiableResponseDto {
	@JsonbProperty(JSON_IDENTIFIER) private String identifier;

	public static final String JSON_IDENTIFIER = "identifiant";
}
