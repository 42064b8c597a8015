/*
 * Persists signature records and their history for rows keyed by ID_PERM_TRABAJO and, in the
 * parallel "Cm" variants, by ID_COND_MEDIOS, and reads the signature configuration and lock flags
 * that govern them. Every insert, update or reset of a signature row is followed by a history row
 * that points at a version record. Callers therefore first get the next version number, insert the
 * version record, and then pass its id to the insert, update or reset methods. The read-side
 * methods run named query-system methods through the request header's connection: one builds a
 * nested configuration tree per central, others read lock flags or a per-central start date. The
 * class holds no mutable state, only constants, so every call depends solely on its arguments and
 * the database.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenopePtccFirmasConfigData;
import com.cydenex.ocen.operacion.persistence.CenOpePtccFirmasData;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccFirmas;
import com.cydenex.ocen.operacion.persistence.CenopePtccFirmasCm;
import com.cydenex.ocen.operacion.persistence.CenopePtccFirmasCmHco;
import com.cydenex.ocen.operacion.persistence.CenopePtccFirmasCmVersion;
import com.cydenex.ocen.operacion.persistence.CenopePtccFirmasHco;
import com.cydenex.ocen.operacion.persistence.CenopePtccFirmasVersion;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * Static-only helper; every method works on the connection, user and bundles carried by the
 * CenOpeRqHeaderData it receives, so transaction scope belongs to the caller.
 */
public class CenopePtccFirmasHelper {

