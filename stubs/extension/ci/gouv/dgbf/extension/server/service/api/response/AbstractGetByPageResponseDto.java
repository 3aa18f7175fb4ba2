/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api.response;

/** A page of T; each subclass declares its own list of items. */
public abstract class AbstractGetByPageResponseDto<T> {
}
