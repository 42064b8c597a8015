/*
 * Applies one request that both edits an incidence and moves it to a new state, all on one pooled
 * connection with auto-commit off. executeBusinessImpl first takes a snapshot of the incidence,
 * its state and its tramo dates. It then calls updateInge and changeState in that order through
 * the connection carried by a CenOpeRqHeaderData. When the power-calculation module is on, it
 * compares the calculation indicators of the old and new state, commits, and asks CenOpeInGeHelper
 * to recalculate energies from the snapshot. It then sends the change notification, commits again
 * and stores the result for getResult; each caught failure is rethrown as a
 * CenBusinessRuleException with code -100 and a bundle key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeEstadoData;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInGeIncidenciaData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIngeEstados;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.persistence.CenopeVertiInge;
import com.cydenex.ocen.operacion.persistence.CenopeVertiVertidos;
import com.cydenex.ocen.operacion.servlets.CenOpeIngeUpdateChangeStateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIngeUpdateChangeStateRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIngeUpdateChangeStateResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.WorkException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Operacion - Modificaciones de incidencia y cambio de estado.
 */

public class CenOpeInGeUpdateChangeState extends CenOpeStandardService{
	/**
 * ToString method: creates a String representation of the object
 * @return the String representation
 */
public String toString(){
        return ObjectAnalyzer.toString(this, false, true);
}

		//Inputs
	private static final int INPUT=0;
	
	/**
	 * Error code attached to every CenBusinessRuleException this class throws, whatever the
	 * underlying cause.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;

	/**
	 * Base name given to ResourceBundle.getBundle; the bundle is loaded per request with the
	 * caller's language and country, and the code casts it to CenOpeResourceBundle, so the base
	 * name must resolve to that class.
	 */
	private final static String SZ_BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Bundle key for the message used when the persistence layer reports a
	 * GcgcCorruptedRegisterException in updateInge or changeState.
	 */
	private static final String CORRUPTED_REGISTER = "CorruptedRegister";

/**
 * Public entry point; delegates unchanged to executeBusinessImpl, where all the work and the
 * transaction handling live.
 */
public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
	executeBusinessImpl(object);
}

/**
 * execute method: Execute Method
 * @param object: the Execute Object
 * @throws CenBusinessRuleException
 */