	public static final String NAME_CLASS = "com.cydenex.ocen.operacion.helper.CenopePtccFirmasHelper";
	/**
	 * Key used both as the error code and to look up the localized message in the header's error
	 * bundle when an optimistic-lock check fails.
	 */
	private static final String CEN_ERR_REGISTER_WAS_MODIFIED = "RegisterWasModified";
	/**
	 * Prefix of the WHERE fragment passed to CenopePtccFirmasVersion.search; the numeric id is
	 * appended directly, e.g. "ID_PERM_TRABAJO = 42".
	 */
	private final static String ID_PERM_TRABAJO = "ID_PERM_TRABAJO = ";
	/**
	 * Same pattern as ID_PERM_TRABAJO, used for searches on the Cm version table.
	 */
	private final static String ID_COND_MEDIOS = "ID_COND_MEDIOS = ";

	
	/**
	 * Inserta un registro en la entidad CenopePtccFirmasVersion
	 * @param header
	 * @param lIdPermTrabajo
	 * @param strTablet
	 * @param sUpdateProgram
	 * @return el id del firmas versión insertado
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static long insertFirmasVersion (CenOpeRqHeaderData header, long lIdPermTrabajo, String strTablet, String sUpdateProgram, long lNumVersion) throws SQLException,
			GcqsQuerySystemException, BusinessRuleException {
		
		// The returned id identifies the version that later history rows (insertHcoFirmas) must
		// reference, so this insert has to happen before those rows are written.
		CenopePtccFirmasVersion pFirmasVersion = new CenopePtccFirmasVersion();
		
		//Inicializar objeto
		pFirmasVersion.newId(header.getConn());
		// Create and update dates both come from CenOpeComunHelper.getSystemDate rather than the
		// JVM clock, and are called separately, so the two values may differ if the source
		// advances between calls.
		pFirmasVersion.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pFirmasVersion.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pFirmasVersion.setUpdateProgram(sUpdateProgram);
		pFirmasVersion.setUpdateUser(String.valueOf(header.getUser().getId()));
		pFirmasVersion.setIdPermTrabajo(lIdPermTrabajo);
		// A new version row starts with optimistic lock 1.
		pFirmasVersion.setOptimistLock(1L);
		pFirmasVersion.setNumVersion(lNumVersion);
		pFirmasVersion.setTablet(strTablet);
		
		//Insertar en BBDD
		pFirmasVersion.insert(header.getConn());
		
		// Read after insert, the id is the one assigned by newId above.
		return pFirmasVersion.getIdFirmasVersion();
	}
	
	
	/**
	 * Inserta un registro en la entidad CenopePtccFirmasCmVersion
	 * @param header
	 * @param lIdCondMedios
	 * @param strTablet
	 * @param sUpdateProgram
	 * @return el id del firmas versión insertado
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static long insertFirmasVersionCm (CenOpeRqHeaderData header, long lIdCondMedios, String strTablet, String sUpdateProgram, long lNumVersion) throws SQLException,
			GcqsQuerySystemException, BusinessRuleException {
		
		// Mirror of insertFirmasVersion for the Cm table: same fields, keyed by ID_COND_MEDIOS
		// instead of ID_PERM_TRABAJO.
		CenopePtccFirmasCmVersion pFirmasVersion = new CenopePtccFirmasCmVersion();
		
		//Inicializar objeto
		pFirmasVersion.newId(header.getConn());
		pFirmasVersion.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pFirmasVersion.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pFirmasVersion.setUpdateProgram(sUpdateProgram);
		pFirmasVersion.setUpdateUser(String.valueOf(header.getUser().getId()));
		pFirmasVersion.setIdCondMedios(lIdCondMedios);
		pFirmasVersion.setOptimistLock(1L);
		pFirmasVersion.setNumVersion(lNumVersion);
		pFirmasVersion.setTablet(strTablet);
		
		//Insertar en BBDD
		pFirmasVersion.insert(header.getConn());
		
		// Callers such as resetFirmasCm pass this id to insertHcoFirmasCm so each history row
		// belongs to this version.
		return pFirmasVersion.getIdFirmasCmVersion();
	}
	
	
	/**
	 * Función que inserta un registro en la entidad de CenopePtccFirmasHco
	 * @param header
	 * @param pPtccFirmas
	 * @param lIdFirmasVersion
	 * @param sUpdateProgram
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static void insertHcoFirmas (CenOpeRqHeaderData header, CenopePtccFirmas pPtccFirmas, long lIdFirmasVersion, String sUpdateProgram) throws SQLException,
			GcqsQuerySystemException,BusinessRuleException {

		// The history row is a snapshot of pPtccFirmas at this moment: config id, signing user,
		// signature timestamp and observations, plus the version it belongs to.
		CenopePtccFirmasHco pFirmaHco = new CenopePtccFirmasHco();
		
		//Inicializar
		pFirmaHco.newId(header.getConn());
		pFirmaHco.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pFirmaHco.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pFirmaHco.setUpdateUser(String.valueOf(header.getUser().getId()));
		pFirmaHco.setUpdateProgram(sUpdateProgram);
		pFirmaHco.setIdFirmasConfig(pPtccFirmas.getIdFirmasConfig());
		// A user id of 0 is treated the same as a null one, so the history never stores 0 as a
		// signing user; e.g. an entity read with IdFirmasUsuario 0 produces a history row with a
		// null user.
		if (pPtccFirmas.isNullIdFirmasUsuario() || pPtccFirmas.getIdFirmasUsuario() == 0) {
			pFirmaHco.setNullIdFirmasUsuario();
		}
		else {
			pFirmaHco.setIdFirmasUsuario(pPtccFirmas.getIdFirmasUsuario());
		}
		pFirmaHco.setFecFirmaTs(pPtccFirmas.getFecFirmaTs());
		pFirmaHco.setObservaciones(pPtccFirmas.getObservaciones());
		pFirmaHco.setOptimistLock(1L);
		// Links the snapshot to the version record created by insertFirmasVersion, which must
		// already exist.
		pFirmaHco.setIdFirmasVersion(lIdFirmasVersion);
		
		//Insertar en BBDD
		pFirmaHco.insert(header.getConn());
	}
	
	/**
	 * Función que inserta un registro en la entidad de CenopePtccFirmasCmHco
	 * @param header
	 * @param pPtccFirmas
	 * @param lIdFirmasVersion
	 * @param sUpdateProgram
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static void insertHcoFirmasCm (CenOpeRqHeaderData header, CenopePtccFirmasCm pPtccFirmas, long lIdFirmasVersion, String sUpdateProgram) throws SQLException,
			GcqsQuerySystemException,BusinessRuleException {

		// Cm counterpart of insertHcoFirmas; it copies the same fields from a CenopePtccFirmasCm
		// and links to a Cm version id.
		CenopePtccFirmasCmHco pFirmaHco = new CenopePtccFirmasCmHco();
		
		//Inicializar
		pFirmaHco.newId(header.getConn());
		pFirmaHco.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pFirmaHco.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pFirmaHco.setUpdateUser(String.valueOf(header.getUser().getId()));
		pFirmaHco.setUpdateProgram(sUpdateProgram);
		pFirmaHco.setIdFirmasConfig(pPtccFirmas.getIdFirmasConfig());
		// As in insertHcoFirmas, 0 and null both become a null user in the history.
		if (pPtccFirmas.isNullIdFirmasUsuario() || pPtccFirmas.getIdFirmasUsuario() == 0) {
			pFirmaHco.setNullIdFirmasUsuario();
		}
		else {
			pFirmaHco.setIdFirmasUsuario(pPtccFirmas.getIdFirmasUsuario());
		}
		pFirmaHco.setFecFirmaTs(pPtccFirmas.getFecFirmaTs());
		pFirmaHco.setObservaciones(pPtccFirmas.getObservaciones());
		pFirmaHco.setOptimistLock(1L);
		pFirmaHco.setIdFirmasCmVersion(lIdFirmasVersion);
		
		//Insertar en BBDD
		pFirmaHco.insert(header.getConn());
	}
	
	
	
	/**
	 * Obtiene la configuración de las firmas para un grupo de centrales
	 * @param rqHeaderData
	 * @param arrCentrales
	 * @param lcodTipo
	 * @return la configuración de firmas y los usuarios de firma
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 */
	public static CenopePtccFirmasConfigData getConfigFirmas(CenOpeRqHeaderData rqHeaderData, ArrayList<Long> arrCentrales, Long lcodTipo) throws GcqsQuerySystemException, SQLException{
		
		// Builds a tree Configuracion (per central node) → TipoInforme → Seccion → Firma →
		// CambioEstadoAuto from one flat result set, then a flat user list from a second result
		// set, both from the method CENOPE_MET_PTCC_FIRMAS_CONFIG.
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		String strMethod = "CENOPE_MET_PTCC_FIRMAS_CONFIG";
		String strQry = "CENOPE_QRY_PTCC_FIRMAS_CONFIG";
		String strQryUsu = "CENOPE_QRY_PTCC_FIRMAS_CONFIG_USU";
		
		// The query system receives the central ids as a String array, so each Long is converted;
		// an empty list yields an empty array.
		String[] strCentrales = new String[arrCentrales.size()];
		for (int i=0; i < arrCentrales.size(); i++){
			strCentrales[i] = String.valueOf(arrCentrales.get(i)); 
		}
		CenopePtccFirmasConfigData oData = new CenopePtccFirmasConfigData();
		try {
			Log.getInstance().trace("Ejecutar método: " + strMethod);
	
			// The same pair of arguments (centrales array, tipo as text) is added twice as two
			// separate entries of vecArgumentsValues; afterwards two result sets are read, the
			// config one and the users one.
			Vector vecArgumentsValues = new Vector();
			Vector vecArgumentsForQuery = null;
			vecArgumentsForQuery = new Vector(2);
			vecArgumentsForQuery.add(strCentrales);
			vecArgumentsForQuery.add(String.valueOf(lcodTipo));
			vecArgumentsValues.add(vecArgumentsForQuery);

			vecArgumentsForQuery = new Vector(2);
			vecArgumentsForQuery.add(strCentrales);
			vecArgumentsForQuery.add(String.valueOf(lcodTipo));
			vecArgumentsValues.add(vecArgumentsForQuery);
			
			// The query is run with the header's language and country codes and on the header's
			// own connection, so it sees the caller's uncommitted work.
			querySystem = new GcqsQuerySystem( strMethod, vecArgumentsValues, 0, null, 0, rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode() );
			querySystem.setConnection(rqHeaderData.getConn());
			querySystem.execute();

			rs = querySystem.getResultSet(strQry);
			
			//Preparación de configuración
			CenopePtccFirmasConfigData.Configuracion oConfigCentral = new CenopePtccFirmasConfigData.Configuracion();
			CenopePtccFirmasConfigData.TipoInforme oTipoInf = null;
			CenopePtccFirmasConfigData.Seccion oSeccion = null;
			CenopePtccFirmasConfigData.Firma oFirma = null;
			CenopePtccFirmasConfigData.CambioEstadoAuto oCambioAuto = null;
			
			// Each id holds the key of the group currently open at its level; 0 means no group is
			// open yet, which is why every "close previous" block tests for != 0.
			Long idCentral = 0L;
			Long idTipoInf = 0L;
			Long idSeccion = 0L;
			Long idFirma = 0L;
			// The grouping relies on rows arriving with equal FIRMAS_NODO, ID_TIPO_INF, ID_SECCION
			// and ID_FIRMAS_CONFIG values adjacent; a group key that reappears later would start a
			// second object. Trace: rows (5,1,10,100), (5,1,10,100 with origin state 3),
			// (5,1,11,101), (6,2,20,200) open config 5/type 1/section 10/signature 100, then add a
			// state change to 100, then close 100 into section 10, and section 10 into type 1,
			// opening 11/101, then close everything under config 5 and open 6/2/20/200.
			while (rs.next()){
				
				//Comprobamos si es un cambio de Central
				if(idCentral.compareTo(rs.getLong("FIRMAS_NODO")) != 0){
					//Añadimos configuración anterior si la hubiera
					if(idCentral.longValue() != 0){
						// On a central change the whole open chain is closed bottom-up: the
						// signature into its section, the section into its report type, the type
						// into the config, the config into oData.
						oSeccion.addFirma(oFirma);
						// Resetting the lower ids to 0 stops the blocks below from adding the same
						// objects a second time and forces them to open new groups for this
						// central.
						idFirma = 0L;
						oTipoInf.addSeccion(oSeccion);
						idSeccion = 0L;
						oConfigCentral.addTipoInforme(oTipoInf);
						idTipoInf = 0L;
						oData.addConfiguracion(oConfigCentral);
					}
					
					//Creamos un nuevo nodo en configuracion
					idCentral = rs.getLong("FIRMAS_NODO");
					oConfigCentral = new CenopePtccFirmasConfigData.Configuracion();
					oConfigCentral.setNodo(idCentral);
				}

				//Comprobamos si es un cambio de Tipo Informe
				if(idTipoInf.compareTo(rs.getLong("ID_TIPO_INF")) != 0){
					//Añadimos tipo informe anterior si lo hubiera
					if(idTipoInf.longValue() != 0){
						// A report-type change closes the open signature and section into the
						// current type before the new type is created; idTipoInf itself is simply
						// overwritten next.
						oSeccion.addFirma(oFirma);
						idFirma = 0L;
						oTipoInf.addSeccion(oSeccion);
						idSeccion = 0L;
						oConfigCentral.addTipoInforme(oTipoInf);
					}
					
					//Creamos un nuevo Tipo Informe en configuracion
					idTipoInf = rs.getLong("ID_TIPO_INF");
					oTipoInf = new CenopePtccFirmasConfigData.TipoInforme();
					oTipoInf.setId(idTipoInf);
					oTipoInf.setDescripcion(rs.getString("DESCRIPCION_INFORME"));
					oTipoInf.setOrden(rs.getLong("ORDEN_INFORME"));
				}
				
				//Comprobamos si es un cambio de Seccion
				if(idSeccion.compareTo(rs.getLong("ID_SECCION")) != 0){
					//Añadimos seccion anterior si la hubiera
					if(idSeccion.longValue() != 0){
						// A section change closes only the signature and the section; the report
						// type stays open.
						oSeccion.addFirma(oFirma);
						idFirma = 0L;
						oTipoInf.addSeccion(oSeccion);
					}
					//Creamos una nueva seccion dentro de Tipo Informe
					idSeccion = rs.getLong("ID_SECCION");
					oSeccion = new CenopePtccFirmasConfigData.Seccion();
					oSeccion.setId(idSeccion);
					oSeccion.setDescripcion(rs.getString("DESCRIPCION_SECCION"));
					oSeccion.setOrden(rs.getLong("ORDEN_SECCION"));
				}
					
				//Comprobamos si es una nueva Firma
				if(idFirma.compareTo(rs.getLong("ID_FIRMAS_CONFIG")) != 0){
					//Añadir Firma a la seccion anterior
					if(idFirma.longValue() != 0)
						oSeccion.addFirma(oFirma);
					//Crear una nueva Firma
					idFirma = rs.getLong("ID_FIRMAS_CONFIG");
					oFirma = new CenopePtccFirmasConfigData.Firma();
					oFirma.seId(idFirma);
					oFirma.setDescripcion(rs.getString("DESCRIPCION_FIRMA"));
					oFirma.setOrden(rs.getLong("ORDEN_FIRMA"));
					oFirma.setObservaciones(rs.getString("OBSERVACIONES"));
					oFirma.setBloqueoLaa(rs.getLong("FLG_BLOQUEO_LAA"));
					oFirma.setBloqueoLaaPruebas(rs.getLong("FLG_BLOQUEO_LAA_PRUEBAS"));
					oFirma.setBloqueoModPt(rs.getLong("FLG_BLOQUEO_MOD_PT"));
					oFirma.setBloqueoModCym(rs.getLong("FLG_BLOQUEO_MOD_CYM"));
					oFirma.setBorrarLaaPruebas(rs.getLong("FLG_BORRAR_PRUEBAS_LAA"));
					oFirma.setIdFirmasTipoUsu(rs.getLong("ID_FIRMAS_TIPO_USU"));
					oFirma.setCodImpresion(rs.getString("COD_IMPRESION"));
				}
							
				//Rellenar cambios automaticos de estado
				if(rs.getLong("ID_ESTADO_ORIGEN") != 0){
					oCambioAuto = new CenopePtccFirmasConfigData.CambioEstadoAuto();
					oCambioAuto.setIdEstadoOrigen(rs.getLong("ID_ESTADO_ORIGEN"));
					oCambioAuto.setIdEstadoDestino(rs.getLong("ID_ESTADO_DESTINO"));
					oCambioAuto.setDesEstadoOrigen(rs.getString("DES_ESTADO_ORIGEN"));
					oCambioAuto.setDesEstadoDestino(rs.getString("DES_ESTADO_DESTINO"));
					
					// Attaches to whatever signature is currently open, which is the one on this
					// row because the block above has just run.
					oFirma.addCambioEstadoAuto(oCambioAuto);
				}
				
			}

			//Añadir Firma a la seccion, añadir la seccion a Tipo Informe, añadir Tipo Informe a configuracion y añadir configuracion a lista final
			if(idFirma.longValue() != 0)
				oSeccion.addFirma(oFirma);
			if(idSeccion.longValue() != 0)
				oTipoInf.addSeccion(oSeccion);
			if(idTipoInf.longValue() != 0)
				oConfigCentral.addTipoInforme(oTipoInf);
			if(idCentral.longValue() != 0)
				oData.addConfiguracion(oConfigCentral);			
			
			// Carga de usuarios
			rs = querySystem.getResultSet(strQryUsu);
			CenopePtccFirmasConfigData.Usuario oUsuario = null;
			while(rs.next()){
				// Users are not nested in the tree; each row becomes one flat entry, and its
				// ID_FIRMAS_TIPO_USU links to the Firma entries that carry the same
				// idFirmasTipoUsu.
				oUsuario = new CenopePtccFirmasConfigData.Usuario();
				oUsuario.setId(rs.getLong("ID_FIRMAS_TIPO_USU")); 
				oUsuario.setIdFirmasUsuario(rs.getLong("ID_FIRMAS_USUARIO"));
				oUsuario.setUserId(rs.getLong("USER_ID"));
				oUsuario.setNombre(rs.getString("NOMBRE"));
				oData.addUsuario(oUsuario);
			}

		} finally {
			// Statements are closed even when reading throws, so a failure in the grouping loop
			// does not keep them open.
			if (querySystem != null) {
				querySystem.closeStatements();
			}
			if (rs != null) {
				rs.close();
			}
		}
		return oData;
	}
	
	
	/**
	 * Inserta un registro en la entidad CenopePtccFirmasVersion
	 * @param header
	 * @param ptccFirmasData
	 * @return el id del firmas versión insertado
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static long insertFirmasVersion (CenOpeRqHeaderData header, CenOpePtccFirmasData ptccFirmasData) throws SQLException,
			GcqsQuerySystemException, BusinessRuleException {
		
		// Same as the raw-parameter overload, but reads program, permit, tablet and version number
		// from the data object; this overload does not set the optimistic lock.
		CenopePtccFirmasVersion pFirmasVersion = new CenopePtccFirmasVersion();
		
		pFirmasVersion.newId(header.getConn());
		pFirmasVersion.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pFirmasVersion.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pFirmasVersion.setUpdateProgram(ptccFirmasData.getUpdateProgram());
		pFirmasVersion.setUpdateUser(String.valueOf(header.getUser().getId()));
		pFirmasVersion.setIdPermTrabajo(ptccFirmasData.getIdPermTrabajo());
		pFirmasVersion.setTablet(ptccFirmasData.getTablet());
		pFirmasVersion.setNumVersion(ptccFirmasData.getNumVersion());
		
		pFirmasVersion.insert(header.getConn());
		
		return pFirmasVersion.getIdFirmasVersion();
	}
	
	
	/**
	 * Inserta un registro en la entidad CenopePtccFirmasCmVersion
	 * @param header
	 * @param ptccFirmasData
	 * @return el id del firmas versión insertado
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static long insertFirmasVersionCm (CenOpeRqHeaderData header, CenOpePtccFirmasData ptccFirmasData) throws SQLException,
			GcqsQuerySystemException, BusinessRuleException {
		
		// Cm counterpart taking its values from CenOpePtccFirmasData, keyed by getIdCondMedios; it
		// does not set the optimistic lock either.
		CenopePtccFirmasCmVersion pFirmasVersion = new CenopePtccFirmasCmVersion();
		
		pFirmasVersion.newId(header.getConn());
		pFirmasVersion.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pFirmasVersion.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		pFirmasVersion.setUpdateProgram(ptccFirmasData.getUpdateProgram());
		pFirmasVersion.setUpdateUser(String.valueOf(header.getUser().getId()));
		pFirmasVersion.setIdCondMedios(ptccFirmasData.getIdCondMedios());
		pFirmasVersion.setTablet(ptccFirmasData.getTablet());
		pFirmasVersion.setNumVersion(ptccFirmasData.getNumVersion());
		
		pFirmasVersion.insert(header.getConn());
		
		return pFirmasVersion.getIdFirmasCmVersion();
	}
	
	public static CenopePtccFirmas insertFirmaAndHco(final CenOpeRqHeaderData header, final CenOpePtccFirmasData ptccFirmasData, final long idFirmasVersion) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest{
		// Creates a new signature row and its history snapshot in one call; idFirmasVersion must
		// come from a version record inserted beforehand.
		final CenopePtccFirmas firmaPersitence = new CenopePtccFirmas();

		firmaPersitence.newId(header.getConn());
		firmaPersitence.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		firmaPersitence.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		firmaPersitence.setUpdateProgram(ptccFirmasData.getUpdateProgram());
		firmaPersitence.setUpdateUser(String.valueOf(header.getUser().getId()));
		firmaPersitence.setIdPermTrabajo(ptccFirmasData.getIdPermTrabajo());
		firmaPersitence.setIdFirmasConfig(ptccFirmasData.getIdFirmasConfig());
		// Optional fields are only set when present, so absent values keep whatever the new entity
		// holds by default.
		if (ptccFirmasData.getIdFirmasUsuario() != null)
			firmaPersitence.setIdFirmasUsuario(ptccFirmasData.getIdFirmasUsuario());
		// Supplying a timestamp on creation counts as performing the signature, and this is
		// reported back to the caller through the realizaFirma flag on the input object.
		if (ptccFirmasData.getFecFirmaTs() != null) {
			firmaPersitence.setFecFirmaTs(ptccFirmasData.getFecFirmaTs());
			ptccFirmasData.setRealizaFirma(true);
		}
		if (ptccFirmasData.getObservaciones() != null)
			firmaPersitence.setObservaciones(ptccFirmasData.getObservaciones());
		firmaPersitence.insert(header.getConn());
		// History is written after the insert, from the persisted entity, so the snapshot holds
		// exactly what was stored.
		insertHcoFirmas(header, firmaPersitence, idFirmasVersion, ptccFirmasData.getUpdateProgram());
		
		return firmaPersitence;
	}

	
	public static CenopePtccFirmasCm insertFirmaAndHcoCm(final CenOpeRqHeaderData header, final CenOpePtccFirmasData ptccFirmasData, final long idFirmasVersion) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest{
		// Cm counterpart of insertFirmaAndHco; unlike that method it never sets realizaFirma, even
		// when a timestamp is given.
		final CenopePtccFirmasCm firmaPersitence = new CenopePtccFirmasCm();

		firmaPersitence.newId(header.getConn());
		firmaPersitence.setCreateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		firmaPersitence.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
		firmaPersitence.setUpdateProgram(ptccFirmasData.getUpdateProgram());
		firmaPersitence.setUpdateUser(String.valueOf(header.getUser().getId()));
		firmaPersitence.setIdCondMedios(ptccFirmasData.getIdCondMedios());
		firmaPersitence.setIdFirmasConfig(ptccFirmasData.getIdFirmasConfig());
		if (ptccFirmasData.getIdFirmasUsuario() != null)
			firmaPersitence.setIdFirmasUsuario(ptccFirmasData.getIdFirmasUsuario());
		if (ptccFirmasData.getFecFirmaTs() != null)
			firmaPersitence.setFecFirmaTs(ptccFirmasData.getFecFirmaTs());
		if (ptccFirmasData.getObservaciones() != null)
			firmaPersitence.setObservaciones(ptccFirmasData.getObservaciones());
		firmaPersitence.insert(header.getConn());
		insertHcoFirmasCm(header, firmaPersitence, idFirmasVersion, ptccFirmasData.getUpdateProgram());
		
		return firmaPersitence;
	}
	
	
	public static CenopePtccFirmas updateFirmaAndHco(final CenOpeRqHeaderData header, final CenOpePtccFirmasData ptccFirmasData, final long idFirmasVersion) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException {
		// Optimistic concurrency: the stored row is re-read and only changed if its lock value
		// equals the one the caller read earlier; a missing row or a different lock value raises
		// the RegisterWasModified error instead.
		CenopePtccFirmas ptccFirma = CenopePtccFirmas.read(header.getConn(), ptccFirmasData.getIdFirmas());

		if (ptccFirma != null && ptccFirma.getOptimistLock() == ptccFirmasData.getOptimistLock()) {

			// The lock is set to the caller's value, which at this point equals the stored one.
			ptccFirma.setOptimistLock(ptccFirmasData.getOptimistLock());
			// Unlike the insert, a null here clears the stored user, so the caller must always
			// send the full state it wants stored.
			if (ptccFirmasData.getIdFirmasUsuario() != null)
				ptccFirma.setIdFirmasUsuario(ptccFirmasData.getIdFirmasUsuario());
			else
				ptccFirma.setNullIdFirmasUsuario();
			// realizaFirma is set only when signing for the first time or re-signing with a later
			// time: stored null and new 10:05 gives true; stored 10:00 and new 10:05 gives true;
			// stored 10:00 and new 09:00 gives no change to the flag, yet 09:00 is still stored.
			if (ptccFirmasData.getFecFirmaTs() != null) {
				if (ptccFirma.getFecFirmaTs() == null && ptccFirmasData.getFecFirmaTs() != null) {
					ptccFirmasData.setRealizaFirma(true);
				} else if (ptccFirma.getFecFirmaTs() != null && ptccFirmasData.getFecFirmaTs() != null && ptccFirma.getFecFirmaTs().compareTo(ptccFirmasData.getFecFirmaTs()) < 0) {
					ptccFirmasData.setRealizaFirma(true);
				}
				ptccFirma.setFecFirmaTs(ptccFirmasData.getFecFirmaTs());
			} else {
				// A null timestamp clears the signature without touching realizaFirma.
				ptccFirma.setNullFecFirmaTs();
			}
			if (ptccFirmasData.getObservaciones() != null)
				ptccFirma.setObservaciones(ptccFirmasData.getObservaciones());
			else
				ptccFirma.setNullObservaciones();
			// Only the update date is refreshed; update user and program of the row keep their
			// previous values.
			ptccFirma.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
			ptccFirma.update(header.getConn());	
			// Every successful update writes a history snapshot under the given version, so one
			// version can gather the snapshots of several signatures.
			insertHcoFirmas(header, ptccFirma, idFirmasVersion, ptccFirmasData.getUpdateProgram());
			
			return ptccFirma;
		} else {
			String message = header.getErrBundle().getString(CEN_ERR_REGISTER_WAS_MODIFIED);
			// Code -100 with the same key for both a missing row and a stale lock, so callers
			// cannot tell these two cases apart.
			throw new CenBusinessRuleException(-100, CEN_ERR_REGISTER_WAS_MODIFIED, message);
		}
	}
	
	
	public static CenopePtccFirmasCm updateFirmaAndHcoCm(final CenOpeRqHeaderData header, final CenOpePtccFirmasData ptccFirmasData, final long idFirmasVersion) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException {
		// Cm counterpart of updateFirmaAndHco with the same optimistic-lock check,
		// null-clears-field rules and error, but without the realizaFirma logic.
		CenopePtccFirmasCm ptccFirma = CenopePtccFirmasCm.read(header.getConn(), ptccFirmasData.getIdFirmas());

		if (ptccFirma != null && ptccFirma.getOptimistLock() == ptccFirmasData.getOptimistLock()) {

			ptccFirma.setOptimistLock(ptccFirmasData.getOptimistLock());
			if (ptccFirmasData.getIdFirmasUsuario() != null) {
				ptccFirma.setIdFirmasUsuario(ptccFirmasData.getIdFirmasUsuario());
			} else {
				ptccFirma.setNullIdFirmasUsuario();
			}
			if (ptccFirmasData.getFecFirmaTs() != null) {
				ptccFirma.setFecFirmaTs(ptccFirmasData.getFecFirmaTs());
			} else {
				ptccFirma.setNullFecFirmaTs();
			}
			if (ptccFirmasData.getObservaciones() != null) {
				ptccFirma.setObservaciones(ptccFirmasData.getObservaciones());
			} else {
				ptccFirma.setNullObservaciones();
			}
			ptccFirma.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
			
			ptccFirma.update(header.getConn());
			insertHcoFirmasCm(header, ptccFirma, idFirmasVersion, ptccFirmasData.getUpdateProgram());
			
			return ptccFirma;
		} else {
			String message = header.getErrBundle().getString(CEN_ERR_REGISTER_WAS_MODIFIED);
			throw new CenBusinessRuleException(-100, CEN_ERR_REGISTER_WAS_MODIFIED, message);
		}
	}
	

	/**
	 * @param header
	 * @param idPermTrabajo
	 * @return el número de la siguiente versión de firmas para una PERMISO DE TRABAJO
	 * @throws SQLException
	 */
	public static long getNextNumVersion(final CenOpeRqHeaderData header, final long idPermTrabajo) throws SQLException {
		// Defaults to 1 when the permit has no version yet; otherwise it is the highest stored
		// NUM_VERSION plus one, e.g. stored versions 1, 2, 3 give 4.
		long lNumVersion = 1; 
		Vector vPtFirmasVersion = null;
		String sOrderNumVersion = "NUM_VERSION DESC"; //Número de versión de forma descendente para que la última versión sea la primera
		
		// Descending order makes element 0 the highest version, so only the first result is read.
		vPtFirmasVersion = CenopePtccFirmasVersion.search(header.getConn(), ID_PERM_TRABAJO + idPermTrabajo, sOrderNumVersion);
		if (!vPtFirmasVersion.isEmpty()) {
			// The new instance is replaced at once by the search result; only the cast element is
			// used.
			CenopePtccFirmasVersion pFirmasVersion = new CenopePtccFirmasVersion();
			pFirmasVersion = (CenopePtccFirmasVersion) vPtFirmasVersion.elementAt(0);
			lNumVersion = pFirmasVersion.getNumVersion();
			lNumVersion++;
		}

		return lNumVersion;
	}


