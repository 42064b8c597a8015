package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.helper.CenSapConcTarifMassiveUpdateHelper;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcDocHist;
import com.cydenex.ocen.sap.vc.persistence.CensapVcConcHistTarif;
import com.cydenex.ocen.sap.vc.persistence.CensapVcDocumentArg;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateDocumentHistRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateDocumentHistResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapUpdateDocumentHistRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapUpdateDocumentHistResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;

/**
 * Service that updates a document history record and its arguments, possibly moving the active
 * flag to a sibling historic's document.
 */
public class CenSapUpdateConcDocumentHist extends CenSapStandardService{
	/** C&oacute;digo de error para errores en el negocio
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;

	/** Clave para recuperar la etiqueta con la el mensaje de error de formato del request o result
	 */
	private static final String _ERROR_XML = "InvalidRequestXMLFormat";

	/**  Clave del String con la descripci&oacute;n del error producido cuando se accede a la BD.
	 */
	private static final String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
	
	/**  Clave del String con la descripci&oacute;n del error producido cuando se registro esta corrupto
	 */
	private static final String CORRUPTED_REGISTER = "CorruptedRegister";

	/** Primer parametro. 
	 */
	private static final int INPUT = 0;
	
    /**  patron de formato de fecha para informes.
     */
	private static final String DATE_PARSE_STRING = "dd/MM/yyyy";


	public String toString(){
		return ObjectAnalyzer.toString(this, false/*shortPrint*/, true/*recursive*/);
	}

	/**
	 * Guarda en el ExecuteObject que recibe como parameto un CenSapUpdateDocumentHistResultDOMImpl
	 * que contiene un documento modificado con sus datos.
	 * @param object ex con el que se va a ejecutar.
	 * @throws CenBusinessRuleException En caso de que se produzcan errores en el negocio.
	 */
	protected void executeBusiness(ExecuteObject object)throws CenBusinessRuleException{
		executeBusinessImpl(object);
	}
	
