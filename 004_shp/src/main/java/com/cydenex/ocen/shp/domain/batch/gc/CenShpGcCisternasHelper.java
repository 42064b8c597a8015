/*
 * Splits the energy of one loaded tank among a client's contracts and stores each share as a row
 * per tank, contract and gas day. reparto reads the client's adjustment-contract data and each
 * contract's daily capacity through named queries. When an adjustment contract is flagged, it
 * rescales capacities to the period and applies a percentage parameter to that contract. It then
 * calls repartoAjuste or repartoSinAjuste once per contract and hands each result to
 * updateCisternas. The static maps and pending energy are shared by these methods and by every
 * instance, and contract row order decides which contract absorbs rounding.
 */
package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.helper.CenShpGcFicherosHelper;
import com.cydenex.ocen.shp.persistence.CenshpGcCistContr;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCisternas;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcDatosMaestros;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcParamValores;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpGcCisternasHelper {

	private static final String CLASS_NAME = CenShpGcCisternasHelper.class.getName();

	/**
	 * Clears the static shared state, because reparto itself never resets it and values from an
	 * earlier call would otherwise carry into the next one.
	 */
	public CenShpGcCisternasHelper() {
		// Reinicia el estado compartido del reparto
		hsDataContratos = new Hashtable();
		hsEnerContratos = new Hashtable();
		lEnergiaPend = 0;
	}

    @SuppressWarnings("unchecked")
	public void reparto(CenshpGcCisternas shpCister, Connection conn, ResourceBundle errorBundle, String strLanguage, String strCountry, String strUserId) {
		String strWhere = null;
		CenshpGcParamValores paramValores = null;
		String strDesCliente = null;
		String contratoAjuste = null;
		long idContratoAjuste = 0, loAjuste = 0;
		String ultimoContrato = null;
		boolean boAjuste = false;

		String cliente = null;
		java.util.Date daFecha = null;
		String strMethodName = "";
		Vector results = new Vector();
		Vector vContratoAjuste = new Vector();
		Vector argumentsValues = new Vector();
		Vector arguments = new Vector();
		ResultSet resul = null;
		GcqsQuerySystem querySystem = null;
		Date daFecParametro = null;
		long loIdGcDatosMaestros = 0;
		Date daFinContrato = null;
		long dia = 0, numDias = 0, numDiasContr = 0;
		Date daFecFinMes = null;
		long lEnergiaTotal = 0, lEnerCister = 0;
		double doCapacRestoContr = 0;
		Vector vContratoData = new Vector();
		String strCteParam = "";

		try {
			cliente = String.valueOf(shpCister.getIdCliente());
			daFecha = shpCister.getFechaSalida();
			lEnerCister = shpCister.getEnergia();

			// Se obtiene el parametro fijo que va a generar los datos
			strCteParam = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_PARAMETRO_PORCENTAJE", errorBundle);
			String strTipoCliente = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_IDENT_TIPO_CLIENTE", errorBundle);

			// Maps the SHP client id and the configured client type to an external code through
			// the relation table; the first matching master record's company name is used below.
			strWhere = "CODIGO  = (SELECT CODIGO_EXTERNO FROM CENSHP_GC_TABLA_RELACION "
					+ "WHERE  CODIGO_SHP = " + cliente + " AND TIPO = "
					+ strTipoCliente + ")";

			Vector vClientes = CenshpGcDatosMaestros.search(conn, strWhere, "");

			if (!vClientes.isEmpty()) {
				strDesCliente = (((CenshpGcDatosMaestros) vClientes.get(0))
						.getRazonSocial());
			}

			// Matches parameter names that contain the configured prefix, a space and the client
			// name, with quotes doubled for the SQL literal; with no client found the literal
			// holds the text null.
			strWhere = "ID_GC_PARAM IN( SELECT ID_GC_PARAM FROM CENSHP_GC_PARAM WHERE NOMBRE LIKE ('%'|| '"
					+ strCteParam + "' || ' ' || '"
					+ (strDesCliente == null ? null : strDesCliente.replace("'", "''")) + "' ||'%'))";
			Vector vParametro = CenshpGcParamValores.search(conn, strWhere, "");
			// The loop runs backwards, so daFecParametro ends with the date of the first row
			// returned, or stays null when there are no rows.
			for (int i = vParametro.size() - 1; i >= 0; i--) {
				paramValores = ((CenshpGcParamValores) vParametro.get(i));
				daFecParametro = paramValores.getFecha();
			}

			// LO PRIMERO OBTENER LA CANTIDAD DE ENERGIA DEL CONTRATO DE AJUSTE
			SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			// Two identical argument sets of date and client give two result entries: entry 0 is
			// read as the adjustment-contract data and entry 1 as the contract rows with
			// capacities.
			arguments = new Vector();
			arguments.add(dt.format(daFecha));
			arguments.add(cliente);
			argumentsValues.add(arguments);

			arguments = new Vector();
			arguments.add(dt.format(daFecha));
			arguments.add(cliente);
			argumentsValues.add(arguments);

			strMethodName = "CENSHP_GC_GET_CISTERNAS_REPARTO_METHOD";

			querySystem = new GcqsQuerySystem(strMethodName, argumentsValues, 0,
					null, 0, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			results = querySystem.getResults();

			Vector aux = (Vector) results.get(0);
			resul = (ResultSet) aux.elementAt(1);
			vContratoAjuste = new Vector();
			Vector vContAjuste = new Vector();
			// Every row is appended to the same vContratoAjuste vector, which is added once per
			// row, so elementAt(0) below sees the fields of all rows in sequence.
			while(resul.next()){
			   vContratoAjuste.add(resul.getString("CODIGO"));
			   vContratoAjuste.add(new Long(resul.getLong("CONTRATO_AJUSTE")));
			   vContratoAjuste.add(new Long(resul.getLong("ID_GC_DATOS_MAESTROS")));
				vContAjuste.add(vContratoAjuste);
			}

			// SELECT VALOR DE ENERGIA
			aux = (Vector) results.get(1);
			resul = (ResultSet) aux.elementAt(1);
			Vector vDatosContratos = new Vector();
			Vector vContratos = new Vector();

			while(resul.next()){
		       vDatosContratos = new Vector();

		       vDatosContratos.add(resul.getString("CODIGO"));
		       vDatosContratos.add(new Long(resul.getLong("CAPACIDAD")));
		       vDatosContratos.add(new Long(resul.getLong("ID_GC_DATOS_MAESTROS")));
		       vDatosContratos.add(resul.getDate("FECHA_FINAL"));
		       vDatosContratos.add(resul.getDate("FECHA_INICIAL"));
		       vDatosContratos.add(resul.getDate("FECHA_INI_MES"));

		       // Keyed by contract code and starting from the daily capacity; a repeated code
		       // keeps the last row's value, and the adjustment branch later replaces each entry
		       // with a period capacity.
		       hsDataContratos.put(resul.getString("CODIGO"), new Long(resul.getLong("CAPACIDAD")));
		       vContratos.add(vDatosContratos);
			}

			Vector vContAjus = new Vector();
			if (!vContAjuste.isEmpty()) {
				vContAjus = (Vector) vContAjuste.elementAt(0);
				
				contratoAjuste = (String) vContAjus.get(0);
				loAjuste = ((Long) vContAjus.get(1)).longValue();
				idContratoAjuste = ((Long) vContAjus.get(2)).longValue();
				// A zero CONTRATO_AJUSTE value turns the adjustment path off; any other value
				// turns it on.
				if (loAjuste == 0) {
					boAjuste = false;
				} else {
					boAjuste = true;
				}

				// Index 3 exists only when more than one row was read, and then holds the second
				// row's code, which repartoAjuste treats as the contract taking the remainder.
				if (boAjuste && vContAjus.size() > 3) {
					ultimoContrato = (String) vContAjus.get(3);
				}
			}

			if (boAjuste) {

				argumentsValues = new Vector();
				arguments = new Vector();
				arguments.add(String.valueOf(daFecha));
				arguments.add(contratoAjuste);
				arguments.add(strCteParam);
				arguments.add(strDesCliente);
				argumentsValues.add(arguments);

				strMethodName = "CENSHP_GC_GET_CIS_PARAMETRO_AJUSTE_METHOD";

				// The first query's statements are closed before the instance is replaced, because
				// finally closes only the last one.
				if (querySystem != null) querySystem.closeStatements();
				querySystem = new GcqsQuerySystem(strMethodName,
						argumentsValues, 0, null, 0, strLanguage, strCountry);
				querySystem.setConnection(conn);
				querySystem.execute();
				results = querySystem.getResults();

				aux = (Vector) results.get(0);
				resul = (ResultSet) aux.elementAt(1);

				Vector vDataParametros = new Vector();
				Vector vParametros = new Vector();
				while (resul.next()) {
					vDataParametros = new Vector(2);
					vDataParametros.add(resul.getDate("FECHA"));
					vDataParametros.add(new Double(resul.getDouble("VALOR")));
					vDataParametros.add(new Long(resul.getLong("DIA_FECHA")));
					vDataParametros.add(new Long(resul.getLong("NUM_DIAS")));
					vDataParametros.add(new Long(resul.getLong("NUM_DIAS_CONTRATO")));
					vDataParametros.add(resul.getDate("ULTIMO_DIA_MES"));
					vParametros.add(vDataParametros);
				}
				Vector vParamData = new Vector();
				long lNumDiasFinal;
				double valorParam = 0.0;
				/* CALCULO DE NUEVO PARAMETRO DE CAPACIDAD */

				for (int i = 0; i < vParametros.size(); i++) {
					vParamData = new Vector();
					vParamData = (Vector) vParametros.elementAt(i);
					daFecParametro = (Date) vParamData.get(0);
					valorParam = ((Double) vParamData.get(1)).doubleValue();
					dia = ((Long) vParamData.get(2)).longValue();
					numDias = ((Long) vParamData.get(3)).longValue();
					numDiasContr = ((Long) vParamData.get(4)).longValue();
					daFecFinMes = (Date) vParamData.get(5);
				}
				
				String contrato = "";
				
				for (int k = 0; k < vContratos.size(); k++) {
					vContratoData = new Vector();
					vContratoData = (Vector) vContratos.elementAt(k);
					contrato = (String) vContratoData.get(0);
					daFinContrato = (Date) vContratoData.get(3);

					// Contracts ending before the last day of the month use the contract day
					// count; the others use the month day count.
					if (daFinContrato.before(daFecFinMes)) {
						lNumDiasFinal = numDiasContr;
					} else {
						lNumDiasFinal = numDias;
					}

					long lCapacidad = ((Long) hsDataContratos.get(contrato)).longValue();

					// Example: daily capacity 10 with dia 5 and numDias 26 gives 260, while on day
					// 1 the multiplier is always 30, giving 300.
					if (dia == 1) {
						lCapacidad = lCapacidad * 30;
					} else {
						lCapacidad = lCapacidad * lNumDiasFinal;
					}

					// Only the adjustment contract is scaled by the parameter and rounded half up,
					// for example 260 × 0.45 = 117.
					if (contrato.equals(contratoAjuste)) {
						double doNewCap = lCapacidad * valorParam;
						doNewCap = roundDecimal(doNewCap);
						lCapacidad = (new Double(doNewCap)).longValue();					    
					}

					hsDataContratos.put(contrato, new Long(lCapacidad));

				}

				// calculo suma resto contratos....
				String strKey = "";
				long lValor = 0;
				// doCapacRestoContr becomes the sum of the period capacities of every other
				// contract, the denominator that repartoAjuste uses to share pending energy.
				for (Enumeration enume = hsDataContratos.keys(); enume.hasMoreElements();) {
					strKey = String.valueOf(enume.nextElement());
					if (!strKey.equals(contratoAjuste)) {
						lValor = ((Long) hsDataContratos.get(strKey)).longValue();
						doCapacRestoContr = doCapacRestoContr + lValor;
					}
				}

			}
			
			Log.getInstance().trace("Energia a repartir: "+shpCister.getEnergia());

				for (int k = 0; k < vContratos.size(); k++) {
					// This holds exactly when an adjustment contract exists and its parameter date
					// is not after the departure date; otherwise every contract goes through
					// proportional sharing.
					if (boAjuste && (!boAjuste || !daFecParametro.after(daFecha))) {
						Log.getInstance().trace("MARCADO CONTRATO DE AJUSTE");
						vContratoData = new Vector();
						vContratoData = (Vector) vContratos.elementAt(k);
						// Rows are handled in query order: the adjustment contract must come
						// before the others for lEnergiaPend to hold this tank's overflow, and the
						// remainder contract must come after them for its difference to be
						// complete.
						lEnergiaTotal = repartoAjuste(conn, vContratoData, shpCister, contratoAjuste, ultimoContrato, idContratoAjuste, daFecFinMes, doCapacRestoContr);
						loIdGcDatosMaestros = ((Long) vContratoData.get(2)).longValue();
						updateCisternas(conn, cliente, daFecha, lEnergiaTotal,loIdGcDatosMaestros, strUserId, shpCister.getIdGcCisternas());

					} else {
						Log.getInstance().trace("AJUSTE ULTIMO CONTRATO ORDEN ALFABETICO");
						vContratoData = (Vector) vContratos.elementAt(k);
						loIdGcDatosMaestros = ((Long) vContratoData.get(2)).longValue();
						boolean boContrato = false;
	
						// A tank with a non-empty contract code sends all its energy to that
						// contract; without one the energy is shared by capacity.
						if (shpCister.isNullCodContrato() || shpCister.getCodContrato().equals("")) {
							boContrato = false;
						} else {
							boContrato = true;
						}
						
						// The adjustment contract code is passed as the remainder contract; it is
						// null when no adjustment row was read, and then no contract is treated as
						// the remainder.
						lEnergiaTotal = repartoSinAjuste(conn, vContratoData, lEnerCister, shpCister, boContrato, contratoAjuste);
						
						updateCisternas(conn, cliente, daFecha, lEnergiaTotal, loIdGcDatosMaestros, strUserId, shpCister.getIdGcCisternas());
					}
				}
			

            } catch (SQLException e) {
				e.printStackTrace();
			} catch (BusinessRuleException e) {
				e.printStackTrace();
			} catch (GcqsQuerySystemException e) {
				e.printStackTrace();
			} finally {
				try {
					if (querySystem != null) {
						querySystem.closeStatements();
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}

	}
	
	/**
	 * Returns one contract's share of the tank: its proportional part of the unassigned energy
	 * plus the whole tank when it is the tank's own contract, or, for the remainder contract, the
	 * tank energy minus what earlier contracts received.
	 */
	private static long repartoSinAjuste(Connection conn, Vector vContratoData, long lEnergiaRepartir, CenshpGcCisternas shpCister, boolean boContrato, String ultimoContrato) {
		String contrato = null;
		long lEnergiaTotal =0, lEnergiaContrato = 0, lEnergiaSinContrato, loValorAcum = 0;
		
		contrato = (String) vContratoData.get(0);
		
		if (boContrato) {
			lEnergiaSinContrato = 0;
			if(shpCister.getCodContrato().equals(contrato)){
				lEnergiaContrato = lEnergiaRepartir;
			}
		} else {
			lEnergiaSinContrato = lEnergiaRepartir;
		}
		
		Log.getInstance().trace("CONTRATO: "+contrato);
		
        // The remainder case subtracts this tank's running total; with an empty map or no entry
        // for the tank the result stays 0.
        if (contrato.equals(ultimoContrato) && !hsEnerContratos.isEmpty()) {
			if (hsEnerContratos.containsKey(new Long(shpCister.getIdGcCisternas()))) {
				loValorAcum = ((Long) hsEnerContratos.get(new Long(shpCister.getIdGcCisternas()))).longValue();
				lEnergiaTotal = lEnergiaRepartir - loValorAcum;
			}
		} else {
			
			// calculo suma restoContratos
			long lRestoContr = 0, lContrato = 0;
			String strKey = "";
			// lContrato collects this contract's capacity and lRestoContr the others'; with a
			// contract code each term is reduced by the tank energy, but those sums only feed a
			// product with lEnergiaSinContrato, which is then 0.
			for (Enumeration enume = hsDataContratos.keys(); enume.hasMoreElements();) {
				strKey = String.valueOf(enume.nextElement());
				if (strKey.equals(contrato)) {
					// capacidad contrato actual
					long lValor = ((Long) hsDataContratos.get(strKey)).longValue();
					
					if (boContrato) {
						lContrato = lContrato + (lValor - lEnergiaRepartir);
					} else {
						lContrato = lContrato + lValor;
					}
				} else {
					long lValor = ((Long) hsDataContratos.get(strKey)).longValue();
					
					if (boContrato) {
						lRestoContr = lRestoContr + (lValor - lEnergiaRepartir);
					} else {
						lRestoContr = lRestoContr + lValor;
					}
				}
			}

			// CALCULO DE LA ENERGIA A ASOCIAR A ESTE CONTRATO (cisternas cargadas)
			double doEnerRepartida = (lEnergiaSinContrato * lContrato);
			double doResto = lContrato + lRestoContr;

			double doEnerCalc = (doEnerRepartida / doResto);
			doEnerCalc = roundDecimal(doEnerCalc);
			long lEnerCalc = (new Double(doEnerCalc)).longValue();

			lEnergiaTotal = lEnerCalc + lEnergiaContrato;
			
			// Adds this share to the tank's running total, so the remainder contract can later
			// take what is left.
			long loAcum = lEnergiaTotal;
			
			if (hsEnerContratos.containsKey(new Long(shpCister.getIdGcCisternas()))) {
				long lovalor = ((Long) hsEnerContratos.get(new Long(shpCister.getIdGcCisternas()))).longValue();
				loAcum = loAcum + lovalor;
				hsEnerContratos.put(new Long(shpCister.getIdGcCisternas()), new Long(loAcum));
			} else {
				hsEnerContratos.put(new Long(shpCister.getIdGcCisternas()), new Long(lEnergiaTotal));
			}
		
		}
		Log.getInstance().trace("ENERGIA FINAL: "+lEnergiaTotal);
		return lEnergiaTotal;
	}
	
	/**
	 * Converts the departure time to its gas day and writes the energy for that tank, contract and
	 * day; matching rows are updated and otherwise one row is inserted, so running again
	 * overwrites instead of adding.
	 */
	private static void updateCisternas(Connection conn, String cliente, java.util.Date daFecha, long lEnergiaTotal, long loIdGcDatosMaestros, String strUserId, long lIdCisternas) {
		String strDate;
		CenshpGcCistContr pCisternasContr = new CenshpGcCistContr();
		String strWhere = "";
		SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");

		java.util.Date daDiaGas;
		try {
			daDiaGas = CenShpGcFicherosHelper.calcularDiaGas(new Timestamp(daFecha.getTime()));
			
			Log.getInstance().trace("DIA DE GAS -->"+daDiaGas);
			strDate = dt.format(daDiaGas);
			strWhere = "ID_CLIENTE = " + cliente + " AND ID_GC_CISTERNAS = "
					+ lIdCisternas + " AND ID_GC_DATOS_MAESTROS = "
					+ loIdGcDatosMaestros + " AND FECHA = TO_DATE('" + strDate
					+ "', 'yyyy-MM-dd')";
			Vector vCistContr = CenshpGcCistContr.search(conn,
					strWhere, "");
			if (!vCistContr.isEmpty()) {
				for (int i = 0; i < vCistContr.size(); i++) {
					pCisternasContr = (CenshpGcCistContr) vCistContr
							.get(i);
					pCisternasContr.setEnergia(lEnergiaTotal);
					pCisternasContr.setUpdateDateExtended(new java.sql.Date(
							new java.util.Date().getTime()));
					pCisternasContr.setCodUsuarioAct(strUserId);
					pCisternasContr.setUpdateProgram(CLASS_NAME);
					pCisternasContr.update(conn);
				}
			} else {
				pCisternasContr.newId(conn);
				pCisternasContr.setIdGcCisternas(lIdCisternas);
				pCisternasContr.setIdGcDatosMaestros(loIdGcDatosMaestros);
				pCisternasContr.setIdCliente(Long.valueOf(cliente));
				pCisternasContr.setFecha(new java.sql.Date(daDiaGas.getTime()));
				pCisternasContr.setEnergia(lEnergiaTotal);
				pCisternasContr
						.setCreateDateExtended(new java.sql.Date(
								new java.util.Date().getTime()));
				pCisternasContr.setUpdateDateExtended(new java.sql.Date(
						new java.util.Date().getTime()));
				pCisternasContr.setCodUsuarioAct(strUserId);
				pCisternasContr.setUpdateProgram(CLASS_NAME);
				// An insert failure is only traced, so the caller never learns of it.
				try {
					pCisternasContr.insert(conn);
				} catch (SQLException sqlEx) {
					Log.getInstance().trace("Error: "+sqlEx.getMessage());
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
		} catch (CenBusinessRuleException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Gives the adjustment contract as much of the tank as its remaining capacity allows and keeps
	 * the overflow in lEnergiaPend; the other contracts share lEnergiaPend by period capacity.
	 */
	private static long repartoAjuste(Connection conn, Vector vContratoData, CenshpGcCisternas shpCister, String contratoAjuste, String ultimoContrato, long idContratoAjuste, java.util.Date daFecFinMes, double doCapacRestoContr)
			throws SQLException {
		
		String contrato = null;
		
		java.util.Date daIniContrato = null, daFinContrato = null, daFecIniMes;

		long lEnerTotalContr = 0, lEnergiaTotal = 0, lCargadoContr = 0, lAcumulado = 0;

		contrato = (String) vContratoData.get(0);
		
		daIniContrato = (java.util.Date) vContratoData.get(4);
		daFinContrato = (java.util.Date) vContratoData.get(3);
		daFecIniMes = (java.util.Date) vContratoData.get(5);

		// calcular acumulado del contrato de ajuste en el mes (o en el
		// periodo del contrato si empieza y acaba dentro del mes)
		if (daIniContrato.after(daFecIniMes)
				&& daFinContrato.before(daFecFinMes)) {
			// These dates come from getDate, so their string form already fits the yyyy-MM-dd mask
			// used in the query.
			String where = "ID_CLIENTE = " + shpCister.getIdCliente()
					+ " AND ID_GC_DATOS_MAESTROS = " + idContratoAjuste
					+ " AND  FECHA BETWEEN TO_DATE('" + daIniContrato
					+ "', 'yyyy-MM-dd') AND  TO_DATE('" + daFinContrato
					+ "', 'yyyy-MM-dd')";
			double doAcumulado = CenshpGcCistContr.sumEnergia(conn,
					where);
			lAcumulado = (new Double(doAcumulado)).longValue();
		} else {
			String where = "ID_CLIENTE = " + shpCister.getIdCliente()
					+ " AND ID_GC_DATOS_MAESTROS = " + idContratoAjuste
					+ " AND  FECHA BETWEEN TO_DATE('" + daFecIniMes
					+ "', 'yyyy-MM-dd') AND  TO_DATE('" + daFecFinMes
					+ "', 'yyyy-MM-dd')";
			double doAcumulado = CenshpGcCistContr.sumEnergia(conn,
					where);
			lAcumulado = (new Double(doAcumulado)).longValue();
		}

		// Energy already stored for the adjustment contract on the tank's departure date.
		String where = "ID_CLIENTE = "
				+ shpCister.getIdCliente()
				+ " AND ID_GC_DATOS_MAESTROS = "
				+ idContratoAjuste
				+ " AND  FECHA = to_date('"
				+ shpCister.getFechaSalida() + "', 'yyyy-MM-dd')";
		lCargadoContr = (new Double(CenshpGcCistContr
				.sumEnergia(conn, where))).longValue();

		if (contrato.equals(contratoAjuste)
				&& hsDataContratos != null) {
			long loCapacidad = ((Long) hsDataContratos.get(contratoAjuste))
					.longValue();

			// When the contract is already full, the whole tank becomes pending and the contract
			// itself gets 0.
			if (lAcumulado == loCapacidad) {
				lEnergiaPend = shpCister.getEnergia();
			} else {

				// Example: capacity 1000 and month total 900, of which 100 is on this date, leaves
				// 800; a tank of 300 makes 1100, so the contract gets 200 and 100 becomes pending.
				if (lCargadoContr != 0) {
					lAcumulado = lAcumulado - lCargadoContr;
				}

				lEnerTotalContr = shpCister.getEnergia()
						+ lAcumulado;

				// When the tank fits, lEnergiaPend keeps its previous value, which is 0 after the
				// constructor.
				if (lEnerTotalContr > loCapacidad) {
					lEnergiaTotal = loCapacidad - lAcumulado;
					lEnergiaPend = shpCister.getEnergia()
							- lEnergiaTotal;
				} else {
					lEnergiaTotal = shpCister.getEnergia();
				}
			}

		} else {
			// OBTENER ENERGIA REPARTO PARA CADA CONTRATO__> para hacer el
			// calculo total
			long lCapacidadContr = ((Long) hsDataContratos.get(contrato))
					.longValue();

			// Example: capacity 300 against 1200 for the other contracts gives 0.25, so a pending
			// 100 yields 25.
			double doResto = lCapacidadContr / doCapacRestoContr;

			double doEnerCalc = (lEnergiaPend * doResto);

			// redondeo a 0 decimales
			doEnerCalc = roundDecimal(doEnerCalc);

			long lEnerCalc = (new Double(doEnerCalc)).longValue();
			Log.getInstance().trace("ENERGIA CONTRATO: "+lEnerCalc);
			lEnergiaTotal = lEnerCalc;

			long loAcum = lEnergiaTotal;

			// The remainder contract gets the pending energy minus what the other contracts got
			// for this tank, which absorbs rounding. With no entry for this tank it gets all the
			// pending energy.
			if (contrato.equals(ultimoContrato)) {
				long loValorAcum = 0;
				if (hsEnerContratos.containsKey(new Long(shpCister.getIdGcCisternas()))) {
					loValorAcum = ((Long) hsEnerContratos.get(new Long(
							shpCister.getIdGcCisternas()))).longValue();
				}

				lEnergiaTotal = lEnergiaPend - loValorAcum;

			} else {
				if (hsEnerContratos.containsKey(new Long(shpCister.getIdGcCisternas()))) {
					long lovalor = ((Long) hsEnerContratos.get(new Long(
							shpCister.getIdGcCisternas()))).longValue();
					loAcum = loAcum + lovalor;
					hsEnerContratos.put(new Long(shpCister.getIdGcCisternas()),
							new Long(loAcum));
				} else {
					hsEnerContratos.put(new Long(shpCister.getIdGcCisternas()),
							new Long(lEnergiaTotal));
				}
			}

		}
		
		return lEnergiaTotal;
		
	}

	/**
	 * Rounds half up to a whole number, for example 2.5 to 3.0 and 117.4 to 117.0; NaN or infinite
	 * input returns 0.
	 */
	private static double roundDecimal(double dValor) {
		double dResultado = 0.0;
		Double doubleValor = new Double(dValor);
		if (!doubleValor.isInfinite() && !doubleValor.isNaN()) {
			dResultado = new BigDecimal(dValor).setScale(0,
					BigDecimal.ROUND_HALF_UP).doubleValue();
		}
		return dResultado;
	}
	
	/**
	 * Contract code to capacity, daily at first and per period after the adjustment branch;
	 * static, so shared by every instance.
	 */
	private static Hashtable hsDataContratos = new Hashtable();
	/**
	 * Tank id to the running total of energy already given to non-remainder contracts for that
	 * tank.
	 */
	private static Hashtable hsEnerContratos = new Hashtable();
    /**
     * Energy of the current tank that did not fit in the adjustment contract; set only while that
     * contract is processed and read by the other contracts.
     */
    private static long lEnergiaPend = 0;

}