	/**
	 * @param header
	 * @param idCondMedios
	 * @return el número de la siguiente versión de firmas para un ID_COND_MEDIOS
	 * @throws SQLException
	 */
	public static long getNextNumVersionCm(final CenOpeRqHeaderData header, final long idCondMedios) throws SQLException {
		// Same rule as getNextNumVersion on the Cm version table: 1 when none exist, else the
		// maximum plus one. resetFirmasCm uses a result of 1 to detect that no versions exist.
		long lNumVersion = 1; 
		Vector vPtFirmasVersion = null;
		String sOrderNumVersion = "NUM_VERSION DESC"; //Número de versión de forma descendente para que la última versión sea la primera
		
		vPtFirmasVersion = CenopePtccFirmasCmVersion.search(header.getConn(), ID_COND_MEDIOS + idCondMedios, sOrderNumVersion);
		if (!vPtFirmasVersion.isEmpty()) {
			CenopePtccFirmasCmVersion pFirmasVersion = new CenopePtccFirmasCmVersion();
			pFirmasVersion = (CenopePtccFirmasCmVersion) vPtFirmasVersion.elementAt(0);
			lNumVersion = pFirmasVersion.getNumVersion();
			lNumVersion++;
		}

		return lNumVersion;
	}

	
	/**
	 * Devuelve el contenido del documento XML como cadena
	 * @param xml
	 * @return el XML serializado, o cadena vacía si falla la transformación
	 */
	public static String printXMLEntry(final Document xml){
		String sXmlResult = "";
		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);
		// The document is first rendered to text by XMLHelper and then passed through a
		// transformer created without a stylesheet, which in JAXP copies the input unchanged to
		// the writer.
		Source src = new StreamSource(new StringReader(XMLHelper.getDocumentXML(xml)));
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer transformer;
		try {
			transformer = tf.newTransformer();
			transformer.transform(src, result);

			// Assigned only after a successful transform; on either transformer exception the
			// trace is printed and the initial empty string is returned.
			sXmlResult = writer.toString();

		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
		return sXmlResult;
	}	
	
	
	/**
	 * Comprueba si están bloqueados los campos del PTCC y lanza una excepción si se intenta modificar uno bloqueado
	 * 
	 * @param header
	 * @param lIdNodo
	 * @param lIdPermTrabajo
	 * @param daFecHorSolicitud
	 * @param boBloqueoPTs			No se pueden cambiar los PTs
	 * @param boBloqueoLAA			No se puede cambiar LAA
	 * @param boBloqueoLAAPruebas	No se puede cambiar PRUEBAS LAA
	 * @param errorBundle
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidResult
	 * @throws CenBusinessRuleException
	 */
	public static void getFirmasConfigBloqueo(CenOpeRqHeaderData header, Long lIdNodo, Long lIdPermTrabajo, Date daFecHorSolicitud, 
			boolean boBloqueoPTs, boolean boBloqueoLAA, boolean boBloqueoLAAPruebas, ResourceBundle errorBundle) 
					throws  InvalidResult, CenBusinessRuleException, SQLException, GcqsQuerySystemException{

        // Checks, in order, the PT, LAA and LAA-pruebas locks and throws on the first one that is
        // both requested by the caller and set to 1 in the configuration.
        List lBloqueoFirmas=null;
        Object[][] obQueryValue=new Object[1][2];
        Object[] obj=null;
        Iterator it=null;
        List lBloqueos=null;
        long lCentral = 0l;
        long lBloqueoPTs = 0l;
        long lBloqueoLAA = 0l;
        long lBloqueoLAAPruebas = 0l;
        // All three configured flags default to 0, so when signature management does not apply, no
        // lock can ever trigger.
        Boolean boAplicaFirmas = false;

        
        //Obtenemos la central a partir del nodo
        lCentral = CenOpePtccHelper.obtainCentral(lIdNodo, header);
        
        // Query arguments are the central derived from the node, then the permit id, in that
        // order.
        obQueryValue[0][0]=lCentral;
        obQueryValue[0][1]=lIdPermTrabajo;
			
	    //Comprobamos si aplica Gestión de Firmas
	    boAplicaFirmas = aplicaGestionFirmas(header, daFecHorSolicitud, lCentral);

	
	    if(boAplicaFirmas){
	        
	        lBloqueoFirmas=CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_PTCC_GET_FIRMAS_CONFIG_BLOQUEO", header);
	        lBloqueos=(List)lBloqueoFirmas.get(0);
	        it=lBloqueos.iterator();
	        
	        // If several rows are returned, each overwrites the flags, so only the last row
	        // decides; with no rows the flags stay 0.
	        while(it.hasNext()){
	            obj=(Object[])it.next();
	            // Values are read by position: column 0 PT lock, 1 LAA lock, 2 LAA-pruebas lock,
	            // each converted through its text form.
	            lBloqueoPTs=	Long.valueOf(obj[0].toString());
	            lBloqueoLAA=	Long.valueOf(obj[1].toString());
	            lBloqueoLAAPruebas=Long.valueOf(obj[2].toString());
	        }
	    }

		
	    // Both conditions are needed: e.g. boBloqueoPTs true with lBloqueoPTs 0 passes, while true
	    // with 1 throws ErrorPtccBloqueoPTsFirmas.
	    if(boBloqueoPTs && lBloqueoPTs == 1){
            String key = "ErrorPtccBloqueoPTsFirmas";
            // Messages come from the errorBundle argument, not from the header's error bundle.
            String message = errorBundle.getString(key);
            throw new CenBusinessRuleException(-100, key, message);
		}
	    
	    if(boBloqueoLAA && lBloqueoLAA == 1){
            String key = "ErrorPtccBloqueoLAAFirmas";
            String message = errorBundle.getString(key);
            throw new CenBusinessRuleException(-100, key, message);
		}
	    
	    if(boBloqueoLAAPruebas && lBloqueoLAAPruebas == 1){
            String key = "ErrorPtccBloqueoLAAPruebasFirmas";
            String message = errorBundle.getString(key);
            throw new CenBusinessRuleException(-100, key, message);
		}
	}
	
	
	
	
	
