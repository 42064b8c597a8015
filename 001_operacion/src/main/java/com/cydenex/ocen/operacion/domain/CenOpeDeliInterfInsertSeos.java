/*
 * Loads a batch of descargo rows, each given as a list of coded template cells, validates them and
 * writes them to the database on one pooled connection with auto-commit off. manageDescargosSeos
 * drives the flow. createHeader opens the connection and request context, and buildBeanObject maps
 * each cell by its numeric code into a row bean, recording the template file name in the static
 * strFileName. checkData turns each row bean into a descargo bean while collecting error entries,
 * and insertData persists the batch only when no error was collected. Every step appends
 * CenBdiPlantillaCargaSalida entries to one shared list; an empty list at the end means commit,
 * otherwise rollback, and in both cases the outcome is passed to sendXmlToSeos and the list is
 * returned. Rows without an internal code create new descargos (mode C), rows with one update the
 * stored descargo (mode M).
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaEntrada;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaSalida;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtErrorCli;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanDescargos;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanEquipos;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanManiobras;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanSeosHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDeliInterfInsertSeosHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDeliInstalacion;
import com.cydenex.ocen.operacion.persistence.CenopeDeliResposicion;
import com.cydenex.ocen.operacion.persistence.CenopeDeliSolicitantes;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class CenOpeDeliInterfInsertSeos  { 

	/**
	 * Cell codes: each input cell carries one of these numbers as its code text, and
	 * processColumns plus the six processColumns helpers switch on it to pick the bean field that
	 * receives the value. Codes 1 to 25 are single descargo fields. Codes 26 to 43 are six
	 * maniobra slots of three codes each. Codes 44 to 163 are six slots of four codes (number,
	 * name, company, phone) for each of five people groups, in this order: EOL, AZT, EZT, JEFE,
	 * EQP. Changing a value here changes which template column feeds which field.
	 */
	private static final int COD_SEOS = 1;
	private static final int COD_OCEN = 2;
	private static final int EST_DESCARGO = 3;
	private static final int INSTALACION = 4;
	private static final int TIPO_ELEM = 5;
	private static final int ELEM = 6;
	private static final int POSICION = 7;
	/**
	 * Must hold exactly SI or NO; checkData turns it into a generacion condicionada of 1 or 0, or
	 * into -1 with an error for anything else.
	 */
	private static final int GENE_COND = 8;
	/**
	 * Read as a Double cell; checkData requires it when GENE_COND is SI and stores it as text.
	 */
	private static final int CONSIGNA = 9;
	private static final int PETICIONARIO = 10;
	private static final int SOLICITANTE = 11;
	private static final int CORREO_SOLICI = 12;
	private static final int TELF_SOLICI = 13;
	private static final int TRA_REALI = 14;
	/**
	 * The four date columns arrive as text in _DATE_FORMAT and are converted to Date while the row
	 * bean is built; checkData later requires the real start to be strictly before the real end.
	 */
	private static final int FEC_INI_PREV = 15;
	private static final int FEC_FIN_PREV = 16;
	private static final int FEC_HOR_INI_REAL = 17;
	private static final int FEC_HOR_FIN_REAL = 18;
	/**
	 * REPO_DIARIA selects daily or non-daily reposition; with SI both HORA_INI_REPO and
	 * HORA_FIN_REPO become mandatory, and only their time of day is kept.
	 */
	private static final int REPO_DIARIA = 19;
	private static final int HORA_INI_REPO = 20;
	private static final int HORA_FIN_REPO = 21;
	/**
	 * TIEMPO_REPO is text in hours or hours:minutes that checkNumReposition turns into minutes.
	 */
	private static final int TIEMPO_REPO = 22;
	private static final int ZONA_DESCARGO = 23;
	private static final int ZONA_TRABAJO = 24;
	private static final int OTROS = 25;
	/**
	 * Maniobra slot n uses code 26 + 3*(n-1) for its number, followed by responsible and action;
	 * slot 4, for example, spans 35 to 37.
	 */
	private static final int MANIOBRAS_1_NUM = 26;
	private static final int MANIOBRAS_1_RESP = 27;
	private static final int MANIOBRAS_1_ACT = 28;
	private static final int MANIOBRAS_2_NUM = 29;
	private static final int MANIOBRAS_2_RESP = 30;
	private static final int MANIOBRAS_2_ACT= 31;
	private static final int MANIOBRAS_3_NUM = 32;
	private static final int MANIOBRAS_3_RESP = 33;
	private static final int MANIOBRAS_3_ACT = 34;
	private static final int MANIOBRAS_4_NUM = 35;
	private static final int MANIOBRAS_4_RESP = 36;
	private static final int MANIOBRAS_4_ACT = 37;
	private static final int MANIOBRAS_5_NUM = 38;
	private static final int MANIOBRAS_5_RESP = 39;
	private static final int MANIOBRAS_5_ACT = 40;
	private static final int MANIOBRAS_6_NUM = 41;
	private static final int MANIOBRAS_6_RESP = 42;
	private static final int MANIOBRAS_6_ACT = 43;

	/**
	 * People slots share one layout: slot n of a group starts at the group base plus 4*(n-1) and
	 * holds number, name, company and phone. EOL starts at 44, so its slot 3 number is 52 and its
	 * slot 6 phone is 67.
	 */
	private static final int EOL_1_NUM = 44;
	private static final int EOL_1_NOMBRE = 45;
	private static final int EOL_1_EMPRESA = 46;
	private static final int EOL_1_TELEFONO = 47;

	private static final int EOL_2_NUM = 48;
	private static final int EOL_2_NOMBRE = 49;
	private static final int EOL_2_EMPRESA = 50;
	private static final int EOL_2_TELEFONO= 51;

	private static final int EOL_3_NUM = 52;
	private static final int EOL_3_NOMBRE = 53;
	private static final int EOL_3_EMPRESA = 54;
	private static final int EOL_3_TELEFONO = 55;

	private static final int EOL_4_NUM = 56;
	private static final int EOL_4_NOMBRE = 57;
	private static final int EOL_4_EMPRESA = 58;
	private static final int EOL_4_TELEFONO = 59;

	private static final int EOL_5_NUM = 60;
	private static final int EOL_5_NOMBRE = 61;
	private static final int EOL_5_EMPRESA = 62;
	private static final int EOL_5_TELEFONO = 63;
	
	private static final int EOL_6_NUM = 64;
	private static final int EOL_6_NOMBRE = 65;
	private static final int EOL_6_EMPRESA = 66;
	private static final int EOL_6_TELEFONO = 67;

	/**
	 * AZT group, base 68; its slot 6 number is 68 + 20 = 88.
	 */
	private static final int AZT_1_NUM = 68;
	private static final int AZT_1_NOMBRE = 69;
	private static final int AZT_1_EMPRESA = 70;
	private static final int AZT_1_TELEFONO = 71;

	private static final int AZT_2_NUM = 72;
	private static final int AZT_2_NOMBRE = 73;
	private static final int AZT_2_EMPRESA = 74;
	private static final int AZT_2_TELEFONO= 75;

	private static final int AZT_3_NUM = 76;
	private static final int AZT_3_NOMBRE = 77;
	private static final int AZT_3_EMPRESA = 78;
	private static final int AZT_3_TELEFONO = 79;

	private static final int AZT_4_NUM = 80;
	private static final int AZT_4_NOMBRE = 81;
	private static final int AZT_4_EMPRESA = 82;
	private static final int AZT_4_TELEFONO = 83;

	private static final int AZT_5_NUM = 84;
	private static final int AZT_5_NOMBRE = 85;
	private static final int AZT_5_EMPRESA = 86;
	private static final int AZT_5_TELEFONO = 87;
	
	private static final int AZT_6_NUM = 88;
	private static final int AZT_6_NOMBRE = 89;
	private static final int AZT_6_EMPRESA = 90;
	private static final int AZT_6_TELEFONO = 91;

	/**
	 * EZT group, base 92; its slot 2 number is 96.
	 */
	private static final int EZT_1_NUM = 92;
	private static final int EZT_1_NOMBRE = 93;
	private static final int EZT_1_EMPRESA = 94;
	private static final int EZT_1_TELEFONO = 95;

	private static final int EZT_2_NUM = 96;
	private static final int EZT_2_NOMBRE = 97;
	private static final int EZT_2_EMPRESA = 98;
	private static final int EZT_2_TELEFONO= 99;

	private static final int EZT_3_NUM = 100;
	private static final int EZT_3_NOMBRE = 101;
	private static final int EZT_3_EMPRESA = 102;
	private static final int EZT_3_TELEFONO = 103;

	private static final int EZT_4_NUM = 104;
	private static final int EZT_4_NOMBRE = 105;
	private static final int EZT_4_EMPRESA = 106;
	private static final int EZT_4_TELEFONO = 107;

	private static final int EZT_5_NUM = 108;
	private static final int EZT_5_NOMBRE = 109;
	private static final int EZT_5_EMPRESA = 110;
	private static final int EZT_5_TELEFONO = 111;
	
	private static final int EZT_6_NUM = 112;
	private static final int EZT_6_NOMBRE = 113;
	private static final int EZT_6_EMPRESA = 114;
	private static final int EZT_6_TELEFONO = 115;

	/**
	 * JEFE group, base 116; its slot 5 number is 116 + 16 = 132.
	 */
	private static final int JEFE_1_NUM = 116;
	private static final int JEFE_1_NOMBRE = 117;
	private static final int JEFE_1_EMPRESA = 118;
	private static final int JEFE_1_TELEFONO = 119;

	private static final int JEFE_2_NUM = 120;
	private static final int JEFE_2_NOMBRE = 121;
	private static final int JEFE_2_EMPRESA = 122;
	private static final int JEFE_2_TELEFONO= 123;

	private static final int JEFE_3_NUM = 124;
	private static final int JEFE_3_NOMBRE = 125;
	private static final int JEFE_3_EMPRESA = 126;
	private static final int JEFE_3_TELEFONO = 127;

	private static final int JEFE_4_NUM = 128;
	private static final int JEFE_4_NOMBRE = 129;
	private static final int JEFE_4_EMPRESA = 130;
	private static final int JEFE_4_TELEFONO = 131;

	private static final int JEFE_5_NUM = 132;
	private static final int JEFE_5_NOMBRE = 133;
	private static final int JEFE_5_EMPRESA = 134;
	private static final int JEFE_5_TELEFONO = 135;
	
	private static final int JEFE_6_NUM = 136;
	private static final int JEFE_6_NOMBRE = 137;
	private static final int JEFE_6_EMPRESA = 138;
	private static final int JEFE_6_TELEFONO = 139;

	/**
	 * EQP group, base 140; its last phone, 163, is the highest code any switch handles, so higher
	 * codes fall through every default branch and are ignored.
	 */
	private static final int EQP_1_NUM = 140;
	private static final int EQP_1_NOMBRE = 141;
	private static final int EQP_1_EMPRESA = 142;
	private static final int EQP_1_TELEFONO = 143;

	private static final int EQP_2_NUM = 144;
	private static final int EQP_2_NOMBRE = 145;
	private static final int EQP_2_EMPRESA = 146;
	private static final int EQP_2_TELEFONO= 147;

	private static final int EQP_3_NUM = 148;
	private static final int EQP_3_NOMBRE = 149;
	private static final int EQP_3_EMPRESA = 150;
	private static final int EQP_3_TELEFONO = 151;

	private static final int EQP_4_NUM = 152;
	private static final int EQP_4_NOMBRE = 153;
	private static final int EQP_4_EMPRESA = 154;
	private static final int EQP_4_TELEFONO = 155;

	private static final int EQP_5_NUM = 156;
	private static final int EQP_5_NOMBRE = 157;
	private static final int EQP_5_EMPRESA = 158;
	private static final int EQP_5_TELEFONO = 159;
	
	private static final int EQP_6_NUM = 160;
	private static final int EQP_6_NOMBRE = 161;
	private static final int EQP_6_EMPRESA = 162;
	private static final int EQP_6_TELEFONO = 163;

	  /**
	   * Tag passed with the pool name dbcenope both when createHeader takes the connection and
	   * when freeConnection returns it.
	   */
	  private static final String CLASS_NAME = "CenOpeDeliInterfInsert";
	  
	  /**
	   * Properties file read by createHeader for user, profile, language and country, and by
	   * processColumns for the decimalSep key used when numeric cells arrive as text.
	   */
	  private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.CenOpeDeliInterfInsert.properties";

	  private static final String _CTE_LANGUAGE_CODE = "languageCode";
	  private static final String _CTE_COUNTRY_CODE = "countryCode";
	  private static final String _CTE_USER_ID = "userId";
	  private static final String _CTE_USER_NAME = "userName";
	  private static final String _CTE_PROFILE = "profileId";
	  
	  /**
	   * Bundle base name, loaded with the locale built from the properties; insertData and
	   * searchCodEstado take their message texts from the resulting bundle.
	   */
	  private static final String _SZBUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	  
	  /**
	   * Pattern for every date cell: four-digit year, month and day with no separators, a space,
	   * then 24-hour time with seconds.
	   */
	  private static final String _DATE_FORMAT = "yyyyMMdd HH:mm:ss";
	  
	  /**
	   * Stored as the update program on each descargo, reposition and requester row written here.
	   */
	  private static final String _UPDATE_PROGRAM = "CenOpeDeliInterfInsert";
	  
	  /**
	   * Yes value for yes/no cells; checkData pairs it with NO and treats anything else, including
	   * null, as invalid.
	   */
	  private static final String SI = "SI";
	  private static final int DAY_OF_MONTH = 5;
	  
	  /**
	   * Error texts for the people and maniobra checks, with the slot number appended; slot 3 with
	   * a missing action, for example, gives the maniobra text followed by 3.
	   */
	  private static final String FALTAN_DATOS_MANIOBRAS = "Faltan datos en la Maniobra ";
	  private static final String FALTA_DATOS_EOL = "Falta el numero para el Equipo de Operacion Local ";
	  private static final String FALTA_DATOS_EZT = "Faltan datos para el Equipo de Zona de Trabajo ";
	  private static final String FALTA_DATOS_AZT = "Faltan datos para el Agente de Zona de Trabajo ";
	  private static final String FALTA_DATOS_JEFE_TBJO = "Faltan datos para el Jefe de Trabajo ";
	  private static final String FALTA_DATOS_EQUIPO_TBJO = "Faltan datos para el Equipo de Trabajo ";
	  /**
	   * Row prefix for messages; checkData reports bean index i as row i + 2, so the first bean is
	   * Fila 2.
	   */
	  private static final String LOG_LITERAL_ROW = "Fila ";

	  /**
	   * Mode for a row without an internal code; rows that carry one get mode M and update an
	   * existing descargo.
	   */
	  private static final String MODE_NEW = "C";

		/**
		 * Entry point: takes one cell list per template row, runs the whole batch in a single
		 * transaction and returns the error entries, which are empty on success. Commit or
		 * rollback happens before sendXmlToSeos is called, so what is reported matches what was
		 * kept. An exception while reading cells propagates to the caller after the finally block
		 * has rolled back and released the connection.
		 */
		public static ArrayList manageDescargosSeos(ArrayList lstTrama)
				throws Exception 
		{

				// Shared error list: every validator and writer appends entries here, and its
				// emptiness alone decides commit versus rollback.
				ArrayList arrLstRetorno = new ArrayList();
				List lstDatos = null;
				List lstDescargos = null;
				
				Log.getInstance().info("Inicio de interfaz que inserta datos de descargos desde SEOS");

				Connection conn = null; 
				CenOpeRqHeaderData rqHeader = null;

				try { 
					// The header owns the only connection, opened with auto-commit off, so
					// requester rows written during validation and descargo rows written during
					// insertion commit or roll back together.
					rqHeader = createHeader();
					conn = rqHeader.getConn();

					// Must run before sendXmlToSeos: building the beans also stores the template
					// file name in the static strFileName that the send reads.
					lstDatos = buildBeanObject(lstTrama);
					
					lstDescargos = processData(lstDatos, arrLstRetorno, rqHeader);

					
					// An error in any row discards the whole batch; no partial set of rows is
					// kept.
					if (arrLstRetorno.isEmpty())	{
						rqHeader.getConn().commit();
						CenOpeDeliInterfInsertSeosHelper.sendXmlToSeos(rqHeader, arrLstRetorno, lstDescargos, strFileName);
					}
					else	{
						rqHeader.getConn().rollback();
						CenOpeDeliInterfInsertSeosHelper.sendXmlToSeos(rqHeader, arrLstRetorno, lstDescargos, strFileName);
					}

				} 
				finally	{
					// After a commit this rollback has nothing left to undo; when an exception
					// escapes, it drops the partial writes before the connection goes back to the
					// pool.
					try { 
						if((conn != null) && !conn.isClosed())	{
							conn.rollback();
						}
					} 
					catch (SQLException e)	{
						e.printStackTrace();
					}

					// freeConnection only hands back a connection that is still open.
					if (conn != null)	{
						freeConnection(conn); 
					}
					Log.getInstance().info("Fin de interfaz de descargos desde SEOS");
				} 
				
				return arrLstRetorno; 
		}
		
		/**
		 * All rows are validated first; insertData runs only when the whole batch produced no
		 * error, so one bad row blocks the writes for every row. The descargo beans are returned
		 * in both cases so the caller can report them.
		 */
		private static List processData(List lstDatos,  List lstErrors, CenOpeRqHeaderData rqHeader){
			List lstDescargos = null;
			
			lstDescargos = checkData(lstDatos, lstErrors, rqHeader);
				
			if (lstErrors.isEmpty())	{
				insertData(lstDescargos, lstErrors, rqHeader);
			}
			return lstDescargos;
		}

		/**
		 * Builds one CenOpeDeliBeanDescargos per row bean, in input order, copying and converting
		 * fields and appending an error for each broken rule. Several steps test whether the
		 * shared list is empty, so once any row has failed, later rows skip code generation and
		 * most group checks. The requester and petitioner lookups already insert or update rows on
		 * the batch connection. An exception anywhere ends the loop for all remaining rows and is
		 * recorded as one error.
		 */
		private static List checkData(List lstDatos, List lstErrors, CenOpeRqHeaderData rqHeader) {
			CenOpeDeliBeanSeosHelper bData = null;
			CenOpeDeliBeanDescargos bDeli = null;
			List lstDescargos = new ArrayList();

			long lIdTimeZone = 0;

			CenBdiTimeZoneHelper cCenBdiTimeZoneHelper = CenBdiTimeZoneHelper.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			String strError = "";
			String sMode = MODE_NEW;
			String sEstado = null;
			// Accepted yes/no answers; contains returns false for a null cell, so an empty cell
			// counts as invalid.
			List<String> siNoArray = new ArrayList<String>();
			siNoArray.add(CenOpeDeliInterfInsertSeos.SI);
			siNoArray.add("NO");

			try {
				for (int i = 0; i < lstDatos.size(); i++) {
					bData = (CenOpeDeliBeanSeosHelper) lstDatos.get(i);
					bDeli = new CenOpeDeliBeanDescargos();

					// The mode is reset for every row; any non-null internal code, even an empty
					// string, selects update mode M.
					sMode = MODE_NEW;
					if (bData.getCodOcen() != null) {
						sMode = "M";
					}

					bDeli.setMode(sMode);
					// The request time is the current moment; it feeds the descargo code generator
					// here and again in insertData.
					bDeli.setFecHorSolicitudTs(new Date());
					bDeli.setCodExterno(bData.getCodSeos());
					// Translates the element type text to the internal type and fills installation
					// and group; it must run before validarDescargoMod, which compares the
					// translated type with the stored one.
					validarDescargo(rqHeader, bData, bDeli, lstErrors, i);

					if (sMode.equals(MODE_NEW)) {
						// A code is drawn only while no error exists; for mode C rows, insertData
						// generates a new code and overwrites this one on both the bean and the
						// record.
						if (lstErrors.isEmpty()) {
							String stCode = null;
							stCode = CenOpeIndispDeliHelper.generateNextCodeDeli(
									bDeli.getIdNodoInstalacion(),
									bDeli.getFecHorSolicitudTs(), rqHeader);
							bDeli.setCodDeli(stCode);
						}
					} else {
						// Checks that the stored descargo matches this row's external code,
						// installation, type and element; the row keeps the given internal code as
						// its own.
						validarDescargoMod(rqHeader, bData, lstErrors, i);
						bDeli.setCodDeli(bData.getCodOcen());
					}

					if (sMode.equals(MODE_NEW)) {
						// New rows always start in the requested state, whatever the state cell
						// holds.
						bDeli.setCodEstado(CenOpeShared.getDeliEstadoSolicitado());
					} else {
						// Update rows take their state from the cell: the text must equal a
						// description in the state view exactly, and no match yields null and a
						// Columna C error.
						sEstado = searchCodEstado(rqHeader, bData.getEstDescargo(),
								lstErrors);
						if (sEstado == null) {
							strError = LOG_LITERAL_ROW + (i + 2)
									+ ", Columna C: No se ha indicado un estado valido.";
							CenBdiLogMonitor.dataError(strError);
							addError(lstErrors, strError);
						}
						bDeli.setCodEstado(sEstado);
					}

					bDeli.setPosicion(bData.getPosicion());

					// SI gives generacion condicionada 1 and copies the consigna as text (a Double
					// 50.0 becomes "50.0"); NO gives 0 and blanks the consigna; any other value
					// gives -1 and a Columna H error.
					if (siNoArray.contains(bData.getGeneracion())) {
						if ((bData.getGeneracion() != null)
								&& (bData.getGeneracion().equals(CenOpeDeliInterfInsertSeos.SI))) {
							bDeli.setGeneracionCond("1");
							if (bData.getConsigna() != null) {
								bDeli.setConsignaPot(bData.getConsigna().toString());
							}
						} else {
							bDeli.setGeneracionCond("0");
							bDeli.setConsignaPot("");
						}
					} else {
						bDeli.setGeneracionCond("-1");
						strError = LOG_LITERAL_ROW + (i + 2)
								+ ",Columna H: No se ha indicado un valor de generacion condicionada valido";
						CenBdiLogMonitor.dataError(strError);
						addError(lstErrors, strError);
					}

					// Con generacion condicionada la consigna de potencia es obligatoria
					if ("1".equals(bDeli.getGeneracionCond())
							&& (bData.getConsigna() == null)) {
						strError = LOG_LITERAL_ROW + (i + 2)
								+ ", Columna I: No se ha indicado un valor de consigna de potencia valido.";
						CenBdiLogMonitor.dataError(strError);
						addError(lstErrors, strError);
					}

					// Both calls resolve a name against the same requester table and create the
					// row when it is missing; only the requester path ever updates mail or phone.
					checkSolicitante(bData.getSolicitante(), bData.getCorreoSolici(),
							bData.getTelfSolici(), bDeli, lstErrors, rqHeader);
					checkPeticionario(bData.getPeticionario(), bDeli, lstErrors,
							rqHeader);

					// Two literals are read for each row in the header language; a missing literal
					// reads as an empty string.
					String sCodSeosLiteral = obtenerErrorCli(rqHeader.getConn(),
							"OPE_Deli_literal_code_seos", rqHeader.getLanguage().getLanguageCode());
					String sAlcanceLiteral = obtenerErrorCli(rqHeader.getConn(),
							"OPE_Deli_literal_code_seos_alcance", rqHeader.getLanguage().getLanguageCode());

					// The work text is literal + external code + scope literal + work cell;
					// StringBuffer appends a null cell as the text null.
					StringBuffer sbTrabajo = new StringBuffer(100);
					sbTrabajo.append(sCodSeosLiteral);
					sbTrabajo.append(bData.getCodSeos());
					sbTrabajo.append(sAlcanceLiteral);
					sbTrabajo.append(bData.getTraReali());
					bDeli.setTrabajoRealizar(sbTrabajo.toString());

					// getIdTimeZone returns -1 when the installation node has no zone, and an
					// exception it throws ends the loop through the outer catch.
					lIdTimeZone = getIdTimeZone(
							bDeli.getIdNodoInstalacion(), rqHeader);
					
					//Si tenemos la zona horaria, siempre que la propiedad asociada a la tenencia de cuenta de zonas horarias en las plantillas de descargos 
					//este activa sino igual que siempre
					if (CenOpeShared.getZonaHorariaPlantillaDescargos() && lIdTimeZone != -1) {
						bDeli.setFecHorIniPrevTs(cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone(bData.getFechaInicioPrev(), lIdTimeZone));
						bDeli.setFecHorFinPrevTs(cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone(bData.getFechaFinPrev(), lIdTimeZone));
					} else {
						bDeli.setFecHorIniPrevTs(bData.getFechaInicioPrev());
						bDeli.setFecHorFinPrevTs(bData.getFechaFinPrev());
					}
					//Si tenemos la zona horaria, siempre que la propiedad asociada a la tenencia de cuenta de zonas horarias en las plantillas de descargos 
					//este activa sino igual que siempre
					if (CenOpeShared.getZonaHorariaPlantillaDescargos() && lIdTimeZone != -1) {
						bDeli.setFecHorIniRealTs(cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone(bData.getFechaInicioReal(), lIdTimeZone));
						bDeli.setFecHorFinRealTs(cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone(bData.getFechaFinReal(), lIdTimeZone));
					} else {
						bDeli.setFecHorIniRealTs(bData.getFechaInicioReal());
						bDeli.setFecHorFinRealTs(bData.getFechaFinReal());
					}					

					// SI selects the daily reposition code and makes both hour cells mandatory; NO
					// selects the non-daily code; anything else is a Columna S error and leaves
					// the reposition code unset.
					if (siNoArray.contains(bData.getRepoDiaria())) {
						if (bData.getRepoDiaria().equals(CenOpeDeliInterfInsertSeos.SI)) {
							bDeli.setCodReposicion(CenOpeShared.getDeliReposicionDiaria());
							if (bData.getHoraIniReposicion() == null) {
								strError = "Columna T: No se ha indicado un valor de hora de inicio de reposicion diaria valido";
								CenBdiLogMonitor.dataError(strError);
								addError(lstErrors, strError);
							}
							if (bData.getHoraFinReposicion() == null) {
								strError = "Columna U: No se ha indicado un valor de hora de fin de reposicion diaria valido";
								CenBdiLogMonitor.dataError(strError);
								addError(lstErrors, strError);
							}
						} else {
							bDeli.setCodReposicion(CenOpeShared.getDeliReposicionNoDiaria());
						}
					} else {
						strError = LOG_LITERAL_ROW + (i + 2)
								+ ",Columna S: No se ha indicado un valor de reposicion diaria valido";
						CenBdiLogMonitor.dataError(strError);
						addError(lstErrors, strError);
					}
					
					//Si tenemos la zona horaria, siempre que la propiedad asociada a la tenencia de cuenta de zonas horarias en las plantillas de descargos 
					//este activa sino igual que siempre
					if (CenOpeShared.getZonaHorariaPlantillaDescargos() && lIdTimeZone != -1) {
						bDeli.setFecHorIniReposTs(cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone(bData.getHoraIniReposicion(), lIdTimeZone));
						bDeli.setFecHorFinReposTs(cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone(bData.getHoraFinReposicion(), lIdTimeZone));
					} else {
						bDeli.setFecHorIniReposTs(bData.getHoraIniReposicion());
						bDeli.setFecHorFinReposTs(bData.getHoraFinReposicion());
					}
					// Required field, converted to minutes; 1:45, for example, is stored as 105.
					checkNumReposition(bData.getTiempoRepo(), bDeli, lstErrors);

					bDeli.setZonaDescargo(bData.getZonaDescargo());
					bDeli.setZonaTrabajo(bData.getZonaTrabajo());
					bDeli.setObservaciones(bData.getOtros());

					// Each group check appends its numbered slots to the bean lists;
					// checkManiobras, checkEquiposOL, checkAgenteZT, checkJefeTrabajo and
					// checkEquipoTrabajo do nothing when the error list is already non-empty.
					checkManiobras(bData, bDeli, lstErrors);
					checkEquiposOL(bData, bDeli, lstErrors);
					checkAgenteZT(bData, bDeli, lstErrors);
					checkEquipoZT(bData, bDeli, lstErrors);
					checkJefeTrabajo(bData, bDeli, lstErrors);
					checkEquipoTrabajo(bData, bDeli, lstErrors);

					// Every row gets the descargo type, so the type test before sending mail in
					// insertData is true for every new record.
					bDeli.setTipoDeli(CenOpeShared.getDeliTipoDescargoDes());

					// The real start must be strictly before the real end, so equal times fail
					// too. The test runs only while no error exists; a null real date throws here
					// and the outer catch ends the loop.
					if ((bDeli.getFecHorIniRealTs().compareTo(bDeli
							.getFecHorFinRealTs()) >= 0)
							&& lstErrors.isEmpty()) {
						String stError = "Fechas erroneas: Q. Inicio "
								+ sdf.format(bDeli.getFecHorIniRealTs()) + " - R. Fin: "
								+ sdf.format(bDeli.getFecHorFinRealTs());
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}

					// Motive and origin are always the Excel-load constants, and no row is marked
					// as having an unavailability.
					bDeli.setCodMotivo(CenOpeShared.getDeliMotivoExcel());
					bDeli.setCodOrigen(CenOpeShared.getDeliOrigenExcel());

					bDeli.setTieneIndisp(false);

					lstDescargos.add(bDeli);
				}

			} catch (Exception ex) {
				CenBdiLogMonitor
						.criticalError(Exception_helper.getStackTrace(ex));
				addError(lstErrors, ex.getMessage());
			}

			return lstDescargos;
		}

		/**
		 * Turns the six work-team slots into CenOpeDeliBeanEquipos entries in slot order. A slot
		 * is used only when its number is set, and it then needs at least one of name, company or
		 * phone; otherwise an error naming the slot number is added. Slots with data but no number
		 * are ignored. The empty-list test is made once on entry, so an error from slot 1 does not
		 * stop slots 2 to 6 from being checked.
		 */
		private static void checkEquipoTrabajo(CenOpeDeliBeanSeosHelper bData,
				CenOpeDeliBeanDescargos bDeli, List lstErrors) {
			CenOpeDeliBeanEquipos bEquipo = null;
			String stError = "";

			if (lstErrors.isEmpty())	{
				// Example: number 2 with only a phone gives an entry numbered 2 whose name and
				// company are null.
				if (bData.getEtNumero1() != null)	{
					if ((bData.getEtNombre1() == null) && (bData.getEtEmpresa1() == null) && (bData.getEtTelefono1() == null))	{
						stError = FALTA_DATOS_EQUIPO_TBJO + bData.getEtNumero1();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getEtNombre1());
						bEquipo.setEmpresa(bData.getEtEmpresa1());
						bEquipo.setTelefono(bData.getEtTelefono1());
						bEquipo.setNumero(bData.getEtNumero1().intValue());
						bDeli.addLstEquipoTbjo(bEquipo);
					}
				}
				// Slots are independent: slot 2 may be filled while slot 1 is empty, and nothing
				// requires the numbers to be distinct.
				if (bData.getEtNumero2() != null)	{
					if ((bData.getEtNombre2() == null) && (bData.getEtEmpresa2() == null) && (bData.getEtTelefono2() == null))	{
						stError = FALTA_DATOS_EQUIPO_TBJO + bData.getEtNumero2();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getEtNombre2());
						bEquipo.setEmpresa(bData.getEtEmpresa2());
						bEquipo.setTelefono(bData.getEtTelefono2());
						bEquipo.setNumero(bData.getEtNumero2().intValue());
						bDeli.addLstEquipoTbjo(bEquipo);
					}
				}
				if (bData.getEtNumero3() != null)	{
					if ((bData.getEtNombre3() == null) && (bData.getEtEmpresa3() == null) && (bData.getEtTelefono3() == null))	{
						stError = FALTA_DATOS_EQUIPO_TBJO + bData.getEtNumero3();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getEtNombre3());
						bEquipo.setEmpresa(bData.getEtEmpresa3());
						bEquipo.setTelefono(bData.getEtTelefono3());
						bEquipo.setNumero(bData.getEtNumero3().intValue());
						bDeli.addLstEquipoTbjo(bEquipo);
					}
				}
				if (bData.getEtNumero4() != null)	{
					if ((bData.getEtNombre4() == null) && (bData.getEtEmpresa4() == null) && (bData.getEtTelefono4() == null))	{
						stError = FALTA_DATOS_EQUIPO_TBJO + bData.getEtNumero4();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getEtNombre4());
						bEquipo.setEmpresa(bData.getEtEmpresa4());
						bEquipo.setTelefono(bData.getEtTelefono4());
						bEquipo.setNumero(bData.getEtNumero4().intValue());
						bDeli.addLstEquipoTbjo(bEquipo);
					}
				}
				if (bData.getEtNumero5() != null)	{
					if ((bData.getEtNombre5() == null) && (bData.getEtEmpresa5() == null) && (bData.getEtTelefono5() == null))	{
						stError = FALTA_DATOS_EQUIPO_TBJO + bData.getEtNumero5();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getEtNombre5());
						bEquipo.setEmpresa(bData.getEtEmpresa5());
						bEquipo.setTelefono(bData.getEtTelefono5());
						bEquipo.setNumero(bData.getEtNumero5().intValue());
						bDeli.addLstEquipoTbjo(bEquipo);
					}
				}
				if (bData.getEtNumero6() != null)	{
					if ((bData.getEtNombre6() == null) && (bData.getEtEmpresa6() == null) && (bData.getEtTelefono6() == null))	{
						stError = FALTA_DATOS_EQUIPO_TBJO + bData.getEtNumero6();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getEtNombre6());
						bEquipo.setEmpresa(bData.getEtEmpresa6());
						bEquipo.setTelefono(bData.getEtTelefono6());
						bEquipo.setNumero(bData.getEtNumero6().intValue());
						bDeli.addLstEquipoTbjo(bEquipo);
					}
				}
			}

		}

		/**
		 * Builds the maniobra list from six slots. Unlike the people groups, a numbered slot needs
		 * both responsible and action; if either is missing, the maniobra error with the slot
		 * number is added. The slot number becomes the maniobra order as a Long, so slot 1 holding
		 * number 3 is stored with order 3.
		 */
		private static void checkManiobras(CenOpeDeliBeanSeosHelper bData, CenOpeDeliBeanDescargos bDeli, List lstErrors) {
			CenOpeDeliBeanManiobras bManiobra = null;
			String stError = null;

			if (lstErrors.isEmpty())	{
				if (bData.getManNumero1() != null)	{
					if ((bData.getManResponsable1() != null) && (bData.getManActuacion1() != null))	{
						bManiobra = new CenOpeDeliBeanManiobras();
						bManiobra.setOrden(new Long(bData.getManNumero1().intValue()));
						bManiobra.setResponsable(bData.getManResponsable1());
						bManiobra.setActuacion(bData.getManActuacion1());
						bDeli.addLstManiobras(bManiobra);
					}
					else	{
						stError = FALTAN_DATOS_MANIOBRAS + bData.getManNumero1();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
				}
				// The same rule applies to each later slot; an error in one slot does not stop the
				// following slots from being checked.
				if (bData.getManNumero2() != null)	{
					if ((bData.getManResponsable2() != null) && (bData.getManActuacion2() != null))	{
						bManiobra = new CenOpeDeliBeanManiobras();
						bManiobra.setOrden(new Long(bData.getManNumero2().intValue()));
						bManiobra.setResponsable(bData.getManResponsable2());
						bManiobra.setActuacion(bData.getManActuacion2());
						bDeli.addLstManiobras(bManiobra);
					}
					else	{
						stError = FALTAN_DATOS_MANIOBRAS + bData.getManNumero2();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
				}
				if (bData.getManNumero3() != null)	{
					if ((bData.getManResponsable3() != null) && (bData.getManActuacion3() != null))	{
						bManiobra = new CenOpeDeliBeanManiobras();
						bManiobra.setOrden(new Long(bData.getManNumero3().intValue()));
						bManiobra.setResponsable(bData.getManResponsable3());
						bManiobra.setActuacion(bData.getManActuacion3());
						bDeli.addLstManiobras(bManiobra);
					}
					else	{
						stError = FALTAN_DATOS_MANIOBRAS + bData.getManNumero3();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
				}
				if (bData.getManNumero4() != null)	{
					if ((bData.getManResponsable4() != null) && (bData.getManActuacion4() != null))	{
						bManiobra = new CenOpeDeliBeanManiobras();
						bManiobra.setOrden(new Long(bData.getManNumero4().intValue()));
						bManiobra.setResponsable(bData.getManResponsable4());
						bManiobra.setActuacion(bData.getManActuacion4());
						bDeli.addLstManiobras(bManiobra);
					}
					else	{
						stError = FALTAN_DATOS_MANIOBRAS + bData.getManNumero4();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
				}
				if (bData.getManNumero5() != null)	{
					if ((bData.getManResponsable5() != null) && (bData.getManActuacion5() != null))	{
						bManiobra = new CenOpeDeliBeanManiobras();
						bManiobra.setOrden(new Long(bData.getManNumero5().intValue()));
						bManiobra.setResponsable(bData.getManResponsable5());
						bManiobra.setActuacion(bData.getManActuacion5());
						bDeli.addLstManiobras(bManiobra);
					}
					else	{
						stError = FALTAN_DATOS_MANIOBRAS + bData.getManNumero5();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
				}
				if (bData.getManNumero6() != null)	{
					if ((bData.getManResponsable6() != null) && (bData.getManActuacion6() != null))	{
						bManiobra = new CenOpeDeliBeanManiobras();
						bManiobra.setOrden(new Long(bData.getManNumero6().intValue()));
						bManiobra.setResponsable(bData.getManResponsable6());
						bManiobra.setActuacion(bData.getManActuacion6());
						bDeli.addLstManiobras(bManiobra);
					}
					else	{
						stError = FALTAN_DATOS_MANIOBRAS + bData.getManNumero6();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
				}
			}

		}

		/**
		 * Applies the work-team slot rule to the local operation team: a numbered slot needs one
		 * of name, company or phone. The EOL text plus the slot number is added when all three are
		 * empty.
		 */
		private static void checkEquiposOL(CenOpeDeliBeanSeosHelper bData, CenOpeDeliBeanDescargos bDeli, List lstErrors) {
			CenOpeDeliBeanEquipos bEquipo = null;
			String stError = "";

			if (lstErrors.isEmpty())	{
				if (bData.getEolNumero1() != null)	{
					if ((bData.getEolNombre1() == null) && (bData.getEolEmpresa1() == null) && (bData.getEolTelefono1() == null))	{
						stError = FALTA_DATOS_EOL + bData.getEolNumero1();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getEolNombre1());
						bEquipo.setEmpresa(bData.getEolEmpresa1());
						bEquipo.setTelefono(bData.getEolTelefono1());
						bEquipo.setNumero(bData.getEolNumero1().intValue());
						bDeli.addLstEol(bEquipo);
					}
				}
				// Entries are appended in slot order, so the EOL list order follows the template
				// columns, not the slot numbers entered.
				if (bData.getEolNumero2() != null)	{
					if ((bData.getEolNombre2() == null) && (bData.getEolEmpresa2() == null) && (bData.getEolTelefono2() == null))	{
						stError = FALTA_DATOS_EOL + bData.getEolNumero2();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getEolNombre2());
						bEquipo.setEmpresa(bData.getEolEmpresa2());
						bEquipo.setTelefono(bData.getEolTelefono2());
						bEquipo.setNumero(bData.getEolNumero2().intValue());
						bDeli.addLstEol(bEquipo);
					}
				}
				if (bData.getEolNumero3() != null)	{
					if ((bData.getEolNombre3() == null) && (bData.getEolEmpresa3() == null) && (bData.getEolTelefono3() == null))	{
						stError = FALTA_DATOS_EOL + bData.getEolNumero3();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getEolNombre3());
						bEquipo.setEmpresa(bData.getEolEmpresa3());
						bEquipo.setTelefono(bData.getEolTelefono3());
						bEquipo.setNumero(bData.getEolNumero3().intValue());
						bDeli.addLstEol(bEquipo);
					}
				}
				if (bData.getEolNumero4() != null)	{
					if ((bData.getEolNombre4() == null) && (bData.getEolEmpresa4() == null) && (bData.getEolTelefono4() == null))	{
						stError = FALTA_DATOS_EOL + bData.getEolNumero4();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getEolNombre4());
						bEquipo.setEmpresa(bData.getEolEmpresa4());
						bEquipo.setTelefono(bData.getEolTelefono4());
						bEquipo.setNumero(bData.getEolNumero4().intValue());
						bDeli.addLstEol(bEquipo);
					}
				}
				if (bData.getEolNumero5() != null)	{
					if ((bData.getEolNombre5() == null) && (bData.getEolEmpresa5() == null) && (bData.getEolTelefono5() == null))	{
						stError = FALTA_DATOS_EOL + bData.getEolNumero5();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getEolNombre5());
						bEquipo.setEmpresa(bData.getEolEmpresa5());
						bEquipo.setTelefono(bData.getEolTelefono5());
						bEquipo.setNumero(bData.getEolNumero5().intValue());
						bDeli.addLstEol(bEquipo);
					}
				}
				if (bData.getEolNumero6() != null)	{
					if ((bData.getEolNombre6() == null) && (bData.getEolEmpresa6() == null) && (bData.getEolTelefono6() == null))	{
						stError = FALTA_DATOS_EOL + bData.getEolNumero6();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getEolNombre6());
						bEquipo.setEmpresa(bData.getEolEmpresa6());
						bEquipo.setTelefono(bData.getEolTelefono6());
						bEquipo.setNumero(bData.getEolNumero6().intValue());
						bDeli.addLstEol(bEquipo);
					}
				}
			}

		}
		/**
		 * Applies the people-slot rule to the six AZT slots and fills the AZT list; it does
		 * nothing when errors already exist on entry.
		 */
		private static void checkAgenteZT(CenOpeDeliBeanSeosHelper bData, CenOpeDeliBeanDescargos bDeli, List lstErrors) {
			CenOpeDeliBeanEquipos bEquipo = null;
			String stError = "";

			if (lstErrors.isEmpty())	{
				if (bData.getAztNumero1() != null)	{
					if ((bData.getAztNombre1() == null) && (bData.getAztEmpresa1() == null) && (bData.getAztTelefono1() == null))	{
						stError = FALTA_DATOS_AZT + bData.getAztNumero1();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getAztNombre1());
						bEquipo.setEmpresa(bData.getAztEmpresa1());
						bEquipo.setTelefono(bData.getAztTelefono1());
						bEquipo.setNumero(bData.getAztNumero1().intValue());
						bDeli.addLstAzt(bEquipo);
					}
				}
				if (bData.getAztNumero2() != null)	{
					if ((bData.getAztNombre2() == null) && (bData.getAztEmpresa2() == null) && (bData.getAztTelefono2() == null))	{
						stError = FALTA_DATOS_AZT + bData.getAztNumero2();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getAztNombre2());
						bEquipo.setEmpresa(bData.getAztEmpresa2());
						bEquipo.setTelefono(bData.getAztTelefono2());
						bEquipo.setNumero(bData.getAztNumero2().intValue());
						bDeli.addLstAzt(bEquipo);
					}
				}
				if (bData.getAztNumero3() != null)	{
					if ((bData.getAztNombre3() == null) && (bData.getAztEmpresa3() == null) && (bData.getAztTelefono3() == null))	{
						stError = FALTA_DATOS_AZT + bData.getAztNumero3();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getAztNombre3());
						bEquipo.setEmpresa(bData.getAztEmpresa3());
						bEquipo.setTelefono(bData.getAztTelefono3());
						bEquipo.setNumero(bData.getAztNumero3().intValue());
						bDeli.addLstAzt(bEquipo);
					}
				}
				if (bData.getAztNumero4() != null)	{
					if ((bData.getAztNombre4() == null) && (bData.getAztEmpresa4() == null) && (bData.getAztTelefono4() == null))	{
						stError = FALTA_DATOS_AZT + bData.getAztNumero4();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getAztNombre4());
						bEquipo.setEmpresa(bData.getAztEmpresa4());
						bEquipo.setTelefono(bData.getAztTelefono4());
						bEquipo.setNumero(bData.getAztNumero4().intValue());
						bDeli.addLstAzt(bEquipo);
					}
				}
				if (bData.getAztNumero5() != null)	{
					if ((bData.getAztNombre5() == null) && (bData.getAztEmpresa5() == null) && (bData.getAztTelefono5() == null))	{
						stError = FALTA_DATOS_AZT + bData.getAztNumero5();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getAztNombre5());
						bEquipo.setEmpresa(bData.getAztEmpresa5());
						bEquipo.setTelefono(bData.getAztTelefono5());
						bEquipo.setNumero(bData.getAztNumero5().intValue());
						bDeli.addLstAzt(bEquipo);
					}
				}
				if (bData.getAztNumero6() != null)	{
					if ((bData.getAztNombre6() == null) && (bData.getAztEmpresa6() == null) && (bData.getAztTelefono6() == null))	{
						stError = FALTA_DATOS_AZT + bData.getAztNumero6();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getAztNombre6());
						bEquipo.setEmpresa(bData.getAztEmpresa6());
						bEquipo.setTelefono(bData.getAztTelefono6());
						bEquipo.setNumero(bData.getAztNumero6().intValue());
						bDeli.addLstAzt(bEquipo);
					}
				}
			}

		}
		/**
		 * Applies the people-slot rule to the six EZT slots, appending each valid slot to the EZT
		 * list in slot order.
		 */
		private static void checkEquipoZT(CenOpeDeliBeanSeosHelper bData, CenOpeDeliBeanDescargos bDeli, List lstErrors) {
			CenOpeDeliBeanEquipos bEquipo = null;
			String stError = "";

			if (lstErrors.isEmpty() && (bData.getEztNumero1() != null))	{
				if ((bData.getEztNombre1() == null) && (bData.getEztEmpresa1() == null) && (bData.getEztTelefono1() == null))	{
					stError = FALTA_DATOS_EZT + bData.getEztNumero1();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}
				else	{
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEztNombre1());
					bEquipo.setEmpresa(bData.getEztEmpresa1());
					bEquipo.setTelefono(bData.getEztTelefono1());
					bEquipo.setNumero(bData.getEztNumero1().intValue());
					bDeli.addLstEzt(bEquipo);
				}
			}
			if (bData.getEztNumero2() != null)	{
				if ((bData.getEztNombre2() == null) && (bData.getEztEmpresa2() == null) && (bData.getEztTelefono2() == null))	{
					stError = FALTA_DATOS_EZT + bData.getEztNumero2();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}
				else	{
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEztNombre2());
					bEquipo.setEmpresa(bData.getEztEmpresa2());
					bEquipo.setTelefono(bData.getEztTelefono2());
					bEquipo.setNumero(bData.getEztNumero2().intValue());
					bDeli.addLstEzt(bEquipo);
				}
			}
			if (bData.getEztNumero3() != null)	{
				if ((bData.getEztNombre3() == null) && (bData.getEztEmpresa3() == null) && (bData.getEztTelefono3() == null))	{
					stError = FALTA_DATOS_EZT + bData.getEztNumero3();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}
				else	{
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEztNombre3());
					bEquipo.setEmpresa(bData.getEztEmpresa3());
					bEquipo.setTelefono(bData.getEztTelefono3());
					bEquipo.setNumero(bData.getEztNumero3().intValue());
					bDeli.addLstEzt(bEquipo);
				}
			}
			if (bData.getEztNumero4() != null)	{
				if ((bData.getEztNombre4() == null) && (bData.getEztEmpresa4() == null) && (bData.getEztTelefono4() == null))	{
					stError = FALTA_DATOS_EZT + bData.getEztNumero4();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}
				else	{
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEztNombre4());
					bEquipo.setEmpresa(bData.getEztEmpresa4());
					bEquipo.setTelefono(bData.getEztTelefono4());
					bEquipo.setNumero(bData.getEztNumero4().intValue());
					bDeli.addLstEzt(bEquipo);
				}
			}
			if (bData.getEztNumero5() != null)	{
				if ((bData.getEztNombre5() == null) && (bData.getEztEmpresa5() == null) && (bData.getEztTelefono5() == null))	{
					stError = FALTA_DATOS_EZT + bData.getEztNumero5();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}
				else	{
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEztNombre5());
					bEquipo.setEmpresa(bData.getEztEmpresa5());
					bEquipo.setTelefono(bData.getEztTelefono5());
					bEquipo.setNumero(bData.getEztNumero5().intValue());
					bDeli.addLstEzt(bEquipo);
				}
			}
			if (bData.getEztNumero6() != null)	{
				if ((bData.getEztNombre6() == null) && (bData.getEztEmpresa6() == null) && (bData.getEztTelefono6() == null))	{
					stError = FALTA_DATOS_EZT + bData.getEztNumero6();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}
				else	{
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEztNombre6());
					bEquipo.setEmpresa(bData.getEztEmpresa6());
					bEquipo.setTelefono(bData.getEztTelefono6());
					bEquipo.setNumero(bData.getEztNumero6().intValue());
					bDeli.addLstEzt(bEquipo);
				}
			}

		}
		/**
		 * Applies the people-slot rule to the six work-leader slots; it does nothing when errors
		 * already exist on entry.
		 */
		private static void checkJefeTrabajo(CenOpeDeliBeanSeosHelper bData, CenOpeDeliBeanDescargos bDeli, List lstErrors) {
			CenOpeDeliBeanEquipos bEquipo = null;
			String stError = "";

			if (lstErrors.isEmpty())	{
				if (bData.getJtNumero1() != null)	{
					if ((bData.getJtNombre1() == null) && (bData.getJtEmpresa1() == null) && (bData.getJtTelefono1() == null))	{
						stError = FALTA_DATOS_JEFE_TBJO + bData.getJtNumero1();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getJtNombre1());
						bEquipo.setEmpresa(bData.getJtEmpresa1());
						bEquipo.setTelefono(bData.getJtTelefono1());
						bEquipo.setNumero(bData.getJtNumero1().intValue());
						bDeli.addLstJefeTbjo(bEquipo);
					}
				}
				if (bData.getJtNumero2() != null)	{
					if ((bData.getJtNombre2() == null) && (bData.getJtEmpresa2() == null) && (bData.getJtTelefono2() == null))	{
						stError = FALTA_DATOS_JEFE_TBJO + bData.getJtNumero2();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getJtNombre2());
						bEquipo.setEmpresa(bData.getJtEmpresa2());
						bEquipo.setTelefono(bData.getJtTelefono2());
						bEquipo.setNumero(bData.getJtNumero2().intValue());
						bDeli.addLstJefeTbjo(bEquipo);
					}
				}
				if (bData.getJtNumero3() != null)	{
					if ((bData.getJtNombre3() == null) && (bData.getJtEmpresa3() == null) && (bData.getJtTelefono3() == null))	{
						stError = FALTA_DATOS_JEFE_TBJO + bData.getJtNumero3();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getJtNombre3());
						bEquipo.setEmpresa(bData.getJtEmpresa3());
						bEquipo.setTelefono(bData.getJtTelefono3());
						bEquipo.setNumero(bData.getJtNumero3().intValue());
						bDeli.addLstJefeTbjo(bEquipo);
					}
				}
				if (bData.getJtNumero4() != null)	{
					if ((bData.getJtNombre4() == null) && (bData.getJtEmpresa4() == null) && (bData.getJtTelefono4() == null))	{
						stError = FALTA_DATOS_JEFE_TBJO + bData.getJtNumero4();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getJtNombre4());
						bEquipo.setEmpresa(bData.getJtEmpresa4());
						bEquipo.setTelefono(bData.getJtTelefono4());
						bEquipo.setNumero(bData.getJtNumero4().intValue());
						bDeli.addLstJefeTbjo(bEquipo);
					}
				}
				if (bData.getJtNumero5() != null)	{
					if ((bData.getJtNombre5() == null) && (bData.getJtEmpresa5() == null) && (bData.getJtTelefono5() == null))	{
						stError = FALTA_DATOS_JEFE_TBJO + bData.getJtNumero5();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getJtNombre5());
						bEquipo.setEmpresa(bData.getJtEmpresa5());
						bEquipo.setTelefono(bData.getJtTelefono5());
						bEquipo.setNumero(bData.getJtNumero5().intValue());
						bDeli.addLstJefeTbjo(bEquipo);
					}
				}
				if (bData.getJtNumero6() != null)	{
					if ((bData.getJtNombre6() == null) && (bData.getJtEmpresa6() == null) && (bData.getJtTelefono6() == null))	{
						stError = FALTA_DATOS_JEFE_TBJO + bData.getJtNumero6();
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					else	{
						bEquipo = new CenOpeDeliBeanEquipos();
						bEquipo.setNombre(bData.getJtNombre6());
						bEquipo.setEmpresa(bData.getJtEmpresa6());
						bEquipo.setTelefono(bData.getJtTelefono6());
						bEquipo.setNumero(bData.getJtNumero6().intValue());
						bDeli.addLstJefeTbjo(bEquipo);
					}
				}
			}
		}

		private static void insertData(List lstDescargos, List lstErrors,
				CenOpeRqHeaderData rqHeader) {

			CenopeDeliDescargos pDescargos = null;
			CenOpeDeliBeanDescargos bDeli = null;

			// Loop flag for the daily reposition generator, set back to true for each descargo
			// that needs it.
			boolean lbContinuar = true ;
			Calendar cAux = Calendar.getInstance();
			Calendar cRepos = Calendar.getInstance();
			Calendar fecHorIniReal = new GregorianCalendar();
			Calendar fecHorIniRealHoraFin = new GregorianCalendar();
			Calendar fecHorIniRealAdd = new GregorianCalendar();
			Calendar fecHorFinReposicion = new GregorianCalendar();
			Calendar fecHorFinReposicionTruncate = new GregorianCalendar();
			CenOpeDeliInterfInsertSeosHelper insertSeosHelper = new CenOpeDeliInterfInsertSeosHelper();
			String stCode = null;
			
			try {
				for (int i = 0; i < lstDescargos.size(); i++) {
					bDeli = (CenOpeDeliBeanDescargos) lstDescargos.get(i);

					// New records get a fresh code from the installation node and the request
					// time; the bean is updated too, so the reply carries the code actually
					// stored.
					if (bDeli.getMode().equals(MODE_NEW)) {						
						pDescargos = new CenopeDeliDescargos();

						stCode = CenOpeIndispDeliHelper.generateNextCodeDeli(bDeli.getIdNodoInstalacion(), bDeli.getFecHorSolicitudTs(), rqHeader);
						pDescargos.setCodDeli(stCode);
						bDeli.setCodDeli(stCode);
						pDescargos.setCodExterno(bDeli.getCodExterno());
						pDescargos.setTipoInstalacion(bDeli.getTipoInstalacion());
						pDescargos.setIdNodoInstal(bDeli.getIdNodoInstalacion());

						// The group id is stored only when validarDescargo set one, which planta
						// rows never do; the text is parsed as a Long.
						if ((bDeli.getIdNodoGrupo() != null) && (!"".equals(bDeli.getIdNodoGrupo()))){
							pDescargos.setIdNodoGrupo(new Long(bDeli.getIdNodoGrupo()));
						}

						pDescargos.setTipoDeli(bDeli.getTipoDeli());

						pDescargos.setCodMotivo(bDeli.getCodMotivo());
						pDescargos.setTieneIndisp(bDeli.getTieneIndisp());

						pDescargos.setFecHorSolicitudTs(new Timestamp(bDeli.getFecHorSolicitudTs().getTime()));

						// Initial values for a new record: optimistic lock 1, and both create and
						// update dates set to now.
						pDescargos.setOptimistLock(1L);
						pDescargos.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
						pDescargos.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
						pDescargos.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
						pDescargos.setUpdateProgram(_UPDATE_PROGRAM);

					}
					else {
						// Update rows load the stored record by internal code;
						// getDeliPersistenceByCode adds a Columna B error when no record matches.
						pDescargos = getDeliPersistenceByCode(rqHeader, bDeli.getCodDeli(), lstErrors, i);
						pDescargos.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
						pDescargos.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
						pDescargos.setUpdateProgram(_UPDATE_PROGRAM);
					}
					// From here on the fields are copied in both modes, so an update overwrites
					// state, dates, requester, texts and zones with the row's values.
					pDescargos.setPosicion(bDeli.getPosicion());
					pDescargos.setCodEstado(bDeli.getCodEstado());

					// Real and planned dates are copied without a null test; a null here throws,
					// and the outer catch records it.
					pDescargos.setFecHorIniRealTs(new Timestamp(bDeli.getFecHorIniRealTs().getTime()));
					pDescargos.setFecHorFinRealTs(new Timestamp(bDeli.getFecHorFinRealTs().getTime()));

					pDescargos.setIdSolicitante(bDeli.getIdSolicitante());

					// Reposicion
					pDescargos.setCodReposicion(bDeli.getCodReposicion());
					// Reposition times are optional: a null bean value clears the column instead
					// of keeping an old one.
					if (bDeli.getFecHorIniReposTs() != null) {
						pDescargos.setFecHorIniReposTs(new Timestamp(bDeli.getFecHorIniReposTs().getTime()));
					} else {
						pDescargos.setNullFecHorIniReposTs();
					}

					if (bDeli.getFecHorFinReposTs() != null) {
						pDescargos.setFecHorFinReposTs(new Timestamp(bDeli.getFecHorFinReposTs().getTime()));
					} else {
						pDescargos.setNullFecHorFinReposTs();
					}

					pDescargos.setFecHorIniPrevTs(new Timestamp(bDeli.getFecHorIniPrevTs().getTime()));
					pDescargos.setFecHorFinPrevTs(new Timestamp(bDeli.getFecHorFinPrevTs().getTime()));

					// Optional text columns follow the same rule: a null clears the column and any
					// other value is written.
					if (bDeli.getCodOrigen() != null) {
						pDescargos.setCodOrigen(bDeli.getCodOrigen());
					} else {
						pDescargos.setNullCodOrigen();
					}
					pDescargos.setGeneracionCond(bDeli.getGeneracionCond());

					if (bDeli.getTrabajoRealizar() !=null){
						pDescargos.setTrabajoRealizar(bDeli.getTrabajoRealizar());
					} else {
						pDescargos.setNullTrabajoRealizar();
					}

					if (bDeli.getObservaciones() !=null){
						pDescargos.setObservaciones(bDeli.getObservaciones());
					} else {
						pDescargos.setNullObservaciones();
					}
					pDescargos.setNumMinRepEmerg(bDeli.getNumMinRepEmerg());

					pDescargos.setConsignaPot(bDeli.getConsignaPot());

					if (bDeli.getZonaDescargo() !=null){
						pDescargos.setZonaDescargo(bDeli.getZonaDescargo());
					} else {
						pDescargos.setNullZonaDescargo();
					}

					if (bDeli.getZonaTrabajo() !=null){
						pDescargos.setZonaTrabajo(bDeli.getZonaTrabajo());
					} else {
						pDescargos.setNullZonaTrabajo();
					}

					pDescargos.setIdPeticionario(bDeli.getIdPeticionario());

					// Marks every record written here as loaded from a template, in both modes.
					pDescargos.setCargadaExcel(true);
					
					if (bDeli.getMode().equals(MODE_NEW)) {
					
						// Before inserting, existDeliIdemDates is asked whether a descargo already
						// exists for these dates. If one does, nothing is written for the row and
						// an error names the node and the real interval, which makes
						// manageDescargosSeos roll back the batch.
						if (!CenOpeIndispDeliHelper.existDeliIdemDates(
								pDescargos, (CenOpeResourceBundle) rqHeader.getErrBundle(),
								rqHeader.getConn())) {
							// newId must come before insert and before the child writes, since
							// every child list is linked by the id it assigns.
							pDescargos.newId(rqHeader.getConn());
							pDescargos.insert(rqHeader.getConn());
	
							insertSeosHelper.updateInsertManiobras(bDeli.getLstManiobras(),
									pDescargos.getIdDeliDescargos(), rqHeader, "I");
							
							// Sends the requested-state mail only for the descargo type; checkData
							// sets that type on every row, so each inserted record sends it, while
							// for updates the stored type is tested.
							if (pDescargos.getTipoDeli().equals(CenOpeShared.getDeliTipoDescargoDes())) {
								CenOpeIndispDeliHelper.sendMail(rqHeader.getConn(), CenOpeShared.getDeliIdConceptoEstSoli(), pDescargos,
										(CenOpeResourceBundle) rqHeader.getErrBundle());
									
							}
	
							insertSeosHelper.updateInsertEquiposOL(bDeli.getLstEol(), pDescargos.getIdDeliDescargos(), rqHeader, "I");
							insertSeosHelper.updateInsertAgenteZt(bDeli.getLstAzt(), pDescargos.getIdDeliDescargos(), rqHeader, "I");
							insertSeosHelper.updateInsertEquipoZt(bDeli.getLstEzt(), pDescargos.getIdDeliDescargos(), rqHeader, "I");
	
							insertSeosHelper.updateInsertJefeTrabajo(bDeli.getLstJefeTbjo(), pDescargos.getIdDeliDescargos(), rqHeader, "I");
	
							insertSeosHelper.updateInsertEquipoTrabajo(bDeli.getLstEquipoTbjo(), pDescargos.getIdDeliDescargos(),rqHeader, "I");
	
						} 
						else {
							addError(lstErrors,"Ya existe un descargo para el nodo: "+ pDescargos.getIdNodoInstal()+ " entre " +pDescargos.getFecHorIniRealTs()+
							" y "+pDescargos.getFecHorFinRealTs());
						}
						
					}
					else {
						// Writes the loaded record with the copied fields, then rewrites each
						// child list with mode U.
						pDescargos.update(rqHeader.getConn());
						
						insertSeosHelper.updateInsertManiobras(bDeli.getLstManiobras(),
								pDescargos.getIdDeliDescargos(), rqHeader, "U");

						if (pDescargos.getTipoDeli().equals(CenOpeShared.getDeliTipoDescargoDes())) {
							CenOpeIndispDeliHelper.sendMail(rqHeader.getConn(), CenOpeShared.getDeliIdConceptoEstSoli(), pDescargos,
									(CenOpeResourceBundle) rqHeader.getErrBundle());
								
						}

						insertSeosHelper.updateInsertEquiposOL(bDeli.getLstEol(),
								pDescargos.getIdDeliDescargos(), rqHeader, "U");
						insertSeosHelper.updateInsertAgenteZt(bDeli.getLstAzt(),
								pDescargos.getIdDeliDescargos(), rqHeader, "U");
						insertSeosHelper.updateInsertEquipoZt(bDeli.getLstEzt(),
								pDescargos.getIdDeliDescargos(), rqHeader, "U");

						insertSeosHelper.updateInsertJefeTrabajo(bDeli.getLstJefeTbjo(),
								pDescargos.getIdDeliDescargos(), rqHeader, "U");

						insertSeosHelper.updateInsertEquipoTrabajo(bDeli.getLstEquipoTbjo(),
								pDescargos.getIdDeliDescargos(), rqHeader, "U");
						
					}
					
					// Daily reposition rows are generated only when no error exists yet, the
					// reposition tab property is on and the row's reposition code is the daily
					// one.
					if (lstErrors.isEmpty())	{
						if (CenOpeShared.getOpeDeliActivarPestañaReposicion())	{
							if(CenOpeShared.getDeliReposicionDiaria() == pDescargos.getCodReposicion()) 	{
								lbContinuar = true;
								fecHorIniReal = new GregorianCalendar();
								fecHorIniRealHoraFin = new GregorianCalendar();
								fecHorIniRealAdd = new GregorianCalendar();
								fecHorFinReposicion = new GregorianCalendar();
								fecHorFinReposicionTruncate = new GregorianCalendar();

								// Reposicion pestaña
								fecHorIniReal.setTime(bDeli.getFecHorIniRealTs());
								fecHorIniRealHoraFin.setTime(bDeli.getFecHorIniRealTs());
								// por ahora ponemos el ultimo dia
								cAux = Calendar.getInstance();
								cRepos = Calendar.getInstance();
								cRepos.setTime(bDeli.getFecHorFinRealTs());
								cAux.setTime(bDeli.getFecHorFinRealTs());
								// Hour, minute and second are copied from the same instant, so
								// these three sets only clear the milliseconds.
								cAux.set(Calendar.HOUR_OF_DAY, cRepos.get(Calendar.HOUR_OF_DAY));
								cAux.set(Calendar.MINUTE, cRepos.get(Calendar.MINUTE));
								cAux.set(Calendar.SECOND, cRepos.get(Calendar.SECOND));
								cAux.set(Calendar.MILLISECOND, 0);
								fecHorFinReposicion.setTime(cAux.getTime());
								fecHorFinReposicionTruncate.setTime(cAux.getTime());
								
								// ponemos la hora de la reposicion
								cRepos.setTime(bDeli.getFecHorFinReposTs());
								// Only the time of day of the reposition end is used, placed on
								// the real start day; checkData makes that hour mandatory for
								// daily reposition.
								cAux.setTime(bDeli.getFecHorIniRealTs());
								cAux.set(Calendar.HOUR_OF_DAY, cRepos.get(Calendar.HOUR_OF_DAY));
								cAux.set(Calendar.MINUTE, cRepos.get(Calendar.MINUTE));
								cAux.set(Calendar.SECOND, cRepos.get(Calendar.SECOND));
								cAux.set(Calendar.MILLISECOND, 0);
								fecHorIniRealHoraFin.setTime(cAux.getTime());
								// por ahora ponemos el primer dia
								fecHorIniRealAdd.setTime(bDeli.getFecHorIniRealTs());

								// On update, every stored reposition row of this descargo is
								// deleted first, so the generated set replaces the old rows
								// instead of being added to them.
								if("M".equals(bDeli.getMode())){
									// Borramos todas las reposiciones diarias
									CenopeDeliResposicion deliResposicion = null;
									String sWhere = "ID_DELI_DESCARGOS = " + pDescargos.getIdDeliDescargos();
									// The search selects all reposition rows by descargo id; an
									// empty result leaves nothing to delete.
									Vector vAux = CenopeDeliResposicion.search(rqHeader.getConn(),sWhere, "");
									if(!vAux.isEmpty()){
										for(int j=0;j < vAux.size();j++){
											deliResposicion = (CenopeDeliResposicion)vAux.get(j);
											deliResposicion.delete(rqHeader.getConn());
										}
									}
								}  										
								// Si la fecha inicial mas un dia, es mayor que la fecha final, acabamos de añadir
								while (lbContinuar) {
									// Each pass looks one day ahead. While the next day is still
									// within the last day, a window from the current start to that
									// day's reposition end is inserted and both move on a day;
									// once it passes the last day, a final window ending at the
									// real end is inserted and the loop stops. Example: real start
									// day D 08:00, real end D+2 18:00 and reposition end 20:00
									// give three rows: D 08:00-20:00, D+1 08:00-20:00 and D+2
									// 08:00-18:00. A period within one day gives one row from
									// start to end.
									fecHorIniRealAdd.add(Calendar.DAY_OF_MONTH, 1);
									//Comparamos con la fecha fin de reposicion, dejando la hora a 23:59:59
									fecHorFinReposicionTruncate.set(Calendar.HOUR_OF_DAY, 23);
									fecHorFinReposicionTruncate.set(Calendar.MINUTE, 59);
									fecHorFinReposicionTruncate.set(Calendar.SECOND, 59);
									fecHorFinReposicionTruncate.set(Calendar.MILLISECOND, 59);
									// The final window ends at the real end, not at the reposition
									// hour.
									if (fecHorIniRealAdd.after(fecHorFinReposicionTruncate)) {
										lbContinuar = false;
										CenopeDeliResposicion pDeliResposicion = new CenopeDeliResposicion();
										pDeliResposicion.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
										pDeliResposicion.setFecHorIniPrevistaTs(new Timestamp(fecHorIniReal.getTime().getTime()));
										pDeliResposicion.setFecHorIniRealTs(new Timestamp(fecHorIniReal.getTime().getTime()));
										pDeliResposicion.setFecHorFinPrevistaTs(new Timestamp(fecHorFinReposicion.getTime().getTime()));
										pDeliResposicion.setFecHorFinRealTs(new Timestamp(fecHorFinReposicion.getTime().getTime()));
										pDeliResposicion.setOptimistLock(1L);
										pDeliResposicion.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
										pDeliResposicion.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
										pDeliResposicion.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
										pDeliResposicion.setUpdateProgram(_UPDATE_PROGRAM);
										
										// Each reposition row gets its own id before insert, and
										// planned and real times are stored with the same values.
										pDeliResposicion.newId(rqHeader.getConn());
										pDeliResposicion.insert(rqHeader.getConn());
									} 
									else {
										// Intermediate windows start each day at the real start's
										// time of day, not at the reposition start hour.
										CenopeDeliResposicion pDeliResposicion = new CenopeDeliResposicion();
										pDeliResposicion.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
										pDeliResposicion.setFecHorIniPrevistaTs(new Timestamp(fecHorIniReal.getTime().getTime()));
										pDeliResposicion.setFecHorIniRealTs(new Timestamp(fecHorIniReal.getTime().getTime()));
										pDeliResposicion.setFecHorFinPrevistaTs(new Timestamp(fecHorIniRealHoraFin.getTime().getTime()));
										pDeliResposicion.setFecHorFinRealTs(new Timestamp(fecHorIniRealHoraFin.getTime().getTime()));
										pDeliResposicion.setOptimistLock(1L);
										pDeliResposicion.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
										pDeliResposicion.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
										pDeliResposicion.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
										pDeliResposicion.setUpdateProgram(_UPDATE_PROGRAM);

										pDeliResposicion.newId(rqHeader.getConn());
										pDeliResposicion.insert(rqHeader.getConn());
										
										fecHorIniReal.add(Calendar.DAY_OF_MONTH, 1);
										fecHorIniRealHoraFin.add(Calendar.DAY_OF_MONTH, 1);
									}
								}									
							}						
						}
					}
					// Stores the same bean back; it now carries the code generated above.
					lstDescargos.set(i, bDeli);
				}

			} catch (Exception ex) {
				CenBdiLogMonitor
						.dataError(Exception_helper.getStackTrace(ex));
				addError(lstErrors, ex.getMessage());
			}

		}

		/**
		 * Converts the reposition time text to minutes and stores it on the bean. The text is
		 * split on colons: the first part counts hours, the second minutes, and any further parts
		 * are ignored, so 2:30 gives 150, 3 gives 180 and 1:2:3 gives 62. Text with no parts, such
		 * as an empty string or a lone colon, reaches the else branch, where parsing fails. Null
		 * adds the mandatory-field error; any parse failure adds the exception message.
		 */
		private static void checkNumReposition(String dtRepEm, CenOpeDeliBeanDescargos bDeli, List lstErrors) {
			long llValor = 0;
			String stNumber = "";
			StringTokenizer tokens = null;
			try {
				if (dtRepEm != null) {

					tokens = new StringTokenizer(dtRepEm,":");
					if (tokens.hasMoreTokens()){
						stNumber = tokens.nextToken();
						llValor = Long.parseLong(stNumber) * 60;
						if (tokens.hasMoreTokens()){
							stNumber = tokens.nextToken();
							llValor += Long.parseLong(stNumber);
						}	
					} else {
						stNumber = dtRepEm;
						llValor = Long.parseLong(dtRepEm) * 60;
					}
					
					// Only reached when parsing succeeded, so a failed value leaves the bean's
					// previous minutes in place.
					bDeli.setNumMinRepEmerg(llValor);
				} else {
					addError(lstErrors, "El campo Tiempo de Reposicion en Emergencia es obligatorio.");
				}

			} catch (Exception ex) {
				CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
				addError(lstErrors, ex.getMessage());
			}

		}
		
		/**
		 * Finds the requester by name or creates it. The name goes into a LIKE pattern with quotes
		 * doubled, so % or _ act as wildcards and the first match is taken. An existing requester
		 * gets each of mail and phone rewritten only when its value is non-empty and differs from the stored
		 * one. A new requester gets the "no aplica" texts for a missing mail or phone. All writes
		 * run on the batch connection.
		 */
		private static void checkSolicitante(String stName, String sCorreoSolici, String sTelfSolici, CenOpeDeliBeanDescargos bDeli, List lstErrors, CenOpeRqHeaderData rqHeader) {
			
			String stWhere = "";
			List lSolicitantes = null;
			CenopeDeliSolicitantes pSolic = null;
			stWhere = "NOMBRE LIKE '" + escapeSql(stName) + "'";
			boolean bUpdateMail = false;
			boolean bUpdateTelf = false;

			try {
				lSolicitantes = CenopeDeliSolicitantes.search(
						rqHeader.getConn(), stWhere, null);

				// The first matching requester is reused, and its id is stored on the bean before
				// any update is tried.
				if (!lSolicitantes.isEmpty()) {
					// he encontrado el solicitante ya existe
					pSolic = (CenopeDeliSolicitantes) lSolicitantes.get(0);
					bDeli.setIdSolicitante(pSolic.getIdSolicitante());
					if (null != sCorreoSolici && !sCorreoSolici.equals("") && !(sCorreoSolici.equals(pSolic.getMail()))) {
						bUpdateMail = true;
					}
					if (null != sTelfSolici && !sTelfSolici.equals("") && !(sTelfSolici.equals(pSolic.getTelefono()))) {
						bUpdateTelf = true;
					}
					// Only the fields that changed are written.
					if (bUpdateTelf || bUpdateMail) {
						// This is the same object as pSolic, so the changes apply to the record
						// just read.
						CenopeDeliSolicitantes pDeliSolicitantes = (CenopeDeliSolicitantes) lSolicitantes.get(0);
						if (bUpdateMail) {
							pDeliSolicitantes.setMail(sCorreoSolici);
						}
						if (bUpdateTelf) {
							pDeliSolicitantes.setTelefono(sTelfSolici);
						}
						// Only the update date is refreshed; update user and program keep their
						// stored values on this path.
						pDeliSolicitantes.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
						pDeliSolicitantes.update(rqHeader.getConn());
					}
				} else {
					// no existe el solicitante debemos crearlo
					String sLiteralNoaplicaCorreo = obtenerErrorCli(rqHeader.getConn(),
																	"OPE_Deli_literal_solicitante_no_aplica_correo",
																	rqHeader.getLanguage().getLanguageCode());
					String sLiteralNoaplicaTelf = obtenerErrorCli(rqHeader.getConn(),
																  "OPE_Deli_literal_solicitante_no_aplica_telf",
																  rqHeader.getLanguage().getLanguageCode());
					
					// newId assigns the id before insert, and that id is the one the descargo
					// references.
					pSolic = new CenopeDeliSolicitantes();
					pSolic.newId(rqHeader.getConn());
					pSolic.setNombre(stName);
					
					if (null != sTelfSolici && !sTelfSolici.equals("")) {
						pSolic.setTelefono(sTelfSolici);
					} else {
						pSolic.setTelefono(sLiteralNoaplicaTelf);
					}

					if (null != sCorreoSolici && !sCorreoSolici.equals("")) {
						pSolic.setMail(sCorreoSolici);
					} else {
						pSolic.setMail(sLiteralNoaplicaCorreo);
					}
					pSolic.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					pSolic.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					pSolic.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
					pSolic.setUpdateProgram(_UPDATE_PROGRAM);
					pSolic.insert(rqHeader.getConn());
					bDeli.setIdSolicitante(pSolic.getIdSolicitante());
				}
			} catch (Exception ex) {
				// A failure leaves the requester id unset and adds the message, so the batch rolls
				// back.
				addError(lstErrors, ex.getMessage());
				CenBdiLogMonitor.dataError(Exception_helper.getStackTrace(ex));
			}

		}

		/**
		 * Resolves the petitioner against the same requester table as checkSolicitante, with the
		 * same LIKE match on the escaped name. An existing row is only referenced, never updated;
		 * a missing one is inserted with the two no-aplica literals for mail and phone. Because
		 * both checks share the connection, a name first inserted as requester in the same row is
		 * found here rather than inserted again. A null name is searched as the text null.
		 */
		private static void checkPeticionario(String stName,
				CenOpeDeliBeanDescargos bDeli, List lstErrors, CenOpeRqHeaderData rqHeader) {
			String stWhere = "";
			List lSolicitantes = null;
			CenopeDeliSolicitantes pSolic = null;
			stWhere = "NOMBRE LIKE '" + escapeSql(stName) + "'";

			try {
				lSolicitantes = CenopeDeliSolicitantes.search(
						rqHeader.getConn(), stWhere, null);

				if (!lSolicitantes.isEmpty()) {
					// he encontrado el solicitante ya existe
					pSolic = (CenopeDeliSolicitantes) lSolicitantes.get(0);
					bDeli.setIdPeticionario(pSolic.getIdSolicitante());
				} else {
					// no existe el solicitante debemos crearlo
					String sLiteralNoaplicaCorreo = obtenerErrorCli(rqHeader.getConn(),
																	"OPE_Deli_literal_solicitante_no_aplica_correo",
																	rqHeader.getLanguage().getLanguageCode());
					String sLiteralNoaplicaTelf = obtenerErrorCli(rqHeader.getConn(),
																  "OPE_Deli_literal_solicitante_no_aplica_telf",
																  rqHeader.getLanguage().getLanguageCode());
					
					pSolic = new CenopeDeliSolicitantes();
					pSolic.newId(rqHeader.getConn());
					pSolic.setNombre(stName);
					pSolic.setTelefono(sLiteralNoaplicaTelf);
					pSolic.setMail(sLiteralNoaplicaCorreo);
					pSolic.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					pSolic.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
					pSolic.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
					pSolic.setUpdateProgram(_UPDATE_PROGRAM);
					pSolic.insert(rqHeader.getConn());
					bDeli.setIdPeticionario(pSolic.getIdSolicitante());
				}
			} catch (Exception ex) {
				addError(lstErrors, ex.getMessage());
				CenBdiLogMonitor.dataError(Exception_helper.getStackTrace(ex));
			}

		}


		/**
		 * Returns the connection to the dbcenope pool under CLASS_NAME when it is still open; a
		 * closed connection is left alone, and any pool error is only logged, never rethrown.
		 */
		private static void freeConnection(Connection conn) {
			Pool dbPool = null;

			try {
				if(!conn.isClosed()){
					dbPool = Pool.getInstance();
					dbPool.freeConnection("dbcenope", CLASS_NAME, conn);
				}
			} catch (Exception ex) {
				CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
			}

		}

		/**
		 * Converts each row, a List of CenBdiPlantillaCargaEntrada cells, into one
		 * CenOpeDeliBeanSeosHelper, keeping row order so that bean index i matches the row
		 * numbering in checkData messages. Every cell goes through processColumns. An exception
		 * from a cell, such as a failed number parse or cast, propagates and aborts the whole
		 * load.
		 */
		private static List buildBeanObject(List lstTrama) {
			ArrayList lstDatos = new ArrayList();
			List lstColumns = new ArrayList();
			CenOpeDeliBeanSeosHelper bean = null;

			for (int i = 0; i < lstTrama.size(); i++) {
				lstColumns = (List) lstTrama.get(i);
				bean = new CenOpeDeliBeanSeosHelper();
				for (int j = 0; j < lstColumns.size(); j++) {
					CenBdiPlantillaCargaEntrada cEntrada = null;
					cEntrada = (CenBdiPlantillaCargaEntrada) lstColumns.get(j);
					// The file name is taken from the first cell of every row, so after the loop
					// strFileName holds the last row's value; an empty batch leaves the previous
					// value in place.
					if (j == 0)  {
						strFileName = 	cEntrada.getNombreArchivo();
						Log.getInstance().info("Procesando Excel: "+strFileName);
					}
					processColumns(bean, cEntrada);
				}
				lstDatos.add(bean);
			}

			return lstDatos;
		}

		/**
		 * Stores one cell in the row bean according to its numeric code. The properties file is
		 * read once per cell to get the decimal separator. The code text must parse as an int,
		 * otherwise a NumberFormatException stops the load. After the header switch, the cell is
		 * also passed to each group switch, which handles only its own codes.
		 */
		private static void processColumns(CenOpeDeliBeanSeosHelper bean,
				CenBdiPlantillaCargaEntrada cEntrada) {
			Date dtAux= null;
			// cAux holds the current moment, and the hour cells are moved onto its date.
			Calendar cAux = Calendar.getInstance();
			Calendar cRepos = Calendar.getInstance();
			Properties propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIESGENERAL);
			String decSeparator = propiedades.getProperty("decimalSep");

			int iCod = Integer.parseInt(cEntrada.getCodigo());
			switch (iCod) {
			case COD_SEOS:
				bean.setCodSeos((String) cEntrada.getValor());
				break;
			case COD_OCEN:
				bean.setCodOcen((String) cEntrada.getValor());
				break;
			case EST_DESCARGO:
				bean.setEstDescargo((String) cEntrada.getValor());
				break;
			case INSTALACION:
				// Numeric cells accept Double (truncated, so 12.9 gives 12), Integer, Long or
				// String; any other type leaves the field null. For a String, the decimal
				// separator is replaced by a dot before Integer.parseInt, which accepts only
				// whole-number text, so 12 parses while text with a fractional part throws.
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())){
					if (cEntrada.getValor() instanceof Double){
						bean.setInstalacion(new Integer(((Double)cEntrada.getValor()).intValue()));
					}
					else if (cEntrada.getValor() instanceof Integer){
						bean.setInstalacion((Integer)cEntrada.getValor());
					}
					else if (cEntrada.getValor() instanceof String){ 
						bean.setInstalacion(Integer.parseInt(((String)cEntrada.getValor()).replace(decSeparator, ".")));
					}
					else if (cEntrada.getValor() instanceof Long){
						bean.setInstalacion(new Integer(((Long)cEntrada.getValor()).intValue()));
					}
				}
				break;
			case TIPO_ELEM:
				bean.setTipoElem((String) cEntrada.getValor());
				break;
			case ELEM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) {
					if (cEntrada.getValor() instanceof Double) {
						bean.setElem(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setElem((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setElem(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setElem(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case POSICION:
				bean.setPosicion((String) cEntrada.getValor());
				break;
			case GENE_COND:
				bean.setGeneracion((String) cEntrada.getValor());
				break;
			case CONSIGNA:
				// The consigna cell is cast to Double; a text value throws ClassCastException out
				// of the load.
				bean.setConsigna((Double) cEntrada.getValor());
				break;
			case PETICIONARIO:
				bean.setPeticionario((String) cEntrada.getValor());
				break;
			case SOLICITANTE:
				bean.setSolicitante((String) cEntrada.getValor());
				break;
			case CORREO_SOLICI:
				bean.setCorreoSolici((String) cEntrada.getValor());
				break;
			case TELF_SOLICI:
				bean.setTelfSolici((String) cEntrada.getValor());
				break;
			case TRA_REALI:
				bean.setTraReali((String) cEntrada.getValor());
				break;
			case FEC_INI_PREV://Convertimos String recibido a Date
				// CenOpeDateHelper parses the text with _DATE_FORMAT; the same conversion serves
				// all four date columns.
				dtAux = CenOpeDateHelper.convertStringToDate((String) cEntrada.getValor(), _DATE_FORMAT);
				bean.setFechaInicioPrev(dtAux);
				break;
			case FEC_FIN_PREV://Convertimos String recibido a Date
				dtAux = CenOpeDateHelper.convertStringToDate((String) cEntrada.getValor(), _DATE_FORMAT);
				bean.setFechaFinPrev(dtAux);
				break;
			case FEC_HOR_INI_REAL://Convertimos String recibido a Date
				dtAux = CenOpeDateHelper.convertStringToDate((String) cEntrada.getValor(), _DATE_FORMAT);
				bean.setFechaInicioReal(dtAux);
				break;
			case FEC_HOR_FIN_REAL://Convertimos String recibido a Date
				dtAux = CenOpeDateHelper.convertStringToDate((String) cEntrada.getValor(), _DATE_FORMAT);
				bean.setFechaFinReal(dtAux);
				break;
			case REPO_DIARIA:
				bean.setRepoDiaria((String) cEntrada.getValor());
				break;
			case HORA_INI_REPO:
				// Only the time of day survives: the hour, minute and second of the parsed value
				// are copied onto the current date with milliseconds cleared, and the Date
				// returned by the parser is overwritten with that instant. A cell for some past
				// day at 07:15:30 is stored as today at 07:15:30.000; insertData later reads only
				// the time part.
				if (cEntrada.getValor() != null) {
					dtAux = CenOpeDateHelper.convertStringToDate((String) cEntrada.getValor(), _DATE_FORMAT);

					cRepos.setTime(dtAux);
					cAux.set(Calendar.HOUR_OF_DAY, cRepos.get(Calendar.HOUR_OF_DAY));
					cAux.set(Calendar.MINUTE, cRepos.get(Calendar.MINUTE));
					cAux.set(Calendar.SECOND, cRepos.get(Calendar.SECOND));
					cAux.set(Calendar.MILLISECOND, 0);
					dtAux.setTime(cAux.getTimeInMillis());
					bean.setHoraIniReposicion(dtAux);
				}
				break;
			case HORA_FIN_REPO:
				if (cEntrada.getValor() != null) {
					// Same time-of-day handling as the start hour.
					dtAux = CenOpeDateHelper.convertStringToDate((String) cEntrada.getValor(), _DATE_FORMAT);
					cRepos.setTime(dtAux);
					cAux.set(Calendar.HOUR_OF_DAY, cRepos.get(Calendar.HOUR_OF_DAY));
					cAux.set(Calendar.MINUTE, cRepos.get(Calendar.MINUTE));
					cAux.set(Calendar.SECOND, cRepos.get(Calendar.SECOND));
					cAux.set(Calendar.MILLISECOND, 0);
					dtAux.setTime(cAux.getTimeInMillis());
					bean.setHoraFinReposicion(dtAux);
				}
				break;
			case TIEMPO_REPO:
				bean.setTiempoRepo((String) cEntrada.getValor());
				break;
			case ZONA_DESCARGO:
				bean.setZonaDescargo((String) cEntrada.getValor());
				break;					
			case ZONA_TRABAJO:
				bean.setZonaTrabajo((String) cEntrada.getValor());
				break;
			case OTROS:
				bean.setOtros((String) cEntrada.getValor());
				break;
			default:
				break;
			}
			// Every cell is offered to all group switches whatever its code; at most one of them
			// acts on it.
			processColumnsManiobras(bean, cEntrada, decSeparator);
			processColumnsEquiposOL(bean, cEntrada, decSeparator);
			processColumnsAgenteZT(bean, cEntrada, decSeparator);
			processColumnsEquiposZT(bean, cEntrada, decSeparator);
			processColumnsJefeTbjo(bean, cEntrada, decSeparator);
			processColumnsEquipoTbjo(bean, cEntrada, decSeparator);
		}

		/**
		 * Fills the six maniobra slots, codes 26 to 43: number cells use the same numeric coercion
		 * as the installation column, while responsible and action cells are cast to String. Other
		 * codes are ignored.
		 */
		private static void processColumnsManiobras(
				CenOpeDeliBeanSeosHelper bean,
				CenBdiPlantillaCargaEntrada cEntrada, String decSeparator) {
			int iCod = Integer.parseInt(cEntrada.getCodigo());
			switch (iCod) {
			case MANIOBRAS_1_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setManNumero1(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setManNumero1((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						// With decimalSep set to a comma, the text 2 stays 2 and parses, while 2,0
						// becomes 2.0 and makes Integer.parseInt throw.
						bean.setManNumero1(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setManNumero1(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case MANIOBRAS_1_RESP:
				bean.setManResponsable1((String) cEntrada.getValor());
				break;
			case MANIOBRAS_1_ACT:
				bean.setManActuacion1((String) cEntrada.getValor());
				break;
			case MANIOBRAS_2_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setManNumero2(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setManNumero2((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setManNumero2(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setManNumero2(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case MANIOBRAS_2_RESP:
				bean.setManResponsable2((String) cEntrada.getValor());
				break;
			case MANIOBRAS_2_ACT:
				bean.setManActuacion2((String) cEntrada.getValor());
				break;
			case MANIOBRAS_3_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setManNumero3(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setManNumero3((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setManNumero3(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setManNumero3(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case MANIOBRAS_3_RESP:
				bean.setManResponsable3((String) cEntrada.getValor());
				break;
			case MANIOBRAS_3_ACT:
				bean.setManActuacion3((String) cEntrada.getValor());
				break;
			case MANIOBRAS_4_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setManNumero4(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setManNumero4((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setManNumero4(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setManNumero4(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case MANIOBRAS_4_RESP:
				bean.setManResponsable4((String) cEntrada.getValor());
				break;
			case MANIOBRAS_4_ACT:
				bean.setManActuacion4((String) cEntrada.getValor());
				break;	
			case MANIOBRAS_5_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setManNumero5(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setManNumero5((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setManNumero5(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setManNumero5(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case MANIOBRAS_5_RESP:
				bean.setManResponsable5((String) cEntrada.getValor());
				break;
			case MANIOBRAS_5_ACT:
				bean.setManActuacion5((String) cEntrada.getValor());
				break;
			case MANIOBRAS_6_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setManNumero6(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setManNumero6((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setManNumero6(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setManNumero6(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case MANIOBRAS_6_RESP:
				bean.setManResponsable6((String) cEntrada.getValor());
				break;
			case MANIOBRAS_6_ACT:
				bean.setManActuacion6((String) cEntrada.getValor());
				break;
			default:
				break;
			}
		}

		/**
		 * Fills the six EOL slots, codes 44 to 67; number cells are coerced to Integer and the
		 * other three are cast to String, so a name, company or phone cell that is not text throws
		 * ClassCastException.
		 */
		private static void processColumnsEquiposOL(
				CenOpeDeliBeanSeosHelper bean,
				CenBdiPlantillaCargaEntrada cEntrada, String decSeparator) {
			int iCod = Integer.parseInt(cEntrada.getCodigo());
			switch (iCod) {
			case EOL_1_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEolNumero1(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEolNumero1((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEolNumero1(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEolNumero1(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EOL_1_NOMBRE:
				bean.setEolNombre1((String) cEntrada.getValor());
				break;
			case EOL_1_EMPRESA:
				bean.setEolEmpresa1((String) cEntrada.getValor());
				break;
			case EOL_1_TELEFONO:
				bean.setEolTelefono1((String) cEntrada.getValor());
				break;
			case EOL_2_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEolNumero2(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEolNumero2((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEolNumero2(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEolNumero2(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EOL_2_NOMBRE:
				bean.setEolNombre2((String) cEntrada.getValor());
				break;
			case EOL_2_EMPRESA:
				bean.setEolEmpresa2((String) cEntrada.getValor());
				break;
			case EOL_2_TELEFONO:
				bean.setEolTelefono2((String) cEntrada.getValor());
				break;
			case EOL_3_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEolNumero3(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEolNumero3((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEolNumero3(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEolNumero3(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EOL_3_NOMBRE:
				bean.setEolNombre3((String) cEntrada.getValor());
				break;
			case EOL_3_EMPRESA:
				bean.setEolEmpresa3((String) cEntrada.getValor());
				break;
			case EOL_3_TELEFONO:
				bean.setEolTelefono3((String) cEntrada.getValor());
				break;
			case EOL_4_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEolNumero4(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEolNumero4((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEolNumero4(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEolNumero4(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EOL_4_NOMBRE:
				bean.setEolNombre4((String) cEntrada.getValor());
				break;
			case EOL_4_EMPRESA:
				bean.setEolEmpresa4((String) cEntrada.getValor());
				break;
			case EOL_4_TELEFONO:
				bean.setEolTelefono4((String) cEntrada.getValor());
				break;	
			case EOL_5_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEolNumero5(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEolNumero5((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEolNumero5(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEolNumero5(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EOL_5_NOMBRE:
				bean.setEolNombre5((String) cEntrada.getValor());
				break;
			case EOL_5_EMPRESA:
				bean.setEolEmpresa5((String) cEntrada.getValor());
				break;
			case EOL_5_TELEFONO:
				bean.setEolTelefono5((String) cEntrada.getValor());
				break;
			case EOL_6_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEolNumero6(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEolNumero6((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEolNumero6(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEolNumero6(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EOL_6_NOMBRE:
				bean.setEolNombre6((String) cEntrada.getValor());
				break;
			case EOL_6_EMPRESA:
				bean.setEolEmpresa6((String) cEntrada.getValor());
				break;
			case EOL_6_TELEFONO:
				bean.setEolTelefono6((String) cEntrada.getValor());
				break;
			default:
				break;
			}
		}

		/**
		 * Fills the six EZT slots, codes 92 to 115, with the same per-slot handling as the other
		 * people groups.
		 */
		private static void processColumnsEquiposZT(
				CenOpeDeliBeanSeosHelper bean,
				CenBdiPlantillaCargaEntrada cEntrada, String decSeparator) {
			int iCod = Integer.parseInt(cEntrada.getCodigo());
			switch (iCod) {
			case EZT_1_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEztNumero1(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEztNumero1((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEztNumero1(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEztNumero1(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EZT_1_NOMBRE:
				bean.setEztNombre1((String) cEntrada.getValor());
				break;
			case EZT_1_EMPRESA:
				bean.setEztEmpresa1((String) cEntrada.getValor());
				break;
			case EZT_1_TELEFONO:
				bean.setEztTelefono1((String) cEntrada.getValor());
				break;
			case EZT_2_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEztNumero2(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEztNumero2((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEztNumero2(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEztNumero2(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EZT_2_NOMBRE:
				bean.setEztNombre2((String) cEntrada.getValor());
				break;
			case EZT_2_EMPRESA:
				bean.setEztEmpresa2((String) cEntrada.getValor());
				break;
			case EZT_2_TELEFONO:
				bean.setEztTelefono2((String) cEntrada.getValor());
				break;
			case EZT_3_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEztNumero3(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEztNumero3((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEztNumero3(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEztNumero3(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EZT_3_NOMBRE:
				bean.setEztNombre3((String) cEntrada.getValor());
				break;
			case EZT_3_EMPRESA:
				bean.setEztEmpresa3((String) cEntrada.getValor());
				break;
			case EZT_3_TELEFONO:
				bean.setEztTelefono3((String) cEntrada.getValor());
				break;
			case EZT_4_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEztNumero4(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEztNumero4((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEztNumero4(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEztNumero4(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EZT_4_NOMBRE:
				bean.setEztNombre4((String) cEntrada.getValor());
				break;
			case EZT_4_EMPRESA:
				bean.setEztEmpresa4((String) cEntrada.getValor());
				break;
			case EZT_4_TELEFONO:
				bean.setEztTelefono4((String) cEntrada.getValor());
				break;	
			case EZT_5_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEztNumero5(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEztNumero5((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEztNumero5(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEztNumero5(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EZT_5_NOMBRE:
				bean.setEztNombre5((String) cEntrada.getValor());
				break;
			case EZT_5_EMPRESA:
				bean.setEztEmpresa5((String) cEntrada.getValor());
				break;
			case EZT_5_TELEFONO:
				bean.setEztTelefono5((String) cEntrada.getValor());
				break;
			case EZT_6_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEztNumero6(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEztNumero6((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEztNumero6(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEztNumero6(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EZT_6_NOMBRE:
				bean.setEztNombre6((String) cEntrada.getValor());
				break;
			case EZT_6_EMPRESA:
				bean.setEztEmpresa6((String) cEntrada.getValor());
				break;
			case EZT_6_TELEFONO:
				bean.setEztTelefono6((String) cEntrada.getValor());
				break;
			default:
				break;
			}
		}
		/**
		 * Fills the six work-leader slots, codes 116 to 139, with the same per-slot handling.
		 */
		private static void processColumnsJefeTbjo(
				CenOpeDeliBeanSeosHelper bean,
				CenBdiPlantillaCargaEntrada cEntrada, String decSeparator) {
			int iCod = Integer.parseInt(cEntrada.getCodigo());
			switch (iCod) {
			case JEFE_1_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setJtNumero1(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setJtNumero1((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setJtNumero1(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setJtNumero1(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case JEFE_1_NOMBRE:
				bean.setJtNombre1((String) cEntrada.getValor());
				break;
			case JEFE_1_EMPRESA:
				bean.setJtEmpresa1((String) cEntrada.getValor());
				break;
			case JEFE_1_TELEFONO:
				bean.setJtTelefono1((String) cEntrada.getValor());
				break;
			case JEFE_2_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setJtNumero2(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setJtNumero2((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setJtNumero2(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setJtNumero2(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case JEFE_2_NOMBRE:
				bean.setJtNombre2((String) cEntrada.getValor());
				break;
			case JEFE_2_EMPRESA:
				bean.setJtEmpresa2((String) cEntrada.getValor());
				break;
			case JEFE_2_TELEFONO:
				bean.setJtTelefono2((String) cEntrada.getValor());
				break;
			case JEFE_3_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setJtNumero3(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setJtNumero3((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setJtNumero3(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setJtNumero3(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case JEFE_3_NOMBRE:
				bean.setJtNombre3((String) cEntrada.getValor());
				break;
			case JEFE_3_EMPRESA:
				bean.setJtEmpresa3((String) cEntrada.getValor());
				break;
			case JEFE_3_TELEFONO:
				bean.setJtTelefono3((String) cEntrada.getValor());
				break;
			case JEFE_4_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setJtNumero4(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setJtNumero4((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setJtNumero4(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setJtNumero4(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case JEFE_4_NOMBRE:
				bean.setJtNombre4((String) cEntrada.getValor());
				break;
			case JEFE_4_EMPRESA:
				bean.setJtEmpresa4((String) cEntrada.getValor());
				break;
			case JEFE_4_TELEFONO:
				bean.setJtTelefono4((String) cEntrada.getValor());
				break;	
			case JEFE_5_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setJtNumero5(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setJtNumero5((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setJtNumero5(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setJtNumero5(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case JEFE_5_NOMBRE:
				bean.setJtNombre5((String) cEntrada.getValor());
				break;
			case JEFE_5_EMPRESA:
				bean.setJtEmpresa5((String) cEntrada.getValor());
				break;
			case JEFE_5_TELEFONO:
				bean.setJtTelefono5((String) cEntrada.getValor());
				break;
			case JEFE_6_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setJtNumero6(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setJtNumero6((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setJtNumero6(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setJtNumero6(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case JEFE_6_NOMBRE:
				bean.setJtNombre6((String) cEntrada.getValor());
				break;
			case JEFE_6_EMPRESA:
				bean.setJtEmpresa6((String) cEntrada.getValor());
				break;
			case JEFE_6_TELEFONO:
				bean.setJtTelefono6((String) cEntrada.getValor());
				break;
			default:
				break;
			}
		}

		/**
		 * Fills the six AZT slots, codes 68 to 91, with the same per-slot handling.
		 */
		private static void processColumnsAgenteZT(
				CenOpeDeliBeanSeosHelper bean,
				CenBdiPlantillaCargaEntrada cEntrada, String decSeparator) {
			int iCod = Integer.parseInt(cEntrada.getCodigo());
			switch (iCod) {
			case AZT_1_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setAztNumero1(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setAztNumero1((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setAztNumero1(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setAztNumero1(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case AZT_1_NOMBRE:
				bean.setAztNombre1((String) cEntrada.getValor());
				break;
			case AZT_1_EMPRESA:
				bean.setAztEmpresa1((String) cEntrada.getValor());
				break;
			case AZT_1_TELEFONO:
				bean.setAztTelefono1((String) cEntrada.getValor());
				break;
			case AZT_2_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setAztNumero2(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setAztNumero2((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setAztNumero2(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setAztNumero2(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case AZT_2_NOMBRE:
				bean.setAztNombre2((String) cEntrada.getValor());
				break;
			case AZT_2_EMPRESA:
				bean.setAztEmpresa2((String) cEntrada.getValor());
				break;
			case AZT_2_TELEFONO:
				bean.setAztTelefono2((String) cEntrada.getValor());
				break;
			case AZT_3_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setAztNumero3(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setAztNumero3((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setAztNumero3(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setAztNumero3(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case AZT_3_NOMBRE:
				bean.setAztNombre3((String) cEntrada.getValor());
				break;
			case AZT_3_EMPRESA:
				bean.setAztEmpresa3((String) cEntrada.getValor());
				break;
			case AZT_3_TELEFONO:
				bean.setAztTelefono3((String) cEntrada.getValor());
				break;
			case AZT_4_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setAztNumero4(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setAztNumero4((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setAztNumero4(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setAztNumero4(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case AZT_4_NOMBRE:
				bean.setAztNombre4((String) cEntrada.getValor());
				break;
			case AZT_4_EMPRESA:
				bean.setAztEmpresa4((String) cEntrada.getValor());
				break;
			case AZT_4_TELEFONO:
				bean.setAztTelefono4((String) cEntrada.getValor());
				break;	
			case AZT_5_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setAztNumero5(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setAztNumero5((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setAztNumero5(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setAztNumero5(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case AZT_5_NOMBRE:
				bean.setAztNombre5((String) cEntrada.getValor());
				break;
			case AZT_5_EMPRESA:
				bean.setAztEmpresa5((String) cEntrada.getValor());
				break;
			case AZT_5_TELEFONO:
				bean.setAztTelefono5((String) cEntrada.getValor());
				break;
			case AZT_6_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setAztNumero6(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setAztNumero6((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setAztNumero6(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setAztNumero6(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case AZT_6_NOMBRE:
				bean.setAztNombre6((String) cEntrada.getValor());
				break;
			case AZT_6_EMPRESA:
				bean.setAztEmpresa6((String) cEntrada.getValor());
				break;
			case AZT_6_TELEFONO:
				bean.setAztTelefono6((String) cEntrada.getValor());
				break;
			default:
				break;
			}
		}
		
		/**
		 * Fills the six work-team slots, codes 140 to 163, which end the code range handled by any
		 * switch.
		 */
		private static void processColumnsEquipoTbjo(
				CenOpeDeliBeanSeosHelper bean,
				CenBdiPlantillaCargaEntrada cEntrada, String decSeparator) {
			int iCod = Integer.parseInt(cEntrada.getCodigo());
			switch (iCod) {
			case EQP_1_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEtNumero1(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEtNumero1((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEtNumero1(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEtNumero1(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EQP_1_NOMBRE:
				bean.setEtNombre1((String) cEntrada.getValor());
				break;
			case EQP_1_EMPRESA:
				bean.setEtEmpresa1((String) cEntrada.getValor());
				break;
			case EQP_1_TELEFONO:
				bean.setEtTelefono1((String) cEntrada.getValor());
				break;
			case EQP_2_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEtNumero2(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEtNumero2((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEtNumero2(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEtNumero2(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EQP_2_NOMBRE:
				bean.setEtNombre2((String) cEntrada.getValor());
				break;
			case EQP_2_EMPRESA:
				bean.setEtEmpresa2((String) cEntrada.getValor());
				break;
			case EQP_2_TELEFONO:
				bean.setEtTelefono2((String) cEntrada.getValor());
				break;
			case EQP_3_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEtNumero3(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEtNumero3((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEtNumero3(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEtNumero3(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EQP_3_NOMBRE:
				bean.setEtNombre3((String) cEntrada.getValor());
				break;
			case EQP_3_EMPRESA:
				bean.setEtEmpresa3((String) cEntrada.getValor());
				break;
			case EQP_3_TELEFONO:
				bean.setEtTelefono3((String) cEntrada.getValor());
				break;
			case EQP_4_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEtNumero4(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEtNumero4((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEtNumero4(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEtNumero4(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EQP_4_NOMBRE:
				bean.setEtNombre4((String) cEntrada.getValor());
				break;
			case EQP_4_EMPRESA:
				bean.setEtEmpresa4((String) cEntrada.getValor());
				break;
			case EQP_4_TELEFONO:
				bean.setEtTelefono4((String) cEntrada.getValor());
				break;	
			case EQP_5_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEtNumero5(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEtNumero5((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEtNumero5(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEtNumero5(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EQP_5_NOMBRE:
				bean.setEtNombre5((String) cEntrada.getValor());
				break;
			case EQP_5_EMPRESA:
				bean.setEtEmpresa5((String) cEntrada.getValor());
				break;
			case EQP_5_TELEFONO:
				bean.setEtTelefono5((String) cEntrada.getValor());
				break;
			case EQP_6_NUM:
				if ((cEntrada.getValor() != null) && !"".equals(cEntrada.getValor())) 	{
					if (cEntrada.getValor() instanceof Double) {
						bean.setEtNumero6(new Integer(((Double) cEntrada.getValor()).intValue()));
					} else if (cEntrada.getValor() instanceof Integer) {
						bean.setEtNumero6((Integer) cEntrada.getValor());
					} else if (cEntrada.getValor() instanceof String) {
						bean.setEtNumero6(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
					} else if (cEntrada.getValor() instanceof Long){
						bean.setEtNumero6(new Integer(((Long) cEntrada.getValor()).intValue()));
					}
				}
				break;
			case EQP_6_NOMBRE:
				bean.setEtNombre6((String) cEntrada.getValor());
				break;
			case EQP_6_EMPRESA:
				bean.setEtEmpresa6((String) cEntrada.getValor());
				break;
			case EQP_6_TELEFONO:
				bean.setEtTelefono6((String) cEntrada.getValor());
				break;
			default:
				break;
			}
		}
		
		/**
		 * Builds the request context for the batch. It takes a dbcenope connection with
		 * auto-commit off, loads the message bundle for the configured language and country, and
		 * creates user, profile, language and country from the properties file. userId and
		 * profileId must parse as longs. On any failure the error is logged, the connection goes
		 * back to the pool and null is returned.
		 */
		private static CenOpeRqHeaderData createHeader() {

			CenOpeRqHeaderData rqHeader = null;
			Properties propiedades = null;
			PropertiesLoader propertiesLoader = null;
			Pool dbPool = null;
			Connection conn = null;
			ResourceBundle errorBundle = null;

			try {
				dbPool = Pool.getInstance();
				conn = dbPool.getConnection("dbcenope", CLASS_NAME);
				// Auto-commit off makes every later write part of one transaction, which
				// manageDescargosSeos ends.
				conn.setAutoCommit(false);
				propertiesLoader = PropertiesLoader.getInstance();
				propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESGENERAL);
				errorBundle = ResourceBundle.getBundle(_SZBUNDLECLASSNAME, new Locale(propiedades.getProperty(_CTE_LANGUAGE_CODE),propiedades.getProperty(_CTE_COUNTRY_CODE)));

				propiedades = null;
				propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIESGENERAL);
				
				// A missing or non-numeric property throws NumberFormatException here, which the
				// catch below handles like any other failure.
				long userId = Long.parseLong(propiedades.getProperty(_CTE_USER_ID));
				String userName = propiedades.getProperty(_CTE_USER_NAME);
				String languageCode = propiedades.getProperty(_CTE_LANGUAGE_CODE);
				String countryCode = propiedades.getProperty(_CTE_COUNTRY_CODE);
				long   profileId = Long.parseLong(propiedades.getProperty(_CTE_PROFILE));
				
				
				User user = new User(userId);
				user.setName(userName);
				
				Language language = new Language(languageCode);
				Country country = new Country(countryCode);
				Profile profile = new Profile(profileId);
				
				rqHeader = new CenOpeRqHeaderData(conn, user, profile, language, country);
				rqHeader.setErrBundle(errorBundle);

			} catch (Exception ex) {
				CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
				if (conn != null)	{
					freeConnection(conn);
				}
			}
			return rqHeader;
		}

		/**
		 * Wraps a message in a CenBdiPlantillaCargaSalida with only the description set and
		 * appends it. Nothing is deduplicated, and a null message, as some exceptions give, still
		 * adds an entry, so the list becomes non-empty and the batch rolls back.
		 */
		private static void addError(List lstErrors, String stError){
			CenBdiPlantillaCargaSalida pSalida = null;
			pSalida = new CenBdiPlantillaCargaSalida();

			pSalida.setDescripcionError(stError);

			lstErrors.add(pSalida);

		}

		// Duplica las comillas simples para usar el valor dentro de un literal SQL
		private static String escapeSql(String value) {
			// String.valueOf turns null into the text null, so a missing value is matched as that
			// word instead of throwing.
			return String.valueOf(value).replace("'", "''");
		}

		/**
		 * Looks up the time zone of an installation node through a named GcqsQuerySystem query,
		 * passing the node id as its only argument. The first element of the result vector holds
		 * the ResultSet at index 1, and ID_ZONA_HORARIA is read from its first row. Returns -1
		 * when there is no result or no row, which checkData takes as keeping times unconverted.
		 * The ResultSet and statements are closed in finally blocks, and close failures are
		 * swallowed.
		 */
		private static long getIdTimeZone(long lIdNode, CenOpeRqHeaderData rqHeader)
				throws CenBusinessRuleException, InvalidRequest,
				GcqsQuerySystemException, SQLException {

			String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
			Vector vecResults = null;
			Vector vecArgumentsValues = null;
			Vector vecArgumentsForQuery = null;
			GcqsQuerySystem querySystem = null;
			long lIdTimeZone = -1;

			// Argument layout: one inner vector per execution, each holding the query's arguments
			// as strings, so node 42 becomes [["42"]].
			vecArgumentsForQuery = new Vector(1);
			vecArgumentsForQuery.add(String.valueOf(lIdNode));

			vecArgumentsValues = new Vector(1);
			vecArgumentsValues.add(vecArgumentsForQuery);

			try {

				querySystem = new GcqsQuerySystem(stQuery, vecArgumentsValues,
						rqHeader.getUser().getId(), rqHeader.getUser().getName(),
						rqHeader.getProfile().getId(), rqHeader.getLanguage().toString(),
						rqHeader.getCountry().toString());
				querySystem.setConnection(rqHeader.getConn());

				querySystem.execute();

				// Get the resulting selection of data
				vecResults = querySystem.getResults();

				int intResultSize = vecResults.size();
				if (intResultSize > 0) {
					Vector vecAux = (Vector) vecResults.elementAt(0);
					ResultSet rs = (ResultSet) vecAux.elementAt(1);
					try {
						if (rs.next()){
							lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");
						}
					} finally {
						try {
							rs.close();
						} catch (SQLException ex) {
							rs = null;
						}
					}
				}
			} finally {
				try {
					querySystem.closeStatements();
				} catch (SQLException ex) {
					querySystem = null;
				}
			}
			return lIdTimeZone;

		}
		
		/**
		 * Maps a state description to its code by exact match against the state view, quoting the
		 * text with escapeSql. Returns the first row's value, or null when nothing matches, which
		 * checkData turns into a Columna C error. A database failure adds the raw message and
		 * throws CenBusinessRuleException with code -100 and the bundle's ErrorOperarBBDD text; in
		 * checkData that ends processing of the remaining rows.
		 */
		private static String searchCodEstado(CenOpeRqHeaderData rqHeader, String sEstado, List lstErrors) throws CenBusinessRuleException{
			ArrayList listReg = null;
			String strSelect = null;
			String strCodEstado = null;

			strSelect = "SELECT CODIGO FROM CENBDT_V_OPE_ESTADO_DESCARGO WHERE DESCRIPCION = '" + escapeSql(sEstado) + "'";
			listReg = new ArrayList();
			try {
				listReg = DynamicQueryObject.executeTempSentence(rqHeader.getConn(), strSelect, false);
				if (!listReg.isEmpty()){
					RegOutBD reg = (RegOutBD) listReg.get(0);
					strCodEstado = reg.getString();
				}
				return strCodEstado;
			}
			catch (Exception e) {
				String strKEY = "ErrorOperarBBDD";
				String strMESSAGE = String_helper.format(rqHeader.getErrBundle().getString(strKEY), e.getMessage());
					addError(lstErrors, e.getMessage());
					throw new CenBusinessRuleException(-100, strMESSAGE, CenBdiLogMonitor.getFirstOcenErrorLine(e));
			} 
		}

		/**
		 * Loads the stored descargo whose code matches through LIKE on the escaped code, taking
		 * the first row. Returns null when nothing matches, after adding a Columna B error for row
		 * i + 2, and also when the search fails, after adding the exception message.
		 */
		private static CenopeDeliDescargos getDeliPersistenceByCode(
				CenOpeRqHeaderData rqHeader, String stCodeDeli, List lstErrors, int i) {
			CenopeDeliDescargos pDescargos = null;
			String stWhere = "";

			String stError = null;
			List lDeliDescargos = null;

			stWhere = "COD_DELI LIKE '" + escapeSql(stCodeDeli) + "'";

			try {
				lDeliDescargos = CenopeDeliDescargos.search(rqHeader.getConn(), stWhere, null);

				if (!lDeliDescargos.isEmpty()) {
					pDescargos = (CenopeDeliDescargos) lDeliDescargos.get(0);
				} else {
					stError = LOG_LITERAL_ROW + (i + 2)
							+ ", Columna B: El codigo de " //$NON-NLS-1$
							+ "descargo de OCEN indicado, no existe."; //$NON-NLS-1$
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				}
			} catch (Exception ex) {
				addError(lstErrors,ex.getMessage());
				CenBdiLogMonitor
						.dataError(Exception_helper.getStackTrace(ex));
			}
			return pDescargos;
		}

		/**
		 * For update rows, compares the stored descargo with the row. The external code must equal
		 * the stored external code, the installation the stored node, and the translated type the
		 * stored installation type; for non-planta types the element must also equal the stored
		 * group. Each mismatch adds its own column error, so one row can report several. It relies
		 * on validarDescargo having translated the type text first, and checkData uses only the
		 * error list, not the boolean result.
		 */
		private static boolean validarDescargoMod(CenOpeRqHeaderData rqHeader,
				CenOpeDeliBeanSeosHelper bData, List lstErrors, int i) {

			CenopeDeliDescargos pDescargos = null;
			String stWhere = "";
			String stError = null;
			List lDeliDescargos = null;
			boolean result = true;

			stWhere = "COD_DELI LIKE '" + escapeSql(bData.getCodOcen()) + "'";

			try {
				lDeliDescargos = CenopeDeliDescargos.search(rqHeader.getConn(), stWhere, null);

				if (!lDeliDescargos.isEmpty()) {
					pDescargos = (CenopeDeliDescargos) lDeliDescargos.get(0);
					if (!bData.getCodSeos().equals(pDescargos.getCodExterno())) {
						result = false;
						stError = LOG_LITERAL_ROW + (i + 2)
								+ ", Columna A: El codigo " //$NON-NLS-1$
								+ "de descargo de SEOS indicado, no se corresponde con el esperado"; //$NON-NLS-1$
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					}
					
					// A null installation cell throws on intValue, and the catch below records the
					// exception message.
					if (bData.getInstalacion().intValue() != pDescargos.getIdNodoInstal()) {
						result = false;
						stError = LOG_LITERAL_ROW + (i + 2)
								+ ", Columna D: El identificador de " //$NON-NLS-1$
								+ "la instalacion indicada, no se corresponde con el esperado."; //$NON-NLS-1$
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError); 
					}
					
					if (!bData.getTipoElem().equals(pDescargos.getTipoInstalacion())) {
						result = false;
						stError = LOG_LITERAL_ROW + (i + 2)
								+ ", Columna E: El tipo del elemento"
								+ " indicado, no se corresponde con el esperado."; //$NON-NLS-1$
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError); 
					}
					
					if (!bData.getTipoElem().equals(CenOpeShared.getProcessAlaIndispSetType())) {
						if (bData.getElem().intValue() != pDescargos.getIdNodoGrupo()) {
							result = false;
							stError = LOG_LITERAL_ROW + (i + 2)
									+ ", Columna F: El identificador " //$NON-NLS-1$
									+ " del elemento indicado, no se corresponde con el esperado."; //$NON-NLS-1$
							CenBdiLogMonitor.dataError(stError);
							addError(lstErrors, stError);
						} 
					}

				} else {
					result = false;
					stError = LOG_LITERAL_ROW + (i + 2)
							+ ", Columna B: El codigo de " //$NON-NLS-1$
							+ "descargo de OCEN indicado, no existe."; //$NON-NLS-1$
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}
			} catch (Exception ex) {
				addError(lstErrors,ex.getMessage());
				CenBdiLogMonitor.dataError(Exception_helper.getStackTrace(ex));
			}

			return result;

		}

		/**
		 * Translates the element type text PLANTA, LINEA or GRUPO to the matching internal type
		 * and stores it back in the row bean. It then checks the installation and, for every type
		 * except planta, the element. Any other type text adds a Columna E error and keeps the
		 * original text. A valid installation sets the bean's installation type and node, and a
		 * valid element sets the group id as text; exceptions become error entries.
		 */
		private static boolean validarDescargo(CenOpeRqHeaderData rqHeader,
				CenOpeDeliBeanSeosHelper bData, CenOpeDeliBeanDescargos bDeli,
				List lstErrors, int i) {
			String stError = null;
			boolean result = true;

			try {
				if ("PLANTA".equals(bData.getTipoElem())){
					  bData.setTipoElem(CenOpeShared.getProcessAlaIndispSetType());
				}else if("LINEA".equals(bData.getTipoElem())){
					bData.setTipoElem(CenOpeShared.getProcessAlaIndispLineaType());
				}else if("GRUPO".equals(bData.getTipoElem())){
					bData.setTipoElem(CenOpeShared.getProcessAlaIndispAeroType());
				} else {
					stError = LOG_LITERAL_ROW + (i + 2)
							+ ", Columna E: No se ha indicado un tipo de elemento valido"; //$NON-NLS-1$
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}
				
				// getInstalacion is unboxed to int for this call, so a null cell throws here and
				// the catch adds its message.
				if (!validateInstallation(rqHeader,
						bData.getInstalacion(), lstErrors)) {
					stError = LOG_LITERAL_ROW + (i + 2)
							+ ", Columna D: No se ha indicado un identificador de instalacion valido"; //$NON-NLS-1$
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				} else {
					bDeli.setTipoInstalacion(bData.getTipoElem());
					bDeli.setIdNodoInstalacion(bData.getInstalacion().intValue());
				}

				// Planta rows need no element; for all other types, a missing or unknown element
				// is a Columna F error.
				if (!bData.getTipoElem().equals(CenOpeShared.getProcessAlaIndispSetType())) {
					if ((bData.getElem() != null)
						&&(validateElemento(rqHeader, bData.getElem(), lstErrors))) {
						bDeli.setIdNodoGrupo(bData.getElem().toString());
					} else {
						result = false;
						stError = LOG_LITERAL_ROW + (i + 2)
								+ ", Columna F: No se ha indicado un identificador de elemento valido"; //$NON-NLS-1$
						CenBdiLogMonitor.dataError(stError);
						addError(lstErrors, stError);
					} 
				}
				
				
			} catch (Exception ex) {
				addError(lstErrors,ex.getMessage());
				CenBdiLogMonitor.dataError(Exception_helper.getStackTrace(ex));
			}
			return result;
		}

		/**
		 * True only when at least one installation row has this id. A database error adds its
		 * message and returns false, so validarDescargo also adds its Columna D error.
		 */
		private static boolean validateInstallation(CenOpeRqHeaderData rqHeader,
				int iInstal, List lstErrors) {
			
			List vData = null;
			boolean result = false;
			
			try {
				vData = CenopeDeliInstalacion.search(rqHeader.getConn(),"ID_SECUENCIAL_ELEMENTOS = " + iInstal, null);
				if ((vData != null) && !vData.isEmpty()) {
					result = true;
				}
			} catch (SQLException ex) {
				CenBdiLogMonitor.dataError("Error: "+Exception_helper.getStackTrace(ex));
				addError(lstErrors,ex.getMessage());
			}
			return result;
			
		}

		/**
		 * False only when CenbdeElementos.read returns null; on a database error the message is
		 * added but the result stays true.
		 */
		private static boolean validateElemento(CenOpeRqHeaderData rqHeader,
				int idElemento, List lstErrors) {
			
			CenbdeElementos pElem = null;
			boolean result = true;
			
			try {
				pElem = CenbdeElementos.read(rqHeader.getConn(), idElemento);
				if (pElem == null) {
					result = false;
				}				
			} catch (SQLException ex) {
				CenBdiLogMonitor.dataError("Error: "+Exception_helper.getStackTrace(ex));
				addError(lstErrors,ex.getMessage());
			}
			return result;	
			
		}

		/**
		 * Reads a text by code and upper-cased language code, and returns an empty string when no
		 * entry exists, so callers concatenate or store an empty literal instead of null.
		 */
		private static String obtenerErrorCli(Connection conn, String strCodError, String strIdioma)
				throws SQLException
				{
					String strDesError = "";
					CenbdtErrorCli pErrorCli = CenbdtErrorCli.read(conn, strCodError, strIdioma.toUpperCase());
					if(pErrorCli != null)
					{
						strDesError = pErrorCli.getDesError();
					}
					return strDesError;
				}

		  /**
		   * Held by the class, not by each call: buildBeanObject sets it while reading cells and
		   * manageDescargosSeos passes it to sendXmlToSeos, so every run in the same JVM shares
		   * and overwrites it.
		   */
		  private static String strFileName = "";
}
