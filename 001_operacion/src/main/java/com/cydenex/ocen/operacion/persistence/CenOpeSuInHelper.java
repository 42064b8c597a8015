package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeSuInAltaComentarioRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSuInCambEstadoRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSuInDelIncidenciaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSuInModIncidenciaRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import com.cydenex.ocen.util.bundle.CenResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Title: CenOpeSuInHelper.java<br>
 *
 * Description: This class expose the methods to insert a new incidence
 */

public class CenOpeSuInHelper
{

	  public  static final long ID_STARTED = 1;
	  public  static final long ID_FINIHSHD = 2;
	  public  static final long ID_VALIDATE = 3;
	  /**
	   * Each Java pattern is paired with the Oracle TO_DATE mask that follows it, and each pair
	   * must change together. With "dd/MM/yyyy HH:mm" the literal is cut to the minute, so seconds
	   * never take part in these comparisons.
	   */
	  private static final String sDATE_FORMAT = "dd/MM/yyyy HH:mm";
	  private static final String sDATE_FORMAT_SQL= 					"DD/MM/YYYY HH24:mi";
	  private static final String sVAL_DATE_FORMAT = "dd/MM/yyyy";
	  private static final String sVAL_DATE_FORMAT_SQL= 					"DD/MM/YYYY";
	  /**
		 * Constante para el código de nodo asociado.
		 */
		private	static final String	sCODNODOASOCIADO = "COD_NODO_ASOCIADO";

		/**
		 * Constante para el identificador de estado
		 */
		private	static final String	sIDSUINESTADO = "ID_SUIN_ESTADO";
	  
