/*
 * Handles a request to update a cause record, refusing it when the cause id is still referenced by
 * an engineering incident or a descargo and reporting that refusal as an error code inside the
 * result. Otherwise it records a first history snapshot of the stored cause if none exists yet,
 * updates the cause row from the request and appends a history row marking the modification. All
 * reads and writes go through the ExecuteObject's connection before a single commit, and the
 * result is stored as the business object that getResult later returns. Checked exceptions from
 * request parsing, persistence and the database are converted into CenBusinessRuleException with
 * code -100 and a bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeComunCausa;
import com.cydenex.ocen.operacion.persistence.CenopeComunCausaHist;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateCauseRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateCauseResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateCauseRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateCauseResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeUpdateCause extends CenOpeStandardService {
	
	/**
	 * Bundle base name combined with the request's language and country; the cause helpers cast
	 * the loaded bundle to CenOpeResourceBundle, so the lookup has to resolve to that class or the
	 * cast throws ClassCastException.
	 */
	private final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Text placed in the result's error message after a successful update, together with
	 * _ID_NO_ERROR.
	 */
	private static final String CEN_CAUSE_INSERT_OK = "OK";
	/**
	 * Bundle keys for the history comment: the update key is used for the row written after a
	 * modification, the create key for the first snapshot of the unmodified cause.
	 */
	private static final String CEN_CAUSE_COMMENTARY_HIST_UPDATE = "CauseCommentaryHistUpdate";
	private static final String CEN_CAUSE_COMMENTARY_HIST_CREATED = "CauseCommentaryHistCreate";
	/**
	 * Bundle keys for the message returned when the cause is referenced by an engineering incident
	 * or by a descargo, respectively.
	 */
	private static final String CEN_CAUSE_ASSOCIATE_INGE = "CauseAssociateInge";
	private static final String CEN_CAUSE_ASSOCIATE_DEGE = "CauseAssociateDege";
    /**
     * Argument passed to String_helper.format when building the InvalidXMLFormat message for
     * InvalidRequest and the CorruptedRegister message.
     */
    private static final int _INPUT = 0;
	/**
	 * Error code given to every CenBusinessRuleException thrown by executeBusinessImpl.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	/**
	 * Constante que define el valor de idError en caso de que no haya error. Valor = 0
	 */
	public static final int _ID_NO_ERROR = 0;
	/**
	 * Constante que define el valor de idError en caso de que la causa está asociada a una 
	 * incidencia de ingeniería. Valor = 1
	 */
	public static final int _ID_ERROR_CAUSA_ASSOCIATED_INGE = 1;
	/**
	 * Constante que define el valor de idError en caso de que la causa está asociada a un
	 * descargo. Valor = 2
	 */
	public static final int _ID_ERROR_CAUSA_ASSOCIATED_DEGE = 2;
	
	
	public String toString() {
		return ObjectAnalyzer.toString(this,false,true);
	}	
	
	public CenOpeUpdateCause() {
		super();
	}
	
	/**
	 * Delegates so that all work and all exception conversion live in executeBusinessImpl.
	 */
	public void executeBusiness(ExecuteObject object_p) throws CenBusinessRuleException {
		executeBusinessImpl(object_p);
	}
	
	/**
	 * Returns what executeBusinessImpl stored with setBusinessObject, so it is meaningful only
	 * after executeBusiness has completed; the cast throws if the stored object is not a Result.
	 */
	public Result getResult(ExecuteObject object_p) throws CenBusinessRuleException {
		Result result;
		result = (Result)object_p.getBusinessObject();
		return result;
	}	

	private void executeBusinessImpl(ExecuteObject object_p) throws CenBusinessRuleException {
		ResourceBundle errorBundle = null;
		Language language = null;
		Country country = null; 
		CenOpeUpdateCauseRequestDOMImpl request = (CenOpeUpdateCauseRequestDOMImpl)object_p.getRequest();	
		String strKey;
		String strMessage;
		ICenOpeUpdateCauseResult.Cause rsCause = new ICenOpeUpdateCauseResult.Cause();	
		ICenOpeUpdateCauseRequest.Cause rqCause = null;
		ICenOpeUpdateCauseResult result = null;
		Log logInstance = Log.getInstance();
		CenopeComunCausa pCenopeComunCausa = null;
		try {			
			language = request.getLanguage();
			country = request.getCountry();
			// This bundle supplies the result messages and history comments, while the texts for
			// thrown exceptions come from object_p.getBundleValue instead.
			errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(language.getLanguageCode(),country.getCountryCode()));
			// Validation runs before any database access, so a MissingMandatoryFieldException or
			// InvalidValueFormatException is raised before the cause lookups.
			request.validateMandatoryFields();	

			rqCause = request.getCause();
			
			// When the cause is referenced, isAssociatedCause has already filled rsCause with the
			// error code and message, updateCause is skipped and pCenopeComunCausa stays null.
			if (!isAssociatedCause( rqCause, rsCause, object_p, errorBundle)) {
				pCenopeComunCausa = updateCause( rqCause, object_p, rsCause, errorBundle );
			}
			
			// The null check skips the modification history row when no update happened.
			if (pCenopeComunCausa != null) { 
				storeHistory( pCenopeComunCausa, object_p, errorBundle, true );
			}
			// Commit runs in both branches; in the referenced case the steps here issued only
			// searches, and the refusal travels back inside rsCause rather than as an exception.
			object_p.commit();	
			result = new CenOpeUpdateCauseResultDOMImpl();
			result.setCause(rsCause);
			object_p.setBusinessObject(result);			
		} catch ( BusinessRuleException ex ) {
			// A BusinessRuleException keeps its own description as both message and detail,
			// whereas the other exceptions below are mapped to a fixed bundle key.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription() );
		} catch (InvalidRequest e) {
			strKey = "InvalidXMLFormat";
			// InvalidRequest and CorruptedRegister messages pass through String_helper.format with
			// _INPUT, while InvalidResult uses the raw bundle text.
			strMessage = String_helper.format(object_p.getBundleValue("InvalidXMLFormat"),_INPUT);
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE, "InvalidXMLFormat", strMessage);
		} catch (InvalidResult e) {
			strKey = "InvalidXMLFormat";
			strMessage = object_p.getBundleValue("InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE, "InvalidXMLFormat", strMessage);
		} catch (MissingMandatoryFieldException e) {
			// Only missing mandatory fields and SQL errors are logged, with a timestamp, before
			// conversion.
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()
			+"]: Error [" +e.toString()+"]");
			strKey = "MissingMandatoryFieldInRequestXML";
			strMessage = object_p.getBundleValue("MissingMandatoryFieldInRequestXML");
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", strMessage);			
		} catch (InvalidValueFormatException e) {
			strKey = "InvalidRequestXMLFormat";
			strMessage = object_p.getBundleValue("InvalidRequestXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", strMessage);				
		} catch (SQLException e) {
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()
			+"]: Error [" +e.toString()+"]");
			strKey = "ErrorWhileOperatingDatabase";
			strMessage = object_p.getBundleValue("ErrorWhileOperatingDatabase");
			throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", strMessage);			
		} catch (GcgcCorruptedRegisterException e) {
			strKey = "CorruptedRegister";
			strMessage = String_helper.format(object_p.getBundleValue("CorruptedRegister"),_INPUT);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "CorruptedRegister", strMessage );
		}		
	}
	
	/**
	 * Searches incidents first and descargos only if no incident matched, so a cause present in
	 * both reports code 1. On a match it returns true and sets id, error code and localized
	 * message on rsCause; with no match it returns false and leaves rsCause untouched.
	 */
	protected static boolean isAssociatedCause( ICenOpeUpdateCauseRequest.Cause rqCause, ICenOpeUpdateCauseResult.Cause rsCause, ExecuteObject object_p, ResourceBundle bundle ) 
				throws InvalidRequest, InvalidResult, BusinessRuleException, SQLException, GcgcCorruptedRegisterException {	

		long loIdCause = 0;	
		String sWhere = "";
		Vector resultado = new Vector();
		int iTamano = 0;
		boolean isAssociated = false;
		
		loIdCause = rqCause.getIdCause();

		// The id is written as a quoted literal in the filter; for id 42 the filter is ID_CAUSA =
		// '42', and the same filter and empty ordering argument serve both searches.
		sWhere = "ID_CAUSA = '" + loIdCause + "'";
		
		resultado = CenopeIngeIncidencias.search(object_p.getConnection(), sWhere, "");
		iTamano = resultado.size();
		if (iTamano != 0) {
			isAssociated = true;
			rsCause.setIdCause(loIdCause);
			rsCause.setIderror(_ID_ERROR_CAUSA_ASSOCIATED_INGE);
			rsCause.setErrormessage( ((CenOpeResourceBundle)bundle).getString(CEN_CAUSE_ASSOCIATE_INGE) );		
		} else {
			
			resultado = CenopeDegeDescargos.search(object_p.getConnection(), sWhere, "");
			iTamano = resultado.size();
			if (iTamano != 0) {
				isAssociated = true;
				rsCause.setIdCause(loIdCause);
				rsCause.setIderror(_ID_ERROR_CAUSA_ASSOCIATED_DEGE);
				rsCause.setErrormessage(((CenOpeResourceBundle)bundle).getString(CEN_CAUSE_ASSOCIATE_DEGE));	
			}
		}
		return isAssociated;
	}
    
	/**
	 * Builds a new CenopeComunCausa from the request fields and persists it with update, carrying
	 * the client's optimistic lock value, then returns the entity so the caller can write the
	 * modification history row from it.
	 */
	protected CenopeComunCausa updateCause( ICenOpeUpdateCauseRequest.Cause rqCause, ExecuteObject object_p, ICenOpeUpdateCauseResult.Cause rsCause, ResourceBundle bundle ) 
				throws InvalidRequest, InvalidResult, BusinessRuleException, SQLException, GcgcCorruptedRegisterException {	
		
		long loIdCause = 0;
		String strCode = null;
		String strDescription = null;
		String strMeaning = null;
		Date daInitialDate = null;
		Date daEndDate = null;
		long loIdSeqEle = 0;
		long loIdCauseFather = 0;
		boolean boFlgUpdate = false;
		// Every update marks the cause active, whatever the request holds.
		boolean boFlgActiva = true;
		long loOptimistLock = 0;
		boolean boOpr = false;
		boolean boCdm = false;
		boolean boDefCdm = false;
		boolean boGerenciable = false;
		boolean boFallo = false;
		String  strTipoCausa = "";
		CenopeComunCausa pCenopeComunCausa = new CenopeComunCausa();

		loIdCause = rqCause.getIdCause();
		strCode = rqCause.getCode();
		strDescription = rqCause.getDescription();
		strMeaning = rqCause.getMeaning();
		daInitialDate = rqCause.getInitialDate();
		daEndDate = rqCause.getEndDate();
		loIdSeqEle = rqCause.getIdSeqElements();
		loIdCauseFather = rqCause.getIdCauseFather();
		boFlgUpdate = rqCause.getFlgUpdate();
		loOptimistLock = rqCause.getOptimistLock();
		// OPR is read only when the activation flag from CenOpeShared equals 1 and the request
		// carries the field; otherwise it stays false.
		if(CenOpeShared.getActivateIntGisEnel().longValue() == 1 && rqCause.getIntOpr() !=null){
			boOpr = rqCause.getIntOpr().booleanValue();
		}
		
		// For these optional Boolean fields a null in the request means false.
		if (rqCause.getIntCdm() != null ) {
			boCdm = rqCause.getIntCdm().booleanValue();
		}
		
		if (rqCause.getCdmDef() != null ) {
			boDefCdm = rqCause.getCdmDef().booleanValue();
		}
		
		if (rqCause.getGerenciable() != null){
			boGerenciable = rqCause.getGerenciable().booleanValue();
		}
		
		if (rqCause.getFallo() != null){
			boFallo = rqCause.getFallo().booleanValue();
		}
		
		// Must run before update: it reads the stored row to snapshot the unmodified values, so
		// calling it afterwards would record the new values as the creation entry.
		storeFirsHistory( rqCause, object_p, bundle );
		
		pCenopeComunCausa.setIdCausa(loIdCause);
		pCenopeComunCausa.setCodigo(strCode);
		pCenopeComunCausa.setDescripcion(strDescription);
		pCenopeComunCausa.setSignificado(strMeaning);
		// A missing date is marked null through the dedicated setter instead of being left unset;
		// a present one is converted to java.sql.Date from its millisecond value.
		if ( daInitialDate != null) {
			pCenopeComunCausa.setFechInicioExtended( new java.sql.Date( daInitialDate.getTime() ) );
		} else {
			pCenopeComunCausa.setNullFechInicio();
		}	
		if ( daEndDate != null) {
			pCenopeComunCausa.setFechFinExtended( new java.sql.Date( daEndDate.getTime() ) );		
		} else {
			pCenopeComunCausa.setNullFechFin();
		}
		pCenopeComunCausa.setIdSecuencialElementos(loIdSeqEle);
		pCenopeComunCausa.setIdCausaPadre(loIdCauseFather);
		pCenopeComunCausa.setFlgModificable(boFlgUpdate);
		pCenopeComunCausa.setFlgActiva(boFlgActiva);	
		pCenopeComunCausa.setOptimistLock(loOptimistLock);
		// The two groups are exclusive on getOpeCausasDegesInges: when false, OPR (only with the
		// activation flag at 1), CDM and default CDM are set; when true, gerenciable and fallo are
		// set, and the other group is left unset.
		if (!CenOpeShared.getOpeCausasDegesInges()) {
			if(CenOpeShared.getActivateIntGisEnel().longValue() == 1){
				pCenopeComunCausa.setOpr(boOpr);
			}
			pCenopeComunCausa.setCdm(boCdm);
			pCenopeComunCausa.setDefaultCdm(boDefCdm);
		}
		if (CenOpeShared.getOpeCausasDegesInges()) {
			pCenopeComunCausa.setGerenciable(boGerenciable);
			pCenopeComunCausa.setFallo(boFallo);
		}
		
		// Tipo and FlgCdm are copied only when the request contains them.
		if (rqCause.existsTipo()) {
			pCenopeComunCausa.setTipo(rqCause.getTipo());
		}
		
		if (rqCause.existsFlgCdm()) {
			pCenopeComunCausa.setFlgCdm(rqCause.getFlgCdm());
		}
		
		// Audit fields record the current date, this class name as program and the requesting
		// user's id.
		pCenopeComunCausa.setUpdateDateExtended( new java.sql.Date( (new Date()).getTime() ) );
		pCenopeComunCausa.setUpdateProgram( this.getClass().getName() );
		pCenopeComunCausa.setUpdateUser( String.valueOf(object_p.getRequest().getUser().getId()));

		pCenopeComunCausa.update(object_p.getConnection());	

		rsCause.setIdCause( pCenopeComunCausa.getIdCausa() );
		// The lock value read back after update is returned so the client can send it with its
		// next change.
		rsCause.setOptimistLock( pCenopeComunCausa.getOptimistLock() );
		rsCause.setIderror( _ID_NO_ERROR );
		rsCause.setErrormessage( CEN_CAUSE_INSERT_OK ) ;	
		
		return pCenopeComunCausa;
	}
	/**
	 * Writes a history row from the currently stored cause only when no history row exists for
	 * this id, so the original state is recorded once at the first update; on later updates
	 * nothing is read or written here.
	 */
	protected void storeFirsHistory( ICenOpeUpdateCauseRequest.Cause rqCause, ExecuteObject object_p, ResourceBundle bundle ) 
				throws InvalidRequest, InvalidResult, BusinessRuleException, SQLException, GcgcCorruptedRegisterException {	
		CenopeComunCausa pCenopeComunCausa = null;
		Vector resultado = null;
		long loIdCause = 0;
		String sWhere = "";
		int size = 0;		
		
		pCenopeComunCausa = new CenopeComunCausa();
		resultado = new Vector();
		loIdCause = rqCause.getIdCause();
		sWhere = "ID_CAUSA = '" + loIdCause + "'";
		
		resultado = CenopeComunCausaHist.search(object_p.getConnection(), sWhere, "");
		size = resultado.size();
		if ( size==0 ) {
			pCenopeComunCausa = CenopeComunCausa.read(object_p.getConnection(), loIdCause );
			storeHistory( pCenopeComunCausa, object_p, bundle, false );
		}		
	}	
	/**
	 * Copies id, code, description, meaning and both dates from the given cause into a new history
	 * row, choosing the comment by the modified flag: true gives the update text, false the
	 * creation text. Create and update dates are both set to now; executeBusinessImpl ignores the
	 * returned row.
	 */
	protected CenopeComunCausaHist storeHistory( CenopeComunCausa pCenopeComunCausa, ExecuteObject object_p, ResourceBundle bundle, boolean modified ) 
				throws InvalidRequest, InvalidResult, BusinessRuleException, SQLException, GcgcCorruptedRegisterException {	
		CenopeComunCausaHist pCenopeCoCaHist = null;
		String strComentario = "";
		
		if( modified ) {
			strComentario = ((CenOpeResourceBundle)bundle).getString( CEN_CAUSE_COMMENTARY_HIST_UPDATE ); 
		}else {
			strComentario = ((CenOpeResourceBundle)bundle).getString( CEN_CAUSE_COMMENTARY_HIST_CREATED );
		}
		

		pCenopeCoCaHist = new CenopeComunCausaHist();
		pCenopeCoCaHist.setIdCausa( pCenopeComunCausa.getIdCausa() );	
		pCenopeCoCaHist.setCodigo( pCenopeComunCausa.getCodigo() );	
		pCenopeCoCaHist.setDescripcion( pCenopeComunCausa.getDescripcion() );	
		pCenopeCoCaHist.setSignificado( pCenopeComunCausa.getSignificado() );	
		pCenopeCoCaHist.setFechInicioExtended( pCenopeComunCausa.getFechInicio() );	
		pCenopeCoCaHist.setFechFinExtended( pCenopeComunCausa.getFechFin() );			
		pCenopeCoCaHist.setComentario( strComentario );	
		pCenopeCoCaHist.setCreateDateExtended( new java.sql.Date( (new Date()).getTime() ) );		    		
		pCenopeCoCaHist.setUpdateDateExtended( new java.sql.Date( (new Date()).getTime() ) );    		
		pCenopeCoCaHist.setUpdateProgram( this.getClass().getName());    		
		pCenopeCoCaHist.setUpdateUser(String.valueOf(object_p.getRequest().getUser().getId()));    
		
		// newId must run before insert so the history row has its identifier assigned on the same
		// connection.
		pCenopeCoCaHist.newId(object_p.getConnection());
		pCenopeCoCaHist.insert(object_p.getConnection());
		return pCenopeCoCaHist;
	}	

}