private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
{
	//Objects Involved
	Pool dbPool = null;
	Connection conn = null;
	ResourceBundle errorBundle = null;
	String strDbProfile = null;
	Log logInstance = null;
	
	CenopeIngeIncidencias pInge = null;
	CenopeIngeIncidencias pIngeOld = null;
	CenopeIngeEstados pEstado = null;
	CenopeIngeEstados pEstadoOld = null;
	// Replaced by the tramo start and end dates read before any change, and later passed to the
	// energy recalculation together with the old start and end timestamps.
	ArrayList arrOldDates = new ArrayList();
	// Incidence id returned by changeState; it is the id the notification mail is sent for.
	long lIdInge = 0;
	
	ICenOpeIngeUpdateChangeStateResult rs = null;
	
	ICenOpeIngeUpdateChangeStateRequest rq = 
		(ICenOpeIngeUpdateChangeStateRequest) (object.getRequest());
  ICenOpeIngeUpdateChangeStateRequest.CenOpeInGeUpdate rqIngeUpdate=null;
  ICenOpeIngeUpdateChangeStateRequest.CenOpeInGeEstado rqIngeEstado=null;

	try
	{	
		// Created up front but only handed to the caller through setBusinessObject after the final
		// commit succeeds.
		rs = new CenOpeIngeUpdateChangeStateResultDOMImpl();

		// Obtenemos la informaci¢n de conexi¢n.
		logInstance = Log.getInstance();
		Language language = rq.getLanguage();
		Country country = rq.getCountry();
		// Locale is built from the request's language and country codes, so error messages and the
		// database profile name come from that locale's bundle.
		errorBundle = ResourceBundle.getBundle(SZ_BUNDLE_CLASS_NAME, new Locale(language.getLanguageCode(), country.getCountryCode()));
		strDbProfile = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
		dbPool = Pool.getInstance();
		// The profile name comes from the bundle, and the class name tags the borrowed connection;
		// the finally block returns it with the same profile and tag.
		conn =  dbPool.getConnection(strDbProfile, getClass().getName());
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
		// Auto-commit is off so the incidence update, state change, spill updates and history rows
		// stay in one transaction until an explicit commit; anything not committed is rolled back
		// in finally.
		conn.setAutoCommit(false);
		
  	rqIngeUpdate = rq.getCenOpeInGeUpdate();
  	rqIngeEstado = rq.getCenOpeInGeEstado();
		// Obtengo los datos anteriores para el recalculo de energias.
		pIngeOld = CenopeIngeIncidencias.read(header.getConn(), rqIngeUpdate.getIncidencia().getId());
		pEstadoOld = CenopeIngeEstados.read(header.getConn(), pIngeOld.getIdIngeEstado());
		//Obtengo las fechas iniciales y finales de tramos
		arrOldDates = CenOpeInGeHelper.getTramosDates(pIngeOld.getIdIngeIncidencia(), false, header.getConn());
		
		// Primero se hacen las modificaciones
		updateInge(rqIngeUpdate, header, errorBundle);

		pInge = CenopeIngeIncidencias.read(header.getConn(), rqIngeUpdate.getIncidencia().getId());
				
  	// cambio de estado
		lIdInge = changeState(rqIngeEstado, header, errorBundle);

		
		// Si el modulo de calculo de potencias esta activo, se recalcula la energía siempre que:
		// el nuevo estado tenga activo algun indicador de calculo, cambie alguno de los indicadores
		// respecto al estado anterior, o el estado anterior o el nuevo sea ABIERTO.
		
		if(CenOpeShared.getOpeActCalculoPotencias())
		{
			// Incidence and state are read again after changeState, so the indicators compared
			// below are those of the new state.
			pInge = CenopeIngeIncidencias.read(header.getConn(), rqIngeUpdate.getIncidencia().getId());
			pEstado = CenopeIngeEstados.read(header.getConn(), pInge.getIdIngeEstado());
			
			boolean bCalcPot;
			boolean bCalcPotOld;
			boolean bCalcPotPi = pEstado.getIndCalcPotPi();
			boolean bCalcPotPiOld = pEstadoOld.getIndCalcPotPi();
			bCalcPot = pEstado.getIndCalcPot();
			bCalcPotOld = pEstadoOld.getIndCalcPot();
	
			// Recalculation is skipped only when both states have both indicators false and
			// neither state is the ABIERTO one; e.g. moving from a state with IndCalcPot true to
			// one with both false differs on IndCalcPot, so it reaches the else branch.
			if(bCalcPot || bCalcPotPi || bCalcPot != bCalcPotOld || bCalcPotPi != bCalcPotPiOld || 
					pEstadoOld.getIdIngeEstado()==CenOpeShared.getIngeEstadoAbierto() || pEstado.getIdIngeEstado()==CenOpeShared.getIngeEstadoAbierto())
			{
				// With at least one indicator on in the new state, the negated indicators are
				// passed; e.g. IndCalcPot true and IndCalcPotPi false gives false, true, then
				// false, true, true for the next three flags.
				if(bCalcPot || bCalcPotPi)
				{
					// Se hace commit de los cambios antes de recalcular.
					header.getConn().commit();
					// The commit before this call is made because recalculateEnergyInsert receives
					// no connection, only the header's language, country, user and profile; from
					// here on, the edit and state change stay committed even if the mail step
					// later fails.
					CenOpeInGeHelper.recalculateEnergyInsert(pInge.getIdIngeIncidencia(), header.getLanguage(), header.getCountry(), header.getUser(), header.getProfile(), true, errorBundle, logInstance, 
							!bCalcPot, !bCalcPotPi, false, true, true, pIngeOld.getFecHorIniTs(), pIngeOld.getFecHorFinTs(), arrOldDates, null);
				}
				else
				{
					// Se hace commit de los cambios antes de recalcular.
					header.getConn().commit();
					// Reached when the new state has both indicators off but the indicators
					// changed or either state is ABIERTO; fixed flags true, true, false, false,
					// false are passed instead of the negated indicators.
					CenOpeInGeHelper.recalculateEnergyInsert(pInge.getIdIngeIncidencia(), header.getLanguage(), header.getCountry(), header.getUser(), header.getProfile(), true, errorBundle, logInstance,
							true, true, false, false, false, pIngeOld.getFecHorIniTs(), pIngeOld.getFecHorFinTs(), arrOldDates, null);
				}
			}
		}
		
		// Notification uses the id changeState returned and the action tag CHANGE, on the same
		// connection, so anything it writes through that connection is covered by the commit that
		// follows.
		CenOpeInGeHelper.sendMailWithDocum(header.getConn(), lIdInge, "CHANGE",header);
		header.getConn().commit();

		object.setBusinessObject(rs);
	}
	catch(BusinessRuleException ex)
	{
		// A business-rule failure keeps its own description as both key and message of the wrapped
		// exception.
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
	}
	catch(InvalidRequest e)
	{
		String key = "InvalidXMLFormat";
		// The placeholder in the InvalidXMLFormat message is filled with INPUT (0); the
		// InvalidResult branch below leaves the message unformatted.
		String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,key,message);
	}
	catch(SQLException e)
	{
		// Database failures are logged with a timestamp and the exception text before the generic
		// database error is thrown.
		logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
		String key = "ErrorWhileOperatingDatabase";
		String message = object.getBundleValue(key);
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,key,message);
	}
	catch(GcqsQuerySystemException e)
	{
		logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
		String key = "ErrorWhileOperatingDatabase";
		String message = object.getBundleValue(key);
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,key,message);
	}
	catch(InvalidResult e)
	{
		String key = "InvalidXMLFormat";
		String message = object.getBundleValue(key);
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,key,message);
	}
	catch(WorkException e)
	{
		String key = "ErrorWhileExecutingMethod";
		String message = object.getBundleValue(key);
		throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,key,message);
	}
	finally
	{
		if(conn!=null)
		{
			try
			{
				// Rollback runs on every exit; after a successful final commit it has nothing left
				// to undo, while on failure it discards everything since the last commit, which
				// may come after the pre-recalculation commit.
				conn.rollback();
			}
			catch (SQLException e)
			{
				logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
			}
			if (conn != null && strDbProfile != null)
               	dbPool.freeConnection(strDbProfile, getClass().getName(), conn);
			conn = null;
		}
	}
}//execute()

