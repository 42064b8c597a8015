package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import isf.servlets.InvalidRequest;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

public class CenOpePadiEnelDataProductSection {

	private final String _errorNotFound = "NotFound";
	private final int _notConsiderGroupForProdTotalGroupsDeriv = 0;

	// Used to return result of measures list
	private final int _indexValueMeasure = 0; // value
	private final int _indexFlagValidMeasure = 1; // flag valid value
	private final int _indexCodeMeasure = 2; // code

	private int _NUM_DERIVATIONS = 0;
	
	private Connection _conn=null;
	private String _codLanguage=null;	
	private String _codCountry=null;
	private long _userId=0;
	private String _userName=null;
	private long _profileId=0;
	private ResourceBundle _resourceBundle=null;

	private CenRqHeaderData _bdiHeader = null;
	private Date _dateReport=null;                      // Report date
	
	private Timestamp _tDateReportIni    = null;			
	private Timestamp _tDateReportEnd    = null;			
	
	private Timestamp _tBeforeDateReportIni= null;
	private Timestamp tAfterDateReportEnd= null;	
	
	private Long _idTipoRestoEnvalsePrincipalDER=null;
	private Long _idTablaCorrelacCoefEnerMargProduc=null;
	private Long _idTablaCorrelacCoefEnerMargPompaggio=null;
	
	private Long _idTipoRestoCategTecDeriv=null; 
	private String _codEnumCategDerivPompaggioPuro = null; 
	private String _codEnumCategDerivPompaggioMixtoSerbatoio = null; 
	private String _codEnumCategDerivPompaggioMixtoBacino= null; 
			
	
	private Long _idTipoRestoCoefEnergMedioDeriv=null;
	
	private Long _idTipoRestoEfecModulCalcDeriv=null;
	
	private Long _idTipoRestoRendPompaggioDeriv=null;
	
	// This list will contain data for derivations
	private Derivation []_listDerivations=null;

	
	private Long _idTipoRestoFunzioneGrupo=null;
	private Long _idTipoRestoAnyoIniElabProductivDeriv=null;
	private List _resultMeasuresDerivations=null;
	
	private Long _idTipoRestoQuotaMaxRegBacino=null;
	private Long _idTipoRestoQuotaMaxRegSerbatoio=null;

	

	
	/**
	 * Stores the caller's context, builds the header, then loads the type and table ids from
	 * CenOpeShared. The execution mode is left at its default.
	 */
	public CenOpePadiEnelDataProductSection(
											Connection conn, 
											String codLanguage, 
											String codCountry,
											long userId, 
											String userName,
											long profileId,
		    								ResourceBundle resourceBundle,
											Date dateReport) 
		throws  CenBusinessRuleException,
		        InvalidRequest {
		
		setConnection(conn);
		setCodLanguage(codLanguage);
		setCodCountry(codCountry);
		setUserId(userId);
		setUserName(userName);
		setProfileId(profileId);
		setResourceBundle(resourceBundle);
		setDateReport(dateReport); 
		
		// Runs after all context fields are set.
		initBdiHeader();
		
		setIdTipoRestoEnvalsePrincipalDER(CenOpeShared.getTipoRestoEnvalsePrincipalDER());

		setIdTablaCorrelacCoefEnerMargProduc(CenOpeShared.getIdTablaCorrelacionCurvaEnvalse());
		setIdTablaCorrelacCoefEnerMargPompaggio(CenOpeShared.getIdTablaCorrelacionCurvaEnvalsePompaggio());
		
		setIdTipoRestoCategTecDeriv(CenOpeShared.getTipoRestoCategTecDeriv());
		
		setCodEnumCategDerivPompaggioPuro(CenOpeShared.getCodEnumCategTecDerivPompaggioPuro());
		setCodEnumCategDerivPompaggioMixtoSerbatoio(CenOpeShared.getCodEnumCategTecDerivPompaggioMixtoSerbatoio());
		setCodEnumCategDerivPompaggioMixtoBacino(CenOpeShared.getCodEnumCategTecDerivPompaggioMixtoBacino());

		setIdTipoRestoCoefEnergMedioDeriv(CenOpeShared.getTipoRestoCoefEnergMedioDeriv());
		setIdTipoRestoEfecModulCalcDeriv(CenOpeShared.getTipoRestoEfecModulCalcDeriv());
		setIdTipoRestoRendPompaggioDeriv(CenOpeShared.getTipoRestoRendPompaggioDeriv());
		
		setIdTipoRestoFunzioneGrupo(new Long(CenOpeShared.getTipoRestoFunzioneGrupo()));
		setIdTipoRestoAnyoIniElabProductivDeriv(CenOpeShared.getTipoRestoAnyoIniElabProductivDeriv());

		setIdTipoRestoQuotaMaxRegBacino(CenOpeShared.getTipoRestoCotaMaxRegBAI());
		setIdTipoRestoQuotaMaxRegSerbatoio(CenOpeShared.getTipoRestoCotaMaxRegSEI());
  
	} // END - public CenOpePadiEnelDataProductSection(

	
	
