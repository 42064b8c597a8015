package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiDataWorkOrder;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeDeInReportTarjetaPeligroResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeInReportTarjetaPrecaucionResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeInReportTarjetaSolicitudResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeInReportTarjetasRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeInReportTarjetaPeligroResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeInReportTarjetaPrecaucionResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeInReportTarjetaSolicitudResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeInReportTarjetasRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.MessagingException;

/**
 * Persistence helper for electricity discharges and the rows attached to them: state history,
 * comments, OT links, action and card groups, precaution cards and authorisations. Methods that
 * loop over several rows return only the result of the last row operation.
 */
public class CenOpeDeinHelper  {

	// Valores de los diferentes estados de descargo
	public static final int _STATUS_SOLICITADO = 1;
	public static final int _STATUS_LEIDO = 2;
	public static final int _STATUS_RECHAZADO = 3;
	public static final int _STATUS_RECHAZADO_CON_ALTERNATIVA = 4;
	public static final int _STATUS_EN_EJECUCION = 5;
	public static final int _STATUS_SOLICITUD_REPOSICION = 6;
	public static final int _STATUS_SOLICITUD_EJECUCION = 7;
	public static final int _STATUS_SOLICITUD_PRUEBAS = 8;
	public static final int _STATUS_SOLICITUD_RETIRADA = 9;
	public static final int _STATUS_EN_REPOSICION = 10;
	public static final int _STATUS_EN_PRUEBAS = 11;
	/**
	 * The listing query also uses the literal 12 for this state.
	 */
	public static final int _STATUS_RETIRADO = 12;

	/**
	 * Interface code used by getNumOT to turn OT ids into OT numbers.
	 */
	public static final String S_INT_OPE_MAN = "OPEMAN0001";


	/**
	 * Used by insertRegisterEventLog to load the error messages for the header's locale.
	 */
	private static String _szBundleClassName 
		= "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    /** Traza logs */
    private Log logInstance = Log.getInstance();
	
	// Propiedad que indica el numero de milisegundos que
	// deben de esperarse para desbloqueo de registro
	private static final int _DELAY = 1000;	
	
	/**
	 * Nombre de la propiedad que indica los properties de mail.
	 */
	private static final String _STR_PROPERTIES_MAIL = "ocen.mail.properties";
				
	/**
	 * Nombre de la propiedad que indica el servidor SMTP
	 */
	private static final String _STR_SERVER_MAIL = "mailserver";

	/**
	 * Initial Size. 
	 */
	private static final int _INITIAL_SIZE = 10;


	// Duplica las comillas simples para incluir un valor en un literal SQL
	private static String escapeSql(String value) {
		// Example: a'b becomes a''b. null is returned as is.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Loads the default action and card group ids of the discharge's type for its physical asset
	 * into the reference fields. Both references are cleared first, so a missing type, a missing
	 * asset or no matching row leaves them null. Only the first matching row is used. Always
	 * returns true.
	 */
	public boolean getDefaultDescGrps(CenOpeRqHeaderData header
		, CenOpeDeinDescargosData descargo, ResourceBundle errorBundle) 
		throws SQLException {

		boolean booRet = true;
		long lIdAgrTarj = 0, 
			lIdAgrAcc = 0;
		String sWhere = null;
		String sSort = null;
		Vector vecResults = new Vector();
		CenopeDeinTiposDesc tiposDescDb = new CenopeDeinTiposDesc();

		sWhere = "ID_DEIN_TIPOS_DESC=" + descargo.getIdDeinTiposDesc() 
			+ " AND COD_ACT_FISICO='" 
			+ escapeSql(descargo.getCodActFisico()) + "'" ;

		sSort = "";

		descargo.setNullIdAgrTarjRef();
		descargo.setNullIdAgrAccRef();

		if (descargo.getIdDeinTiposDesc() != 0 
			&& descargo.getCodActFisico() != null) {

			vecResults = tiposDescDb.search(header.getConn(), sWhere, sSort);

			if (vecResults.size() > 0) {
				tiposDescDb = 
					(CenopeDeinTiposDesc)vecResults.elementAt(0);

				lIdAgrTarj = tiposDescDb.getIdAgrTarj();
				lIdAgrAcc = tiposDescDb.getIdAgrAcc();

				descargo.setIdAgrTarjRef(lIdAgrTarj);
				descargo.setIdAgrAccRef(lIdAgrAcc);


			}
		}

		return booRet;
	}

	public boolean insertDefaultAgrAcc(CenOpeRqHeaderData header
		, CenOpeDeinDescargosData descargo, ResourceBundle errorBundle
		, boolean bCambioTipoDescargo) 
		throws SQLException, BusinessRuleException {

		boolean booRet = true;
		boolean bMantenerAcciones = false, 
			bAccOtroDescargo = false ;
		int intNum = 0;
		long lUltimoNumOrden = 1;
		String sWhere = "ID_AGR_ACC=" + descargo.getIdAgrAccRef();
		String sSort = "NUM_ORDEN";
		Vector vecArgAcc = new Vector();
		CenOpeDeinAgrAccExt agrAccExtDb = new CenOpeDeinAgrAccExt();
		CenopeDeinAgrAcc agrAccDb = new CenopeDeinAgrAcc();

		// Se necesita saber si se tienen que mantener las acciones de un 
		// un descargo para otro. Y si es asi, de cual se mantendran.
        if (descargo.getAddReplaceCards() != null && descargo.getAddReplaceCards().longValue() == 0) {
            bMantenerAcciones = true;
        }
		// A positive IdDeinDescargoTarjetas names another discharge whose actions are also
		// appended.
		if (descargo.getIdDeinDescargoTarjetas() != null 
			&& descargo.getIdDeinDescargoTarjetas() > 0) {

			bAccOtroDescargo = true;
		}

		// A group is created or extended when the type has a default group, when AddReplaceCards
		// is 0, or when actions come from another discharge. Otherwise the group id is set to
		// null.
		if (descargo.getIdAgrAccRef() > 0 || bMantenerAcciones 
			|| bAccOtroDescargo) {

			// The default actions of the type are copied only when the type or physical asset
			// changed. Otherwise vecArgAcc stays empty, and only the actions of another discharge,
			// if any, are appended.
			if (bCambioTipoDescargo) {
				vecArgAcc = agrAccDb.search(header.getConn(), sWhere
					, sSort);
			}
		
			if (descargo.getIdAgrAcc() == 0) {
				agrAccExtDb.newIdAgrAcc();
				descargo.setIdAgrAcc(agrAccExtDb.getIdAgrAcc());
			} else {
				sWhere = "ID_AGR_ACC = " + descargo.getIdAgrAcc();
				sSort = "NUM_ORDEN DESC";
				Vector vAccDescargo = new Vector();
				CenopeDeinAgrAcc refAgrAcc = new CenopeDeinAgrAcc();

				vAccDescargo = refAgrAcc.search(header.getConn()
					, sWhere, sSort);
				// Sorted by NUM_ORDEN DESC, so the first row holds the highest order and copies go
				// after it. Example: orders 1..3 give 4 to the first copy. A newly created group
				// starts at 1. Full example: two default actions and two from another discharge
				// added to orders 1..3 become 4, 5, 6 and 7.
				if (vAccDescargo.size() > 0) {
					refAgrAcc = (CenopeDeinAgrAcc)vAccDescargo.get(0);
					lUltimoNumOrden = refAgrAcc.getNumOrden();
					lUltimoNumOrden++;
				}
			}

			for (int i = 0; i < vecArgAcc.size(); i++) {
		
				agrAccDb = (CenopeDeinAgrAcc)vecArgAcc.elementAt(i);
				
				// Each copied row is inserted under a fresh id, with the discharge's group and the
				// next order number.
				agrAccDb.newId(header.getConn());
				agrAccDb.setIdAgrAcc(descargo.getIdAgrAcc());
				agrAccDb.setIdAccion(agrAccDb.getIdAccion());
				agrAccDb.setCodEquipoAfectado(agrAccDb.getCodEquipoAfectado());
				agrAccDb.setNumOrden(lUltimoNumOrden);
				agrAccDb.setFecHorActExtended(descargo.getFecHorAct());
				agrAccDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
				
				agrAccDb.insert(header.getConn());

				lUltimoNumOrden++;
			}
			
			if (bAccOtroDescargo) {
				CenopeDeinDescargos refTarjDescargo = new CenopeDeinDescargos();
				refTarjDescargo = refTarjDescargo.read(header.getConn()
					, descargo.getIdDeinDescargoTarjetas());
			
				if (refTarjDescargo != null) {

					long lIdAgrAccDescargo = 0;

					lIdAgrAccDescargo = refTarjDescargo.getIdAgrAcc();

					if (lIdAgrAccDescargo > 0) {
						// sSort keeps its last value here. It is ascending when the group was just
						// created and descending when it already existed. That decides the order
						// in which the other discharge's rows get their new numbers.
						sWhere = "ID_AGR_ACC=" + lIdAgrAccDescargo;
						Vector vAccDescargo = new Vector();
						vAccDescargo = agrAccDb.search(header.getConn()
							, sWhere, sSort);
				
						if (vAccDescargo != null && vAccDescargo.size() > 0) {
		
							for (int i = 0; i < vAccDescargo.size(); i++) {
		
								agrAccDb = (CenopeDeinAgrAcc)vAccDescargo.elementAt(i);
		
								agrAccDb.newId(header.getConn());
								agrAccDb.setIdAgrAcc(descargo.getIdAgrAcc());
								agrAccDb.setIdAccion(agrAccDb.getIdAccion());
								agrAccDb.setCodEquipoAfectado(agrAccDb.getCodEquipoAfectado());
								agrAccDb.setNumOrden(lUltimoNumOrden);
								agrAccDb.setFecHorActExtended(descargo.getFecHorAct());
								agrAccDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
		
								booRet = agrAccDb.insert(header.getConn());

								lUltimoNumOrden++;
							}
						}
					}			
				}
			}
		} else {
			descargo.setNullIdAgrAcc();
		}

		return booRet;
	}

	/**
	 * Cuando da de alta un descargo, se pone el mismo conjunto de tarjetas 
	 * que el exista en el tipo de descargo por defecto. Para ello sabe 
	 * el id_agr_tarj correspondiente en el tipo de descargo, y se hace un
	 * duplicado de las mismas, aunque el agrupador ya existia previamente. 
	 * Tambien puede suceder que se edite un descargo y cambie su tipo de 
	 * descargo. En este caso tambien se copian las tarjetas por defecto 
	 * para un descargo sin el mismo conjunto de tarjetas que el tipo que
	 * estaba seleeccionado anteriormente se le duplican las tarjetas del 
	 * nuevo tipo de descargo que se ha seleccionado.
	 * 
	 * @param header Datos de conexion
	 * @param descargo Datos del descargo
	 * @param errorBundle Fichero de errores
	 * @param bCambioTipoDescargo Boolean que indica si se debe de sobreescribir tarjetas porque se cambio el tipo de descargo
	 * @return Verdadero
	 * @throws BusinessRuleException
	 * @throws SQLException
	 */
	public boolean insertDefaultAgrTarj(CenOpeRqHeaderData header
			, CenOpeDeinDescargosData descargo, ResourceBundle errorBundle
			, boolean bCambioTipoDescargo) 
			throws BusinessRuleException, SQLException {

		boolean booRet = true;
		boolean bMantenerTarjetas = false, 
			bTarjOtroDescargo = false ;
		long lUltimoNumOrden = 1;
		int intNum = 0;
		String sWhere = "ID_AGR_TARJ=" + descargo.getIdAgrTarjRef();
		String sSort = "NUM_ORDEN";
		Vector vecArgTarj = new Vector();
		CenopeDeinAgrTarjExt agrTarjExtDb = new CenopeDeinAgrTarjExt();
		CenopeDeinAgrTarj agrTarjDb = new CenopeDeinAgrTarj();

		// Se necesita saber si se tienen que mantener las tarjetas de un 
		// un descargo para otro. Y si es asi, de cual se mantendran.
        if (descargo.getAddReplaceCards() != null && descargo.getAddReplaceCards().longValue() == 0) {
            bMantenerTarjetas = true;
        }
		if (descargo.getIdDeinDescargoTarjetas() != null
			&& descargo.getIdDeinDescargoTarjetas() > 0) {

			bTarjOtroDescargo = true;
		}

		// Same rules as insertDefaultAgrAcc, applied to the card group. Cards start at 1 in a new
		// group and otherwise go after the highest existing order.
		if ((descargo.getIdAgrTarjRef() > 0 || bMantenerTarjetas) 
			|| (bTarjOtroDescargo)) {

			// Default cards of the type are copied only when the type or physical asset changed.
			if (bCambioTipoDescargo) {
				vecArgTarj = agrTarjDb.search(header.getConn(), sWhere, sSort);
			}

			if (descargo.getIdAgrTarj() == 0) {
				agrTarjExtDb.newIdAgrTarj();
				descargo.setIdAgrTarj(agrTarjExtDb.getIdAgrTarj());
			} else {
				sWhere = "ID_AGR_TARJ = " + descargo.getIdAgrTarj();
				sSort = "NUM_ORDEN DESC";
				Vector vTarjDescargo = new Vector();
				CenopeDeinAgrTarj refAgrTarj = new CenopeDeinAgrTarj();

				vTarjDescargo = refAgrTarj.search(header.getConn()
					, sWhere, sSort);
				if (vTarjDescargo.size() > 0) {
					refAgrTarj = (CenopeDeinAgrTarj)vTarjDescargo.get(0);
					lUltimoNumOrden = refAgrTarj.getNumOrden();
					lUltimoNumOrden++;
				}
			}

			for (int i = 0; i < vecArgTarj.size(); i++) {
		
				agrTarjDb = (CenopeDeinAgrTarj)vecArgTarj.elementAt(i);
		
				agrTarjDb.newId(header.getConn());
				agrTarjDb.setIdAgrTarj(descargo.getIdAgrTarj());
				agrTarjDb.setIdTarjeta(agrTarjDb.getIdTarjeta());
				agrTarjDb.setNumOrden(lUltimoNumOrden);
				agrTarjDb.setFecHorActExtended(descargo.getFecHorAct());
				agrTarjDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
		
				booRet = agrTarjDb.insert(header.getConn());			

				lUltimoNumOrden++;
			}

			if (bTarjOtroDescargo) {
				CenopeDeinDescargos refTarjDescargo = new CenopeDeinDescargos();
				refTarjDescargo = refTarjDescargo.read(header.getConn()
					, descargo.getIdDeinDescargoTarjetas());

				if (refTarjDescargo != null) {

					long lIdAgrTarjDescargo = 0;

					lIdAgrTarjDescargo = refTarjDescargo.getIdAgrTarj();

					if (lIdAgrTarjDescargo > 0) {
						// sSort still holds "NUM_ORDEN DESC" when the group already existed, so
						// the source cards are renumbered in reverse order.
						sWhere = "ID_AGR_TARJ=" + lIdAgrTarjDescargo;
						Vector vTarjDescargo = new Vector();
						vTarjDescargo = agrTarjDb.search(header.getConn()
							, sWhere, sSort);

						if (vTarjDescargo != null && vTarjDescargo.size() > 0) {

							for (int i = 0; i < vTarjDescargo.size(); i++) {

								agrTarjDb = (CenopeDeinAgrTarj)vTarjDescargo.elementAt(i);

								agrTarjDb.newId(header.getConn());
								agrTarjDb.setIdAgrTarj(descargo.getIdAgrTarj());
								agrTarjDb.setIdTarjeta(agrTarjDb.getIdTarjeta());
								agrTarjDb.setNumOrden(lUltimoNumOrden);
								agrTarjDb.setFecHorActExtended(descargo.getFecHorAct());
								agrTarjDb.setCodUsuarioAct((new String("") + header.getUser().getId()));

								booRet = agrTarjDb.insert(header.getConn());

								lUltimoNumOrden++;
							}
						}
					}			
				}
			}
		} else {
			// No default cards, no keep flag and no source discharge leave the discharge without a
			// card group.
			descargo.setNullIdAgrTarj();
		}

		return booRet;
	}

	/** 
  	* Dar de alta un nuevo descargo
  	* @param header Conexion a la base de datos
	* @param descargo Datos del descargo
	* @param errorBundle Fichero de errores
 	* @return:  el identificador del nuevo descargo 
  	*/ 
	public Long insertDeinDesc(CenOpeRqHeaderData header
		, CenOpeDeinDescargosData descargo
		, ResourceBundle errorBundle) 
		throws SQLException {

		// Creates the discharge row in state SOLICITADO with the relatorio and card flags false.
		// The new id is also stored in descargo, and in its state field.
		long lIdDesc = 0, 
			lIdDeinTiposDesc = 0,
			lIdAgrAcc = 0,
			lIdAgrTarj = 0;
		Long idDescargo = null;
		String sDesComentario = null;
		Date dFecActual = null;

		CenopeDeinDescargos descDb = new CenopeDeinDescargos();

		descDb.newId(header.getConn());
		descargo.setIdDeinDescargo(descDb.getIdDeinDescargo());

		descDb.setCodActFisico(descargo.getCodActFisico());
		descDb.setCodNodoAsociado(descargo.getCodNodoAsociado());
		descDb.setCodServSolicitante(descargo.getCodServSolicitante());
		descDb.setCodDeinDescargoUsu(descargo.getCodDeinDescargoUsu());

		// ---- Tipos de descargo
		lIdDeinTiposDesc = descargo.getIdDeinTiposDesc(); 
		if (lIdDeinTiposDesc > 0) {
			descDb.setIdDeinTiposDesc(lIdDeinTiposDesc);
		} else {
			descDb.setNullIdDeinTiposDesc();
		}

		// ---- Num de acciones
		lIdAgrAcc = descargo.getIdAgrAcc();
		if (lIdAgrAcc > 0) {
			descDb.setIdAgrAcc(lIdAgrAcc);
		} else {
			descDb.setNullIdAgrAcc();
		}
		// ---- Num de tarjetas
		lIdAgrTarj = descargo.getIdAgrTarj();
		if (lIdAgrTarj > 0) {
			descDb.setIdAgrTarj(lIdAgrTarj);
		} else {
			descDb.setNullIdAgrTarj();
		}
	// ---- Fin tipos y grps

		descDb.setCodUsuRespTrabajo(descargo.getCodUsuRespTrabajo());

		descDb.setCodUsuSolicitante(descargo.getCodUsuSolicitante());
		descDb.setDesMotivo(descargo.getDesMotivo());

		descDb.setCodUsuAgente(descargo.getCodUsuAgente());
		descDb.setDesUsuAgente(descargo.getDesUsuAgente());

		descDb.setCodAutorizante(descargo.getCodAutorizante());

		if (descargo.getFecHorFinTs() != null) {
			descDb.setFecHorFinTs(descargo.getFecHorFinTs());
		} else {
			descDb.setNullFecHorFinTs();
		}

		if (descargo.getFecHorIniTs() != null) {
			descDb.setFecHorIniTs(descargo.getFecHorIniTs());
		} else {
			descDb.setNullFecHorIniTs();
		}

		// -- Necesita realizar operacion?
		descDb.setIndReposicion(descargo.getIndReposicion());

		// -1 means no emergency replacement time and becomes NULL.
		if (descargo.getNumMinReposEmerg() != -1) {
			descDb.setNumMinReposEmerg(descargo.getNumMinReposEmerg());
		} else {
			descDb.setNullNumMinReposEmerg();
		}

		// ---- Estados del Descargo
		descargo.setIdDeinEstado(CenOpeDeinHelper._STATUS_SOLICITADO);
		descDb.setIdDeinEstado(CenOpeDeinHelper._STATUS_SOLICITADO);

	    // ---- Boolean
		descDb.setIndRelatorio(false);
		descDb.setIndTarjPeligro(false);
		descDb.setIndTarjSolicitud(false);

		// descargo.getFecHorAct() must be set.
		dFecActual = new Date(descargo.getFecHorAct().getTime());
		descDb.setFecHorActExtended(dFecActual);
		descDb.setCodUsuarioAct((new String("") + header.getUser().getId()));

		// Cortamos los segundos
		long lMinutos = dFecActual.getTime() / 60000;
		descDb.setFecHorSolicitudTs(new Timestamp(lMinutos * 60000));

		descDb.insert(header.getConn());

		lIdDesc = descDb.getIdDeinDescargo();
		idDescargo = new Long(lIdDesc);

		return idDescargo;
	}

	/**
	 * Adds one entry to the state history. The caller supplies state, time, user, comment and the
	 * authorised flag.
	 */
	public boolean insertDeinRelEstDesc(CenOpeRqHeaderData header
		, CenOpeDeinRelEstDescData relEstDesc
		, ResourceBundle errorBundle) throws SQLException {

		boolean booRet = false;
		CenopeDeinRelEstDesc relEstDescDb = new CenopeDeinRelEstDesc();

		relEstDescDb.setIdDeinDescargo(relEstDesc.getIdDeinDescargo());
		relEstDescDb.setIdDeinEstado(relEstDesc.getIdDeinEstado());
		relEstDescDb.setFecHorEstadoTs(relEstDesc.getFecHorEstadoTs());
		relEstDescDb.setCodUsuario(relEstDesc.getCodUsuario());
		relEstDescDb.setDesComentario(relEstDesc.getDesComentario());
		relEstDescDb.setIndAutorizado(relEstDesc.getIndAutorizado());
		relEstDescDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
		relEstDescDb.setFecHorActExtended(relEstDesc.getFecHorAct());

		booRet = relEstDescDb.insert(header.getConn());

		return booRet;
	}

	/** 
  	* Actualiza descargo de electricidad
  	* @param header Conexion a la base de datos
	* @param descargo Datos del descargo
	* @param errorBundle Fichero de errores
 	* @exception: [SQLException] Excepcion causada por fallo en conexion
 	* con base de datos 
  	*/ 
	public boolean updateDeinDescargo(CenOpeRqHeaderData header
		, CenOpeDeinDescargosData descargo, ResourceBundle errorBundle) 
		throws BusinessRuleException, SQLException,
		GcgcCorruptedRegisterException {

		// Writes the fields the current state allows, without changing the state itself. A state
		// outside the listed ones raises StatusNotRecognized. The discharge must exist, because
		// its stored lock is read before the update.
		boolean booRet = false, 
			booUpdate = false;
		CenopeDeinDescargos descDb = new CenopeDeinDescargos();
		Log logInstance = Log.getInstance();
		String sCodInstalacion = null,
			sCodActFisico = null,
			sCodUsuAgente = null,
			sDesUsuAgente = null,
			sCodAutorizante = null;
		long lIdDeinEstado = 0, 
			lIdDeinTiposDesc = 0,
			lNumMinReposEmerg = 0,
			lIdAgrAcc = 0,
			lIdAgrTarj = 0,
			lIdDeinDescargo = 0,
			lOptimistLock = 0;
		Timestamp tsFecHorIni = null,
			tsFecHorFin = null;
		String sCodUsuRespTrabajo = null;
		boolean booIndReposicion = false, 
			booIndRelatorio = false;

		lIdDeinEstado = descargo.getIdDeinEstado();
		lIdDeinDescargo = descargo.getIdDeinDescargo();
		lOptimistLock = descargo.getOptimistLock();
		lNumMinReposEmerg = descargo.getNumMinReposEmerg();
		tsFecHorIni = descargo.getFecHorIniTs();
		tsFecHorFin = descargo.getFecHorFinTs();
		lIdDeinTiposDesc = descargo.getIdDeinTiposDesc();
		lIdAgrAcc = descargo.getIdAgrAcc();
		lIdAgrTarj = descargo.getIdAgrTarj();
		sCodUsuRespTrabajo = descargo.getCodUsuRespTrabajo();
		booIndReposicion = descargo.getIndReposicion();
		booIndRelatorio = descargo.getIndRelatorio();
		sCodInstalacion = descargo.getCodNodoAsociado();
		sCodActFisico = descargo.getCodActFisico();
		sCodUsuAgente = descargo.getCodUsuAgente();
		sDesUsuAgente = descargo.getDesUsuAgente();
		sCodAutorizante = descargo.getCodAutorizante();

		descDb.setIdDeinDescargo(lIdDeinDescargo);
		descDb.setOptimistLock(lOptimistLock);

		descDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
		descDb.setFecHorActExtended(descargo.getFecHorAct());

		// The fields written depend on the current state. SOLICITADO writes every editable field.
		// LEIDO and both RECHAZADO states skip the dates, the replacement flag and the emergency
		// time. EN_EJECUCION writes only type, groups and the two flags. The later states write
		// only the relatorio flag.
		switch ((int)lIdDeinEstado) {
			// -- Creado
		case CenOpeDeinHelper._STATUS_SOLICITADO:
			descDb.setCodNodoAsociado(sCodInstalacion);
			descDb.setCodActFisico(sCodActFisico);
			descDb.setCodAutorizante(sCodAutorizante);

			// ---- Tipos de descargo
			if (lIdDeinTiposDesc > 0) {
				descDb.setIdDeinTiposDesc(lIdDeinTiposDesc);
			} else {
				descDb.setNullIdDeinTiposDesc();
			}

			// ---- Num que acciones
			if (lIdAgrAcc > 0) {
				descDb.setIdAgrAcc(lIdAgrAcc);
			} else {
				descDb.setNullIdAgrAcc();
			}

			// ---- Num de tarjetas
			if (lIdAgrTarj > 0) {
				descDb.setIdAgrTarj(lIdAgrTarj);
			} else {
				descDb.setNullIdAgrTarj();
			}
		// ---- Fin tipos y grps

			descDb.setCodUsuRespTrabajo(sCodUsuRespTrabajo);

			if (tsFecHorIni != null) {
				descDb.setFecHorIniTs(tsFecHorIni);
			} else {
				descDb.setNullFecHorIniTs();
			}

			if (tsFecHorFin != null) {
				descDb.setFecHorFinTs(tsFecHorFin);
			} else {
				descDb.setNullFecHorFinTs();
			}

			descDb.setIndReposicion(booIndReposicion);
			descDb.setIndRelatorio(booIndRelatorio);

			//Quien autoriza (diferente a solicita).
			descDb.setCodUsuAgente(sCodUsuAgente);
			descDb.setDesUsuAgente(sDesUsuAgente);

			// -1 is the marker for no emergency replacement time and is stored as NULL.
			if (lNumMinReposEmerg != -1) {
				descDb.setNumMinReposEmerg(lNumMinReposEmerg);
			} else {
				descDb.setNullNumMinReposEmerg();
			}

			booUpdate = true;
			break;
			// -- Leido
		case CenOpeDeinHelper._STATUS_LEIDO:
			// -- Rechazado
		case CenOpeDeinHelper._STATUS_RECHAZADO:
			// -- Rechazado con alternativa
		case CenOpeDeinHelper._STATUS_RECHAZADO_CON_ALTERNATIVA:
			descDb.setCodNodoAsociado(sCodInstalacion);
			descDb.setCodActFisico(sCodActFisico);

			// ---- Tipos de descargo
			if (lIdDeinTiposDesc > 0) {
				descDb.setIdDeinTiposDesc(lIdDeinTiposDesc);
			} else {
				descDb.setNullIdDeinTiposDesc();
			}

			// ---- Num que acciones
			if (lIdAgrAcc > 0) {
				descDb.setIdAgrAcc(lIdAgrAcc);
			} else {
				descDb.setNullIdAgrAcc();
			}

			// ---- Num de tarjetas
			if (lIdAgrTarj > 0) {
				descDb.setIdAgrTarj(lIdAgrTarj);
			} else {
				descDb.setNullIdAgrTarj();
			}
		// ---- Fin tipos y grps

			descDb.setCodUsuRespTrabajo(sCodUsuRespTrabajo);

			//Quien autoriza, quien aprueba y si requiere Reportes
			descDb.setCodUsuAgente(sCodUsuAgente);
			descDb.setDesUsuAgente(sDesUsuAgente);
			descDb.setCodAutorizante(sCodAutorizante);
			descDb.setIndRelatorio(booIndRelatorio);

			booUpdate = true;
			break;
		case CenOpeDeinHelper._STATUS_EN_EJECUCION:

			descDb.setIndReposicion(booIndReposicion);
			descDb.setIndRelatorio(booIndRelatorio);

			// ---- Tipos de descargo
			if (lIdDeinTiposDesc > 0) {
				descDb.setIdDeinTiposDesc(lIdDeinTiposDesc);
			} else {
				descDb.setNullIdDeinTiposDesc();
			}

			// ---- Num que acciones
			if (lIdAgrAcc > 0) {
				descDb.setIdAgrAcc(lIdAgrAcc);
			} else {
				descDb.setNullIdAgrAcc();
			}

			// ---- Num de tarjetas
			if (lIdAgrTarj > 0) {
				descDb.setIdAgrTarj(lIdAgrTarj);
			} else {
				descDb.setNullIdAgrTarj();
			}
		// ---- Fin tipos y grps

			booUpdate = true;
			break;
			// -- Solicitud de reposicion, ejecucion, pruebas, retirada 
		case CenOpeDeinHelper._STATUS_SOLICITUD_EJECUCION :
		case CenOpeDeinHelper._STATUS_SOLICITUD_PRUEBAS :
		case CenOpeDeinHelper._STATUS_SOLICITUD_RETIRADA :
			// -- En reposicion, pruebas, retirada 
		case CenOpeDeinHelper._STATUS_EN_REPOSICION :
		case CenOpeDeinHelper._STATUS_EN_PRUEBAS :
		case CenOpeDeinHelper._STATUS_RETIRADO :
			// -- Solicitud de reposicion
		case CenOpeDeinHelper._STATUS_SOLICITUD_REPOSICION :
			descDb.setIndRelatorio(booIndRelatorio);
			booUpdate = true;
			break;
		default:
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle)
				.getString("StatusNotRecognized")
				, -100L);
		}