	/**
	 * Devuelve verdadero si debe aplicarse la gestión de firmas al PTCC en función de la fecha en la que se realiza la solicitud
	 * @param header
	 * @param daFecHorSolicitud : Fecha en la que se da de alta el PTCC
	 * @param lCentral
	 * @return
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	public static boolean aplicaGestionFirmas(CenOpeRqHeaderData header, Date daFecHorSolicitud, long lCentral) throws CenBusinessRuleException, SQLException, GcqsQuerySystemException{
		
		// Returns true only when the central has a FEC_GESTION_FIRMAS_TS configured and the
		// request date is strictly after it.
		Boolean boAplicaFirmas = false;

		
		//Obtenemos fecha en que entra en vigor la gestión de Firmas
		String strFecGestionFirmas = CenOpePtccHelper.getConfigNodo(header, lCentral, "FEC_GESTION_FIRMAS_TS");

		// A missing or empty configuration value means signature management never applies for that
		// central.
		if(strFecGestionFirmas != null && !"".equals(strFecGestionFirmas)){
			// The configured value must follow the pattern yyyy-MM-dd HH:mm:ss for the conversion.
			Date daFechaGestionFirmas = CenOpeDateHelper.convertStringToDate(strFecGestionFirmas, "yyyy-MM-dd HH:mm:ss");
			//Si la fecha de solicitud es posterior a la fecha de gestión de firmas aplicamos gestión de firma
			if(daFecHorSolicitud.after(daFechaGestionFirmas)){
				boAplicaFirmas = true;
			}
			
		}
		
		return boAplicaFirmas;
	}


	public static boolean getBloqueoCyM(CenOpeRqHeaderData rqHeaderData, final long idCondMedios, final long idCentral) throws GcqsQuerySystemException, SQLException, CenBusinessRuleException{
		
		// Returns whether modification of the given ID_COND_MEDIOS is blocked for the central,
		// based on the BLOQUEAR_CYM column.
		Boolean bBloqueo = Boolean.FALSE;
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		String strMethod = "CENOPE_MET_PTCC_FIRMAS_BLOQUEO_MOD_CYM";
		String strQry = "CENOPE_QRY_PTCC_FIRMAS_BLOQUEO_MOD_CYM";
		
		try {
			Log.getInstance().info("Ejecutar método: " + strMethod);
	
			Vector vecArgumentsValues = new Vector();
			Vector vecArgumentsForQuery = null;
			vecArgumentsForQuery = new Vector(2);
			// The arguments are passed as text, central first and then cond medios, which is the
			// order the query method expects.
			vecArgumentsForQuery.add(String.valueOf(idCentral));
			vecArgumentsForQuery.add(String.valueOf(idCondMedios));
			vecArgumentsValues.add(vecArgumentsForQuery);
	
			querySystem = new GcqsQuerySystem( strMethod, vecArgumentsValues, 0, null, 0, rqHeaderData.getLanguage().getLanguageCode(), rqHeaderData.getCountry().getCountryCode() );
			querySystem.setConnection(rqHeaderData.getConn());
			querySystem.execute();
	
			rs = querySystem.getResultSet(strQry);
			// The last row read decides; no rows means not blocked.
			while(rs.next()){
				bBloqueo = rs.getLong("BLOQUEAR_CYM") == 1;
			}
		} finally {
			if (querySystem != null) {
				querySystem.closeStatements();
			}
			if (rs != null) {
				rs.close();
			}
		}
		return bBloqueo;
	}


	public static void resetFirmasCm(final String strTablet, final long lIdCondMedios, final CenOpeRqHeaderData rqHeaderData, final String updateProgram) throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException {
		// Resetting creates a new version only when earlier versions exist, then clears every Cm
		// signature of the cond medios and records a cleared snapshot of each under that new
		// version.
		long lNumVersion = 0;
		long lIdFirmaVersion = 0;
		lNumVersion =  CenopePtccFirmasHelper.getNextNumVersionCm(rqHeaderData,lIdCondMedios);
		
		Log.getInstance().trace("@NUM.VERSION = " + lNumVersion);
		
		/* Buscamos las firmas */
		Vector vCenopePtccFirmasCm = null;
		CenopePtccFirmasCm ptccFirmaCm = null;
		
