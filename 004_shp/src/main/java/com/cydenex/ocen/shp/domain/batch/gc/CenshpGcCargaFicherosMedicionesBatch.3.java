package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.util.CenShpShared;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

/**
 * Holds the Global Shipping constants this batch needs, read from the database by loadCtes. The
 * fields are static, so every instance shares one set of values, and each load overwrites what an
 * earlier one left.
 */
public class CenshpGcCargaFicherosMedicionesBatch {

	private static Log log = Log.getInstance();
	// Constantes de Global Shipping que necesita el programa.
	private static String strCTECODINTERFAZ = "";
	private static String strCTECATPCTT = "";
	private static String strCTECATPCCC = "";
	private static String strCTEALBARANNODEFINIDO = "";
	private static String strCTELISTACARGACISTERNAS = "";
	private static String strCTELISTACOMPRAVENTA = "";
	private static String strCTELISTAENTRADA = "";
	private static String strCTELISTAREGASIFICACION = "";
	private static String strCTECATEGORIAINFRART = "";
	private static String strCTELISTASALIDA = "";
	private static String strCTENOMINACION = "";
	private static String strCTESEMANALES = "";
	private static String strCTEAJUSTE = "";
	private static String strCTERENOMINACION = "";
	private static String strCTECOMPRA = "";
	private static String strCTEVENTA = "";
	private static String strCTEDEFINITIVA = "";
	private static String strCTEPROVISIONAL = "";
	private static String strCTEPOSICIONPCDB = "";
	private static String strCTEPOSICIONPCCC = "";
	private static String strCTEPOSICIONPCPR = "";
	private static String strCTEPOSICIONPCTT = "";
	private static String strCTECATEGORIAINFRAPR = "";
	private static String strCTETIPOINFRAESTRUCTURA = "";
	private static String strCTETIPOCONTRATO = "";
	private static String strCTECODMEDPRIMERDIADESC = "";
	private static String strCTECODIGOCONTRATOINFRASAGUNTO = "";
	private static String strCTECODIGOCONTRATOINFRAREGANOSA = "";
	
	private static String strCTEESTADOCALCULADA = "";
	private static String strCTEESTADOAPROBADA = "";
	private static String strCTESAGGAS = "";
	private static String strCTEENAGAS = "";
	private static String strCTETIPOMEDICION = "";
	private static String strCTEVALIDADA = "";
	private static String strCTEPTEVALIDAR = "";
	private static String strCTEENVIADA = "";
	private static String strCTETIPOCLIENTE = "";
	private static String strCTEDESCARGA = "";
	private static String strCTECODIGOMERMAS = "";
	private static String strCTECODIGOPCS = "";
	private static String strCTETIPOPUNTOCONEX = "";
	private static String strCTECONEXENTRADA = "";
	private static String strCTECONEXSALIDA = "";
	private static String strCTEPERIODDAILY = "";
	
	private static String strCTECODIGOMDBATR = "";
	private static String strCTECODIGOMCC = "";
	private static String strCTECODIGOMTD = "";
	private static String strCTECODIGOMLI = "";
	private static String strCTECODIGOMAUTOC = "";
	private static String strCTETIPOMEDFICHMAUTOC = "";
	private static String strCTECODIGOMET = "";

	private static String strCTESENDFILEUSUARIO = "";
	private static String strCTESENDFILEPASSWORD = "";
	/**
	 * Port fields start as null rather than "". Until loaded, they fail the null test below
	 * instead of the empty test.
	 */
	private static String strCTESENDFILEPUERTO = null;
	private static String strCTESENDFILEHOST = "";
	private static String strCTESENDFILERUTA = "";
	private static String strCTEIDENTTIPOCLIENTE = "";
	private static String strCTEFICHEROMLIZONA = "";
	private static String strCTESENDMLIUSUARIO = "";
	private static String strCTESENDMLIPASSWORD = "";
	private static String strCTESENDMLIPUERTO = null;
	private static String strCTESENDMLIHOST = "";
	private static String strCTESENDMLIRUTA = "";		
	/**
	 * Filled by getActiveNumPedido rather than by a key lookup, and not part of the null/empty
	 * check in loadCtes, so whatever it returns is accepted.
	 */
	private static boolean cteActiveNPedido = false;	
	
	private static String strCTESENDUSUARIOMDBATR = "";
	private static String strCTESENDPASSWORDMDBATR = "";
	private static String strCTESENDPUERTOMDBATR = null;
	private static String strCTESENDHOSTMDBATR = "";
	private static String strCTESENDRUTAMDBATR = "";
	
