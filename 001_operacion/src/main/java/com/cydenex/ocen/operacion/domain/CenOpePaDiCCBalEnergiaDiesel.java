package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCBalEnergiaDieselResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCBalEnergiaDieselResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds the diesel energy balance of a central. For each requested group it gives gross energy,
 * net energy and auxiliary consumption read from BDM, plus the auxiliary consumption percentage
 * computed here, each with day, month and year values.
 */
public class CenOpePaDiCCBalEnergiaDiesel {

	public CenOpePaDiCCBalEnergiaDiesel() {

	}

	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Returns an empty row bean whose setters are private, so only this class can fill it.
	 */
	public CenOpePaDiCCDatosBalEnergiaDiesel getDatosBalEnergia() {
		CenOpePaDiCCDatosBalEnergiaDiesel refDatos = null;
		refDatos = new CenOpePaDiCCDatosBalEnergiaDiesel();
		return refDatos;
	}

	/**
	 * @param rq Request con los datos necesarios para realizar la consulta
	 * @param conn  Connection clave de la conexion de base de datos
	 * @param errorBundle ResourceBundle con los errores
	 * @return (com.cydenex.ocen.operacion.servlets.CenOpePaDiCCBalEnergiaDieselResultDOMImpl) objeto de
	 * tipo result con el resultado de la búsqueda
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws InvalidValueFormatException
	 * @throws MissingMandatoryFieldException
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	public ResultDOMImpl getBalEnergia(Request rq, Connection conn,
			ResourceBundle errorBundle) throws InvalidResult, InvalidRequest,
			InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

		ResultDOMImpl rs 	= null;

		try {
			List	vDatos 	= new Vector(_TAM_INICIAL);
			vDatos = obtenerDatosBalEnergia(rq, conn, errorBundle);
			// Consigo el resultado
			rs = obtenerXMLResultado(vDatos);
			return rs;
		} catch (InvalidResult e){
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			Object[] errores={new Integer(1)};
			// errorBundle must be a CenOpeResourceBundle. Every mapped error becomes a
			// BusinessRuleException with code -100, while GcgcCorruptedRegisterException is not
			// caught and propagates unchanged.
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_ERROR_FORMATO_XML, errores), -100);
		} catch (InvalidRequest e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);
		} catch (SQLException e) {
			Object[] errores={e.toString()};
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_ERROR_BBDD, errores), -100);
		}  catch (InvalidValueFormatException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);
		} catch (MissingMandatoryFieldException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100);
		} catch (GcqsQuerySystemException e) {
			Object[] errores ={e.toString()};
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(_ERROR_BBDD, errores), -100);
		}catch (BusinessRuleException e) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
			throw e;
		}
	}

	/**Obtiene los datos del balance de Energía
	 * @param rq Request con los datos necesarios para realizar la consulta
	 * @param conn  Connection clave de la conexion de base de datos
	 * @param errorBundle ResourceBundle con los errores
	 * @return Vector con los datos formateados
	 * @throws InvalidResult
	 * @throws InvalidRequest
	 * @throws InvalidValueFormatException
	 * @throws MissingMandatoryFieldException
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException
	 */
	public Vector obtenerDatosBalEnergia (Request rq,
			Connection conn,
			ResourceBundle errorBundle) throws InvalidResult, InvalidRequest,
			InvalidValueFormatException, MissingMandatoryFieldException, SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

		List vDatos = new Vector(_TAM_INICIAL);
		String  sCodPeriod 		= "";
		String	sCodCentral 	= "";
		Long	lCodGrupo		= null;
		String 	sCodGrupo		= "";
		String	sDesGrupo		= "";
		Timestamp tsFecHorRef	= null;
		Hashtable htGrupos		= new Hashtable(_TAM_INICIAL);
		Hashtable htCodMedBDM   = null;
		Hashtable htCodMedNoBDM = new Hashtable(_TAM_INICIAL);
		List vGrupos            = new Vector(_TAM_INICIAL);
		long     lIntervalos    = 0L;
		List 	lstMeasuresRequest = null;
		List 	alMedidas 		= null;


