/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api.response;

/** Answers a create with the new identifier. */
public class CreateResponseDto extends IdentifiableResponseDto {
}