	private static String strCTESENDUSUARIOMCC = "";
	private static String strCTESENDPASSWORDMCC = "";
	private static String strCTESENDPUERTOMCC = null;
	private static String strCTESENDHOSTMCC = "";
	private static String strCTESENDRUTAMCC = "";
	
	private static String strCTESENDUSUARIOMAUTOC = "";
	private static String strCTESENDPASSWORDMAUTOC = "";
	private static String strCTESENDPUERTOMAUTOC   = null;
	private static String strCTESENDHOSTMAUTOC = "";
	private static String strCTESENDRUTAMAUTOC = "";
	
	private static String strCTECODIGOMCBATR = "";
	private static String strCTECODMEDPRIMERDIACAR = "";
	
	private static String strCteCARGA = "";
	
	private static String strCTEFILECARGA = "";
			
	private static String strCTESENDUSUARIOMCBATR = "";
	private static String strCTESENDPASSWORDMCBATR = "";
	private static String strCTESENDPUERTOMCBATR = null;
	private static String strCTESENDHOSTMCBATR = "";
	private static String strCTESENDRUTAMCBATR = "";

	/**
	 * Carga el valor de todas las CTEs necesarias para Global Shipping.
	 * 
	 * @param conn
	 *            Conexion a la BD donde se buscaran.
	 * @param messages
	 *            Lista de literales en varios idiomas, para los errores.
	 * @throws BusinessRuleException
	 *             Si ocurre algun error legibles por el usuario final.
	 */
	private void loadCtes(Connection conn, ResourceBundle messages)
			throws BusinessRuleException {
		// Every lookup runs inside one try, so the first failure stops the rest. Fields assigned
		// before the failure keep their new values, while later ones keep whatever the previous
		// load or the initializer left. Their order therefore decides what is left half-loaded
		// after an error.
		try {
			log.trace("******LOAD_CTES...********");
			// Each value is traced right after it is read, so the log of a failing run shows which
			// keys were already fetched.
			strCTECODINTERFAZ = CenShpShared
					.getGlobalCteString(conn, "SHP_GC_COD_INTERFAZ_ENAGAS",
							messages);
			log.trace("_CTE_COD_INTERFAZ=" + strCTECODINTERFAZ + ";");

			// Reads the same key, SHP_GC_CATEGORIA_PCTT, as strCTEPOSICIONPCTT further down, so
			// both fields get the value of one key.
			strCTECATPCTT = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_PCTT", messages);
			log.trace("_CTE_CAT_PCTT=" + strCTECATPCTT + ";");

			// Reads the same key, SHP_GC_CATEGORIA_PCCC, as strCTEPOSICIONPCCC further down, so
			// both fields get the value of one key.
			strCTECATPCCC = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_PCCC", messages);
			log.trace("_CTE_CAT_PCCC=" + strCTECATPCCC + ";");

			strCTEALBARANNODEFINIDO = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_ALBARAN_NO_DEFINIDO", messages);
			log.trace("_CTE_ALBARAN_NO_DEFINIDO=" + strCTEALBARANNODEFINIDO
					+ ";");

			strCTELISTACARGACISTERNAS = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_LISTA_CARGACISTERNAS", messages);
			log.trace("_CTE_LISTA_CARGACISTERNAS=" + strCTELISTACARGACISTERNAS
					+ ";");

			strCTELISTACOMPRAVENTA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_LISTA_COMPRAVENTA", messages);
			log.trace("_CTE_LISTA_COMPRAVENTA=" + strCTELISTACOMPRAVENTA
					+ ";");

			strCTELISTAENTRADA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_LISTA_ENTRADA", messages);
			log.trace("_CTE_LISTA_ENTRADA=" + strCTELISTAENTRADA + ";");

			strCTELISTAREGASIFICACION = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_LISTA_REGASIFICACION", messages);
			log.trace("_CTE_LISTA_REGASIFICACION=" + strCTELISTAREGASIFICACION
					+ ";");

			strCTECATEGORIAINFRART = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_INFRA_RT", messages);
			log.trace("_CTE_CATEGORIA_INFRA_RT=" + strCTECATEGORIAINFRART
					+ ";");

			strCTELISTASALIDA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_LISTA_SALIDA", messages);
			log.trace("_CTE_LISTA_SALIDA=" + strCTELISTASALIDA + ";");

			// Reads the same key, SHP_GC_IDENT_TIPO_CLIENTE, as strCTEIDENTTIPOCLIENTE further
			// down, so both fields get the value of one key.
			strCTETIPOCLIENTE = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_IDENT_TIPO_CLIENTE", messages);
			log.trace("_CTE_TIPO_CLIENTE=" + strCTETIPOCLIENTE + ";");

			strCTENOMINACION = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_NOMINACION", messages);
			log.trace("_CTE_NOMINACION=" + strCTENOMINACION + ";");

			strCTESEMANALES = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_PROGRAMACION_SEMANAL", messages);
			log.trace("_CTE_SEMANALES=" + strCTESEMANALES + ";");

			strCTEAJUSTE = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_AJUSTE", messages);
			log.trace("_CTE_AJUSTE=" + strCTEAJUSTE + ";");

			strCTERENOMINACION = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_RENOMINACION", messages);
			log.trace("_CTE_RENOMINACION=" + strCTERENOMINACION + ";");

			strCTECOMPRA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_COMPRA", messages);
			log.trace("_CTE_COMPRA=" + strCTECOMPRA + ";");

			strCTEVENTA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_VENTA", messages);
			log.trace("_CTE_COMPRA=" + strCTEVENTA + ";");

			strCTEDEFINITIVA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_DEFINITIVA", messages);
			log.trace("_CTE_DEFINITIVA=" + strCTEDEFINITIVA + ";");

			strCTEPROVISIONAL = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_PROVISIONAL", messages);
			log.trace("_CTE_PROVISIONAL=" + strCTEPROVISIONAL + ";");

			strCTESAGGAS = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_SAGGAS", messages);
			log.trace("_CTE_SAGGAS=" + strCTESAGGAS + ";");

			strCTEENAGAS = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_ENAGAS", messages);
			log.trace("_CTE_ENAGAS=" + strCTEENAGAS + ";");

			strCTETIPOMEDICION = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_XML_TIPO_MEDICION", messages);
			log.trace("_CTE_TIPO_MEDICION=" + strCTETIPOMEDICION + ";");

			strCTETIPOCONTRATO = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_IDENT_TIPO_CONTRATO", messages);
			log.trace("_CTE_TIPO_CONTRATO=" + strCTETIPOCONTRATO + ";");
					
			strCTECODMEDPRIMERDIADESC = CenShpShared.getGlobalCteString (
					conn, "SHP_GC_CODIGO_MEDIDA_VOL_PRIMER_DIA_DESCARGADO",
					messages);
			log.trace("_CTE_COD_MED_PRIMER_DIA_DESC="
					+ strCTECODMEDPRIMERDIADESC + ";");

			strCTEVALIDADA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_ESTADO_VALIDADA", messages);
			log.trace("_CTE_VALIDADA=" + strCTEVALIDADA + ";");

			strCTEPTEVALIDAR = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_ESTADO_PDT_VALIDAR", messages);
			log.trace("_CTE_PTE_VALIDAR=" + strCTEPTEVALIDAR + ";");

			strCTEENVIADA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_ESTADO_ENVIADA", messages);
			log.trace("_CTE_ENVIADA=" + strCTEENVIADA + ";");

			strCTEDESCARGA = CenShpShared.getGlobalCteString(conn,
				"SHP_GC_XML_DESCARGA", messages);
			log.trace("_CTE_DESCARGA=" + strCTEDESCARGA + ";");

			strCTEESTADOCALCULADA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_ESTADO_CALCULADA", messages);
			log.trace("_CTE_ESTADO_CALCULADA=" + strCTEESTADOCALCULADA + ";");

			strCTEESTADOAPROBADA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_ESTADO_APROBADA", messages);
			log.trace("_CTE_ESTADO_APROBADA=" + strCTEESTADOAPROBADA + ";");

			strCTECODIGOMERMAS = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CODIGO_PARAM_MERMAS", messages);
			log.trace("_CTE_CODIGO_MERMAS=" + strCTECODIGOMERMAS + ";");

			strCTEPOSICIONPCDB = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_PCDB", messages);
			log.trace("_CTE_POSICION_PCDB=" + strCTEPOSICIONPCDB + ";");

			// Same key as strCTECATPCCC above; changing the key here makes the two fields diverge.
			strCTEPOSICIONPCCC = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_PCCC", messages);
			log.trace("_CTE_POSICION_PCCC=" + strCTEPOSICIONPCCC + ";");

			strCTEPOSICIONPCPR = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_PCPR", messages);
			log.trace("_CTE_POSICION_PCPR=" + strCTEPOSICIONPCPR + ";");

			// Same key as strCTECATPCTT above; changing the key here makes the two fields diverge.
			strCTEPOSICIONPCTT = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_PCTT", messages);
			log.trace("_CTE_POSICION_PCTT=" + strCTEPOSICIONPCTT + ";");

			strCTECATEGORIAINFRAPR = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CATEGORIA_INFRA_PR", messages);
			log.trace("_CTE_CATEGORIA_INFRA_PR=" + strCTECATEGORIAINFRAPR
					+ ";");

			strCTETIPOINFRAESTRUCTURA = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_IDENT_TIPO_INFRAESTRUCTURA", messages);
			log.trace("_CTE_TIPO_INFRAESTRUCTURA=" + strCTETIPOINFRAESTRUCTURA
					+ ";");

			strCTECODIGOCONTRATOINFRASAGUNTO = CenShpShared.getGlobalCteString(
					conn, "SHP_GC_CODIGO_CONTRATO_INFRA_UNO", messages);
			log.trace("_CTE_CODIGO_CONTRATO_INFRA_SAGUNTO="
					+ strCTECODIGOCONTRATOINFRASAGUNTO + ";");

			strCTECODIGOCONTRATOINFRAREGANOSA = CenShpShared.getGlobalCteString(
					conn, "SHP_GC_CODIGO_CONTRATO_INFRA_DOS", messages);
			log.trace("_CTE_CODIGO_CONTRATO_INFRA_REGANOSA="
					+ strCTECODIGOCONTRATOINFRAREGANOSA + ";");

			strCTECODIGOPCS = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CODIGO_PARAM_PCS", messages);
			log.trace("_CTE_CODIGO_PCS=" + strCTECODIGOPCS + ";");

			strCTECODIGOPCS = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_CODIGO_PARAM_PCS", messages);
			log.trace("_CTE_CODIGO_PCS=" + strCTECODIGOPCS + ";");
			
			strCTETIPOPUNTOCONEX = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_IDENT_TIPO_PUNTO_CONEXION", messages);
			log.trace("_CTE_TIPO_PUNTO_CONEX=" + strCTETIPOPUNTOCONEX);

			strCTECONEXENTRADA = CenShpShared.getGlobalCteString(conn,
				"SHP_GC_PUNTO_CONEXION_ENTRADA", messages);
			log.trace("_CTE_PUNTO_ENTRADA=" + strCTECONEXENTRADA);

			strCTECONEXSALIDA = CenShpShared.getGlobalCteString(conn,
				"SHP_GC_PUNTO_CONEXION_SALIDA", messages);
			log.trace("_CTE_PUNTO_SALIDA=" + strCTECONEXSALIDA);
					
			// From here on, most keys come from named constants in CenShpShared instead of
			// literals. The key a field reads is whatever that constant holds.
			strCTEPERIODDAILY = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_PERIOD_DAILY, messages);
			log.trace("_CTE_PERIOD_DAILY=" + strCTEPERIODDAILY + ";");
			
			strCTECODIGOMDBATR = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_COD_MEDICION_MDBATR, messages);
			log.trace("_CTE_CODIGO_MDBATR=" + strCTECODIGOMDBATR + ";");

