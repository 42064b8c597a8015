/*
 * Applies a batch of state changes to event/activity entries ("apuntes"), each register being read
 * by id and skipped silently when no row exists. Unless a register asks for a state-only change,
 * its descriptive fields, dates, relevance flag and own-data ("datos propios") rows are rewritten
 * first. Every register then gets its new state, optimistic lock, update stamp and a history row,
 * and may close an associated record according to the state configuration. The connection is
 * committed once per register, before a status mail and, for events created by the SAP interface
 * user that reach the connected state, a call to the red-card web service. Any failure rolls back
 * and is rethrown as a CenBusinessRuleException with code -100 and a bundle key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtValoresEnumerados;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeRelaCallWSTarjetaRoja;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApunteDatoPropioData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfApuntEstados;
import com.cydenex.ocen.operacion.persistence.CenopeRelaDatosPropios;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaCambioEstadoEvActRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaCambioEstadoEvActResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaCambioEstadoEvActRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaCambioEstadoEvActResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class CenOpeRelaCambioEstadoService extends CenOpeStandardService
{
	/**
	 * Argument passed to String_helper.format for the InvalidXMLFormat message; it is 0.
	 */
	static final private int INPUT=0;
	/**
	 * Error code given to every CenBusinessRuleException thrown by this service.
	 */
	final static private int ERROR_BUSSINES_CODE= -100;
	/**
	 * Bundle keys used for the error messages.
	 */
	final static private String CORRUPTED_REGISTER = "CorruptedRegister";
	final static private String INVALID_XML_FORMAT = "InvalidXMLFormat";
	
	public String toString()
	{
		return( ObjectAnalyzer.toString( this, false, true ) );
	}

	/**
	 * Entry point called with the request, connection and bundle; all work is in
	 * executeBusinessImpl.
	 */
	public void executeBusiness( ExecuteObject object ) throws CenBusinessRuleException
	{

		executeBusinessImpl( object );
	}

	private void executeBusinessImpl( ExecuteObject object ) throws CenBusinessRuleException
	{
		int	intSize = 0;
		int intCount = 0;
		int intSizeDatoPropio = 0;
		int intCountDatoPropio = 0;
		long lIdRelaApuntes=0;
		String strComentario=null;
		String sLiteralTarjRoja = "";
		String sLiteralPT = "";
		List vList = null;

		CenopeRelaApuntes pRelaApuntes = null;
		CenopeRelaDatosPropios pDatoPropio = null;
		
		CenbdtValoresEnumerados pValEnum = null;
		
		CenopeRelaConfApuntEstados pConf = null;
		ResourceBundle errorBundle = object.getBundle();
		Log logInstance  = Log.getInstance();
		CenOpeRelaHelper relaHelp = new CenOpeRelaHelper();
		
		ICenOpeRelaCambioEstadoEvActResult result = null;
		// The cast requires the request to be the DOM implementation of the state-change request;
		// any other type throws ClassCastException before the try block.
		CenOpeRelaCambioEstadoEvActRequestDOMImpl rq = (CenOpeRelaCambioEstadoEvActRequestDOMImpl)object.getRequest();
	

		try
		{
			rq.validateMandatoryFields();
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, object.getConnection(), errorBundle, logInstance);
			
			result = new CenOpeRelaCambioEstadoEvActResultDOMImpl();
			ICenOpeRelaCambioEstadoEvActRequest.EvActList evActList = rq.getEvActList();
			intSize = evActList.getEvActRegCount();
						
			for(intCount=0;intCount<intSize;intCount++){
				ICenOpeRelaCambioEstadoEvActRequest.EvActList.EvActReg evActReg = new ICenOpeRelaCambioEstadoEvActRequest.EvActList.EvActReg();
				evActReg = evActList.getEvActReg(intCount);
				  				
				ICenOpeRelaCambioEstadoEvActRequest.EvActList.EvActReg.DatoPropioList datoPropioList = new ICenOpeRelaCambioEstadoEvActRequest.EvActList.EvActReg.DatoPropioList();
				datoPropioList = evActReg.getDatoPropioList();
				intSizeDatoPropio = datoPropioList.getDatoPropioRegCount();
				// Own-data objects are built here for all entries first and inserted only later,
				// in a second pass.
				ArrayList datoPropioArray = new ArrayList(intSizeDatoPropio);
				
								
				lIdRelaApuntes=evActReg.getIdRelaApuntes();				
				// Each register is read by its id; when the read returns null, the whole register
				// is skipped with no error and leaves the result unchanged.
				pRelaApuntes = CenopeRelaApuntes.read(header.getConn(),lIdRelaApuntes);
				// These are reset per register so values from a previous register never leak into
				// the history row or the web-service call.
				sLiteralTarjRoja = "";
				sLiteralPT = "";
				strComentario = null;
												
				if(pRelaApuntes != null ){
					
					// The field rewrite is skipped only when ActSoloEstado is present and true; an
					// absent flag counts as a full update.
					if( !(evActReg.existsActSoloEstado() && evActReg.getActSoloEstado()) ){
						// For these optional fields, absence in the request clears the stored
						// value to null rather than keeping it.
						if(evActReg.existsDesDescripcion()) pRelaApuntes.setDesDescripcion(evActReg.getDesDescripcion());
						else pRelaApuntes.setNullDesDescripcion();
						
						// DesApunte differs from the other fields: a null or blank value keeps the
						// stored text, and a longer one is cut to 3900 characters (e.g. 5000
						// characters keep the first 3900).
						if((evActReg.getDesApunte())!=null && !(evActReg.getDesApunte()).trim().equals("")){
						  if((evActReg.getDesApunte()).length()>= 3900) pRelaApuntes.setDesApunte((evActReg.getDesApunte()).substring(0,3900));
						  else pRelaApuntes.setDesApunte(evActReg.getDesApunte());
						 }
								
						if (evActReg.existsCodEquipoAfectado())
						    pRelaApuntes.setCodEquipoAfectado(evActReg.getCodEquipoAfectado());
						else pRelaApuntes.setNullCodEquipoAfectado();
						
						if (evActReg.existsCodUsuario())  pRelaApuntes.setCodUsuario(evActReg.getCodUsuario());
						else pRelaApuntes.setNullCodUsuario();
						if(evActReg.existsFecHorIni()) pRelaApuntes.setFecHorIniExtended(new Date(evActReg.getFecHorIni().getTime()));
						else pRelaApuntes.setNullFecHorIni();											
						if(evActReg.existsFecHorFin()) pRelaApuntes.setFecHorFinExtended(new Date(evActReg.getFecHorFin().getTime()));
						else pRelaApuntes.setNullFecHorFin();
						if(evActReg.existsFecHorFinPrevista()) pRelaApuntes.setFecHorFinPrevistaExtended(new Date(evActReg.getFecHorFinPrevista().getTime()));
						else pRelaApuntes.setNullFecHorFinPrevista();
						// Relevance comes from the configuration for the new state and this
						// entry's IdRelaEvAct; a relevant entry is also marked unconfirmed, while
						// a non-relevant one keeps its confirmed flag.
						if(marcaRelevante(evActReg.getEstado(),pRelaApuntes.getIdRelaEvAct(),header)) {
							pRelaApuntes.setIndRelevante(true);
							pRelaApuntes.setIndConfirmado(false);
						}
						else pRelaApuntes.setIndRelevante(false);
						
						for(intCountDatoPropio=0;intCountDatoPropio<intSizeDatoPropio;intCountDatoPropio++){

							ICenOpeRelaCambioEstadoEvActRequest.EvActList.EvActReg.DatoPropioList.DatoPropioReg datoPropioReg = datoPropioList.getDatoPropioReg(intCountDatoPropio);
								
							// Reads the own-data definition for the entry to learn its field type.
							pDatoPropio = CenopeRelaDatosPropios.read(object.getConnection(), datoPropioReg.getIdRelaDatosPropios());
							
							// For enumerated ("ENU") fields, the submitted value is resolved
							// against the definition's enum type; for other types pValEnum keeps
							// whatever it held before.
							if(pDatoPropio.getCodTipoCampo().compareTo("ENU") == 0)
								pValEnum = CenbdtValoresEnumerados.read(object.getConnection(),new Long(pDatoPropio.getCodTipoEnum()),datoPropioReg.getDesValor());
																		
							CenOpeRelaApunteDatoPropioData  datoPropio = new CenOpeRelaApunteDatoPropioData(datoPropioReg,pDatoPropio,pValEnum,errorBundle);
							datoPropioArray.add(intCountDatoPropio,datoPropio);

							// The red-card and work-permit values are picked out by their field
							// names; when several entries share a name, the last one wins.
							if((datoPropioReg.getDesCampoPropio()).equals(CenOpeShared.getRelaLiteralDatoPropioTarjRojaWSDL()))
								sLiteralTarjRoja = datoPropioReg.getDesValor();
							
							if((datoPropioReg.getDesCampoPropio()).equals(CenOpeShared.getRelaLiteralDatoPropioPermTrabWSDL()))
								sLiteralPT = datoPropioReg.getDesValor();
						}
												
						// All own-data objects are constructed before any row is inserted, so a
						// failure while reading or building one happens before this register
						// inserts anything.
						for(intCountDatoPropio=0;intCountDatoPropio<intSizeDatoPropio;intCountDatoPropio++){
							CenOpeRelaApunteDatoPropioData datoPropio = (CenOpeRelaApunteDatoPropioData)datoPropioArray.get(intCountDatoPropio);
							datoPropio.setIdRelaApuntes(lIdRelaApuntes);
							relaHelp.insertRelaApunteDatoPropio(header,datoPropio);
						}
						
				    }
					// State, lock, update time and user are written for every register, including
					// state-only changes.
					pRelaApuntes.setIdApunteEstado(evActReg.getEstado());
					pRelaApuntes.setOptimistLock(evActReg.getOptimistLock());
					// The update stamp is the current time at execution.
					pRelaApuntes.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
					pRelaApuntes.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
					// update runs with the optimistic lock value taken from the request.
					pRelaApuntes.update(header.getConn());
					
					logInstance.trace("Se ha ACTUALIZADO el apunte "+lIdRelaApuntes+" en CENOPE_RELA_APUNTES. Usuario : "+header.getUser().getId());
					// The history comment is used only when present and non-null; otherwise null
					// is stored.
					if(evActReg.existsComentario() && (evActReg.getComentario())!=null){ 
						strComentario = evActReg.getComentario();
					}
					relaHelp.insertHistoricoEstado(lIdRelaApuntes, pRelaApuntes.getIdApunteEstado(),strComentario,header);
					// The closing rule is looked up by this entry's event/activity id and its new
					// state; only the first matching configuration row is used.
					vList = CenopeRelaConfApuntEstados.search(header.getConn(),"ID_RELA_EV_ACT = "+pRelaApuntes.getIdRelaEvAct()+" AND ID_APUNTES_ESTADOS = "+pRelaApuntes.getIdApunteEstado(),"");
					if (!vList.isEmpty()){
						pConf = (CenopeRelaConfApuntEstados) vList.get(0);
						// The closing time is FecHorFin when getOpeClosedEvAct is set and FecHorFin
						// is present, otherwise the FecHorAct just stamped above.
						if(pConf.getCierraInin()){
							if(CenOpeShared.getOpeClosedEvAct()){																			
								relaHelp.closeInIn(lIdRelaApuntes,new java.sql.Timestamp((pRelaApuntes.getFecHorFin()!=null ? pRelaApuntes.getFecHorFin() : pRelaApuntes.getFecHorAct()).getTime()),header);
							} 
							else
								relaHelp.closeInIn(lIdRelaApuntes,new java.sql.Timestamp(pRelaApuntes.getFecHorAct().getTime()),header);
						}
					}
					// Committing inside the loop makes each register durable on its own, so work
					// from earlier registers is already committed when a later one fails.
					header.getConn().commit();
					
					// The mail and the web-service call run after the commit, so the stored state
					// change does not depend on them.
					relaHelp.sendMailEventStatus(header,pRelaApuntes.getIdRelaEvAct(),pRelaApuntes.getIdApunteEstado(),String.valueOf(pRelaApuntes.getCreateUser()));
					// The web service is called only when the entry was created by the SAP
					// interface user and the new state is the configured connected state; red-card
					// and permit values are still "" when the register was a state-only change.
					if(pRelaApuntes.getCreateUser()==CenOpeShared.getUserSAPInterfEvConexDesconex() &&
											evActReg.getEstado()==CenOpeShared.getRelaEvEspecifEstadoConectado()){
						CenbdeElementos pElem =  CenbdeElementos.read(header.getConn(),Long.valueOf(pRelaApuntes.getCodInstalacion()));
						
						logInstance.trace("El evento fue creado por SAP, llamamos a la interfaz de bloqueo de tarjeta roja.");
						CenOpeRelaCallWSTarjetaRoja.sendDataWS(header,errorBundle,sLiteralTarjRoja,sLiteralPT,pElem.getNomFuncional(),pElem.getIdSecuencialElementos());
					}
					
														
					// The result is overwritten for each existing register, so with several
					// registers it reports the last one processed; with none it stays an empty
					// result.
					result.setOptimistLock(pRelaApuntes.getOptimistLock());
					result.setEstado(pRelaApuntes.getIdApunteEstado());
					
				}
			}
			object.setBusinessObject( result );
		}
		catch(BusinessRuleException ex)
		{		
			object.rollback();
			// Rule violations keep their own error code, as a string, in place of a bundle key.
			throw Exception_helper.convertToCenBusinessRuleException(
					ex,  ERROR_BUSSINES_CODE, String.valueOf(ex.getErrorCode()), ex.getMessage());

		} 
		catch(InvalidRequest e)
		{
			String key     = INVALID_XML_FORMAT;
			// Every handler rolls back and then converts the exception, keeping the original as
			// cause; only this message is formatted with INPUT.
			String message = String_helper.format( object.getBundleValue( key ), new Integer( INPUT ) );
			object.rollback();
							
			throw Exception_helper.convertToCenBusinessRuleException(
					e,  ERROR_BUSSINES_CODE, key, message);

		}	
		catch(MissingMandatoryFieldException e)
		{
			// Missing fields, database errors and corrupted registers are also logged with a
			// timestamp before conversion.
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			
			String key     = "MissingMandatoryFieldInRequestXML";
			String message = object.getBundleValue( key );

			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException( e, 
					ERROR_BUSSINES_CODE, key, message );

		}
		catch(InvalidValueFormatException e)
		{
			String key     = "InvalidRequestXMLFormat";
			String message = object.getBundleValue( key );
			object.rollback();
							
			throw Exception_helper.convertToCenBusinessRuleException(
					e,  ERROR_BUSSINES_CODE, key, message);
		}
		catch( SQLException e )
		{
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			
			String key     = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue( key );
			object.rollback();
							
			throw Exception_helper.convertToCenBusinessRuleException(
					e,  ERROR_BUSSINES_CODE, key, message);

		}
		catch(GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			
			String key     = CORRUPTED_REGISTER;
			String message = object.getBundleValue( key );
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException( e, ERROR_BUSSINES_CODE, key, message );

		}
		catch( GcqsQuerySystemException e)
		{
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
			
			String key     = "ErrorWhileOperatingDatabase";
			String message = object.getBundleValue( key );
			object.rollback();
							
			throw Exception_helper.convertToCenBusinessRuleException(
					e,  ERROR_BUSSINES_CODE, key, message);

		}
		catch(InvalidResult ie)
        {
            String key     = INVALID_XML_FORMAT;
            String message = object.getBundleValue( key );
			object.rollback();
						
            throw Exception_helper.convertToCenBusinessRuleException(
                ie,  ERROR_BUSSINES_CODE, key, message);
        }
		catch(ParseException e){
			// This handler logs, rolls back and reports the error; no business object is set.
			logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + e + e.toString() + "]");			
			object.rollback();
			throw Exception_helper.convertToCenBusinessRuleException(
					e,  ERROR_BUSSINES_CODE, "InvalidRequestXMLFormat", object.getBundleValue( "InvalidRequestXMLFormat" ));
		}
	}
	
	/**
	 * Returns true only when a configuration row exists for the state and event/activity and the
	 * first such row has IndRelevante equal to 1; an empty search gives false.
	 */
	public boolean marcaRelevante(long lEstado, long lIdRelaEvAct, CenOpeRqHeaderData header)throws SQLException
	{
		String strWhere=null;
		List lConfApunte=null;
		boolean booRelevante = false;
		CenopeRelaConfApuntEstados pConfApunte=null;
		
		// Both ids are long values, so the filter is built by plain concatenation of numbers.
		strWhere = "ID_APUNTES_ESTADOS = "+ lEstado +" AND ID_RELA_EV_ACT = "+lIdRelaEvAct;
		lConfApunte = CenopeRelaConfApuntEstados.search(header.getConn(),strWhere,"");
		
		if(!lConfApunte.isEmpty()){
			pConfApunte = (CenopeRelaConfApuntEstados)lConfApunte.get(0);
			if(pConfApunte.getIndRelevante() == 1)
				booRelevante = true;
		}		
		return booRelevante;
	}
	
	/**
	 * Returns the object stored by executeBusinessImpl, cast to Result.
	 */
	public Result getResult( ExecuteObject object ) throws CenBusinessRuleException
	{
		Result result = null;


		result = (Result) object.getBusinessObject();

		return( result );
	}
	
}