		int	iNumGrupos = 0;

		// *****************************************
		// Datos primarios
		// *****************************************
		lIntervalos = 1L;

		// Cabecera:
		CenOpeRqHeaderData header = new CenOpeRqHeaderData (rq, conn, errorBundle, Log.getInstance());
		// Readings are fetched with the caller's connection, user, language, profile and country.
		CenRqHeaderData bdiHeader = new CenRqHeaderData();
		bdiHeader.setConn(header.getConn());
	    bdiHeader.setUser(header.getUser());
	    bdiHeader.setLanguage(header.getLanguage());
	    bdiHeader.setProfile(header.getProfile());
	    bdiHeader.setCountry(header.getCountry());
	    bdiHeader.setErrBundle(errorBundle);


		//Elementos del Request
		ICenOpePaDiCCRequest paDiCCRq=(ICenOpePaDiCCRequest)rq;
		// Validate before reading the central, date and groups.
		paDiCCRq.validateMandatoryFields();
		sCodCentral 	= paDiCCRq.getCodCentral();
		tsFecHorRef 	= new Timestamp(paDiCCRq.getFecha().getTime());

		sCodPeriod		= CenOpePaDiCCHelper.obtenerPeriodicidad(header);


		Log.getInstance().trace("Obtiene los grupos asociados a la central");
		ICenOpePaDiCCRequest.Grupos refGrupos = paDiCCRq.getGrupos();
		iNumGrupos = refGrupos.getGrupoCount();

		for (int i = 0; i < iNumGrupos; i++) {
			ICenOpePaDiCCRequest.Grupos.Grupo refGrupo = refGrupos.getGrupo(i);
			lCodGrupo = new Long(refGrupo.getCodigo());
			sDesGrupo = refGrupo.getDescripcion();
			Log.getInstance().trace(lCodGrupo + " -> " + sDesGrupo);
			// For a duplicate group code, htGrupos keeps the last description, but vGrupos holds
			// the code twice. That group is then queried and listed twice.
			htGrupos.put(lCodGrupo, sDesGrupo);
			vGrupos.add (lCodGrupo);
		}


		//****************************************************************
		// Medidas no consultadas a BDM
		//****************************************************************
		Log.getInstance().trace("Obtiene codigos de medidas que no son de BDM");
		// Read once per central, before the group loop, and the same table serves the percentage
		// row of every group. It runs even when no groups are sent, so a bad configuration still
		// fails the request.
		obtenerCodParamMedidasNoBDM(header, _BAL_ENERGIA_DIESEL, sCodCentral,
								    htCodMedNoBDM);
		// **************************************************
		// Para cada grupo, obtener los códigos de las medidas requeridas
		// **************************************************

		if (!vGrupos.isEmpty()) {
			for (int i = 0; i < vGrupos.size(); i++) {


				lCodGrupo = (Long)vGrupos.get(i);
				sCodGrupo = String.valueOf(lCodGrupo);
				// New tables per group, so the codes and requests of one group never reach the
				// next group's BDM query.
				htCodMedBDM = new Hashtable(_TAM_INICIAL);
				lstMeasuresRequest = new ArrayList(_TAM_INICIAL);
				// Obtener los códigos de param de los valores pedidos:
				obtenerCodParamMedidas (header, sCodCentral, sCodGrupo,
									sCodPeriod, tsFecHorRef,
									htCodMedBDM, lIntervalos, lstMeasuresRequest);



				// ***********************
				// Recuperar valores de BDM
				// ***********************
				alMedidas = new ArrayList(_TAM_INICIAL);
				//BDM
				Log.getInstance().trace("CenOpePaDiCCBalEnergiaDiesel - " + bdiHeader.getUser());
				// lstMeasuresRequest must stay an ArrayList for this cast to hold.
				alMedidas = CenBdiMeasureReadingsHelper.getMeasurementReadings (bdiHeader, (ArrayList) lstMeasuresRequest);
				// gestionar resultado de la consulta
				tratarMedidasObtenidas (alMedidas, sCodGrupo, htGrupos,
										htCodMedBDM, htCodMedNoBDM, (Vector) vDatos);
			}
		}

