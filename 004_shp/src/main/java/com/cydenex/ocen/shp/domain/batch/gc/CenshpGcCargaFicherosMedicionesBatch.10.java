package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.util.CenShpShared;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Batch that builds measurement load files. Its constants are static, so they are shared by every
 * instance and rewritten each time loadCtes runs.
 */
public class CenshpGcCargaFicherosMedicionesBatch
{
    /**
     * Generates the measurement load files selected by file ("todos" generates all of them).
     *
     * @param    dateBegin
     * @param    dateEnd
     * @param    file
     * @param    conn
     * @param    errorBundle
     * @param    boManual
     * @exception BusinessRuleException
     */
    private void createCargaFicheros (Date dateBegin, Date dateEnd, String file, Connection conn, ResourceBundle errorBundle, boolean boManual) throws BusinessRuleException
    {
        // The eight result sets are opened together and closed together in the finally block.
        // Every one of them is fetched whatever file is requested.
        ResultSet result = null;
        ResultSet result3 = null;
        ResultSet result4 = null;
        ResultSet result5 = null;
        ResultSet result6 = null;
        ResultSet result7 = null;
        ResultSet result8 = null;
        ResultSet result9 = null;

        try
        {
            log.trace("<-- Begin createCargaFicheros -->");

            //Check dates
            if (dateBegin.getTime() > dateEnd.getTime())
            {
                //Setting the exception
                log.trace(errorBundle.getString("BeginDateIsBefore"));
                // Equal begin and end dates pass the check. The rule is enforced at this point,
                // but the catch below replaces this message with ErrorCreateLoadFilesMed.
                throw new BusinessRuleException(errorBundle.getString("BeginDateIsBefore"), CenShpShared.ERROR_CODE);
            }

            //Obtengo constantes
            loadCtes(conn, errorBundle);

            // Positions matter: entry i of the list is a Vector whose element 1 holds the
            // ResultSet. Entries 0 to 7 map to result, result3, result4 and so on up to result9.
            // Reordering the queries in executeQuerys silently swaps which data feeds each file.
            List results = executeQuerys(dateBegin, dateEnd, conn, errorBundle);       
            List aux = (Vector) results.get(0);
            result = (ResultSet) aux.get(1);
            aux = (Vector) results.get(1);
            result3 = (ResultSet) aux.get(1);
            aux = (Vector) results.get(2);
            result4 = (ResultSet) aux.get(1);
            aux = (Vector) results.get(3);
            result5 = (ResultSet) aux.get(1);
            aux = (Vector) results.get(4);
            result6 = (ResultSet) aux.get(1);
            aux = (Vector) results.get(5);
            result7 = (ResultSet) aux.get(1);
            aux = (Vector) results.get(6);
            result8 = (ResultSet) aux.get(1);
            aux = (Vector) results.get(7);
            result9= (ResultSet) aux.get(1);

            //DES BUQUES. Archivo comun de cargas y descargas de buques
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMDBATR)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
                this.createFicheroDesBuques(dateBegin, dateEnd, result, conn, errorBundle, boManual);

            //CARGA CISTERNAS
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMCC)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
                this.createFicheroCargaCis(dateBegin, dateEnd, result5, conn, errorBundle, boManual);

