package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeConfTurnoData;
import com.cydenex.ocen.operacion.persistence.CenOpeConfTurnoHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigTurnos;
import com.cydenex.ocen.operacion.servlets.CenOpeConfTurnoDelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfTurnoDelResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfTurnoInsRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfTurnoInsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfTurnoUpdateRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfTurnoUpdateResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfTurnoDelResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfTurnoInsResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfTurnoUpdateResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This service handles the insertTurno, deleteTurno and updateTurno methods on one pooled
 * connection. Negative helper codes and library exceptions are turned into BusinessRuleException
 * with code -100 and a localized message.
 */
public class CenOpeConfTurno implements Service
{

	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private ResourceBundle errorBundle = null;
	private Log logInstance;

	public CenOpeConfTurno() {
		super();
		this.logInstance = Log.getInstance();
	}


	public Result execute ( Request request )
		throws BusinessRuleException, InvalidResult, InvalidRequest
	{
		int iopcion = -1;
		int iret = 0;																		
		Result rs = null;

		// Obtener locale
		Language language = request.getLanguage();
        Country country = request.getCountry();
		Method method = request.getMethod();
		String methodName = null; 				  										

		Pool dbPool = null;
		Connection conn = null;
		String DB = null;

		try
		{
			errorBundle = ResourceBundle.getBundle( _szBundleClassName, new Locale( language.getLanguageCode(), country.getCountryCode() ) );
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);

			dbPool = Pool.getInstance();
			conn = dbPool.getConnection ( DB, this.getClass().getName() );
			// Autocommit is off, so the shift and every copy made for related installations are
			// committed together below. An exception or an error code skips the commit.
			conn.setAutoCommit(false);

			methodName = method.getMethodName(); 				  				
			CenOpeConfTurnoData estructura_trabajo = null;

			// Any other method name leaves iopcion at -1. The switch then returns null without
			// committing.
			if (methodName.compareTo("insertTurno") == 0) {
				iopcion = 0;
			}
			else if (methodName.compareTo("deleteTurno") == 0) {
				iopcion = 1;
			}
			else if (methodName.compareTo("updateTurno") == 0) {
				iopcion = 2;
			}
		
			estructura_trabajo = new CenOpeConfTurnoData(iopcion);
					
			switch (iopcion)
			{
				// insertTurno returns the helper's code. 0 is success, and -1, -2 and -3 each map
				// to a message. Any other nonzero code reaches the commit unreported.
				case 0:
					 iret = this.insertTurno(conn, request, estructura_trabajo);
					 if (iret == -1) {
						 throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InsertShiftOver"), -100L);							// El turno del otro curso ya esta generado
					 }else if (iret == -2) {
						 throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("CantInsertShift"), -100L);							// No se ha podido insertar el turno del curso a configurar
					 }else if (iret == -3) {								// Generado turno, pero no permiso para crear curso
						 throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NotAddShiftPermission"), -100L);						// Generado turno, pero no permiso para crear curso
					 }
					break;
				// The codes -1 to -4 come from deleteTurno. -2 and -3 give the same DeleteError
				// message.
				case 1:
					 	iret = this.deleteTurno(conn, request, estructura_trabajo);
					  	if (iret == -1 ) {	throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InsertShiftOver"), -100L);							// El turno no existe ya
					  	}else if (iret == -2) {	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Turno")};
										throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("DeleteError", errores), -100L);						// Hay usuario con el turno, no se puede borrar.
						}else if (iret == -3) {	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Turno")};
										throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("DeleteError", errores), -100L);
						}else if (iret == -4) {	throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("OpenError"), -100L);
					 	}
					 	break;
				// The codes -1 to -4 come from updateTurno. -4 means the shift or a relative is
				// open.
				case 2:
					 	iret = this.updateTurno(conn, request, estructura_trabajo);
					 	if (iret == -1) {	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Turno")};
											throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NotFound", errores), -100L); //No existe el turno a modificar
					 	}else if ( iret == -2) {  throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("DeleteError"), -100L); // No se ha podido eliminar el turno previo a la modificación
						}else if ( iret == -3) {  throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InsertShiftOver"), -100L); //No se ha podido insertar el turno a modificar
						}else if ( iret == -4) {	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Turno")};
											throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("OpenError",errores), -100L);
						}
					 	break;
				default:
						return rs;
			}

			// This is reached only when every step returned a code that was not turned into an
			// exception.
			conn.commit();

			// For iopcion 0 to 2 this is never null, so the call to setMethod after the finally
			// block always has a result.
			rs = convertStructResult(estructura_trabajo, iopcion);

		}catch ( IllegalArgumentException e ) {
			this.logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("TimeConverse"), -100L);

		}catch ( MissingMandatoryFieldException e ) {
			this.logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100L);

		}
		catch ( InvalidValueFormatException e ) {
			this.logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100L);

		}
		catch ( InvalidResult e ) {
			this.logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			Object[] errores = {new Integer(1)};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat", errores), -100L);

		}
		catch ( BusinessRuleException e ) {
			this.logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw e;

		}
		catch ( GcqsQuerySystemException e ) {
			this.logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"),-100L);

		}
		catch ( SQLException e ) {
			Object[] errores = {e.toString()};
			this.logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException((((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores)), -100L);

		}
		catch ( GcgcCorruptedRegisterException e ) {
			Object[] errores = {e.toString()};
			this.logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}
		finally
		{
			// The connection is returned to the pool only when it was obtained. DB is set before
			// getConnection, so a failure while reading the profile skips this.
			if (conn != null && DB != null) {
				try
				{
					conn.rollback();
				}
				catch (SQLException e)
				{
					Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				}
				dbPool.freeConnection(DB, this.getClass().getName(), conn);
			}
			conn = null;
		}

		rs.setMethod(method);																	// Method
		return rs;
	}



	/**
	 * This inserts every shift in the request and copies each one to the related installations. It
	 * stops at the first nonzero code and returns 0 only when every insert succeeded.
	 */
	private int insertTurno(Connection conn, Request request, CenOpeConfTurnoData estructura_trabajo)
		throws InvalidRequest, IllegalArgumentException, InvalidValueFormatException, MissingMandatoryFieldException,
			   BusinessRuleException, SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException
	{
		int resul = 0;
		CenOpeConfTurnoInsRequestDOMImpl rqa = (CenOpeConfTurnoInsRequestDOMImpl) request;
		rqa.validateMandatoryFields();

		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
		int countTurn = rqa.getTurnoCount();
		int indexTurn = 0;
		
		// A request with zero shifts inserts nothing and returns 0.
		while (indexTurn < countTurn && resul == 0) {
		// recuperar datos de input y guardarlos
			estructura_trabajo.chargeData (rqa, new Integer(indexTurn), header);
		// insertar el turno
			resul = CenOpeConfTurnoHelper.insertTurno(conn, estructura_trabajo, errorBundle);

			if (resul == 0) {
		//	3.- Comprobar que el turno no se es padre ni hermano de otro, o que no es un hermano de ninguno hijo
			// Recuperar el turno insertado
				CenopeRelaConfigTurnos pConfigTurnos = null;
				// The inserted row is read back to get the NUM_ORDEN it was given. Relatives are
				// matched on that value.
				pConfigTurnos = CenopeRelaConfigTurnos.read(header.getConn(),estructura_trabajo.getIdRelaConfigTurnos());
				long num_orden = pConfigTurnos.getNumOrden();
			// Recuperar sus padres/hermanos/hijos
				
				String sWhere = null;
				Vector vConfigTurnos = null;
				Vector vPadreHermanoHijo = estructura_trabajo.getVCodInstalacioPadreHermanoHijo();

				if (vPadreHermanoHijo != null) {
					int iPadreHermanoHijo = 0;
					// The query for each relative installation matches the start time, end time
					// and NUM_ORDEN of the shift just inserted. The times are compared as TO_CHAR
					// text with the pattern 'YYYY-MM-DD HH24:MI:SS', so getSHoraIni and
					// getSHoraFin must give exactly that layout or no row will match. The loop
					// stops at the first nonzero result from the helper.
					while (iPadreHermanoHijo < vPadreHermanoHijo.size() && resul == 0) {
			// por cada uno, comprobar si existe un turno con el mismo num_orden
						sWhere = "COD_INSTALACION = '"+escapeSql((String) vPadreHermanoHijo.get(iPadreHermanoHijo))+"'" +
										 " AND TO_CHAR(HOR_INI,'YYYY-MM-DD HH24:MI:SS') = '"+escapeSql(estructura_trabajo.getSHoraIni())+"'"+
										 " AND TO_CHAR(HOR_FIN,'YYYY-MM-DD HH24:MI:SS') = '"+escapeSql(estructura_trabajo.getSHoraFin())+"'" +
										 " AND NUM_ORDEN = "+num_orden;
						vConfigTurnos = CenopeRelaConfigTurnos.search(header.getConn(), sWhere, null);
			// si no lo hay, insertarlo
						if (vConfigTurnos == null || vConfigTurnos.size() == 0) {
							// The request data is loaded again before the installation code is
							// replaced, so each relative gets the same shift fields and differs
							// only in COD_INSTALACION. A relative that already has a matching
							// shift is skipped, not reported.
							estructura_trabajo.chargeData(rqa, new Integer(indexTurn), header);
							estructura_trabajo.setCodInstalacion((String)vPadreHermanoHijo.get(iPadreHermanoHijo));
							resul = CenOpeConfTurnoHelper.insertTurno(conn, estructura_trabajo, errorBundle);
						}
			// Realizar este proceso con cada uno de los cod_instalacion que tiene la structura de trabajo
						iPadreHermanoHijo ++;
					}
				}
			}
			indexTurn ++;
		}

		return resul;
	}



	/**
	 * This deletes the requested shift, then the shift with the same NUM_ORDEN in each related
	 * installation. It returns -1 if the shift is missing, -4 if any shift involved is open, -3 if
	 * the integrity constraint fails, or else the helper's code.
	 */
	private int deleteTurno(Connection conn, Request request, CenOpeConfTurnoData estructura_trabajo)
		throws BusinessRuleException, InvalidRequest, IllegalArgumentException, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, GcqsQuerySystemException
	{
		// inicializar variables locales
		CenopeRelaConfigTurnos registroDb = null;
		int resul = 0;
		String sWhere = null;
		Vector vConfigTurnos = null;

		// leer request
		CenOpeConfTurnoDelRequestDOMImpl rqb = (CenOpeConfTurnoDelRequestDOMImpl) request;
		rqb.validateMandatoryFields();

		// This is the same object as estructura_trabajo, not a copy. Every chargeData and set call
		// made on it for a relative overwrites the data of the shift named in the request.
		CenOpeConfTurnoData estructura_trabajo_aux = estructura_trabajo;
	// Recuperar datos del request
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
		try{
			estructura_trabajo.chargeData (rqb, null, header);

	//	1.- Comprobar que existe el turno
			registroDb=CenOpeConfTurnoHelper.existTurno(conn,estructura_trabajo.getIdRelaConfigTurnos());
			if (registroDb == null) {
				return -1;
			} else {
	//	2.- Guardar en estructura de trabajo num_orden
				long num_orden = registroDb.getNumOrden();
				// The open check runs before any delete, so an open shift leaves nothing deleted
				// by this call.
				CenOpeRqHeaderData data = new CenOpeRqHeaderData(request, conn);

	//  3.- Comprobar que el turno NO ESTÁ ABIERTO
				if (CenOpeConfTurnoHelper.chequeaTurnoAbierto(conn,registroDb,data)) {
					// Relatives that were already deleted stay deleted in the connection, but
					// execute does not commit once -4 is returned.
					return -4;
				}

	//  4.- Tenemos rellena la estructura de trabajo con los datos del turno
	//      Podemos borrar el turno normalmente
				resul = CenOpeConfTurnoHelper.deleteTurno(conn, estructura_trabajo, registroDb, errorBundle);

	//  5.- Comprobar que el turno no es padre ni hermano de otro, o que no es un hermano de ninguno hijo
				if (resul == 0) {
			// Recuperar sus padres/hermanos/hijos
					Vector vPadreHermanoHijo = estructura_trabajo.getVCodInstalacioPadreHermanoHijo();
					if (vPadreHermanoHijo != null) {
						int iPadreHermanoHijo = 0;
						// Relatives are matched by installation and NUM_ORDEN only, not by time,
						// and only the first matching row is deleted.
						while (iPadreHermanoHijo < vPadreHermanoHijo.size() && resul == 0) {
			// por cada uno, comprobar si existe un turno con el mismo num_orden
							sWhere = "COD_INSTALACION = '"+escapeSql((String) vPadreHermanoHijo.get(iPadreHermanoHijo))+"'" +
											 " AND NUM_ORDEN = "+num_orden;
							vConfigTurnos = CenopeRelaConfigTurnos.search(conn, sWhere, null);
			// si lo hay, borrarlo
							if (vConfigTurnos != null && vConfigTurnos.size() > 0) {
			// rellenar structura_trabajo con el turno a borrar
								CenopeRelaConfigTurnos pConfigTurnos = (CenopeRelaConfigTurnos)vConfigTurnos.get(0) ;
								// The data is reloaded and then given the relative's id,
								// installation and optimistic lock value, so the helper deletes
								// that row and not the requested one.
								estructura_trabajo_aux.chargeData (rqb, null, header);
								estructura_trabajo_aux.setNullVCodInstalacioPadreHermanoHijo();
								estructura_trabajo_aux.setCodInstalacion(pConfigTurnos.getCodInstalacion());
								estructura_trabajo_aux.setIdRelaConfigTurnos(pConfigTurnos.getIdRelaConfigTurnos());
								estructura_trabajo_aux.setOptimistLock(pConfigTurnos.getOptimistLock());
								// comprobar que NO ESTÁ ABIERTO
								if (CenOpeConfTurnoHelper.chequeaTurnoAbierto(conn, pConfigTurnos, data)) {
									return -4;
								}
								// borrar el turno
								resul = CenOpeConfTurnoHelper.deleteTurno(conn, estructura_trabajo_aux, pConfigTurnos, errorBundle);
							}
			// Realizar este proceso con cada uno de los cod_instalacion que tiene la structura de trabajo
							iPadreHermanoHijo ++;
						}
					}
				}
			}
		} catch ( SQLException e ) {
			// Error code 2292 is returned as -3 so that execute reports DeleteError. Any other SQL
			// error is logged and rethrown as ErrorWhileOperatingDatabase.
			if (e.getErrorCode() == 2292) {	// ORA-02292: ERROR DE RESTRICCION DE INTEGRIDAD
				return -3;
			} else {
				Object[] errores = {e.toString()};
				this.logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				throw new BusinessRuleException((((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores)), -100L);
			}
		} catch ( GcgcCorruptedRegisterException e ) {
			Object[] errores = {e.toString()};
			this.logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}
		return resul;
	}



	/**
	 * This updates the requested shift, then the shift with the same NUM_ORDEN in each related
	 * installation. It returns -1 if the shift is missing, -4 if any shift involved is open, or
	 * else the helper's code.
	 */
	private int updateTurno(Connection conn, Request request, CenOpeConfTurnoData estructura_trabajo)
		throws BusinessRuleException, InvalidRequest, IllegalArgumentException, InvalidValueFormatException, MissingMandatoryFieldException, SQLException, GcqsQuerySystemException
	{
		// inicializar variables locales
		CenopeRelaConfigTurnos registroDb = null;
		int resul = 0;
		String sWhere = null;
		Vector vConfigTurnos = null;

		// leer request
		CenOpeConfTurnoUpdateRequestDOMImpl rqb = (CenOpeConfTurnoUpdateRequestDOMImpl) request;
		rqb.validateMandatoryFields();

		CenOpeConfTurnoData estructura_trabajo_aux = estructura_trabajo;
	// Recuperar datos del request
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
		try{
			estructura_trabajo.chargeData (rqb, null, header);

	//	1.- Comprobar que existe el turno
			registroDb=CenOpeConfTurnoHelper.existTurno(conn,estructura_trabajo.getIdRelaConfigTurnos());
			// The installation code is taken from the stored row and not from the request, so the
			// update keeps the shift in its own installation.
			if (registroDb == null) {
				return -1;
			}else{
	//	2.- Guardar en estructura de trabajo num_orden y la instalacion a la que pertenece
				estructura_trabajo.setCodInstalacion(registroDb.getCodInstalacion());
				long num_orden = registroDb.getNumOrden();
				CenOpeRqHeaderData data = new CenOpeRqHeaderData(request, conn);
	// 3.- Comprobar que ninguno de los turnos involucrados esta abierto
		
				if (CenOpeConfTurnoHelper.chequeaTurnoAbierto(conn,registroDb,data)) {
					return -4;
				}
	// 4.- Tenemos rellena la estructura de trabajo con los datos del turno a actualizar. Podemos actualizarlo
				resul = CenOpeConfTurnoHelper.updateTurno(conn, estructura_trabajo, registroDb, errorBundle);

			// Realizar repeticion si se ha podido actualizar con exito
				if (resul == 0) {
			// Recuperar sus padres/hermanos/hijos
					Vector vPadreHermanoHijo = estructura_trabajo.getVCodInstalacioPadreHermanoHijo();
					if (vPadreHermanoHijo != null) {
						CenopeRelaConfigTurnos pConfigTurnos = null;
						int iPadreHermanoHijo = 0;
						// Relatives are matched by installation and NUM_ORDEN only, and only the
						// first matching row is updated with the request's values.
						while (iPadreHermanoHijo < vPadreHermanoHijo.size() && resul == 0) {
			// por cada uno, comprobar si existe un turno con el mismo num_orden
							sWhere = "COD_INSTALACION = '"+escapeSql((String) vPadreHermanoHijo.get(iPadreHermanoHijo))+"'" +
											 " AND NUM_ORDEN = "+num_orden;
							vConfigTurnos = CenopeRelaConfigTurnos.search(conn, sWhere, null);
			// si lo hay, actualizarlo
							if (vConfigTurnos != null && vConfigTurnos.size() > 0) {
			//  rellenar estructura_trabajo_aux con el turno a actualizar
								pConfigTurnos = (CenopeRelaConfigTurnos)vConfigTurnos.get(0) ;
								estructura_trabajo_aux.chargeData (rqb, null, header);
								estructura_trabajo_aux.setNullVCodInstalacioPadreHermanoHijo();
								estructura_trabajo_aux.setCodInstalacion(pConfigTurnos.getCodInstalacion());
								estructura_trabajo_aux.setIdRelaConfigTurnos(pConfigTurnos.getIdRelaConfigTurnos());
								estructura_trabajo_aux.setOptimistLock(pConfigTurnos.getOptimistLock());
								// comprobar que NO ESTÁ ABIERTO
								if (CenOpeConfTurnoHelper.chequeaTurnoAbierto(conn, pConfigTurnos, data)) {
									return -4;
								}
								// actualizar el turno
								resul = CenOpeConfTurnoHelper.updateTurno(conn, estructura_trabajo_aux, pConfigTurnos, errorBundle);
							}
			// Realizar este proceso con cada uno de los cod_instalacion que tiene la structura de trabajo
							iPadreHermanoHijo ++;
						}
					}
				}
			}

		} catch ( SQLException e ) {
			Object[] errores = {e.toString()};
			this.logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException((((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores)), -100L);

		} catch ( GcgcCorruptedRegisterException e ) {
			Object[] errores = {e.toString()};
			this.logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		}
		
		return resul;
	}


	/**
	 * This builds the reply for the operation. The reply is always just the value true, because
	 * failures are thrown before this point. An unknown iopcion gives null.
	 */
	private Result convertStructResult(CenOpeConfTurnoData rs, int iopcion)
		throws InvalidResult
	{
		switch (iopcion)
		{
			case 0:
					CenOpeConfTurnoInsResultDOMImpl rsa = new CenOpeConfTurnoInsResultDOMImpl();
					ICenOpeConfTurnoInsResult.Set salida = new ICenOpeConfTurnoInsResult.Set();
					salida.setValue(true);
					rsa.setSet(salida);
					return rsa;
			case 1:
					CenOpeConfTurnoDelResultDOMImpl rsb = new CenOpeConfTurnoDelResultDOMImpl();
					ICenOpeConfTurnoDelResult.Set salida_ = new ICenOpeConfTurnoDelResult.Set();
					salida_.setValue(true);
					rsb.setSet(salida_);
					return rsb;
			case 2:
					CenOpeConfTurnoUpdateResultDOMImpl rsu = new CenOpeConfTurnoUpdateResultDOMImpl();
					ICenOpeConfTurnoUpdateResult.Set salida2 = new ICenOpeConfTurnoUpdateResult.Set();
					salida2.setValue(true);
					rsu.setSet(salida2);
					return rsu;
			default:
					break;
		}
		return null;
	}


	// Duplica las comillas simples para poder usar el valor dentro de un literal SQL
	private static String escapeSql(String value)
	{
		// A null value stays null. A value such as a'b becomes a''b.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

}