        // The update is sent with the lock value just read from the stored row, which replaces the
        // one copied from descargo above. This read runs for every recognised state before
        // booUpdate is checked.
        CenopeDeinDescargos d = new CenopeDeinDescargos().read(header.getConn(),lIdDeinDescargo);
        descDb.setOptimistLock(d.getOptimistLock());

		if (booUpdate) {
			booRet = descDb.update(header.getConn());
		}

		return booRet;
	}

	/**
	 * Se Actualiza los grupos de un descargo. 
	 * Esta opcion solo sera posible cuando:
	 *		-El descargo se encontrara en el estado de solicitud.
	 *		-El tipo de descargo de tal forma que se requiere vuelva 
	 *		 a hacer el insert del nuevo tipo de descargo que acaba de
	 *		 seleccionar.
	 * 
	 * @param header			Datos de conexion a la base de datos.
	 * @param descargo			Datos del descagro
	 * @param errorBundle		Fichero de errores.
	 * @exception:				[SQLException] Excepcion causada por fallo 
	 *							en la conexion con base de datos.
	 */

	public boolean updateGrps(CenOpeRqHeaderData header
			, CenOpeDeinDescargosData descargo, ResourceBundle errorBundle) 
			throws BusinessRuleException
			, SQLException, GcgcCorruptedRegisterException {
	
			// Rebuilds the action and card groups when the type or physical asset changed, or when
			// cards from another discharge were requested. Otherwise it only copies the stored
			// group ids into descargo. Always returns true, and errors arrive as exceptions.
			boolean booRet = true;
			boolean bTarjOtroDescargo = false, 
				bCambioTipoDescargo = false ;
			CenOpeDeinDescargosData descargoAct = new CenOpeDeinDescargosData(header, descargo.getIdDeinDescargo());

			// -- Tarjetas de otro descargo
			if (descargo.getIdDeinDescargoTarjetas() != null 
				&& descargo.getIdDeinDescargoTarjetas() > 0) {
				bTarjOtroDescargo = true;
			}
			// ---- Cambio en tipos de descargo?
			if (descargo.getIdDeinTiposDesc() != descargoAct.getIdDeinTiposDesc() 
				|| !(descargo.getCodActFisico() == null
					? descargoAct.getCodActFisico() == null
					: descargo.getCodActFisico().equals(descargoAct.getCodActFisico()))) {
				bCambioTipoDescargo = true;
			}

		// ---- Cambio en el tipo?
			if (!bCambioTipoDescargo && !bTarjOtroDescargo) {
		// ---- No
				// -- Se mantiene el asociado que este previamente.
				descargo.setIdAgrAcc(descargoAct.getIdAgrAcc());
				descargo.setIdAgrTarj(descargoAct.getIdAgrTarj());
			} else {
		// ---- Si
				// -- Ponemos los grupos que ya se tuvieran
				// -- previamente, para asi saber cuales habria
				// -- que borrar, o cuales se tendrian que 
				// -- copiar, en caso de que ya existieran.
				descargo.setIdAgrAcc(descargoAct.getIdAgrAcc());
				descargo.setIdAgrTarj(descargoAct.getIdAgrTarj());
				// ---- Sustituir las tarjetas existentes?
				if (descargo.getAddReplaceCards() != null
					&& descargo.getAddReplaceCards().longValue() == 1) {
					// -- Borra las accs del descargo actual
					delAgrAcc(header, descargo.getIdAgrAcc(), errorBundle);
					// -- Borra las tarjs del descargo actual
					delAgrTarj(header, descargo.getIdAgrTarj(), errorBundle);
				}
		
				// -- Obtenemos los grupos por defecto para 
				// -- ese tipo de descargo
				getDefaultDescGrps(header, descargo, errorBundle);

				// -- Los insertamos si no existian previamente
				insertDefaultAgrAcc(header, descargo, errorBundle
					, bCambioTipoDescargo);
				insertDefaultAgrTarj(header, descargo, errorBundle
					, bCambioTipoDescargo);
			}

			return booRet;
	}

	// borrar acciones de un agrAcc
	public boolean delAgrAcc(CenOpeRqHeaderData header
		, long lIdAgrAcc, ResourceBundle errorBundle) 
		throws BusinessRuleException, SQLException
		, GcgcCorruptedRegisterException {
	
		// Removes every action row of the group, while the group id itself stays. An id of 0 or
		// below is a new discharge, and nothing is read. Returns the last delete result, or true
		// when there was nothing to delete.
		boolean booRet = true;
		int intCount = 0, 
			intNum = 0;
		String sWhere = "ID_AGR_ACC=" + lIdAgrAcc;
		String sSort = "";
		Vector vecArgAcc = new Vector();
		CenopeDeinAgrAcc agrAccDb = new CenopeDeinAgrAcc();

		// -- Precondicion: El descargo no es nuevo
		if (lIdAgrAcc > 0) {
			// -- Quitamos las acciones que tuviera previamente
			vecArgAcc = agrAccDb.search(header.getConn(), sWhere
				, sSort);

			// -- Si entra aqui las borramos
			intCount = vecArgAcc.size();
			for (intNum = 0; intNum < intCount; intNum++) {

				agrAccDb = (CenopeDeinAgrAcc)vecArgAcc.elementAt(intNum);

				booRet = agrAccDb.delete(header.getConn());
			}
		}
	
		return booRet;
	}

	// borrar tarjetas de un agrTarj 
	public boolean delAgrTarj(CenOpeRqHeaderData header
		, long lIdAgrTarj, ResourceBundle errorBundle) 
		throws BusinessRuleException, SQLException
		, GcgcCorruptedRegisterException {
	
		// Same as delAgrAcc, for the card rows of a card group. The cards themselves are not
		// removed here.
		boolean booRet = true;
		int intCount = 0, 
			intNum = 0;
		String sWhere = "ID_AGR_TARJ=" + lIdAgrTarj;
		String sSort = "";
		Vector vecArgTarj = new Vector();
		CenopeDeinAgrTarj agrTarjDb = new CenopeDeinAgrTarj();

		// -- Precondicion: El descargo no es nuevo
		if (lIdAgrTarj > 0) {
			// -- Quitamos las tarjetas que tuviera previamente
			vecArgTarj = agrTarjDb.search(header.getConn()
				, sWhere, sSort);

			// -- Si entra aqui las borramos
			intCount = vecArgTarj.size();
			for (intNum = 0; intNum < intCount; intNum++) {

				agrTarjDb = (CenopeDeinAgrTarj)vecArgTarj.elementAt(intNum);

				booRet = agrTarjDb.delete(header.getConn());
			}
		}
	
		return booRet;
	}

	/**
	 * Se Actualizan las orden asociadas al Descargo.
	 *  
	 * @param header 	 	 Conexion a la base de datos
	 * @param vecOtDescAsoc	 OT Associadas al descargo.
	 * @param intAction		 Accion a realizar, Insertar, Borrar.
	 * @param errorBundle	 Fichero de errores 
	 * @exception:			 [SQLException] Excepcion causada por fallo 
	 * 						 en la conexion con base de datos.
	 */
	public boolean updateDeinOtAsoc(CenOpeRqHeaderData header
		, Vector vecOtDescAsoc, int intAction, ResourceBundle errorBundle)
		throws SQLException, GcgcCorruptedRegisterException
		, GcqsQuerySystemException, BusinessRuleException {

		// The intAction argument is overwritten: each element's own action decides, 1 inserting, 2
		// deleting and anything else skipping. One row object is reused for every element. Returns
		// the result of the last insert or delete, or true for an empty vector.
		boolean booRet = true;
		int intOtCount = 0,
			intNumOt = 0,
			increaseDateTs = 1;
		Date dFecActual = null;
		CenopeRelOtDesc otAsocDb = new CenopeRelOtDesc();
		CenOpeDeinRelOtDescData relOtDesc = new CenOpeDeinRelOtDescData();


		intNumOt = vecOtDescAsoc.size();

		for (intOtCount = 0; intOtCount < intNumOt; intOtCount++) {

			relOtDesc = (CenOpeDeinRelOtDescData)vecOtDescAsoc.elementAt(intOtCount);
			otAsocDb.setIdDeinDescargo(relOtDesc.getIdDeinDescargo());
			relOtDesc.getIdOt();
			otAsocDb.setIdOt(relOtDesc.getIdOt());

			Long LAction = new Long(relOtDesc.getAction());

			intAction = LAction.intValue(); 

			switch (intAction) {

				// -- Insertar
				case 1:

					otAsocDb.setCodUsuarioAct((new String("") 
						+ header.getUser().getId()));
					// Each link inserted in one call gets the system time plus 1, 2, 3... seconds,
					// so the links have distinct FEC_HOR_ACT values in input order. The listing
					// query takes the OT with the earliest FEC_HOR_ACT as the discharge's first
					// OT. Example: three inserts at time T get T+1s, T+2s and T+3s. Deletions do
					// not use up an offset.
					dFecActual = new Date(
						CenOpeComunHelper.
						getSystemDate(header).getTime() 
						+ increaseDateTs * 1000);
					increaseDateTs++;
					otAsocDb.setFecHorActExtended(dFecActual);

					booRet = otAsocDb.insert(header.getConn());
					break;

				// -- Borrar
				case 2:
					otAsocDb.setOptimistLock(relOtDesc.getOptimistLock());
					booRet = otAsocDb.delete(header.getConn());
					break;

				default :
					break;
			}
		}

		return booRet;
	}

	/**
	 * Se Valida si puede hacerse el borrado dependiendo del 
	 * estado en que se encuentre.
	 * 
	 * @param header			Datos de conexion a la base de datos.
	 * @param descargo			Datos del descagro
	 * @param errorBundle		Fichero de errores.
	 * @exception BusinessRuleException 
	 * 							Excepcion causada por que no puede 
	 *							realizarse el borrado en un estado.
	 * 
	 * @return 					Devuelve true si el descargo esta en 
	 *							estado solicitado.
	 */
	public boolean validateStatus4Del(CenOpeRqHeaderData header
		, CenOpeDeinDescargosData descargo, ResourceBundle errorBundle) 
		throws BusinessRuleException {

		// Only SOLICITADO discharges may be deleted. Any other state raises NoDelete4Status, so
		// the method never returns false.
		boolean booRet = false;

		if (CenOpeDeinHelper._STATUS_SOLICITADO == descargo.getIdDeinEstado()) {
			booRet = true;
		} else {
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle)
				.getString("NoDelete4Status"), -100L);
		}

		return booRet;
	}

	/**
	 * Se Borran las orden asociadas al Descargo.
	 * 
	 * @param header				Conexion a la base de datos
	 * @param lIdDeinDescargo 		Identificador del descargo
	 * @param errorBundle 			Fichero de errores.
	 * @exception: 					[SQLException] Excepcion causada por fallo 
	 * 								en la conexion con base de datos.
	 */
	public boolean deleteDeinRelOtDesc(CenOpeRqHeaderData header
		, long lIdDeinDescargo, ResourceBundle errorBundle)
		throws SQLException, GcgcCorruptedRegisterException {

		// Removes every OT link of the discharge. Returns the last delete result, or true when
		// there were none.
		boolean booRet = true;
		int intCount = 0,
			intNum = 0;
		String sWhere = "ID_DEIN_DESCARGO=" + lIdDeinDescargo;
		String sSort = "";
		Vector vecRelOtDesc = new Vector();
		CenopeRelOtDesc relOtDescDb = new CenopeRelOtDesc();

		vecRelOtDesc = relOtDescDb.search(header.getConn(), sWhere, sSort);
		intCount = vecRelOtDesc.size();

		for (intNum = 0; intNum < intCount; intNum++) {

			relOtDescDb = (CenopeRelOtDesc)vecRelOtDesc.elementAt(intNum);
			booRet = relOtDescDb.delete(header.getConn());
		}

		return booRet;
	}
    
    /**
      * Se borran las relaciones que todavia sigan en la relacion de estados con descargos.
      * 
      * @param _header			Datos de conexion a la base de datos.
      * @param _idDeinDescargo	Id del Descargo.
      * @return true Borrado correcto.  
      * @throws SQLException
      * @throws GcgcCorruptedRegisterException
      */
    public boolean deleteRelDeinDege(CenOpeRqHeaderData _header, long _idDeinDescargo) 
    throws SQLException, GcgcCorruptedRegisterException{
    	
        // A null search result is treated as nothing to delete.
        boolean booRet = true;
        CenopeRelDeinDege relDeinDegeDb = new CenopeRelDeinDege();
        Vector vecRelDeinDege = new Vector();
        String sWhere = "ID_DEIN_DESCARGO = " + _idDeinDescargo;
        String sSort = "";
        
        vecRelDeinDege = relDeinDegeDb.search(_header.getConn(), sWhere, sSort);
        	
        if(vecRelDeinDege != null){
            int intCount = 0,
            i = 0;

            intCount = vecRelDeinDege.size();
        	for(i = 0; i < intCount; i++)
        	{
        		relDeinDegeDb = (CenopeRelDeinDege)vecRelDeinDege.elementAt(i);
        		booRet = relDeinDegeDb.delete(_header.getConn());
        	}
        }
		else{
			booRet = true;	
		}
	   return booRet;
	}

	/**
	 * Se obtienen las Relaciones Estados-Descargos relacionadas con el descargo.
	 * 
	 * @param header				Conexion a la base de datos
	 * @param lIdDeinDescargo 		Identificador del descargo
	 * @param errorBundle 			Fichero de errores.
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 */
	public Vector getDeinRelEstDesc(CenOpeRqHeaderData header
		, long lIdDeinDescargo, ResourceBundle errorBundle)
		throws SQLException, GcqsQuerySystemException{

		// Runs the named query with the discharge id as its only argument. The first result holds
		// the ResultSet at index 1. FEC_HOR_ESTADO must not be null. Statements are closed in
		// finally even when reading fails.
		Timestamp tsFecHorEstado = null;
		Long idDeinDesc = new Long(lIdDeinDescargo);
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();
		Vector vecRelEstDesc = new Vector();
		String sMethodName = "CENOPE_MET_DEIN_REL_EST_DESC";

		try{
			// Arguments go as strings, one inner vector per execution.
			vecArgs.addElement(idDeinDesc.toString());

			vecArgsList.addElement(vecArgs);

			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList
					, header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());

			querySystem.setConnection(header.getConn());

			querySystem.execute();
			vecResults = querySystem.getResults();

			if (vecResults.size() > 0) {
				vecAux = (Vector)vecResults.elementAt(0);
				rset = (ResultSet)vecAux.elementAt(1);
				while (rset.next()) {
					CenOpeDeinRelEstDescData relEstDesc = new CenOpeDeinRelEstDescData();

					tsFecHorEstado = new Timestamp(rset.getTimestamp("FEC_HOR_ESTADO").getTime());

					relEstDesc.setIdDeinDescargo(rset.getLong("ID_DEIN_DESCARGO"));
					relEstDesc.setIdDeinEstado(rset.getLong("ID_DEIN_ESTADO"));
					relEstDesc.setFecHorEstadoTs(tsFecHorEstado);
					relEstDesc.setCodUsuario(rset.getString("COD_USUARIO"));
					relEstDesc.setDesComentario(rset.getString("DES_COMENTARIO"));
					relEstDesc.setIndAutorizado(rset.getBoolean("IND_AUTORIZADO"));
					relEstDesc.setCodUsuarioAct(rset.getString("COD_USUARIO_ACT"));
					relEstDesc.setFecHorActExtended(rset.getDate("FEC_HOR_ACT"));
					relEstDesc.setOptimistLock(rset.getLong("OPTIMIST_LOCK"));

					vecRelEstDesc.addElement(relEstDesc);
				}
				if (rset != null) rset.close();
			}
		}
		finally {
			if (querySystem != null) querySystem.closeStatements();            
		}
			
		return vecRelEstDesc;
	}

	/**
	 * Se eliminan las Relaciones Estados-Descargos relacionadas con el descargo.
	 * 
	 * @param header				Conexion a la base de datos
	 * @param vecRelEstDesc 		CenOpeDeinRelEstDescData para borrado
	 * @param errorBundle 			Fichero de errores.
	 * 
	 * @throws SQLException 
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean deleteDeinRelEstDesc(CenOpeRqHeaderData header
			, Vector vecRelEstDesc, ResourceBundle errorBundle)
			throws SQLException, GcgcCorruptedRegisterException {
			
			// Each history row is identified by discharge, state and state time, together with its
			// lock. Returns the last delete result, or true for an empty vector.
			boolean booRet = true;
			int intCount = 0,
				intNum = 0;
			CenopeDeinRelEstDesc relEstDescDb = new CenopeDeinRelEstDesc();
			CenOpeDeinRelEstDescData relEstDesc = null;

			intNum = vecRelEstDesc.size();

			for (intCount = 0; intCount < intNum; intCount++) {

				relEstDesc = (CenOpeDeinRelEstDescData)vecRelEstDesc.elementAt(intCount);
				relEstDescDb.setIdDeinDescargo(relEstDesc.getIdDeinDescargo());
				relEstDescDb.setIdDeinEstado(relEstDesc.getIdDeinEstado());
				relEstDescDb.setFecHorEstadoTs(relEstDesc.getFecHorEstadoTs());
				relEstDescDb.setOptimistLock(relEstDesc.getOptimistLock());

				booRet = relEstDescDb.delete(header.getConn());
			}

			return booRet;
	}

	/**
	 * Se obtienen los Comentarios relacionados con el descargo.
	 * 
	 * @param header				Conexion a la base de datos
	 * @param lIdDeinDescargo 		Identificador del descargo
	 * @param errorBundle 			Fichero de errores.
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 */
	public Vector getDeinComentarios(CenOpeRqHeaderData header
		, long lIdDeinDescargo, ResourceBundle errorBundle)
		throws SQLException, GcqsQuerySystemException{

		// Same query pattern as the state history, for the comments. FEC_HOR_COMENTARIO must not
		// be null.
		Long idDeinDesc = new Long(lIdDeinDescargo);
		Timestamp tsFecHorComentario = null;
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		Vector vecResults = new Vector();
		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();
		Vector vecComentarios = new Vector();
		String sMethodName = "CENOPE_MET_DEIN_COMENTARIOS";

		try{
			vecArgs.addElement(idDeinDesc.toString());

			vecArgsList.addElement(vecArgs);

			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList
					, header.getUser().getId(), header.getUser().getName(),
					header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());

			querySystem.setConnection(header.getConn());

			querySystem.execute();
			vecResults = querySystem.getResults();

			if (vecResults.size() > 0) {
				vecAux = (Vector)vecResults.elementAt(0);
				rset = (ResultSet)vecAux.elementAt(1);
				while (rset.next()) {
					CenOpeDeinComentariosData comentarios = new CenOpeDeinComentariosData();

					tsFecHorComentario = new Timestamp(rset.getTimestamp("FEC_HOR_COMENTARIO").getTime());

					comentarios.setIdDeinDescargo(rset.getLong("ID_DEIN_DESCARGO"));
					comentarios.setIdDeinComentarios(rset.getLong("ID_DEIN_COMENTARIOS"));
					// The audit user and date are set to the current user and time, not read from
					// the row.
					comentarios.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
					comentarios.setCodUsuarioComentario(rset.getString("COD_USUARIO_COMENTARIO"));
					comentarios.setFecHorComentarioTs(tsFecHorComentario);
					comentarios.setDesComentario(rset.getString("DES_COMENTARIO"));
					comentarios.setFecHorAct(new Date(new java.util.Date().getTime()));
					comentarios.setOptimistLock(rset.getLong("OPTIMIST_LOCK"));

					vecComentarios.addElement(comentarios);
				}
				if (rset != null) rset.close();
			}
		}
		finally {
			if (querySystem != null) querySystem.closeStatements();            
		}
			
		return vecComentarios;
	}

	/**
	 * Se borran los Comentarios relacionados con el descargo.
	 * 
	 * @param header				Conexion a la base de datos
	 * @param vecComentarios 		CenOpeDeinComentariosData para borrado
	 * @param errorBundle 			Fichero de errores.
	 * 
	 * @throws SQLException 
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean deleteDeinComentarios(CenOpeRqHeaderData header
			, Vector vecComentarios, ResourceBundle errorBundle)
			throws SQLException, GcgcCorruptedRegisterException {
			
			boolean booRet = true;
			int intCount = 0,
				intNum = 0;
			CenopeDeinComentarios comentariosDb = new CenopeDeinComentarios();
			CenOpeDeinComentariosData comentarios = new CenOpeDeinComentariosData();

			intNum = vecComentarios.size();
			for (intCount = 0; intCount < intNum; intCount++) {

				comentarios = (CenOpeDeinComentariosData)vecComentarios.elementAt(intCount);
				comentariosDb.setIdDeinDescargo(comentarios.getIdDeinDescargo());
				comentariosDb.setIdDeinComentarios(comentarios.getIdDeinComentarios());
				comentariosDb.setCodUsuarioComentario(comentarios.getCodUsuarioComentario());
				comentariosDb.setFecHorComentarioTs(comentarios.getFecHorComentarioTs());
				comentariosDb.setOptimistLock(comentarios.getOptimistLock());

				booRet = comentariosDb.delete(header.getConn());
			}

			return booRet;
	}

	/**
	 * Se borra un Descargo.
	 * 
	 * @param header				Conexion a la base de datos
	 * @param descargo				CenOpeDeinDescargosData para borrado
	 * @param errorBundle 			Fichero de errores.
	 * 
	 * @throws SQLException 
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean deleteDeinDesc(CenOpeRqHeaderData header
			, CenOpeDeinDescargosData descargo, ResourceBundle errorBundle)
			throws SQLException, GcgcCorruptedRegisterException {
			
			// Deletes only the discharge row. Related rows are removed by the other delete
			// methods.
			boolean booRet = false;
			CenopeDeinDescargos descDb = new CenopeDeinDescargos();

			descDb.setIdDeinDescargo(descargo.getIdDeinDescargo());
			descDb.setOptimistLock(descargo.getOptimistLock());

			booRet = descDb.delete(header.getConn());

			return booRet;
	}

	/**
	* Se Valida el cambio de estado dependiendo del estado en que se encuentre.
	* 
	* @param header			Datos de conexion a la base de datos.
	* @param lEstAct		Estado actual del descargo
	* @param lEstNew		Nuevo estado del descargo
	* @param errorBundle		Fichero de errores.
	* @exception 				BusinessRuleException Excepcion causada por que 
	*							no puede realizarse el cambio de estado.
	* 
	* @return 					Devuelve true si se puede cambiar el estado
	*/
	public boolean validateStatusChange(CenOpeRqHeaderData header
		, long lEstAct, long lEstNew, ResourceBundle errorBundle) 
		throws BusinessRuleException, InvalidRequest, SQLException {

		// A change is allowed only when CenopeDeinRelEstados has exactly one row with the new
		// state as a child of the current one. No row, or duplicate rows, both raise
		// StatusChangeNotPermited, so the method never returns false.
		boolean booRet = false;
		int intCount = 0;
		String sWhere = "ID_DEIN_ESTADO=" + lEstNew + " AND ID_PADRE=" + lEstAct;
		String sSort = "";
		Vector vecRelEstados = new Vector();
		CenopeDeinRelEstados relEstDb = new CenopeDeinRelEstados();

		vecRelEstados = relEstDb.search(header.getConn(), sWhere, sSort);
		intCount = vecRelEstados.size();

		if (intCount == 1) {
			booRet = true;
		} else {
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle)
				.getString("StatusChangeNotPermited"), -100L);
		}

		return booRet;
	}

	/**
	* Se cambia el estado de un descargo dependiendo del estado en que se encuentre y al que querra cambiar.
	* 
	* @param header				Datos de conexion a la base de datos.
	* @param descargo			Datos del descagro
	* @param lCodEstNew			Nuevo estado del descargo
	* @param errorBundle		Fichero de errores.
	* @throws GcgcCorruptedRegisterException 
	* @throws SQLException 
	* 
	* return 					Devuelve true si se puede cambiar el estado
	*/
	public boolean changeDescStatus(CenOpeRqHeaderData header
		, CenOpeDeinDescargosData descargo
		, long lCodEstNew
		, ResourceBundle errorBundle) throws SQLException
		, GcgcCorruptedRegisterException {

		// Sets the new state without checking the transition; validateStatusChange performs that
		// check. A change to RECHAZADO_CON_ALTERNATIVA also stores the proposed dates, asset, type
		// and groups.
		boolean booRet = false;
		long lIdDeinTiposDesc = 0, 
			lIdAgrTarj = 0, 
			lIdAgrAcc = 0;
		CenopeDeinDescargos descDb = new CenopeDeinDescargos();

		descDb.setIdDeinDescargo(descargo.getIdDeinDescargo());
		descDb.setOptimistLock(descargo.getOptimistLock());

		descDb.setFecHorActExtended(descargo.getFecHorAct());
		descDb.setCodUsuarioAct((new String("") 
			+ header.getUser().getId()));
		descDb.setIdDeinEstado(lCodEstNew);

        // Rechazado con alternativa: se guardan fechas, actuacion,
        // tipo de descargo, acciones y tarjetas propuestas
        if (lCodEstNew == CenOpeDeinHelper._STATUS_RECHAZADO_CON_ALTERNATIVA) {
            // Both dates must be non-null for this state, since getTime() is called on them.
            descDb.setFecHorIniTs(new Timestamp(descargo.getFecHorIniTs().getTime()));
            descDb.setFecHorFinTs(new Timestamp(descargo.getFecHorFinTs().getTime()));
            descDb.setCodActFisico(descargo.getCodActFisico());

            // Tipo de descargo
            lIdDeinTiposDesc = descargo.getIdDeinTiposDesc();
            if (lIdDeinTiposDesc > 0) {
                descDb.setIdDeinTiposDesc(lIdDeinTiposDesc);
            } else {
                descDb.setNullIdDeinTiposDesc();
            }

            // ---- Num que acciones
            lIdAgrAcc = descargo.getIdAgrAcc();
            if (lIdAgrAcc > 0) {
                descDb.setIdAgrAcc(lIdAgrAcc);
            } else {
                descDb.setNullIdAgrAcc();
            }

            // ---- Num de tarjetas
            lIdAgrTarj = descargo.getIdAgrTarj();
            if (lIdAgrTarj > 0) {
                descDb.setIdAgrTarj(lIdAgrTarj);
            } else {
                descDb.setNullIdAgrTarj();
            }
                    // ---- Fin tipos y grps
        }

        booRet = descDb.update(header.getConn());

        return booRet;
    }

	/**
	 * Se insertan los Comentarios relacionados con el descargo.
	 * 
	 * @param header				Conexion a la base de datos
	 * @param vecComentarios 		CenOpeDeinComentariosData para insercion
	 * @param errorBundle 			Fichero de errores.
	 * 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 * @throws BusinessRuleException 
	 */
	public boolean insertDeinComentarios(CenOpeRqHeaderData header
			, Vector vecComentarios, ResourceBundle errorBundle)
			throws SQLException, GcqsQuerySystemException, BusinessRuleException{
			
			// Each comment gets a fresh id just before its insert. Returns false for an empty
			// vector, otherwise the result of the last insert.
			boolean booRet = false;
			int intCount = 0,
				intNum = 0;
			CenopeDeinComentarios comentariosDb = new CenopeDeinComentarios();
			CenOpeDeinComentariosData comentarios = new CenOpeDeinComentariosData();

			intNum = vecComentarios.size();
			for (intCount = 0; intCount < intNum; intCount++) {

				comentarios = (CenOpeDeinComentariosData)vecComentarios.elementAt(intCount);
				comentariosDb.setIdDeinDescargo(comentarios.getIdDeinDescargo());
				comentariosDb.setCodUsuarioComentario(comentarios.getCodUsuarioComentario());
				comentariosDb.setFecHorComentarioTs(comentarios.getFecHorComentarioTs());
				comentariosDb.setDesComentario(comentarios.getDesComentario());
				comentariosDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
				comentariosDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
				comentariosDb.newId(header.getConn());

				booRet = comentariosDb.insert(header.getConn());
			}

			return booRet;
	}

	/**
	 * intAction applies to every element. 1 inserts and appends the new id to vecListId in input
	 * order, 2 deletes, 3 changes the order and 4 changes the label. The same row object is
	 * reused, so fields set for one element remain for the next unless set again.
	 */
	public boolean updateDeinTarjPrec(CenOpeRqHeaderData header
		, Vector vecTarjPrecAsoc, Vector vecListId, int intAction, ResourceBundle errorBundle)
		throws SQLException, GcgcCorruptedRegisterException
		, GcqsQuerySystemException, BusinessRuleException {

		boolean booRet = true;
		int intCount = 0,
			intNum = 0 ;
		Long lIdDeinTarjPrec = null;
		CenopeDeinTarjPrec tarjPrecDb = new CenopeDeinTarjPrec();
		CenOpeDeinTarjPrecData tarjPrec = new CenOpeDeinTarjPrecData();

		intNum = vecTarjPrecAsoc.size();

		for (intCount = 0; intCount < intNum; intCount++) {

			tarjPrec = 
				(CenOpeDeinTarjPrecData)vecTarjPrecAsoc.elementAt(intCount);

			switch (intAction) {

				// -- Insertar
				case 1:

					tarjPrecDb.setIdDeinDescargo(tarjPrec.getIdDeinDescargo());
					tarjPrecDb.setNumOrden(tarjPrec.getNumOrden());
					tarjPrecDb.setDesEtiqueta(tarjPrec.getDesEtiqueta());
					tarjPrecDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
					tarjPrecDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));

					tarjPrecDb.newId(header.getConn());

					booRet = tarjPrecDb.insert(header.getConn());

					lIdDeinTarjPrec = new Long(tarjPrecDb.getIdDeinTarjPrec());
					vecListId.addElement(lIdDeinTarjPrec);
					break;

				// -- Borrar
				case 2:
					tarjPrecDb.setIdDeinTarjPrec(tarjPrec.getIdDeinTarjPrec());
					tarjPrecDb.setOptimistLock(tarjPrec.getOptimistLock());
					booRet = tarjPrecDb.delete(header.getConn());
					break;

				// -- Cambiar orden
				case 3:

					tarjPrecDb.setIdDeinTarjPrec(tarjPrec.getIdDeinTarjPrec());
					tarjPrecDb.setNumOrden(tarjPrec.getNumOrden());
					tarjPrecDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
					tarjPrecDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
					tarjPrecDb.setOptimistLock(tarjPrec.getOptimistLock());

					booRet = tarjPrecDb.update(header.getConn());
					break;

				// -- Modificar
				case 4:

					tarjPrecDb.setIdDeinTarjPrec(tarjPrec.getIdDeinTarjPrec());
					tarjPrecDb.setIdDeinDescargo(tarjPrec.getIdDeinDescargo());
					tarjPrecDb.setDesEtiqueta(tarjPrec.getDesEtiqueta());
					tarjPrecDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
					tarjPrecDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
					tarjPrecDb.setOptimistLock(tarjPrec.getOptimistLock());

					booRet = tarjPrecDb.update(header.getConn());
					break;

					default:
					break;
			}
		}

		return booRet;
	}

	/**
	 * Devuelve el mayor numero de orden de las tarjetas de precaucion asignadas al descargo
	 * 
	 * @param lIdDeinDesc 	Identificador de descargo
	 * @param header		Conexion a la base de datos
	 * @param errorBundle	Mensajes de error
	 * @throws SQLException 
	 * @throws InvalidRequest 
	 * @throws BusinessRuleException 
	 */
	public long getDeinTarjPrecLastNumOrder(CenOpeRqHeaderData header
		, long lIdDeinDesc, ResourceBundle errorBundle) 
		throws BusinessRuleException, InvalidRequest, SQLException {

		// The rows are sorted ascending, so the last one holds the highest order. Returns 0 when
		// the discharge has none, so the next card takes the result plus 1.
		int intNum = 0;
		long lNumOrden = 0;
		String sWhere = "ID_DEIN_DESCARGO= " + lIdDeinDesc;
		String sSort = "NUM_ORDEN";
		CenopeDeinTarjPrec tarjPrecDb = new CenopeDeinTarjPrec();
		Vector vecResults = new Vector();

		vecResults = tarjPrecDb.search(header.getConn(), sWhere, sSort);
		intNum = vecResults.size();
		if (intNum > 0) {
			tarjPrecDb = (CenopeDeinTarjPrec)vecResults.elementAt(intNum-1);
			lNumOrden = tarjPrecDb.getNumOrden();
		}

		return lNumOrden;
	}

	/**
	 * Resetea el orden de las tarjetas de precaucion 
	 * asignadas a un descargo
	 * 
	 * @param lIdDeinDesc 	Identificador de descargo
	 * @param header		Conexion a la base de datos
	 * @param errorBundle	Mensajes de error
	 * @throws SQLException 
	 * @throws InvalidRequest 
	 * @throws BusinessRuleException 
	 * @throws GcqsQuerySystemException 
	 * @throws GcgcCorruptedRegisterException 
	 */
	public boolean setDeinTarjPrecOrder(CenOpeRqHeaderData header
		, long lIdDeinDesc, ResourceBundle errorBundle) 
		throws BusinessRuleException, InvalidRequest, SQLException
		, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		// Renumbers the cards 1..n, keeping their current order, and updates only the rows whose
		// number changes. Example: orders 1, 3, 4 become 1, 2, 3 with two updates. Ties such as 2,
		// 2 become 1, 2 in the order the search returns them.
		boolean booRet = true;
		int intNum = 0, 
			intCount = 0 ;
		long lNumOrdenPrev = 0,
			lNumOrdenAct = 0;
		String sWhere = "ID_DEIN_DESCARGO= " + lIdDeinDesc;
		String sSort = "NUM_ORDEN";
		CenopeDeinTarjPrec tarjPrecDb = new CenopeDeinTarjPrec();
		Vector vecResults = new Vector();

		vecResults = tarjPrecDb.search(header.getConn(), sWhere, sSort);
		intNum = vecResults.size();

		for(intCount = 0; intCount < intNum; intCount++) {

			tarjPrecDb = (CenopeDeinTarjPrec)vecResults.elementAt(intCount);
			lNumOrdenAct = tarjPrecDb.getNumOrden();

			// Pre-increment: the expected order at position n is n, counting from 1.
			if (lNumOrdenAct != ++lNumOrdenPrev) {

				tarjPrecDb.setIdDeinTarjPrec(tarjPrecDb.getIdDeinTarjPrec());
				tarjPrecDb.setNumOrden(lNumOrdenPrev);
				tarjPrecDb.setOptimistLock(tarjPrecDb.getOptimistLock());
				tarjPrecDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
				tarjPrecDb.setCodUsuarioAct((new String("") + header.getUser().getId()));

				booRet = tarjPrecDb.update(header.getConn());
			}
		}

		return booRet;
	}

	/**
	 * Actualiza la tabla CENOPE_DEIN_AGR_ACC
	 * 
	 * @param header		Conexion con base de datos
	 * @param vecAgrAccAsoc	
	 * @param intAction		Inserta, Borra, Modifica
	 * @param errorBundle	Mensajes de error
	 *   
	 * @throws SQLException 
	 * @throws BusinessRuleException 
	 * @throws GcqsQuerySystemException 
	 * @throws GcgcCorruptedRegisterException 
	 */
	public boolean updateDeinAgrAcc(CenOpeRqHeaderData header
		, Vector vecAgrAccAsoc, Vector vecListId, int intAction, ResourceBundle errorBundle)
		throws SQLException, GcgcCorruptedRegisterException
		, GcqsQuerySystemException, BusinessRuleException {

		// Same action codes as the precaution cards. On insert the new id is appended to vecListId
		// before the row is written. The row object is reused across elements.
		boolean booRet = true;
		int intCount = 0,
			intNum = 0;
		Long lIdDeinAgrAcc = null;
		CenopeDeinAgrAcc agrAccDb = new CenopeDeinAgrAcc();
		CenOpeDeinAgrAccData agrAcc = new CenOpeDeinAgrAccData();

		intNum = vecAgrAccAsoc.size();

		for (intCount = 0; intCount < intNum; intCount++) {

			agrAcc = 
				(CenOpeDeinAgrAccData)vecAgrAccAsoc.elementAt(intCount);

			switch (intAction) {

				// -- Insertar
				case 1:

					agrAccDb.setIdAgrAcc(agrAcc.getIdAgrAcc());
					agrAccDb.setIdAccion(agrAcc.getIdAccion());
					agrAccDb.setCodEquipoAfectado(agrAcc.getCodEquipoAfectado());
					agrAccDb.setNumOrden(agrAcc.getNumOrden());
					agrAccDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
					agrAccDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
					agrAccDb.newId(header.getConn());

					lIdDeinAgrAcc = new Long(agrAccDb.getIdDeinAgrAcc());
					vecListId.addElement(lIdDeinAgrAcc);

					booRet = agrAccDb.insert(header.getConn());
					break;

				// -- Borrar
				case 2:
					agrAccDb.setIdDeinAgrAcc(agrAcc.getIdDeinAgrAcc());
					agrAccDb.setOptimistLock(agrAcc.getOptimistLock());
					booRet = agrAccDb.delete(header.getConn());
					break;

				// -- Cambiar orden
				case 3:

					agrAccDb.setIdDeinAgrAcc(agrAcc.getIdDeinAgrAcc());
					agrAccDb.setNumOrden(agrAcc.getNumOrden());
					agrAccDb.setOptimistLock(agrAcc.getOptimistLock());
					agrAccDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
					agrAccDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
					booRet = agrAccDb.update(header.getConn());
					break;

				// -- Modificar
				case 4:

					agrAccDb.setIdDeinAgrAcc(agrAcc.getIdDeinAgrAcc());
					agrAccDb.setIdAccion(agrAcc.getIdAccion());
					agrAccDb.setCodEquipoAfectado(agrAcc.getCodEquipoAfectado());
					agrAccDb.setOptimistLock(agrAcc.getOptimistLock());
					agrAccDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
					agrAccDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
					booRet = agrAccDb.update(header.getConn());
					break;

					default:
					break;
			}
		}

		return booRet;
	}

	/**
	 * Obtenemos el identificador del grupo de acciones de un descargo
	 * 
	 * @param lIdDeinDescargo 	Identificador de descargo
	 * @param header		Conexion a la base de datos
	 * @param errorBundle	Mensajes de error
	 * @throws SQLException 
	 * @throws InvalidRequest 
	 * @throws BusinessRuleException 
	 */
	public long getDeinIdAgrAcc(CenOpeRqHeaderData header, long lIdDeinDescargo
		, ResourceBundle errorBundle) 
		throws BusinessRuleException, InvalidRequest, SQLException
		, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		// Returns the discharge's action group id. When it has none (0), a new id is created and
		// stored on the discharge row. The discharge must exist.
		long lIdAgrAcc= 0;
		CenopeDeinDescargos descDb = new CenopeDeinDescargos();
		CenOpeDeinAgrAccExt agrAccExtDb = new CenOpeDeinAgrAccExt();

		
        descDb = descDb.read(header.getConn(), lIdDeinDescargo);

		lIdAgrAcc = descDb.getIdAgrAcc();
		if (lIdAgrAcc == 0) {
			agrAccExtDb.newIdAgrAcc();
			lIdAgrAcc = agrAccExtDb.getIdAgrAcc();

			descDb.setIdDeinDescargo(descDb.getIdDeinDescargo());
			descDb.setOptimistLock(descDb.getOptimistLock());
			descDb.setIdAgrAcc(lIdAgrAcc);
			descDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
			descDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));

			descDb.update(header.getConn());
		}

		return lIdAgrAcc;
	}

	/**
	 * Devuelve el mayor numero de orden de las acciones asignadas a un 
	 * grupo de acciones del descargo
	 * 
	 * @param lIdAgrAcc 	Identificador de grupo de acciones
	 * @param header		Conexion a la base de datos
	 * @param errorBundle	Mensajes de error
	 * @throws SQLException 
	 * @throws InvalidRequest 
	 * @throws BusinessRuleException 
	 */
	public long getDeinAgrAccLastNumOrder(CenOpeRqHeaderData header
		, long lIdAgrAcc, ResourceBundle errorBundle) 
		throws BusinessRuleException, InvalidRequest, SQLException {

		// Highest action order in the group, or 0 when the group is empty.
		int intNum = 0;
		long lNumOrden = 0;
		String sWhere = "ID_AGR_ACC= " + lIdAgrAcc;
		String sSort = "NUM_ORDEN";
		CenopeDeinAgrAcc agrAccDb = new CenopeDeinAgrAcc();
		Vector vecResults = new Vector();

		vecResults = agrAccDb.search(header.getConn(), sWhere, sSort);
		intNum = vecResults.size();

		if (intNum > 0) {
			agrAccDb = (CenopeDeinAgrAcc)vecResults.elementAt(intNum - 1);
			lNumOrden = agrAccDb.getNumOrden();
		}

		return lNumOrden;
	}

	/**
	 * Resetea el orden de un grupo de acciones de un descargo.
	 * 
	 * @param lIdAgrAcc 	Identificador de grupo de acciones
	 * @param header		Conexion a la base de datos
	 * @param errorBundle	Mensajes de error
	 * @throws SQLException 
	 * @throws InvalidRequest 
	 * @throws BusinessRuleException 
	 * @throws GcqsQuerySystemException 
	 * @throws GcgcCorruptedRegisterException 
	 */
	public boolean setDeinAgrAccOrder(CenOpeRqHeaderData header
		, long lIdAgrAcc, ResourceBundle errorBundle) 
		throws BusinessRuleException, InvalidRequest, SQLException
		, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		// Same renumbering as the precaution cards, applied to one action group.
		boolean booRet = true;
		int intNum = 0, 
			intCount = 0 ;
		long lNumOrdenPrev = 0,
			lNumOrdenAct = 0;
		String sWhere = "ID_AGR_ACC= " + lIdAgrAcc;
		String sSort = "NUM_ORDEN";
		CenopeDeinAgrAcc agrAccDb = new CenopeDeinAgrAcc();
		Vector vecResults = new Vector();

		vecResults = agrAccDb.search(header.getConn(), sWhere, sSort);
		intNum = vecResults.size();

		for(intCount = 0; intCount < intNum; intCount++) {

			agrAccDb = (CenopeDeinAgrAcc)vecResults.elementAt(intCount);
			lNumOrdenAct = agrAccDb.getNumOrden();

			if (lNumOrdenAct != ++lNumOrdenPrev) {

				agrAccDb.setIdDeinAgrAcc(agrAccDb.getIdDeinAgrAcc());
				agrAccDb.setNumOrden(lNumOrdenPrev);
				agrAccDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
				agrAccDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
				agrAccDb.setOptimistLock(agrAccDb.getOptimistLock());

				booRet = agrAccDb.update(header.getConn());
			}
		}

		return booRet;
	}

	/**
	 * Actualiza la tabla CENOPE_DEIN_AGR_TARJ
	 * 
	 * @param header		Conexion con base de datos
	 * @param vecAgrTarj	
	 * @param intAction		Inserta, Borra, Modifica
	 * @param errorBundle	Mensajes de error
	 *   
	 * @throws SQLException 
	 * @throws BusinessRuleException 
	 * @throws GcqsQuerySystemException 
	 * @throws GcgcCorruptedRegisterException 
	 */
	public boolean updateDeinAgrTarj(CenOpeRqHeaderData header
		, Vector vecAgrTarj, Vector vecListId, int intAction, ResourceBundle errorBundle) 
		throws SQLException, GcgcCorruptedRegisterException
		, GcqsQuerySystemException, BusinessRuleException {

		// intAction applies to every element: 1 insert, 2 delete, 3 change order, 4 change card.
		// Deleting or changing a link may also delete the card it left unreferenced.
		boolean booRet = true;
		int intCount = 0,
			intNum = 0 ;
		long lIdTarjeta = 0;
		Long lIdDeinAgrTarj = null;
		Long IdTarjeta = null;
		Vector vecIdDeinArgTarj = new Vector();
		Vector vecIdTarjeta = new Vector();
		CenopeDeinAgrTarj agrTarjDb = new CenopeDeinAgrTarj();
		CenOpeDeinAgrTarjData agrTarj = new CenOpeDeinAgrTarjData();

		intNum = vecAgrTarj.size();

		for (intCount = 0; intCount < intNum; intCount++) {

			agrTarj = 
				(CenOpeDeinAgrTarjData)vecAgrTarj.elementAt(intCount);

			switch (intAction) {

				// -- Insertar
				case 1:

					agrTarjDb.setIdAgrTarj(agrTarj.getIdAgrTarj());
					agrTarjDb.setIdTarjeta(agrTarj.getIdTarjeta());
					agrTarjDb.setNumOrden(agrTarj.getNumOrden());
					agrTarjDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
					agrTarjDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
					agrTarjDb.newId(header.getConn());

					lIdDeinAgrTarj = new Long(agrTarjDb.getIdDeinAgrTarj());
					IdTarjeta = new Long(agrTarjDb.getIdTarjeta());

					vecIdDeinArgTarj.addElement(lIdDeinAgrTarj);
					vecIdTarjeta.addElement(IdTarjeta);

					booRet = agrTarjDb.insert(header.getConn());
					break;

				// -- Borrar
				case 2:

					agrTarjDb = 
						agrTarjDb.read(header.getConn()
							, agrTarj.getIdDeinAgrTarj());
					// The card id is read before the link is deleted so that the card can be
					// checked afterwards. cleanDeinTarj removes a card only once no group row
					// references it, so the link must be deleted first.
					lIdTarjeta = agrTarjDb.getIdTarjeta();

					agrTarjDb.setIdDeinAgrTarj(agrTarj.getIdDeinAgrTarj());
					agrTarjDb.setOptimistLock(agrTarj.getOptimistLock());
					booRet = agrTarjDb.delete(header.getConn());
					booRet = cleanDeinTarj(header, lIdTarjeta, errorBundle);
					break;

				// -- Cambiar orden
				case 3:

					agrTarjDb.setIdDeinAgrTarj(agrTarj.getIdDeinAgrTarj());
					agrTarjDb.setNumOrden(agrTarj.getNumOrden());
					agrTarjDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
					agrTarjDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
					agrTarjDb.setOptimistLock(agrTarj.getOptimistLock());

					booRet = agrTarjDb.update(header.getConn());
					break;

				// -- Modificar
				case 4:

					agrTarjDb.setIdDeinAgrTarj(agrTarj.getIdDeinAgrTarj());
					agrTarjDb.setIdTarjeta(agrTarj.getIdTarjeta());
					agrTarjDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
					agrTarjDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
					agrTarjDb.setOptimistLock(agrTarj.getOptimistLock());

					booRet = agrTarjDb.update(header.getConn());
					lIdTarjeta = ((Long)vecListId.elementAt(intCount)).longValue();
					booRet = cleanDeinTarj(header, lIdTarjeta, errorBundle);
					break;

					default:
					break;
			}
		}

		// After the loop vecListId gets two more elements, both in input order and both filled
		// only by inserts. The first is the vector of new group row ids and the second is the
		// vector of card ids. For action 4, vecListId must instead already hold, at each element's
		// index, the Long id of the card that element pointed to before.
		vecListId.addElement(vecIdDeinArgTarj);
		vecListId.addElement(vecIdTarjeta);

		return booRet;
	}

	/**
	 * Obtenemos el identificador del grupo de tarjetas de un descargo
	 * 
	 * @param lIdDeinDescargo 	Identificador de descargo
	 * @param header		Conexion a la base de datos
	 * @param errorBundle	Mensajes de error
	 * @throws SQLException 
	 * @throws InvalidRequest 
	 * @throws BusinessRuleException 
	 */
	public long getDeinIdAgrTarj(CenOpeRqHeaderData header, long lIdDeinDescargo
		, ResourceBundle errorBundle) 
		throws BusinessRuleException, InvalidRequest, SQLException
		, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		// Returns the discharge's card group id. When it has none (0), a new id is created and
		// stored on the discharge row. The discharge must exist.
		long lIdAgrTarj= 0;
		CenopeDeinDescargos descDb = new CenopeDeinDescargos();
		CenopeDeinAgrTarjExt agrTarjExtDb = new CenopeDeinAgrTarjExt();

        descDb = descDb.read(header.getConn(), lIdDeinDescargo);

		lIdAgrTarj = descDb.getIdAgrTarj();
		if (lIdAgrTarj == 0) {
			agrTarjExtDb.newIdAgrTarj();
			lIdAgrTarj = agrTarjExtDb.getIdAgrTarj();

			descDb.setIdDeinDescargo(descDb.getIdDeinDescargo());
			descDb.setOptimistLock(descDb.getOptimistLock());
			descDb.setIdAgrTarj(lIdAgrTarj);
			descDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
			descDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));

			descDb.update(header.getConn());
		}

		return lIdAgrTarj;
	}

	/**
	 * Devuelve el mayor numero de orden de las tarjetas asignadas a un 
	 * grupo de tarjetas.
	 * 
	 * @param lIdAgrTarj 	Identificador de grupo de tarjetas
	 * @param header		Conexion a la base de datos
	 * @param errorBundle	Mensajes de error
	 * @throws SQLException 
	 * @throws InvalidRequest 
	 * @throws BusinessRuleException 
	 */
	public long getDeinAgrTarjLastNumOrder(CenOpeRqHeaderData header
		, long lIdAgrTarj, ResourceBundle errorBundle) 
		throws BusinessRuleException, InvalidRequest, SQLException {

		// Highest card order in the group, or 0 when the group is empty.
		int intNum = 0;
		long lNumOrden = 0;
		String sWhere = "ID_AGR_TARJ= " + lIdAgrTarj;
		String sSort = "NUM_ORDEN";
		CenopeDeinAgrTarj agrTarjDb = new CenopeDeinAgrTarj();
		Vector vecResults = new Vector();

		vecResults = agrTarjDb.search(header.getConn(), sWhere, sSort);
		intNum = vecResults.size();
		if (intNum > 0) {
			agrTarjDb = (CenopeDeinAgrTarj)vecResults.elementAt(intNum-1);
			lNumOrden = agrTarjDb.getNumOrden();
		}

		return lNumOrden;
	}

	/**
	 * Resetea el orden de un grupo de tarjetas de un descargo.
	 * 
	 * @param lIdAgrTarj 	Identificador de grupo de tarjetas
	 * @param header		Conexion a la base de datos
	 * @param errorBundle	Mensajes de error
	 * @throws SQLException 
	 * @throws InvalidRequest 
	 * @throws BusinessRuleException 
	 * @throws GcqsQuerySystemException 
	 * @throws GcgcCorruptedRegisterException 
	 */
	public boolean setDeinAgrTarjOrder(CenOpeRqHeaderData header
		, long lIdAgrTarj, ResourceBundle errorBundle) 
		throws BusinessRuleException, InvalidRequest, SQLException
		, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		// Same renumbering as the precaution cards, applied to one card group.
		boolean booRet = true;
		int intNum = 0, 
			intCount = 0 ;
		long lNumOrdenPrev = 0,
			lNumOrdenAct = 0;
		String sWhere = "ID_AGR_TARJ= " + lIdAgrTarj;
		String sSort = "NUM_ORDEN";
		CenopeDeinAgrTarj agrTarjDb = new CenopeDeinAgrTarj();
		Vector vecResults = new Vector();

		vecResults = agrTarjDb.search(header.getConn(), sWhere, sSort);
		intNum = vecResults.size();

		for(intCount = 0; intCount < intNum; intCount++) {

			agrTarjDb = (CenopeDeinAgrTarj)vecResults.elementAt(intCount);
			lNumOrdenAct = agrTarjDb.getNumOrden();

			if (lNumOrdenAct != ++lNumOrdenPrev) {

				agrTarjDb.setIdDeinAgrTarj(agrTarjDb.getIdDeinAgrTarj());
				agrTarjDb.setNumOrden(lNumOrdenPrev);
				agrTarjDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
				agrTarjDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
				agrTarjDb.setOptimistLock(agrTarjDb.getOptimistLock());

				booRet = agrTarjDb.update(header.getConn());
			}
		}

		return booRet;
	}

	/**
	 * Borra la tarjeta si no pertenece a ningun grupo de tarjetas.
	 * 
	 * @param header		Conexion con base de datos
	 * @param errorBundle	Mensajes de error
	 *   
	 * @throws SQLException 
	 * @throws GcgcCorruptedRegisterException 
	 */
	public boolean cleanDeinTarj(CenOpeRqHeaderData header, long lIdTarjeta
		, ResourceBundle errorBundle) 
		throws SQLException, GcgcCorruptedRegisterException {

		// Deletes the card only when no group row references it any more; otherwise it returns
		// true and leaves the card. An unreferenced card must still exist to be read.
		boolean booRet = true;
		int intNum = 0,
			intCount = 0 ;
		long lNumOrdenPrev = 0,
			lNumOrdenAct = 0;
		String sWhere = "ID_TARJETA=" + lIdTarjeta;
		String sSort = "";
		CenopeDeinAgrTarj deinAgrTarjDb = new CenopeDeinAgrTarj();
		Vector vecResults = new Vector();

		vecResults = 
			deinAgrTarjDb.search(header.getConn(), sWhere, sSort);
		intNum = vecResults.size();

		if (vecResults.size() == 0) {

			CenopeDeinTarj tarjDb = new CenopeDeinTarj();
			tarjDb = tarjDb.read(header.getConn(), lIdTarjeta);
			tarjDb.setIdTarjeta(tarjDb.getIdTarjeta());
			tarjDb.setOptimistLock(tarjDb.getOptimistLock());
			booRet = tarjDb.delete(header.getConn());
		}

		return booRet;
	}

	/**
	 * Actualiza la tabla de CENOPE_DEIN_TARJ.
	 * 
	 * @param header		Datos de conexion.
	 * @param vecTarj		Vector con los datos de tarjetas del descargo.
	 * @param vecListId		Vector con los datos de agrupacion de las tarjetas del descargo.
	 * @param intAction		Identificador de accion a realizar con las tarjetas 
	 * 						del descargo.
	 * @param errorBundle	Fichero de errores.
	 *   
	 * @throws SQLException 
	 * @throws BusinessRuleException 
	 * @throws GcqsQuerySystemException 
	 * @throws GcgcCorruptedRegisterException 
	 */
	public boolean updateDeinTarj(CenOpeRqHeaderData header
		, Vector vecTarj, Vector vecListId, int intAction, ResourceBundle errorBundle) 
		throws SQLException, GcgcCorruptedRegisterException
		, GcqsQuerySystemException, BusinessRuleException, GcqsQuerySystemException {

		boolean booRet = true;
		int intCount = 0,
			intNum = 0 ;
		long lIdTarjeta = 0;
		CenopeDeinTarj tarjDb = new CenopeDeinTarj();
		CenOpeDeinTarjData tarj = new CenOpeDeinTarjData();

		intNum = vecTarj.size();

		for (intCount = 0; intCount < intNum; intCount++) {


			tarj = (CenOpeDeinTarjData)vecTarj.elementAt(intCount);

			// Action codes here differ from the other update methods: 3 means modify, and there is
			// no reorder.
			switch (intAction) {

				// -- Insertar
				case 1:

					tarjDb.setCodNodoAsociado(tarj.getCodNodoAsociado());
					tarjDb.setCodPosDescargo(tarj.getCodPosDescargo());
					tarjDb.setCodPosMarcha(tarj.getCodPosMarcha());
					tarjDb.setDesSituacion(tarj.getDesSituacion());
					tarjDb.setDesActFisico(tarj.getDesActFisico());
					tarjDb.setCodActFisico(tarj.getCodActFisico());
					tarjDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
					tarjDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
					tarjDb.newId(header.getConn());

					// The new card id is written into the element of vecListId at the same index.
					// So vecListId must run parallel to vecTarj and hold CenOpeDeinAgrTarjData
					// objects, which then carry the id of the card just created.
					lIdTarjeta = tarjDb.getIdTarjeta();
					((CenOpeDeinAgrTarjData)vecListId.elementAt(intCount)).setIdTarjeta(lIdTarjeta);
					booRet = tarjDb.insert(header.getConn());
					break;

				// -- Borrar
				case 2:

					tarjDb.setIdTarjeta(tarj.getIdTarjeta());
					tarjDb.setOptimistLock(tarj.getOptimistLock());

					booRet = tarjDb.delete(header.getConn());
					break;

				// -- Modificar
				case 3:

					tarjDb.setIdTarjeta(tarj.getIdTarjeta());
					tarjDb.setCodNodoAsociado(tarj.getCodNodoAsociado());
					tarjDb.setCodPosDescargo(tarj.getCodPosDescargo());
					tarjDb.setCodPosMarcha(tarj.getCodPosMarcha());
					tarjDb.setDesSituacion(tarj.getDesSituacion());
					tarjDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
					tarjDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
					tarjDb.setOptimistLock(tarj.getOptimistLock());

					booRet = tarjDb.update(header.getConn());
					break;

					default:
					break;
			}
		}

		return booRet;
	}

	/**
	 * Actualiza la tabla CENOPE_DEIN_AUTORIZACIONES al añadir autorizados.
	 * 
	 * @param header			Conexion con base de datos.
	 * @param vecAddAutorizaciones	Vector con datos para añadir autorizados al descargo. 
	 * @param intAction			Identificador de accion,insertar o borrar.
	 * @param errorBundle		Fichero de errores.
	 * @throws SQLException 
	 * @throws BusinessRuleException 
	 * @throws GcqsQuerySystemException 
	 * @throws GcgcCorruptedRegisterException 
	 */
	public boolean updateDeinAutorizaciones(CenOpeRqHeaderData header
		, Vector vecAddAutorizaciones, int intAction, ResourceBundle errorBundle)
		throws SQLException, GcgcCorruptedRegisterException
		, BusinessRuleException, GcqsQuerySystemException {

	// A fresh row object is built for each element. On insert, a row with the same discharge,
	// state and authorised user raises UserStatusDuplicated. Elements before it in the vector have
	// already been inserted by then.
	boolean booRet = true;
	int intCount = 0,
		intNum = 0;
	CenopeDeinAutorizaciones autorizacionesDb;
	CenopeDeinAutorizaciones cAux; 
	CenOpeDeinAutorizacionesData autorizaciones;

	cAux = null;
	intNum = vecAddAutorizaciones.size();

	for (intCount = 0; intCount < intNum; intCount++) {

		autorizacionesDb = new CenopeDeinAutorizaciones();
		autorizaciones = new CenOpeDeinAutorizacionesData();
		autorizaciones = 
			(CenOpeDeinAutorizacionesData)vecAddAutorizaciones.elementAt(intCount);

		autorizacionesDb.setIdDeinDescargo(autorizaciones.getIdDeinDescargo());
		autorizacionesDb.setIdDeinEstado(autorizaciones.getIdDeinEstado());

		switch (intAction) {

			// -- Insertar
			case 1:

				cAux = CenopeDeinAutorizaciones.read(header.getConn()
					, autorizaciones.getIdDeinDescargo()
					, autorizaciones.getIdDeinEstado()
					, autorizaciones.getCodUsuAutorizado());

				if (cAux != null) {
					throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle)
						.getString("UserStatusDuplicated"), -100L);
				} else {

					autorizacionesDb.setCodUsuario(autorizaciones.getCodUsuario());
					autorizacionesDb.setCodUsuAutorizado(autorizaciones.getCodUsuAutorizado());
					autorizacionesDb.setFecHorAutTs(autorizaciones.getFecHorAutTs());
					autorizacionesDb.setCodUsuarioAct((new String("") + header.getUser().getId()));
					autorizacionesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));

					booRet = autorizacionesDb.insert(header.getConn());
				}
				break;

			// -- Borrar
			case 2:
				autorizacionesDb.setOptimistLock(autorizaciones.getOptimistLock());
				booRet = autorizacionesDb.delete(header.getConn());
				break;

				default:
				break;
			}
		}

		return booRet;
	}

	/**
	 * Actualiza la tabla de descargos al imprimir.
	 * 
	 * @param header			Conexion con base de datos.
	 * @param vecDeinPrintTarj	Vector con datos del descargo. 
	 * @param errorBundle		Fichero de errores.
	 * 
	 * @throws SQLException 
	 * @throws GcgcCorruptedRegisterException 
	 * @throws GcqsQuerySystemException 
	 * @throws BusinessRuleException 
	 */

	public boolean deinPrintTarj(CenOpeRqHeaderData header
		, Vector vecDeinPrintTarj, ResourceBundle errorBundle)
		throws SQLException, GcgcCorruptedRegisterException
		, GcqsQuerySystemException, BusinessRuleException {

		// Marks which cards were printed: 1 is the request card, 2 the danger card, 3 both. Flags
		// are only set to true here. Other values still update the audit fields. Always returns
		// true.
		boolean booRet = true;
		int intCount = 0,
			intNum = 0;
		long lIndTarj = 0;

		intNum = vecDeinPrintTarj.size();
		
		for (intCount = 0; intCount < intNum; intCount++) {

			CenopeDeinDescargos descDb = new CenopeDeinDescargos();
			CenOpeDeinDescargosData desc = new CenOpeDeinDescargosData();
			desc = 
				(CenOpeDeinDescargosData)vecDeinPrintTarj.elementAt(intCount);

			descDb.setIdDeinDescargo(desc.getIdDeinDescargo());
			descDb.setOptimistLock(desc.getOptimistLock());
			descDb.setCodUsuarioAct(new String("") + header.getUser().getId());
			descDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));

			lIndTarj = desc.getIndTarj();

			// Determina Solicitud o Peligro
			switch ((int)lIndTarj) {
			// -- Solicitud
			case 1 :
				descDb.setIndTarjSolicitud(true);
				break;
			// -- Peligro
			case 2 :
				descDb.setIndTarjPeligro(true);
				break;
			// -- Ambas
			case 3 :
				descDb.setIndTarjPeligro(true);
				descDb.setIndTarjSolicitud(true);
				break;
			default:
				break;
			}

			descDb.update(header.getConn());
		}

		return booRet;
	}	

	/**
	  *  Metodo que inserta registros en la tabla CENOPE_RELA_APUNTES.
	  *  
	  *  @param entrada CenOpeDeinDescargosData Datos del descargo.
	  *  @param header CenOpeRqHeaderData Datos de conexión.
	  *  
	  * @exception: [GcqsQuerySystemException] Excepcion padre
	  * @exception: [BusinessRuleException] Excepcion al
	  * obtener la fecha del sistema
	  * [IllegalArgumentException] Excepcion al tratarse 
	  * de switch con argumentos errores
	  */
	public static void insertRegisterEventLog(CenOpeDeinDescargosData entrada,
						CenOpeRqHeaderData header)
			throws IllegalArgumentException, SQLException, 
			BusinessRuleException, GcqsQuerySystemException {
			
		// Adds a log entry for the discharge's current state when the state configuration for its
		// node, or the discharge itself, asks for relatorio. Only the first configuration row
		// counts. The discharge must exist, because its user code is read.
		Vector vEstados = null;
	    int numEstados =0, iTam = 0;
	    String sDescargo = "",sGrupos = "";
		String sCode = "";
		long lIdRelaApunte = 0;
		CenopeDeinConfigEstados deinEstados = null;
		CenopeDeinEstados deinDescEstado = null;
		CenOpeRelaApuntesData relaApuntes = null;	
		Date fecHorActual = null;
    	// The error bundle follows the header's language and country.
    	ResourceBundle errorBundle = ResourceBundle.getBundle(CenOpeDeinHelper._szBundleClassName,
    			new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode()));
    	
		try{
			fecHorActual = CenOpeComunHelper.getSystemDate(header);
		}catch(GcqsQuerySystemException e){
			// Incluimos este catch para englobar la excepcion en un BusinessRuleException
			Log logInstance = Log.getInstance();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle)
					.getString("ErrorWhileOperatingDatabase"), -100L);
	    }
		
		//obtenemos el código de descargo actual
    	CenopeDeinDescargos descData = new CenopeDeinDescargos();
		descData = descData.read(header.getConn(),
				entrada.getIdDeinDescargo());
		String descripcion = descData.getCodDeinDescargoUsu();
    	
		//primero hay q saber si genera log de eventos o no
	    //para ello se recupera el registro de sus estados
	    //en esta consulta no se tiene q distinguir los centros modeladores
	    //por tanto como criterio se usa el COD_NODO_ASOCIADO
		String where = "COD_NODO_ASOCIADO = '" 
	    	+ escapeSql(entrada.getCodNodoAsociado()) + "'"
			+ " AND ID_DEIN_ESTADO = "+entrada.getIdDeinEstado();

    	// Config rows are matched by node only, not by modelling centre.
    	vEstados = CenopeDeinConfigEstados.search(header.getConn(), where, "");
    	
    	if (vEstados != null)
    	    numEstados = vEstados.size();
		/* Si la configuracion del estado o el descargo indican relatorio 
		 * se inserta un registro en la tabla CENOPE_RELA_APUNTES.*/
    	relaApuntes = new CenOpeRelaApuntesData();
	    if (numEstados>0 || descData.getIndRelatorio()){
	    	if (numEstados>0){
	    		deinEstados = (CenopeDeinConfigEstados)vEstados.elementAt(0);
	    	}
	    	if ((deinEstados != null && deinEstados.getIndRelatorio())||descData.getIndRelatorio()){
	    		//para el registro en la tabla CENOPE_RELA_APUNTES
	    		//se necesita rellenar cod_tipo_apunte,cod_instalacion,cod_operacion,
	    		//fec_hor_ini,fec_hor_fin,cod_usuario y fec_hor_apunte
	    		//cod_operacion  = relación unívoca en la tabla CONOPE_RELA_ESTADOS
	    		//mientras no se indique lo contrario para esta operación se recupera 9
	    		//fec_hor_ini = fecha del sistema
	    		//fec_hor_fin = null
	    		//cod_usuario = COD_USUARIO_SOLICITANTE del descargo
	    		//fec_hor_apunte = fecha del sistema
	    		//cod_tipo_apunte = 'DI'
	    		//cod_instalacion = COD_NODO_ASOCIADO descargo
    			
	    		relaApuntes.setCodTipoApunte(new String("DI"));
				relaApuntes.setCodInstalacion(entrada.getCodNodoAsociado());
				relaApuntes.setIdRelaEstados(9);
				relaApuntes.setNullFecHorFin();
	    		relaApuntes.setFecHorIniExtended(fecHorActual);
	    		relaApuntes.setCodUsuario(entrada.getCodUsuSolicitante());
	    		relaApuntes.setFecHorApunte(fecHorActual);
				
	    		/* Descripción del estado */
	    		String estado = "";
				deinDescEstado= CenopeDeinEstados.
					read(header.getConn(), 	
							entrada.getIdDeinEstado());
	    		if (deinDescEstado!=null){
		    		estado = deinDescEstado.getDesEstado();
	    		}
	    		
	    		/* comentario del estado */
	    		String comentario = "";
	    		String sWhere = " ID_DEIN_DESCARGO = " 
	    			+ entrada.getIdDeinDescargo() 
	    			+ " AND ID_DEIN_ESTADO = " 
	    			+ entrada.getIdDeinEstado();
	    		// Newest state change first, so the entry carries the latest comment for this
	    		// state.
	    		String sOrderBy = "FEC_HOR_ESTADO_TS DESC";
	    		Vector vDeinRelEstDesc =
	    			CenopeDeinRelEstDesc.search(header.getConn()
	    					, sWhere, sOrderBy);
	    		if(vDeinRelEstDesc != null && vDeinRelEstDesc.size()>0){
	    			CenopeDeinRelEstDesc relEstDesc = 
	    				(CenopeDeinRelEstDesc)vDeinRelEstDesc.elementAt(0);
	    			comentario = relEstDesc.getDesComentario();
	    		}
	    		
				// A missing state description or comment leaves an empty string. Example: code D1,
				// state X, no comment gives "Cod Descargo: D1 Estado: X Comentario: ".
				sDescargo = "Cod Descargo: " + descripcion
				+ " Estado: " + estado
				+ " Comentario: " + comentario;
	    		
	    		relaApuntes.setDesApunte(sDescargo);
	    		relaApuntes.setIdApunteAux(entrada.getIdDeinDescargo());
	    		CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
	    		lIdRelaApunte = relaHelper.insertRelaApuntes(header, relaApuntes);
	    	}
	    }
	}

		/**
		 * Método que obtiene una lista de descargos de electricidad en función
		 * de una serie de filtros de búsqueda.
		 * 
		 * <br><b>Gracias al bean <code>datos</code>, se establecen
		 * los criterios siguientes en orden a la extracción de los descargos.
		 * <br>Los campos del bean marcados con el carácter (*) son obligatorios
		 * en la definición de los datos.
		 * 
		 * @param conn			Objeto <code>Connection</code> para la conexión 
		 * con base de datos.
		 * 
		 * @param datos	(*) Objeto <code>CenOpeDeinFiltroData</code> 
		 * con los criterios de búsqueda de los descargos, así como el resultado
		 * de la búsqueda.
		 * 
		 * @return <code>boolean</code> con el resultado de la operación.
		 * 
		 * @throws MissingMandatoryFieldException
		 * @throws SQLException
		 * @throws BusinessRuleException
		 * @throws InvalidValueFormatException
		 * @throws InvalidRequest
		 * @throws InvalidResult
		 * 
		 */
		public static boolean listaDeinDescargos(Connection conn,
				CenOpeDeinFiltroData datos)
				throws MissingMandatoryFieldException, 
						SQLException,
						BusinessRuleException,
						InvalidValueFormatException,
						InvalidRequest, 
						InvalidResult {
			
			ArrayList lstViewCols = null;
			int intNumEstados = 0, 
				intCountEstados    = 0;
			long lIdDeinEstado = 0;
			Vector vecEstados = null;
			boolean 
				bIndSinEquipos=false,
				bIndConEquipos=false,
				bIndTodos=false;
			StringBuffer whereEquipos= new StringBuffer();
			int iNumEquipos=0, iNumNodos=0;
			Vector vecEquipos=null, vecNodos=null;
						
			// Variables auxiliares para crear la query
			String aux = null,
				aux2	   = null,
				sSQLSentence   = null;

			// Column order here is the read order of the result loop below, which takes each value
			// with a bare getString(). The select for discharges without a type must keep the same
			// column count and order, because both selects are joined by UNION ALL. Adding,
			// removing or moving a column means changing the two selects and the loop together.
			// The literal 12 in the subqueries is _STATUS_RETIRADO.
			String sSelectNotNull =
				new String(
						"SELECT DISTINCT a.cod_nodo_asociado, " +
						"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
						"WHERE ID_SECUENCIAL_ELEMENTOS = " +
						"TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) " +
						"AS DES_NODO_ASOCIADO, " +
						"a.ID_DEIN_DESCARGO, " +
						"a.cod_dein_descargo_usu, " +
						"a.ID_DEIN_ESTADO, " +
						"c.DES_ESTADO, " +
						"a.DES_MOTIVO, " +
						"a.COD_ACT_FISICO, " +
						"( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
						"WHERE ID_SECUENCIAL_ELEMENTOS = " +
						"TO_NUMBER ( A.COD_ACT_FISICO ) ) " +
						"AS DES_ACT_FISICO," +
						"a.ID_DEIN_TIPOS_DESC, " +
						"b.DES_TIPO_DESCARGO, " +
						"a.COD_SERV_SOLICITANTE, " +
						"f.DESCRIPCION AS DES_SERV_SOLICITANTE, " +
						"a.COD_AUTORIZANTE, " +
						"h.DES AS DES_AUTORIZANTE, " +
						"a.FEC_HOR_SOLICITUD_TS, " +
						"a.OPTIMIST_LOCK, " +
						"decode (" +
						"( " +
						        "select count(h.id_ot)" +
						        " from cenope_rel_ot_desc h where a.id_dein_descargo " +
						        "= h.id_dein_descargo" +
						") " +
						", 0,0,1) as ind_ot, " +
						"(SELECT COUNT(*) AS NUM_TARJ_PEL " +
							"FROM CENOPE_DEIN_AGR_TARJ " + 
							"WHERE ID_AGR_TARJ = a.ID_AGR_TARJ) " +
							"AS NUM_TARJ_PEL, " +
						"(SELECT MAX(FEC_HOR_ESTADO_TS) " +
							"FROM CENOPE_DEIN_REL_EST_DESC " +
							"WHERE ID_DEIN_DESCARGO=a.ID_DEIN_DESCARGO and ID_DEIN_ESTADO=12) " +
							"AS FECH_RETIRADA," +	
						"(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS,CENOPE_DEIN_REL_EST_DESC " +
							"WHERE  CODIGO=COD_USUARIO " +
							"AND ID_DEIN_DESCARGO=a.ID_DEIN_DESCARGO " +
							"AND ID_DEIN_ESTADO=12)AS USU_CAMBIO_ESTADO, " +
						"(SELECT MIN(ID_OT) " + 
						 "FROM CENOPE_REL_OT_DESC " +
						 "WHERE a.ID_DEIN_DESCARGO = CENOPE_REL_OT_DESC.ID_DEIN_DESCARGO AND FEC_HOR_ACT = " +
						 "(SELECT min(FEC_HOR_ACT) " +
						 "FROM CENOPE_REL_OT_DESC where a.id_dein_descargo = CENOPE_REL_OT_DESC.ID_DEIN_DESCARGO)) " +
						 "AS PRIMERA_ID_OT, " +
                         "(SELECT COUNT(ID_OT) " +
						 "FROM CENOPE_REL_OT_DESC " +
						 "WHERE a.ID_DEIN_DESCARGO = CENOPE_REL_OT_DESC.ID_DEIN_DESCARGO) " +
                         "AS NUM_OTS "
						);
			
			String sFromNotNull =
				new String(
						// FROM
						"FROM CENOPE_DEIN_DESCARGOS a, " +
						"CENOPE_DEIN_TIPOS_DESC b, " +
						"CENOPE_DEIN_ESTADOS c, " +
						"CENBDT_V_EM_SERVICIOS f, " +
						"CENBDT_TABLA h "
						);			
			

						// ------------------ Si idTipoDescargo = null --------------------------------
			String sSelectNull=
				new String(
						"SELECT DISTINCT a.cod_nodo_asociado, " +
						"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
						"WHERE ID_SECUENCIAL_ELEMENTOS = " +
						"TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) " +
						"AS DES_NODO_ASOCIADO, " +
						"a.ID_DEIN_DESCARGO, " +
						"a.cod_dein_descargo_usu, " +
						"a.ID_DEIN_ESTADO, " +
						"c.DES_ESTADO, " +
						"a.DES_MOTIVO, " +
						"a.COD_ACT_FISICO, " +
						"(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
						"WHERE ID_SECUENCIAL_ELEMENTOS = " +
						"TO_NUMBER ( A.COD_ACT_FISICO ) ) " +
						"AS DES_ACT_FISICO," +
						"0, " +
						"'Sin Tipo Asociado', " +
						"a.COD_SERV_SOLICITANTE, " +
						"f.DESCRIPCION AS DES_SERV_SOLICITANTE, " +
						"a.COD_AUTORIZANTE, " +
						"h.DES AS DES_AUTORIZANTE, " +
						"a.FEC_HOR_SOLICITUD_TS, " +
						"a.OPTIMIST_LOCK, " +
						"decode (" +
						"( " +
						        "select count(h.id_ot)" +
						        " from cenope_rel_ot_desc h where a.id_dein_descargo " +
						        "= h.id_dein_descargo" +
						") " +
						", 0,0,1) as ind_ot, " +
						"(SELECT COUNT(*) AS NUM_TARJ_PEL " +
							"FROM CENOPE_DEIN_AGR_TARJ " + 
							"WHERE ID_AGR_TARJ = a.ID_AGR_TARJ) " +
							"AS NUM_TARJ_PEL, " +
						"(SELECT MAX(FEC_HOR_ESTADO_TS) " +
							"FROM CENOPE_DEIN_REL_EST_DESC " +
							"WHERE ID_DEIN_DESCARGO=a.ID_DEIN_DESCARGO and ID_DEIN_ESTADO=12) " +
							"AS FECH_RETIRADA," +
						"(SELECT DESCRIPCION FROM CENBDT_V_USUARIOS,CENOPE_DEIN_REL_EST_DESC " +
							"WHERE  CODIGO=COD_USUARIO " +
							"AND ID_DEIN_DESCARGO=a.ID_DEIN_DESCARGO " +
							"AND ID_DEIN_ESTADO=12)AS USU_CAMBIO_ESTADO, " +
						"(SELECT MIN(ID_OT) " + 
						 "FROM CENOPE_REL_OT_DESC " +
						 "WHERE a.ID_DEIN_DESCARGO = CENOPE_REL_OT_DESC.ID_DEIN_DESCARGO AND FEC_HOR_ACT = " +
						 "(SELECT min(FEC_HOR_ACT) " +
						 "FROM CENOPE_REL_OT_DESC where a.id_dein_descargo = CENOPE_REL_OT_DESC.ID_DEIN_DESCARGO)) " +
						 "AS PRIMERA_ID_OT, " +
                         "(SELECT COUNT(ID_OT) " +
						 "FROM CENOPE_REL_OT_DESC " +
						 "WHERE a.ID_DEIN_DESCARGO = CENOPE_REL_OT_DESC.ID_DEIN_DESCARGO) " +
                         "AS NUM_OTS "
						);
			
						
			String sFromNull =
				new String(
						// FROM
						"FROM CENOPE_DEIN_DESCARGOS a, " +
						"CENOPE_DEIN_ESTADOS c, " +
						"CENBDT_V_EM_SERVICIOS f, " +
						"CENBDT_TABLA h "
						);

			// WHERE
			String sWhere = new String(" WHERE ");


			// ---------------------------------------------------------------------------------
			//                      Condiciones
			// ---------------------------------------------------------------------------------

						
			// ----------------------Seleecion de Instalaciones
			vecNodos = datos.getNodos();
			// From here on, aux acts as a marker. Non-null means sWhere already has a condition,
			// so the next condition starts with AND. vecNodos must not be null. With no nodes, aux
			// stays null and no node filter is written.
			iNumNodos = vecNodos.size();
			// si hay una unica instalacion seleccionada
			if (iNumNodos==1)
			{
				// use igual
				aux = new String("(a.COD_NODO_ASOCIADO = '" + escapeSql((String)vecNodos.elementAt(0)) +
						"'");
			}
			else	{
				// para mas de una instalacion use un IN
				if (iNumNodos>0)
				{
					aux = new String("a.COD_NODO_ASOCIADO IN (");
				}

				// Concatenacion Instalaciones
				for (intCountEstados = 0; intCountEstados <  iNumNodos;intCountEstados++)
				{
					String sNodo= new String(((String)vecNodos.elementAt(intCountEstados)));
					if (intCountEstados > 0)
						{
						aux += ",";
						}
						aux = aux + "'"+ escapeSql(sNodo) +"'";					
				}
			}
			if (aux!=null)
			{
				// Closes either the parenthesis opened for a single node or the IN list. Example:
				// nodes 1 and 2 give "a.COD_NODO_ASOCIADO IN ('1','2') ".
				aux+=") ";
				sWhere= sWhere+ aux;
			}

			// ----------------------Seleecion de Estados y Concatenacion condiciones Estados
			vecEstados = datos.getEstados();
			intNumEstados = vecEstados.size();

			for (intCountEstados = 0; intCountEstados <  intNumEstados;intCountEstados++)
			{
			 // State ids must be Long. A 0 means all states and ends the loop.
			 lIdDeinEstado = ((Long)vecEstados.elementAt(intCountEstados)).longValue();

			 //-------------------------Estado All 
			 if (lIdDeinEstado==0)
				 break;

			 if (aux != null)
			 {
				 // On the first state after an earlier condition, aux restarts as " AND ( ", since
				 // the node text is already in sWhere.
				 if (intCountEstados > 0)
					 aux+= " OR " ;
					else 
						aux = new String(" AND ( ");

						aux+= " a.ID_DEIN_ESTADO = " + lIdDeinEstado + " ";
			 	}
			 	else	{						
			 		aux = new String( "(a.ID_DEIN_ESTADO = " + lIdDeinEstado + " ");
			 	}
			}
			// Uso de parentesis para estados
			if (intNumEstados > 0 && lIdDeinEstado!=0)
			{
				if (aux!=null)
				{
					aux+=") ";
					sWhere= sWhere+ aux;
				}
			}	
						
			// ---------------------- Rango Descargo

			// --Desde
			if (datos.getIndRangoDesc()==1 && datos.getIdDeinDescargosDesde() > 0)
			{
				// Both range bounds are inclusive. Each bound applies only when IndRangoDesc is 1
				// and the bound is positive.
				if (aux != null)
				{
					aux = null;
					aux= new String(" AND a.ID_DEIN_DESCARGO >= "
							+ datos.getIdDeinDescargosDesde() + " ");
				}
				else 	{						
					aux = new String(" a.ID_DEIN_DESCARGO >= "
							+ datos.getIdDeinDescargosDesde() + " ");
				}							
				sWhere=  sWhere + aux;
			}
			

			// --Hasta
			if (datos.getIndRangoDesc()==1  && datos.getIdDeinDescargosHasta() > 0)
			{
				if (aux != null)
				{
					aux = null;
					aux = new String(" AND a.ID_DEIN_DESCARGO <= "
							+ datos.getIdDeinDescargosHasta() + " ");
				}
				else {						
					aux = new String(" a.ID_DEIN_DESCARGO <= "
							+ datos.getIdDeinDescargosHasta() + " ");
				}				 
				sWhere = sWhere + aux;
			}

			// ------------------------------------- Ots asociadas + Descargos
			long lConOt=datos.getConOt();
			long lSinOt=datos.getSinOt();
						
			// Only one of the two flags set selects: without OT uses NOT IN, with OT joins
			// CENOPE_REL_OT_DESC. Both flags set, or neither, means no OT filter.
			if (lConOt==0 && lSinOt==1)
			{				
				if (aux != null)
				{
					aux = null;
					aux = new String(" AND a.id_dein_descargo NOT IN " +
							"(SELECT i.id_dein_descargo FROM CENOPE_REL_OT_DESC i) ");
				}
				else {
					aux = new String(" a.id_dein_descargo NOT IN " +
							"(SELECT i.id_dein_descargo FROM CENOPE_REL_OT_DESC i) ");
				}
				sWhere+= aux;
			}				
			// The join table is added to both FROM clauses because sWhere is shared by the two
			// halves of the union. A discharge with several OTs would repeat here, and DISTINCT in
			// the selects collapses those rows.
			if (lConOt==1 && lSinOt==0)
			{				
				if (aux != null)
				{
					aux = null;
					aux = new String(" AND a.id_dein_descargo = d.id_dein_descargo ");
				}
				else {
					aux = new String(" a.id_dein_descargo = d.id_dein_descargo ");
				}
				sWhere+= aux;		
				sFromNotNull = sFromNotNull+ new String(", CENOPE_REL_OT_DESC d ");
				sFromNull = sFromNull+ new String(", CENOPE_REL_OT_DESC d ");
			}
						
			// ---------------------- Servicio Solicitante
			if (datos.getServSolicitante() != null 
					&& datos.getServSolicitante().compareTo("") != 0 
						&& datos.getServSolicitante().compareTo("(Todos)") != 0)
			{
				if (aux != null) 
				{
					aux = null;
					aux = new String(" AND a.COD_SERV_SOLICITANTE = '"
							+ escapeSql(datos.getServSolicitante()) + "' ");
				}
				else {						
					aux = new String(" a.COD_SERV_SOLICITANTE = '"
							+ escapeSql(datos.getServSolicitante()) + "' ");
				}				 
				sWhere+=  aux;
			}

			// ---------------------- Autorizante
			if (datos.getAutorizante() != null 
					&& datos.getAutorizante().compareTo("") != 0 
						&& datos.getAutorizante().compareTo("(Todos)")!= 0)
			{
				if (aux != null) 
				{
					aux = null;
					aux = new String(" AND a.COD_AUTORIZANTE = '"
							+ escapeSql(datos.getAutorizante()) + "' ");
				}
				else {						
					aux = new String(" a.COD_AUTORIZANTE = '"
							+ escapeSql(datos.getAutorizante()) + "' ");
				}				 
				sWhere+= aux;
			}

			// ---------------------- Fecha Solicitud Descargo
			
			
			if (datos.getIndFechaSolicitud() > 0 && datos.getFechaSolDesde()!=null)
			{
			if (aux!=null)
			{
				// Timestamp.toString() gives "yyyy-mm-dd hh:mm:ss.fffffffff". Its first 19
				// characters match the TO_DATE mask, which drops the fraction. Both bounds are
				// inclusive.
				aux = new String(" AND a.FEC_HOR_SOLICITUD_TS >= TO_DATE('"
					+ (datos.getFechaSolDesde().toString()).substring(0,19) + "','yyyy-mm-dd hh24:mi:ss') ");
							
			}
			else
			{
				aux = new String(" a.FEC_HOR_SOLICITUD_TS >= TO_DATE('"
					+ (datos.getFechaSolDesde().toString()).substring(0,19) + "','yyyy-mm-dd hh24:mi:ss') ");
							
			}				
			
			sWhere +=  aux;
			}
			
			
			if (datos.getIndFechaSolicitud() > 0 && datos.getFechaSolHasta()!=null)
			{
				
			if (aux!=null)
			{
				aux = new String("AND a.FEC_HOR_SOLICITUD_TS <= TO_DATE('"
					+ (datos.getFechaSolHasta().toString()).substring(0,19) + "','yyyy-mm-dd hh24:mi:ss') ");
						}
			else
			{
				aux = new String("a.FEC_HOR_SOLICITUD_TS <= TO_DATE('"
					+ (datos.getFechaSolHasta().toString()).substring(0,19) + "','yyyy-mm-dd hh24:mi:ss') ");
				
			}				
			
			
			sWhere+=  aux;
			
			}

			
			// ----------------------------- Equipamiento del Descargo.
			if (datos.getIndSinEquipos()!=0)
			{
				// Any non-zero indicator counts as set. With all three set, no equipment condition
				// is written.
				bIndSinEquipos=true;
			}
			if (datos.getIndConEquipos()!=0)
			{
				bIndConEquipos=true;
			}
			if (datos.getIndTodos()!=0)
			{
				bIndTodos=true;
			}
			
			// Si estan todos activos no se valoran estas condiciones
			if (!(bIndSinEquipos && bIndTodos && bIndConEquipos) && (bIndSinEquipos || bIndConEquipos))
			{
				if (bIndSinEquipos)
				{
					if (aux!=null)
					{
						whereEquipos.append(" AND (A.COD_ACT_FISICO IS NULL ");
					}
					else
						whereEquipos.append(" (A.COD_ACT_FISICO IS NULL ");
				}
				if (bIndConEquipos)
				{
					if (bIndTodos)
					{
						if (aux!=null)
						{
							whereEquipos.append(" AND (A.COD_ACT_FISICO IS NOT NULL ");
						}
						else
							whereEquipos.append(" (A.COD_ACT_FISICO IS NOT NULL ");
					}					
					else
					{
						if (bIndSinEquipos)
							whereEquipos.append(" OR ");
						else
							whereEquipos.append(" (");
						
						// Con Equipos 
						whereEquipos.append(" A.COD_ACT_FISICO ");
						// Equipment codes come as Long values and are quoted because
						// COD_ACT_FISICO is compared as text. One code uses =, more than one uses
						// IN. The list must hold at least one code.
						vecEquipos= datos.getEquipos();
						iNumEquipos = vecEquipos.size();
						// Use un = con Oracle si hay un unico equipo
						if (iNumEquipos >1)
						{
							
							// use un IN para mas de un equipo
							whereEquipos.append("IN (");
							for (int a=0;a< iNumEquipos;a++)
							{
								if (a>0)
									whereEquipos.append(",");
								// El codigo de equipo se guarda como Long
								// y se entrecomilla con '
								Long lEquipo= (Long)vecEquipos.elementAt(a);
								whereEquipos.append("'" 
										+ lEquipo.toString() + "'");
							}
							whereEquipos.append(") ");
						}	
						else
						{
							whereEquipos.append("= '" + (((Long)vecEquipos.elementAt(0)).toString())
									+ "' ");
						}
					}
						
					
				}
				whereEquipos.append(") ");
				// The empty string marks that a condition precedes, so the join conditions below
				// start with AND.
				aux =new String("");
			}

			// ------------------------ Otras condiciones Descargo
			// join con las tablas relacionadas con el descargo
			// y condiciones
			if (aux!=null)
			{
				// aux holds the joins for the typed half, which includes table b. aux2 holds them
				// for the untyped half, which has no b. The (+) marks Oracle outer joins, so
				// discharges with no matching service or authoriser row are not dropped.
				aux = new String(" AND a.ID_DEIN_TIPOS_DESC = b.ID_DEIN_TIPOS_DESC AND " +
						"a.ID_DEIN_TIPOS_DESC is not null AND " +
						"a.ID_DEIN_ESTADO = c.ID_DEIN_ESTADO AND " +
						"a.COD_SERV_SOLICITANTE = f.CODIGO (+) AND " +
						"a.COD_AUTORIZANTE = h.COD (+) AND " +
						"h.IDTAB (+) ='O1S' AND " +
						"NVL(h.COD_IDIOMA (+), 'LAN_i18N') = 'LAN_i18N' ");
				
				aux2 = new String(" AND a.ID_DEIN_TIPOS_DESC is null AND " +
						"a.ID_DEIN_ESTADO = c.ID_DEIN_ESTADO AND " +
						"a.COD_SERV_SOLICITANTE = f.CODIGO (+) AND " +
						"a.COD_AUTORIZANTE = h.COD (+) AND " +
						"h.IDTAB (+) ='O1S' AND " +
						"NVL(h.COD_IDIOMA (+), 'LAN_i18N') = 'LAN_i18N' ");						
			}
			else
			{
				sFromNotNull = sFromNotNull+ new String(", CENOPE_REL_OT_DESC d ");
				sFromNull = sFromNull+ new String(", CENOPE_REL_OT_DESC d ");
				aux= new String(" a.ID_DEIN_TIPOS_DESC = b.ID_DEIN_TIPOS_DESC AND " +
						"a.ID_DEIN_TIPOS_DESC is not null AND " +
						"a.ID_DEIN_ESTADO = c.ID_DEIN_ESTADO AND " +
						"d.ID_DEIN_DESCARGO (+)= a.ID_DEIN_DESCARGO AND " +
						"a.COD_SERV_SOLICITANTE = f.CODIGO (+) AND " +
						"a.COD_AUTORIZANTE = h.COD (+) AND " +
						"h.IDTAB (+) ='O1S' AND " +
						"NVL(h.COD_IDIOMA (+), 'LAN_i18N') = 'LAN_i18N' ");
				
				aux2 = new String(" a.ID_DEIN_TIPOS_DESC is null AND " +
						"a.ID_DEIN_ESTADO = c.ID_DEIN_ESTADO AND " +
						"d.ID_DEIN_DESCARGO (+)= a.ID_DEIN_DESCARGO AND " +
						"a.COD_SERV_SOLICITANTE = f.CODIGO (+) AND " +
						"a.COD_AUTORIZANTE = h.COD (+) AND " +
						"h.IDTAB (+) ='O1S' AND " +
						"NVL(h.COD_IDIOMA (+), 'LAN_i18N') = 'LAN_i18N' ");
			}

			// ------------------------------------------------------------------------
			// --------------------Concatenacion  Query-------------------------------
			// ------------------------------------------------------------------------
			sSQLSentence = new String (sSelectNotNull + sFromNotNull
									+ sWhere+ whereEquipos.toString()+ aux					
									+ " UNION ALL " 					
									+ sSelectNull + sFromNull 					
									+ sWhere + whereEquipos.toString()+ aux2);

			// ------------------------------------------------------------------------
			// --------------------Ejecucion  Query---------------------------------
			// ------------------------------------------------------------------------
			try{
			// A BusinessRuleException with code -100 is taken as an empty result. Any other code
			// is rethrown.
			lstViewCols = 
					DynamicQueryObject.executeTempSentence(	
							conn, sSQLSentence);
			}catch(BusinessRuleException e){
			    if ( e.getErrorCode() != -100L)
			        throw e;
			    else{
			        lstViewCols = new ArrayList();
			    }
			}
			
			//recuperar los ids de OT (vector con las posiciones) con objeto de
			//mejorar los tiempos de respuesta
			ArrayList alPos = new ArrayList();
			Hashtable ht_NumOTs = null;
			ArrayList alIdOts = new ArrayList();
			String strData = null;
			// Each row is read positionally, in select column order. The typed half supplies
			// DES_TIPO_DESCARGO from the join, and the untyped half supplies 0 and 'Sin Tipo
			// Asociado'. Every numeric column parsed with new Long must be non-null.
			int numero =lstViewCols.size();
			
			// ------------------------------------------------------------------------
			// -------------------- Salida Query --------------------------------------
			// ------------------------------------------------------------------------
			for(int r = 0;r < numero; r++){
				RegOutBD miVector = (RegOutBD)lstViewCols.get(r);
				
				CenOpeDeinFiltroData._DeinData data=new
					CenOpeDeinFiltroData._DeinData();
					data.setCodNodoAsociado(miVector.getString());
					data.setDesNodoAsociado(miVector.getString());
					data.setIdDeinDescargos(new Long(miVector.getString()));
					data.setCodDeinDescargoUsu(miVector.getString());
					data.setIdDeinEstado((new Long(miVector.getString()))); 
					data.setDesEstado(miVector.getString());
					data.setDesMotivo(miVector.getString());
					data.setCodActFisico(miVector.getString());
					data.setDesActFisico(miVector.getString());
					data.setIdDeinTiposDesc(new Long(miVector.getString()));
					data.setDesTipoDescargo(miVector.getString());
					data.setCodServSolicitante(miVector.getString());
					data.setDesServSolicitante(miVector.getString());
					data.setCodAutorizante(miVector.getString());
					data.setDesAutorizante(miVector.getString());
					data.setFecHorSolicitud(miVector.getString());
					data.setOptimistLock(new Long(miVector.getString()));
					data.setIndOt(new Long(miVector.getString()));
					data.setNumTarjPel(new Long(miVector.getString()));
					/* Fecha en que se ha retirado un descargo*/
					data.setFechRetirada(miVector.getString());
					/* Usuario que ha cambiado el estado de un descargo*/
					data.setUsuCambioEstado(miVector.getString());
					// PRIMERA_ID_OT is the ID_OT linked with the earliest FEC_HOR_ACT, the lowest
					// one if several share it. It is null when the discharge has no OT, so it is
					// the only column checked before parsing.
					strData = miVector.getString();
					if (strData!=null)
					{
						data.setNumOt(new Long(strData));
					}
					data.setTotalOts(new Long(miVector.getString()));

					if (data.getNumOt()>0)
					{
						// Stores the index the entry is about to take in the output, so entries
						// already present in datos.getSalida() do not shift it. Each ID_OT is
						// collected only once.
						alPos.add(new Integer(datos.getSalida().size()));
						if (!alIdOts.contains(new Long(data.getNumOt())))
						alIdOts.add(new Long(data.getNumOt()));
					}
				
					datos.getSalida().addElement(data);
			}	
			//obtenemos los IDs de OT de la BDI
			if (!alPos.isEmpty())
			{
				// A single interface call covers all collected ids. Each marked entry then has its
				// internal ID_OT replaced by the OT number mapped to it.
				ht_NumOTs = getNumOT(conn, datos, alIdOts);		
				for (int i=0;i< alPos.size();i++)
				{
					CenOpeDeinFiltroData._DeinData data=new CenOpeDeinFiltroData._DeinData();
					data = (CenOpeDeinFiltroData._DeinData)
						datos.getSalida().get(((Integer)alPos.get(i)).intValue());
					// The stored NumOt still holds the internal ID_OT at this point and is used as
					// the lookup key.
					data.setNumOt((Long)ht_NumOTs.get(new Long(data.getNumOt())));
				}
			}

			return true;
		}

	
	  /**
	   * Se borran las autorizaciones relacionadas con el Usuario para un estado y un
	   * descargo dado.
	   * @param header			Datos de conexion a la base de datos.
	   * @param autorizacionesData	Datos del descargo y del estado inicial y final de la 
	   * cadena de autorizaciones del descargo
	   * @throws SQLException
	   * @throws GcgcCorruptedRegisterException
	   * @throws BusinessRuleException
	   * @throws GcqsQuerySystemException
	   */
	  public static boolean deleteDeinAutorizacion(CenOpeRqHeaderData header,
				CenOpeDeinAutorizacionesData autorizacionesData,ResourceBundle errorBundle)
				throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {

		  boolean booRet = true;
		  CenopeDeinAutorizaciones autorizacionesDb = new CenopeDeinAutorizaciones();

		  autorizacionesDb.setIdDeinDescargo(autorizacionesData.getIdDeinDescargo());
		  autorizacionesDb.setIdDeinEstado(autorizacionesData.getIdDeinEstado());
		  autorizacionesDb.setCodUsuAutorizado(autorizacionesData.getCodUsuAutorizado());

		  autorizacionesDb.setOptimistLock(autorizacionesData.getOptimistLock());

		  booRet = autorizacionesDb.delete(header.getConn());

		  return booRet;
	  }
	  /**
	   * Obtiene los ID_OT d la BDI asociados a un descargo.
	   * @param _listId		Lista de IDs por los cuales se recuperan las ID_OT
	   * @param _conn		Conexion con Base de datos.
	   * @param _datos		Parametros de entrada necesarios como el idioma..
	   * 
	   * @throws BusinessRuleException 
	   * @throws MissingMandatoryFieldException 
	   * @throws InvalidValueFormatException 
	   */
	  	private static Hashtable getNumOT(Connection _conn, 
  				CenOpeDeinFiltroData _datos, ArrayList _listId)
 		throws MissingMandatoryFieldException, BusinessRuleException, 
 		InvalidValueFormatException,InvalidRequest ,
    InvalidResult{
	  	
	  	// Maps each internal ID_OT to its OT number through the interface coded S_INT_OPE_MAN. Ids
	  	// the interface does not return are missing from the table.
	  	Hashtable hashOts = 
	  		new Hashtable();
  			CenRqHeaderData bdiHeader = new CenRqHeaderData();	
  			bdiHeader.setConn(_conn);
  			bdiHeader.setUser(_datos.getUser());
	  		bdiHeader.setLanguage(_datos.getLanguage());
	  		bdiHeader.setProfile(_datos.getProfile());
	  		bdiHeader.setCountry(_datos.getCountry());
	  		
	  		ArrayList args = new ArrayList();
	  		ArrayList labels = new ArrayList();
            // A single argument, the whole id list, labelled IDS_LIST.
            args.add(_listId);
            labels.add("IDS_LIST");
  			//obtenemos los IDs reales de ots con un metodo de la BDI
            ArrayList resul = 
	  			CenBdiInterfaceLaunchHelper.
	  			launchInterface(bdiHeader, S_INT_OPE_MAN, args,labels);
	  		// The first result element is the list of work orders. An empty result gives an empty
	  		// table.
	  		if (resul.size()>0)
	  		{ 	
	  			ArrayList otList = new ArrayList();
                otList = 
                    (ArrayList) resul.get(0);
                if (otList.size()>0)
                {
                		CenBdiDataWorkOrder ot =  new 
            				CenBdiDataWorkOrder();
	  			for (int i=0;i<otList.size();i++)
	  			{
	  				ot = (CenBdiDataWorkOrder)otList.get(i);
              
	  				hashOts.put(new Long(ot.getIdOt()),
				  					    new Long (ot.getNumOt()));
	  			}
	  		}	  			
	  		}	  	
	  	return hashOts;
	  }

	  /**
	   * Envia por correo las tarjetas a los destinatarios de la peticion.
	   * 
	   * @param deinSendTarjRq	Peticion con asunto, mensaje, remitente y destinatarios
	   * @param vFiles			Ficheros adjuntos
	   * @throws InvalidRequest
	   * @throws MessagingException
	   */
	  
	  public static void sendTarjetas(CenOpeDeInReportTarjetasRequestDOMImpl deinSendTarjRq,
			  	List vFiles)
		throws InvalidRequest,		
			MessagingException {
		  
			// Recuperar propiedades de Mail
			String strHost = "", strSource = "", strSubject = "", strText = ""; 			
		  
			// Recipients are added in request order. The SMTP host comes from the mailserver key
			// of ocen.mail.properties.
			String sMail = "";
			List vDestination = (List) new Vector(CenOpeDeinHelper._INITIAL_SIZE);
			int iNumDestin = 0;

			// Recuperar Subject, Text y Source
			strSubject  = deinSendTarjRq.getAsunto();
			strText  = deinSendTarjRq.getMensaje();
			strSource  = deinSendTarjRq.getRemitente();
			  
			ICenOpeDeInReportTarjetasRequest.Destinatarios nodoDestinatarios = null;
			ICenOpeDeInReportTarjetasRequest.Destinatarios.Destinatario destinatario = null;

			
			// Obtnerlas direcciones de correo electronico
			nodoDestinatarios = deinSendTarjRq.getDestinatarios();
			iNumDestin = nodoDestinatarios.getDestinatarioCount();

			for (int i = 0; i < iNumDestin; i++) {
				destinatario = nodoDestinatarios.getDestinatario(i);
				sMail = destinatario.getEmail();
				vDestination.add(sMail); 				
			}
		  
			// Obtener el nombre del servidor SMTP
			Properties props = PropertiesLoader.getInstance().
									getProperties(CenOpeDeinHelper._STR_PROPERTIES_MAIL);
			strHost = props.getProperty(CenOpeDeinHelper._STR_SERVER_MAIL);
		  
			// Enviar correo
			CenOpeReportHelper.sendMail(strHost, vDestination, strSource, strSubject, strText, vFiles);  
	  }
	  
	  
	  
	  /**
	   * The request card result holds a single record and set replaces it, while the danger and
	   * precaution results add one record per call.
	   */
	  public static void makeXMLInSolicitud(
			ICenOpeDeInReportTarjetasRequest.Solicitud nodoSolicitud,
			CenOpeDeInReportTarjetaSolicitudResultDOMImpl tarjSolicitudIN) 
	    								throws InvalidRequest, InvalidResult{
		  
			ICenOpeDeInReportTarjetaSolicitudResult.RegistroSolicitud regSolicitud = new ICenOpeDeInReportTarjetaSolicitudResult.RegistroSolicitud();
			regSolicitud.setAparato(nodoSolicitud.getAparato());
			regSolicitud.setCodDescargo(nodoSolicitud.getCodDescargo());
			regSolicitud.setCodFuncAltern(nodoSolicitud.getCodFuncAltern());
			regSolicitud.setEjecutor(nodoSolicitud.getEjecutor()); 
			regSolicitud.setFecha(nodoSolicitud.getFecha());
			regSolicitud.setHora(nodoSolicitud.getHora());
			regSolicitud.setJefe(nodoSolicitud.getJefe());
			regSolicitud.setMotivo(nodoSolicitud.getMotivo());
			regSolicitud.setNumTarjeta(nodoSolicitud.getNumTarjeta());
			regSolicitud.setPosAislamiento(nodoSolicitud.getPosAislamiento());
			regSolicitud.setSolicitante(nodoSolicitud.getSolicitante());
			regSolicitud.setUnidad(nodoSolicitud.getUnidad());
			tarjSolicitudIN.setRegistroSolicitud(regSolicitud);
			
	  }
	  
	  public static void makeXMLInPeligro(
			ICenOpeDeInReportTarjetasRequest.Peligro nodoPeligro,
			CenOpeDeInReportTarjetaPeligroResultDOMImpl tarjPeligroIN) 
	    							throws InvalidRequest, InvalidResult{

			ICenOpeDeInReportTarjetaPeligroResult.RegistroPeligro regPeligro = new ICenOpeDeInReportTarjetaPeligroResult.RegistroPeligro();
			regPeligro.setAparato(nodoPeligro.getAparato());
			regPeligro.setCodDescargo(nodoPeligro.getCodDescargo());
			regPeligro.setCodFuncAltern(nodoPeligro.getCodFuncAltern());
			regPeligro.setEjecutor(nodoPeligro.getEjecutor()); 
			regPeligro.setFecha(nodoPeligro.getFecha());
			regPeligro.setHora(nodoPeligro.getHora());
			regPeligro.setJefe(nodoPeligro.getJefe());
			regPeligro.setMotivo(nodoPeligro.getMotivo());
			regPeligro.setNumTarjeta(nodoPeligro.getNumTarjeta());
			regPeligro.setPosAislamiento(nodoPeligro.getPosAislamiento());
			regPeligro.setSolicitante(nodoPeligro.getSolicitante());
			regPeligro.setUnidad(nodoPeligro.getUnidad());
			tarjPeligroIN.addRegistroPeligro(regPeligro);
			
	  }
	  
	  public static void makeXMLInPrecaucion(
			ICenOpeDeInReportTarjetasRequest.Precaucion nodoPrecaucion,
			CenOpeDeInReportTarjetaPrecaucionResultDOMImpl tarjPrecaucionIN) 
	          						throws InvalidRequest, InvalidResult{
			// Precaution cards carry an instruction instead of an executor, reason and isolation
			// position.
			ICenOpeDeInReportTarjetaPrecaucionResult.RegistroPrecaucion regPrecaucion = 
				new ICenOpeDeInReportTarjetaPrecaucionResult.RegistroPrecaucion();	
						
			regPrecaucion.setAparato(nodoPrecaucion.getAparato());
			regPrecaucion.setCodDescargo(nodoPrecaucion.getCodDescargo());
			regPrecaucion.setCodFuncAltern(nodoPrecaucion.getCodFuncAltern());
			regPrecaucion.setInstruccion(nodoPrecaucion.getInstruccion());
			regPrecaucion.setFecha(nodoPrecaucion.getFecha());
			regPrecaucion.setHora(nodoPrecaucion.getHora());
			regPrecaucion.setJefe(nodoPrecaucion.getJefe());
			regPrecaucion.setNumTarjeta(nodoPrecaucion.getNumTarjeta());
			regPrecaucion.setSolicitante(nodoPrecaucion.getSolicitante());
			regPrecaucion.setUnidad(nodoPrecaucion.getUnidad());
			tarjPrecaucionIN.addRegistroPrecaucion(regPrecaucion);
	  }

    /**
     * Borra las tarjetas de precaucion de un descargo.
     * 
     * @param header		Conexion a la base de datos
     * @param lDescargo		Identificador del descargo
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
	public void deleteTarjPrec(CenOpeRqHeaderData header, long lDescargo) throws SQLException, GcgcCorruptedRegisterException {
		
		// Removes every precaution card of the discharge. Nothing happens when it has none.
		Vector vAux = null;
		CenopeDeinTarjPrec descDb = null;
		
		vAux = CenopeDeinTarjPrec.search(header.getConn(), "ID_DEIN_DESCARGO = " + lDescargo, "");
		
		for (int i = 0; i < vAux.size(); i++) {			
			descDb = (CenopeDeinTarjPrec)vAux.get(i);
			descDb.delete(header.getConn());
		}
	}

}
