package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpePDPHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdpHcoEstados;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupMen;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupMenCau;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupuestos;
import com.cydenex.ocen.operacion.persistence.CenopePdpRelDege;
import com.cydenex.ocen.operacion.persistence.CenopePdpRelInge;
import com.cydenex.ocen.operacion.persistence.CenopePdpRelVertidos;
import com.cydenex.ocen.operacion.servlets.CenOpePdpNuevaVersionRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdpNuevaVersionResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpNuevaVersionResult;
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

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Esta clase implementa la operaci&oacute;n:<BR>
 * * El servicio se utiliza para realizar una nueva versi&oacute;n a partir de un PDP de presupuesto. <br>
 * Descripci&oacute;n del servicio:<BR>
 * Este servicio permite a un usuario realizar una nueva versi&oacute;n a partir de un PDP de presupuesto. <br>
 * El sistema copiar&aacute; para la nueva versi&oacute;n: <br>
 * - los datos del PDP de presupuesto, con nuevo c&oacute;digo y n&uacute;mero de versi&oacute;n. <br>
 * - el hist&oacute;rico de presupuestos por meses, aplicando los valores mensuales indicados en la petici&oacute;n. <br>
 * - las causas de modificaci&oacute;n asociadas al PDP. <br>
 * - los DEGE asociados al PDP. <br>
 * - los INGE asociados al PDP. <br>
 * - los vertidos derivados a otros centros asociados al PDP. <br>
 * Adem&aacute;s, se registra el estado de la nueva versi&oacute;n en el hist&oacute;rico de estados. */

public class CenOpePdpNuevaVersionPresupuestoService extends CenOpeStandardService {

	/** Entrada de los datos. */
	private static final int			INPUT = 0;
	
	/** Clave del mensaje de error de registro corrupto. */	
	private static final String 		CORRUPTED_REGISTER = "CorruptedRegister";

	/** Código de error general */
	private static final int ERROR_BUSSINES_CODE = -100;
	
	/**
	 * Nombre de la clase, usado como programa de creación/actualización.
	 */
	private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePdpNuevaVersionPresupuestoService";
	
	
    public String toString()
    {
        // The text is produced by ObjectAnalyzer from this instance.
        return ObjectAnalyzer.toString(this, false, true);
    }
	/**
	 * Ejecuta la operación.
	 * 
	 * @param object ExecuteObject con los datos para ejecutar la operación.
	 * @throws CenBusinessRuleException Error en la ejecución de la operación.
	 */
	public void executeBusiness(ExecuteObject object)
			throws CenBusinessRuleException
	{
        // The public entry point only delegates, so all the work and the error mapping live in
        // executeBusinessImpl.
        executeBusinessImpl(object);
    }

