/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api.request;

public class DeleteOneRequestDto extends ByIdentifierRequestDto {
}
