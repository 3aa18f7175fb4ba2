/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api.segregation;

public interface DeleteByIdentifier<T> {
	T deleteByIdentifier(String identifier, String auditWho, String auditSession);
}