	  /**
		 * Modifica la incidencia seleccionada
		 * 
		 * @param incidencia
		 * @return el identificador de la incidencia modificada.
		 * @throws SQLException, BusinessRuleException, GcqsQuerySystemException
		 */
		public long modifyIncidencia(CenOpeRqHeaderData header,
				ICenOpeSuInModIncidenciaRequest.IncidenciaList.IncidenciaReg incidencia)
				throws SQLException, BusinessRuleException,
				GcqsQuerySystemException, InvalidRequest,
				GcgcCorruptedRegisterException {
			// Both checks run before the row is read. A change on a day that is already validated,
			// or one that overlaps another incidence, is rejected without touching the table.
			isDateValidated(header.getConn(), header, incidencia.getCodNodoAsociado(), 
								incidencia.getFecHorIniTs(), header.getErrBundle());

			existsIncidence(header.getConn(), incidencia.getCodNodoAsociado(), 
								incidencia.getFecHorIniTs(), 
								incidencia.getFecHorFinTs(), incidencia.getCodMotivo(), 
								(Long.valueOf(0L).equals(incidencia.getIdToller()) ? null : incidencia.getIdToller()), incidencia.getIdSuinIncidencias(), header.getErrBundle());
			
			// The incoming id is replaced by the id of the row actually read. An id of 0
			// afterwards means the read found nothing.
			long lIdSuinIncidencia = 0;
			CenopeSuinIncidencias suInIncidenciaDb = new CenopeSuinIncidencias();

			// Buscamos la incidencia:
			lIdSuinIncidencia = incidencia.getIdSuinIncidencias();
		
			suInIncidenciaDb = CenopeSuinIncidencias.read(
					header.getConn(), lIdSuinIncidencia);

			lIdSuinIncidencia = suInIncidenciaDb == null ? 0 : suInIncidenciaDb.getIdSuinIncidencias();

			// Si el id de la incidencia leída sigue a 0 devolvemos una excepción.
			if (lIdSuinIncidencia == 0) {
				Object[] errores = { "UPDATE", "CENOPE_SUIN_INCIDENCIAS" };
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle())
								.getString("CantMakeTheActionInTable", errores),
						-100);
			}
			
			// Preparamos los datos:
			suInIncidenciaDb.setCodUsuarioAct(new String("")
					+ header.getUser().getId());
			suInIncidenciaDb.setFecHorActExtended(CenOpeComunHelper
					.getSystemDate(header));
			// The lock value comes from the request rather than from the row just read. This means
			// the value the caller holds is the one passed to update().
			suInIncidenciaDb.setOptimistLock(incidencia
					.getOptimistLock());

			suInIncidenciaDb.setCodNodoAsociado(incidencia
					.getCodNodoAsociado());
			suInIncidenciaDb.setFecHorIniTs(new Timestamp(incidencia
					.getFecHorIniTs().getTime()));
			if (incidencia.getFecHorFinTs() == null)
				suInIncidenciaDb.setNullFecHorFinTs();
			else
				suInIncidenciaDb.setFecHorFinTs(new Timestamp(incidencia
					.getFecHorFinTs().getTime()));

			suInIncidenciaDb.setCodUsuario(incidencia.getCodUsuario());

			long lIdToller = incidencia.getIdToller();
			
			// Si el valor está a 0, añadir a NULL el campo a la tabla.
			if (lIdToller == 0) {
				// An id of 0 from the request means "no toller", and it is stored as NULL rather
				// than as 0.
				suInIncidenciaDb.setNullIdToller();
			} else {
				suInIncidenciaDb.setIdToller(lIdToller);
			}

			suInIncidenciaDb.setCodMotivo(incidencia.getCodMotivo());

			
				// 0.0 is treated as "no value" and stored as NULL. A real zero therefore cannot be
				// saved through this method.
				double dNumValor = incidencia.getNumValor();
				if(dNumValor==0.0) {
                suInIncidenciaDb.setNullNumValor();
            } else {
                suInIncidenciaDb.setNumValor(dNumValor);
            }
			
			suInIncidenciaDb.setDesComentario(incidencia.getDesComentario());
			suInIncidenciaDb.setIndFacturacion(incidencia.getIndFacturacion());

			// Realizamos la consulta: 
			if (suInIncidenciaDb.update(header.getConn())) {
				lIdSuinIncidencia = suInIncidenciaDb.getIdSuinIncidencias();
			}else {

				Object[] errores = { "UPDATE", "CENOPE_PADI_COMENT_HF" };
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle())
								.getString("CantMakeTheActionInTable", errores),
						-100);
			}

			return lIdSuinIncidencia;
		}
		/**
		 * Inserta en el histórico de la incidencia la modificación de estado.
		 * 
		 * @param header
		 * @param incidencia
		 * @return true
		 */
		public static boolean insertRegisterEventLog(CenOpeRqHeaderData header,
				ICenOpeSuInCambEstadoRequest.IncidenciaList.IncidenciaReg incidencia) throws SQLException,
				BusinessRuleException, GcqsQuerySystemException, InvalidRequest {
			long lIdSuinIncidencia = 0;
			long lIdSuinEstado = 0;
			boolean bIndRelatorio = false;
			String sCodNodoAsociado = "";
			String sWhere = "";
			StringBuffer sComentario = new StringBuffer();

			// Vector con todos los registros encontrados según los parámetros de búsqueda.
			Vector vEstados = null;
			int numEstados = 0;

			// Objetos de base de datos:
			CenopeSuinConfigEstados configEstadosDb = null;
			CenopeSuinEstados estadosDb = null;

			// Hora actual.
			Date dFecHorAct = CenOpeComunHelper.getSystemDate(header);

			CenopeSuinIncidencias suInIncidenciaDb = new CenopeSuinIncidencias();

			// Leemos la incidencia:
			lIdSuinIncidencia = incidencia.getIdSuinIncidencias();

			suInIncidenciaDb = CenopeSuinIncidencias.read(header.getConn(),
					lIdSuinIncidencia);

			// Si la incidencia se ha leído correctamente:
			lIdSuinIncidencia = suInIncidenciaDb == null ? 0 : suInIncidenciaDb.getIdSuinIncidencias();
			if (lIdSuinIncidencia == 0) {

				Object[] errores = { "INSERT", "CENOPE_RELA_APUNTES" };
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle())
								.getString("CantMakeTheActionInTable", errores),
						-100);
			}

			// Código de nodo.
			sCodNodoAsociado = suInIncidenciaDb.getCodNodoAsociado();

			// Leemos los datos de estado.
			lIdSuinEstado = incidencia.getIdSuinEstado();
			// The state comes from the request while the node comes from the stored incidence.
			sWhere = sCODNODOASOCIADO + " = " + "'" + escapeSqlLiteral(sCodNodoAsociado) + "'"
					+ " AND " + sIDSUINESTADO + " = " + lIdSuinEstado;

			// Realizamos la búsqueda.
			vEstados = CenopeSuinConfigEstados.search(header.getConn(), sWhere,
					"");

			// Si el vector no es nulo.
			if (vEstados != null) {

				numEstados = vEstados.size();

				if (numEstados > 0) {

					// Only the first matching configuration row decides whether history is
					// written.
					configEstadosDb = (CenopeSuinConfigEstados) vEstados
							.elementAt(0);

					bIndRelatorio = configEstadosDb.getIndRelatorio();

					if (bIndRelatorio) {
						// Creamos el objeto apunte para la base de datos e insertamos
						// en HISTÓRICOS.
						CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();

						relaApuntes.setCodTipoApunte(new String("SI"));
						relaApuntes.setCodInstalacion(suInIncidenciaDb
								.getCodNodoAsociado());
						relaApuntes.setIdRelaEstados(9);

						relaApuntes.setNullFecHorFin();
						relaApuntes.setFecHorIniExtended(dFecHorAct);
						relaApuntes.setCodUsuario(incidencia.getCodUsuario());
						relaApuntes.setFecHorApunte(dFecHorAct);

						estadosDb = CenopeSuinEstados.read(header.getConn(),
								lIdSuinEstado);

						sComentario
								.append(((CenOpeResourceBundle) header
										.getErrBundle()).getString("Code"));
						sComentario.append(suInIncidenciaDb.getCodSuinUsu()
								+ ". ");
						sComentario
								.append(((CenOpeResourceBundle) header
										.getErrBundle()).getString("Status")
										+ ": ");
						sComentario.append(estadosDb.getDesEstado() + ". ");
						sComentario
								.append(((CenOpeResourceBundle) header
										.getErrBundle()).getString("Commentary")
										+ ": ");
						sComentario.append(suInIncidenciaDb.getDesComentario()
								+ ".");

						relaApuntes.setDesApunte(sComentario.toString());
						relaApuntes.setIdApunteAux(lIdSuinIncidencia);

						// Llamada al método que inserta el registro histórico.
						// Nota: el método no debe validar los campos.
						CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
						relaHelper.insertRelaApuntes(header, relaApuntes);
					}
				}
			}
			// The result is true whether or not a history entry was written. Callers cannot tell
			// the two cases apart.
			return true;
		}
		
		/**
		 * Inserta en HISTORICO el apunte de la incidencia.
		 * 
		 * @param header
		 * @param dataIn
		 */
		public static boolean insertRegisterEventLog(
				CenRqHeaderData header, CenopeSuinIncidencias dataIn)
				throws SQLException, BusinessRuleException,
				GcqsQuerySystemException {

			boolean lb_rc = false;
			StringBuffer where = new StringBuffer();

			where.append(sCODNODOASOCIADO + " = '"
					+ escapeSqlLiteral(dataIn.getCodNodoAsociado()) + "'");
			where.append(" AND ");
			where.append(sIDSUINESTADO + " = "
					+ dataIn.getIdSuinEstado());

			StringBuffer sort = new StringBuffer("");

			// Only the first configuration row for the node and state is used. Any further rows
			// are ignored.
			Vector vEstados = CenopeSuinConfigEstados.search(header.getConn(),
					where.toString(), sort.toString());

			// Si el vector no es nulo.
			if (vEstados != null && vEstados.size() > 0) {
				CenopeSuinConfigEstados configEstadosDb = (CenopeSuinConfigEstados) vEstados
						.elementAt(0);

				if (configEstadosDb.getIndRelatorio()) {

					// Creamos el objeto apunte para la base de datos e insertamos
					// en HISTÓRICOS.
					CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();

					relaApuntes.setCodUsuarioAct(dataIn.getCodUsuarioAct());
					relaApuntes.setFecHorAct(dataIn.getFecHorAct());

					relaApuntes.setCodTipoApunte(new String("SI"));
					relaApuntes.setCodInstalacion(dataIn
							.getCodNodoAsociado());
					relaApuntes.setIdRelaEstados(9);
					
					relaApuntes.setNullFecHorFin();
					relaApuntes.setFecHorIniExtended(dataIn.getFecHorAct());
					relaApuntes.setCodUsuario(dataIn.getCodSuinUsu());
					relaApuntes.setFecHorApunte(dataIn.getFecHorAct());

					CenopeSuinEstados estadosDb = CenopeSuinEstados.read(header
							.getConn(), dataIn.getIdSuinEstado());

					StringBuffer desComentario = new StringBuffer();

					desComentario.append(((CenOpeResourceBundle) header
							.getErrBundle()).getString("Code")
							+ ":");
					desComentario.append(dataIn.getCodSuinUsu() + ". ");
					desComentario.append(((CenOpeResourceBundle) header
							.getErrBundle()).getString("Status")
							+ ": ");
					desComentario.append(estadosDb.getDesEstado() + ". ");
					desComentario.append(((CenOpeResourceBundle) header
							.getErrBundle()).getString("Commentary")
							+ ": ");
					desComentario.append(dataIn.getDesComentario()
							+ ".");

					relaApuntes.setDesApunte(desComentario.toString());

					relaApuntes.setIdApunteAux(dataIn
							.getIdSuinIncidencias());

					// Llamada al método que inserta el registro histórico.
					// Nota: el método no debe validar los campos.
					CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();

					// insertRelaApuntes takes a CenOpeRqHeaderData, so one is built from the
					// fields of the generic header. It shares the same connection.
					CenOpeRqHeaderData cenopeHeader = new CenOpeRqHeaderData(
							header.getConn(), header.getUser(), header.getProfile(),
							header.getLanguage(), header.getCountry());

					if (relaHelper.insertRelaApuntes(cenopeHeader,
							relaApuntes) > 0) {
						lb_rc = true;
					}
				} else {
					lb_rc = true;
				}
			}

			return lb_rc;
		}

		/**
		 * Cambia el estado de la incidencia.
		 * <ul>
		 * <li>Actualiza CENOPE_SUIN_INCIDENCIAS</li>
		 * <li>Inserta CENOPE_SUIN_COMENTARIOS</li>
		 * <li>Inserta CENOPE_SUIN_REL_EST_INC</li>
		 * <li>Si CENOPE_SUIN_CONFIG_ESTADOS.IND_RELATORIO='Y' inserta CENOPE_RELA_APUNTES</li>
		 * </ul>
		 * 
		 * @param header
		 * @param dataInDB
		 * @param dataIn
		 */
		public static boolean cambEstadoIncidencia(CenRqHeaderData header,
				CenopeSuinIncidencias dataInDB, CenOpeSuInNewData dataIn)
				throws SQLException, BusinessRuleException,
				GcgcCorruptedRegisterException, GcqsQuerySystemException {

			// lb_rc stays false if any step fails. Only the first failing step sets the action and
			// table reported in the exception below.
			boolean lb_rc = false;
			String sAccion = null;
			String sTabla = null;
			String sMensaje = null;

			/* <<<<  Actualizar CENOPE_SUIN_INCIDENCIAS >>>> */

			dataInDB.setCodUsuarioAct(dataIn.getCodUsuarioAct());
			dataInDB
					.setFecHorActExtended(new Date(dataIn.getFecHorAct().getTime()));

			dataInDB.setIdSuinEstado(dataIn.getIdSuinEstado());
			if( dataIn.getIdProdValidacion() == 0) 
			{
				dataInDB.setNullIdProdValidacion();
			}
			else {
			dataInDB.setIdProdValidacion(dataIn.getIdProdValidacion());
			}
			// Steps are nested so that each one runs only after the previous succeeds. The
			// incidence is updated first, then the comment is inserted, then the state relation,
			// then the history entry.
			if (dataInDB.update(header.getConn())) {

				/* <<<<  Insertar CENOPE_SUIN_COMENTARIOS >>>> */

				CenopeSuinComentarios comentariosDb = new CenopeSuinComentarios();

				comentariosDb.setCodUsuarioAct(dataIn.getCodUsuarioAct());
				comentariosDb
						.setFecHorActExtended(new Date(dataIn.getFecHorAct().getTime()));

				comentariosDb.setIdSuinIncidencias(dataInDB
						.getIdSuinIncidencias());
				comentariosDb.setCodUsuarioComentario(dataIn.getCodUsuario());
				comentariosDb.setFecHorComentarioTs(new Timestamp(dataIn
						.getFecHorAct().getTime()));
				comentariosDb.setDesComentario(dataIn.getDesComentario());

				// newId() must run before insert(). The generated comment id is read just below to
				// link the state relation row to this comment.
				comentariosDb.newId(header.getConn());
				// Si se ha insertado comentario:
				if (comentariosDb.insert(header.getConn())) {

					/* <<<<  Insertar CENOPE_SUIN_REL_EST_INC >>>> */

					CenopeSuinRelEstInc relEstIncDb = new CenopeSuinRelEstInc();

					relEstIncDb.setCodUsuarioAct(dataIn.getCodUsuarioAct());
					relEstIncDb.setFecHorActExtended(new Date(dataIn
							.getFecHorAct().getTime()));

					relEstIncDb.setIdSuinIncidencias(dataInDB
							.getIdSuinIncidencias());
					relEstIncDb.setIdSuinEstado(dataIn.getIdSuinEstado());

					relEstIncDb.setFecHorEstadoTs(new Timestamp(dataIn
							.getFecHorAct().getTime()));
					relEstIncDb.setIdSuinComentarios(comentariosDb
							.getIdSuinComentarios());
					relEstIncDb.setCodUsuario(dataIn.getCodUsuario());

					// The relation row takes its id here. It also carries the comment id set
					// above, so the comment must exist first.
					relEstIncDb.newId(header.getConn());
					//Si se ha insertado en CENOPE_SUIN_REL_EST_INC:
					if (relEstIncDb.insert(header.getConn())) {

						/*<<<< Si CENOPE_SUIN_CONFIG_ESTADOS.IND_RELATORIO='Y' 
						 * inserta CENOPE_RELA_APUNTES >>>> */

						lb_rc = CenOpeSuInHelper.insertRegisterEventLog(header,
								dataInDB);

					} else {

						sAccion = "INSERT";
						sTabla = "CENOPE_SUIN_REL_EST_INC";
						sMensaje = "CantMakeTheActionInTable";
					}
				} else {
					sAccion = "INSERT";
					sTabla = "CENOPE_SUIN_COMENTARIOS";
					sMensaje = "CantMakeTheActionInTable";
				}
			} else {

				sAccion = "UPDATE";
				sTabla = "CENOPE_SUIN_INCIDENCIAS";
				sMensaje = "CantMakeTheActionInTable";
			}
			// The exception is thrown when the history step returns false as well as when an
			// insert or update fails.
			if (!lb_rc) {

				Object[] errores = { sAccion, sTabla };
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle())
								.getString(sMensaje, errores), -100);
			}

			return lb_rc;
		}

		/**
		 * Cambia el estado de la incidencia.
		 * 
		 * @param incidencia
		 * @return el identificador de la incidencia
		 * @throws SQLException
		 * @throws BusinessRuleException
		 * @throws GcqsQuerySystemException
		 * @throws InvalidRequest
		 * @throws GcgcCorruptedRegisterException
		 */
		public static long cambEstadoIncidencia(CenOpeRqHeaderData header,
				ICenOpeSuInCambEstadoRequest.IncidenciaList.IncidenciaReg incidencia) throws SQLException,
				BusinessRuleException, GcqsQuerySystemException,
				InvalidRequest, GcgcCorruptedRegisterException {

			// One timestamp is taken for the whole change. The incidence, the comment and the
			// state relation therefore all carry the same time.
			java.util.Date dFecHorAct = CenOpeComunHelper.getSystemDate(header);
			long lIdSuinIncidencia = 0;
			long lIdSuinComentarios = 0;

			CenopeSuinIncidencias suInIncidenciaDb = new CenopeSuinIncidencias();

			// Leemos la incidencia:
			lIdSuinIncidencia = incidencia.getIdSuinIncidencias();

			suInIncidenciaDb = CenopeSuinIncidencias.read(header.getConn(),
					lIdSuinIncidencia);

			// Si la incidencia se ha leído correctamente:
			lIdSuinIncidencia = suInIncidenciaDb == null ? 0 : suInIncidenciaDb.getIdSuinIncidencias();
			if (lIdSuinIncidencia == 0) {

				Object[] errores = { "UPDATE", "CENOPE_SUIN_INCIDENCIAS" };
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle())
								.getString("CantMakeTheActionInTable", errores),
						-100);
			}
			/*<<<< Actualizar CENOPE_SUIN_INCIDENCIAS >>>> */
			suInIncidenciaDb.setCodUsuarioAct(new String("")
					+ header.getUser().getId());
			suInIncidenciaDb.setFecHorActExtended(new Date(dFecHorAct
					.getTime()));
			suInIncidenciaDb.setOptimistLock(incidencia.getOptimistLock());

			suInIncidenciaDb.setIdSuinEstado(incidencia.getIdSuinEstado());
			suInIncidenciaDb.setCodUsuario(incidencia.getCodUsuario());

			// Realizamos la consulta
			if (suInIncidenciaDb.update(header.getConn())) {
				lIdSuinIncidencia = suInIncidenciaDb.getIdSuinIncidencias();
			} else {
				Object[] errores = { "UPDATE", "CENOPE_PADI_COMENT_HF" };
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle())
								.getString("CantMakeTheActionInTable", errores),
						-100);
			}
			
			/*<<<< Insertar CENOPE_SUIN_COMENTARIOS >>>> */
			CenopeSuinComentarios suInComentariosDb = new CenopeSuinComentarios();

			// Preparamos los datos:
			suInComentariosDb.setCodUsuarioAct(new String("")
					+ header.getUser().getId());
			suInComentariosDb.setFecHorActExtended(new Date(dFecHorAct
					.getTime()));
			suInComentariosDb.setIdSuinIncidencias(incidencia
					.getIdSuinIncidencias());
			suInComentariosDb
					.setCodUsuarioComentario(new String("") + incidencia.getCodUsuario());
			suInComentariosDb.setFecHorComentarioTs(new Timestamp(dFecHorAct.getTime()));
			suInComentariosDb.setDesComentario(incidencia.getDesComentario());

			// The id is generated before insert so the state relation below can point to this
			// comment.
			suInComentariosDb.newId(header.getConn());

			// Realizamos la consulta
			if (suInComentariosDb.insert(header.getConn())) {
				lIdSuinComentarios = suInComentariosDb.getIdSuinComentarios();
			} else {
				Object[] errores = { "INSERT", "CENOPE_SUIN_COMENTARIOS" };
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle())
								.getString("CantMakeTheActionInTable", errores),
						-100);
			}
			/*<<<< Insertar CENOPE_SUIN_REL_EST_INC >>>> */
			CenopeSuinRelEstInc suInRelEstIncDb = new CenopeSuinRelEstInc();

			// Preparamos los datos:
			suInRelEstIncDb.setCodUsuarioAct(new String("")
					+ header.getUser().getId());
			suInRelEstIncDb.setFecHorActExtended(new Date(dFecHorAct.getTime()));
			suInRelEstIncDb.setIdSuinIncidencias(incidencia
					.getIdSuinIncidencias());
			suInRelEstIncDb.setIdSuinEstado(incidencia.getIdSuinEstado());
			suInRelEstIncDb.setFecHorEstadoTs(new Timestamp(dFecHorAct.getTime()));
			// This links the state change to the comment just inserted. For that reason the
			// comment insert must come first.
			suInRelEstIncDb.setIdSuinComentarios(lIdSuinComentarios);
			suInRelEstIncDb.setCodUsuario(new String("")
					+ incidencia.getCodUsuario());

			suInRelEstIncDb.newId(header.getConn());

			// Realizamos la consulta: 
			if (!suInRelEstIncDb.insert(header.getConn())) {

				Object[] errores = { "INSERT", "CENOPE_SUIN_COMENTARIOS" };
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle())
								.getString("CantMakeTheActionInTable", errores),
						-100);
			}
			// This runs only after all three writes succeeded. Its result is always true, so it is
			// not checked.
			insertRegisterEventLog(header, incidencia);
			return lIdSuinIncidencia;
		}

		/**
		 * Borra la incidencia seleccionada.
		 * <ul>
		 * <li>Borrar CENOPE_SUIN_REL_EST_INC</li>
		 * <li>Borrar CENOPE_SUIN_COMENTARIOS</li>
		 * <li>Borrar CENOPE_SUIN_INCIDENCIAS</li>
		 * </ul>
		 * 
		 * @param incidencia
		 * @return el identificador de la incidencia borrada
		 */
		public static long deleteIncidence(CenOpeRqHeaderData header,
				ICenOpeSuInDelIncidenciaRequest.IncidenciaList.IncidenciaReg incidencia) throws SQLException,
				BusinessRuleException, GcqsQuerySystemException,
				InvalidRequest, GcgcCorruptedRegisterException {

			long lIdSuinIncidencia = 0;
			long lIdSuinEstado = 0;

			CenopeSuinIncidencias suInIncidenciaDb = new CenopeSuinIncidencias();

			//Leer la incidencia.
			lIdSuinIncidencia = incidencia.getIdSuinIncidencias();

			suInIncidenciaDb = CenopeSuinIncidencias.read(header.getConn(),
					lIdSuinIncidencia);

			// Si la incidencia se ha leído correctamente:
			lIdSuinIncidencia = suInIncidenciaDb == null ? 0 : suInIncidenciaDb.getIdSuinIncidencias();
			if (lIdSuinIncidencia == 0) {
				Object[] errores = { "DELETE", "CENOPE_SUIN_INCIDENCIAS" };
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle())
								.getString("CantMakeTheActionInTable", errores),
						-100);
			}

			// The state comes from the stored row, not from the request. A validated incidence
			// cannot be deleted.
			lIdSuinEstado = suInIncidenciaDb.getIdSuinEstado();
			// Si el estado es Validado no se puede borrar una incidencia.
			if (lIdSuinEstado == ID_VALIDATE) {
				Object[] errores = { "" };
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle())
								.getString("CantDeleteSupplyIncidVsState", errores),
						-100);
			}

			/*<<<< Borrar CENOPE_SUIN_REL_EST_INC >>>> */
			String sWhere = "ID_SUIN_INCIDENCIAS = " + lIdSuinIncidencia;
			// Vector con todos los registros de CENOPE_SUIN_REL_EST_INC
			// encontrados según los parámetros de búsqueda.
			Vector vResRel = CenopeSuinRelEstInc.search(header.getConn(),
					sWhere, "");

			// Si el vector no es nulo.
			if (vResRel != null && vResRel.size() > 0) {

				// State relations are deleted first, because they point to comments. Comments are
				// deleted next, because they point to the incidence. The incidence is deleted
				// last.
				for (int s = 0; s < vResRel.size(); s++) {
					CenopeSuinRelEstInc suInRelEstInc = (CenopeSuinRelEstInc) vResRel
							.elementAt(s);
					// Realizamos eliminación física de un registro de la tabla.
					if (!suInRelEstInc.delete(header.getConn())) {

						Object[] errores = { "DELETE", "CENOPE_PADI_COMENT_HF" };
						throw new BusinessRuleException(
								((CenOpeResourceBundle) header.getErrBundle())
										.getString("CantMakeTheActionInTable",
												errores), -100);
					}
				}
			}
			/*<<<< Borrar CENOPE_SUIN_COMENTARIOS >>>> */
			String sWhere2 = "ID_SUIN_INCIDENCIAS = " + lIdSuinIncidencia;
			// Vector con todos los registros de CENOPE_SUIN_COMENTARIOS
			// encontrados según los parámetros de búsqueda.
			Vector vResCom = CenopeSuinComentarios.search(header.getConn(),
					sWhere2, "");

			// Si el vector no es nulo.
			if (vResCom != null && vResCom.size() > 0) {

				for (int s = 0; s < vResCom.size(); s++) {
					CenopeSuinComentarios suInComentarios = (CenopeSuinComentarios) vResCom
							.elementAt(s);
					// Realizamos eliminación física de un registro de la tabla.
					if (!suInComentarios.delete(header.getConn())) {

						Object[] errores = { "DELETE", "CENOPE_PADI_COMENT_HF" };
						throw new BusinessRuleException(
								((CenOpeResourceBundle) header.getErrBundle())
										.getString("CantMakeTheActionInTable",
												errores), -100);
					}
				}
			}

			/*<<<< Borrar CENOPE_SUIN_INCIDENCIAS >>>> */
			// Realizar la actualización de datos.
			suInIncidenciaDb.setCodUsuarioAct(new String("")
					+ header.getUser().getId());
			// The audit fields and lock value are set on the row before delete().
			suInIncidenciaDb.setFecHorActExtended(CenOpeComunHelper
					.getSystemDate(header));
			suInIncidenciaDb.setOptimistLock(incidencia
					.getOptimistLock());

			// Realizamos eliminación física de un registro de la tabla.
			if (!suInIncidenciaDb.delete(header.getConn())) {

				Object[] errores = { "DELETE", "CENOPE_PADI_COMENT_HF" };
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle())
								.getString("CantMakeTheActionInTable", errores),
						-100);
			}

			return lIdSuinIncidencia;
		}

		/**
		 * Este método añade un observación a la tabla CENOPE_SUIN_COMENTARIOS.
		 * 
		 * @param header
		 * @param comentario
		 * @return long
		 */
		public static long altaComentario(CenOpeRqHeaderData header,
				ICenOpeSuInAltaComentarioRequest.ComentarioList.ComentarioReg comentario) throws SQLException,
				BusinessRuleException, GcqsQuerySystemException, InvalidRequest {

			long lIdSuinComentarios = 0;

			CenopeSuinComentarios suInComentariosDb = new CenopeSuinComentarios();

			// Preparamos los datos:
			suInComentariosDb.setCodUsuarioAct(new String("")
					+ header.getUser().getId());
			suInComentariosDb.setFecHorActExtended(CenOpeComunHelper
					.getSystemDate(header));
			suInComentariosDb.setIdSuinIncidencias(comentario
					.getIdSuinIncidencias());
			suInComentariosDb.setCodUsuarioComentario(comentario
					.getCodUsuComentario());
			suInComentariosDb
					.setFecHorComentarioTs(new Timestamp(comentario.getFecHorComentarioTs().getTime()));
			suInComentariosDb.setDesComentario(comentario
					.getDesComentario());

			// The comment time comes from the request, while the audit time comes from the system
			// clock.
			suInComentariosDb.newId(header.getConn());
			// Realizamos la consulta: 
			if (suInComentariosDb.insert(header.getConn())) {
				lIdSuinComentarios = suInComentariosDb.getIdSuinComentarios();
			} else {

				Object[] errores = { "INSERT", "CENOPE_SUIN_COMENTARIOS" };
				throw new BusinessRuleException(
						((CenOpeResourceBundle) header.getErrBundle())
								.getString("CantMakeTheActionInTable", errores),
						-100);
			}

			return lIdSuinComentarios;
		}
			  
	  /**
	   * Da de alta una nueva incidencia junto con su comentario inicial y su estado,
	   * y, si el estado lo requiere, el apunte en el histórico.
	   */
	  public boolean insertNewIncidence(	Connection conn, 
		  								    CenOpeRqHeaderData header,
		  								    CenOpeSuInNewData dataIn, 
		  								    CenOpeSuInNewOutData dataOut,
		  									ResourceBundle errorBundle) 
		  								    throws GcqsQuerySystemException, SQLException, InvalidResult, 
		  									BusinessRuleException {
		
		// The result is true once the incidence, its comment and its state relation are inserted,
		// whether or not a history entry is written for the state.
		boolean lb_rc = false;
		
		isDateValidated(conn, header, dataIn.getCodNodoAsociado(), 
								dataIn.getFecHorIniTs(), errorBundle);
		
		existsIncidence(conn, dataIn.getCodNodoAsociado(), 
							dataIn.getFecHorIniTs(), 
							dataIn.getFecHorFinTs(), dataIn.getCodMotivo(), 
							dataIn.getCodToller(), 0, errorBundle);
	    
	    String sCodUsuAct = new Long(header.getUser().getId()).toString();	    	    	
		
		java.util.Date dFecHorAct = CenOpeComunHelper.getSystemDate(header);  
					
		// Crear objeto y asignar las propiedades.
		// Actualizar la informacion de los datos de la incidencia
		CenopeSuinIncidencias incidenciaDB = new CenopeSuinIncidencias();
	   
		incidenciaDB.setCodUsuarioAct(sCodUsuAct);

		incidenciaDB.setFecHorActExtended(new Date(dFecHorAct.getTime()));
		
		incidenciaDB.setCodNodoAsociado(dataIn.getCodNodoAsociado());

		java.util.Date dtFecHorIniTs = dataIn.getFecHorIniTs();
		if (dtFecHorIniTs==null) {
            incidenciaDB.setNullFecHorIniTs();
        } else {
            incidenciaDB.setFecHorIniTs(new Timestamp(dtFecHorIniTs.getTime()));
        }
		java.util.Date dtFecHorFinTs = dataIn.getFecHorFinTs();
		if (dtFecHorFinTs==null) {
            incidenciaDB.setNullFecHorFinTs();
        } else {
            incidenciaDB.setFecHorFinTs(new Timestamp(dtFecHorFinTs.getTime()));
        }
		incidenciaDB.setCodUsuario(dataIn.getCodUsuario());
		
		Long lIdToller = dataIn.getCodToller();
		
		// Si el valor es nulo, añadir a NULL el campo a la tabla.
		if (lIdToller != null) {
			incidenciaDB.setIdToller(lIdToller);
		} else {
			incidenciaDB.setNullIdToller();
		}
		incidenciaDB.setCodMotivo(dataIn.getCodMotivo());

		double dNumValor = dataIn.getNumValor();
			if(dNumValor==0.0) {
            incidenciaDB.setNullNumValor();
        } else {
            incidenciaDB.setNumValor(dNumValor);
        }
		String sDesComentario = dataIn.getDesComentario();
		if (sDesComentario == null || sDesComentario.equals("")) {
            incidenciaDB.setNullDesComentario();
        } else {
            incidenciaDB.setDesComentario(sDesComentario);
        }
		incidenciaDB.setIndFacturacion(dataIn.isIndFacturacion());
		
		// Fecha de la solicitud.
		 java.util.Date dFecHorSolicitudTs = CenOpeComunHelper.getSystemDate(header);
		incidenciaDB.setFecHorSolicitudTs(new Timestamp(dFecHorSolicitudTs.getTime()));
		
		// A new incidence always starts in the started state, whatever the request holds.
		incidenciaDB.setIdSuinEstado(ID_STARTED); // Estado Comenzada.
		
		// The user-facing code is produced per node for "SUIN". It is also written into the
		// history text below.
		CenOpeCodUsuFactory codUsu = 
				CenOpeCodUsuFactory.getInstance();

			incidenciaDB.setCodSuinUsu(codUsu.getValue("SUIN", 
					dataIn.getCodNodoAsociado(),header));
		
		// newId() runs before insert so the comment and state relation can carry the new incidence
		// id.
		incidenciaDB.newId(conn);	 	
		//Si se ha insertado incidencia:
	    if(incidenciaDB.insert(conn)){
	    	CenopeSuinComentarios comentarioDB = new CenopeSuinComentarios();
	    	comentarioDB.setCodUsuarioAct(sCodUsuAct);	    	 
	    	comentarioDB.setFecHorActExtended(new Date(dFecHorAct.getTime()));
	    	comentarioDB.setIdSuinIncidencias(incidenciaDB.getIdSuinIncidencias());
	    	comentarioDB.setFecHorComentarioTs(new Timestamp(dFecHorSolicitudTs.getTime()));
	    	comentarioDB.setCodUsuarioComentario(dataIn.getCodUsuario());
	    	String sDesComentarioEst = errorBundle.getString("InsertSuin");
	    	comentarioDB.setDesComentario(sDesComentarioEst);
	    	comentarioDB.newId(conn);
	    	//Si se ha insertado comentario:
	    	if(comentarioDB.insert(conn)){
	    		// The state relation reuses the state just stored on the incidence and the id of
	    		// the initial comment. It is also stamped with the request time.
	    		CenopeSuinRelEstInc estadoDB = new CenopeSuinRelEstInc();
	    		estadoDB.setCodUsuarioAct(sCodUsuAct);
	    		estadoDB.setFecHorActExtended(new Date(dFecHorAct.getTime()));
	    		estadoDB.setIdSuinIncidencias(incidenciaDB.getIdSuinIncidencias());
	    		estadoDB.setIdSuinEstado(incidenciaDB.getIdSuinEstado());
	    		estadoDB.setIdSuinComentarios(comentarioDB.getIdSuinComentarios());
	    		estadoDB.setFecHorEstadoTs(new Timestamp(dFecHorSolicitudTs.getTime()));
	    		estadoDB.setCodUsuario(dataIn.getCodUsuario());		    		
	    		estadoDB.newId(conn);
	    		//Si se ha insertado en CENOPE_SUIN_REL_EST_INC:
	    		if(estadoDB.insert(conn)){
	    			// Preparamos la respuesta.
	    			dataOut.setIdSuinIncidencias(incidenciaDB.getIdSuinIncidencias());
	    			dataOut.setCodSuinUsu(incidenciaDB.getCodSuinUsu());
	    			lb_rc = true;
	    			
	    			CenopeSuinConfigEstados configEstadosDb = null;
	    			CenopeSuinEstados suinEstadosDb = null;
	    			boolean bIndRelatorio = false;
	    			
	    			String sCodNodoAsociado = incidenciaDB.getCodNodoAsociado();
					  long lIdSuinEstado = incidenciaDB.getIdSuinEstado();
					  // Especificamos el WHERE.
					  String sWhere = "COD_NODO_ASOCIADO = '" +
					    escapeSqlLiteral(sCodNodoAsociado) + "' AND " +
					    "ID_SUIN_ESTADO = " + lIdSuinEstado;
					  // Vector con todos los registros encontrados según los parámetros de búsqueda.
					  Vector vEstados = CenopeSuinConfigEstados.search(header.getConn(), sWhere, "");
					  //Si el vector no es nulo.
					  if (vEstados != null) {
					    long numEstados = vEstados.size();
					    if (numEstados > 0) {
					      // Leemos el primer registro encontrado e investigamos el valor que contiene la columna IND_RELATORIO.
					      configEstadosDb =
						  (CenopeSuinConfigEstados) vEstados.elementAt(0);
					      bIndRelatorio = configEstadosDb.getIndRelatorio();
					      // Si IND_RELATORIO es TRUE insertar en el HISTORICO.
					      if (bIndRelatorio) {
					        // Creamos el objeto apunte para la base de datos e insertamos
					        // en HISTORICOS:
					        CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();

					        relaApuntes.setCodTipoApunte(new String("SI"));
					        relaApuntes.setCodInstalacion(incidenciaDB.getCodNodoAsociado());
					        relaApuntes.setIdRelaEstados(9);
					        relaApuntes.setNullFecHorFin();
					        // This reads the start time back from the incidence. It assumes a
					        // start was given, since a NULL start would fail here.
					        relaApuntes.setFecHorIniExtended(new Date(incidenciaDB.getFecHorIniTs().getTime()));
					        relaApuntes.setCodUsuario(dataIn.getCodUsuario());
					        relaApuntes.setFecHorApunte(new Date(dFecHorAct.getTime()));
					          
					        // Nombre del estado.
					        suinEstadosDb = CenopeSuinEstados.read(header.getConn(), lIdSuinEstado);
					          String sDesEstado = suinEstadosDb.getDesEstado();
					          // Comentario.
					          String sComAlta = errorBundle.getString("InsertSuin");
					          String sComentario = "Code: " + incidenciaDB.getCodSuinUsu() + ". " +
					            "State: " + sDesEstado + ". Remark: " + sComAlta;
					          relaApuntes.setDesApunte(sComentario);
					        relaApuntes.setIdApunteAux(incidenciaDB.getIdSuinIncidencias());
					        // Llamada al método que inserta el registro histórico. 
					        // Nota: el método no debe validar los campos, ya lo he hecho yo.
					        CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
					        
					        // A history insert that affects no rows is treated as a failed
					        // creation.
					        if(relaHelper.insertRelaApuntes(header,relaApuntes) <= 0){
					        	throw new CenBusinessRuleException(-100, "InsertSuinNotInserted" , 
	    	    	    				(((CenOpeResourceBundle)errorBundle).getString("InsertSuinNotInserted")));
					        }
					          
					      }
					      
					    }    
					  }
	    			
	    		}else{
	    			
	    			throw new CenBusinessRuleException(-100, "InsertSuinNotInserted" , 
    	    				(((CenOpeResourceBundle)errorBundle).getString("InsertSuinNotInserted")));
	    		}
	    			
			}else{
	    		throw new CenBusinessRuleException(-100, "InsertSuinNotInserted" , 
	    				(((CenOpeResourceBundle)errorBundle).getString("InsertSuinNotInserted")));
	    	  }
			
	
				
			}else{
		   		throw new CenBusinessRuleException(-100, "InsertSuinNotInserted" , 
			    		(((CenOpeResourceBundle)errorBundle).getString("InsertSuinNotInserted")));
			    }
			
			return lb_rc;
	    }
	    
	    
	    /**
	   * Valida que la incidencia no exista ya en la BD con el mismo motivo, nodo,
	   * toller y fechas solapadas.
	   * Su funcion es comprobar si existe ya la incidencia que se trata 
	   * de insertar o modificar. Si se inserta nuevo pasamos id = 0, y si se modifica, pasamos el id.
	   */
	  private void existsIncidence( Connection conn, 
			  						String sCodNodoAsociado, 
			  						java.util.Date  dFecHorIni,
			  						java.util.Date  dFecHorFin,
			  						String sCodMotivo, 
			  						Long lIdToller,
			  						long lIdSuinIncidencias,
			  						ResourceBundle errorBundle) 
	    								    throws  SQLException, BusinessRuleException {
		//Formatear la fecha antes de introducirla en la base de datos.
	       SimpleDateFormat sdfFormat = new SimpleDateFormat(sDATE_FORMAT);

	       String sbFecHorIni =  " TO_DATE('" +
		                         sdfFormat.format(dFecHorIni) +
		                         "', '" +
		                         sDATE_FORMAT_SQL +
		                         "')";

		   // An incidence with no end (its end is optional) has a range open after its start.
		   String sbFecHorFin =  " TO_DATE('" +
		   						 (dFecHorFin == null ? "31/12/9999 23:59" : sdfFormat.format(dFecHorFin)) +
		   						 "', '" +
		   						 sDATE_FORMAT_SQL +
		   						 "')";
		   // A stored row counts as a duplicate when its range overlaps the new start and end,
		   // both limits included, so an existing incidence ending exactly when the new one starts
		   // also matches; a stored row with no end is open after its start. Motive and node must
		   // be equal as well.
		   String sWhere =		"COD_MOTIVO = '" + escapeSqlLiteral(sCodMotivo) + "' and " +
		   						"COD_NODO_ASOCIADO = '" + escapeSqlLiteral(sCodNodoAsociado) + "' and " +
		   						"(FEC_HOR_INI_TS <= " + sbFecHorFin +
		   						" and " + "(FEC_HOR_FIN_TS >= " + sbFecHorIni + " or FEC_HOR_FIN_TS IS NULL)" +
		   				") ";
		   // A null toller only matches rows whose ID_TOLLER is NULL. A value only matches rows
		   // with that same id.
		   if (lIdToller == null) {
			   sWhere = sWhere + "and ID_TOLLER IS NULL" ;
		   } else {
			   sWhere = sWhere + "and ID_TOLLER = " + "'" + lIdToller + "'";
		   }
		   // An id of 0 means a new incidence. Any other id excludes that row, so a modified
		   // incidence is not found as a duplicate of itself.
		   if (lIdSuinIncidencias != 0) {
			   sWhere = sWhere + " and ID_SUIN_INCIDENCIAS <> " + lIdSuinIncidencias;
		   }
	
		   // No necesitamos información sobre el orden.
		   String sSort = null;

		   // Vector de salida. Contendrá todos los registros seleccionados en nuestra
		   // consulta.
		   Vector vResult = CenopeSuinIncidencias.search(conn,sWhere,sSort);
	
		   // Any single matching row rejects the insert or update. Which row it was is not
		   // reported.
		   if(vResult.size() > 0){
	           throw new CenBusinessRuleException(100,"InsertSuinDuplicated", 
	           		(((CenOpeResourceBundle)errorBundle).getString("InsertSuinDuplicated")));
	       }
	  }
	  
	  /**
	   * Comprueba que la producción del día al que pertenece la incidencia no esté ya validada.
	   */
	  private void isDateValidated( Connection conn, CenRqHeaderData header, 
			  						   String sCodNodoAsociado, 
			  						   java.util.Date dFecHorIni, 
			  						   ResourceBundle errorBundle) 
			  						   								throws SQLException, BusinessRuleException {
          
          int iHourIni = 0;
          int iMinIni = 0;
          
          //Obtenemos la hora definida como incio del dia
          
          Vector vParam = CenopeComunParametros.search (header.getConn(),"COD_PARAMETRO = 'HOR_INI'", "");
          if(vParam.size() > 0) {
              
              // Leemos el primer registro encontrado.
              CenopeComunParametros comunParam = (CenopeComunParametros) vParam.elementAt(0);
              
              String sHoraIni = comunParam.getDesParametro1();
             
              // HOR_INI is read as "HH:mm". Hours are the first two characters and minutes
              // everything after the separator, so "06:30" gives 6 and 30. A value with no
              // separator or non-digits throws NumberFormatException. That exception is not
              // declared here.
              iHourIni = Integer.valueOf(sHoraIni.substring(0, 2));
              iMinIni = Integer.valueOf(sHoraIni.substring(3));

          }
          
          
          // Creamos la fecha con el calendario parar obtener solo la hora.
          Calendar calFecHorInc = Calendar.getInstance();
          calFecHorInc.setTime(dFecHorIni);
          
          int iHourInc = calFecHorInc.get(Calendar.HOUR_OF_DAY);
          int iMinuteInc = calFecHorInc.get(Calendar.MINUTE);
          
          long lTimec = 0;
          // Worked number: 23:59 gives (23*60 + 59) * 60 * 1000 = 86,340,000 ms. The largest
          // possible value therefore still fits in an int before widening to long.
          lTimec = (iHourInc * 60 + iMinuteInc) * 60 * 1000;
          
          long lTime = 0;
          lTime = (iHourIni * 60 + iMinIni) * 60 * 1000;
          
          // Both Time values are built the same way from milliseconds within a day. The before()
          // check below therefore only compares minutes of the day. The date part of the incidence
          // plays no role in it.
          Time tHoraInc = new Time(lTimec);
          Time tHoraIni = new Time(lTime);
          
                    
          // Comparamos las horas y asignamos la fecha correspondiente.
          if( tHoraInc.before(tHoraIni) ) {
              // An incidence earlier than the configured start of day belongs to the previous
              // production day. With HOR_INI "06:00", an incidence at 03:30 is 210 minutes, which
              // is less than 360, so it is checked against the validation of the day before. When
              // no HOR_INI row exists the start stays at 00:00 and no shift ever happens.
              calFecHorInc.add(Calendar.DAY_OF_MONTH, -1);
          }

          // Only the day is compared. The Java pattern and sVAL_DATE_FORMAT_SQL must describe the
          // same layout, or TO_DATE will reject or misread the string.
          SimpleDateFormat sdfFormat = new SimpleDateFormat(sVAL_DATE_FORMAT);

          // Preparamos el calendario generado para introducirlo en la sql. 
          String sFecHorVal =  " TO_DATE('" +
		  				 sdfFormat.format(calFecHorInc.getTime()) +
		  				 "', '" +
		  				 sVAL_DATE_FORMAT_SQL +
		  				 "')";
          
          // Especificamos el WHERE.
          String sWhere = "COD_NODO_ASOCIADO = '" + escapeSqlLiteral(sCodNodoAsociado) + "' AND " + 
        		  		"FEC_HOR_VAL_TS = " + sFecHorVal;
		
          // Indicamos el Sort.
          String sSort = null;

          // Vector de salida. Contendrá todos los registros seleccionados en nuestra consulta
          Vector vResult = CenopeProdValidacion.search(conn,sWhere,sSort);
          
          if(vResult.size() > 0){
	           throw new CenBusinessRuleException(100, "InsertSuinValidated", 
	           		(((CenOpeResourceBundle)errorBundle).getString("InsertSuinValidated")));
          }
      }

	  /**
	   * Duplica las comillas simples para poder usar el valor dentro de un literal SQL.
	   */
	  private static String escapeSqlLiteral(String sValue) {
		  // Doubling each quote keeps a value such as O'Neil inside its literal as 'O''Neil'.
		  // Every string placed between quotes in the WHERE clauses of this class goes through
		  // here.
		  return sValue == null ? null : sValue.replace("'", "''");
	  }

	  public static ArrayList getTollingIncidencesList (String datosEntrada, User _usuario, Language _language,
									Country _country, Profile _profile)
										throws SQLException,BusinessRuleException
	{

    ArrayList datosSalida = new ArrayList();
	String sFechaIni = null;
	String sFechaFin = null;
	String sCodNodoAsociado = null;
	String sIdToller = null;
	String sFecHorIni = null;
	String sFecHorFin = null;
	String sCodMotivo = null;
	String sValor = null;
	String sComentario = null;
    GcqsQuerySystem querySystem = null;
    ResultSet rset = null;
    ResourceBundle errorBundle = null;
    StringBuffer sBuffer = new StringBuffer();
    Log logInstance = Log.getInstance();

    // Creamos los objetos necesarios para la conexión a la base de datos.
    Pool dbPool = null;
    Connection conn = null;
    final String DB = "dbcenope";
   
    try {
    dbPool = Pool.getInstance();
    conn = dbPool.getConnection(DB,"CenOpeSuinHelper");	
    String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    errorBundle = ResourceBundle.getBundle(_szBundleClassName,new Locale (_language.getLanguageCode(),_country.getCountryCode()));
		// The input must hold at least 32 characters: a 16-character start followed by a
		// 16-character end. 16 is the length of "dd/MM/yyyy HH:mm". Shorter input throws
		// StringIndexOutOfBoundsException, which is not caught below.
		sFechaIni = datosEntrada.substring(0, 16);
		sFechaFin = datosEntrada.substring(16, 32);
		
		String sMethodName = "CENOPE_MET_INTERFASE_LIQUIDACIONES";
		
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();
		String name = null;

		vecArgs.addElement(new String(sFechaIni));
		vecArgs.addElement(new String(sFechaFin));

		vecArgsList.addElement(vecArgs);

		querySystem = new GcqsQuerySystem(sMethodName, vecArgsList,
				_usuario.getId(), _usuario.getName(), _profile.getId(),
				_language.getLanguageCode(), _country.getCountryCode());

		querySystem.setConnection(conn);
		querySystem.execute();

		vecResults = querySystem.getResults();

		for (int a = 0, itam = vecResults.size(); a < itam; a++) {
			vecAux = (Vector) vecResults.elementAt(a);
			name = (String) vecAux.elementAt(0);

			// Only the result set with this name is read. Any others returned by the query are
			// skipped.
			if (name.compareTo("CENOPE_QRY_INTERFASE_LIQUIDACIONES") == 0) {

				rset = (ResultSet) vecAux.elementAt(1);

				while (rset.next()) {
				sCodNodoAsociado = new String(rset.getString("COD_NODO_ASOCIADO"));
				sIdToller = new String(rset.getString("ID_TOLLER"));
				sFecHorIni = new String(rset.getString("FEC_HOR_INI_TS"));
				sFecHorFin = new String(rset.getString("FEC_HOR_FIN_TS"));
				sCodMotivo = new String(rset.getString("COD_MOTIVO"));
				sValor = new String(rset.getString("NUM_VALOR"));
				sComentario = new String(rset.getString("DES_COMENTARIO"));
				// Dots in the returned timestamps become colons, so "10.30" is sent as "10:30".
				sFecHorIni = sFecHorIni.replace('.', ':');
				sFecHorFin = sFecHorFin.replace('.', ':');
				// Fields and rows are appended with no separator, so consumers must rely on fixed
				// field widths.
				sBuffer.append(sCodNodoAsociado);
				sBuffer.append(sIdToller);
				sBuffer.append(sFecHorIni);
				sBuffer.append(sFecHorFin);
				sBuffer.append(sCodMotivo);
				sBuffer.append(sValor);
				sBuffer.append(sComentario);
		}
	}
}
		// The list always holds exactly one string. It is empty when no rows were returned.
		datosSalida.add(sBuffer.toString());

    }catch (NumberFormatException e) {
	Object[] errores = {e.toString()};
	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");  
	throw new BusinessRuleException(((CenResourceBundle)errorBundle).getString("GenericError", errores), -100);
	
	}catch (SQLException e) {
		Object[] errores = {e.toString()};
		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");
		throw new BusinessRuleException(((CenResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
	
	} catch (GcqsQuerySystemException e) {
		Object[] errores = {e.toString()};
		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]"); 
		throw new BusinessRuleException(((CenResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
	
	}finally {
        // Statements are closed and the connection returned to the pool on every path, including
        // when one of the exceptions above is thrown.
        if (querySystem != null) {
            querySystem.closeStatements();
        	}
        querySystem = null;
        // Liberamos la conexión.
        if((dbPool != null) && (conn != null)) {
        	dbPool.freeConnection(DB,"CenOpeSuInHelper",conn);
        	} 
        conn = null;
    	}
    return datosSalida;
	}
	}