		// A next version of 1 means no version record exists yet, and the method treats that as
		// there being no signatures to clear; the check rests on version rows, not on signature
		// rows.
		if(1 == lNumVersion) {
			Log.getInstance().info("No es necesario borrar las firmas porque no hay");
		}else {
			
			// The version is inserted before the loop so every cleared signature's history row can
			// reference its id.
			lIdFirmaVersion = CenopePtccFirmasHelper.insertFirmasVersionCm(rqHeaderData, lIdCondMedios, strTablet, updateProgram, lNumVersion);
			
			
			// No ordering is requested, so signatures are cleared in whatever order the search
			// returns them.
			vCenopePtccFirmasCm = CenopePtccFirmasCm.search(rqHeaderData.getConn(),"ID_COND_MEDIOS = " + lIdCondMedios, null);
			if (!vCenopePtccFirmasCm.isEmpty()) {
				int iNumFirmas = vCenopePtccFirmasCm.size();
				for (int i = 0; i < iNumFirmas; i++) {
	
					ptccFirmaCm = (CenopePtccFirmasCm) vCenopePtccFirmasCm.get(i);
					
					resetFirmaCm(rqHeaderData, ptccFirmaCm, lIdFirmaVersion, updateProgram);
					
				}
			
			}
		}
	}


	
	private static void resetFirmaCm(final CenOpeRqHeaderData rqHeaderData, final CenopePtccFirmasCm ptccFirmaCm, final long lIdFirmaVersion, final String updateProgram) throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {
		// Clears timestamp, signing user and observations, and stamps update date, program and
		// user before saving.
		ptccFirmaCm.setNullFecFirmaTs();
		ptccFirmaCm.setNullIdFirmasUsuario();
		ptccFirmaCm.setNullObservaciones();
		ptccFirmaCm.setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(rqHeaderData).getTime()));
		ptccFirmaCm.setUpdateProgram(updateProgram);
		ptccFirmaCm.setUpdateUser(String.valueOf(rqHeaderData.getUser().getId()));
		
		ptccFirmaCm.update(rqHeaderData.getConn());
		
		// The history row copies the now-null values, so the reset itself is recorded as a
		// snapshot with no user and no timestamp.
		CenopePtccFirmasHelper.insertHcoFirmasCm(rqHeaderData, ptccFirmaCm, lIdFirmaVersion, updateProgram);

	}

}
