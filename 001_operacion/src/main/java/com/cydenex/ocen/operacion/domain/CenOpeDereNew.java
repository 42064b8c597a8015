/*
 * Creates a new descargo record from an alta request, all in one transaction. executeBusinessImpl
 * checks the request against the fields marked mandatory in CenopeDereConfigCampos. It then
 * inserts the CenopeDereDescargos row, its opening comment, a CenopeDereCambiosDesc snapshot, an
 * event log entry and any maneuvers and documents, and commits only after all of these. The
 * descargos object built by insertDere is shared by the later steps: insertComments writes the new
 * comment id onto it, and saveChangeDesc then copies that id. Failures become
 * CenBusinessRuleException with code -100, and the result is stored on the ExecuteObject for
 * getResult.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeDereHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDereCambiosDesc;
import com.cydenex.ocen.operacion.persistence.CenopeDereComentarios;
import com.cydenex.ocen.operacion.persistence.CenopeDereConfigCampos;
import com.cydenex.ocen.operacion.persistence.CenopeDereDescargos;
import com.cydenex.ocen.operacion.servlets.CenOpeDereAltaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereAltaResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The inherited executeBusiness and getResult drive the service. The request must be an
 * ICenOpeDereAltaRequest, because executeBusinessImpl casts it without checking.
 */
public class CenOpeDereNew extends CenOpeStandardService
{
	/**
	 * Passed as the format argument to the InvalidXMLFormat bundle message when a request cannot
	 * be read.
	 */
	private static final int	_INPUT	= 0;
	
	/**
	 * Every CenBusinessRuleException and BusinessRuleException raised here carries this code, so
	 * callers tell failures apart by error key and message, not by code.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	
	/**
	 * These bundle keys are also passed as the error key argument of
	 * convertToCenBusinessRuleException.
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private static final String _UPDATE = "Update";
	/**
	 * These table names are used only to fill the CantMakeTheActionInTable message; no SQL is
	 * built from them here.
	 */
	private static final String	_TABLE_NAME_DERE = "CENOPE_DERE_DESCARGOS";	
	private static final String	_TABLE_NAME_DERE_COMENTARIO = "CENOPE_DERE_COMENTARIOS";	
	
