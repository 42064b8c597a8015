package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.helper.CenShpFechasBalancesHelper;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCabeceras;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcDatosMaestros;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcTablaRelacion;
import com.cydenex.ocen.shp.servlets.gc.ICenShpGcManagementDatosMaestrosRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpGcGestionDatosMaestros implements Service
{
	public String toString ()
	{ return ObjectAnalyzer.toString (this, false, true); }

	public Result execute (Request request) throws Exception
	{
		// result document
		Result rs = new ResultDOMImpl();
		
		_log.trace ("BEGIN CenShpGcGestionDatosMaestros");
		
		Pool dbPool   = null;
		Connection conn = null;
		
		ICenShpGcManagementDatosMaestrosRequest rq = (ICenShpGcManagementDatosMaestrosRequest) request;
		// Mandatory fields are checked before a pooled connection is taken, so an invalid request
		// never holds a connection.
		rq.validateMandatoryFields ();

		// extraemos datos de Security Data
		loadAttributes(rq);
		
		try
		{
			dbPool = Pool.getInstance();
			conn   = dbPool.getConnection (CenShpShared.DB, this.getClass().getName());
			// Autocommit is turned off so that every row written for this request stays pending
			// until the commit or rollback below.
			conn.setAutoCommit (false);
			
			// carga las constantes de base de datos
			loadCtes (conn, _errorBundle);
			
			// Updates run first, then deletes, then inserts, all on one connection. The single
			// commit below makes the three lists one unit: any exception rolls all of them back
			// together.
			updateDatosMaestros (conn, rq.getUpdateList());
			deleteDatosMaestros (conn, rq.getDeleteList());
			addDatosMaestros    (conn, rq.getNewList());
			
			_log.trace ("commit");
			conn.commit ();
		}
		catch (Exception e)
		{
			_log.error (e.toString ());
			try
			{
				_log.trace ("rollback");
				conn.rollback ();
			}
			catch (Exception e2)
			{
			    _log.error (e2.toString ());
			}
			
			// The original exception is rethrown after the rollback, so the caller sees the
			// failure. The empty result document is returned only on success.
			throw e;
		}
		finally
		{
			// The connection goes back to the pool on both the success and the failure paths.
			dbPool.freeConnection (CenShpShared.DB, this.getClass().getName(), conn);
			conn = null;
		}
		
		_log.trace ("END CenShpGcGestionDatosMaestros");
		return rs;
	}
	
	/** 
	 * Carga las constantes de la Base de Datos.
	 * 
	 * @param conn 	conexion con la base de datos
	 * @param errorBundle 	resource bundle de errores
	 * @throws BusinessRuleException 	excepcion de negocio
	 */
	public void loadCtes (Connection conn, ResourceBundle errorBundle) throws BusinessRuleException
	{
		try
		{
			// extraemos el tipo de contrato
			cteTipoContrato = CenShpShared.getGlobalCteString (conn, "SHP_GC_IDENT_TIPO_CONTRATO", errorBundle);
			_log.trace ("_CTE_TIPO_CONTRATO =" + cteTipoContrato +";");
			cteTipoPuntoConexion = CenShpShared.getGlobalCteString (conn, "SHP_GC_IDENT_TIPO_PUNTO_CONEXION", _errorBundle);
			_log.trace ("_CTE_TIPO_PUNTO_CONEXION =" + cteTipoPuntoConexion +";");
			cteCategoriaPccc = CenShpShared.getGlobalCteString (conn, "SHP_GC_CATEGORIA_PCCC", _errorBundle);
			_log.trace ("_CTE_CATEGORIA_PCCC =" + cteCategoriaPccc +";");
		}
		catch (SQLException e)
		{
			_log.trace ("Error (1) al cargar las constantes");
			// SQL and other failures map to the same business error, and the cause is logged only
			// as a trace line.
			throw new BusinessRuleException (_errorBundle.getString ("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		}
		catch (Exception e)
		{
			_log.trace ("Error (2) al cargar las constantes");
			throw new BusinessRuleException (_errorBundle.getString ("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		}
		
		// comprobamos que las constantes se han cargado
		if (cteTipoContrato.equals("") || cteTipoPuntoConexion.equals("") || cteCategoriaPccc.equals(""))
		{
			_log.trace ("Error (3) al cargar las constantes");
			throw new BusinessRuleException (_errorBundle.getString ("ErrorLoadCtes"), CenShpShared.ERROR_CODE);
		}
	}
	
	/**
	 * Inserts each non-null entry of the new list. Every new master record gets its own freshly
	 * inserted header row.
	 */
	private void addDatosMaestros(Connection conn, ICenShpGcManagementDatosMaestrosRequest.NewList newData) throws Exception
	{
		CenshpGcDatosMaestros shpDatosMaestros 					= null;
		ICenShpGcManagementDatosMaestrosRequest.NewList.New dataNew = null;
		String strFecha = "";
		
		
		_log.trace ("BEGIN addDatosMaestros");
		
		// obtenemos el numero de registros a insertar
		int intDatosMaestrosListCount = newData.getNewCount();	
			
		for (int i = 0; i < intDatosMaestrosListCount; i++)
		{
			// cargo los datos de new data
			dataNew = newData.getNew(i);
			
			// Null entries in the list are skipped without error.
			if (dataNew != null)
			{
				shpDatosMaestros = new CenshpGcDatosMaestros ();
				shpDatosMaestros.newId (conn);
				
				// incluimos la entidad cabeceras
				long lonIdGcCabeceras = addCabeceras (conn);
				
				// indicamos la cabecera
				shpDatosMaestros.setIdGcCabeceras (lonIdGcCabeceras);
				
				shpDatosMaestros.setFecHorActExtended (new Date (new java.util.Date().getTime()));
				shpDatosMaestros.setCodigo					(dataNew.getCodigo());
				shpDatosMaestros.setCategoria(dataNew.getCategoria());
				shpDatosMaestros.setDescripcion(dataNew.getDescripcion());
				shpDatosMaestros.setRazonSocial(dataNew.getRazonSocial());
				shpDatosMaestros.setNombreComercial(dataNew.getNombreComercial());
				shpDatosMaestros.setOperador(dataNew.getOperador());
				shpDatosMaestros.setAdministrador(dataNew.getAdministrador());
				shpDatosMaestros.setPropietario(dataNew.getPropietario());
				
				shpDatosMaestros.setInfraestSalida(dataNew.getInfraSalida());
				shpDatosMaestros.setInfraestEntrada(dataNew.getInfraEntrada());
				shpDatosMaestros.setPunto(dataNew.getPunto());
				
				shpDatosMaestros.setCapacidad(dataNew.getCapacidad());
				shpDatosMaestros.setPais(dataNew.getPais());
				shpDatosMaestros.setPuerto(dataNew.getPuerto());
				shpDatosMaestros.setPcs(dataNew.getPcs());
				shpDatosMaestros.setTipo(dataNew.getTipo());
				
				strFecha = dataNew.getFechaInicial();
				if (strFecha != null)
				{
					// Date.valueOf accepts only the yyyy-[m]m-[d]d form. Any other text throws
					// IllegalArgumentException and rolls back the whole request. A null value
					// leaves the field unset.
					shpDatosMaestros.setFechaInicial (Date.valueOf(strFecha));
				}
				strFecha = dataNew.getFechaFinal();
				if (strFecha != null)
				{
					shpDatosMaestros.setFechaFinal (Date.valueOf(strFecha));
				}
				
				shpDatosMaestros.setFecHorCreacionExtended (new Date (new java.util.Date().getTime()));
				// The user id is stored in its string form.
				shpDatosMaestros.setCodUsuarioAct (String.valueOf (_userId));
				shpDatosMaestros.setProgramaAct(this.getClass().getName());
				
				if (!shpDatosMaestros.insert (conn))
					throw new Exception (_errorBundle.getString ("errInsertRegister"));
				
				String strTipo = "";
				String strDate = "";
				String strPunto = "";
				String strWhere = "";
				String strId = "";
				
				strTipo = shpDatosMaestros.getTipo();
				
				//Si el tipo de dato maestro es contrato actualizamos la fecha de actualización de los reportes
				if(strTipo.equals(cteTipoContrato))
				{
					//Obtenemos la fecha ya formateada para actualizar los reportes
					SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd");
					strDate = formatSimpleDate.format(shpDatosMaestros.getFechaInicial());
					
					//Actualizamos la fecha en las tablas de la estructura de datos
					CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_PLANTA, _errorBundle), 1, strDate);
					CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_TRANSPORTE, _errorBundle), 1, strDate);
					CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_INF_DIARIO, _errorBundle), 1, strDate);
					
					//Obtenemos el punto del contrato
					strPunto = shpDatosMaestros.getPunto();
					// Finds the first master record with the PCCC category and the
					// connection-point type. Its id, as a string, is compared with the contract's
					// punto value.
					strWhere = "CATEGORIA='"+ cteCategoriaPccc+"'" + " AND TIPO ='"+ cteTipoPuntoConexion+"'";
					Vector vPuntosSistema = CenshpGcDatosMaestros.search(conn, strWhere, null);
					CenshpGcDatosMaestros pDatos = null;
					pDatos = vPuntosSistema.isEmpty() ? null : (CenshpGcDatosMaestros) vPuntosSistema.get(0);
					if (pDatos != null)
					{
						strId = Long.toString (pDatos.getIdGcDatosMaestros());
					}
					
					//Si el punto es un punto de conexión con el sistema gasista actualizamos los reportes de contrato
					if (!strId.equals("") && strId.equals(strPunto))
					{
						CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_CONTRATO, _errorBundle), 1, strDate);
					}
				}
			}
		}
		
		_log.trace ("END addDatosMaestros");
	}

	
	/**
	 * Applies each update by id. A missing id raises errRegisterNotFound and rolls back
	 * everything, including earlier items.
	 */
	private void updateDatosMaestros(Connection conn, ICenShpGcManagementDatosMaestrosRequest.UpdateList updateData) throws Exception
	{
		long lonNId = 0;
		String strFecha = "";
		String strFechaAnt = "";
		Date dFechaAnt = null;
		SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
		String strCodigoAnt = "";
		
		CenshpGcDatosMaestros shpDatosMaestros = null;
		
		
		_log.trace ("BEGIN updateDatosMaestros");
		
		// obtenemos el numero de registros a modificar
		int intDataListCount = updateData.getUpdateCount();		
			
		for (int i = 0; i < intDataListCount; i++)
		{
			shpDatosMaestros = new CenshpGcDatosMaestros();
			ICenShpGcManagementDatosMaestrosRequest.UpdateList.Update dataUpdate = updateData.getUpdate(i);
			lonNId = dataUpdate.getIdGcDatosMaestros();
			
			shpDatosMaestros = CenshpGcDatosMaestros.read (conn, lonNId);
			
			if (shpDatosMaestros != null)
			{
				//Como las relaciones de los codigos de los clientes se hacen por codigo tenemos que tener almacenado el codigo antiguo para obtener los y actualizarlos con el nuevo.
				strCodigoAnt = shpDatosMaestros.getCodigo();
				dFechaAnt = null;
				strFechaAnt = "";
				
				//Primero hay que guardar cual era la fecha anterior por que si el tipo de dato maestro es un contrato entonces habra que actualizar todos los reportes desde la fecha mas antigua.
				if (!shpDatosMaestros.isNullFechaInicial())
				{
					dFechaAnt = shpDatosMaestros.getFechaInicial();
					strFechaAnt = dat.format(dFechaAnt);
				}
				
				
				shpDatosMaestros.setCodigo					(dataUpdate.getCodigo());
				shpDatosMaestros.setCategoria(dataUpdate.getCategoria());
				shpDatosMaestros.setDescripcion(dataUpdate.getDescripcion());
				shpDatosMaestros.setRazonSocial(dataUpdate.getRazonSocial());
				shpDatosMaestros.setNombreComercial(dataUpdate.getNombreComercial());
				shpDatosMaestros.setOperador(dataUpdate.getOperador());
				shpDatosMaestros.setAdministrador(dataUpdate.getAdministrador());
				shpDatosMaestros.setPropietario(dataUpdate.getPropietario());
				
				shpDatosMaestros.setInfraestSalida(dataUpdate.getInfraSalida());
				shpDatosMaestros.setInfraestEntrada(dataUpdate.getInfraEntrada());
				shpDatosMaestros.setPunto(dataUpdate.getPunto());
				
				shpDatosMaestros.setCapacidad(dataUpdate.getCapacidad());
				shpDatosMaestros.setPais(dataUpdate.getPais());
				shpDatosMaestros.setPuerto(dataUpdate.getPuerto());
				// The type is never taken from the request, so the type checks below use the
				// stored type.
				shpDatosMaestros.setPcs(dataUpdate.getPcs());
				
				strFecha = dataUpdate.getFechaInicial();
				if (strFecha != null)
				{
					shpDatosMaestros.setFechaInicial (Date.valueOf(strFecha));
				}
				strFecha = dataUpdate.getFechaFinal();
				if (strFecha != null)
				{
					shpDatosMaestros.setFechaFinal (Date.valueOf(strFecha));
				}
				
				shpDatosMaestros.setFecHorActExtended (new Date (new java.util.Date().getTime()));
				// The lock value comes from the request, not from the row just read. If update
				// returns false, ErrorModifyRegister is thrown and the request is rolled back.
				shpDatosMaestros.setOptimistLock (dataUpdate.getOptimistLock());
				shpDatosMaestros.setCodUsuarioAct (String.valueOf (_userId));
				
				if (!shpDatosMaestros.update (conn))
					throw new Exception (_errorBundle.getString ("ErrorModifyRegister"));
				
				String strTipo = "";
				String strDate = "";
				String strPunto = "";
				String strWhere = "";
				String strId = "";
				Date dDate = null;
				
				strTipo = shpDatosMaestros.getTipo();
				
				//Si el tipo de dato maestro es contrato actualizamos la fecha de actualización de los reportes
				if(strTipo.equals(cteTipoContrato))
				{
					//Ahora hay que comprobar cual era la fecha más antigua de la anterior y la nueva fecha para saber desde cuando habra que actualizar los reportes.
					//La fecha más antigua sera desde la que se habra que actualizar los informes
					if (!shpDatosMaestros.isNullFechaInicial())
					{
						dDate = shpDatosMaestros.getFechaInicial();
						strDate = dat.format(dDate);
					}
					// The earlier of the old and the new start dates wins. For example, with the
					// old start on the 10th and the new start on the 20th of the same month, the
					// reports are refreshed from the 10th.
					if (dFechaAnt != null && (dDate == null || dFechaAnt.before(dDate)))
					{
						strDate = strFechaAnt;
					}
					
					//Actualizamos la fecha en las tablas de la estructura de datos
					CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_PLANTA, _errorBundle), 1, strDate);
					CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_TRANSPORTE, _errorBundle), 1, strDate);
					CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_INF_DIARIO, _errorBundle), 1, strDate);
					
					//Obtenemos el punto del contrato
					strPunto = shpDatosMaestros.getPunto();
					strWhere = "CATEGORIA='"+ cteCategoriaPccc+"'" + " AND TIPO ='"+ cteTipoPuntoConexion+"'";
					Vector vPuntosSistema = CenshpGcDatosMaestros.search(conn, strWhere, null);
					CenshpGcDatosMaestros pDatos = null;
					pDatos = vPuntosSistema.isEmpty() ? null : (CenshpGcDatosMaestros) vPuntosSistema.get(0);
					if (pDatos != null)
					{
						strId = Long.toString (pDatos.getIdGcDatosMaestros());
					}
					
					//Si el punto es un punto de conexión con el sistema gasista actualizamos los reportes de contrato
					if (!strId.equals("") && strId.equals(strPunto))
					{
						CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_CONTRATO, _errorBundle), 1, strDate);
					}
				}
				
				//Actualizamos la tabla relacion
				_log.trace("Actualizamos la tabla relacion");
				
				String strTipoCli = CenShpShared.getGlobalCteString (conn, "SHP_GC_IDENT_TIPO_CLIENTE", _errorBundle);
				String strTipoBuq = CenShpShared.getGlobalCteString (conn, "SHP_GC_IDENT_TIPO_BUQUE", _errorBundle);
				// Relation rows still carry the previous code. They are rewritten to the new code
				// so that the links follow the renamed record.
				if (shpDatosMaestros.getTipo().equals(strTipoCli) || shpDatosMaestros.getTipo().equals(strTipoBuq))
				{
					// Quotes in the old code and in the type constants are doubled, because they
					// are embedded in the SQL literal.
					Vector vTablaRelacion = CenshpGcTablaRelacion.search(conn, "CODIGO_EXTERNO = '" + escapeSqlLiteral (strCodigoAnt) + "' AND TIPO_ENTIDAD IN('" + escapeSqlLiteral (CenShpShared.getGlobalCteString (conn, "SHP_GC_IDENT_TIPO_CLIENTE", _errorBundle)) + "', '" +
																				 escapeSqlLiteral (CenShpShared.getGlobalCteString (conn, "SHP_GC_IDENT_TIPO_BUQUE", _errorBundle)) + "')", "");
					for (int j=0; j<vTablaRelacion.size(); j++)
					{
						CenshpGcTablaRelacion tablaRelacion = (CenshpGcTablaRelacion) vTablaRelacion.get(j);
						tablaRelacion.setCodigoExterno(dataUpdate.getCodigo());
						tablaRelacion.update(conn);
					}
				}
			}
			else
			{
				_log.error (_errorBundle.getString ("errRegisterNotFound"));
				throw new BusinessRuleException (_errorBundle.getString ("errRegisterNotFound"), CenShpShared.ERROR_CODE);
			}
		}	
		
		_log.trace ("END updateParameters");
	}

	
	/**
	 * Removes each record by id. A missing id aborts and rolls back the whole request.
	 */
	private void deleteDatosMaestros(Connection conn, ICenShpGcManagementDatosMaestrosRequest.DeleteList deleteData) throws Exception
	{
		long lonNId = 0;
		String strTipo = "";
		String strDate = "";
		String strId = "";
		String strPunto = "";
		String strWhere = "";
		CenshpGcDatosMaestros shpDatosMaestros = null;
		
		_log.trace ("BEGIN deleteDatosMaestros");
		
		// obtenemos el numero de registros a borrar
		int intDataListCount = deleteData.getDeleteCount();			
			
		for (int i = 0; i < intDataListCount; i++)
		{
			shpDatosMaestros = new CenshpGcDatosMaestros();
			ICenShpGcManagementDatosMaestrosRequest.DeleteList.Delete dataDelete = deleteData.getDelete(i);
			
			lonNId = dataDelete.getIdGcDatosMaestros();
			
			shpDatosMaestros = CenshpGcDatosMaestros.read (conn, lonNId);
			
			if (shpDatosMaestros != null)
			{
				strTipo = shpDatosMaestros.getTipo();
				
				//Si el tipo de dato maestro es contrato actualizamos la fecha de actualización de los reportes
				if(strTipo.equals(cteTipoContrato))
				{
					//Obtenemos la fecha ya formateada para actualizar los reportes
					SimpleDateFormat formatSimpleDate = new SimpleDateFormat("yyyy-MM-dd");
					// The stored start date and punto are read before the row is deleted, because
					// the refresh needs them.
					strDate = formatSimpleDate.format(shpDatosMaestros.getFechaInicial());
					
					//Actualizamos la fecha en las tablas de la estructura de datos
					CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_PLANTA, _errorBundle), 1, strDate);
					CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_TRANSPORTE, _errorBundle), 1, strDate);
					CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_INF_DIARIO, _errorBundle), 1, strDate);
					
					//Obtenemos el punto del contrato
					strPunto = shpDatosMaestros.getPunto();
					strWhere = "CATEGORIA='"+ cteCategoriaPccc+"'" + " AND TIPO ='"+ cteTipoPuntoConexion+"'";
					Vector vPuntosSistema = CenshpGcDatosMaestros.search(conn, strWhere, null);
					CenshpGcDatosMaestros pDatos = null;
					pDatos = vPuntosSistema.isEmpty() ? null : (CenshpGcDatosMaestros) vPuntosSistema.get(0);
					if (pDatos != null)
					{
						strId = Long.toString (pDatos.getIdGcDatosMaestros());
					}
					
					//Si el punto es un punto de conexión con el sistema gasista actualizamos los reportes de contrato
					if (!strId.equals("") && strId.equals(strPunto))
					{
						CenShpFechasBalancesHelper.updateDatesReports(conn, _errorBundle, CenShpShared.getGlobalCteString(conn, CenShpShared._CTE_TYPE_CONTRATO, _errorBundle), 1, strDate);
					}
				}
				
				shpDatosMaestros.delete (conn);
			}
			else
			{
				_log.error (_errorBundle.getString ("errRegisterNotFound"));
				throw new BusinessRuleException (_errorBundle.getString ("errRegisterNotFound"), CenShpShared.ERROR_CODE);
			}			
		}
		
		_log.trace ("END deleteDatosMaestros");
	}
	
	
	/**
	 * Inserts a header row and returns its new id for the master record to reference.
	 */
	private long addCabeceras (Connection conn) throws Exception
	{
		CenshpGcCabeceras shpCabeceras 				= null;
		long lonIdGcCabeceras= 0;
		
		_log.trace ("BEGIN addCabeceras");
		
		shpCabeceras = new CenshpGcCabeceras ();
		shpCabeceras.newId (conn);
		// Headers created by this service always carry envio id -1.
		shpCabeceras.setIdEnvio(-1L);
		shpCabeceras.setFecHorActExtended (new Date (new java.util.Date().getTime()));
		shpCabeceras.setFecHorCreacionExtended (new Date (new java.util.Date().getTime()));
		shpCabeceras.setCodUsuarioAct (String.valueOf (_userId));
		shpCabeceras.setProgramaAct(this.getClass().getName());
		
		if (!shpCabeceras.insert (conn))
			throw new Exception (_errorBundle.getString ("errInsertRegister"));
		
		lonIdGcCabeceras = shpCabeceras.getIdGcCabeceras();
		
		_log.trace ("END addCabeceras");
		
		return lonIdGcCabeceras;
	}
	
	
	private static String escapeSqlLiteral (String value)
	{
		// Each single quote becomes two, e.g. d'or becomes d''or. A null value is returned
		// unchanged.
		return (value == null) ? null : value.replaceAll ("'", "''");
	}
	
	
	/**
	 * Stores the user id for the audit fields and picks the error bundle from the request's
	 * language and country. It runs before the try block, because every later error message is
	 * read from that bundle.
	 */
	private void loadAttributes (ICenShpGcManagementDatosMaestrosRequest rq) throws InvalidRequest
	{
		// variables
		String language = null;
		String country = null;
		
		// carga los datos de security data
		_userId = rq.getUser().getId();
		country = rq.getCountry().getCountryCode();
		language = rq.getLanguage().getLanguageCode();
		
		// establece el resourceBundle
		_errorBundle = ResourceBundle.getBundle ("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(language, country));
	}
	
	// PRIVATE ATTRIBUTES
	private final static Log _log = Log.getInstance();
	
	// constantes
	private static String              cteTipoContrato            = "";
	/**
	 * These constants are static, so they are shared by all instances and overwritten by loadCtes
	 * on every execute.
	 */
	private static String              cteTipoPuntoConexion       = "";
	private static String              cteCategoriaPccc           = "";
	
	// private attributes
	private long _userId = 0;
	private ResourceBundle _errorBundle = null;
}