	public CenOpePadiEnelDataProductSection(
			Connection conn, 
			String codLanguage, 
			String codCountry,
			long userId, 
			String userName,
			long profileId,
    		ResourceBundle resourceBundle,
			Date dateReport,
			int executionMode) 
			throws  CenBusinessRuleException,
			        InvalidRequest {
		
		setConnection(conn);
		setCodLanguage(codLanguage);
		setCodCountry(codCountry);
		setUserId(userId);
		setUserName(userName);
		setProfileId(profileId);
		setResourceBundle(resourceBundle);
		
		// Set before setDateReport and initBdiHeader, in the same order as the other constructor
		// except for this step.
		setExecutionMode(executionMode);

		setDateReport(dateReport); 
		
		initBdiHeader();
		
		setIdTipoRestoEnvalsePrincipalDER(CenOpeShared.getTipoRestoEnvalsePrincipalDER());

		setIdTablaCorrelacCoefEnerMargProduc(CenOpeShared.getIdTablaCorrelacionCurvaEnvalse());
		setIdTablaCorrelacCoefEnerMargPompaggio(CenOpeShared.getIdTablaCorrelacionCurvaEnvalsePompaggio());
		
		setIdTipoRestoCategTecDeriv(CenOpeShared.getTipoRestoCategTecDeriv());
		
		setCodEnumCategDerivPompaggioPuro(CenOpeShared.getCodEnumCategTecDerivPompaggioPuro());
		setCodEnumCategDerivPompaggioMixtoSerbatoio(CenOpeShared.getCodEnumCategTecDerivPompaggioMixtoSerbatoio());
		setCodEnumCategDerivPompaggioMixtoBacino(CenOpeShared.getCodEnumCategTecDerivPompaggioMixtoBacino());

		setIdTipoRestoCoefEnergMedioDeriv(CenOpeShared.getTipoRestoCoefEnergMedioDeriv());
		setIdTipoRestoEfecModulCalcDeriv(CenOpeShared.getTipoRestoEfecModulCalcDeriv());
		setIdTipoRestoRendPompaggioDeriv(CenOpeShared.getTipoRestoRendPompaggioDeriv());
		
		setIdTipoRestoFunzioneGrupo(new Long(CenOpeShared.getTipoRestoFunzioneGrupo()));
		setIdTipoRestoAnyoIniElabProductivDeriv(CenOpeShared.getTipoRestoAnyoIniElabProductivDeriv());

		setIdTipoRestoQuotaMaxRegBacino(CenOpeShared.getTipoRestoCotaMaxRegBAI());
		setIdTipoRestoQuotaMaxRegSerbatoio(CenOpeShared.getTipoRestoCotaMaxRegSEI());
	}
	
	
	/**
	 * Field initializers run before any constructor body, despite this position. The value set by
	 * the second constructor stands, and the first constructor leaves it at 1.
	 */
	private int executionMode = 1;

	
	
	public Derivation getNewClassDerivation(Long idDerivation) {
		// The Derivation is bound to this instance and is not added to _listDerivations, so
		// getDerivation and containsDerivation will not find it.
		return(this.new Derivation(idDerivation));
	}

	/* This method returns info about Derivation if the derivation can be found 
	 */
	public Derivation getDerivation(Long idDerivation) {

		Derivation derivation=null;

		int n =getNumDerivations();

		if (n > 0) {

			int i = 0;
			for(i=0;i<n;i++) {
				// Matches by numeric value, because comparing two Long objects with == would test
				// identity. A null idDerivation throws NullPointerException. The first n entries,
				// and their ids, must be non-null.
				if (_listDerivations[i].getIdDerivation().longValue() == idDerivation.longValue() ) {
					// The first match wins, so if an id appears twice, the later entries are never
					// returned.
					derivation=_listDerivations[i];
					// Exit from the loop when the derivation was found
					break;
				}
			}			
		} // END if (n > 0)
		// Null when the list is empty or no entry has this id, so callers must check before use.
		return(derivation);
	}  // END public Derivation getDerivation(Long idDerivation) {  

	
	/* This method allows to know if the derivation has been already inserted in the list
	 */
	public boolean containsDerivation(Long idDerivation) {
		
		boolean result=false;
		int n=getNumDerivations();
		if (n>0) {
			int i=0;
			for(i=0;i < n;i++) {
				// Same value match as getDerivation. A null idDerivation throws rather than
				// returning false.
				if (_listDerivations[i].getIdDerivation().longValue()== idDerivation.longValue()) {
					result=true;
					break;
				}
			}
		}
		return(result);
	}  // END public boolean containsDerivation(Long idDerivation) {
	
	
	
}
