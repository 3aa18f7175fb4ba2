/*
 * Calls the input service through an InputService proxy, passing each remote call as a lambda to
 * an executor labelled with an operation code. Every operation comes in two forms. One takes a
 * ready request DTO. The other builds that request from plain arguments, copies the audit caller
 * and session onto it, and delegates to the first. getByIdentifier reuses getOne through a
 * one-criterion filter, and deleteByIdentifier reuses delete.
 */
package ci.gouv.dgbf.system.form.server.api;

import ci.gouv.dgbf.extension.server.service.api.client.AbstractClient;
import ci.gouv.dgbf.extension.server.service.api.client.executor.CreateExecutor;
import ci.gouv.dgbf.extension.server.service.api.client.executor.GetOneExecutor;
import ci.gouv.dgbf.extension.server.service.api.client.executor.IdentifiableExecutor;
import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.PageDto;
import ci.gouv.dgbf.extension.server.service.api.request.ProjectionDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;
import ci.gouv.dgbf.extension.server.service.api.segregation.DeleteByIdentifier;
import ci.gouv.dgbf.extension.server.service.api.segregation.GetByIdentifier;
import ci.gouv.dgbf.extension.server.service.api.segregation.GetMany;

import jakarta.enterprise.context.ApplicationScoped;

import java.util.List;
import java.util.Set;

@ApplicationScoped
public class InputClient extends AbstractClient<InputService> implements 
	GetByIdentifier<InputDto>,GetMany<InputService.GetManyResponseDto>,DeleteByIdentifier<IdentifiableResponseDto> {

	/**
	 * Overrides only to narrow the return type, so a chain such as client.service(s).getMany(...)
	 * keeps the InputClient type.
	 */
	@Override
	public InputClient service(InputService service) {
		return (InputClient) super.service(service);
	}
	
	public CreateResponseDto create(InputService.InputCreateRequestDto request) {
		// The lambda defers the remote call so the executor runs it; "CREATION_SAISIE" labels this
		// operation.
		return new CreateExecutor("CREATION_SAISIE").execute(() -> service().create(request));
	}
	
	/**
	 * Only the form identifier and the audit fields are set on the create request.
	 */
	public CreateResponseDto create(String formIdentifier,String auditWho,String auditSession) {
		InputService.InputCreateRequestDto request = new InputService.InputCreateRequestDto();
		request.setFormIdentifier(formIdentifier);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return create(request);
	}
	
	public InputService.GetManyResponseDto getMany(GetManyRequestDto request) {
		// A list is read through GetOneExecutor as well, typed to the page wrapper, because the
		// whole page comes back as one object.
		return new GetOneExecutor<>(InputService.GetManyResponseDto.class,"OBTENTION_PLUSIEURS_SAISIE").execute(() -> service().getMany(request));
	}
	
	@Override
	public InputService.GetManyResponseDto getMany(ProjectionDto projection, FilterDto filter, PageDto page, String auditWho,String auditSession) {
		GetManyRequestDto request = new GetManyRequestDto();
		request.setProjection(projection);
		request.setFilter(filter);
		request.setPage(page);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return getMany(request);
	}
	
	public InputDto getOne(GetOneRequestDto request) {
		return new GetOneExecutor<>(InputDto.class,"OBTENTION_UN_SAISIE").execute(() -> service().getOne(request));
	}
	
	public InputDto getOne(ProjectionDto projection,FilterDto filter,String auditWho,String auditSession) {
		GetOneRequestDto request = new GetOneRequestDto();
		request.setProjection(projection);
		request.setFilter(filter);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return getOne(request);
	}
	
	@Override
	public InputDto getByIdentifier(String identifier, ProjectionDto projection, String auditWho, String auditSession) {
		GetOneRequestDto request = new GetOneRequestDto();
		request.setProjection(projection);
		
		// The filter holds exactly one criterion, whose field name is "identifiant" and whose
		// value is the given identifier.
		request.setFilter(new FilterDto());
		FilterDto.CriteriaDto criteria = new FilterDto.CriteriaDto();
		criteria.setField(new ci.gouv.dgbf.extension.server.service.api.request.FieldDto());
		criteria.getField().setName("identifiant");
		criteria.getField().setValueAsString(identifier);
		request.getFilter().setCriterias(Set.of(criteria));
		
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);	
		return getOne(request);
	}
	
	public IdentifiableResponseDto update(InputService.InputUpdateRequestDto request) {
		return new IdentifiableExecutor("MISE_A_JOUR_SAISIE").execute(() -> service().update(request));
	}
	
	/**
	 * Only the identifier, the form identifier and the audit fields are set on the update request.
	 */
	public IdentifiableResponseDto update(String identifier,String formIdentifier,String auditWho,String auditSession) {
		InputService.InputUpdateRequestDto request = new InputService.InputUpdateRequestDto();
		request.setIdentifier(identifier);
		request.setFormIdentifier(formIdentifier);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return update(request);
	}
	
	public IdentifiableResponseDto saveData(InputService.InputSaveDataRequestDto request) {
		return new GetOneExecutor<>(IdentifiableResponseDto.class,"ENREGISTREMENT_DONNEES_SAISIE").execute(() -> service().saveData(request));
	}
	
	/**
	 * Puts the data list into the request under the input's identifier with no check here, so a
	 * null or empty list goes straight to the service.
	 */
	public IdentifiableResponseDto saveData(String identifier,List<InputService.InputSaveDataRequestDto.DataDto> datas
			,String auditWho,String auditSession) {
		InputService.InputSaveDataRequestDto request = new InputService.InputSaveDataRequestDto();
		request.setIdentifier(identifier);
		request.setDatas(datas);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return saveData(request);
	}
	
	public IdentifiableResponseDto delete(DeleteOneRequestDto request) {
		return new IdentifiableExecutor("SUPPRESSION_SAISIE").execute(() -> service().delete(request));
	}
	
	@Override
	public IdentifiableResponseDto deleteByIdentifier(String identifier, String auditWho, String auditSession) {
		DeleteOneRequestDto request = new DeleteOneRequestDto();
		request.setIdentifier(identifier);
		request.setAuditWho(auditWho);
		request.setAuditSession(auditSession);
		return delete(request);
	}
}