            //ENTRADA TRANS
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMET)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
                this.createFicheroEntradaTrans(result3, conn, errorBundle);

            //TRANS DISTRIBUCION
            //Date is not used
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMTD)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
                this.createFicheroTransDistribucion(result4, conn, errorBundle, boManual);

            //LINEAS INDIVIDUALES
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMLI)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
            {
                // Manual runs build the individual-lines file from result6, and scheduled runs
                // build it from result8. The other of the two is read but left unused.
                if (boManual)
                {
                    this.createFicheroLineasIndividuales(result6, conn, errorBundle, boManual);
                }
                else
                {
                    this.createFicheroLineasIndividuales(result8, conn, errorBundle, boManual);
                }
            }

            //AUTOC
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMAUTOC)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
            {
                //Date is not used
                this.createFicheroAutoConsumos(result7, conn, errorBundle, boManual);
            }
            
            //CARGA BUQUES
            if (file.equals(CenshpGcCargaFicherosMedicionesBatch.strCTECODIGOMCBATR)
                    || file.equals(CenshpGcCargaFicherosMedicionesBatch._STR_FILES_TODOS))
            {
                this.createFicheroCargaBuques(dateBegin, dateEnd, result9, conn, errorBundle, boManual);
            }


        }
        catch (Exception e)
        {
            // Every failure reaches the caller as ErrorCreateLoadFilesMed with
            // CenShpShared.ERROR_CODE. That includes the date-order error, a null file argument
            // and any file-generation error.
            log.trace(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateLoadFilesMed"), CenShpShared.ERROR_CODE);
        }
        finally
        {
            // The result sets are closed only when querySystem2 is non-null. The statements are
            // closed first.
            if (this.querySystem2 != null)
            {
                try
                {
                    this.querySystem2.closeStatements();

                    if (result != null)
                        result.close();

                    if (result3 != null)
                        result3.close();

                    if (result4 != null)
                        result4.close();

                    if (result5 != null)
                        result5.close();

                    if (result6 != null)
                        result6.close();

                    if (result7 != null)
                        result7.close();

                    if (result8 != null)
                        result8.close();
                    
                    if (result9 != null)
                        result9.close();

                }
                catch (SQLException ex)
                {
                    // If any close throws, the remaining result sets are not closed and
                    // querySystem2 is cleared.
                    this.querySystem2 = null;
                }
            }
        }

        // This line is reached only on success, because both paths out of the catch throw.
        log.trace("<-- End CreateCargaFicheros -->");
    }

    /** 
	 * Metodo main de lanzamiento del batch
	 * @param args no se usan
	*/
    public static void main(String[] args)
    {
        CenshpGcCargaFicherosMedicionesBatch batch = null;
		
		// Create the CenshpGcCargaFicherosMedicionesBatch
		batch = new CenshpGcCargaFicherosMedicionesBatch();
			
		// Start Batch		
		batch.start();
	}

	/** Log*/
	private static Log log = Log.getInstance();
	/** Current date*/
	private static Date datCurrentTime = new Date (new java.util.Date().getTime());
	/** Constant CTECODINTERFAZ*/
	private static String strCTECODINTERFAZ = "";
	/** Constant CTECATPCTT*/
	private static String strCTECATPCTT = "";
	/** Constant CTECATPCCC*/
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
	private static String strCTEPOSICIONPCTT ="";
	private static String strCTECATEGORIAINFRAPR = "";
	private static String strCTETIPOINFRAESTRUCTURA = "";
	private static String strCTETIPOCONTRATO = "";
	private static String strCTECODMEDPRIMERDIADESC = "";
	private static String strCTECODIGOCONTRATOINFRASAGUNTO = "";
	private static String strCTECODIGOCONTRATOINFRAREGANOSA = "";
	private static String strCTEESTADOCALCULADA = "";
	private static String strCTEESTADOAPROBADA = "";
	private static String strCTESAGGAS = "";
	private static String strCTEENAGAS ="";
	private static String strCTETIPOMEDICION = "";
	private static String strCTEVALIDADA = "";

    private static String strCTEPTEVALIDAR = "";

    private static String strCTEENVIADA = "";
	private static String strCTETIPOCLIENTE = "";
	private static String strCTEDESCARGA = "";
	private static String strCTECODIGOMERMAS ="";
	private static String strCTECODIGOPCS = "";
	private static String strCTETIPOPUNTOCONEX = "";
    private static String strCTECONEXENTRADA = "";
	private static String strCTECONEXSALIDA = "";
	
	private static String strCTEPERIODDAILY = "";

	/**
	 * These codes are compared with the file argument in createCargaFicheros. Each one selects one
	 * output file.
	 */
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
	 * Port constants start as null, while the other connection strings start as empty strings.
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

	private static String strLanguage = "";
	private static String strCountry = "";
	/**
	 * The user and profile fields are static, so one run's user and profile apply to the whole
	 * class.
	 */
	private static long loUserId = 0;
	private static String struserName = "";
	private static long loprofileId = 0;
	/* constants */
	/** Constant _CTE_LANGUAGE_CODE*/	
	private static final String _CTE_LANGUAGE_CODE = "languageCode";
	/** Constant _CTE_COUNTRY_CODE*/	
	private static final String _CTE_COUNTRY_CODE = "countryCode";
	/** Constant _CTE_PROFILE*/	
	private static final String _CTE_PROFILE = "profile_id";
	/** Constant _CTE_USER_ID*/	
	private static final String _CTE_USER_ID = "userId";
	/** Constant _CTE_USER_NAME*/	
	private static final String _CTE_USER_NAME = "userName";
	private static final String _SZBUNDLECLASSNAME = "com.cydenex.ocen.shp.domain.batch.gc.CenshpGcXmlMedicionesBatch";
	private static final String _SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";
	/**
	 * The field order matches the ';' record separator, so each date part becomes its own column.
	 */
	private static final String _DATE_FORMAT_DATE = "yyyy;MM;dd;HH;mm;ss";
	private static final String _DATE_FORMAT_DATE_NOM_FILE = "yyyyMMdd.HHmmss";
	/**
	 * This is the same as the pattern above plus "SS", which is milliseconds padded to at least
	 * two digits. For example, 7 ms gives "07" and 123 ms gives "123", so file names built with it
	 * are not all the same length.
	 */
	private static final String _DATE_FORMAT_NOM_FILE = "yyyyMMdd.HHmmssSS";
	private static final String _DATE_FORMAT_DIA_GAS = "dd/MM/yyyy";
	private static final String _STR_NEW_LINE = "\n";
	private static final String _STR_SEPARATOR = ";";
	private static final String _STR_SEPARATOR_OPERACION = "&";
	/**
	 * Passing this value as the file argument generates every file, in the order listed in
	 * createCargaFicheros.
	 */
	private static final String _STR_FILES_TODOS = "todos";

	/** Constant _ERROR_BUSINESS_CODE*/	
	private static final int _ERROR_BUSINESS_CODE = -100;
	/** Constant ERROR_QUERY_SYSTEM*/	
	private static final String ERROR_QUERY_SYSTEM = "ErrorQuerySystem";
	/** Constant DATE_FORMAT*/	
	private static final String DATE_FORMAT = "yyyy-MM-dd";
	private static boolean cteActiveNPedido = false;
	
	private GcqsQuerySystem querySystem = null;
	/**
	 * createCargaFicheros releases this query system's statements and clears it if closing fails.
	 */
	private GcqsQuerySystem querySystem2 = null;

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
	private static String strCTESENDPUERTOMAUTOC = null;
	private static String strCTESENDHOSTMAUTOC = "";
	private static String strCTESENDRUTAMAUTOC = "";
	
	//Constantes para archivos de carga
	private static String strCTECODIGOMCBATR = "";
	/**
	 * These constants serve the ship loading file, selected by strCTECODIGOMCBATR and written by
	 * createFicheroCargaBuques.
	 */
	private static String strCTECODMEDPRIMERDIACAR = "";
	private static String strCteCARGA = "";
	private static String strCTEFILECARGA = "";
	private static String strCTESENDUSUARIOMCBATR = "";
	private static String strCTESENDPASSWORDMCBATR = "";
	private static String strCTESENDPUERTOMCBATR = null;
	private static String strCTESENDHOSTMCBATR = "";
	private static String strCTESENDRUTAMCBATR = "";
}
