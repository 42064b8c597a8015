package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.operacion.persistence.CenOpeComunCodeMakingHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdpEstados;
import com.cydenex.ocen.operacion.persistence.CenopePdpPresupuestos;
import com.cydenex.ocen.operacion.persistence.CenopeVertiValores;
import com.cydenex.ocen.operacion.persistence.CenopeVertiValoresH;
import com.cydenex.ocen.operacion.persistence.CenopeVertiVertidos;
import com.cydenex.ocen.operacion.persistence.CenopeVertiVertidosH;
import com.cydenex.ocen.operacion.servlets.ICenOpeVertiModifyRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Keeps the next user code to hand out as a five-digit text. It is loaded once at construction and
 * then advanced only in memory by this instance.
 */
public class CenOpeVertiHelper {
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private String codSecuencial = null;
	private final Log logInstance = Log.getInstance();
	
	private CenOpeRqHeaderData vertiHeader = null;

	/**
	 * Constructor de la clase; obtiene la secuencia inicial para el año actual
	 * 
	 * @param header:
	 *            request header data (connection, user, language, country, profile)
	 */
	public CenOpeVertiHelper(CenOpeRqHeaderData header) throws BusinessRuleException,
			InvalidResult {
		// The sequence is read for the calendar year at construction time, in the default time
		// zone.
		Calendar calendario = Calendar.getInstance();
		int yearAux = calendario.get(Calendar.YEAR);
		vertiHeader = header;
		codSecuencial = getSecuencia(Integer.toString(yearAux), header); 
	}

	/**
	 * Metodo que genera el c?digo funcional de un sistema elemento de la bdi
	 * para la Operación
	 * 
	 * @param szEntityCode:
	 *            entity code
	 * @param errorBundle:
	 *            error bundle
	 * @return String
	 * @throws SQLException
	 * @throws InvalidResult 
	 * @throws BusinessRuleException 
	 */
	public String generaCodDetalleUsu(String szElementId, 
			String szEntityCode, ResourceBundle errorBundle) throws SQLException, InvalidResult, BusinessRuleException {
	 
		String numSecuencia = null;
        String codFunc = null;
        String cadena = "";
		
        // The current value is used first and then advanced, so each call uses up one number. Two
        // calls on the same instance get consecutive numbers, for example "00042" then "00043".
        numSecuencia = codSecuencial;
		this.incrementaSecuencia();
	
		return CenOpeComunCodeMakingHelper.obtainNewTechEntityCode(vertiHeader,
			szEntityCode, szElementId,
			new Timestamp(System.currentTimeMillis()),
			Long.valueOf(numSecuencia).longValue(), errorBundle);
			
	}

	/**
	 * Metodo que devuelve el Codigo Funcional de un elemento
	 * 
	 * @param header:
	 *            request header data
	 * @param idSeqFuncional:
	 *            functional id
	 * @return String
	 */
	private String getCodFuncional(CenOpeRqHeaderData header,
			String idSeqFuncional) 
	throws BusinessRuleException, InvalidResult {
		CenRqHeaderData bdiHeader = new CenRqHeaderData();				
		
		bdiHeader.setLanguage(header.getLanguage());						
		bdiHeader.setProfile(header.getProfile());
		bdiHeader.setUser(header.getUser());
		bdiHeader.setCountry(header.getCountry());
		bdiHeader.setConn(header.getConn());

		
		CenBdiSearchElementsHelper searchElementsHelper = new CenBdiSearchElementsHelper(); 				
		CenBdiSearchElementsData searchElementsData = new CenBdiSearchElementsData();
		Vector vResult = new Vector();   //datos particulares de cada sistema elemento
		
		searchElementsData.setIdentifType("3");
		searchElementsData.setIdentif(idSeqFuncional);
		searchElementsData.setIdCharGeneral("4");
				
		vResult = searchElementsHelper.getGeneralCharact(bdiHeader, searchElementsData);
		// Element 1 of the returned vector is taken as the functional code. There must be at least
		// two elements.
		String sCodFuncional = (String) vResult.elementAt(1);
		if (sCodFuncional.length()>14){
			sCodFuncional = sCodFuncional.substring(0,13);
		}
		
		return sCodFuncional;
	}

	/**
	 * Metodo que devuelve la secuencia que le ha tocado por operación
	 * 
	 * @param year:
	 *            represents the year of the operation
	 * @param header:
	 *            request header data
	 * @return String siguiente codigo a asignar
	 */
	private String getSecuencia(String year, CenOpeRqHeaderData header) throws BusinessRuleException {
		Language language = header.getLanguage();
		Country country = header.getCountry();
		
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;

		ResourceBundle errorBundle = null;
		errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(
				language.getLanguageCode(), country.getCountryCode()));