			strCTECODIGOMCC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_COD_MEDICION_MCC, messages);
			log.trace("_CTE_CODIGO_MCC=" + strCTECODIGOMCC + ";");

			strCTECODIGOMTD = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_COD_MEDICION_MTD, messages);
			log.trace("_CTE_CODIGO_MTD=" + strCTECODIGOMTD + ";");
			
			strCTECODIGOMLI = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_COD_MEDICION_MLI, messages);
			log.trace("_CTE_CODIGO_MLI=" + strCTECODIGOMLI + ";");

			strCTECODIGOMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_COD_MEDICION_MAUTOC, messages);
			log.trace("_CTE_CODIGO_MAUTOC=" + strCTECODIGOMAUTOC + ";");
			
			strCTETIPOMEDFICHMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_TIPO_MEDIDA_FICH_MED_MAUTOC,
					messages);
			log.trace("_CTE_TIPO_MED_FICH_MAUTOC=" + strCTETIPOMEDFICHMAUTOC
					+ ";");
			
			strCTECODIGOMET = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_COD_MEDICION_MET, messages);
			log.trace("_CTE_CODIGO_MET=" + strCTECODIGOMET + ";");			

			strCTESENDFILEUSUARIO = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_FILE_USUARIO, messages);
			log.trace("_CTE_SEND_FILE_USUARIO=" + strCTESENDFILEUSUARIO + ";");

			strCTESENDFILEPASSWORD = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_FILE_PASSWORD, messages);
			// Password values are not written to the log; the trace shows a fixed mask instead.
			// Any new credential read in this method should be traced the same way.
			log.trace("_CTE_SEND_FILE_PASSWORD=****;");

			strCTESENDFILEHOST = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_FILE_HOST, messages);
			log.trace("_CTE_SEND_FILE_HOST=" + strCTESENDFILEHOST + ";");

			strCTESENDFILERUTA = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_FILE_RUTA, messages);
			log.trace("_CTE_SEND_FILE_RUTA=" + strCTESENDFILERUTA + ";");

			// The port is kept as a String and not parsed here, so a non-numeric value still
			// passes the check below.
			strCTESENDFILEPUERTO = CenShpShared.getGlobalCteString (conn,
					CenShpShared.SHP_GC_SEND_FILE_PUERTO, messages);
			log.trace("_CTE_SEND_FILE_PUERTO=" + strCTESENDFILEPUERTO + ";");

			// Same key as strCTETIPOCLIENTE above, so both fields get the value of one key.
			strCTEIDENTTIPOCLIENTE = CenShpShared.getGlobalCteString(conn,
					"SHP_GC_IDENT_TIPO_CLIENTE", messages);
			log.trace("_CTE_IDENT_TIPO_CLIENTE =" + strCTEIDENTTIPOCLIENTE
					+ ";");
			
			strCTEFICHEROMLIZONA = CenShpShared.getGlobalCteString(conn,
				"SHP_FICHERO_MLI_ZONA", messages);
			log.trace("_CTE_FICHERO_MLI_ZONA =" + strCTEFICHEROMLIZONA
					+ ";");

			strCTESENDMLIUSUARIO = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MLI_USUARIO, messages);
			log.trace("_CTE_SEND_FILE_USUARIO_MLI=" + strCTESENDMLIUSUARIO
					+ ";");

			strCTESENDMLIPASSWORD = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MLI_PASSWORD, messages);
			log.trace("_CTE_SEND_FILE_PASSWORD_MLI=****;");

			strCTESENDMLIHOST = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MLI_HOST, messages);
			log.trace("_CTE_SEND_FILE_HOST_MLI=" + strCTESENDMLIHOST
					+ ";");

			strCTESENDMLIRUTA = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MLI_RUTA, messages);
			log.trace("_CTE_SEND_FILE_RUTA_MLI=" + strCTESENDMLIRUTA
					+ ";");			
			
			strCTESENDMLIPUERTO = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MLI_PUERTO, messages);
			log.trace("_CTE_SEND_FILE_PUERTO_MLI=" + strCTESENDMLIPUERTO
					+ ";");	
			
			// Boolean read through its own helper. Unlike the strings, it is not tested after the
			// try, so it is accepted as returned.
			cteActiveNPedido = CenShpShared.getActiveNumPedido(conn, messages);
			log.trace("_SHP_ACTIVE_NUM_PEDIDO=" + cteActiveNPedido
					+ ";");
			
			strCTESENDUSUARIOMDBATR = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MDBATR_USUARIO, messages);
			log.trace("_CTE_SEND_FILE_USUARIO_MDBATR= " + strCTESENDUSUARIOMDBATR
					+ ";");

			strCTESENDPASSWORDMDBATR = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MDBATR_PASSWORD, messages);
			log.trace("_CTE_SEND_FILE_PASSWORD_MDBATR=****;");

			strCTESENDHOSTMDBATR = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MDBATR_HOST, messages);
			log.trace("_CTE_SEND_FILE_HOST_MDBATR=" + strCTESENDHOSTMDBATR
					+ ";");

			strCTESENDRUTAMDBATR = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MDBATR_RUTA, messages);
			log.trace("_CTE_SEND_FILE_RUTA_MDBATR=" + strCTESENDRUTAMDBATR
					+ ";");			
			
			strCTESENDPUERTOMDBATR = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MDBATR_PUERTO, messages);
			log.trace("_CTE_SEND_FILE_PUERTO_MDBATR=" + strCTESENDPUERTOMDBATR
					+ ";");
			
			strCTESENDUSUARIOMCC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MCC_USUARIO, messages);
			log.trace("_CTE_SEND_FILE_USUARIO_MCC= " + strCTESENDUSUARIOMCC
					+ ";");

			strCTESENDPASSWORDMCC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MCC_PASSWORD, messages);
			log.trace("_CTE_SEND_FILE_PASSWORD_MCC=****;");

			strCTESENDHOSTMCC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MCC_HOST, messages);
			log.trace("_CTE_SEND_FILE_HOST_MCC=" + strCTESENDHOSTMCC
					+ ";");

			strCTESENDRUTAMCC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MCC_RUTA, messages);
			log.trace("_CTE_SEND_FILE_RUTA_MCC=" + strCTESENDRUTAMCC
					+ ";");			
			
			strCTESENDPUERTOMCC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MCC_PUERTO, messages);
			log.trace("_CTE_SEND_FILE_PUERTO_MCC=" + strCTESENDPUERTOMCC
					+ ";");
			
			strCTESENDUSUARIOMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MAUTOC_USUARIO, messages);
			log.trace("_CTE_SEND_FILE_USUARIO_MAUTOC= " + strCTESENDUSUARIOMAUTOC
					+ ";");

			strCTESENDPASSWORDMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MAUTOC_PASSWORD, messages);
			log.trace("_CTE_SEND_FILE_PASSWORD_MAUTOC=****;");

			strCTESENDHOSTMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MAUTOC_HOST, messages);
			log.trace("_CTE_SEND_FILE_HOST_MAUTOC=" + strCTESENDHOSTMAUTOC
					+ ";");

			strCTESENDRUTAMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MAUTOC_RUTA, messages);
			log.trace("_CTE_SEND_FILE_RUTA_MAUTOC=" + strCTESENDRUTAMAUTOC
					+ ";");			
			
			strCTESENDPUERTOMAUTOC = CenShpShared.getGlobalCteString(conn,
					CenShpShared.SHP_GC_SEND_MAUTOC_PUERTO, messages);
			log.trace("_CTE_SEND_FILE_PUERTO_MAUTOC=" + strCTESENDPUERTOMAUTOC
					+ ";");
			
			// These values come from dedicated CenShpShared getters instead of getGlobalCteString
			// with a literal key. The key each one reads is defined inside that getter.
			strCTECODIGOMCBATR = CenShpShared.getCodMedicionMCBATR(conn, messages);
			log.trace("_CTE_SHP_GC_COD_MEDICION_MCBATR=" + strCTECODIGOMCBATR + ";");
			
			strCTECODMEDPRIMERDIACAR = 
				CenShpShared.getCodMedidaVolumenCargado(conn, messages);
			log.trace("_CTE_SHP_GC_CODIGO_MEDIDA_VOL_PRIMER_DIA_CARGADO=" + 
				strCTECODMEDPRIMERDIACAR + ";");
			
			strCteCARGA = CenShpShared.getGlobalCteString(conn,
		            "SHP_GC_XML_CARGA", messages);
		      log.trace("SHP_GC_XML_CARGA=" + strCteCARGA + ";");
		      
		    strCTEFILECARGA = CenShpShared.getFileCargaBuques(conn, messages);
			log.trace("_CTE_SHP_GC_FILE_CARGA=" + strCTEFILECARGA + ";");
						
			strCTESENDUSUARIOMCBATR = CenShpShared.getUsuarioMCBATR(conn, messages);
			log.trace("_CTE_SEND_FILE_USUARIO_MCBATR= " + strCTESENDUSUARIOMCBATR + ";");
			
			strCTESENDPASSWORDMCBATR = CenShpShared.getPasswordMCBATR(conn, messages);
			log.trace("_CTE_SEND_FILE_PASSWORD_MCBATR=****;");
			
			strCTESENDHOSTMCBATR = CenShpShared.getHostMCBATR(conn, messages);
			log.trace("_CTE_SEND_FILE_HOST_MCBATR=" + strCTESENDHOSTMCBATR + ";");
			
			strCTESENDRUTAMCBATR = CenShpShared.getRutaMCBATR(conn, messages);
			log.trace("_CTE_SEND_FILE_RUTA_MCBATR=" + strCTESENDRUTAMCBATR + ";");
						
			strCTESENDPUERTOMCBATR = CenShpShared.getPuertoMCBATR(conn, messages) ;
			log.trace("_CTE_SEND_FILE_PUERTO_MCBATR=" + strCTESENDPUERTOMCBATR + ";");
		
			
		} catch (SQLException e) {
			// A database failure maps to the "ErrorLoadCtes" message. Every other exception maps
			// to "ErrorLoadCtesLoadFilesMed", the same key the final check uses.
			log.trace("Error (1) al cargar las constantes");
			log.trace(e.toString());
			// The BusinessRuleException below carries only a message and a code, not the cause.
			// This stack trace and the two trace lines above are therefore the only record of
			// which lookup failed and why.
			e.printStackTrace();
			throw new BusinessRuleException(messages
					.getString("ErrorLoadCtes"),
					CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			// Anything else thrown as an Exception by the lookups is replaced here with the
			// generic message, so its own text does not reach the caller.
			log.trace("Error (2) al cargar las constantes");
			log.trace(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(messages
					.getString("ErrorLoadCtesLoadFilesMed"),
					CenShpShared.ERROR_CODE);
		}

		// Si alguna no esta establecida o esta vacia, lanzo un error:
		if (strCTECODINTERFAZ == null || strCTECATPCTT == null
				|| strCTECATPCCC == null || strCTEALBARANNODEFINIDO == null
				|| strCTELISTACARGACISTERNAS == null
				|| strCTELISTACOMPRAVENTA == null || strCTELISTAENTRADA == null
				|| strCTELISTAREGASIFICACION == null
				|| strCTECATEGORIAINFRART == null || strCTELISTASALIDA == null
				|| strCTETIPOCLIENTE == null
				|| strCTENOMINACION == null || strCTESEMANALES == null
				|| strCTEAJUSTE == null || strCTERENOMINACION == null
				|| strCTECOMPRA == null || strCTEVENTA == null
				|| strCTEDEFINITIVA == null || strCTEPROVISIONAL == null
				|| strCTESAGGAS == null || strCTEENAGAS == null
				|| strCTEVALIDADA == null
				|| strCTEPTEVALIDAR == null || strCTEENVIADA == null
				|| strCTETIPOMEDICION == null || strCTEDESCARGA == null
				|| strCTEESTADOCALCULADA == null
				|| strCTEESTADOAPROBADA == null
				|| strCTECODIGOMERMAS == null || strCTEPOSICIONPCDB == null
				|| strCTEPOSICIONPCCC == null
				|| strCTEPOSICIONPCPR == null || strCTEPOSICIONPCTT == null
				|| strCTECODIGOPCS == null
				|| strCTECATEGORIAINFRAPR == null
				|| strCTETIPOINFRAESTRUCTURA == null
				|| strCTECODIGOCONTRATOINFRASAGUNTO == null
				|| strCTECODIGOCONTRATOINFRAREGANOSA == null
				|| strCTETIPOPUNTOCONEX == null
				|| strCTETIPOCONTRATO == null
				|| strCTECODMEDPRIMERDIADESC == null
				|| strCTECONEXENTRADA == null || strCTECONEXSALIDA == null
				|| strCTEPERIODDAILY == null
				|| strCTECODIGOMDBATR == null 
				|| strCTECODIGOMCC == null 
				|| strCTECODIGOMTD == null
				|| strCTECODIGOMET == null
				|| strCTECODIGOMLI == null
				|| strCTECODIGOMAUTOC == null
				|| strCTESENDFILEUSUARIO == null
				|| strCTESENDFILEPASSWORD == null
				|| strCTESENDFILEPUERTO == null
				|| strCTESENDFILEHOST == null
				|| strCTESENDFILERUTA == null 
				|| strCTESENDUSUARIOMDBATR == null
				|| strCTESENDPASSWORDMDBATR == null
				|| strCTESENDPUERTOMDBATR == null 
				|| strCTESENDHOSTMDBATR == null 
				|| strCTESENDUSUARIOMCC == null
				|| strCTESENDPASSWORDMCC == null 
				|| strCTESENDPUERTOMCC == null 
				|| strCTESENDHOSTMCC == null
				|| strCTESENDUSUARIOMAUTOC == null 
				|| strCTESENDPASSWORDMAUTOC == null 
				|| strCTESENDPUERTOMAUTOC == null 
				|| strCTESENDHOSTMAUTOC == null  
				|| strCTECODIGOMDBATR == null
				|| strCTECODMEDPRIMERDIACAR == null
				|| strCteCARGA == null
				|| strCTEFILECARGA == null 
				|| strCTESENDUSUARIOMCBATR == null
				|| strCTESENDPASSWORDMCBATR == null 
				|| strCTESENDHOSTMCBATR == null
				|| strCTESENDPUERTOMCBATR == null
				|| "".equals(strCTECODINTERFAZ) || "".equals(strCTECATPCTT)
				|| "".equals(strCTECATPCCC) || "".equals(strCTEALBARANNODEFINIDO)
				|| "".equals(strCTELISTACARGACISTERNAS)
				|| "".equals(strCTELISTACOMPRAVENTA) || "".equals(strCTELISTAENTRADA)
				|| "".equals(strCTELISTAREGASIFICACION)
				|| "".equals(strCTECATEGORIAINFRART) || "".equals(strCTELISTASALIDA)
				|| "".equals(strCTETIPOCLIENTE)
				|| "".equals(strCTENOMINACION) || "".equals(strCTESEMANALES)
				|| "".equals(strCTEAJUSTE) || "".equals(strCTERENOMINACION)
				|| "".equals(strCTECOMPRA) || "".equals(strCTEVENTA)
				|| "".equals(strCTEDEFINITIVA) || "".equals(strCTEPROVISIONAL)
				|| "".equals(strCTESAGGAS) || "".equals(strCTEENAGAS)
				|| "".equals(strCTEVALIDADA)
				|| "".equals(strCTEPTEVALIDAR) || "".equals(strCTEENVIADA)
				|| "".equals(strCTETIPOMEDICION) || "".equals(strCTEDESCARGA)
				|| "".equals(strCTEESTADOCALCULADA)
				|| "".equals(strCTEESTADOAPROBADA)
				|| "".equals(strCTECODIGOMERMAS) || "".equals(strCTEPOSICIONPCDB)
				|| "".equals(strCTEPOSICIONPCCC)
				|| "".equals(strCTEPOSICIONPCPR) || "".equals(strCTEPOSICIONPCTT)
				|| "".equals(strCTECATEGORIAINFRAPR)
				|| "".equals(strCTETIPOINFRAESTRUCTURA)
				|| "".equals(strCTECODIGOPCS)
				|| "".equals(strCTECODIGOCONTRATOINFRASAGUNTO)
				|| "".equals(strCTECODIGOCONTRATOINFRAREGANOSA)
				|| "".equals(strCTETIPOPUNTOCONEX)
				|| "".equals(strCTETIPOCONTRATO)
				|| "".equals(strCTECODMEDPRIMERDIADESC)
				|| "".equals(strCTECONEXENTRADA) || "".equals(strCTECONEXSALIDA)
				|| "".equals(strCTEPERIODDAILY)
				|| "".equals(strCTECODIGOMDBATR)
				|| "".equals(strCTECODIGOMCC)
				|| "".equals(strCTECODIGOMTD)
				|| "".equals(strCTECODIGOMLI)
				|| "".equals(strCTECODIGOMAUTOC)
				|| "".equals(strCTETIPOMEDFICHMAUTOC)
				|| "".equals(strCTECODIGOMET)
				|| "".equals(strCTESENDFILEUSUARIO)
				|| "".equals(strCTESENDFILEPASSWORD)
				|| "".equals(strCTESENDFILEHOST)
				|| "".equals(strCTESENDFILEPUERTO)
				|| "".equals(strCTESENDFILERUTA)
				|| "".equals(strCTEIDENTTIPOCLIENTE)
				|| "".equals(strCTEFICHEROMLIZONA)
				|| "".equals(strCTESENDMLIUSUARIO)
				|| "".equals(strCTESENDMLIPASSWORD)
				|| "".equals(strCTESENDMLIHOST)
				|| "".equals(strCTESENDMLIPUERTO)
				|| "".equals(strCTESENDUSUARIOMDBATR)
				|| "".equals(strCTESENDPASSWORDMDBATR)
				|| "".equals(strCTESENDHOSTMDBATR)
				|| "".equals(strCTESENDPUERTOMDBATR)
				|| "".equals(strCTESENDUSUARIOMCC)
				|| "".equals(strCTESENDPASSWORDMCC)
				|| "".equals(strCTESENDHOSTMCC)
				|| "".equals(strCTESENDPUERTOMCC)
				|| "".equals(strCTESENDUSUARIOMAUTOC)
				|| "".equals(strCTESENDPASSWORDMAUTOC)
				|| "".equals(strCTESENDHOSTMAUTOC)
				|| "".equals(strCTESENDPUERTOMAUTOC)
				|| "".equals(strCTECODIGOMCBATR)
				|| "".equals(strCTECODMEDPRIMERDIACAR)
				|| "".equals(strCteCARGA)
				|| "".equals(strCTEFILECARGA)
				|| "".equals(strCTESENDUSUARIOMCBATR)
				|| "".equals(strCTESENDPASSWORDMCBATR)
				|| "".equals(strCTESENDHOSTMCBATR)
				|| "".equals(strCTESENDPUERTOMCBATR) )	{
			
			// Reached when any field named in the condition is null or exactly "". The empty test
			// is an exact match, so a value made only of spaces passes. Only the fields listed
			// there are tested, and some only for one of the two cases, so a new constant has to
			// be added to the condition for it to be enforced. This reuses the message key of the
			// generic catch, so the caller sees the same text for an unset constant as for an
			// unexpected error; only the "(3)" trace line tells them apart.
			log.trace("Error (3) al cargar las constantes");
			throw new BusinessRuleException(messages
					.getString("ErrorLoadCtesLoadFilesMed"),
					CenShpShared.ERROR_CODE);
		}
	}
}