/**
 * IngeUpdate method.
 * @param rqIngeUpdate
 * @param header
 * @param bundle
 * @exception InvalidRequest,GcqsQuerySystemException,SQLException,BusinessRuleException
 */
private void updateInge(ICenOpeIngeUpdateChangeStateRequest.CenOpeInGeUpdate rqIngeUpdate, CenOpeRqHeaderData header, ResourceBundle bundle)
	throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException
{
	// Writes the edited incidence fields, then the function-group mode when supplied, then the
	// incidence energies when available-power management is on; every write uses the header's
	// connection and is committed by the caller.
	String strTexto = null;

	try
	{
		CenOpeInGeIncidenciaData incidencia = new CenOpeInGeIncidenciaData(rqIngeUpdate);
		// The acting user's id, as a string, is recorded as the one making the update.
		incidencia.setCodigoUsuarioAct(String.valueOf(header.getUser().getId()));
		// The comment text stored with the update comes from the IncidenceCommentUpdate key; the
		// cast requires the bundle to be a CenOpeResourceBundle.
		strTexto = ((CenOpeResourceBundle)bundle).getString("IncidenceCommentUpdate");
		CenOpeInGeHelper.updateInGe(incidencia, header.getConn(), bundle, strTexto, header);
		
		// Actualizar los datos de Funcion-Grupo de la incidencia
		ICenOpeIngeUpdateChangeStateRequest.CenOpeInGeUpdate.FuncionGrupo rqFuncionGrupo = null;
		// Function-group data is optional: it is written only when the node exists and carries a
		// non-null mode code, and it is passed along with the request's optimistic-lock value.
		if(rqIngeUpdate.existsFuncionGrupo())
		{
			rqFuncionGrupo = rqIngeUpdate.getFuncionGrupo();
			if(rqFuncionGrupo.getCodModoFuncionam() != null)
				CenOpeIngeFuncionHelper.updateCenopeIngeFuncionGrupo(header.getConn(), String.valueOf(header.getUser().getId()), 
					new Long(incidencia.getId()), rqFuncionGrupo.getCodModoFuncionam(), rqFuncionGrupo.getOptimistLock());
		}
		
		// The energy update runs only when the flag string is exactly "1"; the second flag then
		// chooses updateIngeEnergiesPotIndisp over updateIngeEnergies.
		if (CenOpeShared.getOpeActivateAvailablePowerManagement().equals("1")) {
			if (CenOpeShared.getOpeDegeIngeActivaPotIndisp())
			{
				CenOpeDegeIngeEnergyHelper.updateIngeEnergiesPotIndisp(rqIngeUpdate.getIncidencia().getId(), 
					   header.getConn(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode(), bundle, false);
			}
			else
			{
				CenOpeDegeIngeEnergyHelper.updateIngeEnergies(rqIngeUpdate.getIncidencia().getId(), 
					   header.getConn(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode(), bundle, false);
			}
		}
	}
        catch (GcgcCorruptedRegisterException e) {
            // A corrupted-register report becomes a business error with the CorruptedRegister
            // message from this request's bundle.
            String key = CORRUPTED_REGISTER;
            String message = bundle.getString(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }
	
} // IngeUpdate()

/**
 * changeState method.
 * @param rqIngeEstado
 * @param header
 * @param bundle
 * @exception InvalidRequest,GcqsQuerySystemException,SQLException,BusinessRuleException,InvalidResult
 * @return the id of the incidence
 */
private long changeState(ICenOpeIngeUpdateChangeStateRequest.CenOpeInGeEstado rqIngeEstado, CenOpeRqHeaderData header, ResourceBundle bundle)
	throws InvalidRequest, GcqsQuerySystemException, SQLException, BusinessRuleException, InvalidResult
{
	CenopeIngeIncidencias inc = null;

	CenOpeInGeEstadoData estadoData = null;
	
	CenopeVertiInge vertiInge = null;
	CenopeVertiVertidos vertiVertido = null;
	List lVertidosAsociados = null;

	Vector vNombres = new Vector();
	Vector vGrupos = new Vector();
	
	String sTexto = null;
        
	try {
            // Builds the state change from the request and records the acting user's id as the one
            // changing it.
            estadoData = new CenOpeInGeEstadoData(rqIngeEstado);
            estadoData.setCodigoUsuarioActual(String.valueOf(header.getUser().getId()));
        
            sTexto = ((CenOpeResourceBundle)bundle).getString("IngeDegeCommentChangeStatus");
        	
            // The incidence is read after updateInge on the same connection, and its current
            // optimistic-lock value replaces whatever the request carried, so updateEstado works
            // with the value now stored in this transaction.
            inc = CenopeIngeIncidencias.read(header.getConn(), estadoData.getIdIncidencia());
            estadoData.setOptimistLock(inc.getOptimistLock());
        	
            CenOpeInGeHelper.updateEstado(estadoData, header.getConn(), bundle, sTexto, header);

            //Hay que cambiar tambien el estado de los vertidos asociados a esta incidencia (si los hay)
            //influimos sobre la tabla CENOPE_VERTI_INGE, buscando los vertidos asociados a esta incidencia
            //por su id, y por cada uno de ellos, influimos sobre CENOPE_VERTIDOS, modificando el estado
            //Ponemos los distintos estados del vertido similares a la incidencia (Abierta y Cerrada)

            lVertidosAsociados = CenopeVertiInge.search(header.getConn(), "ID_INGE_INCIDENCIA = " + estadoData.getIdIncidencia(), "" );
        	
            // Each spill linked to the incidence through CenopeVertiInge follows the new state:
            // ABIERTO opens it, CERRADO closes it, and any other state leaves its code unchanged
            // but still rewrites the row and adds a history entry; with no linked spills the loop
            // does nothing.
            for ( int iVertidos = 0; iVertidos < lVertidosAsociados.size(); iVertidos++) {
                vertiInge = (CenopeVertiInge)lVertidosAsociados.get( iVertidos );
                vertiVertido = CenopeVertiVertidos.read( header.getConn(), vertiInge.getIdVertido() );
                if (estadoData.getCodigoEstado() == CenOpeShared.getIngeEstadoAbierto() )
                        vertiVertido.setCodEstado(CenOpeShared.getEstadoVertidoAbierto());
                else {	if (estadoData.getCodigoEstado() == CenOpeShared.getIngeEstadoCerrado() )
                                vertiVertido.setCodEstado(CenOpeShared.getEstadoVertidoCerrado());
                }						    			
                vertiVertido.update(header.getConn());
				
                // Guardamos el historico del vertido
                CenOpeVertiHelper modifSpill = new CenOpeVertiHelper(header);
                // A history row is written for each linked spill right after its update, under the
                // acting user's id.
                modifSpill.insertHistSpill(vertiVertido,header.getUser().getId(),header.getConn());
            }

            // Recogemos los datos del registro para meterlo en eventlog
            CenOpeInGeHelper.getDetallesIncidencia(header.getConn(),estadoData.getIdIncidencia(), vNombres, vGrupos);

            Vector vIdIngeDetalle = null;

            // The event-log entry uses the incidence as read before updateEstado, together with
            // the names and groups just collected by getDetallesIncidencia.
            CenOpeInGeHelper.insertRegisterEventLog(header.getConn(),inc,header,vGrupos,vNombres);

	}
        catch (GcgcCorruptedRegisterException e) {
            String key = CORRUPTED_REGISTER;
            String message = bundle.getString(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }
	
	// Id of the incidence read at the start of the method; executeBusinessImpl uses it for the
	// notification mail.
	return inc.getIdIngeIncidencia();	
} // changeState()

public Result getResult(ExecuteObject object) throws CenBusinessRuleException
{
	// Returns whatever was stored through setBusinessObject; this class stores it only after the
	// final commit.
	Result result = (Result) object.getBusinessObject();

	return result;
} // End getResult
	
} // End CenOpeInGeUpdateChangeState Class