    /**
	 * Implementación de la lógica de negocio del servicio.
	 * @param object ExecuteObject con los datos para ejecutar la operación.
	 * @throws CenBusinessRuleException Error en la ejecución de la operación.
	 */
	private void executeBusinessImpl(ExecuteObject object)
			throws CenBusinessRuleException {
		
		// Servlets
		final CenOpePdpNuevaVersionRequestDOMImpl rq = (CenOpePdpNuevaVersionRequestDOMImpl) object.getRequest();
		ICenOpePdpNuevaVersionResult rs = null;
		// DB
		CenopePdpPresupuestos pPdp = null;
		Log logInstance = Log.getInstance();
		
		logInstance.trace("START method CenOpePdpNuevaVersionPresupuesto");

		try {
			// Mandatory fields are checked before any database access. A missing field ends up in
			// the MissingMandatoryFieldException branch with no rows inserted.
			rq.validateMandatoryFields();
			rs = new CenOpePdpNuevaVersionResultDOMImpl();
			
			// The header wraps the operation's request and connection. Every read and insert below
			// goes through header.getConn().
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
			header.setErrBundle(object.getBundle());
			
			// Insertar nueva versi&oacute;n a partir del PDP indicado
			pPdp = newVersionPdpPresupuesto(header, rq);
			// The result carries the id and code assigned to the new version, not those of the
			// source PDP.
			rs.setIdPdp(pPdp.getIdPdpPresupuesto());
			rs.setCodPdp(pPdp.getCodigoPdp());

			// The commit comes only after the new PDP and all its copied children have been
			// inserted. Any exception thrown before this line leaves the method without reaching
			// the commit.
			object.commit();
			
			logInstance.trace("method CenOpePdpNuevaVersionPresupuesto COMMIT");
			
			// Result
			object.setBusinessObject(rs);
	    }catch(BusinessRuleException ex){
			ex.printStackTrace();		
			// For business rule failures, the exception's description is used both as the key and
			// as the message.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		
		} catch (InvalidRequest e) {
			e.printStackTrace();
			String key = "InvalidXMLFormat";			
			// The InvalidXMLFormat message is formatted with INPUT, which is 0, as its single
			// argument.
			String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);			
			
		} catch (InvalidResult e) {			
			e.printStackTrace();
			String key = "InvalidXMLFormat";			
			// Unlike the request case, the result-side InvalidXMLFormat message is used without
			// formatting.
			String message = object.getBundleValue(key);			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		
		} catch (MissingMandatoryFieldException e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");					
			String key = "MissingMandatoryFieldInRequestXML";			
			String message = object.getBundleValue(key);			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
			
		} catch (InvalidValueFormatException e) {
			e.printStackTrace();
			String key = "InvalidRequestXMLFormat";	
			String message = object.getBundleValue(key);			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key,message);
			
		} catch (SQLException e) {
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String key = "ErrorWhileOperatingDatabase";			
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
            
		} catch (GcgcCorruptedRegisterException e) {			
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String key = CORRUPTED_REGISTER;
			String message = object.getBundleValue(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
		
		} catch (GcqsQuerySystemException e) {			
			e.printStackTrace();

			final String strKey = "InvalidXMLFormat";			
			// Query-system failures are reported with the same key and formatted text as an
			// invalid request. The original exception is handed to Exception_helper.
			final String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(INPUT));
			throw Exception_helper
				.convertToCenBusinessRuleException(e, ERROR_BUSSINES_CODE, strKey, strMessage);
			
		}

		// This trace is written only when no exception was thrown above.
		logInstance.trace("END method CenOpePdpNuevaVersionPresupuesto");
		
	}
	
	
	/**
	 * Insertar nueva versi&oacute;n a partir de los datos del PDP indicado
	 * @param header CenOpeRqHeaderData
	 * @param rq CenOpePdpNuevaVersionRequestDOMImpl
	 * @return CenopePdpPresupuestos
	 * @throws CenBusinessRuleException si el PDP indicado no existe
	 */
	private CenopePdpPresupuestos newVersionPdpPresupuesto(CenOpeRqHeaderData header, CenOpePdpNuevaVersionRequestDOMImpl rq)	
		throws SQLException, GcgcCorruptedRegisterException, InvalidRequest, GcqsQuerySystemException, BusinessRuleException {
	
		ResourceBundle resourceBundle = header.getErrBundle();
		Log logInstance = Log.getInstance();
		
		CenopePdpPresupuestos pPdpNewVersion = null;
		
		logInstance.trace("BEGIN method newVersionPdpPresupuesto");
		
		// LECTURA DATOS DEL PDP DE PRESUPUESTO
		CenopePdpPresupuestos pPdpPresupuestos = CenopePdpPresupuestos.read(header.getConn(), rq.getIdPdp());
		// A missing source PDP stops the operation before any insert. The message is formatted
		// with INPUT as its argument.
		if(pPdpPresupuestos == null) {
			logInstance.error("ID_PDP_PRESUPUESTO = " + rq.getIdPdp() + " NO encontrado en BBDD.");
			
			final String strKey = "NoDataFound";			
			final String sMESSAGE = String_helper.format(resourceBundle.getString(strKey), new Integer(INPUT));
								
			// This exception leaves newVersionPdpPresupuesto without any row having been inserted,
			// so there is nothing to commit at this point.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, sMESSAGE);
		}
		
		// INSERT NUEVA VERSION
		pPdpNewVersion = pPdpPresupuestos.copy();
		
		// The new id must be assigned before the insert and before any child copy. Every child row
		// below is pointed at pPdpNewVersion.getIdPdpPresupuesto(), so calling it later would link
		// the children to the source's id.
		pPdpNewVersion.newId(header.getConn());
		// The new version is always flagged as manual, whatever flag the source PDP had.
		pPdpNewVersion.setManual(true);
		// The version number is worked out from the copy's sequential element id, year and PDP
		// type. The copy still holds the source's values for these, so the new version stays in
		// the same series as the source.
		pPdpNewVersion.setNumVersion(CenOpePDPHelper.getNextVersion(pPdpNewVersion.getIdSecuencialElementos(), pPdpNewVersion.getAnio(), pPdpNewVersion.getIdTipoPdp(), header));
		// The PDP code is built from the version number set on the line above, so these two calls
		// must stay in this order. Otherwise the code would be built from the source's version
		// number.
		pPdpNewVersion.setCodigoPdp(CenOpePDPHelper.getCodPDP(pPdpNewVersion.getIdSecuencialElementos(), pPdpNewVersion.getNumVersion(), pPdpNewVersion.getIdTipoPdp(), pPdpNewVersion.getAnio(), header));		
		// These two timestamps come from the JVM clock. The history and child rows take their
		// dates from CenOpeComunHelper.getSystemDate instead, so the two dates can differ.
		pPdpNewVersion.setUpdateDateTs(new Timestamp((new Date()).getTime()));
		pPdpNewVersion.setCreateDateTs(new Timestamp((new Date()).getTime()));
		// The original creation date is carried over from the source, while the create and update
		// dates are set to now. This way every version in the chain keeps the first creation date.
		pPdpNewVersion.setCreateDateOrigTs(pPdpPresupuestos.getCreateDateOrigTs());
		pPdpNewVersion.setUpdateProgram(CLASS_NAME);
		// The creating and updating user are both the request user, stored as the text form of its
		// id.
		pPdpNewVersion.setCreateUser(String.valueOf(rq.getUser().getId()));
		pPdpNewVersion.setUpdateUser(String.valueOf(rq.getUser().getId()));
		
		// The history, monthly, cause and relation copies run only when the insert reports true.
		// On false the method still returns pPdpNewVersion with its new id and code, and the
		// caller reports them and commits.
		if(pPdpNewVersion.insert(header.getConn())){
			logInstance.trace("Insertada nueva versión de PDP con ID_PDP_PRESUPUESTO = " + pPdpNewVersion.getIdPdpPresupuesto());
			// HISTORICOS
			insertHistEstadosNewVersion(header, pPdpNewVersion);
			// HISTORICOS PDP DE PRESUPUESTOS POR MESES
			newVersionPresupMen(header, rq, pPdpPresupuestos, pPdpNewVersion);
			// CAUSAS DE MODIFICACION STANDAR DEL PDP
			newVersionPresupMenCau(header, pPdpPresupuestos, pPdpNewVersion);
			// RELACION PDP - FORMULARIOS DE SEGUIMIENTO DE CAMBIOS [DEGE]
			newVersionRelDege(header, pPdpPresupuestos, pPdpNewVersion);
			// RELACION PDP - RECOMENDACIONES/INCIDENCIAS [INGE]
			newVersionRelInge(header, pPdpPresupuestos, pPdpNewVersion);
			// RELACION PDP - VERTIDOS DERIVADOS A OTROS CENTROS
			newVersionRelVertidos(header, pPdpPresupuestos, pPdpNewVersion);
		}
		
		logInstance.trace("END method newVersionPdpPresupuesto - IdPdPNewVersion = " + pPdpNewVersion.getIdPdpPresupuesto());
		return pPdpNewVersion;
	}
	
	
	/**
	 * Insertar historico de estado de la nueva versión del PDP de presupuesto
	 * @param header CenOpeRqHeaderData
	 * @param pPdpNewVersion CenopePdpPresupuestos
	 */
	private void insertHistEstadosNewVersion(CenOpeRqHeaderData header, CenopePdpPresupuestos pPdpNewVersion) 
		throws SQLException, GcgcCorruptedRegisterException, InvalidRequest, GcqsQuerySystemException, BusinessRuleException {
				
		Date dFechaActual = null;
		// One system date is read here and used for both the creation date and the change date of
		// the history row, so the two values are equal.
		dFechaActual = CenOpeComunHelper.getSystemDate(header);
		Log logInstance = Log.getInstance();
		
		logInstance.trace("BEGIN method insertHistEstadosNewVersion");

		CenopePdpHcoEstados pdpHcoEstados = new CenopePdpHcoEstados();
		pdpHcoEstados.newId(header.getConn());
		pdpHcoEstados.setIdPdpPresupuesto(pPdpNewVersion.getIdPdpPresupuesto());
		// The state recorded for the new version is the one copied from the source PDP, not a
		// fresh initial state.
		pdpHcoEstados.setIdPdpEstado(pPdpNewVersion.getIdEstado());
		pdpHcoEstados.setCreateDateTs(new Timestamp(dFechaActual.getTime()));
		// getClass().getName() gives the runtime class. Elsewhere the fixed CLASS_NAME is used,
		// and the two differ only when this class is subclassed.
		pdpHcoEstados.setUpdateProgram(getClass().getName());		
		pdpHcoEstados.setUpdateUser(String.valueOf(header.getUser().getId()));		
		pdpHcoEstados.setFecHorCambioTs(new Timestamp(dFechaActual.getTime()));
		pdpHcoEstados.setUsuarioCambio(String.valueOf(header.getUser().getId()));
		pdpHcoEstados.insert(header.getConn());
						
		logInstance.trace("END method insertHistEstadosNewVersion");
	}
	
	
	/**
	 * INSERT BBDD - CenopePdpPresupMen (datos histórico por meses)
	 * 
	 * @param header
	 * @param rq
	 * @param pPdp
	 * @param pPdpNewVersion
	 */
	private void newVersionPresupMen(CenOpeRqHeaderData header, CenOpePdpNuevaVersionRequestDOMImpl rq, CenopePdpPresupuestos pPdp, CenopePdpPresupuestos pPdpNewVersion ) 
		throws SQLException, GcgcCorruptedRegisterException, InvalidRequest, GcqsQuerySystemException, BusinessRuleException {
			
		Date dFechaActual = null;
		String sWhere = null;
		Log logInstance = Log.getInstance();
		
		// One date is read once per call, so all monthly rows copied in this call share the same
		// creation and update timestamps.
		dFechaActual = CenOpeComunHelper.getSystemDate(header);
		logInstance.trace("BEGIN method newVersionPresupMen");
		
		List<CenopePdpPresupMen> lstPdpPresupMen = null;
		CenopePdpPresupMen pPdpPresupMen = null;
		
		// HISTORICOS DEL PDP DE PRESUPUESTOS POR MESES
		sWhere = "ID_PDP_PRESUPUESTO = " + pPdp.getIdPdpPresupuesto();
		lstPdpPresupMen = CenopePdpPresupMen.search(header.getConn(),sWhere, null);
		// One new row is inserted per monthly row of the source. If the source has no monthly
		// rows, the new version gets none, and request month blocks have no effect because nothing
		// is created from them.
		for (Iterator<CenopePdpPresupMen> it = lstPdpPresupMen.iterator(); it.hasNext();) {
			pPdpPresupMen = it.next();
			
			// INSERT NUEVA VERSIÓN
			CenopePdpPresupMen pPdpPresupMenNewVersion = pPdpPresupMen.copy();
			pPdpPresupMenNewVersion.newId(header.getConn());
			pPdpPresupMenNewVersion.setIdPdpPresupuesto(pPdpNewVersion.getIdPdpPresupuesto());
			pPdpPresupMenNewVersion.setCreateDateTs(new Timestamp(dFechaActual.getTime()));
			pPdpPresupMenNewVersion.setUpdateDateTs(new Timestamp(dFechaActual.getTime()));
			pPdpPresupMenNewVersion.setUpdateProgram(CLASS_NAME);
			// The update user here is taken from the request, while the cause and relation copies
			// take it from the header.
			pPdpPresupMenNewVersion.setUpdateUser(String.valueOf(rq.getUser().getId()));
			// MODIFICAR VALORES
			switch(new Long(pPdpPresupMenNewVersion.getMes()).intValue()) {
				case 1:
					// Each of the four values is replaced only when the request carries it. If the
					// month block is absent, or a field inside it is absent, the value copied from
					// the source row is kept. For example, a request with only M3 holding Gbudget
					// changes only the gross production of the March row.
					if(rq.existsM1()) {
						// PROD. BRUTA
                  		if(rq.getM1().existsGbudget()) 
                  			pPdpPresupMenNewVersion.setProdBruta(rq.getM1().getGbudget());
                  		// PROD. NETA
                  		if(rq.getM1().existsNbudget())
                  			pPdpPresupMenNewVersion.setProdNeta(rq.getM1().getNbudget());
                  		// DELTA PROD. BRUTA
                  		if(rq.getM1().existsGdelta())
                  			pPdpPresupMenNewVersion.setDeltaProdBruta(rq.getM1().getGdelta());
                  		// DELTA PROD. NETA
                  		if(rq.getM1().existsNdelta())
                  			pPdpPresupMenNewVersion.setDeltaProdNeta(rq.getM1().getNdelta());
					}
					break;
				case 2:
					if(rq.existsM2()) {
						// PROD. BRUTA
	               if(rq.getM2().existsGbudget()) 
	            	   pPdpPresupMenNewVersion.setProdBruta(rq.getM2().getGbudget());
	               // PROD. NETA
	               if(rq.getM2().existsNbudget())
	            	   pPdpPresupMenNewVersion.setProdNeta(rq.getM2().getNbudget());
	               // DELTA PROD. BRUTA
	               if(rq.getM2().existsGdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdBruta(rq.getM2().getGdelta());
	               // DELTA PROD. NETA
	               if(rq.getM2().existsNdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdNeta(rq.getM2().getNdelta());
					}
					break;
				case 3:
					if(rq.existsM3()) {
						// PROD. BRUTA
	               if(rq.getM3().existsGbudget()) 
	            	   pPdpPresupMenNewVersion.setProdBruta(rq.getM3().getGbudget());
	               // PROD. NETA
	               if(rq.getM3().existsNbudget())
	            	   pPdpPresupMenNewVersion.setProdNeta(rq.getM3().getNbudget());
	               // DELTA PROD. BRUTA
	               if(rq.getM3().existsGdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdBruta(rq.getM3().getGdelta());
	               // DELTA PROD. NETA
	               if(rq.getM3().existsNdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdNeta(rq.getM3().getNdelta());
					}
					break;
				case 4:
					if(rq.existsM4()) {
						// PROD. BRUTA
	               if(rq.getM4().existsGbudget()) 
	            	   pPdpPresupMenNewVersion.setProdBruta(rq.getM4().getGbudget());
	               // PROD. NETA
	               if(rq.getM4().existsNbudget())
	            	   pPdpPresupMenNewVersion.setProdNeta(rq.getM4().getNbudget());
	               // DELTA PROD. BRUTA
	               if(rq.getM4().existsGdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdBruta(rq.getM4().getGdelta());
	               // DELTA PROD. NETA
	               if(rq.getM4().existsNdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdNeta(rq.getM4().getNdelta());
					}
					break;
				case 5:
					if(rq.existsM5()) {
						// PROD. BRUTA
	               if(rq.getM5().existsGbudget()) 
	            	   pPdpPresupMenNewVersion.setProdBruta(rq.getM5().getGbudget());
	               // PROD. NETA
	               if(rq.getM5().existsNbudget())
	            	   pPdpPresupMenNewVersion.setProdNeta(rq.getM5().getNbudget());
	               // DELTA PROD. BRUTA
	               if(rq.getM5().existsGdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdBruta(rq.getM5().getGdelta());
	               // DELTA PROD. NETA
	               if(rq.getM5().existsNdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdNeta(rq.getM5().getNdelta());
					}
					break;
				case 6:
					if(rq.existsM6()) {
						// PROD. BRUTA
	               if(rq.getM6().existsGbudget()) 
	            	   pPdpPresupMenNewVersion.setProdBruta(rq.getM6().getGbudget());
	               // PROD. NETA
	               if(rq.getM6().existsNbudget())
	            	   pPdpPresupMenNewVersion.setProdNeta(rq.getM6().getNbudget());
	               // DELTA PROD. BRUTA
	               if(rq.getM6().existsGdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdBruta(rq.getM6().getGdelta());
	               // DELTA PROD. NETA
	               if(rq.getM6().existsNdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdNeta(rq.getM6().getNdelta());
					}
					break;
				case 7:
					if(rq.existsM7()) {
						// PROD. BRUTA
	               if(rq.getM7().existsGbudget()) 
	            	   pPdpPresupMenNewVersion.setProdBruta(rq.getM7().getGbudget());
	               // PROD. NETA
	               if(rq.getM7().existsNbudget())
	            	   pPdpPresupMenNewVersion.setProdNeta(rq.getM7().getNbudget());
	               // DELTA PROD. BRUTA
	               if(rq.getM7().existsGdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdBruta(rq.getM7().getGdelta());
	               // DELTA PROD. NETA
	               if(rq.getM7().existsNdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdNeta(rq.getM7().getNdelta());
					}
					break;
				case 8:
					if(rq.existsM8()) {
						// PROD. BRUTA
	               if(rq.getM8().existsGbudget()) 
	            	   pPdpPresupMenNewVersion.setProdBruta(rq.getM8().getGbudget());
	               // PROD. NETA
	               if(rq.getM8().existsNbudget())
	            	   pPdpPresupMenNewVersion.setProdNeta(rq.getM8().getNbudget());
	               // DELTA PROD. BRUTA
	               if(rq.getM8().existsGdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdBruta(rq.getM8().getGdelta());
	               // DELTA PROD. NETA
	               if(rq.getM8().existsNdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdNeta(rq.getM8().getNdelta());
					}
					break;
				case 9:
					if(rq.existsM9()) {
						// PROD. BRUTA
	               if(rq.getM9().existsGbudget()) 
	            	   pPdpPresupMenNewVersion.setProdBruta(rq.getM9().getGbudget());
	               // PROD. NETA
	               if(rq.getM9().existsNbudget())
	            	   pPdpPresupMenNewVersion.setProdNeta(rq.getM9().getNbudget());
	               // DELTA PROD. BRUTA
	               if(rq.getM9().existsGdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdBruta(rq.getM9().getGdelta());
	               // DELTA PROD. NETA
	               if(rq.getM9().existsNdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdNeta(rq.getM9().getNdelta());
					}
					break;
				case 10:
					if(rq.existsM10()) {
						// PROD. BRUTA
	               if(rq.getM10().existsGbudget()) 
	            	   pPdpPresupMenNewVersion.setProdBruta(rq.getM10().getGbudget());
	               // PROD. NETA
	               if(rq.getM10().existsNbudget())
	            	   pPdpPresupMenNewVersion.setProdNeta(rq.getM10().getNbudget());
	               // DELTA PROD. BRUTA
	               if(rq.getM10().existsGdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdBruta(rq.getM10().getGdelta());
	               // DELTA PROD. NETA
	               if(rq.getM10().existsNdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdNeta(rq.getM10().getNdelta());
					}
					break;
				case 11:
					if(rq.existsM11()) {
						// PROD. BRUTA
	               if(rq.getM11().existsGbudget()) 
	            	   pPdpPresupMenNewVersion.setProdBruta(rq.getM11().getGbudget());
	               // PROD. NETA
	               if(rq.getM11().existsNbudget())
	            	   pPdpPresupMenNewVersion.setProdNeta(rq.getM11().getNbudget());
	               // DELTA PROD. BRUTA
	               if(rq.getM11().existsGdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdBruta(rq.getM11().getGdelta());
	               // DELTA PROD. NETA
	               if(rq.getM11().existsNdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdNeta(rq.getM11().getNdelta());
					}
					break;
				case 12:
					if(rq.existsM12()) {
						// PROD. BRUTA
	               if(rq.getM12().existsGbudget()) 
	            	   pPdpPresupMenNewVersion.setProdBruta(rq.getM12().getGbudget());
	               // PROD. NETA
	               if(rq.getM12().existsNbudget())
	            	   pPdpPresupMenNewVersion.setProdNeta(rq.getM12().getNbudget());
	               // DELTA PROD. BRUTA
	               if(rq.getM12().existsGdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdBruta(rq.getM12().getGdelta());
	               // DELTA PROD. NETA
	               if(rq.getM12().existsNdelta())
	            	   pPdpPresupMenNewVersion.setDeltaProdNeta(rq.getM12().getNdelta());
					}
					break;
				default:
					break;
			}
			pPdpPresupMenNewVersion.insert(header.getConn());
		}
		
		logInstance.trace("BEGIN method newVersionPresupMen");	
	}
	
	
	/**
	 * INSERT BBDD - CenopePdpPresupMenCau (causas standar)
	 * 
	 * @param header
	 * @param pPdp
	 * @param pPdpNewVersion
	 */
	private void newVersionPresupMenCau(CenOpeRqHeaderData header, CenopePdpPresupuestos pPdp, CenopePdpPresupuestos pPdpNewVersion ) 
		throws SQLException, GcgcCorruptedRegisterException, InvalidRequest, GcqsQuerySystemException, BusinessRuleException {
			
		Date dFechaActual = null;
		String sWhere = null;
		Log logInstance = Log.getInstance();
		
		dFechaActual = CenOpeComunHelper.getSystemDate(header);
		logInstance.trace("BEGIN method newVersionPresupMenCau");
		
		List<CenopePdpPresupMenCau> lstPdpPresupMenCau = null;
		CenopePdpPresupMenCau pPdpPresupMenCau = null;
		
		// CAUSAS DEL PDP DE PRESUPUESTOS
		sWhere = "ID_PDP_PRESUPUESTO = " + pPdp.getIdPdpPresupuesto();
		lstPdpPresupMenCau = CenopePdpPresupMenCau.search(header.getConn(), sWhere, null);
		for (Iterator<CenopePdpPresupMenCau> it = lstPdpPresupMenCau.iterator(); it.hasNext();) {
			pPdpPresupMenCau = it.next();
			
			// INSERT NUEVA VERSIÓN
			CenopePdpPresupMenCau pPdpPresupMenCauNewVersion = pPdpPresupMenCau.copy();
			// Each cause gets its own new id and is re-pointed to the new version. The source's
			// causes are read and left as they were.
			pPdpPresupMenCauNewVersion.newId(header.getConn());
			pPdpPresupMenCauNewVersion.setIdPdpPresupuesto(pPdpNewVersion.getIdPdpPresupuesto());
			pPdpPresupMenCauNewVersion.setUpdateDateTs(new Timestamp(dFechaActual.getTime()));
			pPdpPresupMenCauNewVersion.setCreateDateTs(new Timestamp(dFechaActual.getTime()));
			pPdpPresupMenCauNewVersion.setUpdateProgram(CLASS_NAME);
			pPdpPresupMenCauNewVersion.setUpdateUser(String.valueOf(header.getUser().getId()));
			pPdpPresupMenCauNewVersion.insert(header.getConn());
		}
		logInstance.trace("END method newVersionPresupMenCau");		
	}
	
	
	/**
	 * INSERT BBDD - CenopePdpRelDege (relación PDP - Formularios de seguimiento de cambios [DEGE])
	 * 
	 * @param header
	 * @param pPdp
	 * @param pPdpNewVersion
	 */
	private void newVersionRelDege(CenOpeRqHeaderData header, CenopePdpPresupuestos pPdp, CenopePdpPresupuestos pPdpNewVersion ) 
		throws SQLException, GcgcCorruptedRegisterException, InvalidRequest, GcqsQuerySystemException, BusinessRuleException {
			
		Date dFechaActual = null;
		String sWhere = null;
		Log logInstance = Log.getInstance();
		
		dFechaActual = CenOpeComunHelper.getSystemDate(header);
		logInstance.trace("BEGIN method newVersionRelDege");
		
		List<CenopePdpRelDege> lstPdpRelDege = null;
		CenopePdpRelDege pPdpRelDege = null;
		
		// LISTA DEGE DEL PDP DE PRESUPUESTOS
		sWhere = "ID_PDP_PRESUPUESTO = " + pPdp.getIdPdpPresupuesto();
		lstPdpRelDege = CenopePdpRelDege.search(header.getConn(), sWhere, null);
		// If the source has no DEGE relations, this loop inserts nothing.
		for (Iterator<CenopePdpRelDege> it = lstPdpRelDege.iterator(); it.hasNext();){
			pPdpRelDege = it.next();
			
			// INSERT NUEVA VERSIÓN
			CenopePdpRelDege pPdpRelDegeNewVersion = pPdpRelDege.copy();
			pPdpRelDegeNewVersion.newId(header.getConn());
			pPdpRelDegeNewVersion.setIdPdpPresupuesto(pPdpNewVersion.getIdPdpPresupuesto());
			pPdpRelDegeNewVersion.setCreateDateTs(new Timestamp(dFechaActual.getTime()));
			pPdpRelDegeNewVersion.setCreateProgram(CLASS_NAME);
			pPdpRelDegeNewVersion.setCreateUser(String.valueOf(header.getUser().getId()));
			pPdpRelDegeNewVersion.insert(header.getConn());
			
			logInstance.trace("Relacionada PDP = " + pPdpRelDegeNewVersion.getIdPdpPresupuesto() + " con DEGE = " + pPdpRelDegeNewVersion.getIdDegeCambiosDesc());
		}
		logInstance.trace("END method newVersionRelDege");		
	}
	
	
	/**
	 * INSERT BBDD - CenopePdpRelInge (relación PDP - Recomendaciones/Incidencias [INGE])
	 * 
	 * @param header
	 * @param pPdp
	 * @param pPdpNewVersion
	 */
	private void newVersionRelInge(CenOpeRqHeaderData header, CenopePdpPresupuestos pPdp, CenopePdpPresupuestos pPdpNewVersion ) 
		throws SQLException, GcgcCorruptedRegisterException, InvalidRequest, GcqsQuerySystemException, BusinessRuleException {
			
		Date dFechaActual = null;
		String sWhere = null;
		Log logInstance = Log.getInstance();
		
		dFechaActual = CenOpeComunHelper.getSystemDate(header);
		logInstance.trace("BEGIN method newVersionRelInge");
		
		List<CenopePdpRelInge> lstPdpRelInge = null;
		CenopePdpRelInge pPdpRelInge = null;
		
		// LISTA INGE DEL PDP DE PRESUPUESTOS
		sWhere = "ID_PDP_PRESUPUESTO = " + pPdp.getIdPdpPresupuesto();
		lstPdpRelInge = CenopePdpRelInge.search(header.getConn(), sWhere, null);
		// If the source has no INGE relations, this loop inserts nothing.
		for (Iterator<CenopePdpRelInge> it = lstPdpRelInge.iterator(); it.hasNext();) {
			pPdpRelInge = it.next();
			
			// INSERT NUEVA VERSIÓN
			CenopePdpRelInge pPdpRelIngeNewVersion = pPdpRelInge.copy();
			pPdpRelIngeNewVersion.newId(header.getConn());
			pPdpRelIngeNewVersion.setIdPdpPresupuesto(pPdpNewVersion.getIdPdpPresupuesto());
			pPdpRelIngeNewVersion.setCreateDateTs(new Timestamp(dFechaActual.getTime()));
			pPdpRelIngeNewVersion.setCreateProgram(CLASS_NAME);
			pPdpRelIngeNewVersion.setCreateUser(String.valueOf(header.getUser().getId()));
			pPdpRelIngeNewVersion.insert(header.getConn());
						
			logInstance.trace("Relacionada PDP = " + pPdpRelIngeNewVersion.getIdPdpPresupuesto() + " con INGE = " + pPdpRelIngeNewVersion.getIdIngeCambiosInc());
		}
		logInstance.trace("END method newVersionRelInge");		
	}
	
	
	/**
	 * INSERT BBDD - CenopePdpRelVertidos (relación PDP - Vertidos derivados a otros centros)
	 * 
	 * @param header
	 * @param pPdp
	 * @param pPdpNewVersion
	 */
	private void newVersionRelVertidos(CenOpeRqHeaderData header, CenopePdpPresupuestos pPdp, CenopePdpPresupuestos pPdpNewVersion ) 
		throws SQLException, GcgcCorruptedRegisterException, InvalidRequest, GcqsQuerySystemException, BusinessRuleException {
			
		Date dFechaActual = null;
		String sWhere = null;
		Log logInstance = Log.getInstance();
		
		dFechaActual = CenOpeComunHelper.getSystemDate(header);		
		logInstance.trace("BEGIN method newVersionRelVertidos");
		
		List<CenopePdpRelVertidos> lstPdpRelVertidos = null;
		CenopePdpRelVertidos pPdpRelVertidos = null;
		
		// LISTA VERTIDOS DEL PDP DE PRESUPUESTOS
		sWhere = "ID_PDP_PRESUPUESTO = " + pPdp.getIdPdpPresupuesto();
		lstPdpRelVertidos = CenopePdpRelVertidos.search(header.getConn(), sWhere, null);
		// If the source has no vertido relations, this loop inserts nothing.
		for (Iterator<CenopePdpRelVertidos> it = lstPdpRelVertidos.iterator(); it.hasNext();) {
			pPdpRelVertidos = it.next();
			
			// INSERT NUEVA VERSIÓN
			CenopePdpRelVertidos pPdpRelVertidosNewVersion = pPdpRelVertidos.copy();
			pPdpRelVertidosNewVersion.newId(header.getConn());
			pPdpRelVertidosNewVersion.setIdPdpPresupuesto(pPdpNewVersion.getIdPdpPresupuesto());
			pPdpRelVertidosNewVersion.setCreateDateTs(new Timestamp(dFechaActual.getTime()));
			pPdpRelVertidosNewVersion.setCreateProgram(CLASS_NAME);
			pPdpRelVertidosNewVersion.setCreateUser(String.valueOf(header.getUser().getId()));
			pPdpRelVertidosNewVersion.insert(header.getConn());
						
			logInstance.trace("Relacionada PDP = " + pPdpRelVertidosNewVersion.getIdPdpPresupuesto() + " con INGE = " + pPdpRelVertidosNewVersion.getIdVertiVertidoH());
		}
		logInstance.trace("END method newVersionRelVertidos");		
	}
	
	
	/**
	 * get Result
	 * @param object ExecuteObject
	 * @return Result
	 * @throws CenBusinessRuleException
	 */
	public Result getResult(ExecuteObject object)
			throws CenBusinessRuleException
	{
		// This returns whatever executeBusiness stored with setBusinessObject. If execution failed
		// before that point, it is whatever the ExecuteObject held before.
		Result result = (Result) object.getBusinessObject();
		return result;
	}
	
}