	/**
	 * Guarda en el ExecuteObject que recibe como parameto un CenSapUpdateDocumentHistResultDOMImpl
	 * que contiene un documento modificado con sus datos.
	 * @param object ex con el que se va a ejecutar el servicio Web.
	 * @throws CenBusinessRuleException En caso de que se produzcan errores en el negocio.
	 */
	private void executeBusinessImpl(ExecuteObject object)throws CenBusinessRuleException{
		Method method					= null;
		String methodName				= null;	
		Request request					= null;

		try {
			request = object.getRequest();

			method = request.getMethod();
			methodName = method.getMethodName();
			// Any other method name does nothing: no result object is stored and nothing is
			// committed.
			if( methodName.equals("CenSapUpdateConcDocumentHist") ) {
				CenSapUpdateDocumentHistRequestDOMImpl cRequest = (CenSapUpdateDocumentHistRequestDOMImpl)object.getRequest();
				
		        // Mandatory fields are validated before any database read or write.
		        cRequest.validateMandatoryFields();
		        
				ICenSapUpdateDocumentHistResult iResult = new CenSapUpdateDocumentHistResultDOMImpl();
				
				modifyDocument(object, cRequest, iResult);
				
				object.setBusinessObject(iResult);
				// Commit is reached only when modifyDocument returns normally. Any exception
				// propagates without it.
				object.commit();
		    }	
		} catch (InvalidRequest e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
            String message = String_helper.format(object.getBundleValue(key), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);			
		} catch (InvalidResult e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
            String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);						
		} catch (MissingMandatoryFieldException e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
            String message = String_helper.format(object.getBundleValue(key), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		} catch (InvalidValueFormatException e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
            String message = String_helper.format(object.getBundleValue(key), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
		

	}
	
	

	/**
	 * 
	 * Modifica un Documento existente y sus argumentos. Si el documento estaba activo y cambia
	 * la fecha de emisi&oacute;n, revisa qu&eacute; documento debe quedar activo.
	 * @param object ex con el que se va a ejecutar.
	 * @param iRequest datos del documento a modificar.
	 * @param iResult resultado con el identificador y el bloqueo optimista del documento.
	 * @throws CenBusinessRuleException En caso de que se produzcan errores en el negocio.
	 */	
	private void modifyDocument(ExecuteObject object, ICenSapUpdateDocumentHistRequest iRequest, 
			ICenSapUpdateDocumentHistResult iResult) throws CenBusinessRuleException{
		
		Long		lIdDocument = null; 
		Long		lOptLock	= null;
		String		sDescription = "";
		String		sBeneficiary = "";
		String		sNumDocument = "";
		String		sSipadCode   = "";
		String		sTypeBeneficiary = "";
		String		sTypeDocument    = "";		
		java.sql.Date 			dtEmission		= null;
		java.sql.Date 			dtEmissionOld	= null;
		
		CensapVcConcDocHist		pDocument	= null;
		CensapVcDocumentArg		pDocArg		= null;

		Vector	vDocumentArg = null;
		
		ICenSapUpdateDocumentHistResult.DocumentHist 	iResDocHist = null;
		ICenSapUpdateDocumentHistRequest.DocumentHist 	iData = null;
		ICenSapUpdateDocumentHistRequest.DocumentHist.TypeArgument	typeArgument	= null;

		int iCont = 0;
		
		try {			
			iData			= iRequest.getDocumentHist();
			lIdDocument		= iData.getIdDocument();
			sDescription 	= iData.getDescription();
			dtEmission		= new java.sql.Date(iData.getEmissionDate().getTime());
			sBeneficiary	= iData.getIdBeneficiary();
			sNumDocument	= iData.getNumDocument();
			lOptLock		= iData.getOptimistLock();	
			sSipadCode		= iData.getSipadCode();
			sTypeBeneficiary= iData.getTypeBeneficiary();
			sTypeDocument	= iData.getTypeDocument();		
			
			pDocument = CensapVcConcDocHist.read(object.getConnection(), lIdDocument);
			// The old date must be read before the setter below overwrites it; it is compared
			// after the arguments are rewritten.
			dtEmissionOld = pDocument.getEmissionDate();

			pDocument.setDescription(sDescription);
			pDocument.setEmissionDate(dtEmission);
			pDocument.setBeneficiary(sBeneficiary);
			// A null number is stored through the explicit null setter rather than passed to
			// setNumDocument.
			if(sNumDocument == null){
				pDocument.setNullNumDocument();
			} else {
				pDocument.setNumDocument(sNumDocument);
			}	
			
			if(sSipadCode == null){
				pDocument.setNullSipadCode();
			} else {
				pDocument.setSipadCode(sSipadCode);
			}				
			pDocument.setTypeBenefeciary(sTypeBeneficiary);
			pDocument.setTypeDocument(sTypeDocument);			
			// The client's lock value is copied onto the row before update.
			pDocument.setOptimistLock(lOptLock);

			// The user id is stored as its string form.
			pDocument.setUpdateUser(String.valueOf(iRequest.getUser().getId()));
		    //Fijar la fecha de actualizaci&oacute;n extendida
	    	java.sql.Date datActual = new java.sql.Date(new java.util.Date().getTime()); 
			pDocument.setUpdateDateExtended(datActual);
			
			//**ARGUMENTOS DE UN DOCUMENTO**//
			typeArgument = iData.getTypeArgument();
			iCont = typeArgument.getArgumentCount();
			// Every existing argument of the document is deleted and the request's list is
			// inserted in full. An empty list therefore leaves the document with no arguments.
			vDocumentArg = CensapVcDocumentArg.search(object.getConnection(), "ID_DOCUMENT_HIST = " + pDocument.getIdDocument(), "");
			for(int i = 0; i < vDocumentArg.size(); i++){
				pDocArg = (CensapVcDocumentArg)vDocumentArg.get(i);
				pDocArg.delete(object.getConnection());
			}

			for(int i=0; i < iCont; i++){							
				ICenSapUpdateDocumentHistRequest.DocumentHist.TypeArgument.Argument arg = 
					typeArgument.getArgument(i);				

				pDocArg = new CensapVcDocumentArg();
				// The id is obtained before any field is set, so insert always has a key.
				pDocArg.newId(object.getConnection());
				pDocArg.setTypeArgument(arg.getValue());
				// Creation and update dates share the timestamp taken for the document, so one
				// request stamps all rows alike.
				pDocArg.setCreateDateExtended(datActual);
				pDocArg.setUpdateDateExtended(datActual);
				pDocArg.setIdDocumentHist(pDocument.getIdDocument());
				// New argument rows always start with optimistic lock 1.
				pDocArg.setOptimistLock(1L);
				pDocArg.setUpdateProgram(this.getClass().getName());
				pDocArg.setUpdateUser(String.valueOf(iRequest.getUser().getId()));
				pDocArg.insert(object.getConnection());
			}			
			
			/** Si el documento estaba activo y la fecha de emisi&oacute; cambia
			 * se buscan y modifican los hist&oacute;ricos anteriormente enlazados							
			 */
			if(pDocument.getActive()){
				// java.sql.Date equality compares the full millisecond value, so a change in time
				// of day alone also counts as a new emission date. A null stored date never equals
				// the new one, so that case also triggers the active check.
				if( ! dtEmission.equals(dtEmissionOld) )	{

					// This must run before the update below. It may clear the active flag on
					// pDocument, and only the update at the end persists that change.
					checkActiveUpdate(pDocument, object);
				}
			}
			
			pDocument.update(object.getConnection());
			
			iResDocHist = new ICenSapUpdateDocumentHistResult.DocumentHist();
			iResDocHist.setIdDocument(pDocument.getIdDocument());
			// The lock is read after update, so the result carries whatever value update leaves on
			// the row.
			iResDocHist.setOptimistLock(pDocument.getOptimistLock());
			
			iResult.setDocumentHist(iResDocHist);			
			
		} catch (InvalidResult e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
            String message = object.getBundleValue(key);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);						
		} catch (InvalidRequest e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
            String message = String_helper.format(object.getBundleValue(key), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);						
		} catch (SQLException e) {
			// Database errors are logged only at trace level; the driver message is inserted into
			// the user message.
			Log.getInstance().trace(e.getMessage());
            String message = String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _KEY_DATABASE_ERROR, message);		
		} catch (GcgcCorruptedRegisterException e) {
            String key = CORRUPTED_REGISTER;
            String message = String_helper.format(object.getBundleValue(key), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
	}

	/**
	 * Si otro documento de un hist&oacute;rico equivalente tiene una fecha de emisi&oacute;n
	 * posterior, lo activa en lugar del documento recibido y ejecuta la actualizaci&oacute;n
	 * masiva con su hist&oacute;rico.
	 * @param pDoc documento modificado.
	 * @param object ex con el que se va a ejecutar.
	 * @throws CenBusinessRuleException En caso de que se produzcan errores en el negocio.
	 */
	private void checkActiveUpdate(CensapVcConcDocHist pDoc, ExecuteObject object) throws CenBusinessRuleException{
		Vector vHistoric = null,
			   vHistoricDocument = new Vector();
		/**
		 * Buscar todos los hist&oacute;ricos con la misma combinaci&oacute; regi&oacute;n-
		 * Provincia-Tipolog&iacute;a-Tarifa-Fecha Curso
		 */
		CensapVcConcHistTarif  pHist = null;
		CensapVcConcHistTarif  pHistAux = null;

        SimpleDateFormat df = new SimpleDateFormat(DATE_PARSE_STRING);
		try {
			pHist = CensapVcConcHistTarif.read(object.getConnection(), pDoc.getIdActMasiv());

			// With no historic for the document, nothing is reactivated and no massive update
			// runs.
			if(pHist != null) {
				
				// Siblings share region, province, typology, tariff and course date but have a
				// different ID_ACT_MASIV, so the document's own historic is excluded. The date is
				// formatted with DATE_PARSE_STRING, which must keep matching the 'dd/MM/yyyy' mask
				// given to TO_DATE.
				vHistoric = CensapVcConcHistTarif.search(object.getConnection(), "REGION = '" + pHist.getRegion() + "' " + 
						"AND PROVINCIA = '" + pHist.getProvincia() + "' AND TIPOLOGIA = '" + pHist.getTipologia() + "' " +
						"AND TARIFA = '" + pHist.getTarifa() + "' AND DATE_COURSE = TO_DATE('" + df.format(pHist.getDateCourse()) + "', 'dd/MM/yyyy') " +
						"AND ID_ACT_MASIV <> " + pHist.getIdActMasiv(), "");
				if(vHistoric != null && ! vHistoric.isEmpty()){
					/**
					 * Buscar el documento del hist&oacute;rico m&aacute;s reciente. Si
					 * la fecha de emisi&oacute;n de este documento es mayor que la que se esta modificando:
					 * + El actual pierde estatus de activo y asu vez se activa el m&aacute;s reciente.
					 * + Se ejecuta la actualizaci&oacute;n masiva a partir del hist&oacute;rico activo pasado.
					 */
					String sWhere = "ID_ACT_MASIV IN (";
					// Builds a list such as "ID_ACT_MASIV IN (5,8,13)". The non-empty check above
					// guarantees at least one id, so "IN ()" is never produced.
					for(int i=0; i < vHistoric.size();i++){
						
						if(i > 0) {
							sWhere = sWhere + ",";
						}
						pHistAux = (CensapVcConcHistTarif)vHistoric.get(i);
						sWhere = sWhere + pHistAux.getIdActMasiv();
					}
					sWhere = sWhere + ")";
					
					// Descending emission order makes index 0 the most recent sibling document.
					// When two share the top date, whichever the query returns first wins.
					vHistoricDocument = CensapVcConcDocHist.search(object.getConnection(), sWhere, "EMISSION_DATE DESC");
					
					//**OBTENER EL PRIMER REGISTRO, LE COLOCO ACTIVE A TRUE************//
					if(vHistoricDocument != null && ! vHistoricDocument.isEmpty()){
						
						CensapVcConcDocHist pDocNewActive = (CensapVcConcDocHist)vHistoricDocument.get(0);
						
						// The comparison is strict. A newest sibling with the same emission date
						// as the edited document leaves the edited one active. pDoc already
						// carries the new emission date here.
						if(pDocNewActive.getEmissionDate().after(pDoc.getEmissionDate())){
							//**CAMBIAR VALORES DE ACTIVE**//
							
							pDoc.setActive(false);
							
							pDocNewActive.setActive(true);
							pDocNewActive.setUpdateUser(String.valueOf(object.getRequest().getUser().getId()));
						    //Fijar la fecha de actualizaci&oacute;n extendida
					    	java.sql.Date datActual = new java.sql.Date(new java.util.Date().getTime());
							pDocNewActive.setUpdateDateExtended(datActual);
							// The newly active document is saved here, inside this method. The
							// edited one is saved later by the caller.
							pDocNewActive.update(object.getConnection());
							
							//OBTENER HIST&Oacute;RICO Y SIMULAR ACTUALIZACI&Oacute;N MASIVA
							CensapVcConcHistTarif pHistTarifAct = 
								CensapVcConcHistTarif.read(object.getConnection(), pDocNewActive.getIdActMasiv() );
							
							// When the new active document has no historic, it stays active but no
							// massive update is run.
							if(pHistTarifAct != null){			
								//ejecutar actualizaci&oacute;n masiva con el hist&oacute;rico Leido
								CenRqHeaderData header = new CenRqHeaderData();
								// The header reuses the service's connection and request user,
								// language, country and profile for the massive update.
								fillHeader(object,  header);
								CenSapConcTarifMassiveUpdateHelper.executeMassiveUpdate(pHistTarifAct, object.getConnection(), object.getBundle(), 
										header, Log.getInstance(), this.getClass().getName(), false);					
							}							
						}
					}
				}
			}
		} catch (SQLException e) {
			Log.getInstance().trace(e.getMessage());
            String message = String_helper.format(object.getBundleValue(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _KEY_DATABASE_ERROR, message);					
		} catch (InvalidRequest e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
            String message = String_helper.format(object.getBundleValue(key), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);			
		} catch (GcgcCorruptedRegisterException e) {
            String key = CORRUPTED_REGISTER;
            String message = String_helper.format(object.getBundleValue(key), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
		}
	}
	
	/***
	 * Retorna el resultado del ExecuteObject.
	 * @param object Ex que contiene el business object modificado.
	 * @return Result con los datos del Documento.
	 * @throws CenBusinessRuleException En caso de un error en el negocio.
	 */
	protected Result getResult(ExecuteObject object)throws CenBusinessRuleException{
		// Returns what executeBusiness stored, cast to Result.
		return (Result)object.getBusinessObject();
	}	

	/**
	 * Rellena la cabecera con la conexi&oacute;n y los datos de usuario del request.
	 * @param object ex con el que se va a ejecutar.
	 * @param header cabecera a rellenar.
	 * @throws CenBusinessRuleException En caso de que el request no sea v&aacute;lido.
	 */
	private static void fillHeader(ExecuteObject object, CenRqHeaderData header) throws CenBusinessRuleException{
		
		header.setConn(object.getConnection());
		
		try {
			header.setUser(object.getRequest().getUser());
			header.setLanguage(object.getRequest().getLanguage());
			header.setCountry(object.getRequest().getCountry());
			header.setProfile(object.getRequest().getProfile());
						
		} catch (InvalidRequest e) {
			Log.getInstance().error(Exception_helper.getStackTrace(e));
			String key = _ERROR_XML;
            String message = String_helper.format(object.getBundleValue(key), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);			
		}
		
	}
}