		// Rows follow the order of the groups in the request, four per group that returned
		// readings.
		return (Vector) vDatos;
	}


	// ***************************************************************
	// ******************************************************private
	//****************************************************************


	/**Trata el resultado de la consulta a BDM
	 * Guarda los valores en vDatos
	 * @param alMedidas Lista con los valores correspondientes a cada medida
	 * @param sCodigoGrupo String con el código de grupo
	 * @param htGrupos Tabla de grupos
	 * @param htCodMed Tabla de medidas BDM
	 * @param htCodMedNoBDM Tabla de medidas no BDM
	 * @param vDatos Lista de datos
	 * @throws SQLException
	 * @throws InvalidResult
	 * @throws BusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 */
	private void tratarMedidasObtenidas(List alMedidas, String sCodigoGrupo,
										Hashtable htGrupos, Hashtable htCodMed,
										Hashtable htCodMedNoBDM, List vDatos)
							  	throws SQLException, InvalidResult, BusinessRuleException,
							  	GcgcCorruptedRegisterException, GcqsQuerySystemException {

		int	intSize = 0;			// Número de registros devueltos por BDM
		long lCodMed = 0;
		double dValMed = 0;
		Hashtable htValMed = new Hashtable(_TAM_INICIAL);


		intSize = alMedidas.size();
		Log.getInstance().trace("Medidas obtenidas: " + intSize);

		// No readings means no rows for this group at all, not rows of zeros, and guardarDatos is
		// skipped.
		if (intSize > 0) {
			for (int i = 0; i < intSize; i++) {
				CenBdiMeasureReadingsValuesData values = (CenBdiMeasureReadingsValuesData) alMedidas.get(i);
				lCodMed = values.getMeasureCode();
				if (values.getValue() != 0) {
					dValMed = values.getValue();
				} else
					dValMed = 0;
				// If BDM returns the same measure code twice, the last reading wins.
				htValMed.put(new Long (lCodMed), new Double(dValMed));
			}
			guardarDatos (vDatos, sCodigoGrupo, htGrupos,
						  htCodMed, htCodMedNoBDM, htValMed);
 		}
	}



	/**
	 * Genera un XML a partir de la información recibida
	 * @param vDatos Lista de Beans
	 * @return XML con el resultado de la búsqueda
	 * @throws InvalidResult
	 */
	private ResultDOMImpl obtenerXMLResultado(List vDatos)
			throws InvalidResult {
		CenOpePaDiCCBalEnergiaDieselResultDOMImpl rs = new CenOpePaDiCCBalEnergiaDieselResultDOMImpl();
		ICenOpePaDiCCBalEnergiaDieselResult.RegList lista = new ICenOpePaDiCCBalEnergiaDieselResult.RegList();
		ICenOpePaDiCCBalEnergiaDieselResult.RegList.Reg registro = null;
		CenOpePaDiCCDatosBalEnergiaDiesel refDatos = null;

		// An empty list gives a result with no RegList set.
		if (!vDatos.isEmpty()) {
			for (int i = 0; i < vDatos.size(); i++) {
				refDatos 	= (CenOpePaDiCCDatosBalEnergiaDiesel) vDatos.get(i);
				registro  = new ICenOpePaDiCCBalEnergiaDieselResult.RegList.Reg();

				registro.setGrupo(refDatos.getDesGrupo());
				registro.setMedida(refDatos.getDesMedida());
				registro.setUnidad(refDatos.getUnidad());
				registro.setDia(refDatos.getValDia());
				registro.setMes(refDatos.getValMes());
				registro.setAnio(refDatos.getValAnio());
				registro.setCodGrupo(refDatos.getCodGrupo());
				registro.setCodMedida(refDatos.getCodMedida());

				lista.addReg(registro);
			}
			rs.setRegList(lista);
		}
		return rs;
	}


	// ********************************************************************
    // Métodos privados que guardan valores
    // ********************************************************************


	private void guardarDatos (List vDatos, String sCodigoGrupo,
							   Hashtable	htGrupos,
							   Hashtable	htCodMed, Hashtable htCodMedNoBDM,
							   Hashtable	htValMed) throws InvalidResult {


		String sDesGrupo = "";


		Log.getInstance().trace("Guarda datos del Balance de Energia");
		// The key is rebuilt from the string. It matches because the caller built sCodigoGrupo
		// with String.valueOf on the Long key.
		sDesGrupo = (String) htGrupos.get( new Long (sCodigoGrupo) );
		Log.getInstance().trace("    Grupo: " + sCodigoGrupo + " " + sDesGrupo);

		//Energía Bruta
		Log.getInstance().trace("Guarda datos de Energia Bruta");
		// Order matters: gross energy and auxiliary consumption totals must be set before
		// guardaPorcentajeCsmoAux reads them. Each group with readings yields four rows, in this
		// order.
		guardaEBruta (sCodigoGrupo, sDesGrupo, htCodMed, htValMed, vDatos);
		//Energía Neta
		Log.getInstance().trace("Guarda datos de Energia Neta");
		guardaENeta(sCodigoGrupo, sDesGrupo, htCodMed, htValMed, vDatos);
		//Consumo Auxiliar
		Log.getInstance().trace("Guarda datos de Csmo. Aux.");
		guardaCsmoAux(sCodigoGrupo, sDesGrupo, htCodMed, htValMed, vDatos);
		//Porcentaje Consumo Auxiliar
		Log.getInstance().trace("Guarda datos de % Csmo. Aux");
		guardaPorcentajeCsmoAux(sCodigoGrupo, sDesGrupo, htCodMedNoBDM, vDatos);


		// Poner los valores acumulados del grupo a 0
		dEBrutaD = new Double (0);
		dEBrutaM = new Double (0);
		dEBrutaA = new Double (0);
		dENetaD = new Double (0);
		dENetaM = new Double (0);
		dENetaA = new Double (0);
		dCsmoD = new Double (0);
		dCsmoM = new Double (0);
		dCsmoA = new Double (0);

	}

	private void guardaEBruta (String sCodigoGrupo, String sDescGrupo,
							   Hashtable HtCodMed, Hashtable htValMed, List vDatos) {

		List vMedida = null;
		Long lCodMedida = null;
		String sDesMedida = "";
		String sUnidad = "";
		CenOpePaDiCCDatosBalEnergiaDiesel refDatos = new CenOpePaDiCCDatosBalEnergiaDiesel();
		long lCodMeasureToStoreDay	 = 0;
		long lCodMeasureToStoreMonth = 0;
		long lCodMeasureToStoreYear	 = 0;

		// ***carga datos del balance de energía
		// dia
		vMedida = (Vector) HtCodMed.get(_ENE_BRUTA_D);
		lCodMedida = (Long) vMedida.get(0);
		sDesMedida = (String) vMedida.get(1);
		sUnidad = (String) vMedida.get(2);
		// If BDM returned no day reading, the total keeps its reset value and the stored day code
		// stays 0. A code of 0 therefore marks a missing reading, as opposed to a real zero.
		if ( (Double) (htValMed.get(lCodMedida)) != null) {
			dEBrutaD = (Double) (htValMed.get(lCodMedida));
			lCodMeasureToStoreDay = lCodMedida.longValue();
		}

		// mes
		vMedida = (Vector) HtCodMed.get(_ENE_BRUTA_M);
		lCodMedida = (Long) vMedida.get(0);
		if ( (Double) (htValMed.get(lCodMedida)) != null) {
			 dEBrutaM = (Double) (htValMed.get(lCodMedida));
			 lCodMeasureToStoreMonth = lCodMedida.longValue();
		}

		// anio
		vMedida = (Vector) HtCodMed.get(_ENE_BRUTA_A);
		lCodMedida = (Long) vMedida.get(0);
		if ( (Double) (htValMed.get(lCodMedida)) != null) {
			 dEBrutaA = (Double) (htValMed.get(lCodMedida));
			 lCodMeasureToStoreYear	 = lCodMedida.longValue();
		}

		// Guarda datos en el vector
		refDatos.setDesGrupo(sDescGrupo);
		refDatos.setDesMedida(sDesMedida);
		refDatos.setUnidad(sUnidad);
		refDatos.setValDia(dEBrutaD);
		refDatos.setValMes(dEBrutaM);
		refDatos.setValAnio(dEBrutaA);
		refDatos.setCodGrupo(sCodigoGrupo);
		refDatos.setCodMedida(_ENE_BRUTA);
		refDatos.setCodMedidaNumDia(lCodMeasureToStoreDay);
		refDatos.setCodMedidaNumMes(lCodMeasureToStoreMonth);
		refDatos.setCodMedidaNumAnio(lCodMeasureToStoreYear);
		vDatos.add(refDatos);
	}



	private void guardaENeta (String sCodigoGrupo, String sDescGrupo,
							  Hashtable HtCodMed, Hashtable htValMed, List vDatos) {

		List vMedida = null;
		Long lCodMedida = null;
		String sDesMedida = "";
		String sUnidad = "";
		CenOpePaDiCCDatosBalEnergiaDiesel refDatos = new CenOpePaDiCCDatosBalEnergiaDiesel();

		long lCodMeasureToStoreDay	 = 0;
		long lCodMeasureToStoreMonth = 0;
		long lCodMeasureToStoreYear	 = 0;

		// dia
		vMedida = (Vector) HtCodMed.get(_ENE_NETA_D);
		lCodMedida = (Long) vMedida.get(0);
		sDesMedida = (String) vMedida.get(1);
		sUnidad = (String) vMedida.get(2);
		if ( (Double) (htValMed.get(lCodMedida)) != null) {
			dENetaD = (Double) (htValMed.get(lCodMedida));
			lCodMeasureToStoreDay	 = lCodMedida.longValue();
		}

		// mes
		vMedida = (Vector) HtCodMed.get(_ENE_NETA_M);
		lCodMedida = (Long) vMedida.get(0);
		if ( (Double) (htValMed.get(lCodMedida)) != null) {
			dENetaM = (Double) (htValMed.get(lCodMedida));
			lCodMeasureToStoreMonth = lCodMedida.longValue();
		}

		// anio
		vMedida = (Vector) HtCodMed.get(_ENE_NETA_A);
		lCodMedida = (Long) vMedida.get(0);
		if ( (Double) (htValMed.get(lCodMedida)) != null) {
			dENetaA = (Double) (htValMed.get(lCodMedida));
			lCodMeasureToStoreYear	 = lCodMedida.longValue();
		}

		// Guarda datos en el vector
		refDatos.setDesGrupo(sDescGrupo);
		refDatos.setDesMedida(sDesMedida);
		refDatos.setUnidad(sUnidad);
		refDatos.setValDia(dENetaD);
		refDatos.setValMes(dENetaM);
		refDatos.setValAnio(dENetaA);
		refDatos.setCodGrupo(sCodigoGrupo);
		refDatos.setCodMedida(_ENE_NETA);
		refDatos.setCodMedidaNumDia(lCodMeasureToStoreDay);
		refDatos.setCodMedidaNumMes(lCodMeasureToStoreMonth);
		refDatos.setCodMedidaNumAnio(lCodMeasureToStoreYear);
		vDatos.add(refDatos);
	}


	private void guardaCsmoAux (String sCodigoGrupo, String sDescGrupo,
							    Hashtable HtCodMed, Hashtable htValMed, List vDatos) {
		List vMedida = null;
		Long lCodMedida = null;
		String sDesMedida = "";
		String sUnidad = "";
		CenOpePaDiCCDatosBalEnergiaDiesel refDatos = new CenOpePaDiCCDatosBalEnergiaDiesel();
		long lCodMeasureToStoreDay	 = 0;
		long lCodMeasureToStoreMonth = 0;
		long lCodMeasureToStoreYear	 = 0;


		// dia
		vMedida = (Vector) HtCodMed.get(_CSMO_A_D);
		lCodMedida = (Long) vMedida.get(0);
		sDesMedida = (String) vMedida.get(1);
		sUnidad = (String) vMedida.get(2);
		if ( (Double) (htValMed.get(lCodMedida)) != null) {
			dCsmoD = (Double) (htValMed.get(lCodMedida));
			lCodMeasureToStoreDay	 = lCodMedida.longValue();
		}

		// mes
		vMedida = (Vector) HtCodMed.get(_CSMO_AUX_M);
		lCodMedida = (Long) vMedida.get(0);
		if ( (Double) (htValMed.get(lCodMedida)) != null) {
			dCsmoM = (Double) (htValMed.get(lCodMedida));
			lCodMeasureToStoreMonth = lCodMedida.longValue();
		}

		// anio
		vMedida = (Vector) HtCodMed.get(_CSMO_A_A);
		lCodMedida = (Long) vMedida.get(0);
		if ( (Double) (htValMed.get(lCodMedida)) != null) {
			dCsmoA = (Double) (htValMed.get(lCodMedida));
			lCodMeasureToStoreYear	 = lCodMedida.longValue();
		}

		// Guarda datos en el vector
		refDatos.setDesGrupo(sDescGrupo);
		refDatos.setDesMedida(sDesMedida);
		refDatos.setUnidad(sUnidad);
		refDatos.setValDia(dCsmoD);
		refDatos.setValMes(dCsmoM);
		refDatos.setValAnio(dCsmoA);
		refDatos.setCodGrupo(sCodigoGrupo);
		refDatos.setCodMedida(_CSMO_AUX);
		refDatos.setCodMedidaNumDia(lCodMeasureToStoreDay);
		refDatos.setCodMedidaNumMes(lCodMeasureToStoreMonth);
		refDatos.setCodMedidaNumAnio(lCodMeasureToStoreYear);
		vDatos.add(refDatos);
	}


	/**
	 * @param sCodigoGrupo
	 * @param sDescGrupo
	 * @param HtCodMedNoBDM
	 * @param vDatos
	 */
	private void guardaPorcentajeCsmoAux(String sCodigoGrupo, String sDescGrupo,
										 Hashtable HtCodMedNoBDM, List vDatos) {
		List vMedida = null;
		String sCodMedida = "";
		String sDesMedida = "";
		String sUnidad = "";
		double dValDia = 0;
		double dValMes = 0;
		double dValAnio = 0;
		CenOpePaDiCCDatosBalEnergiaDiesel refDatos = new CenOpePaDiCCDatosBalEnergiaDiesel();

		//calcular primero datos
		// % dia
	    if(dEBrutaD> 0)
			dValDia = (dCsmoD/dEBrutaD) * 100;

	    //% mes
		if(dEBrutaM> 0)
			dValMes = (dCsmoM/dEBrutaM) * 100;

		//% anio
		if(dEBrutaA> 0)
			dValAnio = (dCsmoA/dEBrutaA) * 100;

		// carga valores en bean
		sCodMedida = _P_CSMO_AUX_D;
		vMedida = (Vector) HtCodMedNoBDM.get(sCodMedida);
		// If the entry is missing, a row is still added, with empty texts, empty codes and all
		// three values at 0.
		if (vMedida != null) {
			sDesMedida = (String) vMedida.get(1);
			sUnidad    = (String) vMedida.get(2);
			refDatos.setDesGrupo(sDescGrupo);
			refDatos.setCodMedida(sCodMedida);
			refDatos.setDesMedida(sDesMedida);
			refDatos.setUnidad(sUnidad);
			refDatos.setValDia(dValDia);
			refDatos.setValMes(dValMes);
			refDatos.setValAnio(dValAnio);
			refDatos.setCodGrupo(sCodigoGrupo);
			// The row's code ends as _CSMO_AUX_P, replacing the key set above.
			refDatos.setCodMedida(_CSMO_AUX_P);
		}
		vDatos.add(refDatos) ;
	}


	private static void preparaMedidasALeer (CenBdiMeasureReadingsRequestData data, long lCodMed, Timestamp tsFecHorRef, long lIntervalos, List lstMeasuresRequest) {

		// Recuperar datos:
		data.initAll();
    	// initAll first, so no field left from an earlier use reaches BDM.
    	data.setMeasureCode(lCodMed);

    	// Fecha hora de inicio: fecha de la consulta
		data.setIniDate(tsFecHorRef);

    	data.setNumPeriod(lIntervalos);
    	lstMeasuresRequest.add(data);
	}



	/** Obtiene el código BDM correspondiente a las medidas deseadas para cada
	 * uno de los grupos
	 * @param header cabecera con información sobre la conexión
	 * @param sCodCentral String con el código de central
	 * @param sCodigoGrupo String con el código de grupo
	 * @param sCodPeriod String con la periodicidad
	 * @param tsFecHorRef Timestamp con la fecha de la consulta
	 * @param htCodMedidas Tabla que almacenará las medidas
	 * @param lIntervalos long con el número de intervalos consultados
	 * @param lstMeasuresRequest Lista de CenBdiMeasureReadingsRequestData
	 * en la cual se guardarán las medidas a leer
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 */
	private void obtenerCodParamMedidas (CenOpeRqHeaderData header,
											 String sCodCentral, String sCodigoGrupo,
											 String sCodPeriod, Timestamp tsFecHorRef,
											 Hashtable htCodMedidas, long lIntervalos,
											 List lstMeasuresRequest)
									throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

		int intSize = 0;
		long lCodMed = 0;
		List vecListCodMed = new Vector(_TAM_INICIAL);
		CenBdiMeasureReadingsRequestData data = null;

		//Obtener códigos param de las medidas parametrizadas y sus datos
		CenOpePaDiCCHelper.findCodParamMedidas (header, _BAL_ENERGIA_DIESEL, sCodCentral,
												sCodigoGrupo, sCodPeriod,
												(Vector) vecListCodMed, htCodMedidas);
		intSize = vecListCodMed.size();
		Log.getInstance().trace("Nº medidas BDM obtenidas: " + intSize);

		// Exactly nine codes are required: three energies times day, month and year. Any other
		// count fails the whole request before BDM is queried.
		if (intSize == _NUM_MEDIDAS_BAL_ENERGIA) {
			for (int i = 0; i < intSize; i++) {
				lCodMed = ((Long) vecListCodMed.get(i)).longValue();
				// A new request object is made for each code because the list keeps the reference.
				// Reusing one object would make every entry the last code.
				data = new CenBdiMeasureReadingsRequestData();
				preparaMedidasALeer(data, lCodMed, tsFecHorRef, lIntervalos, (ArrayList) lstMeasuresRequest);
			}
		}else {
			//Si no se han configurado todas las medidas lanzo excepción
			throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("MeasurementsNotConfig"), -100);
		}

	}


	/** Obtiene los valores de las medidas que no son leídas de BDM (% Consumo Auxiliar)
	 * @param header cabecera con información sobre la conexión
	 * @param sIdApartado String con el código de apartado
	 * @param sCodigoGrupo String con el código de grupo
	 * @param htCodMedidas Tabla que almacenará las medidas
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 */
	private static void obtenerCodParamMedidasNoBDM (CenOpeRqHeaderData header,
											 String sIdApartado, String sCodigoGrupo,
											 Hashtable htCodMedidas)
									throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {
		int intSize = 0;

		//Obtener códigos de las medidas de no BDM parametrizadas
		CenOpePaDiCCHelper.findCodMedidasNoBDM (header, sIdApartado,
												sCodigoGrupo, htCodMedidas);
		// Verificar si se han configurado todos los % de consumo auxiliar
		intSize = htCodMedidas.size();
		// The count must match exactly; more entries fail just as fewer do.
		if (intSize != _NUM_MEDIDAS_NO_BDM_BAL_ENERGIA )
			 //Lanzar excepción indicando que no están todas configuradas correctamente
			throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("MeasurementsNotConfig"), -100);

	}


	// Datos:
	private Double dEBrutaD = new Double (0);
	private Double dEBrutaM = new Double (0);
	private Double dEBrutaA = new Double (0);
	private Double dENetaD = new Double (0);
	private Double dENetaM = new Double (0);
	private Double dENetaA = new Double (0);
	private Double dCsmoD = new Double (0);
	private Double dCsmoM = new Double (0);
	private Double dCsmoA = new Double (0);


    private static final String _BAL_ENERGIA_DIESEL = "15";
    private static final String _ENE_BRUTA	= "ENE_BRUTA";
    private static final String _ENE_NETA	= "ENE_NETA";
    private static final String _CSMO_AUX	= "CSMO_AUX";
    private static final String _CSMO_AUX_P	= "CSMO_AUX_P";

    private static final String _ENE_BRUTA_D			= "ENE_BRUTA_D_DIESEL";
    private static final String _ENE_BRUTA_M			= "ENE_BRUTA_M_DIESEL";
    private static final String _ENE_BRUTA_A			= "ENE_BRUTA_A_DIESEL";
    private static final String _ENE_NETA_D	= "ENE_NETA_D_DIESEL";
    private static final String _ENE_NETA_M	= "ENE_NETA_M_DIESEL";
    private static final String _ENE_NETA_A	= "ENE_NETA_A_DIESEL";
    private static final String _CSMO_A_D 		= "ENE_CA_D_DIESEL";
    private static final String _CSMO_AUX_M 	= "ENE_CA_M_DIESEL";
    private static final String _CSMO_A_A 		= "ENE_CA_A_DIESEL";
    private static final String _P_CSMO_AUX_D 	= "ENE_CA_%_D_DIESEL";
  private static final int 	_NUM_MEDIDAS_BAL_ENERGIA	= 9; // nº medidas a leer de BDM
  private static final int 	_NUM_MEDIDAS_NO_BDM_BAL_ENERGIA	= 3; // nº medidas que no se leen de BDM


    private static final String _ERROR_BBDD						= "ErrorWhileOperatingDataBase";
    private	static final String _ERROR_FORMATO_XML              = "InvalidXMLFormat";

    /**
     * Only an initial capacity; the lists and tables grow past it.
     */
    private static final int  _TAM_INICIAL = 10;


  /** Clase interna **/
	public class CenOpePaDiCCDatosBalEnergiaDiesel{
		public String toString() {
			return ObjectAnalyzer.toString(this, false, true);
		}

		/** Getters: **/
		public String getCodGrupo(){return sCodGrupo;}
		public String getDesGrupo(){return sDesGrupo;}
		public String getCodMedida(){return sCodMedida;}
		public String getDesMedida(){return sDesMedida;}
		public String getUnidad(){return sUnidad;}
		public double getValDia(){return dValDia;}
		public double getValMes(){return dValMes;}
		public double getValAnio(){return dValAnio;}
		public long getCodMedidaNumDia(){return lCodMedidaDia;}
		public long getCodMedidaNumMes(){return lCodMedidaMes;}
		public long getCodMedidaNumAnio(){return lCodMedidaAnio;}

		/** Atributos **/
		private String sCodGrupo	= "";
		private String sDesGrupo	= "";
		private String sCodMedida	= "";
		private long lCodMedidaDia = 0;
		private long lCodMedidaMes = 0;
		private long lCodMedidaAnio = 0;
		private String sDesMedida	= "";
		private String sUnidad		= "";
		private double dValDia			= 0;
		private double dValMes			= 0;
		private double dValAnio			= 0;

		/** Setters: **/
		private void setCodGrupo(String sValor){sCodGrupo = sValor;}
		private void setDesGrupo(String sValor){sDesGrupo = sValor;}
		private void setCodMedida(String sValor){sCodMedida = sValor;}
		private void setCodMedidaNumDia(long lValor){lCodMedidaDia = lValor;}
		private void setCodMedidaNumMes(long lValor){lCodMedidaMes = lValor;}
		private void setCodMedidaNumAnio(long lValor){lCodMedidaAnio = lValor;}
		private void setDesMedida(String sValor){sDesMedida = sValor;}
		private void setUnidad(String sValor){sUnidad = sValor;}
		private void setValDia(double dValor){dValDia = dValor;}
		private void setValMes(double dValor){dValMes = dValor;}
		private void setValAnio(double dValor){dValAnio = dValor;}


	}


}