	/**
	 * Field codes as stored in CodCampo of the config table. validateMandatory compares each
	 * mandatory row against them, then uses the failing code as the bundle key for the field
	 * label.
	 */
	private static final String _FECHA_INI = "FECHA_INI"; 
	private static final String _FECHA_FIN = "FECHA_FIN";
	private static final String _GENERACION = "GENERACION";
	private static final String _T_REPOS = "T_REPOSICION";
	private static final String _REPOSICION = "REPOSICION";
	private static final String _AGENTE = "AGENTE";
	private static final String _COMENTARIO = "COMENTARIO";
	private static final String _TRABAJO = "TRABAJO";
	private static final String _POSICION = "POSICION";
	private static final String _TENSION = "TENSION";
	
		
	/**
	 * Extra room added to the message length when the mandatory-field error text is built; the
	 * StringBuffer still grows if the label is longer.
	 */
	private static final int _INITIAL_CAPACITY = 240;
	
	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString( this, false, true ); 
	}
	// Implements abstract base class methods.
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
	{
		this.executeBusinessImpl(object);
	}
	
	private void executeBusinessImpl( ExecuteObject object ) throws CenBusinessRuleException 
	{
		// The cast fails with ClassCastException for any other request type, and none of the
		// catches below handle that.
		ICenOpeDereAltaRequest		REQUEST = (ICenOpeDereAltaRequest)object.getRequest();		
		CenopeDereDescargos pCenopeDereDescargos = null;
		ICenOpeDereAltaResult.Datos rDatos = null;
		ICenOpeDereAltaResult result = null;
		Log logInstance = Log.getInstance();
		
		try
		{
			ResourceBundle errorBundle = object.getBundle();
			ICenOpeDereAltaRequest.Datos datosDere = REQUEST.getDatos();
			
			// Validation runs before any insert, so a missing mandatory value stops the request
			// after only the config table has been read.
			CenOpeDereNew.validateMandatory(datosDere, object, errorBundle);
			
			// insertDere assigns the descargo id that every later step keys on, so it has to run
			// first.
			pCenopeDereDescargos = insertDere(REQUEST, datosDere, object, errorBundle);
			
			logInstance.trace( "Comentario1: "+datosDere.getComentario());
			
			// This must precede saveChangeDesc. insertComments stores the new comment id on the
			// descargo and updates its row. The change snapshot copies that id, so swapping the
			// two calls would leave the snapshot with a null comment id.
			insertComments(datosDere, pCenopeDereDescargos, object);
			
			// The user id is passed as text because the change row's user columns are set from a
			// String.
			saveChangeDesc(object.getConnection(), pCenopeDereDescargos,Long.toString(REQUEST.getUser().getId()));
			
			CenOpeDereHelper.insertRegisterEventLog(object, pCenopeDereDescargos);	
			//Inserto maniobras
			if(datosDere.existsManiobras()){
				CenOpeDereHelper.insertHandling(pCenopeDereDescargos, datosDere.getManiobras(), object);				
			}

			// Stays empty when the request has no documents, and then the result gets no
			// Documentos element.
			Hashtable<Long,Long> hDocs = new Hashtable<Long,Long>();			
			//Inserto documentos
			if(datosDere.existsDocumentos()){
				// These are three parallel lists: index i holds the id, description and DCG
				// profile of the i-th request document.
				List<Long> idDocums = new Vector<Long>();
				List<String> descDocums = new Vector<String>();
				List<Long> lisProfiles = new Vector<Long>();
				for(int i=0; i<datosDere.getDocumentos().getDocumentoCount(); i++){
					ICenOpeDereAltaRequest.Datos.Documentos.Documento doc = datosDere.getDocumentos().getDocumento(i);
					idDocums.add(doc.getId());
					descDocums.add(doc.getDescripcion());
					lisProfiles.add(doc.getPerfilDCG());
				}				
				// Each entry of the returned map is reported back with its key as the document's
				// Id and its value as IdDocum.
				hDocs = CenOpeDereHelper.insertDocuments(pCenopeDereDescargos, idDocums, descDocums, lisProfiles, object);
			}			
					
			// Makes commit.
			object.commit();
			
			// Fill result object.
			result = new CenOpeDereAltaResultDOMImpl();	
			result.setUser(REQUEST.getUser());
			
			rDatos = new ICenOpeDereAltaResult.Datos();
			// The user-facing code built in insertDere and the generated id are both returned to
			// the caller.
			rDatos.setCodDere(pCenopeDereDescargos.getCodDereDescargosUsu());
			rDatos.setIdDere(pCenopeDereDescargos.getIdDereDescargo());
			if(!hDocs.isEmpty()){
				insertDocDereResult(rDatos, hDocs);
			}
			result.setDatos(rDatos);			
			object.setBusinessObject(result);
		}
		catch (BusinessRuleException ex) 
        {
			// Reaches here from validateMandatory or from the duplicate-key case in insertDere.
			// Its description is used as both the message and the detail.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription()); 
		}
		catch (InvalidRequest e)
		{
			String sKey = _INVALID_XML_FORMAT;
			// The InvalidXMLFormat text is filled with _INPUT as its only argument.
			String sMessage = String_helper.format(
				object.getBundleValue(sKey),
				new Integer(_INPUT)
			);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, sMessage);				
		}
		catch (InvalidResult e)
		{
			String sKey = _INVALID_XML_FORMAT;
			String sMessage = object.getBundleValue(sKey);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, sMessage);						
		}
		catch (SQLException e)
		{
			// Database errors are logged with the current timestamp before conversion; the request
			// and result format errors above are not logged here.
			logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String sKey = "ErrorWhileOperatingDatabase";			
			String sMessage = object.getBundleValue(sKey);
			throw Exception_helper.convertToCenBusinessRuleException(e, 
					_ERROR_BUSSINES_CODE, 
					"ErrorWhileOperatingDatabase", sMessage);
		}
		catch (GcqsQuerySystemException e)
		{
			logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String sKey = "ErrorWhileOperatingDatabase"; 			
			String sMessage = object.getBundleValue(sKey);
			throw Exception_helper.convertToCenBusinessRuleException(e, 
					_ERROR_BUSSINES_CODE, 
					"ErrorWhileOperatingDatabase", sMessage);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" +(new Timestamp(System.currentTimeMillis())).toString()+"]: Error ["+e.toString()+"]");
			String sKey = "ErrorWhileOperatingDatabase"; 			
			String sMessage = object.getBundleValue(sKey);
			throw Exception_helper.convertToCenBusinessRuleException(e, 
					_ERROR_BUSSINES_CODE, 
					"ErrorWhileOperatingDatabase", sMessage);
		}

	}
	
	/**
	 * Hashtable enumeration order is unspecified, so documents in the result need not follow
	 * request order. Each map entry becomes one Documento.
	 */
	private void insertDocDereResult(ICenOpeDereAltaResult.Datos rDatos,
			Hashtable<Long, Long> hDocs) throws InvalidResult {
		ICenOpeDereAltaResult.Datos.Documentos rDocumentos = new ICenOpeDereAltaResult.Datos.Documentos();
		Enumeration<Long> eDocs = hDocs.keys();
		while(eDocs.hasMoreElements()){
			Long idDoc = eDocs.nextElement();
			ICenOpeDereAltaResult.Datos.Documentos.Documento rDocumento = new ICenOpeDereAltaResult.Datos.Documentos.Documento();
			rDocumento.setId(idDoc);
			rDocumento.setIdDocum(hDocs.get(idDoc));
			rDocumentos.addDocumento(rDocumento);
		}
		rDatos.setDocumentos(rDocumentos);
	}
	
	protected Result getResult(ExecuteObject object)throws CenBusinessRuleException
	{
		// The cast succeeds only if the stored business object is a Result, as the
		// CenOpeDereAltaResultDOMImpl set by executeBusinessImpl is.
		Result result = (Result)object.getBusinessObject();
        return result;
	}
	
	/**
	 * Fills each optional column with either the request value or an explicit null, then stamps
	 * the update program, time and user. It obtains the user code from the helper, assigns a new
	 * id and inserts the row. The returned object keeps the id that the comment, change and
	 * document steps need.
	 */
	protected CenopeDereDescargos insertDere (ICenOpeDereAltaRequest request, 
			ICenOpeDereAltaRequest.Datos datosDere, 
			ExecuteObject object, ResourceBundle errorBundle)  throws CenBusinessRuleException, BusinessRuleException,  InvalidResult
	{
		CenopeDereDescargos pCenopeDereDescargos= null;
		String strClassName = this.getClass().getName();
		String strCode = null;		
		
		// Taken once, so the update timestamp is the same instant for the whole row.
		Date _dat_today = new Date(new java.util.Date().getTime()); 
		
		try{
			pCenopeDereDescargos = new CenopeDereDescargos();
			
			Connection conn = object.getConnection();
			
			pCenopeDereDescargos.setCodNodoAsociado(datosDere.getCodNodoAsociado());
			pCenopeDereDescargos.setCodNodoCentral(datosDere.getCodNodoCentral());
			pCenopeDereDescargos.setCodUsuSolicitud(datosDere.getCodUsuSolicitud());
			
			// A new record's change author starts out as the requesting user.
			pCenopeDereDescargos.setCodUsuCambio(datosDere.getCodUsuSolicitud());	
			
			if (datosDere.getPosicion() == null)
			{
				pCenopeDereDescargos.setNullPosicion();
			}
			else
			{
				pCenopeDereDescargos.setPosicion(datosDere.getPosicion());
			}
	
			if (datosDere.getTension() == null)
			{
				pCenopeDereDescargos.setNullTension();
			}
			else
			{
				pCenopeDereDescargos.setTension(datosDere.getTension());			
			}
					
			// Has no null check, so the request must carry FecSolicitud; otherwise getTime throws
			// NullPointerException, which none of these catches handle.
			pCenopeDereDescargos.setFecHorSolicitudExtended(new Date(datosDere.getFecSolicitud().getTime()));

			if (datosDere.getFecEjecIni() == null)
			{
				pCenopeDereDescargos.setNullFecHorIni();
			}
			else
			{				
				pCenopeDereDescargos.setFecHorIniExtended(new Date(datosDere.getFecEjecIni().getTime()));	
			}
			
			if (datosDere.getFecEjecFin() == null)
			{
				pCenopeDereDescargos.setNullFecHorFin();
			}
			else
			{				
				pCenopeDereDescargos.setFecHorFinExtended(new Date(datosDere.getFecEjecFin().getTime()));
			}	
			
			// The execution start and end columns come from the same request dates as FecHorIni
			// and FecHorFin, so a new record starts with equal planned and executed ranges.
			if (datosDere.getFecEjecIni() == null)
			{
				pCenopeDereDescargos.setNullFecHorIniEjec();
			}
			else
			{				
				pCenopeDereDescargos.setFecHorIniEjecExtended(new Date(datosDere.getFecEjecIni().getTime()));	
			}
			
			if (datosDere.getFecEjecFin() == null)
			{
				pCenopeDereDescargos.setNullFecHorFinEjec();
			}
			else
			{				
				pCenopeDereDescargos.setFecHorFinEjecExtended(new Date(datosDere.getFecEjecFin().getTime()));
			}	
			
			if (datosDere.getCodRepos() == null)
			{
				pCenopeDereDescargos.setNullCodRepos();
			}
			else
			{
				pCenopeDereDescargos.setCodRepos(datosDere.getCodRepos());
			}
			
			if (datosDere.getFecReposIni() == null)
			{
				pCenopeDereDescargos.setNullFecHorIniRepos();
			}
			else
			{
				pCenopeDereDescargos.setFecHorIniReposExtended(new Date(datosDere.getFecReposIni().getTime()));				
			}
			
			if (datosDere.getFecReposFin() == null)
			{
				pCenopeDereDescargos.setNullFecHorFinRepos();
			}
			else
			{
				pCenopeDereDescargos.setFecHorFinReposExtended(new Date(datosDere.getFecReposFin().getTime()));	
			}
						

			
			if (datosDere.getMinReposEmer() == null)
			{
				pCenopeDereDescargos.setNullNumMinRepEmerg();
			}
			else
			{
				pCenopeDereDescargos.setNumMinRepEmerg(datosDere.getMinReposEmer());
			}
			
			if (datosDere.getGenAfectada() == null)
			{
				pCenopeDereDescargos.setNullGeneracionAfectada();
			}
			else
			{
				pCenopeDereDescargos.setGeneracionAfectada(datosDere.getGenAfectada());
			}
	
			if (datosDere.getAgente() == null)
			{
				pCenopeDereDescargos.setNullAgente();
			}
			else
			{
				pCenopeDereDescargos.setAgente(datosDere.getAgente());
			}
			
			if (datosDere.getTrabajo() == null)
			{
				pCenopeDereDescargos.setNullDesTrabajoARealizar();
			}
			else
			{
				pCenopeDereDescargos.setDesTrabajoARealizar(datosDere.getTrabajo());
			}							
			
			if (datosDere.getCodUnidad() == null)
			{
				pCenopeDereDescargos.setNullCodUnidad();
			}
			else
			{
				pCenopeDereDescargos.setCodUnidad(datosDere.getCodUnidad());
			}
			
			
			// New records start modifiable, and the state id is stored as the request sent it.
			pCenopeDereDescargos.setIndModificable(true);
			
			pCenopeDereDescargos.setIdDereEstado(datosDere.getIdDereEstado());
			
			// Set other fields.
			pCenopeDereDescargos.setUpdateProgram(strClassName);
			pCenopeDereDescargos.setFecHorActExtended(_dat_today);
			pCenopeDereDescargos.setCodUsuarioAct(""+object.getRequest().getUser().getId());
			
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
			// The helper derives the user-facing code from the request header and the central
			// node.
			strCode = CenOpeDereHelper.getCodDegeDetalleUsu(header, datosDere.getCodNodoCentral());	
			pCenopeDereDescargos.setCodDereDescargosUsu(strCode);
			// The auxiliary code keeps the last 10 characters; for a 14-character code, characters
			// 5 to 14. The code needs at least 10 characters, or substring throws
			// StringIndexOutOfBoundsException.
			pCenopeDereDescargos.setCodDereDescargosUsuAux(strCode.substring(strCode.length() - 10));
			if(datosDere.existsOrigen())
				pCenopeDereDescargos.setOrigen(datosDere.getOrigen());			
			
			// Insert and relationships.
			try {	
				// newId sets the id from the connection before insert, so the id is known when the
				// comment and change rows are written.
				pCenopeDereDescargos.newId(conn);
				pCenopeDereDescargos.insert(conn);	
			}catch(SQLException ex) {
				// A driver error code of 1 becomes a BusinessRuleException with the bundle's
				// ErrorRestrictUniqueDere text. That exception skips the outer catches and reaches
				// executeBusinessImpl. Any other SQL error is rethrown to the outer SQLException
				// catch.
				if(ex.getErrorCode()==1){
					throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorRestrictUniqueDere"),_ERROR_BUSSINES_CODE);
				}
				throw ex;
			}
		}
		catch (InvalidRequest e)
		{
			String sKey = _INVALID_XML_FORMAT;
			String sMessage = String_helper.format(
				object.getBundleValue(sKey),
				new Integer(_INPUT)
			);			
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, sMessage);
		}
		catch (SQLException e)
		{
			// Reported as an Update failure on the descargos table, whether newId, insert or the
			// header lookup raised it.
			String sKey = _CANT_MAKE_ACTION_IN_TABLE;
			String sMessage = String_helper.format(
				object.getBundleValue(sKey),
				_UPDATE,
				_TABLE_NAME_DERE
			);
			throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, sMessage );
		}
		return pCenopeDereDescargos;				 
	}
	
	/**
	 * Writes a change row mirroring the new descargo, copying each column as a value or an
	 * explicit null. The actualization and change times both come from the solicitation time, not
	 * the current time, so the snapshot is dated at the request.
	 */
	private void saveChangeDesc(Connection conn, CenopeDereDescargos pDescargos, String user) throws CenBusinessRuleException, SQLException
	{
		Log.getInstance().trace("INI saveChangeDesc");
		
		CenopeDereCambiosDesc pCambiosDesc = new CenopeDereCambiosDesc();

		// The change row gets its own id first, then the descargo fields.
		pCambiosDesc.newId(conn);
		
		pCambiosDesc.setIdDereDescargo(pDescargos.getIdDereDescargo());
		pCambiosDesc.setCodUsuarioAct(user);
		pCambiosDesc.setFecHorActExtended(pDescargos.getFecHorSolicitud());
		pCambiosDesc.setFecHorCambioExtended(new Date(pDescargos.getFecHorSolicitud().getTime()));
		
		if (pDescargos.isNullCodRepos()){
			pCambiosDesc.setNullCodRepos();
		} else{
			pCambiosDesc.setCodRepos(pDescargos.getCodRepos());	
		}

		if (pDescargos.isNullFecHorIniRepos()){
			pCambiosDesc.setNullFecHorIniRepos();
		} else {
			pCambiosDesc.setFecHorIniReposExtended(pDescargos.getFecHorIniRepos());
		}	
	
		if (pDescargos.isNullFecHorFinRepos()){
			pCambiosDesc.setNullFecHorFinRepos();
		} else {
			pCambiosDesc.setFecHorFinReposExtended(pDescargos.getFecHorFinRepos());	
		}
		
		if (pDescargos.isNullNumMinRepEmerg()){
			pCambiosDesc.setNullNumMinRepEmerg();
		} else {
			pCambiosDesc.setNumMinRepEmerg(pDescargos.getNumMinRepEmerg());	
		}
		
		// A null start clears both the planned and executed start. Otherwise the same value goes
		// into both, matching how insertDere filled the descargo.
		if (pDescargos.isNullFecHorIni()){
			pCambiosDesc.setNullFecHorIni();
			pCambiosDesc.setNullFecHorIniEjec();
			
		} else {
			pCambiosDesc.setFecHorIniExtended(pDescargos.getFecHorIni());	
			pCambiosDesc.setFecHorIniEjecExtended(pDescargos.getFecHorIni());
		}
		
		if (pDescargos.isNullFecHorFin()){
			pCambiosDesc.setNullFecHorFin();
			pCambiosDesc.setNullFecHorFinEjec();
			
		} else {
			pCambiosDesc.setFecHorFinExtended(pDescargos.getFecHorFin());	
			pCambiosDesc.setFecHorFinEjecExtended(pDescargos.getFecHorFin());
		}
		
		if (pDescargos.isNullDesTrabajoARealizar()){
			pCambiosDesc.setNullDesTrabajoARealizar();
		} else{
			pCambiosDesc.setDesTrabajoARealizar(pDescargos.getDesTrabajoARealizar());
		}
		
		//Alta
		pCambiosDesc.setCodUsuCambio(user);	
		
		if (pDescargos.isNullPosicion())
		{
			pCambiosDesc.setNullPosicion();
		}
		else
		{
			pCambiosDesc.setPosicion(pDescargos.getPosicion());
		}
		
		if (pDescargos.isNullAgente()){
			pCambiosDesc.setNullAgente();
		} else {
			pCambiosDesc.setAgente(pDescargos.getAgente());	
		}
		
		if (pDescargos.isNullIdDereEstado()){
			pCambiosDesc.setNullIdDereEstado();
		} else {
			pCambiosDesc.setIdDereEstado(pDescargos.getIdDereEstado());	
		}	
			
		// In the normal flow insertComments has already set this id, so the snapshot links to the
		// opening comment.
		if (pDescargos.isNullIdDereComentario()){
			pCambiosDesc.setNullIdDereComentario();
		} else{
			pCambiosDesc.setIdDereComentario(pDescargos.getIdDereComentario());
		}
						
		if (pDescargos.isNullGeneracionAfectada()){
			pCambiosDesc.setNullGeneracion();
		} else{
			pCambiosDesc.setGeneracion(pDescargos.getGeneracionAfectada());
		}
				
		// An SQLException here is not converted in this method; executeBusinessImpl logs it and
		// reports ErrorWhileOperatingDatabase.
		pCambiosDesc.insert(conn);	
		Log.getInstance().trace("END saveChangeDesc");
	}
	
	/**
	 * Inserts one comment row for the new descargo, even when the request has no comment. It then
	 * updates the descargo with the comment id, both in the database and on the object the caller
	 * holds.
	 */
	protected void insertComments(ICenOpeDereAltaRequest.Datos datosDere, CenopeDereDescargos pCenopeDereDescargos , ExecuteObject object) throws CenBusinessRuleException
	{
		CenopeDereComentarios pCenopeDereComentarios = null;
		String strClassName = this.getClass().getName();
		Date _dat_today = new Date(new java.util.Date().getTime()); 
		
		try{
			pCenopeDereComentarios = new CenopeDereComentarios();
			
			pCenopeDereComentarios.setIdDereDescargo(pCenopeDereDescargos.getIdDereDescargo());
			pCenopeDereComentarios.setCodUsuarioAct(""+object.getRequest().getUser().getId());
			pCenopeDereComentarios.setFecHorActExtended(_dat_today);

			// The comment is dated at the solicitation time and credited to the requesting user.
			// The actualization fields record the service user and the current time.
			pCenopeDereComentarios.setFecHorComentarioExtended(pCenopeDereDescargos.getFecHorSolicitud());
			pCenopeDereComentarios.setCodUsuarioComentario(pCenopeDereDescargos.getCodUsuSolicitud());
			if (datosDere.getComentario() != null) {
				pCenopeDereComentarios.setDesComentario(datosDere.getComentario());
			} else {
				// A missing comment is stored as four spaces, so a comment row with text is
				// written in every case.
				pCenopeDereComentarios.setDesComentario("    ");
			}	
			
			pCenopeDereComentarios.setUpdateProgram(strClassName);
			// newId runs before insert so getIdDereComentario has a value to link back to the
			// descargo.
			pCenopeDereComentarios.newId(object.getConnection());
			pCenopeDereComentarios.insert(object.getConnection());
			
			pCenopeDereDescargos.setIdDereComentario(pCenopeDereComentarios.getIdDereComentario());
			// This second write of the descargo row stores the comment id. An update failure
			// surfaces either as SQLException or as the corrupted-register error below.
			pCenopeDereDescargos.update(object.getConnection());
			
		}
		catch (InvalidRequest e)
		{
			String KEY = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(
				object.getBundleValue(KEY),
				new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(
				e,
				_ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);

		}
		catch (SQLException e)
		{
			String KEY = _CANT_MAKE_ACTION_IN_TABLE;
			String MESSAGE = String_helper.format(
				object.getBundleValue(KEY),
				_UPDATE,
				_TABLE_NAME_DERE_COMENTARIO);
			throw Exception_helper.convertToCenBusinessRuleException(
				e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			String KEY = _CORRUPTED_REGISTER;
			String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE);
		}
	}
	
	/**
	 * Reads the config rows with IND_OBLIGATORIO = 1 and checks that the request has a value for
	 * each listed field code. It throws a BusinessRuleException naming the first field found
	 * missing. Codes that match none of the ten constants are ignored. An empty config list means
	 * nothing is mandatory and nothing is thrown.
	 */
	private static void validateMandatory(ICenOpeDereAltaRequest.Datos datosDere, 
			ExecuteObject object, ResourceBundle errorBundle)  throws InvalidRequest, BusinessRuleException {
		
		boolean boo_nothrow;
		List listConfigCampos = null;
		CenopeDereConfigCampos pCCampos = null;
		
		String Key = "MissingMandatoryValueForOperation"; 
		// The generic message is formatted up front with 0 as its argument, before it is known
		// whether any field is missing.
		String message = String_helper.format(object.getBundleValue(Key),new Integer(0));
		boo_nothrow = true;
		String str_campo = "";
		try 
		{
			listConfigCampos = CenopeDereConfigCampos.search(object.getConnection(), "IND_OBLIGATORIO=" + 1, "");
						
			// The loop condition stops at the first missing value, and each inner test also checks
			// boo_nothrow. That way str_campo ends up holding the code of the field that failed.
			for (Iterator iterator = listConfigCampos.iterator(); iterator.hasNext() && boo_nothrow; ) 
            {
				pCCampos = (CenopeDereConfigCampos) iterator.next();
				
				// Example: config rows FECHA_INI then AGENTE, with a start date but no agent.
				// FECHA_INI leaves the flag true. AGENTE sets it false and str_campo to AGENTE,
				// and the loop ends.
				if (_FECHA_INI.equals(pCCampos.getCodCampo()) && boo_nothrow) {					
						boo_nothrow = (datosDere.getFecEjecIni() != null);	
						str_campo = _FECHA_INI;
				}
				
				if (_FECHA_FIN.equals(pCCampos.getCodCampo()) && boo_nothrow) {					
					boo_nothrow = (datosDere.getFecEjecFin() != null);
					str_campo = _FECHA_FIN;
				}
				
				if (_GENERACION.equals(pCCampos.getCodCampo()) && boo_nothrow) {				
					boo_nothrow = (datosDere.getGenAfectada() != null);
					str_campo = _GENERACION;
				}
				
				if (_REPOSICION.equals(pCCampos.getCodCampo()) && boo_nothrow) {					
					boo_nothrow = (datosDere.getCodRepos() != null);
					str_campo = _REPOSICION;
				}
				
				if (_T_REPOS.equals(pCCampos.getCodCampo()) && boo_nothrow) {				
					boo_nothrow = (datosDere.getMinReposEmer() != null);
					str_campo = _T_REPOS;
				}
				
				if (_AGENTE.equals(pCCampos.getCodCampo()) && boo_nothrow) {					
					boo_nothrow = (datosDere.getAgente() != null);
					str_campo = _AGENTE;
				}
				
				if (_COMENTARIO.equals(pCCampos.getCodCampo()) && boo_nothrow) {				
					boo_nothrow = (datosDere.getComentario() != null);
					str_campo = _COMENTARIO;
				}
				
				if (_TRABAJO.equals(pCCampos.getCodCampo()) && boo_nothrow) {
					boo_nothrow = (datosDere.getTrabajo() != null);
					str_campo = _TRABAJO;
				}
				
				if (_POSICION.equals(pCCampos.getCodCampo()) && boo_nothrow) {
					boo_nothrow = (datosDere.getPosicion() != null);
					str_campo = _POSICION;
				}
				
				if (_TENSION.equals(pCCampos.getCodCampo()) && boo_nothrow) {
					boo_nothrow = (datosDere.getTension() != null);
					str_campo = _TENSION;
				}
            }
			
			if(!boo_nothrow)
			{
				StringBuffer str_err = new StringBuffer(message.length() + _INITIAL_CAPACITY);
				// Builds "message (label)", with the label looked up using str_campo as the key.
				// The bundle therefore needs an entry for every field code that can be mandatory.
				str_err.append(message).append(" (").append(((CenOpeResourceBundle)errorBundle).getString(str_campo)).append(")");
				// This is not an SQLException, so it leaves the method uncaught and
				// executeBusinessImpl converts it.
				BusinessRuleException e = new BusinessRuleException(_ERROR_BUSSINES_CODE, str_err.toString() , str_err.toString());
				throw e;
			}				
		}
		catch (SQLException e)
		{
			// A failure reading the config table is converted here with the
			// CantMakeTheActionInTable key and the comments table name.
			String KEY2 = _CANT_MAKE_ACTION_IN_TABLE;
			String MESSAGE = String_helper.format(
				object.getBundleValue(KEY2),
				_UPDATE,
				_TABLE_NAME_DERE_COMENTARIO);
			throw Exception_helper.convertToCenBusinessRuleException(
				e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
		}		
	}
}