		// This value is returned only if parsing fails or the stored code is null. When a row is
		// read, the value comes from the COD_USU column instead.
		String numSecuencia = "00001";
		Vector vArguments = new Vector(1);
		Vector vArgumentsForQuery = new Vector(2);
		try {
			vArgumentsForQuery.addElement(year);
			vArguments.addElement(vArgumentsForQuery);
			String sMethodName = "CENOPE_MET_VERTI_GET_CODE";

			querySystem = new GcqsQuerySystem(sMethodName, vArguments, header
					.getUser().getId(), header.getUser().getName(), header
					.getProfile().getId(), header.getLanguage()
					.getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			Vector vResults = querySystem.getResults();
			// Each result is a vector holding the query name and then its ResultSet. The ResultSet
			// is read only when the name matches the expected query.
			if (vResults.size() > 0) {
				Vector vAux = (Vector) vResults.elementAt(0);
				String nameQuery = (String) vAux.elementAt(0);
				if (nameQuery
						.equals("CENOPE_QRY_VERTI_GET_CODE")) {
					if (vAux.elementAt(1) != null) {
						rs = (ResultSet) vAux.elementAt(1);
						if (rs.next()) {
							numSecuencia = rs.getString("COD_USU");
						}
						if (rs != null)
							rs.close();
					}
				}
			}
			if (numSecuencia != null) {
				// Returns the value after the last stored one, padded with leading zeros to five
				// digits, for example "00041" becomes "00042". Values of five or more digits are
				// neither padded nor cut, so 99999 becomes "100000".
				numSecuencia = Integer.toString(Integer.parseInt(numSecuencia) + 1);
				int longitudSecuencia = numSecuencia.length();
				if (longitudSecuencia < 5) {
					for (int i = 0; i < 5 - longitudSecuencia; i++) {
						numSecuencia = '0' + numSecuencia;
					}
				}
			} else {
				numSecuencia = "00001";
			}

		} catch (GcqsQuerySystemException excep) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis())
					.toString() + "]: Error [" + excep.toString() + "]");
			Object[] errores = { excep.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(
					"ErrorWhileOperatingDatabase", errores),
					-100L);
		} catch (SQLException excep) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis())
					.toString() + "]: Error [" + excep.toString() + "]");
			Object[] errores = { excep.toString() };
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(
					"ErrorWhileOperatingDatabase", errores),
					-100L);
		} catch (NumberFormatException numExc) {
			numSecuencia = "00001";
		} finally {
			// The statements are closed on every path. A failure while closing replaces any
			// exception already thrown in the try block.
			try {
				if (querySystem != null) {
					querySystem.closeStatements();
				}
			} catch (SQLException excep) {
				logInstance.error("["
						+ new Timestamp(System.currentTimeMillis()).toString()
						+ "]: Error [" + excep.toString() + "]");
				Object[] errores = { excep.toString() };
				throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(
						"ErrorWhileOperatingDatabase", errores),
						-100L);
			}
		}
		return numSecuencia;
	}

	/**
	 * Metodo que incrementa el codigo de secuencia
	 */
	private void incrementaSecuencia() {
		// Uses the same five-digit zero padding as getSecuencia, so codes keep one format. A
		// counter above 99999 grows to six digits.
		String numSecuencia = Integer.toString(Integer
				.parseInt(codSecuencial) + 1);
		int longitudSecuencia = numSecuencia.length();
		if (longitudSecuencia < 5) {
			for (int i = 0; i < 5 - longitudSecuencia; i++) {
				numSecuencia = '0' + numSecuencia;
			}
		}
		codSecuencial = numSecuencia;
	}
	
	
	/**
	 * Permite modificar un vertido
	 * 
	 * @param ICenOpeVertiModifyRequest.Data rqData
	 * @return CenopeVertiVertidos vertido modificado, o null si no existe
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws InvalidResult 
	 * @throws SQLException 
	 * @throws GcgcCorruptedRegisterException 
	 */
	public CenopeVertiVertidos modifySpill(ICenOpeVertiModifyRequest.Data rqData) throws InvalidRequest,
		CenBusinessRuleException, SQLException, InvalidResult, GcgcCorruptedRegisterException {
		//Declaración de variables.
		Long loIdSpill = null;
		Long loOptimistLock = null;
		Date dateStart = null;
		Date dateEnd = null;
		String strCodFunction = null;
		String strCodEleCen = null;
		String strCodState = null;
		String strIdDerivacion = null;
		CenopeVertiVertidos pCenopeVertiVertidos = null;
		
		//Inicializacion de variables.
		loIdSpill = rqData.getIdSpill();
		loOptimistLock = rqData.getOptimistLock();
		dateStart = rqData.getDateStart();
		dateEnd = rqData.getDateEnd();
		strCodFunction = rqData.getCodFunction();
		strCodEleCen = rqData.getCodElementCen();
		strCodState = rqData.getCodState();
		strIdDerivacion = String.valueOf(rqData.getIdDeriv());
			
		//Se carga el vertido original.
		pCenopeVertiVertidos = CenopeVertiVertidos.read(vertiHeader.getConn(), loIdSpill);
	   
		//Si hay vertido.
		if (pCenopeVertiVertidos !=null)
		{
			//Modificamos el objeto vertido con los datos del data.
			pCenopeVertiVertidos.setOptimistLock(loOptimistLock);
			
			// Both dates are required. A null start or end date throws NullPointerException before
			// any update.
			pCenopeVertiVertidos.setFecHorIniExtended(new java.sql.Date(dateStart.getTime()));
			pCenopeVertiVertidos.setFecHorFinExtended(new java.sql.Date(dateEnd.getTime()));
			
			pCenopeVertiVertidos.setCodEstado(strCodState);
			// A null function or central element code clears the stored column instead of keeping
			// the old value.
			if (strCodFunction == null) {
				pCenopeVertiVertidos.setNullCodFuncion();
			} else {
				pCenopeVertiVertidos.setCodFuncion(strCodFunction);
			}
			if (strCodEleCen == null) {
				pCenopeVertiVertidos.setNullCodEleParteCentral();
			} else {
				pCenopeVertiVertidos.setCodEleParteCentral(strCodEleCen);
			}
			pCenopeVertiVertidos.setIdDerivacion(strIdDerivacion);
			//Si el estado es anulado, la energía perdida será 0 en otro caso se actualizará. 
			if (rqData.getCodState().equals(CenOpeShared.getOpeVertiCodEstadoAnulado())) {
				pCenopeVertiVertidos.setEnergiaPerdida(0.0);
			} else if (rqData.getEnergiaPerdidaPrevista() == null) {
				pCenopeVertiVertidos.setNullEnergiaPerdida();
			} else {
				pCenopeVertiVertidos.setEnergiaPerdida(rqData.getEnergiaPerdidaPrevista());
			}
			// The cause is only overwritten when the request carries a non-null one. Otherwise the
			// stored cause is kept.
			if (rqData.existsIdTipoCausa() && rqData.getIdTipoCausa() != null ){
				pCenopeVertiVertidos.setIdCausa(rqData.getIdTipoCausa());
			}
			
			pCenopeVertiVertidos.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
			pCenopeVertiVertidos.setUpdateProgram(getClass().getName());
			pCenopeVertiVertidos.setUpdateUser(""+vertiHeader.getUser().getId());
			
			//Se actualiza el vertido en base de datos.
			pCenopeVertiVertidos.update(vertiHeader.getConn());
		}
		
		return pCenopeVertiVertidos;
	}
	
	
	
	 /**
	 * Permite saber si el calculo de presupuestos actua en el vertido
	 * @param CenopeVertiVertidos pCenopeVertiVertidos
	 * @return true si la causa del vertido interviene en el calculo de presupuestos
	 * @throws SQLException
	 */
	public boolean originCalculationPdp(CenopeVertiVertidos pCenopeVertiVertidos)
		throws SQLException {
	
		boolean bOriginCalculation = false;

		// Only rows of table O1Y whose COD_ALTER is 1 count; a null COD_ALTER counts as 0. An
		// empty table means no cause takes part in the budget calculation.
		List vList = CenbdtTabla.search(vertiHeader.getConn(),
				"IDTAB = 'O1Y' AND NVL(COD_ALTER, 0) = 1",null);

		for (CenbdtTabla pTabla : (List<CenbdtTabla>)vList) {
			if (pTabla.getCod().equals(pCenopeVertiVertidos.getCodCausa())) {
				bOriginCalculation = true;
				break;
			}
		}

		return bOriginCalculation;
	}

	/**
	 * Busca el presupuesto de mayor version para la derivacion y el año,
	 * por orden de estado: oficial, propuesta y borrador
	 * @param CenopeVertiVertidos pCenopeVertiVertidos
	 * @param int iAnio
	 * @return CenopePdpPresupuestos pPresupuestos
	 * @throws SQLException
	 * @throws CenBusinessRuleException 
	 */

	protected CenopePdpPresupuestos checkExistencePdp(
			CenopeVertiVertidos pCenopeVertiVertidos, int iAnio)
			throws SQLException, CenBusinessRuleException {

		String idDerivacion = null;
		CenopePdpPresupuestos pPdpPresupuestos = null;

		idDerivacion = pCenopeVertiVertidos.getIdDerivacion();

		// States are tried in a fixed priority: official, then proposal, then draft. The first
		// state with any budget wins, even if a lower state has a higher version.
		pPdpPresupuestos = getMaxVersionPdpBySDA(CenOpeShared
				.getOpePdpEstadoOficial(), idDerivacion, iAnio);
		if (pPdpPresupuestos == null) {
			pPdpPresupuestos = getMaxVersionPdpBySDA(CenOpeShared
					.getOpePdpEstadoPropuesta(), idDerivacion, iAnio);
		}
		if (pPdpPresupuestos == null) {
			pPdpPresupuestos = getMaxVersionPdpBySDA(CenOpeShared
					.getOpePdpEstadoBorrador(), idDerivacion, iAnio);
		}

		return pPdpPresupuestos;
	}

	/**
	 * Devuelve el presupuesto no borrado de mayor version para el estado,
	 * la derivacion y el año indicados
	 * @param Long idState
	 * @param String idDerivacion
	 * @param int anio
	 * @return CenopePdpPresupuestos, o null si no hay ninguno
	 * @throws SQLException
	 */
	protected CenopePdpPresupuestos getMaxVersionPdpBySDA(Long idState,
			String idDerivacion, int anio) throws SQLException {

		CenopePdpPresupuestos pPdpPresupuestos = null;
		List<CenopePdpPresupuestos> listPdpPresupuestos = null;
		StringBuffer strWhere = new StringBuffer(200);

		// A null or non-numeric derivation returns null without querying. Parsing to long also
		// means only a number is put into the SQL text.
		if (idDerivacion == null) {
			return null;
		}
		long lIdDerivacion;
		try {
			lIdDerivacion = Long.parseLong(idDerivacion.trim());
		} catch (NumberFormatException nfe) {
			return null;
		}

		// NVL makes rows with a null BORRADO count as not deleted.
		strWhere.append("NVL(BORRADO, 0) = 0").append(" AND ANIO = ").append(
				anio).append(" AND ID_SECUENCIAL_ELEMENTOS = ").append(
				lIdDerivacion).append(" AND ID_ESTADO = ").append(idState);

		listPdpPresupuestos = CenopePdpPresupuestos.search(vertiHeader
				.getConn(), strWhere.toString(), "NUM_VERSION DESC");
		if (!listPdpPresupuestos.isEmpty()) {
			// Because the rows are sorted by NUM_VERSION descending, the first row is the highest
			// version.
			pPdpPresupuestos = listPdpPresupuestos.get(0);
		}

		return pPdpPresupuestos;
	}

	/**
	 * Devuelve los presupuestos existentes para cada año del vertido
	 * @param CenopeVertiVertidos pCenopeVertiVertidos
	 * @return lista de presupuestos encontrados
	 * @throws SQLException
	 * @throws InvalidResult 
	 * @throws BusinessRuleException 
	 */
	public List<CenopePdpPresupuestos> checkPdp(CenopeVertiVertidos pCenopeVertiVertidos)
		throws SQLException, InvalidResult, BusinessRuleException {
				
		int iAnioIni = 0; 
		int iAnioFin = 0;
		String formato = "yyyy";
		SimpleDateFormat dateFormat = new SimpleDateFormat(formato);
		CenopePdpPresupuestos pPdpPresupuestosExistence = null;
		List<CenopePdpPresupuestos> retPdP = new ArrayList<CenopePdpPresupuestos>();
		
		// Building a new helper runs the sequence query again on the same connection.
		CenOpeVertiHelper vertiHelper = new CenOpeVertiHelper(vertiHeader);
		
		if (vertiHelper.originCalculationPdp(pCenopeVertiVertidos)) {		
			// Years are taken with the default time zone of SimpleDateFormat.
			iAnioIni = Integer.parseInt(dateFormat.format(pCenopeVertiVertidos.getFecHorIni()));
			iAnioFin = Integer.parseInt(dateFormat.format(pCenopeVertiVertidos.getFecHorFin()));
		
			// The year range is inclusive and at most one budget is added per year. A spill from
			// December 2022 to January 2024 checks 2022, 2023 and 2024. If the end year is before
			// the start year, no year is checked.
			for (int iAnio = iAnioIni; iAnio <= iAnioFin; iAnio++) {
				pPdpPresupuestosExistence = vertiHelper.checkExistencePdp(
						pCenopeVertiVertidos, iAnio);
				if (pPdpPresupuestosExistence != null) {
					retPdP.add(pPdpPresupuestosExistence);
				}
			}
		}
		return retPdP;
	}
	
	/**
	 * Returns the state description translated into the header language, or an empty string when
	 * the state does not exist. The bundle is only used for its locale.
	 */
	protected String getDesEstadoPdP(Long idEstado) throws SQLException, CenBusinessRuleException {

		String desEstado = "";
		ResourceBundle errorBundle = null;
		
		CenopePdpEstados pPdpEstados = null;
		
		errorBundle = ResourceBundle.getBundle(_szBundleClassName, 
										new Locale(vertiHeader.getLanguage().getLanguageCode(), 
									 				vertiHeader.getCountry().getCountryCode()));
		
		pPdpEstados = CenopePdpEstados.read(vertiHeader.getConn(), idEstado);	
		
		if (pPdpEstados != null) {
			desEstado = CenBdiLanguagesHelper.translate(vertiHeader.getConn(),
												pPdpEstados.getDesEstado(),
												errorBundle.getLocale().getLanguage());
		}	
		return desEstado;
	}
	
	/**
	 * Guarda en el historico el vertido y sus valores
	 * @param CenopeVertiVertidos pVertido
	 * @param long lUserId
	 * @param conn 
	 * @throws InvalidRequest
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	public void insertHistSpill(CenopeVertiVertidos pVertido, long lUserId, Connection conn)
		throws InvalidRequest, CenBusinessRuleException, SQLException {
	
		List vList = null;
		CenopeVertiVertidosH pVertiH = new CenopeVertiVertidosH();
		CenopeVertiValores pValor = null;
		CenopeVertiValoresH pValorH = null;

		pVertiH.setIdVertido(pVertido.getIdVertido());
		pVertiH.setCodVertido(pVertido.getCodVertido());
		pVertiH.setCodElementoAfectado(pVertido.getCodElementoAfectado());
		pVertiH.setCodNodoCentral(pVertido.getCodNodoCentral());
		pVertiH.setFecHorIniTs(new Timestamp(pVertido.getFecHorIni().getTime()));
		pVertiH.setFecHorFinTs(new Timestamp(pVertido.getFecHorFin().getTime()));
		pVertiH.setCodCausa(pVertido.getCodCausa());
		pVertiH.setCodUnidad(pVertido.getCodUnidad());
		pVertiH.setCodEstado(pVertido.getCodEstado());		
		// Nullable fields are copied only when set, so the history row keeps them null instead of
		// taking default values.
		if (!pVertido.isNullCodFuncion()) {
			pVertiH.setCodFuncion(pVertido.getCodFuncion());
		}
		if (!pVertido.isNullIdDerivacion()) {
			pVertiH.setIdDerivacion(pVertido.getIdDerivacion());
		}
		if (!pVertido.isNullCodEleParteCentral()) {
			pVertiH.setCodEleParteCentral(pVertido.getCodEleParteCentral());
		}
		if (!pVertido.isNullIdCausa()) {
			pVertiH.setIdCausa(pVertido.getIdCausa());		
		}
		if (!pVertido.isNullEnergiaPerdida()) {
			pVertiH.setEnergiaPerdida(pVertido.getEnergiaPerdida());	
		}
		pVertiH.setCreateDateTs(new Timestamp(new Date().getTime()));
		pVertiH.setCreateProgram(getClass().getName());
		pVertiH.setCreateUser(String.valueOf(lUserId));
		
		// The history spill must get its id and be inserted before the value rows, because each
		// value row points to it through getIdVertiH.
		pVertiH.newId(conn);
		pVertiH.insert(conn);

		// The values are read through the given connection, not the header connection, so they
		// share the same transaction as the inserts.
		vList = CenopeVertiValores.search(conn, "ID_VERTIDO = " + pVertido.getIdVertido(), "");
		for (int i = 0; i < vList.size(); i++) {
			pValor = (CenopeVertiValores) vList.get(i);
			pValorH = new CenopeVertiValoresH();
			pValorH.setCreateProgram(getClass().getName());
			pValorH.setCreateUser(String.valueOf(lUserId));
			pValorH.setCreateDateTs(new Timestamp(new Date().getTime()));
			pValorH.setIdVertiH(pVertiH.getIdVertiH());
			pValorH.setFechaTs(new Timestamp(pValor.getFecha().getTime()));
			if (!pValor.isNullValor())
				pValorH.setValor(pValor.getValor());
			if (!pValor.isNullRolling())
				pValorH.setRolling(pValor.getRolling());
			pValorH.newId(conn);
			pValorH.insert(conn);
		}
	}
	
}
